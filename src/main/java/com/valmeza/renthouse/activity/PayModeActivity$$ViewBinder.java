/*
 * Binds the pay-mode screen's single required view, R.id.rv_pay_mode, into mRvPayMode after the
 * base activity's bindings, and unbind clears it after the base class clears its own fields.
 */
package com.valmeza.renthouse.activity;

import android.view.View;

import com.valmeza.R;

public class PayModeActivity$$ViewBinder<T extends com.valmeza.renthouse.activity.PayModeActivity> extends com.valmeza.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // If the id is missing from the layout, the lookup fails with an error naming mRvPayMode.
    view = finder.findRequiredView(source, R.id.rv_pay_mode, "field 'mRvPayMode'");
    target.mRvPayMode = finder.castView(view, R.id.rv_pay_mode, "field 'mRvPayMode'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRvPayMode = null;
  }
}
