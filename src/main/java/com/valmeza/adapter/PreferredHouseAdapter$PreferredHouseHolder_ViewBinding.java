/*
 * Wires each view field of a preferred-house row holder to its view in the row layout, and clears
 * those fields again on unbind. The constructor looks every view up by id in the given source
 * view, and the string passed with each lookup names the field in any error. unbind nulls the same
 * eight fields and may run only once for each binding.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class PreferredHouseAdapter$PreferredHouseHolder_ViewBinding implements Unbinder {
  private PreferredHouseAdapter.PreferredHouseHolder target;

  @UiThread
  public PreferredHouseAdapter$PreferredHouseHolder_ViewBinding(
      PreferredHouseAdapter.PreferredHouseHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to be present in the source view and, where a class is given, to
    // be of that type. The holder is unusable until all eight fields are filled.
    target.tv_dis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tv_dis'", TextView.class);
    target.recycler_item = Utils.findRequiredViewAsType(source, R.id.recycler_item, "field 'recycler_item'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAgengcy = Utils.findRequiredViewAsType(source, R.id.tv_agengcy, "field 'tvAgengcy'", TextView.class);
    target.tv_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tv_price_desc'", TextView.class);
    target.fullNetRoot = Utils.findRequiredView(source, R.id.full_net_root, "field 'fullNetRoot'");
    target.hourse_item_status_img = Utils.findRequiredViewAsType(source, R.id.hourse_item_status_img, "field 'hourse_item_status_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreferredHouseAdapter.PreferredHouseHolder target = this.target;
    // The first call to unbind clears target, so a second call reaches this check and throws
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dis = null;
    target.recycler_item = null;
    target.tvTitle = null;
    target.tvArea = null;
    target.tvAgengcy = null;
    target.tv_price_desc = null;
    target.fullNetRoot = null;
    target.hourse_item_status_img = null;
  }
}
