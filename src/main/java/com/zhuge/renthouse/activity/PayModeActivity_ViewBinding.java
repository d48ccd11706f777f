/*
 * Binds PayModeActivity's RecyclerView field by id and clears it on unbind. The one-argument
 * constructor searches the activity window's decor view. findRequiredViewAsType requires a view of
 * that id and type.
 */
package com.zhuge.renthouse.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class PayModeActivity_ViewBinding implements Unbinder {
  private PayModeActivity target;

  public PayModeActivity_ViewBinding(PayModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayModeActivity_ViewBinding(PayModeActivity target, View source) {
    this.target = target;

    target.mRvPayMode = Utils.findRequiredViewAsType(source, R.id.rv_pay_mode, "field 'mRvPayMode'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayModeActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPayMode = null;
  }
}
