/*
 * Binds the row views of the broker recommendation holder and releases them again: the constructor
 * fills each holder field from the inflated row, and unbind nulls them. The binding keeps its
 * holder in a single field, which also records whether unbind has already run.
 */
package com.zhuge.secondhouse.borough.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class BoroughRecommendBrokerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BoroughRecommendBrokerAdapter.MyViewHolder target;

  public BoroughRecommendBrokerAdapter$MyViewHolder_ViewBinding(
      BoroughRecommendBrokerAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type in the row layout makes
    // construction fail with an exception naming the field in the quoted description.
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.ivCrown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'ivCrown'", ImageView.class);
    target.tvIconConfer = Utils.findRequiredViewAsType(source, R.id.tv_icon_confer, "field 'tvIconConfer'", TextView.class);
    target.imgMediumLogo = Utils.findRequiredViewAsType(source, R.id.img_medium_logo, "field 'imgMediumLogo'", ImageView.class);
    target.tvMediumName = Utils.findRequiredViewAsType(source, R.id.tv_medium_name, "field 'tvMediumName'", TextView.class);
    target.tvDescri = Utils.findRequiredViewAsType(source, R.id.tv_descri, "field 'tvDescri'", TextView.class);
    target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.viewBottomline = Utils.findRequiredView(source, R.id.view_bottomline, "field 'viewBottomline'");
  }

  @Override
  public void unbind() {
    BoroughRecommendBrokerAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the holder.
    this.target = null;

    target.ivCard = null;
    target.tvSource = null;
    target.ivCrown = null;
    target.tvIconConfer = null;
    target.imgMediumLogo = null;
    target.tvMediumName = null;
    target.tvDescri = null;
    target.chat = null;
    target.phone = null;
    target.tvFrom = null;
    target.viewBottomline = null;
  }
}
