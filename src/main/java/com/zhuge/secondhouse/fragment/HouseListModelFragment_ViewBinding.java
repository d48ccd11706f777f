/*
 * Binds the list, refresh, loading, floating, sort and empty views of HouseListModelFragment by
 * resource id and nulls every one of them in unbind. Seven fields are required and fail binding
 * when the id is missing. Three image fields are optional and stay null when their id is absent
 * from the layout, so code using them must check for null.
 */
package com.zhuge.secondhouse.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.secondhouse.R;

public class HouseListModelFragment_ViewBinding implements Unbinder {
  private HouseListModelFragment target;

  public HouseListModelFragment_ViewBinding(HouseListModelFragment target, View source) {
    this.target = target;

    target.llFloating = Utils.findRequiredViewAsType(source, R.id.llFloating, "field 'llFloating'", LinearLayout.class);
    // The refresh layout field is bound from the id refresh_house_list and not from a name
    // matching the field.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_house_list, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvHouselist = Utils.findRequiredViewAsType(source, R.id.rv_houselist, "field 'rvHouselist'", RecyclerView.class);
    // root is bound as a plain View with no type check, so any view with this id is accepted.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.mImageViewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'mImageViewLoading'", ImageViewLoading.class);
    // Optional lookup: this field and the next two are null when the layout has no such id.
    target.mIvBackTop = Utils.findOptionalViewAsType(source, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
    target.mIvBrowseHistory = Utils.findOptionalViewAsType(source, R.id.iv_browse_history, "field 'mIvBrowseHistory'", ImageView.class);
    target.mSortImg = Utils.findOptionalViewAsType(source, R.id.sort_img, "field 'mSortImg'", ImageView.class);
    // sortBottomLayout comes from the id botton_view and is required, so that id must be present
    // in every layout this fragment inflates.
    target.sortBottomLayout = Utils.findRequiredView(source, R.id.botton_view, "field 'sortBottomLayout'");
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HouseListModelFragment target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFloating = null;
    target.mSmartRefreshLayout = null;
    target.rvHouselist = null;
    target.root = null;
    target.mImageViewLoading = null;
    target.mIvBackTop = null;
    target.mIvBrowseHistory = null;
    target.mSortImg = null;
    target.sortBottomLayout = null;
    target.emptyLayout = null;
  }
}
