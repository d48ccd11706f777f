/*
 * Wires each view field of a BrokerRecommendHouseAdapter.HouseViewHolder to its child view in a
 * row, and clears those fields again. The constructor looks up seven views by resource id in the
 * given source view, casting where a class is given, and keeps the holder as target. unbind nulls
 * the same seven fields and drops the target, so a second unbind call throws
 * IllegalStateException.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.MyHorizonScrollView;
import com.valmeza.R;

public class BrokerRecommendHouseAdapter$HouseViewHolder_ViewBinding implements Unbinder {
  private BrokerRecommendHouseAdapter.HouseViewHolder target;

  public BrokerRecommendHouseAdapter$HouseViewHolder_ViewBinding(
      BrokerRecommendHouseAdapter.HouseViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: an id missing from the layout fails here, with the quoted field
    // name in the message, instead of leaving a null field for later code.
    target.iv_xin = Utils.findRequiredViewAsType(source, R.id.iv_xin, "field 'iv_xin'", ImageView.class);
    target.iv_head_pic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'iv_head_pic'", ImageView.class);
    target.tv_medium_name = Utils.findRequiredViewAsType(source, R.id.tv_medium_name, "field 'tv_medium_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_house_desc = Utils.findRequiredViewAsType(source, R.id.tv_house_desc, "field 'tv_house_desc'", TextView.class);
    target.ll_agency = Utils.findRequiredView(source, R.id.ll_agency, "field 'll_agency'");
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalscrollview, "field 'horizontalScrollView'", MyHorizonScrollView.class);
  }

  @Override
  public void unbind() {
    BrokerRecommendHouseAdapter.HouseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_xin = null;
    target.iv_head_pic = null;
    target.tv_medium_name = null;
    target.tv_date = null;
    target.tv_house_desc = null;
    target.ll_agency = null;
    target.horizontalScrollView = null;
  }
}
