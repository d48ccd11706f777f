/*
 * Connects CmsNHCollectionFragment's view fields to views in its inflated layout and sends
 * tv_see_to clicks to the fragment's onClick. unbind reverses both steps.
 */
package com.galtavo.newhouse.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.galtavo.newhouse.R;

public class CmsNHCollectionFragment_ViewBinding implements Unbinder {
  private CmsNHCollectionFragment target;

  private View tvSeeToView;

  @UiThread
  public CmsNHCollectionFragment_ViewBinding(CmsNHCollectionFragment target, View source) {
    this.target = target;

    target.refresh_nh_collection = Utils.findRequiredViewAsType(source, R.id.refresh_nh_collection, "field 'refresh_nh_collection'", SmartRefreshLayout.class);
    target.imageview_loading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageview_loading'", ImageViewLoading.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_see_to, "field 'tv_see_to' and method 'onClick'");
    target.tv_see_to = Utils.castView(view, R.id.tv_see_to, "field 'tv_see_to'", TextView.class);
    tvSeeToView = view;
    // The debouncing listener filters out rapid repeated taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'rv'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CmsNHCollectionFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_nh_collection = null;
    target.imageview_loading = null;
    target.tv_see_to = null;
    target.rv = null;
    target.ll_empty = null;

    // Removes the click listener so the view no longer calls into the fragment.
    tvSeeToView.setOnClickListener(null);
    tvSeeToView = null;
  }
}
