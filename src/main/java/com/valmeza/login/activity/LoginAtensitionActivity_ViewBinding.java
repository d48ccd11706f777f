/*
 * Connects LoginAtensitionActivity's cancel and login views, found inside a source view, to its
 * onClick method through debouncing listeners. Both view references are stored so unbind() can
 * remove the listeners and drop them. The target is nulled so that a second unbind is rejected.
 */
package com.valmeza.login.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeza.R;

public class LoginAtensitionActivity_ViewBinding implements Unbinder {
  private LoginAtensitionActivity target;

  private View tvCancelView;

  private View tvLoginView;

  public LoginAtensitionActivity_ViewBinding(LoginAtensitionActivity target) {
    // The window decor view is the default root, so both ids must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginAtensitionActivity_ViewBinding(final LoginAtensitionActivity target, View source) {
    this.target = target;

    View view;
    // This throws when tv_cancel is missing from the layout, instead of failing later with a null
    // view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    // Rapid repeat taps on login are suppressed, which avoids starting the login screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
