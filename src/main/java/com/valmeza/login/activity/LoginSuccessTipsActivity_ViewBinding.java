/*
 * Fills LoginSuccessTipsActivity's two TextView fields from a source view, and connects its OK
 * button to onClick through a debouncing listener. unbind() clears those fields and the listener,
 * and rejects being called twice.
 */
package com.valmeza.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeza.R;

public class LoginSuccessTipsActivity_ViewBinding implements Unbinder {
  private LoginSuccessTipsActivity target;

  private View loginBtnOkView;

  public LoginSuccessTipsActivity_ViewBinding(LoginSuccessTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginSuccessTipsActivity_ViewBinding(final LoginSuccessTipsActivity target, View source) {
    this.target = target;

    View view;
    // This throws if content_show is missing or is not a TextView, so the activity's fields are
    // never left null after construction.
    target.showContent = Utils.findRequiredViewAsType(source, R.id.content_show, "field 'showContent'", TextView.class);
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.title_show, "field 'showTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_btn_ok, "method 'onClick'");
    loginBtnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled.
    LoginSuccessTipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released; any later use of showContent
    // or showTitle will see null.
    target.showContent = null;
    target.showTitle = null;

    loginBtnOkView.setOnClickListener(null);
    loginBtnOkView = null;
  }
}
