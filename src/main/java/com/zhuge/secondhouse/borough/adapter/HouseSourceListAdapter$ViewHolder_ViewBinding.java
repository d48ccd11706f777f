/*
 * Connects a listing-row ViewHolder to the views of one listing row. The constructor finds each
 * view by id under source, casts it to the field's declared type and assigns it to the holder.
 * unbind sets each of those fields back to null and drops the holder. Construction must run on the
 * UI thread before the adapter fills the row, and unbind may run only once, because it throws when
 * the holder has already been released.
 */
package com.zhuge.secondhouse.borough.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class HouseSourceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which marks this binding as cleared.
   */
  private HouseSourceListAdapter.ViewHolder target;

  @UiThread
  public HouseSourceListAdapter$ViewHolder_ViewBinding(HouseSourceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The video badge is the only optional lookup: if the layout has no iv_video view, the field
    // is left null and no error is raised. Every later lookup is required and fails with an
    // exception when the id is missing or the view has another type.
    target.iv_video = Utils.findOptionalViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.hourseTitle = Utils.findRequiredViewAsType(source, R.id.hourse_item_title, "field 'hourseTitle'", TextView.class);
    target.hourseType = Utils.findRequiredViewAsType(source, R.id.hourse_item_Type, "field 'hourseType'", TextView.class);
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
    // Copies the holder to a local first so the field can be cleared before the views are
    // released. The null check turns a second unbind into an IllegalStateException.
    HouseSourceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer refers to any of the row's views, so the views
    // can be collected together with the row.
    target.iv_video = null;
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
