/*
 * Finds four required views by id and stores them in the fragment's empty-layout, house-list,
 * loading-image and refresh-layout fields. Unbind sets the same four fields back to null, so the
 * fragment holds no stale views.
 */
package com.valmeza.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmeza.R;

public class BorCompleFragment$$ViewBinder<T extends BorCompleFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    // Assigned as a plain View without castView, so the field must accept a View.
    target.empty_layout = view;
    view = finder.findRequiredView(source, R.id.rv_houselist, "field 'rv_houselist'");
    target.rv_houselist = finder.castView(view, R.id.rv_houselist, "field 'rv_houselist'");
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
    target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
    view = finder.findRequiredView(source, R.id.refresh_bor_comple, "field 'refresh_bor_comple'");
    target.refresh_bor_comple = finder.castView(view, R.id.refresh_bor_comple, "field 'refresh_bor_comple'");
  }

  /**
   * Clears every field that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.empty_layout = null;
    target.rv_houselist = null;
    target.imageview_loading = null;
    target.refresh_bor_comple = null;
  }
}
