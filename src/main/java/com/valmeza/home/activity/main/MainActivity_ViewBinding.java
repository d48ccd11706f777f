/*
 * Binds views from MainActivity's layout into its fields and routes clicks on the abnormal-state
 * bar and the reconnect icon to the activity's onClick through debouncing listeners. The
 * one-argument constructor searches the window's decor view, so it needs the content view already
 * set. unbind clears every bound field and listener.
 */
package com.valmeza.home.activity.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valmeza.R;
import com.valmeza.widget.BounceCircle;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The clicked views are kept only so unbind can detach their listeners.
   */
  private View view7f090367;

  private View view7f090847;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_mainactivity, "field 'mTabLayout'", TabLayout.class);
    target.bounceCircle = Utils.findRequiredViewAsType(source, R.id.bounceCircle, "field 'bounceCircle'", BounceCircle.class);
    // findRequiredView throws when the id is absent, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.rl_main_abnormal, "field 'rlMainAbnormal' and method 'onClick'");
    target.rlMainAbnormal = Utils.castView(view, R.id.rl_main_abnormal, "field 'rlMainAbnormal'", RelativeLayout.class);
    view7f090847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDev = Utils.findRequiredViewAsType(source, R.id.tv_dev, "field 'tvDev'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon_reconnect, "method 'onClick'");
    view7f090367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Nulling target before clearing makes a second unbind throw instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.bounceCircle = null;
    target.rlMainAbnormal = null;
    target.tvDev = null;

    view7f090847.setOnClickListener(null);
    view7f090847 = null;
    view7f090367.setOnClickListener(null);
    view7f090367 = null;
  }
}
