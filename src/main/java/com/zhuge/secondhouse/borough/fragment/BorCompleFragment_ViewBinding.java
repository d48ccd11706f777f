/*
 * Wires BorCompleFragment's four view fields to views in a given layout and clears them again. The
 * constructor finds each view by id, casting it where the field type needs that, and fails with
 * the field's name in the message if a view is missing. unbind nulls the same fields; it may run
 * only once, because a second call throws IllegalStateException.
 */
package com.zhuge.secondhouse.borough.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.secondhouse.R;

public class BorCompleFragment_ViewBinding implements Unbinder {
  private BorCompleFragment target;

  public BorCompleFragment_ViewBinding(BorCompleFragment target, View source) {
    this.target = target;

    target.empty_layout = Utils.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    target.rv_houselist = Utils.findRequiredViewAsType(source, R.id.rv_houselist, "field 'rv_houselist'", RecyclerView.class);
    target.imageview_loading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageview_loading'", ImageViewLoading.class);
    target.refresh_bor_comple = Utils.findRequiredViewAsType(source, R.id.refresh_bor_comple, "field 'refresh_bor_comple'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BorCompleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_layout = null;
    target.rv_houselist = null;
    target.imageview_loading = null;
    target.refresh_bor_comple = null;
  }
}
