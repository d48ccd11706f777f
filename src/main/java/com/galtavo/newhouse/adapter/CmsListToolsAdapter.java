/*
 * Binds tool entries as a title, a description, and a background image loaded with Glide from the
 * item's URL.
 */
package com.galtavo.newhouse.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.newhouse.CmsToolsEntity;

import java.util.List;

public class CmsListToolsAdapter extends BaseQuickAdapter<CmsToolsEntity, BaseViewHolder> {

    public CmsListToolsAdapter(List<CmsToolsEntity> data) {
        super(R.layout.item_cmslisttools, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsToolsEntity item) {
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_desc,item.getDesc());
        ImageView imageView = helper.getView(R.id.iv_bg);
        // Glide cancels any earlier request on this recycled view before starting this load. No
        // placeholder or error image is configured here.
        Glide.with(mContext).load(item.getImg_url()).into(imageView);
    }
}
