/*
 * Binds CouponsActivity's annotated view fields to views found by ID, and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view. Each lookup uses
 * ButterKnife's required-view helpers, which throw if an ID is missing or the view has the wrong
 * type.
 */
package com.valmeza.setting.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.valmeza.R;

public class CouponsActivity_ViewBinding implements Unbinder {
  private CouponsActivity target;

  public CouponsActivity_ViewBinding(CouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponsActivity_ViewBinding(CouponsActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'loadingView'", ImageViewLoading.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyView'");
    target.invalid_coupons_empty = Utils.findRequiredView(source, R.id.invalid_coupons_empty, "field 'invalid_coupons_empty'");
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw the exception above instead of
    // running again.
    this.target = null;

    // After this, the activity's bound view fields are null, so any later use of them would throw.
    target.recycleView = null;
    target.loadingView = null;
    target.emptyView = null;
    target.invalid_coupons_empty = null;
    target.mSmartRefreshLayout = null;
  }
}
