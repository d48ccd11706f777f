/*
 * Binds the broker detail screen's empty placeholder, loading image, refresh layout and list to
 * the target activity's fields, and unbind sets them back to null. It uses the same four ids and
 * fields as the comment screen's binder, on top of what the parent binder sets.
 */
package com.valmeza.cms.newhouse.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsNHDetailBrokerActivity$$ViewBinder<T extends CmsNHDetailBrokerActivity> extends CmsComplexBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    target.empty_layout = view;
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
    target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
    view = finder.findRequiredView(source, R.id.refresh_complex_dynamic, "field 'refresh_complex_dynamic'");
    target.refresh_complex_dynamic = finder.castView(view, R.id.refresh_complex_dynamic, "field 'refresh_complex_dynamic'");
    view = finder.findRequiredView(source, R.id.rv_dynamic, "field 'rv_dynamic'");
    target.rv_dynamic = finder.castView(view, R.id.rv_dynamic, "field 'rv_dynamic'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling these fields drops the activity's references into the view tree, so a finished
    // activity does not keep that tree reachable.
    target.empty_layout = null;
    target.imageview_loading = null;
    target.refresh_complex_dynamic = null;
    target.rv_dynamic = null;
  }
}
