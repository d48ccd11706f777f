/*
 * Fills a SplashNewActivity's view fields from its layout after the base binder has run, and nulls
 * those fields again on unbind. Two views, the splash view and the reconnect icon, both send
 * clicks to the activity's single onClick. That method therefore has to tell them apart by the
 * view it is passed.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class SplashNewActivity$$ViewBinder<T extends com.valmeza.activity.SplashNewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first, so inherited fields are set before this class adds its own.
    super.bind(finder, target, source);

    View view;
    // One lookup serves both the mSplashs field and the click listener, so the description names
    // both uses.
    view = finder.findRequiredView(source, R.id.splashs, "field 'mSplashs' and method 'onClick'");
    target.mSplashs = finder.castView(view, R.id.splashs, "field 'mSplashs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlSplashAbnormal = finder.castView(finder.findRequiredView(source, R.id.rl_splash_abnormal, "field 'mRlSplashAbnormal'"), R.id.rl_splash_abnormal, "field 'mRlSplashAbnormal'");
    target.layout_adsame_splash = finder.castView(finder.findRequiredView(source, R.id.layout_adsame_splash, "field 'layout_adsame_splash'"), R.id.layout_adsame_splash, "field 'layout_adsame_splash'");
    // The reconnect icon only gets a listener and is not stored in a field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.iv_icon_reconnect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the three stored references are nulled; the listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mSplashs = null;
    target.mRlSplashAbnormal = null;
    target.layout_adsame_splash = null;
  }
}
