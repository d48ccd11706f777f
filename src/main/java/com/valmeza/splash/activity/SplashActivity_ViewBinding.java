/*
 * Assigns the ad image, the ad flag text and the splash layout of a SplashActivity to its fields,
 * and clears them again on unbind. The one-argument constructor searches the activity window's
 * decor view; the two-argument form searches any given root view.
 */
package com.valmeza.splash.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view is the search root, so the three views must already be in the window's
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.ivAdFlag = Utils.findRequiredViewAsType(source, R.id.iv_ad_flag, "field 'ivAdFlag'", TextView.class);
    target.llSplash = Utils.findRequiredViewAsType(source, R.id.ll_splash, "field 'llSplash'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // unbind works only once; a second call throws because target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.ivAdFlag = null;
    target.llSplash = null;
  }
}
