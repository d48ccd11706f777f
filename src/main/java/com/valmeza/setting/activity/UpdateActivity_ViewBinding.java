/*
 * Binds UpdateActivity's version label, both buttons, description text and banner image by id
 * under a root view, and nulls those fields on unbind. UpdateActivity's onCreate reads iv_update
 * and updateDesc, so this binding must have run before that code. A missing id or a wrong view
 * type makes the constructor throw.
 */
package com.valmeza.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  /**
   * Searches the window's decor view, which covers the activity's whole view tree.
   */
  public UpdateActivity_ViewBinding(UpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateActivity_ViewBinding(UpdateActivity target, View source) {
    this.target = target;

    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.updateDesc = Utils.findRequiredViewAsType(source, R.id.update_desc, "field 'updateDesc'", TextView.class);
    target.iv_update = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'iv_update'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clears target first so a second unbind fails on the null check instead of clearing again.
    UpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.cancle = null;
    target.confirm = null;
    target.updateDesc = null;
    target.iv_update = null;
  }
}
