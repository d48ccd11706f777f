/*
 * Binds the iv_start view into GuideActivity's btn_start field after the parent binder has run,
 * and clears that field again on unbind.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_start, "field 'btn_start'");
    // The id and the field name differ. castView checks the view against the field's declared
    // type.
    target.btn_start = finder.castView(view, R.id.iv_start, "field 'btn_start'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btn_start = null;
  }
}
