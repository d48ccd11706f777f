/*
 * Connects the activity's bound fields and its single click handler to views in its layout, and
 * undoes all of that in unbind. The constructor looks up each required view and assigns it to the
 * activity. Five views route clicks to onViewClicked, and their references are kept only so unbind
 * can detach the listeners. ll_zixun is both a bound field and a click source.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.MyRecyclerView;
import com.galtavo.newhouse.R;

public class CmsNHPriceParActivity_ViewBinding implements Unbinder {
  private CmsNHPriceParActivity target;

  private View llZixunView;

  private View llStoreView;

  private View llZhidianView;

  private View ivShareView;

  private View ivMsgView;

  /**
   * Uses the window's decor view as the root for lookups, so it needs the activity's content view
   * to be set already.
   */
  public CmsNHPriceParActivity_ViewBinding(CmsNHPriceParActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CmsNHPriceParActivity_ViewBinding(final CmsNHPriceParActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so the activity's fields are non-null after binding.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MyRecyclerView.class);
    target.tv_question1 = Utils.findRequiredViewAsType(source, R.id.tv_question1, "field 'tv_question1'", TextView.class);
    target.tv_question2 = Utils.findRequiredViewAsType(source, R.id.tv_question2, "field 'tv_question2'", TextView.class);
    target.empty_layout = Utils.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    target.imageview_loading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageview_loading'", ImageViewLoading.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.ivRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_redpoint, "field 'ivRedpoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zixun, "field 'llZixun' and method 'onViewClicked'");
    target.llZixun = Utils.castView(view, R.id.ll_zixun, "field 'llZixun'", LinearLayout.class);
    llZixunView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onViewClicked,
    // which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_store, ll_zhidian, iv_share and iv_msg are bound only for clicks; their views are kept
    // just so unbind can clear the listeners.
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
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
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
  }

  @Override
  public void unbind() {
    CmsNHPriceParActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv_question1 = null;
    target.tv_question2 = null;
    target.empty_layout = null;
    target.imageview_loading = null;
    target.ivStore = null;
    target.tvStore = null;
    target.ivRedpoint = null;
    target.llZixun = null;

    // Clearing the listeners stops these views from keeping a reference to the activity through
    // the anonymous click handlers.
    llZixunView.setOnClickListener(null);
    llZixunView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
    llZhidianView.setOnClickListener(null);
    llZhidianView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
  }
}
