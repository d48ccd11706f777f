/*
 * Binds VideoCollectionFragment's five view fields to views found by id in the inflated layout,
 * and nulls them again on unbind.
 */
package com.valmeza.setting.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.valmeza.R;

public class VideoCollectionFragment_ViewBinding implements Unbinder {
  private VideoCollectionFragment target;

  public VideoCollectionFragment_ViewBinding(VideoCollectionFragment target, View source) {
    this.target = target;

    // The refresh layout is looked up under refresh_nh_collection here, and findRequiredViewAsType
    // throws if that id is missing or has another type.
    target.refresh_nh_collection = Utils.findRequiredViewAsType(source, R.id.refresh_nh_collection, "field 'refresh_nh_collection'", SmartRefreshLayout.class);
    target.imageview_loading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageview_loading'", ImageViewLoading.class);
    target.tv_see_to = Utils.findRequiredViewAsType(source, R.id.tv_see_to, "field 'tv_see_to'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'rv'", RecyclerView.class);
    // ll_empty needs no cast, so any view type under that id binds.
    target.ll_empty = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
  }

  @Override
  public void unbind() {
    VideoCollectionFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_nh_collection = null;
    target.imageview_loading = null;
    target.tv_see_to = null;
    target.rv = null;
    target.ll_empty = null;
  }
}
