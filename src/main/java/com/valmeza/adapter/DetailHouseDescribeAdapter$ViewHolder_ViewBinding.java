/*
 * Binds the house-description row's child views into the fields of a
 * DetailHouseDescribeAdapter.ViewHolder and clears them again on unbind. The constructor finds
 * each view by resource id in the source view, checks its type and stores it on the target.
 * unbind() detaches the holder, nulls every field and throws if the binding was already cleared.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class DetailHouseDescribeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind(), which blocks a second unbind.
   */
  private DetailHouseDescribeAdapter.ViewHolder target;

  @UiThread
  public DetailHouseDescribeAdapter$ViewHolder_ViewBinding(DetailHouseDescribeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, and the message names the field.
    target.tv_medium_name = Utils.findRequiredViewAsType(source, R.id.tv_medium_name, "field 'tv_medium_name'", TextView.class);
    target.tv_descri = Utils.findRequiredViewAsType(source, R.id.tv_descri, "field 'tv_descri'", TextView.class);
    // Several field names differ from their ids, e.g. imgReviewLogo is bound from img_review_logo.
    target.imgReviewLogo = Utils.findRequiredViewAsType(source, R.id.img_review_logo, "field 'imgReviewLogo'", ImageView.class);
    target.ivIconConfer = Utils.findRequiredViewAsType(source, R.id.iv_icon_confer, "field 'ivIconConfer'", ImageView.class);
    target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.llAgency = Utils.findRequiredViewAsType(source, R.id.ll_agency, "field 'llAgency'", LinearLayout.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", LinearLayout.class);
    target.tvReviewComment = Utils.findRequiredViewAsType(source, R.id.tv_review_comment, "field 'tvReviewComment'", TextView.class);
    target.tvReviewDate = Utils.findRequiredViewAsType(source, R.id.tv_review_date, "field 'tvReviewDate'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailHouseDescribeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding stops holding the holder.
    this.target = null;

    target.tv_medium_name = null;
    target.tv_descri = null;
    target.imgReviewLogo = null;
    target.ivIconConfer = null;
    target.chat = null;
    target.phone = null;
    target.llAgency = null;
    target.rlLeft = null;
    target.tvReviewComment = null;
    target.tvReviewDate = null;
    target.tvLink = null;
  }
}
