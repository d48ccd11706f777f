/*
 * Binds the eleven annotated views of MyMultiViewHolder from the item_nh_multi view passed as
 * source: the picture strip, title, area, agency, price, sale status and activity views. Each id
 * is searched only under that source, so ids such as tv_dis, tv_area or iv_active, which other
 * holders also use, resolve to this layout's own views. unbind sets every field to null in the
 * same order.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmeza.R;

public class NewHouseAdapter$MyMultiViewHolder$$ViewBinder<T extends NewHouseAdapter.MyMultiViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dis, "field 'tv_dis'");
    target.tv_dis = finder.castView(view, R.id.tv_dis, "field 'tv_dis'");
    // castView turns the found view into MyHorizonScrollView, the declared type of
    // horizontalscrollview, so a widget of another type in the layout fails here rather than later
    // in the adapter.
    view = finder.findRequiredView(source, R.id.horizontalscrollview, "field 'horizontalscrollview'");
    target.horizontalscrollview = finder.castView(view, R.id.horizontalscrollview, "field 'horizontalscrollview'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_agengcy, "field 'tvAgengcy'");
    target.tvAgengcy = finder.castView(view, R.id.tv_agengcy, "field 'tvAgengcy'");
    view = finder.findRequiredView(source, R.id.tv_price_desc, "field 'tv_price_desc'");
    target.tv_price_desc = finder.castView(view, R.id.tv_price_desc, "field 'tv_price_desc'");
    // fullNetRoot and layout_active are plain View fields, so they take the found view directly.
    view = finder.findRequiredView(source, R.id.full_net_root, "field 'fullNetRoot'");
    target.fullNetRoot = view;
    view = finder.findRequiredView(source, R.id.hourse_item_status_img, "field 'hourse_item_status_img'");
    target.hourse_item_status_img = finder.castView(view, R.id.hourse_item_status_img, "field 'hourse_item_status_img'");
    view = finder.findRequiredView(source, R.id.iv_active, "field 'iv_active'");
    target.iv_active = finder.castView(view, R.id.iv_active, "field 'iv_active'");
    view = finder.findRequiredView(source, R.id.tv_active_tag, "field 'tv_active_tag'");
    target.tv_active_tag = finder.castView(view, R.id.tv_active_tag, "field 'tv_active_tag'");
    view = finder.findRequiredView(source, R.id.layout_active, "field 'layout_active'");
    target.layout_active = view;
  }

  /**
   * This must clear the same fields that bind assigned, so any field added to bind needs a
   * matching null here.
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
    target.layout_active = null;
  }
}
