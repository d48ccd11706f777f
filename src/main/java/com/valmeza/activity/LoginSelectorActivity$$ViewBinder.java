/*
 * Binds the four views of the login selector layout to the activity's fields after the base binder
 * has bound its own, and releases them again on unbind.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class LoginSelectorActivity$$ViewBinder<T extends LoginSelectorActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each lookup is a required one, so a layout that lacks one of these ids fails here with the
   * quoted field name in the message instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.login_selector_img, "field 'loginSelectorImg'");
    target.loginSelectorImg = finder.castView(view, R.id.login_selector_img, "field 'loginSelectorImg'");
    view = finder.findRequiredView(source, R.id.login_selector_logo_img, "field 'loginSelectorLogoImg'");
    target.loginSelectorLogoImg = finder.castView(view, R.id.login_selector_logo_img, "field 'loginSelectorLogoImg'");
    view = finder.findRequiredView(source, R.id.wechat_login, "field 'wechatLogin'");
    target.wechatLogin = finder.castView(view, R.id.wechat_login, "field 'wechatLogin'");
    view = finder.findRequiredView(source, R.id.phone_login, "field 'phoneLogin'");
    target.phoneLogin = finder.castView(view, R.id.phone_login, "field 'phoneLogin'");
  }

  /**
   * The same four fields are nulled after the base class clears its own, so the activity holds no
   * references to the views once it is unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.loginSelectorImg = null;
    target.loginSelectorLogoImg = null;
    target.wechatLogin = null;
    target.phoneLogin = null;
  }
}
