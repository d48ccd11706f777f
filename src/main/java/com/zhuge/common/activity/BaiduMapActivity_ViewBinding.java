/*
 * Binds BaiduMapActivity's radiogroup field and gives nine category views debounced click
 * listeners. Each listener forwards the clicked view to the activity's onClick. The views are kept
 * only so that unbind can detach their listeners and drop the references, after which the binding
 * cannot be used again.
 */
package com.zhuge.common.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class BaiduMapActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; a null value means the binding has already
   * been released.
   */
  private BaiduMapActivity target;

  /**
   * These nine references are never written into the activity; they exist only so unbind can reach
   * each view again.
   */
  private View jiaoyuView;

  private View yiyuanView;

  private View ditieView;

  private View gongjiaoView;

  private View yinhangView;

  private View xiuxianView;

  private View gouwuView;

  private View jiankangView;

  private View meishiView;

  public BaiduMapActivity_ViewBinding(BaiduMapActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public BaiduMapActivity_ViewBinding(final BaiduMapActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails immediately, and the quoted text names the
    // field in the resulting error.
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.jiaoyu, "method 'onClick'");
    jiaoyuView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap triggers at most one search. Each of the nine
    // listeners forwards to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiyuan, "method 'onClick'");
    yiyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ditie, "method 'onClick'");
    ditieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gongjiao, "method 'onClick'");
    gongjiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinhang, "method 'onClick'");
    yinhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiuxian, "method 'onClick'");
    xiuxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gouwu, "method 'onClick'");
    gouwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiankang, "method 'onClick'");
    jiankangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.meishi, "method 'onClick'");
    meishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BaiduMapActivity target = this.target;
    // A second unbind call throws instead of silently passing; target is cleared before anything
    // else, so the guard trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radiogroup = null;

    // Detaching the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    jiaoyuView.setOnClickListener(null);
    jiaoyuView = null;
    yiyuanView.setOnClickListener(null);
    yiyuanView = null;
    ditieView.setOnClickListener(null);
    ditieView = null;
    gongjiaoView.setOnClickListener(null);
    gongjiaoView = null;
    yinhangView.setOnClickListener(null);
    yinhangView = null;
    xiuxianView.setOnClickListener(null);
    xiuxianView = null;
    gouwuView.setOnClickListener(null);
    gouwuView = null;
    jiankangView.setOnClickListener(null);
    jiankangView = null;
    meishiView.setOnClickListener(null);
    meishiView = null;
  }
}
