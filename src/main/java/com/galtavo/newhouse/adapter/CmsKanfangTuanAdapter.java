/*
 * Binds topic cards into the same item_cms_huodong layout that CmsHuodongAdapter uses. It differs
 * only in its fixed "查看详情" button text and its background image.
 */
package com.galtavo.newhouse.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsComplexPromtopic;

import java.util.List;

public class CmsKanfangTuanAdapter extends BaseQuickAdapter<CmsComplexPromtopic.TopicBean, BaseViewHolder> {

    public CmsKanfangTuanAdapter(List<CmsComplexPromtopic.TopicBean> data) {
        super(R.layout.item_cms_huodong, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsComplexPromtopic.TopicBean item) {
        helper.setText(R.id.tv_cms_title, item.getName());
        helper.setText(R.id.tv_cms_desc, item.getDescription());
        // These constant values are set on every bind, so every row shows the same button text.
        // The title and description come from the TopicBean.
        helper.setText(R.id.tv_jump, "查看详情");

        helper.setBackgroundRes(R.id.rl_body, R.mipmap.img_huodong_kanfangtuan);
    }
}
