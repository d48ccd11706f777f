/*
 * Connects BrandAreaActivity to its inflated layout. bind looks up the list view and the layout by
 * id, checks their types and stores them in the activity's fields. It also routes clicks on the
 * telephone and vehicle views to the activity's onViewClicked handler. unbind clears the two
 * stored fields.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class BrandAreaActivity$$ViewBinder<T extends BrandAreaActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.brand_area_listView, "field 'mBrandAreaListView'");
    target.mBrandAreaListView = finder.castView(view, R.id.brand_area_listView, "field 'mBrandAreaListView'");
    view = finder.findRequiredView(source, R.id.brand_area_ll, "field 'mBrandAreaLl'");
    target.mBrandAreaLl = finder.castView(view, R.id.brand_area_ll, "field 'mBrandAreaLl'");
    // Both clickable views share one handler, so onViewClicked must tell them apart by the view it
    // receives. ButterKnife's DebouncingOnClickListener drops a click that arrives before the
    // re-enable posted by the last accepted click has run.
    view = finder.findRequiredView(source, R.id.brand_area_telephone, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View val) {
          target.onViewClicked(val);
        }
      });
    view = finder.findRequiredView(source, R.id.brand_area_vehicle, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View val) {
          target.onViewClicked(val);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mBrandAreaListView = null;
    target.mBrandAreaLl = null;
  }
}
