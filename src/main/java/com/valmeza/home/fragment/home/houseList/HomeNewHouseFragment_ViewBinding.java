/*
 * Binds the fragment's annotated view fields to views looked up by id in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.valmeza.home.fragment.home.houseList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.valmeza.R;

public class HomeNewHouseFragment_ViewBinding implements Unbinder {
  private HomeNewHouseFragment target;

  public HomeNewHouseFragment_ViewBinding(HomeNewHouseFragment target, View source) {
    this.target = target;

    // Each lookup is for a required view checked against the field's type; the quoted text names
    // the field in the error if the layout lacks it.
    target.refreshHouseList = Utils.findRequiredViewAsType(source, R.id.refresh_house_list, "field 'refreshHouseList'", SmartRefreshLayout.class);
    target.llFloating = Utils.findRequiredViewAsType(source, R.id.llFloating, "field 'llFloating'", LinearLayout.class);
    target.rvHouselist = Utils.findRequiredViewAsType(source, R.id.rv_houselist, "field 'rvHouselist'", RecyclerView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.imageviewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageviewLoading'", ImageViewLoading.class);
    target.ivBackTop = Utils.findRequiredViewAsType(source, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    target.maskView = Utils.findRequiredView(source, R.id.maskView, "field 'maskView'");
    target.sortImg = Utils.findRequiredViewAsType(source, R.id.sort_img, "field 'sortImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeNewHouseFragment target = this.target;
    // Unbinding works only once; a second call throws because the target reference has already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first lets the binder itself release the fragment before its fields are
    // cleared.
    this.target = null;

    target.refreshHouseList = null;
    target.llFloating = null;
    target.rvHouselist = null;
    target.root = null;
    target.imageviewLoading = null;
    target.ivBackTop = null;
    target.maskView = null;
    target.sortImg = null;
  }
}
