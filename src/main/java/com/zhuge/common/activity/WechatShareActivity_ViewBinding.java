package com.zhuge.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.R;

/**
 * Hooks the friend and Moments buttons of WechatShareActivity to its onClick, through debounced
 * listeners that ignore rapid repeat taps. unbind detaches both listeners and may be called once.
 * A second call throws because target has already been cleared.
 */
public class WechatShareActivity_ViewBinding implements Unbinder {
  private WechatShareActivity target;

  private View tvFriendView;

  private View tvCircleView;

  public WechatShareActivity_ViewBinding(WechatShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Only click bindings exist here; the activity gets no view fields, so unbind only clears
   * listeners.
   */
  public WechatShareActivity_ViewBinding(final WechatShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_friend, "method 'onClick'");
    tvFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_circle, "method 'onClick'");
    tvCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WechatShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvFriendView.setOnClickListener(null);
    tvFriendView = null;
    tvCircleView.setOnClickListener(null);
    tvCircleView = null;
  }
}
