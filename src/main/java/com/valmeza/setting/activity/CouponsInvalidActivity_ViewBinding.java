/*
 * Binds CouponsInvalidActivity's four annotated view fields by ID, and clears them on unbind. When
 * only the activity is given, it searches the window decor view. The ButterKnife required-view
 * helpers throw if an ID is absent or the view is not of the stated type.
 */
package com.valmeza.setting.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.valmeza.R;

public class CouponsInvalidActivity_ViewBinding implements Unbinder {
  private CouponsInvalidActivity target;

  public CouponsInvalidActivity_ViewBinding(CouponsInvalidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponsInvalidActivity_ViewBinding(CouponsInvalidActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'loadingView'", ImageViewLoading.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyView'");
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponsInvalidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the exception above.
    this.target = null;

    // After this, the activity's bound view fields are null.
    target.recycleView = null;
    target.loadingView = null;
    target.emptyView = null;
    target.mSmartRefreshLayout = null;
  }
}
