/*
 * Extends ComplexBaseActivity's binder to fill NHCommentActivity's empty-state layout, loading
 * image, refresh container and list fields by id. unbind nulls them after the base unbind has run.
 */
package com.valmeza.activity;

import butterknife.ButterKnife;

import com.valmeza.R;

public class NHCommentActivity$$ViewBinder<T extends com.valmeza.activity.NHCommentActivity> extends ComplexBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // empty_layout is stored as a plain View, so no castView step is needed.
    target.empty_layout = finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    target.imageview_loading = finder.castView(finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'"), R.id.imageview_loading, "field 'imageview_loading'");
    target.refresh_complex_dynamic = finder.castView(finder.findRequiredView(source, R.id.refresh_complex_dynamic, "field 'refresh_complex_dynamic'"), R.id.refresh_complex_dynamic, "field 'refresh_complex_dynamic'");
    target.rv_dynamic = finder.castView(finder.findRequiredView(source, R.id.rv_dynamic, "field 'rv_dynamic'"), R.id.rv_dynamic, "field 'rv_dynamic'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.empty_layout = null;
    target.imageview_loading = null;
    target.refresh_complex_dynamic = null;
    target.rv_dynamic = null;
  }
}
