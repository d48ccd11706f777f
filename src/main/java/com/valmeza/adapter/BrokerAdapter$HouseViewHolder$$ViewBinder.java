/*
 * Wires each view of a house row to its HouseViewHolder field and later releases them. bind looks
 * up 22 ids in source and assigns each result to the matching field, and unbind sets the same 22
 * fields back to null. BrokerAdapter's bindHouseItem reads these fields, so bind must have run on
 * a holder before any data is bound to it. After unbind, any call made through one of these fields
 * throws a NullPointerException.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class BrokerAdapter$HouseViewHolder$$ViewBinder<T extends BrokerAdapter.HouseViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds the view with the given id in source, failing with the quoted field
   * description if the layout lacks it, then casts it to the field's type. One local view variable
   * is reused for every pair. A type mismatch between layout and field also fails here, so
   * renaming or retyping a view in the layout means changing the id, the field and this pair
   * together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Pairs follow the order of the field declarations; each lookup stands alone, so a pair can be
    // removed together with its field without affecting the others.
    view = finder.findRequiredView(source, R.id.hourse_item_img, "field 'hourseItemImg'");
    target.hourseItemImg = finder.castView(view, R.id.hourse_item_img, "field 'hourseItemImg'");
    view = finder.findRequiredView(source, R.id.hourse_item_is_fangzhu, "field 'hourseItemIsFangzhu'");
    target.hourseItemIsFangzhu = finder.castView(view, R.id.hourse_item_is_fangzhu, "field 'hourseItemIsFangzhu'");
    view = finder.findRequiredView(source, R.id.rl_img, "field 'rlImg'");
    target.rlImg = finder.castView(view, R.id.rl_img, "field 'rlImg'");
    view = finder.findRequiredView(source, R.id.iv_icon_certified, "field 'ivIconCertified'");
    target.ivIconCertified = finder.castView(view, R.id.iv_icon_certified, "field 'ivIconCertified'");
    view = finder.findRequiredView(source, R.id.hourse_item_title, "field 'hourseItemTitle'");
    target.hourseItemTitle = finder.castView(view, R.id.hourse_item_title, "field 'hourseItemTitle'");
    view = finder.findRequiredView(source, R.id.hourse_item_trade, "field 'hourseItemTrade'");
    target.hourseItemTrade = finder.castView(view, R.id.hourse_item_trade, "field 'hourseItemTrade'");
    view = finder.findRequiredView(source, R.id.hourse_item_trade_layout, "field 'hourseItemTradeLayout'");
    target.hourseItemTradeLayout = finder.castView(view, R.id.hourse_item_trade_layout, "field 'hourseItemTradeLayout'");
    view = finder.findRequiredView(source, R.id.hourse_item_min_price, "field 'hourseItemMinPrice'");
    target.hourseItemMinPrice = finder.castView(view, R.id.hourse_item_min_price, "field 'hourseItemMinPrice'");
    // features_layout and feature_layout are distinct ids and both are required; the adapter adds
    // its feature tag views only to the first one.
    view = finder.findRequiredView(source, R.id.hourse_item_features_layout, "field 'hourseItemFeaturesLayout'");
    target.hourseItemFeaturesLayout = finder.castView(view, R.id.hourse_item_features_layout, "field 'hourseItemFeaturesLayout'");
    view = finder.findRequiredView(source, R.id.hourse_item_feature_layout, "field 'hourseItemFeatureLayout'");
    target.hourseItemFeatureLayout = finder.castView(view, R.id.hourse_item_feature_layout, "field 'hourseItemFeatureLayout'");
    view = finder.findRequiredView(source, R.id.hourse_item_agency_des, "field 'hourseItemAgencyDes'");
    target.hourseItemAgencyDes = finder.castView(view, R.id.hourse_item_agency_des, "field 'hourseItemAgencyDes'");
    view = finder.findRequiredView(source, R.id.hourse_item_agency_one, "field 'hourseItemAgencyOne'");
    target.hourseItemAgencyOne = finder.castView(view, R.id.hourse_item_agency_one, "field 'hourseItemAgencyOne'");
    view = finder.findRequiredView(source, R.id.hourse_item_agency_two, "field 'hourseItemAgencyTwo'");
    target.hourseItemAgencyTwo = finder.castView(view, R.id.hourse_item_agency_two, "field 'hourseItemAgencyTwo'");
    view = finder.findRequiredView(source, R.id.hourse_item_agency_three, "field 'hourseItemAgencyThree'");
    target.hourseItemAgencyThree = finder.castView(view, R.id.hourse_item_agency_three, "field 'hourseItemAgencyThree'");
    view = finder.findRequiredView(source, R.id.hourse_item_agency_four, "field 'hourseItemAgencyFour'");
    target.hourseItemAgencyFour = finder.castView(view, R.id.hourse_item_agency_four, "field 'hourseItemAgencyFour'");
    view = finder.findRequiredView(source, R.id.hourse_item_agency_layout, "field 'hourseItemAgencyLayout'");
    target.hourseItemAgencyLayout = finder.castView(view, R.id.hourse_item_agency_layout, "field 'hourseItemAgencyLayout'");
    view = finder.findRequiredView(source, R.id.hourse_item_Type, "field 'hourseItemType'");
    target.hourseItemType = finder.castView(view, R.id.hourse_item_Type, "field 'hourseItemType'");
    view = finder.findRequiredView(source, R.id.hourse_item_price, "field 'hourseItemPrice'");
    target.hourseItemPrice = finder.castView(view, R.id.hourse_item_price, "field 'hourseItemPrice'");
    view = finder.findRequiredView(source, R.id.tv_avg, "field 'tvAvg'");
    target.tvAvg = finder.castView(view, R.id.tv_avg, "field 'tvAvg'");
    view = finder.findRequiredView(source, R.id.hourse_item_status_img, "field 'hourseItemStatusImg'");
    target.hourseItemStatusImg = finder.castView(view, R.id.hourse_item_status_img, "field 'hourseItemStatusImg'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    // ll_house is the view BrokerAdapter gives a click listener and a tag, and its id doubles as
    // the tag key read back in onClick.
    view = finder.findRequiredView(source, R.id.ll_house, "field 'llHouse'");
    target.llHouse = finder.castView(view, R.id.ll_house, "field 'llHouse'");
  }

  /**
   * Drops the references so the holder no longer keeps the row's views reachable; the order does
   * not matter because each line only writes null.
   */
  @Override public void unbind(T target) {
    target.hourseItemImg = null;
    target.hourseItemIsFangzhu = null;
    target.rlImg = null;
    target.ivIconCertified = null;
    target.hourseItemTitle = null;
    target.hourseItemTrade = null;
    target.hourseItemTradeLayout = null;
    target.hourseItemMinPrice = null;
    target.hourseItemFeaturesLayout = null;
    target.hourseItemFeatureLayout = null;
    target.hourseItemAgencyDes = null;
    target.hourseItemAgencyOne = null;
    target.hourseItemAgencyTwo = null;
    target.hourseItemAgencyThree = null;
    target.hourseItemAgencyFour = null;
    target.hourseItemAgencyLayout = null;
    target.hourseItemType = null;
    target.hourseItemPrice = null;
    target.tvAvg = null;
    target.hourseItemStatusImg = null;
    target.rlRight = null;
    target.llHouse = null;
  }
}
