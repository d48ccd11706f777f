/*
 * Wires the eight view fields of the intermediary view holder (an ImageView, six TextViews and a
 * LinearLayout) to required views found by id in the given item view, so a layout missing any of
 * them fails at construction. unbind drops the target first and then nulls every field. Calling
 * unbind again throws IllegalStateException.
 */
package com.zhuge.secondhouse.ownertrust.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class TrustSelectIntermediaryAdapter$TrustSelectIntermediaryViewHolder_ViewBinding implements Unbinder {
  private TrustSelectIntermediaryAdapter.TrustSelectIntermediaryViewHolder target;

  public TrustSelectIntermediaryAdapter$TrustSelectIntermediaryViewHolder_ViewBinding(
      TrustSelectIntermediaryAdapter.TrustSelectIntermediaryViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTrustName = Utils.findRequiredViewAsType(source, R.id.tv_trust_name, "field 'tvTrustName'", TextView.class);
    target.tvTelContact = Utils.findRequiredViewAsType(source, R.id.tv_tel_contact, "field 'tvTelContact'", TextView.class);
    target.tvLandName = Utils.findRequiredViewAsType(source, R.id.tv_land_name, "field 'tvLandName'", TextView.class);
    target.tvSecondNumber = Utils.findRequiredViewAsType(source, R.id.tv_second_number, "field 'tvSecondNumber'", TextView.class);
    target.tvGoShopLook = Utils.findRequiredViewAsType(source, R.id.tv_go_shop_look, "field 'tvGoShopLook'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrustSelectIntermediaryAdapter.TrustSelectIntermediaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the null check above.
    this.target = null;

    target.ivIcon = null;
    target.tvTrustName = null;
    target.tvTelContact = null;
    target.tvLandName = null;
    target.tvSecondNumber = null;
    target.tvGoShopLook = null;
    target.tvSelect = null;
    target.linearlayout = null;
  }
}
