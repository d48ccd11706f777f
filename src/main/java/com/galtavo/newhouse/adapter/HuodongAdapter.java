/*
 * Shows a list of CmsComplexHd activities, binding each item's title and introduce text into the
 * item_huodong layout through BaseQuickAdapter's single-layout constructor.
 */
package com.galtavo.newhouse.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsComplexHd;

import java.util.List;

public class HuodongAdapter extends BaseQuickAdapter<CmsComplexHd, BaseViewHolder> {
    
    public HuodongAdapter(List<CmsComplexHd> data) {
        super(R.layout.item_huodong,data);
    }
    
    @Override
    protected void convert(BaseViewHolder holder, CmsComplexHd item) {
        holder.setText(R.id.tv_tuan_content,item.getIntroduce());
        holder.setText(R.id.tv_tuan_title,item.getTitle());
    }
}
