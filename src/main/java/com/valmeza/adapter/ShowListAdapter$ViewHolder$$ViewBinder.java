/*
 * Connects each view field of ShowListAdapter.ViewHolder to the view with the matching R.id inside
 * the row given as source, and releases those fields again. bind looks up all sixteen ids with
 * findRequiredView and casts each result to the field's declared type. unbind sets the same
 * sixteen fields to null. ButterKnife.bind in the ViewHolder constructor reaches this class by its
 * name, so adding, renaming or retyping a @Bind field there needs a matching pair of lines in bind
 * and a matching null assignment in unbind.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class ShowListAdapter$ViewHolder$$ViewBinder<T extends com.valmeza.adapter.ShowListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted strings only name the field in ButterKnife's error message. findRequiredView throws
   * when an id is absent from source, so hourse_item_layout must hold all sixteen ids. castView
   * fails when the widget in the layout is not of the field's type, for example a TextView id
   * bound to a LinearLayout field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.hourse_item_trade_layout, "field 'hourseTradeLayout'");
    target.hourseTradeLayout = finder.castView(view, R.id.hourse_item_trade_layout, "field 'hourseTradeLayout'");
    view = finder.findRequiredView(source, R.id.hourse_item_img, "field 'hourseImg'");
    target.hourseImg = finder.castView(view, R.id.hourse_item_img, "field 'hourseImg'");
    view = finder.findRequiredView(source, R.id.hourse_item_status_img, "field 'hourseStatusImg'");
    target.hourseStatusImg = finder.castView(view, R.id.hourse_item_status_img, "field 'hourseStatusImg'");
    view = finder.findRequiredView(source, R.id.hourse_item_min_price, "field 'hourseMinPrice'");
    target.hourseMinPrice = finder.castView(view, R.id.hourse_item_min_price, "field 'hourseMinPrice'");
    // The id hourse_item_is_fangzhu and the field hourseItemIsFanzhu are spelled differently, and
    // only this pair of lines links them, so a rename on either side must be made here too.
    view = finder.findRequiredView(source, R.id.hourse_item_is_fangzhu, "field 'hourseItemIsFanzhu'");
    target.hourseItemIsFanzhu = finder.castView(view, R.id.hourse_item_is_fangzhu, "field 'hourseItemIsFanzhu'");
    view = finder.findRequiredView(source, R.id.hourse_item_features_layout, "field 'featureLinearLayout'");
    target.featureLinearLayout = finder.castView(view, R.id.hourse_item_features_layout, "field 'featureLinearLayout'");
    view = finder.findRequiredView(source, R.id.hourse_item_agency_one, "field 'agencyOneImg'");
    target.agencyOneImg = finder.castView(view, R.id.hourse_item_agency_one, "field 'agencyOneImg'");
    view = finder.findRequiredView(source, R.id.hourse_item_agency_two, "field 'agencyTwoImg'");
    target.agencyTwoImg = finder.castView(view, R.id.hourse_item_agency_two, "field 'agencyTwoImg'");
    view = finder.findRequiredView(source, R.id.hourse_item_agency_three, "field 'agencyThreeImg'");
    target.agencyThreeImg = finder.castView(view, R.id.hourse_item_agency_three, "field 'agencyThreeImg'");
    view = finder.findRequiredView(source, R.id.hourse_item_agency_four, "field 'agencyFourImg'");
    target.agencyFourImg = finder.castView(view, R.id.hourse_item_agency_four, "field 'agencyFourImg'");
    view = finder.findRequiredView(source, R.id.hourse_item_agency_layout, "field 'hourseItemAgencyLayout'");
    target.hourseItemAgencyLayout = finder.castView(view, R.id.hourse_item_agency_layout, "field 'hourseItemAgencyLayout'");
  }

  /**
   * Clears exactly the fields that bind filled, so the holder stops keeping the row's views
   * reachable; this list must stay in step with bind.
   */
  @Override public void unbind(T target) {
    target.hourseTitle = null;
    target.hourseType = null;
    target.hourse_item_agency_des = null;
    target.hoursePrice = null;
    target.hourseTrade = null;
    target.hourseTradeLayout = null;
    target.hourseImg = null;
    target.hourseStatusImg = null;
    target.hourseMinPrice = null;
    target.hourseItemIsFanzhu = null;
    target.featureLinearLayout = null;
    target.agencyOneImg = null;
    target.agencyTwoImg = null;
    target.agencyThreeImg = null;
    target.agencyFourImg = null;
    target.hourseItemAgencyLayout = null;
  }
}
