/*
 * Binds promotion cards with the item's name and description, a fixed "立即报名" button label, and a
 * fixed background. It shares its row layout with CmsKanfangTuanAdapter.
 */
package com.galtavo.newhouse.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsComplexPromtopic;

import java.util.List;

public class CmsHuodongAdapter extends BaseQuickAdapter<CmsComplexPromtopic.PromotionsBean, BaseViewHolder> {

    public CmsHuodongAdapter(List<CmsComplexPromtopic.PromotionsBean> data) {
        super(R.layout.item_cms_huodong, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsComplexPromtopic.PromotionsBean item) {
        helper.setText(R.id.tv_cms_title, item.getName());
        helper.setText(R.id.tv_cms_desc, item.getDescription());
        // The button text and the background are the same for every row. Only the title and
        // description vary with the item.
        helper.setText(R.id.tv_jump, "立即报名");
        helper.setBackgroundRes(R.id.rl_body, R.mipmap.img_huodong_loupan);
    }
}
