/*
 * Assigns the fragment's annotated view fields from views looked up by id in the inflated layout,
 * and clears them again on unbind. Utils.findRequiredViewAsType fails the constructor if a view is
 * missing or has the wrong type. unbind works once: it nulls target, so a second call throws
 * IllegalStateException.
 */
package com.valmeza.home.fragment.informations;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.InformationDataView;
import com.valmeza.R;

public class InformationItemFragment_ViewBinding implements Unbinder {
  private InformationItemFragment target;

  @UiThread
  public InformationItemFragment_ViewBinding(InformationItemFragment target, View source) {
    this.target = target;

    // The field description string names the field in the error raised when its lookup fails.
    target.informationLayout = Utils.findRequiredViewAsType(source, R.id.information_layout, "field 'informationLayout'", InformationDataView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.information_recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.information_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.information_empty_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.imageViewLoading = Utils.findRequiredViewAsType(source, R.id.information_imageview_loading, "field 'imageViewLoading'", ImageViewLoading.class);
    target.recommendView = Utils.findRequiredViewAsType(source, R.id.information_recycle_Recommend, "field 'recommendView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail fast instead of clearing
    // again.
    this.target = null;

    target.informationLayout = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.relativeLayout = null;
    target.imageViewLoading = null;
    target.recommendView = null;
  }
}
