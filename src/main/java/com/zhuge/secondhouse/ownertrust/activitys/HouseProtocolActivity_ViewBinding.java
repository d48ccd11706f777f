/*
 * Binds HouseProtocolActivity's acknowledge TextView by id and nulls it on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.zhuge.secondhouse.ownertrust.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class HouseProtocolActivity_ViewBinding implements Unbinder {
  private HouseProtocolActivity target;

  @UiThread
  public HouseProtocolActivity_ViewBinding(HouseProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseProtocolActivity_ViewBinding(HouseProtocolActivity target, View source) {
    this.target = target;

    // Throws if tv_know_about is missing or is not a TextView, naming the field in the message.
    target.tvKnowAbout = Utils.findRequiredViewAsType(source, R.id.tv_know_about, "field 'tvKnowAbout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseProtocolActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKnowAbout = null;
  }
}
