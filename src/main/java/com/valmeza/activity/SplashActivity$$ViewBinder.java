/*
 * Attaches SplashActivity's views and its reconnect click handler through the ButterKnife finder,
 * after the base binder has bound its own views. unbind clears the same four fields. bind must run
 * before the activity reads these fields, and after unbind they are null again.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_icon_reconnect, "field 'iv_icon_reconnect' and method 'onClick'");
    target.iv_icon_reconnect = finder.castView(view, R.id.iv_icon_reconnect, "field 'iv_icon_reconnect'");
    // The debouncing listener drops clicks that arrive in quick succession and passes the rest to
    // the activity's onClick, which restarts the startup check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_splash_abnormal = finder.findRequiredView(source, R.id.rl_splash_abnormal, "field 'rl_splash_abnormal'");
    view = finder.findRequiredView(source, R.id.splashs, "field 'mSplash'");
    target.mSplash = finder.castView(view, R.id.splashs, "field 'mSplash'");
    view = finder.findRequiredView(source, R.id.tvCountDown, "field 'mTvCountDown'");
    target.mTvCountDown = finder.castView(view, R.id.tvCountDown, "field 'mTvCountDown'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.iv_icon_reconnect = null;
    target.rl_splash_abnormal = null;
    target.mSplash = null;
    target.mTvCountDown = null;
  }
}
