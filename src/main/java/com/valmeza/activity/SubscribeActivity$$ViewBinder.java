/*
 * Binds nine views of a SubscribeActivity after the base binder and nulls all nine on unbind.
 * Every lookup uses findRequiredView, so binding fails if any of these ids is missing from the
 * layout. No click listeners are attached here, so any clicks on these views are handled elsewhere
 * in the activity.
 */
package com.valmeza.activity;

import butterknife.ButterKnife;

import com.valmeza.R;

public class SubscribeActivity$$ViewBinder<T extends SubscribeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // castView also fails when the found view is not of the field's declared type, so a layout
    // change to a view's class breaks binding here.
    target.subscribeToggleBtn = finder.castView(finder.findRequiredView(source, R.id.subscribe_toggle_btn, "field 'subscribeToggleBtn'"), R.id.subscribe_toggle_btn, "field 'subscribeToggleBtn'");
    target.pushToggleBtn = finder.castView(finder.findRequiredView(source, R.id.push_toggle_btn, "field 'pushToggleBtn'"), R.id.push_toggle_btn, "field 'pushToggleBtn'");
    target.tv_sub_name = finder.castView(finder.findRequiredView(source, R.id.tv_sub_name, "field 'tv_sub_name'"), R.id.tv_sub_name, "field 'tv_sub_name'");
    target.tv_sub_desc = finder.castView(finder.findRequiredView(source, R.id.tv_sub_desc, "field 'tv_sub_desc'"), R.id.tv_sub_desc, "field 'tv_sub_desc'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.subscribe_search_filter_recycler_view, "field 'recyclerView'"), R.id.subscribe_search_filter_recycler_view, "field 'recyclerView'");
    // sub_layout, subShareImg and sub_container_layout are assigned exactly as findRequiredView
    // returns them, with no castView step. sub_layout is the view that SubscribeActivity$1 later
    // gives a bitmap background.
    target.sub_layout = finder.findRequiredView(source, R.id.sub_layout, "field 'sub_layout'");
    target.subBack = finder.castView(finder.findRequiredView(source, R.id.sub_back, "field 'subBack'"), R.id.sub_back, "field 'subBack'");
    target.subShareImg = finder.findRequiredView(source, R.id.sub_share_img, "field 'subShareImg'");
    target.sub_container_layout = finder.findRequiredView(source, R.id.sub_container_layout, "field 'sub_container_layout'");
  }

  /**
   * After this runs, sub_layout is null, so the image callback in SubscribeActivity$1 would fail
   * if it arrived later.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.subscribeToggleBtn = null;
    target.pushToggleBtn = null;
    target.tv_sub_name = null;
    target.tv_sub_desc = null;
    target.recyclerView = null;
    target.sub_layout = null;
    target.subBack = null;
    target.subShareImg = null;
    target.sub_container_layout = null;
  }
}
