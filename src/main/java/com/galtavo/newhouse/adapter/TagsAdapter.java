/*
 * Binds filter tags, each row showing its MenuData's display text in filter_tags_item_layout.
 */
package com.galtavo.newhouse.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.bean.MenuData;
import com.galtavo.newhouse.R;

import java.util.List;

public class TagsAdapter extends BaseQuickAdapter<MenuData,BaseViewHolder> {
    public TagsAdapter(List<MenuData> data) {
        super(R.layout.filter_tags_item_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuData item) {
        helper.setText(R.id.filter_tag_item_text,item.getShowContent());
    }
}
