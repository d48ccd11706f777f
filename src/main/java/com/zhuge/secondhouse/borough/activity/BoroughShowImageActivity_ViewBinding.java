/*
 * Looks up the activity's current-number and community-name TextViews in the given root, which is
 * the window's decor view by default, and assigns them to its fields. Butter Knife's required
 * lookups throw when a view id is missing. unbind nulls both fields and throws if called again.
 */
package com.zhuge.secondhouse.borough.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class BoroughShowImageActivity_ViewBinding implements Unbinder {
  private BoroughShowImageActivity target;

  @UiThread
  public BoroughShowImageActivity_ViewBinding(BoroughShowImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoroughShowImageActivity_ViewBinding(BoroughShowImageActivity target, View source) {
    this.target = target;

    target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_currentNum, "field 'tvCurrentNum'", TextView.class);
    target.tvBoroughName = Utils.findRequiredViewAsType(source, R.id.tv_borough_name, "field 'tvBoroughName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoroughShowImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentNum = null;
    target.tvBoroughName = null;
  }
}
