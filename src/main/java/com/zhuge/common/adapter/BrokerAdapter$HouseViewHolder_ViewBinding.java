/*
 * Connects the twenty-two views of a house row to the fields of HouseViewHolder and later releases
 * them. ButterKnife.bind in the holder's constructor reaches this class. Its constructor looks up
 * each id in the row view and assigns the view to the field of the same name, and unbind clears
 * those same fields. The holder's fields and these lookups must stay in step: a field added to the
 * holder without a line here is never filled, and an id missing from the layout makes the
 * constructor throw.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class BrokerAdapter$HouseViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null so that a second unbind can be detected.
   */
  private BrokerAdapter.HouseViewHolder target;

  /**
   * source is the inflated house row. Every id below must exist in it with the stated view type;
   * otherwise findRequiredViewAsType throws and the holder cannot be built.
   */
  public BrokerAdapter$HouseViewHolder_ViewBinding(BrokerAdapter.HouseViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception message if the lookup fails; it has no
    // effect when the view is found.
    target.hourseItemImg = Utils.findRequiredViewAsType(source, R.id.hourse_item_img, "field 'hourseItemImg'", ImageView.class);
    target.hourseItemIsFangzhu = Utils.findRequiredViewAsType(source, R.id.hourse_item_is_fangzhu, "field 'hourseItemIsFangzhu'", TextView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.ivIconCertified = Utils.findRequiredViewAsType(source, R.id.iv_icon_certified, "field 'ivIconCertified'", ImageView.class);
    target.hourseItemTitle = Utils.findRequiredViewAsType(source, R.id.hourse_item_title, "field 'hourseItemTitle'", TextView.class);
    target.hourseItemTrade = Utils.findRequiredViewAsType(source, R.id.hourse_item_trade, "field 'hourseItemTrade'", TextView.class);
    target.hourseItemTradeLayout = Utils.findRequiredViewAsType(source, R.id.hourse_item_trade_layout, "field 'hourseItemTradeLayout'", LinearLayout.class);
    target.hourseItemMinPrice = Utils.findRequiredViewAsType(source, R.id.hourse_item_min_price, "field 'hourseItemMinPrice'", TextView.class);
    target.hourseItemFeaturesLayout = Utils.findRequiredViewAsType(source, R.id.hourse_item_features_layout, "field 'hourseItemFeaturesLayout'", LinearLayout.class);
    target.hourseItemFeatureLayout = Utils.findRequiredViewAsType(source, R.id.hourse_item_feature_layout, "field 'hourseItemFeatureLayout'", LinearLayout.class);
    target.hourseItemAgencyDes = Utils.findRequiredViewAsType(source, R.id.hourse_item_agency_des, "field 'hourseItemAgencyDes'", TextView.class);
    target.hourseItemAgencyOne = Utils.findRequiredViewAsType(source, R.id.hourse_item_agency_one, "field 'hourseItemAgencyOne'", ImageView.class);
    target.hourseItemAgencyTwo = Utils.findRequiredViewAsType(source, R.id.hourse_item_agency_two, "field 'hourseItemAgencyTwo'", ImageView.class);
    target.hourseItemAgencyThree = Utils.findRequiredViewAsType(source, R.id.hourse_item_agency_three, "field 'hourseItemAgencyThree'", ImageView.class);
    target.hourseItemAgencyFour = Utils.findRequiredViewAsType(source, R.id.hourse_item_agency_four, "field 'hourseItemAgencyFour'", ImageView.class);
    target.hourseItemAgencyLayout = Utils.findRequiredViewAsType(source, R.id.hourse_item_agency_layout, "field 'hourseItemAgencyLayout'", LinearLayout.class);
    target.hourseItemType = Utils.findRequiredViewAsType(source, R.id.hourse_item_Type, "field 'hourseItemType'", TextView.class);
    target.hourseItemPrice = Utils.findRequiredViewAsType(source, R.id.hourse_item_price, "field 'hourseItemPrice'", TextView.class);
    target.tvAvg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'tvAvg'", TextView.class);
    target.hourseItemStatusImg = Utils.findRequiredViewAsType(source, R.id.hourse_item_status_img, "field 'hourseItemStatusImg'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    // llHouse is the row's clickable container; BrokerAdapter attaches its click listener and tag
    // to it on every bind.
    target.llHouse = Utils.findRequiredViewAsType(source, R.id.ll_house, "field 'llHouse'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrokerAdapter.HouseViewHolder target = this.target;
    // Reading the field into a local and nulling it before clearing the views means any later
    // unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row's views be released even while the holder object
    // itself stays reachable.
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
