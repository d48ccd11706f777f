/*
 * Fills each view field of HouseDetailDesHolder by looking up its id in the row view and casting
 * it to the field's type, and clears them all on unbind. The row view must contain every id,
 * because Utils.findRequiredViewAsType throws when one is missing or has another type. unbind may
 * run only once; a second call throws IllegalStateException, since the target reference has
 * already been cleared.
 */
package com.zhuge.renthouse.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.CollapsibleTextView;
import com.zhuge.renthouse.R;

public class HouseDetailDesHolder_ViewBinding implements Unbinder {
  private HouseDetailDesHolder target;

  public HouseDetailDesHolder_ViewBinding(HouseDetailDesHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message when the lookup fails.
    target.mImgReviewLogo = Utils.findRequiredViewAsType(source, R.id.img_review_logo, "field 'mImgReviewLogo'", ImageView.class);
    target.mTvMediumName = Utils.findRequiredViewAsType(source, R.id.tv_medium_name, "field 'mTvMediumName'", TextView.class);
    target.mTvDescri = Utils.findRequiredViewAsType(source, R.id.tv_descri, "field 'mTvDescri'", TextView.class);
    target.collapsibleTextView = Utils.findRequiredViewAsType(source, R.id.collapsibleTextView, "field 'collapsibleTextView'", CollapsibleTextView.class);
    target.tvIconConfer = Utils.findRequiredViewAsType(source, R.id.tv_icon_confer, "field 'tvIconConfer'", TextView.class);
    target.ivCrown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'ivCrown'", ImageView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", LinearLayout.class);
    target.ivBeian = Utils.findRequiredViewAsType(source, R.id.iv_beian, "field 'ivBeian'", ImageView.class);
  }

  @Override
  public void unbind() {
    HouseDetailDesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.mImgReviewLogo = null;
    target.mTvMediumName = null;
    target.mTvDescri = null;
    target.collapsibleTextView = null;
    target.tvIconConfer = null;
    target.ivCrown = null;
    target.ivCard = null;
    target.tvSource = null;
    target.chat = null;
    target.phone = null;
    target.ivBeian = null;
  }
}
