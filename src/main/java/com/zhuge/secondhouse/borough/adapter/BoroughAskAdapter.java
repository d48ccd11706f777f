/*
 * Binds each question to an item_borough_ask row. The row shows the title, the answer content or a
 * blank, the time, and the answer count. A bottom divider is hidden on the last row.
 */
package com.zhuge.secondhouse.borough.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.entitys.Anwswer;
import com.zhuge.secondhouse.entitys.BoroughAskEntity;

import java.util.List;

public class BoroughAskAdapter extends BaseQuickAdapter<BoroughAskEntity.CmsComplexWendaData, BaseViewHolder> {
    public BoroughAskAdapter(List<BoroughAskEntity.CmsComplexWendaData> data) {
        super(R.layout.item_borough_ask, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoroughAskEntity.CmsComplexWendaData entity) {
        helper.setText(R.id.tv_ask_title, entity.getTitle());

        Anwswer anwswer = entity.getAnwswer();
        if (anwswer != null) {
            helper.setText(R.id.tv_ask_content, anwswer.getContent());
        } else {
            // The content is cleared explicitly so a recycled row does not keep the previous
            // answer.
            helper.setText(R.id.tv_ask_content, "");
        }

        helper.setText(R.id.tv_ask_time, entity.getCreate_time());
        helper.setText(R.id.tv_answer_num, entity.getAnswer_num());
        // setVisible false makes the divider invisible while keeping its space. Only the row whose
        // adapter position equals the last data index loses it.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.view_bottom, false);
        } else {
            helper.setVisible(R.id.view_bottom, true);
        }

    }
}
