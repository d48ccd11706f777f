/*
 * Looks up each view that a ChoiceHouseAdapter row holder needs in the row layout by resource id,
 * casts it to the type of the matching holder field and stores it there. unbind clears the same
 * eight fields. ButterKnife.bind, called in the holder's constructor, reaches this binder.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class ChoiceHouseAdapter$ChoiceHouseHouseHolder$$ViewBinder<T extends ChoiceHouseAdapter.ChoiceHouseHouseHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes binding fail, and the
   * quoted description names the field in the message. Id and field names differ in places: for
   * example, tv_title fills tvTitle.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dis, "field 'tv_dis'");
    target.tv_dis = finder.castView(view, R.id.tv_dis, "field 'tv_dis'");
    view = finder.findRequiredView(source, R.id.recycler_item, "field 'recycler_item'");
    target.recycler_item = finder.castView(view, R.id.recycler_item, "field 'recycler_item'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_agengcy, "field 'tvAgengcy'");
    target.tvAgengcy = finder.castView(view, R.id.tv_agengcy, "field 'tvAgengcy'");
    view = finder.findRequiredView(source, R.id.tv_price_desc, "field 'tv_price_desc'");
    target.tv_price_desc = finder.castView(view, R.id.tv_price_desc, "field 'tv_price_desc'");
    view = finder.findRequiredView(source, R.id.full_net_root, "field 'fullNetRoot'");
    // fullNetRoot is declared as a plain View, so it takes the found view with no cast.
    target.fullNetRoot = view;
    view = finder.findRequiredView(source, R.id.hourse_item_status_img, "field 'hourse_item_status_img'");
    target.hourse_item_status_img = finder.castView(view, R.id.hourse_item_status_img, "field 'hourse_item_status_img'");
  }

  /**
   * Setting every bound field back to null drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tv_dis = null;
    target.recycler_item = null;
    target.tvTitle = null;
    target.tvArea = null;
    target.tvAgengcy = null;
    target.tv_price_desc = null;
    target.fullNetRoot = null;
    target.hourse_item_status_img = null;
  }
}
