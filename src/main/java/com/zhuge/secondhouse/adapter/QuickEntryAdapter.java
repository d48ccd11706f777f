/*
 * Fills quick-entry rows: each row loads its icon from the item's URL into iv_channels, or clears
 * the icon when there is no URL, and shows the item's name as the title.
 */
package com.zhuge.secondhouse.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.GlideApp;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.entitys.QuickEntryEntity;

import java.util.List;

/**
 * 快捷入口adapter
 */
public class QuickEntryAdapter extends BaseQuickAdapter<QuickEntryEntity, BaseViewHolder> {

    /**
     * Every row uses the item_quickentry layout, and the given list becomes the base adapter's
     * data.
     */
    public QuickEntryAdapter(List<QuickEntryEntity> data) {
        super(R.layout.item_quickentry, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickEntryEntity item) {
        // A null item leaves the row untouched, so a recycled row keeps whatever it showed before.
        if (item!=null){
            //资源图标
            String pic_url = item.getPic_url();
            // When the URL is empty, any pending load is cancelled and the icon is cleared.
            if (!StringEmptyUtil.isEmpty(pic_url))
                GlideApp.with(mContext).load(pic_url).dontAnimate().into((ImageView) helper.getView(R.id.iv_channels));
            else {
                GlideApp.with(mContext).clear((ImageView) helper.getView(R.id.iv_channels));
                ((ImageView) helper.getView(R.id.iv_channels)).setImageDrawable(null);
            }

            //名称
            String name = item.getName();
            // A missing name becomes empty text, so a recycled row does not keep an old title.
            name = StringEmptyUtil.isEmpty(name) ? "" : name;
            helper.setText(R.id.tv_title_channels, name);
        }
    }
}
