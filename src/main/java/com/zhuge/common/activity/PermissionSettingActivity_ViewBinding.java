/*
 * Binds PermissionSettingActivity's RecyclerView field to the layout's permission_setting_rv list
 * and clears it in unbind. A missing view throws while binding, with a message naming the field.
 * Unbind works only once: the first call clears the target reference, and any later call throws
 * IllegalStateException.
 */
package com.zhuge.common.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class PermissionSettingActivity_ViewBinding implements Unbinder {
  private PermissionSettingActivity target;

  @UiThread
  public PermissionSettingActivity_ViewBinding(PermissionSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionSettingActivity_ViewBinding(PermissionSettingActivity target, View source) {
    this.target = target;

    target.rvPermission = Utils.findRequiredViewAsType(source, R.id.permission_setting_rv, "field 'rvPermission'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPermission = null;
  }
}
