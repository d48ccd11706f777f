/*
 * Binds each new-house complex to an item_around_complex row. The row shows an image, the name, an
 * optional status badge coloured from the first tag's colour strings, and the price or the
 * placeholder "售价待定".
 */
package com.zhuge.secondhouse.borough.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.GlideApp;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.entitys.CmsNewHouseEntity;

import java.util.List;

public class AroundComplexAdapter extends BaseQuickAdapter<CmsNewHouseEntity, BaseViewHolder> {
    public AroundComplexAdapter(List<CmsNewHouseEntity> data) {
        super(R.layout.item_around_complex, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsNewHouseEntity entity) {
        // The view_first view is visible only on adapter position 0 and hidden on every other row.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.view_first, true);
        } else {
            helper.setGone(R.id.view_first, false);
        }
        // Glide centre-crops the image and shows default_complex_big while loading and on error.
        // dontAnimate keeps recycled rows from cross-fading.
        GlideApp.with(mContext).load(entity.getThumb()).dontAnimate().placeholder(R.mipmap.default_complex_big).centerCrop().error(R.mipmap.default_complex_big).into(((ImageView) helper.getView(R.id.iv_complex)));
        helper.setText(R.id.tv_complex_name, entity.getName());
        List<CmsNewHouseEntity.TagBean> tagList = entity.getTag();
        if (tagList != null && !tagList.isEmpty()) {
            // Only the first tag is examined. The badge appears only when that tag's ename is
            // "cate_status" and its name is non-empty.
            CmsNewHouseEntity.TagBean statusTag = tagList.get(0);
            if ("cate_status".equals(statusTag.getEname()) && !TextUtils.isEmpty(statusTag.getName())) {
                helper.setGone(R.id.tv_status, true);
                helper.setText(R.id.tv_status, statusTag.getName());
                // Color.parseColor requires colour strings such as "#RRGGBB" or "#AARRGGBB" and
                // throws IllegalArgumentException on anything it cannot parse.
                helper.setBackgroundColor(R.id.tv_status, Color.parseColor(statusTag.getBgColor()));
                helper.setTextColor(R.id.tv_status, Color.parseColor(statusTag.getTitleColor()));
            } else {
                helper.setGone(R.id.tv_status, false);
            }
        } else {
            helper.setGone(R.id.tv_status, false);
        }
        // The placeholder is used when the price object is missing or its price string is empty.
        if (entity.getPrice() != null && !TextUtils.isEmpty(entity.getPrice().getPrice())) {
            helper.setText(R.id.tv_price, entity.getPrice().getPrice());
        } else {
            helper.setText(R.id.tv_price, "售价待定");
        }
    }
}
