/*
 * Binds the map activity's layout views into its fields and sends clicks from nine views to the
 * activity's one onClick handler. The constructor looks up each view under a root view, and the
 * one-argument form uses the window's decor view as that root. Click targets that have no field
 * are still kept here so that unbind can detach their listeners. unbind clears the activity's
 * fields and every listener, and it works only once.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.galtavo.newhouse.R;

public class CmsBaiduMapActivity_ViewBinding implements Unbinder {
  private CmsBaiduMapActivity target;

  /**
   * Each of these nine fields holds a click-target view only so that unbind can remove its
   * listener. Views bound straight into the activity do not need one.
   */
  private View rbGongjiaoView;

  private View flExpandView;

  private View flLeftView;

  private View bgDitieView;

  private View bgJiaoyuView;

  private View bgYiliaoView;

  private View bgGouwuView;

  private View bgCanyinView;

  private View bgBankView;

  public CmsBaiduMapActivity_ViewBinding(CmsBaiduMapActivity target) {
    // Using the decor view searches the whole window, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CmsBaiduMapActivity_ViewBinding(final CmsBaiduMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in the description
    // string, if the id is missing from the layout or the view has another type.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.mapBaidu = Utils.findRequiredViewAsType(source, R.id.map_baidu, "field 'mapBaidu'", MapView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
    target.ivJiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    // rb_gongjiao is both a bound field and a click target, so it is found once, cast for the
    // field, and then kept for unbind.
    view = Utils.findRequiredView(source, R.id.rb_gongjiao, "field 'rbGongjiao' and method 'onClick'");
    target.rbGongjiao = Utils.castView(view, R.id.rb_gongjiao, "field 'rbGongjiao'", RadioButton.class);
    rbGongjiaoView = view;
    // Every listener here forwards the clicked view to the same target.onClick, so the activity
    // must tell the sources apart by view id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click-only: no activity field is set, and the description string
    // names just the method.
    view = Utils.findRequiredView(source, R.id.fl_expand, "method 'onClick'");
    flExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_left, "method 'onClick'");
    flLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_ditie, "method 'onClick'");
    bgDitieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_jiaoyu, "method 'onClick'");
    bgJiaoyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_yiliao, "method 'onClick'");
    bgYiliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_gouwu, "method 'onClick'");
    bgGouwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_canyin, "method 'onClick'");
    bgCanyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_bank, "method 'onClick'");
    bgBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CmsBaiduMapActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.radiogroup = null;
    target.mapBaidu = null;
    target.llBottom = null;
    target.rvBottom = null;
    target.ivJiantou = null;
    target.tvNone = null;
    target.flBottom = null;
    target.rbGongjiao = null;

    // The anonymous listeners capture target, so clearing them stops these views from keeping the
    // activity reachable.
    rbGongjiaoView.setOnClickListener(null);
    rbGongjiaoView = null;
    flExpandView.setOnClickListener(null);
    flExpandView = null;
    flLeftView.setOnClickListener(null);
    flLeftView = null;
    bgDitieView.setOnClickListener(null);
    bgDitieView = null;
    bgJiaoyuView.setOnClickListener(null);
    bgJiaoyuView = null;
    bgYiliaoView.setOnClickListener(null);
    bgYiliaoView = null;
    bgGouwuView.setOnClickListener(null);
    bgGouwuView = null;
    bgCanyinView.setOnClickListener(null);
    bgCanyinView = null;
    bgBankView.setOnClickListener(null);
    bgBankView = null;
  }
}
