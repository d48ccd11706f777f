/*
 * Connects BroKerInfoHolder's fields to the views in a row layout. The constructor looks up each
 * view by id and assigns it to the matching field. unbind clears those fields again and may be
 * called only once.
 */
package com.zhuge.renthouse.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class BroKerInfoHolder_ViewBinding implements Unbinder {
  /**
   * Is null after unbind, and that null marks the bindings as cleared.
   */
  private BroKerInfoHolder target;

  /**
   * Throws if any view is missing from source or has the wrong type. The quoted field name is used
   * only in that error message.
   */
  public BroKerInfoHolder_ViewBinding(BroKerInfoHolder target, View source) {
    this.target = target;

    // R.id here matches the R2.id constants in the holder's @BindView annotations. Library-module
    // R fields are not compile-time constants, so the annotations cannot use them.
    target.mImgMediumLogo = Utils.findRequiredViewAsType(source, R.id.img_medium_logo, "field 'mImgMediumLogo'", ImageView.class);
    target.tvIconConfer = Utils.findRequiredViewAsType(source, R.id.tv_icon_confer, "field 'tvIconConfer'", TextView.class);
    target.mRlLogo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'mRlLogo'", RelativeLayout.class);
    target.mTvMediumName = Utils.findRequiredViewAsType(source, R.id.tv_medium_name, "field 'mTvMediumName'", TextView.class);
    target.mTvDescri = Utils.findRequiredViewAsType(source, R.id.tv_descri, "field 'mTvDescri'", TextView.class);
    target.mTvHouseMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_house_min_price, "field 'mTvHouseMinPrice'", TextView.class);
    target.mTvMediumPrice = Utils.findRequiredViewAsType(source, R.id.tv_medium_price, "field 'mTvMediumPrice'", TextView.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", TextView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.ivCrown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'ivCrown'", ImageView.class);
    target.tvFeedbackCount = Utils.findRequiredViewAsType(source, R.id.tv_feedback_count, "field 'tvFeedbackCount'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.mAgencyLayout = Utils.findRequiredViewAsType(source, R.id.agency_layout, "field 'mAgencyLayout'", LinearLayout.class);
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    target.ivBeian = Utils.findRequiredViewAsType(source, R.id.iv_beian, "field 'ivBeian'", ImageView.class);
  }

  @Override
  public void unbind() {
    BroKerInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails at the check above.
    this.target = null;

    // Releases the row's views so the holder no longer keeps them alive.
    target.mImgMediumLogo = null;
    target.tvIconConfer = null;
    target.mRlLogo = null;
    target.mTvMediumName = null;
    target.mTvDescri = null;
    target.mTvHouseMinPrice = null;
    target.mTvMediumPrice = null;
    target.mLlPrice = null;
    target.mPhone = null;
    target.chat = null;
    target.ivCard = null;
    target.tvSource = null;
    target.ivCrown = null;
    target.tvFeedbackCount = null;
    target.tvFeedback = null;
    target.mAgencyLayout = null;
    target.llFeedback = null;
    target.ivBeian = null;
  }
}
