/*
 * Looks up the eleven views of the single-picture house row and stores each on its
 * SingleViewHolder field, from the feature-tag and sale-state texts to the title, address, price,
 * cover image, icons and sales-platform text. Each lookup is required and typed, so a missing id
 * or a mismatched view type makes binding throw with the field named in the message. Unbind nulls
 * all eleven fields.
 */
package com.valmeza.cms.newhouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsNewHouseAdapter$SingleViewHolder$$ViewBinder<T extends CmsNewHouseAdapter.SingleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_feature later receives the shaded tag text built in bindFeatureTags, and tv_dis receives
    // the sale status.
    view = finder.findRequiredView(source, R.id.tv_feature, "field 'tv_feature'");
    target.tv_feature = finder.castView(view, R.id.tv_feature, "field 'tv_feature'");
    view = finder.findRequiredView(source, R.id.tv_dis, "field 'tv_dis'");
    target.tv_dis = finder.castView(view, R.id.tv_dis, "field 'tv_dis'");
    view = finder.findRequiredView(source, R.id.iv_video, "field 'iv_video'");
    target.iv_video = finder.castView(view, R.id.iv_video, "field 'iv_video'");
    // Ids and field names differ from here on: hourse_item_title feeds hourseTitle,
    // hourse_item_price feeds hoursePrice, and hourse_item_img feeds hourseImg.
    view = finder.findRequiredView(source, R.id.hourse_item_title, "field 'hourseTitle'");
    target.hourseTitle = finder.castView(view, R.id.hourse_item_title, "field 'hourseTitle'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.hourse_item_price, "field 'hoursePrice'");
    target.hoursePrice = finder.castView(view, R.id.hourse_item_price, "field 'hoursePrice'");
    view = finder.findRequiredView(source, R.id.hourse_item_img, "field 'hourseImg'");
    target.hourseImg = finder.castView(view, R.id.hourse_item_img, "field 'hourseImg'");
    view = finder.findRequiredView(source, R.id.iv_icon_certified, "field 'iv_icon_certified'");
    target.iv_icon_certified = finder.castView(view, R.id.iv_icon_certified, "field 'iv_icon_certified'");
    view = finder.findRequiredView(source, R.id.iv_active, "field 'iv_active'");
    target.iv_active = finder.castView(view, R.id.iv_active, "field 'iv_active'");
    view = finder.findRequiredView(source, R.id.tv_active_tag, "field 'tv_active_tag'");
    target.tv_active_tag = finder.castView(view, R.id.tv_active_tag, "field 'tv_active_tag'");
    // agengcy_layout is cast to TextView, the type the adapter needs to set the sales-platform
    // text on it.
    view = finder.findRequiredView(source, R.id.agengcy_layout, "field 'agengcy_layout'");
    target.agengcy_layout = finder.castView(view, R.id.agengcy_layout, "field 'agengcy_layout'");
  }

  /**
   * Nulling every field here lets the row's views be released once the holder is unbound.
   */
  @Override public void unbind(T target) {
    target.tv_feature = null;
    target.tv_dis = null;
    target.iv_video = null;
    target.hourseTitle = null;
    target.tvArea = null;
    target.hoursePrice = null;
    target.hourseImg = null;
    target.iv_icon_certified = null;
    target.iv_active = null;
    target.tv_active_tag = null;
    target.agengcy_layout = null;
  }
}
