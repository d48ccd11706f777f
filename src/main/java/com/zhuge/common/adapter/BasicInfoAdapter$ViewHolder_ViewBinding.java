/*
 * Binds the key and value text views of a basic-info row into its holder and drops them on unbind.
 * The binding can be released only once, because a second unbind throws.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class BasicInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BasicInfoAdapter.ViewHolder target;

  @UiThread
  public BasicInfoAdapter$ViewHolder_ViewBinding(BasicInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the inflated layout lacks the id or the view there is not a
    // TextView.
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
  }
}
