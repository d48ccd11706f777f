/*
 * Resolves ten views of the multi-picture house row and assigns each to the matching
 * MyMultiViewHolder field, including the horizontal picture scroller, title, address,
 * sales-platform and price texts. Every lookup is required, so the inflated layout must contain
 * all ten ids or binding throws naming the missing field. Unbind nulls the same ten fields.
 */
package com.valmeza.cms.newhouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsNewHouseAdapter$MyMultiViewHolder$$ViewBinder<T extends CmsNewHouseAdapter.MyMultiViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dis, "field 'tv_dis'");
    target.tv_dis = finder.castView(view, R.id.tv_dis, "field 'tv_dis'");
    view = finder.findRequiredView(source, R.id.horizontalscrollview, "field 'horizontalscrollview'");
    // castView makes sure the view under horizontalscrollview is a MyHorizonScrollView, the type
    // the adapter calls setDataList on.
    target.horizontalscrollview = finder.castView(view, R.id.horizontalscrollview, "field 'horizontalscrollview'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_agengcy, "field 'tvAgengcy'");
    target.tvAgengcy = finder.castView(view, R.id.tv_agengcy, "field 'tvAgengcy'");
    // tv_price_desc receives the price and its bold text styling from bindMultiItem.
    view = finder.findRequiredView(source, R.id.tv_price_desc, "field 'tv_price_desc'");
    target.tv_price_desc = finder.castView(view, R.id.tv_price_desc, "field 'tv_price_desc'");
    // fullNetRoot is a plain View field, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.full_net_root, "field 'fullNetRoot'");
    target.fullNetRoot = view;
    view = finder.findRequiredView(source, R.id.hourse_item_status_img, "field 'hourse_item_status_img'");
    target.hourse_item_status_img = finder.castView(view, R.id.hourse_item_status_img, "field 'hourse_item_status_img'");
    view = finder.findRequiredView(source, R.id.iv_active, "field 'iv_active'");
    target.iv_active = finder.castView(view, R.id.iv_active, "field 'iv_active'");
    view = finder.findRequiredView(source, R.id.tv_active_tag, "field 'tv_active_tag'");
    target.tv_active_tag = finder.castView(view, R.id.tv_active_tag, "field 'tv_active_tag'");
  }

  /**
   * Clears the fields in the same order they were bound, leaving the holder with no view
   * references.
   */
  @Override public void unbind(T target) {
    target.tv_dis = null;
    target.horizontalscrollview = null;
    target.tvTitle = null;
    target.tvArea = null;
    target.tvAgengcy = null;
    target.tv_price_desc = null;
    target.fullNetRoot = null;
    target.hourse_item_status_img = null;
    target.iv_active = null;
    target.tv_active_tag = null;
  }
}
