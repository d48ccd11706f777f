/*
 * Fills the multi-image listing holder from item_rent_list_mutil. Each id is required and cast to
 * the field's declared type, including the MyHorizonScrollView thumbnail strip and the
 * ll_room_hall ViewGroup. unbind nulls the same eleven fields. ButterKnife.bind in
 * MyMultiViewHolder's constructor reaches this class.
 */
package com.valmeza.renthouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RentListAdapter$MyMultiViewHolder$$ViewBinder<T extends RentListAdapter.MyMultiViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups happen in this fixed order, and the first missing id stops bind with that
    // field's description, so later fields stay unset in that case.
    view = finder.findRequiredView(source, R.id.tv_dis, "field 'tv_dis'");
    target.tv_dis = finder.castView(view, R.id.tv_dis, "field 'tv_dis'");
    view = finder.findRequiredView(source, R.id.horizontalscrollview, "field 'horizontalscrollview'");
    target.horizontalscrollview = finder.castView(view, R.id.horizontalscrollview, "field 'horizontalscrollview'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_room_hall, "field 'tvRoomHall'");
    target.tvRoomHall = finder.castView(view, R.id.tv_room_hall, "field 'tvRoomHall'");
    view = finder.findRequiredView(source, R.id.tv_borough, "field 'tvBorough'");
    target.tvBorough = finder.castView(view, R.id.tv_borough, "field 'tvBorough'");
    view = finder.findRequiredView(source, R.id.tv_agengcy, "field 'tvAgengcy'");
    target.tvAgengcy = finder.castView(view, R.id.tv_agengcy, "field 'tvAgengcy'");
    view = finder.findRequiredView(source, R.id.tv_price_desc, "field 'tv_price_desc'");
    target.tv_price_desc = finder.castView(view, R.id.tv_price_desc, "field 'tv_price_desc'");
    // fullNetRoot needs no cast because the field is a plain View; the adapter attaches the row
    // click listener and its TagItem to it.
    view = finder.findRequiredView(source, R.id.full_net_root, "field 'fullNetRoot'");
    target.fullNetRoot = view;
    view = finder.findRequiredView(source, R.id.hourse_item_status_img, "field 'hourse_item_status_img'");
    target.hourse_item_status_img = finder.castView(view, R.id.hourse_item_status_img, "field 'hourse_item_status_img'");
    // ll_room_hall is the container that bindRoomInfo shows only when at least two of room, hall
    // and borough are present.
    view = finder.findRequiredView(source, R.id.ll_room_hall, "field 'll_room_hall'");
    target.ll_room_hall = finder.castView(view, R.id.ll_room_hall, "field 'll_room_hall'");
  }

  /**
   * Clears every field that bind set, so the holder no longer refers to the layout's views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.tv_dis = null;
    target.horizontalscrollview = null;
    target.tvTitle = null;
    target.tvArea = null;
    target.tvRoomHall = null;
    target.tvBorough = null;
    target.tvAgengcy = null;
    target.tv_price_desc = null;
    target.fullNetRoot = null;
    target.hourse_item_status_img = null;
    target.ll_room_hall = null;
  }
}
