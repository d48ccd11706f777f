/*
 * Connects a HouseDescriptionAdapter.ViewHolder's view fields to the views of one row, and later
 * disconnects them. The constructor finds each field's view by id under the given source view and
 * checks it against the expected widget class. unbind sets every field back to null so the holder
 * stops referring to the row's views, and it may run only once for each binding object.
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
import com.zhuge.common.widget.CollapsibleTextView;

public class HouseDescriptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HouseDescriptionAdapter.ViewHolder target;

  /**
   * Each lookup is required: Butterknife's findRequiredViewAsType throws if source has no view
   * with that id or the view is of another class, and it names the quoted field in the error.
   */
  public HouseDescriptionAdapter$ViewHolder_ViewBinding(HouseDescriptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMediumName = Utils.findRequiredViewAsType(source, R.id.tv_medium_name, "field 'tvMediumName'", TextView.class);
    target.rlHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_head_layout, "field 'rlHeadLayout'", RelativeLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_descri, "field 'tvDescription'", TextView.class);
    target.imgReviewLogo = Utils.findRequiredViewAsType(source, R.id.img_review_logo, "field 'imgReviewLogo'", ImageView.class);
    target.tvIconConfer = Utils.findRequiredViewAsType(source, R.id.tv_icon_confer, "field 'tvIconConfer'", TextView.class);
    target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", LinearLayout.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.ivCrown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'ivCrown'", ImageView.class);
    target.ivBeian = Utils.findRequiredViewAsType(source, R.id.iv_beian, "field 'ivBeian'", ImageView.class);
    target.collapsibleTextView = Utils.findRequiredViewAsType(source, R.id.collapsibleTextView, "field 'collapsibleTextView'", CollapsibleTextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target is set to null.
    HouseDescriptionAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMediumName = null;
    target.rlHeadLayout = null;
    target.tvDescription = null;
    target.imgReviewLogo = null;
    target.tvIconConfer = null;
    target.chat = null;
    target.phone = null;
    target.ivCard = null;
    target.tvSource = null;
    target.ivCrown = null;
    target.ivBeian = null;
    target.collapsibleTextView = null;
  }
}
