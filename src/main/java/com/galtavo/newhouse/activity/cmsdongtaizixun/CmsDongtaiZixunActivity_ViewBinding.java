/*
 * Connects CmsDongtaiZixunActivity to its layout. The constructor looks up each required view
 * under a root view and stores the typed ones in the activity's fields. Clickable views get a
 * DebouncingOnClickListener that forwards every tap to the activity's single onViewClicked(View).
 * Those clickable views are also kept in this object's own fields so unbind can later detach their
 * listeners. unbind must run at most once; afterwards neither the activity fields nor the kept
 * views are referenced.
 */
package com.galtavo.newhouse.activity.cmsdongtaizixun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class CmsDongtaiZixunActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private CmsDongtaiZixunActivity target;

  /**
   * Kept only so unbind can remove this view's listener; each of the other View fields below
   * serves the same purpose for its own id.
   */
  private View tvDongtaiView;

  private View tvZixunView;

  private View llZixunView;

  private View ivMsgView;

  private View ivShareView;

  private View ivCloseView;

  private View tvDingyueView;

  private View llStoreView;

  private View llZhidianView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public CmsDongtaiZixunActivity_ViewBinding(CmsDongtaiZixunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup goes through findRequiredView, which throws an exception naming the field or
   * method when the id is absent under source, so the layout must contain all of these ids.
   */
  public CmsDongtaiZixunActivity_ViewBinding(final CmsDongtaiZixunActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_dongtai, "field 'tvDongtai' and method 'onViewClicked'");
    target.tvDongtai = Utils.castView(view, R.id.tv_dongtai, "field 'tvDongtai'", TextView.class);
    tvDongtaiView = view;
    // All handlers share onViewClicked, which tells the taps apart by the View passed in; the
    // debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zixun, "field 'tvZixun' and method 'onViewClicked'");
    target.tvZixun = Utils.castView(view, R.id.tv_zixun, "field 'tvZixun'", TextView.class);
    tvZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.ivRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_redpoint, "field 'ivRedpoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zixun, "field 'llZixun' and method 'onViewClicked'");
    target.llZixun = Utils.castView(view, R.id.ll_zixun, "field 'llZixun'", LinearLayout.class);
    llZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are only click targets, so no activity field is assigned, just the
    // listener.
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
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dingyue, "method 'onViewClicked'");
    tvDingyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store, "method 'onViewClicked'");
    llStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhidian, "method 'onViewClicked'");
    llZhidianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local first lets this.target be cleared before the fields are nulled, so a
    // second call reaches the exception instead of running again.
    CmsDongtaiZixunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDongtai = null;
    target.tvZixun = null;
    target.rlTip = null;
    target.ivStore = null;
    target.tvStore = null;
    target.llTab = null;
    target.ivRedpoint = null;
    target.llZixun = null;

    // Removing the listeners drops the anonymous handlers that capture the activity, so views that
    // outlive the activity no longer point to it.
    tvDongtaiView.setOnClickListener(null);
    tvDongtaiView = null;
    tvZixunView.setOnClickListener(null);
    tvZixunView = null;
    llZixunView.setOnClickListener(null);
    llZixunView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvDingyueView.setOnClickListener(null);
    tvDingyueView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
    llZhidianView.setOnClickListener(null);
    llZhidianView = null;
  }
}
