/*
 * Connects the activity's view fields to views found by id in a source view, and sends clicks on
 * seven views to onViewClicked through debouncing listeners. The one-argument constructor uses the
 * window's decor view as the source, so the activity's layout must be set before binding. unbind
 * clears the twelve bound fields and removes all seven listeners, and it may run only once per
 * binding.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.galtavo.newhouse.R;

/**
 * 全网点评
 */
public class CmsDianpingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks this binding as released.
   */
  private CmsDianpingActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; five of them, such as
   * tv_write_dianping, have no activity field and are reachable only through these fields.
   */
  private View tvZhugeuserView;
  private View tvAllnetView;
  private View tvWriteDianpingView;
  private View tvZhidianView;
  private View ivCloseView;
  private View ivMsgView;
  private View ivShareView;

  @UiThread
  public CmsDianpingActivity_ViewBinding(CmsDianpingActivity target) {
    // Uses the decor view, so the views are searched in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CmsDianpingActivity_ViewBinding(final CmsDianpingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change shows up at bind time.
    target.rlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);

    target.rvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rvDynamic'", RecyclerView.class);
    target.llTabLayout = Utils.findRequiredViewAsType(source, R.id.llTabLayout, "field 'llTabLayout'", LinearLayout.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", ScaleRatingBar.class);
    target.rvRating = Utils.findRequiredViewAsType(source, R.id.rv_rating, "field 'rvRating'", RecyclerView.class);
    target.refreshComplexDynamic = Utils.findRequiredViewAsType(source, R.id.refresh_complex_dynamic, "field 'refreshComplexDynamic'", SmartRefreshLayout.class);
    View view;
    // The tab is both a field and a click source, so it is looked up once, cast for the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_zhugeuser, "field 'tvZhugeuser' and method 'onViewClicked'");
    target.tvZhugeuser = Utils.castView(view, R.id.tv_zhugeuser, "field 'tvZhugeuser'", TextView.class);
    tvZhugeuserView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allnet, "field 'tvAllnet' and method 'onViewClicked'");
    target.tvAllnet = Utils.castView(view, R.id.tv_allnet, "field 'tvAllnet'", TextView.class);
    tvAllnetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.ivRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_redpoint, "field 'ivRedpoint'", ImageView.class);
    target.viewBlueline = Utils.findRequiredView(source, R.id.view_blueline, "field 'viewBlueline'");
    // Click-only view: no activity field is set, only the listener.
    view = Utils.findRequiredView(source, R.id.tv_write_dianping, "method 'onViewClicked'");
    tvWriteDianpingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhidian, "method 'onViewClicked'");
    tvZhidianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CmsDianpingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views after unbinding.
    target.rlTip = null;
    target.rvDynamic = null;
    target.llTabLayout = null;
    target.tvRating = null;
    target.simpleRatingBar = null;
    target.rvRating = null;
    target.refreshComplexDynamic = null;
    target.tvZhugeuser = null;
    target.tvAllnet = null;
    target.appBar = null;
    target.ivRedpoint = null;
    target.viewBlueline = null;

    // Each listener refers to the activity, so removing them lets the views no longer reach it.
    tvZhugeuserView.setOnClickListener(null);
    tvZhugeuserView = null;
    tvAllnetView.setOnClickListener(null);
    tvAllnetView = null;
    tvWriteDianpingView.setOnClickListener(null);
    tvWriteDianpingView = null;
    tvZhidianView.setOnClickListener(null);
    tvZhidianView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
