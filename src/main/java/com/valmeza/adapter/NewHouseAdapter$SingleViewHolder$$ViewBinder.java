/*
 * Binds the twelve annotated views of SingleViewHolder from the item_nh_layout view: feature tags,
 * sale status, video and certification icons, title, area, price, cover image, activity views and
 * sales-platform text. Each findRequiredView call stops binding with an error naming the field if
 * its id is absent, so every id must exist in that layout. unbind nulls all twelve fields.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmeza.R;

public class NewHouseAdapter$SingleViewHolder$$ViewBinder<T extends NewHouseAdapter.SingleViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_feature, "field 'tv_feature'");
    target.tv_feature = finder.castView(view, R.id.tv_feature, "field 'tv_feature'");
    view = finder.findRequiredView(source, R.id.tv_dis, "field 'tv_dis'");
    target.tv_dis = finder.castView(view, R.id.tv_dis, "field 'tv_dis'");
    view = finder.findRequiredView(source, R.id.iv_video, "field 'iv_video'");
    target.iv_video = finder.castView(view, R.id.iv_video, "field 'iv_video'");
    view = finder.findRequiredView(source, R.id.hourse_item_title, "field 'hourseTitle'");
    target.hourseTitle = finder.castView(view, R.id.hourse_item_title, "field 'hourseTitle'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.hourse_item_price, "field 'hoursePrice'");
    target.hoursePrice = finder.castView(view, R.id.hourse_item_price, "field 'hoursePrice'");
    view = finder.findRequiredView(source, R.id.hourse_item_img, "field 'hourseImg'");
    target.hourseImg = finder.castView(view, R.id.hourse_item_img, "field 'hourseImg'");
    // iv_icon_certified and iv_video are the icons that the adapter shows or hides depending on
    // whether the item's certification or video JSON parses.
    view = finder.findRequiredView(source, R.id.iv_icon_certified, "field 'iv_icon_certified'");
    target.iv_icon_certified = finder.castView(view, R.id.iv_icon_certified, "field 'iv_icon_certified'");
    view = finder.findRequiredView(source, R.id.iv_active, "field 'iv_active'");
    target.iv_active = finder.castView(view, R.id.iv_active, "field 'iv_active'");
    view = finder.findRequiredView(source, R.id.tv_active_tag, "field 'tv_active_tag'");
    target.tv_active_tag = finder.castView(view, R.id.tv_active_tag, "field 'tv_active_tag'");
    // layout_active is declared as View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.layout_active, "field 'layout_active'");
    target.layout_active = view;
    // agengcy_layout is cast to TextView because that is the field's type; the adapter sets the
    // sales-platform text on it.
    view = finder.findRequiredView(source, R.id.agengcy_layout, "field 'agengcy_layout'");
    target.agengcy_layout = finder.castView(view, R.id.agengcy_layout, "field 'agengcy_layout'");
  }

  /**
   * Every field assigned in bind is cleared here.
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
    target.layout_active = null;
    target.agengcy_layout = null;
  }
}
