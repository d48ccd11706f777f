/*
 * Binds the subscribe_list_view view to the listView field of a SubscribeHouseListActivity after
 * the base binder. Binding fails if the view is missing or of the wrong type, and unbind clears
 * the field after the parent unbind.
 */
package com.valmeza.activity;

import butterknife.ButterKnife;

import com.valmeza.R;

public class SubscribeHouseListActivity$$ViewBinder<T extends com.valmeza.activity.SubscribeHouseListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    target.listView = finder.castView(finder.findRequiredView(source, R.id.subscribe_list_view, "field 'listView'"), R.id.subscribe_list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listView = null;
  }
}
