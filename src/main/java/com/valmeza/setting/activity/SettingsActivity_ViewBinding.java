/*
 * Binds the settings screen's views to fields of SettingsActivity by looking each one up by
 * resource id under a root view, and clears those fields again on unbind. The lookups are
 * required, so the constructor throws when an id is absent or has the wrong view type, and it must
 * run after the activity's layout exists. Each binding can be unbound once; a second unbind
 * throws.
 */
package com.valmeza.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Uses the window's decor view as the search root, so the whole activity view tree is searched.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup's message names the target field, so a missing or wrongly typed view can be traced
   * to that field; the text only appears on failure.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", TextView.class);
    target.appUpdate = Utils.findRequiredViewAsType(source, R.id.app_update, "field 'appUpdate'", TextView.class);
    // appUpdateLine, layoutLogoff and layoutPermissionSetting are bound as plain View with no type
    // check, unlike the typed lookups around them.
    target.appUpdateLine = Utils.findRequiredView(source, R.id.app_update_line, "field 'appUpdateLine'");
    target.appScore = Utils.findRequiredViewAsType(source, R.id.app_score, "field 'appScore'", TextView.class);
    target.appAbout = Utils.findRequiredViewAsType(source, R.id.app_about, "field 'appAbout'", TextView.class);
    target.appLogout = Utils.findRequiredViewAsType(source, R.id.app_logout, "field 'appLogout'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.tvSafeCertificate = Utils.findRequiredViewAsType(source, R.id.tvSafeCertificate, "field 'tvSafeCertificate'", TextView.class);
    // The field phoneText is bound to a LinearLayout with id app_phone, not to a TextView.
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.app_phone, "field 'phoneText'", LinearLayout.class);
    target.one_img = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'one_img'", ImageView.class);
    target.tvServiceProtocol = Utils.findRequiredViewAsType(source, R.id.tv_service_protocol, "field 'tvServiceProtocol'", TextView.class);
    target.tvPrivateProtocol = Utils.findRequiredViewAsType(source, R.id.tv_private_protocol, "field 'tvPrivateProtocol'", TextView.class);
    target.layoutLogoff = Utils.findRequiredView(source, R.id.app_logoff, "field 'layoutLogoff'");
    target.layoutPermissionSetting = Utils.findRequiredView(source, R.id.layout_permission_setting, "field 'layoutPermissionSetting'");
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls this.target before clearing, so the null check makes a
    // repeated unbind throw instead of clearing the fields twice.
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views; none of these fields may
    // be used after unbind.
    target.appVersion = null;
    target.appUpdate = null;
    target.appUpdateLine = null;
    target.appScore = null;
    target.appAbout = null;
    target.appLogout = null;
    target.tvSwitch = null;
    target.tvSafeCertificate = null;
    target.phoneText = null;
    target.one_img = null;
    target.tvServiceProtocol = null;
    target.tvPrivateProtocol = null;
    target.layoutLogoff = null;
    target.layoutPermissionSetting = null;
  }
}
