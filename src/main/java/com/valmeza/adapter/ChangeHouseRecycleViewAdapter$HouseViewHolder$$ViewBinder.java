/*
 * Connects a house-row holder to its views. bind looks up twenty views by resource ID in the given
 * source, casts each one to the type of the matching holder field and stores it there. unbind sets
 * the same twenty fields back to null. The quoted text passed with each lookup names the field and
 * goes into the failure message. A field's name need not match its ID: for example, hourseTitle is
 * filled from hourse_item_title.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class ChangeHouseRecycleViewAdapter$HouseViewHolder$$ViewBinder<T extends ChangeHouseRecycleViewAdapter.HouseViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these IDs makes bind fail rather than
   * leave a field null. Views come from source, and target only receives them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for every lookup. Each castView takes the view that was just
    // found, so a layout widget of the wrong class fails here at bind time rather than later in
    // the adapter.
    view = finder.findRequiredView(source, R.id.iv_xin, "field 'iv_xin'");
    target.iv_xin = finder.castView(view, R.id.iv_xin, "field 'iv_xin'");
    view = finder.findRequiredView(source, R.id.hourse_item_title, "field 'hourseTitle'");
    target.hourseTitle = finder.castView(view, R.id.hourse_item_title, "field 'hourseTitle'");
    view = finder.findRequiredView(source, R.id.hourse_item_Type, "field 'hourseType'");
    target.hourseType = finder.castView(view, R.id.hourse_item_Type, "field 'hourseType'");
    view = finder.findRequiredView(source, R.id.hourse_item_agency_des, "field 'hourse_item_agency_des'");
    target.hourse_item_agency_des = finder.castView(view, R.id.hourse_item_agency_des, "field 'hourse_item_agency_des'");
    view = finder.findRequiredView(source, R.id.hourse_item_price, "field 'hoursePrice'");
    target.hoursePrice = finder.castView(view, R.id.hourse_item_price, "field 'hoursePrice'");
    view = finder.findRequiredView(source, R.id.hourse_item_trade, "field 'hourseTrade'");
    target.hourseTrade = finder.castView(view, R.id.hourse_item_trade, "field 'hourseTrade'");
    // hourseTradeLayout is the container around hourseTrade. When an item has no trade area, the
    // adapter hides this layout, not the text view inside it.
    view = finder.findRequiredView(source, R.id.hourse_item_trade_layout, "field 'hourseTradeLayout'");
    target.hourseTradeLayout = finder.castView(view, R.id.hourse_item_trade_layout, "field 'hourseTradeLayout'");
    view = finder.findRequiredView(source, R.id.hourse_item_img, "field 'hourseImg'");
    target.hourseImg = finder.castView(view, R.id.hourse_item_img, "field 'hourseImg'");
    view = finder.findRequiredView(source, R.id.hourse_item_status_img, "field 'hourseStatusImg'");
    target.hourseStatusImg = finder.castView(view, R.id.hourse_item_status_img, "field 'hourseStatusImg'");
    view = finder.findRequiredView(source, R.id.iv_icon_certified, "field 'iv_icon_certified'");
    target.iv_icon_certified = finder.castView(view, R.id.iv_icon_certified, "field 'iv_icon_certified'");
    view = finder.findRequiredView(source, R.id.hourse_item_min_price, "field 'hourseMinPrice'");
    target.hourseMinPrice = finder.castView(view, R.id.hourse_item_min_price, "field 'hourseMinPrice'");
    view = finder.findRequiredView(source, R.id.hourse_item_is_fangzhu, "field 'hourseItemIsFanzhu'");
    target.hourseItemIsFanzhu = finder.castView(view, R.id.hourse_item_is_fangzhu, "field 'hourseItemIsFanzhu'");
    view = finder.findRequiredView(source, R.id.hourse_item_features_layout, "field 'featureLinearLayout'");
    target.featureLinearLayout = finder.castView(view, R.id.hourse_item_features_layout, "field 'featureLinearLayout'");
    // The four agency slots are bound one by one in a fixed order, from one to four. This matches
    // the order in which the adapter fills logos from an item's agency list.
    view = finder.findRequiredView(source, R.id.hourse_item_agency_one, "field 'agencyOneImg'");
    target.agencyOneImg = finder.castView(view, R.id.hourse_item_agency_one, "field 'agencyOneImg'");
    view = finder.findRequiredView(source, R.id.hourse_item_agency_two, "field 'agencyTwoImg'");
    target.agencyTwoImg = finder.castView(view, R.id.hourse_item_agency_two, "field 'agencyTwoImg'");
    view = finder.findRequiredView(source, R.id.hourse_item_agency_three, "field 'agencyThreeImg'");
    target.agencyThreeImg = finder.castView(view, R.id.hourse_item_agency_three, "field 'agencyThreeImg'");
    view = finder.findRequiredView(source, R.id.hourse_item_agency_four, "field 'agencyFourImg'");
    target.agencyFourImg = finder.castView(view, R.id.hourse_item_agency_four, "field 'agencyFourImg'");
    // hourseItemAgencyLayout wraps the four agency images, and the adapter switches its visibility
    // as a whole.
    view = finder.findRequiredView(source, R.id.hourse_item_agency_layout, "field 'hourseItemAgencyLayout'");
    target.hourseItemAgencyLayout = finder.castView(view, R.id.hourse_item_agency_layout, "field 'hourseItemAgencyLayout'");
    view = finder.findRequiredView(source, R.id.tv_house_change_desc, "field 'tv_house_change_desc'");
    target.tv_house_change_desc = finder.castView(view, R.id.tv_house_change_desc, "field 'tv_house_change_desc'");
    view = finder.findRequiredView(source, R.id.tv_avg, "field 'tv_avg'");
    target.tv_avg = finder.castView(view, R.id.tv_avg, "field 'tv_avg'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the holder stops referring to the views
   * after unbinding. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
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
