/*
 * Fills the single-image listing holder with its twenty views. Each id is required and cast to the
 * field's declared type, except three plain View fields that are stored as found. unbind nulls the
 * same twenty fields. tv_area, tv_room_hall, tv_borough and ll_room_hall use the same ids as the
 * multi-image binder, which lets bindRoomInfo serve both row kinds.
 */
package com.valmeza.renthouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RentListAdapter$ViewHolder$$ViewBinder<T extends RentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any of these ids missing from item_rent_house_layout_single stops bind with the field's
    // description, so layout edits must keep every id listed here.
    view = finder.findRequiredView(source, R.id.tv_dis, "field 'tv_dis'");
    target.tv_dis = finder.castView(view, R.id.tv_dis, "field 'tv_dis'");
    view = finder.findRequiredView(source, R.id.tv_history_price, "field 'tv_history_price'");
    target.tv_history_price = finder.castView(view, R.id.tv_history_price, "field 'tv_history_price'");
    // single_root is kept as a plain View; it receives both the click and the long-click listener
    // and carries the row's TagItem.
    view = finder.findRequiredView(source, R.id.single_root, "field 'single_root'");
    target.single_root = view;
    view = finder.findRequiredView(source, R.id.iv_video, "field 'iv_video'");
    target.iv_video = finder.castView(view, R.id.iv_video, "field 'iv_video'");
    // hourseTitle and hoursePrice are found under hourse_item_* ids, so field name and id differ;
    // changes must keep each pair matched.
    view = finder.findRequiredView(source, R.id.hourse_item_title, "field 'hourseTitle'");
    target.hourseTitle = finder.castView(view, R.id.hourse_item_title, "field 'hourseTitle'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_room_hall, "field 'tvRoomHall'");
    target.tvRoomHall = finder.castView(view, R.id.tv_room_hall, "field 'tvRoomHall'");
    view = finder.findRequiredView(source, R.id.tv_borough, "field 'tvBorough'");
    target.tvBorough = finder.castView(view, R.id.tv_borough, "field 'tvBorough'");
    view = finder.findRequiredView(source, R.id.hourse_item_agency_des, "field 'hourse_item_agency_des'");
    target.hourse_item_agency_des = finder.castView(view, R.id.hourse_item_agency_des, "field 'hourse_item_agency_des'");
    view = finder.findRequiredView(source, R.id.hourse_item_price, "field 'hoursePrice'");
    target.hoursePrice = finder.castView(view, R.id.hourse_item_price, "field 'hoursePrice'");
    view = finder.findRequiredView(source, R.id.tv_feature, "field 'tv_feature'");
    target.tv_feature = finder.castView(view, R.id.tv_feature, "field 'tv_feature'");
    // hourseImg, hourseStatusImg, iv_icon_certified and iv_video are image views filled by Glide
    // or hidden when their data is absent.
    view = finder.findRequiredView(source, R.id.hourse_item_img, "field 'hourseImg'");
    target.hourseImg = finder.castView(view, R.id.hourse_item_img, "field 'hourseImg'");
    view = finder.findRequiredView(source, R.id.hourse_item_status_img, "field 'hourseStatusImg'");
    target.hourseStatusImg = finder.castView(view, R.id.hourse_item_status_img, "field 'hourseStatusImg'");
    view = finder.findRequiredView(source, R.id.iv_icon_certified, "field 'iv_icon_certified'");
    target.iv_icon_certified = finder.castView(view, R.id.iv_icon_certified, "field 'iv_icon_certified'");
    view = finder.findRequiredView(source, R.id.tv_house_change_desc, "field 'tv_house_change_desc'");
    target.tv_house_change_desc = finder.castView(view, R.id.tv_house_change_desc, "field 'tv_house_change_desc'");
    view = finder.findRequiredView(source, R.id.tv_avg, "field 'tv_avg'");
    target.tv_avg = finder.castView(view, R.id.tv_avg, "field 'tv_avg'");
    // agengcy_layout is cast to the TextView type the holder declares, because the adapter sets
    // its text directly.
    view = finder.findRequiredView(source, R.id.agengcy_layout, "field 'agengcy_layout'");
    target.agengcy_layout = finder.castView(view, R.id.agengcy_layout, "field 'agengcy_layout'");
    view = finder.findRequiredView(source, R.id.hourse_item_is_fangzhu, "field 'hourseItemIsFanzhu'");
    target.hourseItemIsFanzhu = finder.castView(view, R.id.hourse_item_is_fangzhu, "field 'hourseItemIsFanzhu'");
    view = finder.findRequiredView(source, R.id.ll_room_hall, "field 'll_room_hall'");
    target.ll_room_hall = finder.castView(view, R.id.ll_room_hall, "field 'll_room_hall'");
    // agent_container is stored without a cast because the field is a plain View.
    view = finder.findRequiredView(source, R.id.hourse_item_agency_layout, "field 'agent_container'");
    target.agent_container = view;
  }

  /**
   * Nulls all twenty fields in the same set that bind assigned.
   */
  @Override
  public void unbind(T target) {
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
    target.tv_feature = null;
    target.hourseImg = null;
    target.hourseStatusImg = null;
    target.iv_icon_certified = null;
    target.tv_house_change_desc = null;
    target.tv_avg = null;
    target.agengcy_layout = null;
    target.hourseItemIsFanzhu = null;
    target.ll_room_hall = null;
    target.agent_container = null;
  }
}
