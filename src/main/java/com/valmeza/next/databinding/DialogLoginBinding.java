/*
 * Gives typed access to the login dialog layout, including phone, SMS and captcha fields, the
 * buttons and the text views. Both inflate overloads pass their fresh root to bind, which is also
 * the entry point for a root that already exists. bind finds fifteen views by id in a fixed order
 * and takes the sixteenth, loginRoot, from the root itself. It builds the object only when every
 * lookup succeeds, and otherwise throws a NullPointerException that names the first absent id.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

public final class DialogLoginBinding implements ViewBinding {
  /**
   * This holds the same FrameLayout object as loginRoot, so getRoot and that public field return
   * the same view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView btnLoginClose;

  @NonNull
  public final TextView btnSendSms;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSms;

  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final ImageView ivLoginExpert;

  @NonNull
  public final LinearLayout layoutCaptcha;

  @NonNull
  public final LinearLayout layoutSms;

  @NonNull
  public final LinearLayout loginCard;

  /**
   * This is not looked up by id. bind fills it from the root view it was given.
   */
  @NonNull
  public final FrameLayout loginRoot;

  @NonNull
  public final ScrollView loginScroll;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLoginBenefit;

  @NonNull
  public final TextView tvLoginTitle;

  private DialogLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLogin,
      @NonNull ImageView btnLoginClose, @NonNull TextView btnSendSms, @NonNull EditText etCaptcha,
      @NonNull EditText etPhone, @NonNull EditText etSms, @NonNull ImageView ivCaptcha,
      @NonNull ImageView ivLoginExpert, @NonNull LinearLayout layoutCaptcha,
      @NonNull LinearLayout layoutSms, @NonNull LinearLayout loginCard,
      @NonNull FrameLayout loginRoot, @NonNull ScrollView loginScroll, @NonNull TextView tvAgreement,
      @NonNull TextView tvLoginBenefit, @NonNull TextView tvLoginTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginClose = btnLoginClose;
    this.btnSendSms = btnSendSms;
    this.etCaptcha = etCaptcha;
    this.etPhone = etPhone;
    this.etSms = etSms;
    this.ivCaptcha = ivCaptcha;
    this.ivLoginExpert = ivLoginExpert;
    this.layoutCaptcha = layoutCaptcha;
    this.layoutSms = layoutSms;
    this.loginCard = loginCard;
    this.loginRoot = loginRoot;
    this.loginScroll = loginScroll;
    this.tvAgreement = tvAgreement;
    this.tvLoginBenefit = tvLoginBenefit;
    this.tvLoginTitle = tvLoginTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the returned root has no parent and no layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate hands back the layout's own FrameLayout and
    // not the parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in the order the fields are declared. Suppose btn_login through et_captcha are
    // found but et_phone is missing. The break then leaves id at R.id.et_phone, and et_sms and
    // everything after it go unchecked.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_close;
      ImageView btnLoginClose = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginClose == null) {
        break missingId;
      }

      id = R.id.btn_send_sms;
      TextView btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_sms;
      EditText etSms = ViewBindings.findChildViewById(rootView, id);
      if (etSms == null) {
        break missingId;
      }

      id = R.id.iv_captcha;
      ImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = R.id.iv_login_expert;
      ImageView ivLoginExpert = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginExpert == null) {
        break missingId;
      }

      id = R.id.layout_captcha;
      LinearLayout layoutCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaptcha == null) {
        break missingId;
      }

      id = R.id.layout_sms;
      LinearLayout layoutSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutSms == null) {
        break missingId;
      }

      id = R.id.login_card;
      LinearLayout loginCard = ViewBindings.findChildViewById(rootView, id);
      if (loginCard == null) {
        break missingId;
      }

      // This cast cannot trigger a break, so a missing-id failure never points at the root. If the
      // root is not a FrameLayout, the ClassCastException happens here, after eleven ids have been
      // checked and before login_scroll and the three text views.
      FrameLayout loginRoot = (FrameLayout) rootView;

      id = R.id.login_scroll;
      ScrollView loginScroll = ViewBindings.findChildViewById(rootView, id);
      if (loginScroll == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login_benefit;
      TextView tvLoginBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBenefit == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      // The root is cast again and passed twice: once as the private root and once as loginRoot.
      return new DialogLoginBinding((FrameLayout) rootView, btnLogin, btnLoginClose, btnSendSms,
          etCaptcha, etPhone, etSms, ivCaptcha, ivLoginExpert, layoutCaptcha, layoutSms, loginCard,
          loginRoot, loginScroll, tvAgreement, tvLoginBenefit, tvLoginTitle);
    }
    // The name has the package:id/entry form, for example ending in id/tv_agreement, so the
    // failure message points to the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
