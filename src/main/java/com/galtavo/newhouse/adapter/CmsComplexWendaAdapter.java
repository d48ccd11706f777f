/*
 * Fills a Q&A row with the question title, creation time and answer count. The answer text and its
 * icon are shown only when the answer exists and its content is non-empty.
 */
package com.galtavo.newhouse.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.Anwswer;
import com.galtavo.newhouse.entity.CmsComplexWenda;

import java.util.List;

public class CmsComplexWendaAdapter extends BaseQuickAdapter<CmsComplexWenda.CmsComplexWendaData, BaseViewHolder> {
    public CmsComplexWendaAdapter(@Nullable List<CmsComplexWenda.CmsComplexWendaData> data) {
        super(R.layout.item_nh_wenda, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsComplexWenda.CmsComplexWendaData item) {
        Anwswer answer = item.getAnswer();
        // A null answer and an answer with empty content are treated the same way and both hide
        // the answer views.
        if (answer != null && !TextUtils.isEmpty(answer.getContent())) {
            helper.setText(R.id.tv_answer, answer.getContent());
            helper.setGone(R.id.iv_icon_answer, true);
            helper.setGone(R.id.tv_answer, true);
        } else {
            // The text is cleared as well as hidden, so a recycled row cannot show the answer it
            // held for an earlier item.
            helper.setText(R.id.tv_answer, "");
            helper.setGone(R.id.iv_icon_answer, false);
            helper.setGone(R.id.tv_answer, false);

        }
        helper.setText(R.id.tv_question, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_answernum, item.getAnswer_num());
    }
}
