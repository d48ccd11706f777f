/*
 * Binds each text section of an expert review, its title and description, to an
 * item_borough_expert_setinfo row. BoroughExpertReadAdapter uses this adapter for the nested
 * section list of every card.
 */
package com.zhuge.secondhouse.borough.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.entitys.BoroughExpertSetInfo;

import java.util.List;

public class BoroughExpertReadSetAdapter extends BaseQuickAdapter<BoroughExpertSetInfo, BaseViewHolder> {
    public BoroughExpertReadSetAdapter(List<BoroughExpertSetInfo> data) {
        super(R.layout.item_borough_expert_setinfo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoroughExpertSetInfo item) {
        helper.setText(R.id.tv_setinfo_title, item.getSetTitle());
        helper.setText(R.id.tv_setinfo_desc, item.getSetDesc());
    }
}
