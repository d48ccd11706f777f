/*
 * Binds the home-page new-house module entries, each showing an image loaded from its URL and a
 * title.
 */
package com.galtavo.newhouse.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.GlideApp;
import com.zhuge.common.utils.StringEmptyUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.ShortCutentryEntity;

import java.util.List;

/**
 * 首页新房板块列表
 */

public class ShortCutentryAdapter  extends BaseQuickAdapter<ShortCutentryEntity,BaseViewHolder> {

    public ShortCutentryAdapter(List<ShortCutentryEntity> data) {
        super(R.layout.item_new_house_module,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShortCutentryEntity entity) {
        if (entity == null) return;
        // An empty image URL clears the image. A null or empty name is shown as "".
        if(!StringEmptyUtil.isEmpty(entity.getImgurl())){
            GlideApp.with(mContext)
                    .load(entity.getImgurl())
                    .dontAnimate()
                    .into((ImageView) holder.getView(R.id.iv_channels));
        } else {
            ImageView imageView = holder.getView(R.id.iv_channels);
            // clear cancels any pending load on this view, so an earlier request for a recycled
            // row cannot fill the image after it was blanked.
            GlideApp.with(mContext).clear(imageView);
            imageView.setImageDrawable(null);
        }
        String name = entity.getName();
        name = StringEmptyUtil.isEmpty(name) ? "" : name;
        holder.setText(R.id.tv_title_channels,name);
    }
}
