/*
 * Binds the single-image house row, the largest holder in the list. Nineteen views are found by id
 * in the source view and stored on the holder, and fillData then sets their text, colors, images
 * and visibility for each bound house. The clickable root receives both a click and a long-click
 * listener from the adapter. unbind walks the same nineteen fields, setting each to null, and
 * throws if the target was already cleared.
 */
package com.zhuge.renthouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.zhuge.renthouse.R;

public class HouseListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HouseListRecyclerViewAdapter.ViewHolder target;

  public HouseListRecyclerViewAdapter$ViewHolder_ViewBinding(HouseListRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or its view has another type, and the message names
    // the field. The layout must therefore provide every id listed here.
    target.tv_dis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tv_dis'", TextView.class);
    target.tv_history_price = Utils.findRequiredViewAsType(source, R.id.tv_history_price, "field 'tv_history_price'", TextView.class);
    // The root is a plain View, used by the adapter only for the click tag and the listeners.
    target.single_root = Utils.findRequiredView(source, R.id.single_root, "field 'single_root'");
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.hourseTitle = Utils.findRequiredViewAsType(source, R.id.hourse_item_title, "field 'hourseTitle'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvRoomHall = Utils.findRequiredViewAsType(source, R.id.tv_room_hall, "field 'tvRoomHall'", TextView.class);
    target.tvBorough = Utils.findRequiredViewAsType(source, R.id.tv_borough, "field 'tvBorough'", TextView.class);
    target.hourse_item_agency_des = Utils.findRequiredViewAsType(source, R.id.hourse_item_agency_des, "field 'hourse_item_agency_des'", TextView.class);
    target.hoursePrice = Utils.findRequiredViewAsType(source, R.id.hourse_item_price, "field 'hoursePrice'", TextView.class);
    target.hourseImg = Utils.findRequiredViewAsType(source, R.id.hourse_item_img, "field 'hourseImg'", ImageView.class);
    target.hourseStatusImg = Utils.findRequiredViewAsType(source, R.id.hourse_item_status_img, "field 'hourseStatusImg'", ImageView.class);
    target.iv_icon_certified = Utils.findRequiredViewAsType(source, R.id.iv_icon_certified, "field 'iv_icon_certified'", ImageView.class);
    target.hourseItemIsFanzhu = Utils.findRequiredViewAsType(source, R.id.hourse_item_is_fangzhu, "field 'hourseItemIsFanzhu'", TextView.class);
    target.tv_house_change_desc = Utils.findRequiredViewAsType(source, R.id.tv_house_change_desc, "field 'tv_house_change_desc'", TextView.class);
    target.tv_avg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'tv_avg'", TextView.class);
    // agengcy_layout is a TextView; the adapter writes the joined agency names into it.
    target.agengcy_layout = Utils.findRequiredViewAsType(source, R.id.agengcy_layout, "field 'agengcy_layout'", TextView.class);
    target.tv_feature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'tv_feature'", TextView.class);
    // The tag flow layout receives up to four feature tags through a TagAdapter that the adapter
    // sets during binding.
    target.tf_layout = Utils.findRequiredViewAsType(source, R.id.tf_layout, "field 'tf_layout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    HouseListRecyclerViewAdapter.ViewHolder target = this.target;
    // unbind may run only once; after the first call target is null and this line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dis = null;
    target.tv_history_price = null;
    target.single_root = null;
    target.iv_video = null;
    target.hourseTitle = null;
    target.tvArea = null;
    target.tvRoomHall = null;
    target.tvBorough = null;
    target.hourse_item_agency_des = null;
    target.hoursePrice = null;
    target.hourseImg = null;
    target.hourseStatusImg = null;
    target.iv_icon_certified = null;
    target.hourseItemIsFanzhu = null;
    target.tv_house_change_desc = null;
    target.tv_avg = null;
    target.agengcy_layout = null;
    target.tv_feature = null;
    target.tf_layout = null;
  }
}
