/*
 * Renders plain strings as tag chips. Each chip is reset to unselected, given 7dp vertical padding
 * and the same highlighted-tag background on every bind, so recycled views hold no leftover state.
 */
package com.galtavo.newhouse.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.utils.PxAndDp;
import com.galtavo.newhouse.R;

import java.util.List;

public class CmsFindResultTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CmsFindResultTagAdapter(List<String> data) {
        super(R.layout.item_findhouse_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        baseViewHolder.setText(R.id.tv_findhouse_tag, item);
        TextView tvFindHouseTag = baseViewHolder.getView(R.id.tv_findhouse_tag);
        tvFindHouseTag.setSelected(false);
        tvFindHouseTag.setPadding(0, PxAndDp.dip2px(mContext, 7), 0, PxAndDp.dip2px(mContext, 7));
        tvFindHouseTag.setBackgroundResource(R.drawable.bg_findhouse_high_tag_sel);
    }
}
