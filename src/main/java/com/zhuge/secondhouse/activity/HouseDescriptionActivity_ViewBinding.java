/*
 * Finds the three views of HouseDescriptionActivity by id, stores them in its fields and clears
 * those fields again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches any given root.
 */
package com.zhuge.secondhouse.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.secondhouse.R;

public class HouseDescriptionActivity_ViewBinding implements Unbinder {
  private HouseDescriptionActivity target;

  public HouseDescriptionActivity_ViewBinding(HouseDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseDescriptionActivity_ViewBinding(HouseDescriptionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.recyclerHouseDescription = Utils.findRequiredViewAsType(source, R.id.recycler_house_description, "field 'recyclerHouseDescription'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imageViewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageViewLoading'", ImageViewLoading.class);
  }

  @Override
  public void unbind() {
    HouseDescriptionActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHouseDescription = null;
    target.refreshLayout = null;
    target.imageViewLoading = null;
  }
}
