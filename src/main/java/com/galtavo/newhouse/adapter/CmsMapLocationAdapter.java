/*
 * Binds each NHLocationEntity into an item_cms_maploc row through BaseQuickAdapter, copying its
 * name, content and distance strings into the title, content and distance text views without any
 * formatting.
 */
package com.galtavo.newhouse.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.NHLocationEntity;

import java.util.List;

public class CmsMapLocationAdapter extends BaseQuickAdapter<NHLocationEntity, BaseViewHolder> {

    public CmsMapLocationAdapter(List<NHLocationEntity> data) {
        super(R.layout.item_cms_maploc,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NHLocationEntity item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_distance, item.getDistance()) ;
    }
}
