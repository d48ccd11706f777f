/*
 * Connects the activity's fields and click handlers to views in the inflated layout, and releases
 * them again in unbind. Every one of the five clickable views forwards to onViewClicked through a
 * DebouncingOnClickListener, and each is kept in a field so unbind can remove its listener.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtavo.newhouse.R;

public class CmsComplexAlbumActivity_ViewBinding implements Unbinder {
  private CmsComplexAlbumActivity target;

  private View viewLlZixun;

  private View viewLlStore;

  private View viewLlZhidian;

  private View viewIvShare;

  private View viewIvMsg;

  @UiThread
  public CmsComplexAlbumActivity_ViewBinding(CmsComplexAlbumActivity target) {
    // Uses the window's decor view as the root in which to search for every view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CmsComplexAlbumActivity_ViewBinding(final CmsComplexAlbumActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout, so a layout change fails at
    // bind time rather than later.
    target.tbAlbulm = Utils.findRequiredViewAsType(source, R.id.tb_albulm, "field 'tbAlbulm'", TabLayout.class);
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.ivRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_redpoint, "field 'ivRedpoint'", ImageView.class);
    // ll_zixun is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_zixun, "field 'llZixun' and method 'onViewClicked'");
    target.llZixun = Utils.castView(view, R.id.ll_zixun, "field 'llZixun'", LinearLayout.class);
    viewLlZixun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store, "method 'onViewClicked'");
    viewLlStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhidian, "method 'onViewClicked'");
    viewLlZhidian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    viewIvMsg = view;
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
    CmsComplexAlbumActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAlbulm = null;
    target.rvPics = null;
    target.ivStore = null;
    target.tvStore = null;
    target.ivRedpoint = null;
    target.llZixun = null;

    // Removing the listeners stops the views from holding on to the activity through their click
    // handlers.
    viewLlZixun.setOnClickListener(null);
    viewLlZixun = null;
    viewLlStore.setOnClickListener(null);
    viewLlStore = null;
    viewLlZhidian.setOnClickListener(null);
    viewLlZhidian = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvMsg.setOnClickListener(null);
    viewIvMsg = null;
  }
}
