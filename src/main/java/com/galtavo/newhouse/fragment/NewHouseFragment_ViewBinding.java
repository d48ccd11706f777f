/*
 * Binds seven views of the house-list fragment to its fields by id: the refresh layout, the list,
 * the root, the loading image, the back-to-top and sort images, and the empty layout. unbind nulls
 * its own reference first, so a second call throws, and then nulls every field.
 */
package com.galtavo.newhouse.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.galtavo.newhouse.R;

public class NewHouseFragment_ViewBinding implements Unbinder {
  private NewHouseFragment target;

  public NewHouseFragment_ViewBinding(NewHouseFragment target, View source) {
    this.target = target;

    target.refresh_house_list = Utils.findRequiredViewAsType(source, R.id.refresh_house_list, "field 'refresh_house_list'", SmartRefreshLayout.class);
    target.rv_houselist = Utils.findRequiredViewAsType(source, R.id.rv_houselist, "field 'rv_houselist'", RecyclerView.class);
    // root uses findRequiredView with no cast, so it is bound as a plain View; it still throws if
    // the id is missing.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.imageview_loading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageview_loading'", ImageViewLoading.class);
    target.iv_back_top = Utils.findRequiredViewAsType(source, R.id.iv_back_top, "field 'iv_back_top'", ImageView.class);
    target.sort_img = Utils.findRequiredViewAsType(source, R.id.sort_img, "field 'sort_img'", ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewHouseFragment target = this.target;
    // A second unbind reaches here with target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_house_list = null;
    target.rv_houselist = null;
    target.root = null;
    target.imageview_loading = null;
    target.iv_back_top = null;
    target.sort_img = null;
    target.emptyLayout = null;
  }
}
