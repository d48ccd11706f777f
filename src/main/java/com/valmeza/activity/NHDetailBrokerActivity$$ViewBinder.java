/*
 * Binds only the rv_consultant field of NHDetailBrokerActivity, after the ComplexBaseActivity
 * binder, and clears it on unbind.
 */
package com.valmeza.activity;

import butterknife.ButterKnife;

import com.valmeza.R;

public class NHDetailBrokerActivity$$ViewBinder<T extends com.valmeza.activity.NHDetailBrokerActivity> extends ComplexBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // The field is looked up under the id rv_dynamic, so the layout must provide that id.
    target.rv_consultant = finder.castView(finder.findRequiredView(source, R.id.rv_dynamic, "field 'rv_consultant'"), R.id.rv_dynamic, "field 'rv_consultant'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rv_consultant = null;
  }
}
