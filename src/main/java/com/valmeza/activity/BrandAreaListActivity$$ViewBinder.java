/*
 * Connects BrandAreaListActivity to its one list view: bind finds brand_area_list_recycleView,
 * type-checks it and stores it in the activity, and unbind nulls the field again.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class BrandAreaListActivity$$ViewBinder<T extends BrandAreaListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the inflated layout has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.brand_area_list_recycleView, "field 'mBrandAreaListRecycleView'");
    target.mBrandAreaListRecycleView = finder.castView(view, R.id.brand_area_list_recycleView, "field 'mBrandAreaListRecycleView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mBrandAreaListRecycleView = null;
  }
}
