/*
 * Binds the fragment's four view fields to views looked up by id in the inflated layout and sets
 * them back to null on unbind. Each lookup casts the found view to the field's type; the quoted
 * field name is passed along to describe a view that cannot be found. The target is cleared first,
 * so unbind works only once.
 */
package com.galtavo.newhouse.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.galtavo.newhouse.R;

public class CmsNHHouseTypeAnalysisFragment_ViewBinding implements Unbinder {
  private CmsNHHouseTypeAnalysisFragment target;

  /**
   * source is the view inflated in onCreateView; all four ids must be present in it.
   */
  public CmsNHHouseTypeAnalysisFragment_ViewBinding(CmsNHHouseTypeAnalysisFragment target,
      View source) {
    this.target = target;

    target.imageview_loading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageview_loading'", ImageViewLoading.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh_zhuge_say = Utils.findRequiredViewAsType(source, R.id.refresh_zhuge_say, "field 'refresh_zhuge_say'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CmsNHHouseTypeAnalysisFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding keeps no
    // reference to the fragment.
    this.target = null;

    target.imageview_loading = null;
    target.recycleView = null;
    target.refresh_zhuge_say = null;
    target.emptyLayout = null;
  }
}
