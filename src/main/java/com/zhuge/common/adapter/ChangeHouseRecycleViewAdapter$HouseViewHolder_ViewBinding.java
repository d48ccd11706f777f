/*
 * Connects each view field of a HouseViewHolder to its view in the house row and releases them all
 * on unbind. The constructor looks up every id in source and casts the view to the field's type.
 * unbind nulls the same twenty fields so the holder no longer points at the row's views. Any field
 * added to or removed from the holder must be changed in both methods so the two lists stay in
 * step.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class ChangeHouseRecycleViewAdapter$HouseViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which marks the binding as released.
   */
  private ChangeHouseRecycleViewAdapter.HouseViewHolder target;

  public ChangeHouseRecycleViewAdapter$HouseViewHolder_ViewBinding(ChangeHouseRecycleViewAdapter.HouseViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted field name appears in that error message.
    target.iv_xin = Utils.findRequiredViewAsType(source, R.id.iv_xin, "field 'iv_xin'", ImageView.class);
    target.hourseTitle = Utils.findRequiredViewAsType(source, R.id.hourse_item_title, "field 'hourseTitle'", TextView.class);
    target.hourseType = Utils.findRequiredViewAsType(source, R.id.hourse_item_Type, "field 'hourseType'", TextView.class);
    target.hourse_item_agency_des = Utils.findRequiredViewAsType(source, R.id.hourse_item_agency_des, "field 'hourse_item_agency_des'", TextView.class);
    target.hoursePrice = Utils.findRequiredViewAsType(source, R.id.hourse_item_price, "field 'hoursePrice'", TextView.class);
    target.hourseTrade = Utils.findRequiredViewAsType(source, R.id.hourse_item_trade, "field 'hourseTrade'", TextView.class);
    // Wrapper around hourseTrade, so the adapter can hide the whole trade row at once.
    target.hourseTradeLayout = Utils.findRequiredViewAsType(source, R.id.hourse_item_trade_layout, "field 'hourseTradeLayout'", LinearLayout.class);
    target.hourseImg = Utils.findRequiredViewAsType(source, R.id.hourse_item_img, "field 'hourseImg'", ImageView.class);
    target.hourseStatusImg = Utils.findRequiredViewAsType(source, R.id.hourse_item_status_img, "field 'hourseStatusImg'", ImageView.class);
    target.iv_icon_certified = Utils.findRequiredViewAsType(source, R.id.iv_icon_certified, "field 'iv_icon_certified'", ImageView.class);
    target.hourseMinPrice = Utils.findRequiredViewAsType(source, R.id.hourse_item_min_price, "field 'hourseMinPrice'", TextView.class);
    target.hourseItemIsFanzhu = Utils.findRequiredViewAsType(source, R.id.hourse_item_is_fangzhu, "field 'hourseItemIsFanzhu'", TextView.class);
    target.featureLinearLayout = Utils.findRequiredViewAsType(source, R.id.hourse_item_features_layout, "field 'featureLinearLayout'", LinearLayout.class);
    // The four agency logo slots, which the adapter fills in list order.
    target.agencyOneImg = Utils.findRequiredViewAsType(source, R.id.hourse_item_agency_one, "field 'agencyOneImg'", ImageView.class);
    target.agencyTwoImg = Utils.findRequiredViewAsType(source, R.id.hourse_item_agency_two, "field 'agencyTwoImg'", ImageView.class);
    target.agencyThreeImg = Utils.findRequiredViewAsType(source, R.id.hourse_item_agency_three, "field 'agencyThreeImg'", ImageView.class);
    target.agencyFourImg = Utils.findRequiredViewAsType(source, R.id.hourse_item_agency_four, "field 'agencyFourImg'", ImageView.class);
    target.hourseItemAgencyLayout = Utils.findRequiredViewAsType(source, R.id.hourse_item_agency_layout, "field 'hourseItemAgencyLayout'", LinearLayout.class);
    target.tv_house_change_desc = Utils.findRequiredViewAsType(source, R.id.tv_house_change_desc, "field 'tv_house_change_desc'", TextView.class);
    target.tv_avg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'tv_avg'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeHouseRecycleViewAdapter.HouseViewHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding keeps no reference to the holder
    // afterwards.
    this.target = null;

    target.iv_xin = null;
    target.hourseTitle = null;
    target.hourseType = null;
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
    target.agencyOneImg = null;
    target.agencyTwoImg = null;
    target.agencyThreeImg = null;
    target.agencyFourImg = null;
    target.hourseItemAgencyLayout = null;
    target.tv_house_change_desc = null;
    target.tv_avg = null;
  }
}
