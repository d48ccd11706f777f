/*
 * Binds the house-type fragment's four layout views to its fields by id and clears them again on
 * unbind. Each lookup requires the view to exist in the given source and casts it to the field's
 * type. unbind drops the fragment reference before nulling the fields, so a second call fails fast
 * instead of running twice.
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

public class NHHouseTypeAnalysisFragment_ViewBinding implements Unbinder {
  private NHHouseTypeAnalysisFragment target;

  public NHHouseTypeAnalysisFragment_ViewBinding(NHHouseTypeAnalysisFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.imageview_loading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageview_loading'", ImageViewLoading.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh_zhuge_say = Utils.findRequiredViewAsType(source, R.id.refresh_zhuge_say, "field 'refresh_zhuge_say'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NHHouseTypeAnalysisFragment target = this.target;
    // A second unbind reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview_loading = null;
    target.recycleView = null;
    target.refresh_zhuge_say = null;
    target.emptyLayout = null;
  }
}
