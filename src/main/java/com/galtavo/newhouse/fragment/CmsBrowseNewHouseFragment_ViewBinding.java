/*
 * Connects CmsBrowseNewHouseFragment to its layout. The constructor looks up each required view by
 * id, casts it and stores it in the fragment's field, and forwards taps on tv_see_to through a
 * debouncing listener to the fragment's onClick. unbind clears those fields and the listener, and
 * may run only once.
 */
package com.galtavo.newhouse.fragment;

import android.view.View;
import android.widget.LinearLayout;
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

public class CmsBrowseNewHouseFragment_ViewBinding implements Unbinder {
  private CmsBrowseNewHouseFragment target;

  /**
   * Keeps the tv_see_to view so unbind can remove its click listener.
   */
  private View view7f0b0355;

  @UiThread
  public CmsBrowseNewHouseFragment_ViewBinding(final CmsBrowseNewHouseFragment target,
      View source) {
    this.target = target;

    View view;
    target.refresh_browse_house = Utils.findRequiredViewAsType(source, R.id.refresh_browse_house, "field 'refresh_browse_house'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // One lookup serves both the field and the click method, so the error message names both.
    view = Utils.findRequiredView(source, R.id.tv_see_to, "field 'tv_see_to' and method 'onClick'");
    target.tv_see_to = Utils.castView(view, R.id.tv_see_to, "field 'tv_see_to'", TextView.class);
    view7f0b0355 = view;
    // DebouncingOnClickListener filters out rapid repeated taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_Empty_layout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_Empty_layout'", LinearLayout.class);
    target.imageviewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageviewLoading'", ImageViewLoading.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmsBrowseNewHouseFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_browse_house = null;
    target.recycleview = null;
    target.tv_see_to = null;
    target.ll_Empty_layout = null;
    target.imageviewLoading = null;

    // Removing the listener drops its reference to the fragment.
    view7f0b0355.setOnClickListener(null);
    view7f0b0355 = null;
  }
}
