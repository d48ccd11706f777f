/*
 * Binds the tab strip and the view pager of the new-openings screen to the activity's fields, and
 * unbind nulls them.
 */
package com.valmeza.cms.newhouse.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.activity.BaseActivity$$ViewBinder;

public class CmsNewOpenComplexActivity$$ViewBinder<T extends CmsNewOpenComplexActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This binder extends BaseActivity's binder rather than the complex-base one, matching the
    // activity's parent class, so only the base fields are bound before these two.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tab_new_complex, "field 'tab_new_complex'");
    target.tab_new_complex = finder.castView(view, R.id.tab_new_complex, "field 'tab_new_complex'");
    view = finder.findRequiredView(source, R.id.vp_new_complex, "field 'vp_new_complex'");
    target.vp_new_complex = finder.castView(view, R.id.vp_new_complex, "field 'vp_new_complex'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tab_new_complex = null;
    target.vp_new_complex = null;
  }
}
