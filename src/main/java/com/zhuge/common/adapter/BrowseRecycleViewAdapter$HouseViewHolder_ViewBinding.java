/*
 * Connects a HouseViewHolder to the views of an inflated house row and later detaches them. The
 * constructor keeps the holder in target and sets each of its view fields from the source view by
 * resource id. It uses ButterKnife's required lookups, which throw when an id is absent or the
 * view has another type. unbind nulls target first and then nulls the same fields, so the holder
 * stops referencing the row. A second call finds target already null and throws.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class BrowseRecycleViewAdapter$HouseViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set in the constructor and nulled by unbind, and that null is
   * how a repeated unbind is detected.
   */
  private BrowseRecycleViewAdapter.HouseViewHolder target;

  /**
   * ButterKnife.bind, called in the holder's constructor, finds this class by name (the holder's
   * class name plus _ViewBinding) and calls it with the holder and the row view.
   */
  public BrowseRecycleViewAdapter$HouseViewHolder_ViewBinding(
      BrowseRecycleViewAdapter.HouseViewHolder target, View source) {
    this.target = target;

    target.tv_dis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tv_dis'", TextView.class);
    target.tv_history_price = Utils.findRequiredViewAsType(source, R.id.tv_history_price, "field 'tv_history_price'", TextView.class);
    // single_root is the only lookup without a type check, because the holder declares it as a
    // plain View.
    target.single_root = Utils.findRequiredView(source, R.id.single_root, "field 'single_root'");
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.hourseTitle = Utils.findRequiredViewAsType(source, R.id.hourse_item_title, "field 'hourseTitle'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvRoomHall = Utils.findRequiredViewAsType(source, R.id.tv_room_hall, "field 'tvRoomHall'", TextView.class);
    target.tvBorough = Utils.findRequiredViewAsType(source, R.id.tv_borough, "field 'tvBorough'", TextView.class);
    target.hourse_item_agency_des = Utils.findRequiredViewAsType(source, R.id.hourse_item_agency_des, "field 'hourse_item_agency_des'", TextView.class);
    target.hoursePrice = Utils.findRequiredViewAsType(source, R.id.hourse_item_price, "field 'hoursePrice'", TextView.class);
    target.hourseTrade = Utils.findRequiredViewAsType(source, R.id.hourse_item_trade, "field 'hourseTrade'", TextView.class);
    target.hourseTradeLayout = Utils.findRequiredViewAsType(source, R.id.hourse_item_trade_layout, "field 'hourseTradeLayout'", LinearLayout.class);
    target.hourseImg = Utils.findRequiredViewAsType(source, R.id.hourse_item_img, "field 'hourseImg'", ImageView.class);
    target.hourseStatusImg = Utils.findRequiredViewAsType(source, R.id.hourse_item_status_img, "field 'hourseStatusImg'", ImageView.class);
    target.iv_icon_certified = Utils.findRequiredViewAsType(source, R.id.iv_icon_certified, "field 'iv_icon_certified'", ImageView.class);
    target.hourseMinPrice = Utils.findRequiredViewAsType(source, R.id.hourse_item_min_price, "field 'hourseMinPrice'", TextView.class);
    target.hourseItemIsFanzhu = Utils.findRequiredViewAsType(source, R.id.hourse_item_is_fangzhu, "field 'hourseItemIsFanzhu'", TextView.class);
    target.featureLinearLayout = Utils.findRequiredViewAsType(source, R.id.hourse_item_features_layout, "field 'featureLinearLayout'", LinearLayout.class);
    target.ll_room_hall = Utils.findRequiredViewAsType(source, R.id.ll_room_hall, "field 'll_room_hall'", LinearLayout.class);
    target.tv_avg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'tv_avg'", TextView.class);
    target.agengcy_layout = Utils.findRequiredViewAsType(source, R.id.agengcy_layout, "field 'agengcy_layout'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local so the shared reference can be nulled before the fields are
    // cleared. A holder that is already unbound reaches the check below with null.
    BrowseRecycleViewAdapter.HouseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so no view of this row stays reachable through the
    // holder.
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
    target.hourseTrade = null;
    target.hourseTradeLayout = null;
    target.hourseImg = null;
    target.hourseStatusImg = null;
    target.iv_icon_certified = null;
    target.hourseMinPrice = null;
    target.hourseItemIsFanzhu = null;
    target.featureLinearLayout = null;
    target.ll_room_hall = null;
    target.tv_avg = null;
    target.agengcy_layout = null;
  }
}
