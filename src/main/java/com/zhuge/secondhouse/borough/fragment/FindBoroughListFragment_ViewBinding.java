/*
 * Connects FindBoroughListFragment's eight view fields to views found by id in the given root
 * view, and later clears them. Each lookup is a required one: a missing id, or a view of the wrong
 * type for a typed field, fails at once with the field's name in the message. unbind nulls the
 * same fields and forgets the target first, so calling it a second time throws
 * IllegalStateException.
 */
package com.zhuge.secondhouse.borough.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.secondhouse.R;

public class FindBoroughListFragment_ViewBinding implements Unbinder {
  private FindBoroughListFragment target;

  public FindBoroughListFragment_ViewBinding(FindBoroughListFragment target, View source) {
    this.target = target;

    target.rvHouseList = Utils.findRequiredViewAsType(source, R.id.rv_houselist, "field 'rvHouseList'", RecyclerView.class);
    // root is kept as a plain View, so any view type with the id root is accepted.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.ivBackTop = Utils.findRequiredViewAsType(source, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    target.imageViewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageViewLoading'", ImageViewLoading.class);
    target.sortImg = Utils.findRequiredViewAsType(source, R.id.sort_img, "field 'sortImg'", ImageView.class);
    // sortBottomLayout is bound to the view with id botton_view, so that id must stay in the
    // layout under this exact spelling.
    target.sortBottomLayout = Utils.findRequiredView(source, R.id.botton_view, "field 'sortBottomLayout'");
    target.refreshHouseList = Utils.findRequiredViewAsType(source, R.id.refresh_house_list, "field 'refreshHouseList'", SmartRefreshLayout.class);
    // llEmpty must be a LinearLayout in the layout, or the typed lookup fails.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindBoroughListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHouseList = null;
    target.root = null;
    target.ivBackTop = null;
    target.imageViewLoading = null;
    target.sortImg = null;
    target.sortBottomLayout = null;
    target.refreshHouseList = null;
    target.llEmpty = null;
  }
}
