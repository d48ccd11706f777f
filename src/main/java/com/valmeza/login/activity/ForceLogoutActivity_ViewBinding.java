/*
 * Connects ForceLogoutActivity's cancel and login-again views, found inside a source view, to its
 * onClick method. Each click goes through a debouncing listener. The references are held so
 * unbind() can detach them later.
 */
package com.valmeza.login.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeza.R;

public class ForceLogoutActivity_ViewBinding implements Unbinder {
  private ForceLogoutActivity target;

  private View rlCancelView;

  private View tvLoginAgainView;

  public ForceLogoutActivity_ViewBinding(ForceLogoutActivity target) {
    // With no explicit source, the activity's window decor view is used, so the ids are looked up
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ForceLogoutActivity_ViewBinding(final ForceLogoutActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if the id is absent, so the layout must contain
    // rl_cancel.
    view = Utils.findRequiredView(source, R.id.rl_cancel, "method 'onClick'");
    rlCancelView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_again, "method 'onClick'");
    tvLoginAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice fails fast, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    tvLoginAgainView.setOnClickListener(null);
    tvLoginAgainView = null;
  }
}
