/*
 * Looks up the seventeen views of a house-listing row inside source and stores them in the fields
 * of a SearchSubAdapter.HouseViewHolder. SearchSubAdapter.onBindViewHolder and fillData then write
 * to those fields. ButterKnife.bind in the holder's constructor reaches this class by its name.
 * Each lookup throws if its id is missing from the layout or the view has another class, and the
 * quoted field name goes into that error message. unbind drops the link to the holder and nulls
 * every field, so it may run only once.
 */
package com.zhuge.common.activity.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class SearchSubAdapter$HouseViewHolder_ViewBinding implements Unbinder {
  private SearchSubAdapter.HouseViewHolder target;

  public SearchSubAdapter$HouseViewHolder_ViewBinding(SearchSubAdapter.HouseViewHolder target,
      View source) {
    this.target = target;

    target.tv_dis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tv_dis'", TextView.class);
    target.tv_history_price = Utils.findRequiredViewAsType(source, R.id.tv_history_price, "field 'tv_history_price'", TextView.class);
    // single_root is kept as a plain View because it only needs a click listener and the TagItem
    // tag that SearchSubAdapter.onClick reads.
    target.single_root = Utils.findRequiredView(source, R.id.single_root, "field 'single_root'");
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    // The field hourseTitle is bound to the hourse_item_title id. Field and id names differ here
    // and on several lines below, so search by id when changing the layout.
    target.hourseTitle = Utils.findRequiredViewAsType(source, R.id.hourse_item_title, "field 'hourseTitle'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvRoomHall = Utils.findRequiredViewAsType(source, R.id.tv_room_hall, "field 'tvRoomHall'", TextView.class);
    target.tvBorough = Utils.findRequiredViewAsType(source, R.id.tv_borough, "field 'tvBorough'", TextView.class);
    target.hoursePrice = Utils.findRequiredViewAsType(source, R.id.hourse_item_price, "field 'hoursePrice'", TextView.class);
    target.hourseImg = Utils.findRequiredViewAsType(source, R.id.hourse_item_img, "field 'hourseImg'", ImageView.class);
    target.hourseStatusImg = Utils.findRequiredViewAsType(source, R.id.hourse_item_status_img, "field 'hourseStatusImg'", ImageView.class);
    target.iv_icon_certified = Utils.findRequiredViewAsType(source, R.id.iv_icon_certified, "field 'iv_icon_certified'", ImageView.class);
    target.hourseItemIsFanzhu = Utils.findRequiredViewAsType(source, R.id.hourse_item_is_fangzhu, "field 'hourseItemIsFanzhu'", TextView.class);
    target.tv_avg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'tv_avg'", TextView.class);
    // agengcy_layout must be a TextView in the layout, since fillData sets the joined agency names
    // on it.
    target.agengcy_layout = Utils.findRequiredViewAsType(source, R.id.agengcy_layout, "field 'agengcy_layout'", TextView.class);
    target.hourse_item_agency_des = Utils.findRequiredViewAsType(source, R.id.hourse_item_agency_des, "field 'hourse_item_agency_des'", TextView.class);
    target.hourse_item_agency_layout = Utils.findRequiredViewAsType(source, R.id.hourse_item_agency_layout, "field 'hourse_item_agency_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchSubAdapter.HouseViewHolder target = this.target;
    // Setting target to null first makes any later unbind throw, so a holder is never cleared
    // twice.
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
    target.hoursePrice = null;
    target.hourseImg = null;
    target.hourseStatusImg = null;
    target.iv_icon_certified = null;
    target.hourseItemIsFanzhu = null;
    target.tv_avg = null;
    target.agengcy_layout = null;
    target.hourse_item_agency_des = null;
    target.hourse_item_agency_layout = null;
  }
}
