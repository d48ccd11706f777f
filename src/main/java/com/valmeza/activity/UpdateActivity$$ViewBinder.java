/*
 * Binds UpdateActivity's progress bar, the cancle and confirm text views and the description view
 * by id, calling the parent binder first. unbind nulls those four fields after the parent's
 * unbind. Clicks are not wired here, because UpdateActivity sets its own listeners in onCreate.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class UpdateActivity$$ViewBinder<T extends UpdateActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.update_progress, "field 'updateProgress'");
    target.updateProgress = finder.castView(view, R.id.update_progress, "field 'updateProgress'");
    view = finder.findRequiredView(source, R.id.cancle, "field 'cancle'");
    target.cancle = finder.castView(view, R.id.cancle, "field 'cancle'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.update_desc, "field 'updateDesc'");
    target.updateDesc = finder.castView(view, R.id.update_desc, "field 'updateDesc'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.updateProgress = null;
    target.cancle = null;
    target.confirm = null;
    target.updateDesc = null;
  }
}
