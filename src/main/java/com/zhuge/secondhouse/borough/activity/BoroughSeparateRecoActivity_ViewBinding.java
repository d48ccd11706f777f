/*
 * Looks up the activity's RecyclerView and empty-state view in the given root, which is the
 * window's decor view by default, and assigns them to its fields. Butter Knife's required lookups
 * throw when a view id is missing. unbind nulls both fields and throws if called twice.
 */
package com.zhuge.secondhouse.borough.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class BoroughSeparateRecoActivity_ViewBinding implements Unbinder {
  private BoroughSeparateRecoActivity target;

  @UiThread
  public BoroughSeparateRecoActivity_ViewBinding(BoroughSeparateRecoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoroughSeparateRecoActivity_ViewBinding(BoroughSeparateRecoActivity target, View source) {
    this.target = target;

    target.rvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'rvRecycleview'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BoroughSeparateRecoActivity target = this.target;
    // A second unbind fails here because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecycleview = null;
    target.ll_empty = null;
  }
}
