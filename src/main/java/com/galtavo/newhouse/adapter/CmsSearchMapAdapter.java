/*
 * Binds each map search result's name, description and distance, and colours the selected entry
 * differently from the rest.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.utils.TextUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.NHLocationEntity;

import java.util.List;

public class CmsSearchMapAdapter extends BaseQuickAdapter<NHLocationEntity, BaseViewHolder> {

    public CmsSearchMapAdapter(List<NHLocationEntity> data) {
        super(R.layout.item_map_searchresult, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NHLocationEntity item) {
        // A result with an empty name hides all three fields and fills them with the placeholder
        // "不可见". Because rows are recycled, the other branch must set visibility back to true.
        if (TextUtil.isEmpty(item.getName())) {
            helper.setText(R.id.tv_title, "不可见");
            helper.setText(R.id.tv_desc, "不可见");
            helper.setText(R.id.tv_distance, "不可见");
            helper.setVisible(R.id.tv_title, false);
            helper.setVisible(R.id.tv_desc, false);
            helper.setVisible(R.id.tv_distance, false);
        }else {
            helper.setVisible(R.id.tv_title, true);
            helper.setVisible(R.id.tv_desc, true);
            helper.setVisible(R.id.tv_distance, true);
            helper.setText(R.id.tv_title, item.getName());
            helper.setText(R.id.tv_desc, item.getContent());
            helper.setText(R.id.tv_distance, item.getDistance());
            // Selected rows use one shared colour for all three fields. Unselected rows use black
            // for the title and grey for the description and distance, so both branches reset
            // every colour on a reused row.
            if (item.isSelect()) {
                helper.setTextColor(R.id.tv_title, Color.parseColor("#4970AE"));
                helper.setTextColor(R.id.tv_desc, Color.parseColor("#4970AE"));
                helper.setTextColor(R.id.tv_distance, Color.parseColor("#4970AE"));
            }else {
                helper.setTextColor(R.id.tv_title, Color.parseColor("#000000"));
                helper.setTextColor(R.id.tv_desc, Color.parseColor("#999999"));
                helper.setTextColor(R.id.tv_distance, Color.parseColor("#999999"));
            }
        }

    }
}
