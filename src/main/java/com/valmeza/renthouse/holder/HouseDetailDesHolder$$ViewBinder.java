/*
 * Connects each view field of HouseDetailDesHolder to the view with the matching id inside the
 * row's layout, and later clears those fields. ButterKnife's bind step looks this class up for the
 * target and calls bind with a Finder and the root source, while unbind undoes that work. bind
 * must finish before the holder's bindData runs, because bindData dereferences these fields
 * without any null checks.
 */
package com.valmeza.renthouse.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HouseDetailDesHolder$$ViewBinder<T extends HouseDetailDesHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by id under source, then casts it to the field's
   * declared type. findRequiredView throws an exception naming the quoted field if the id is
   * absent, and castView throws if the view is of another type. A layout change that drops or
   * retypes an id therefore breaks binding at once rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_review_logo, "field 'mImgReviewLogo'");
    target.mImgReviewLogo = finder.castView(view, R.id.img_review_logo, "field 'mImgReviewLogo'");
    view = finder.findRequiredView(source, R.id.iv_icon_confer, "field 'mIvIconConfer'");
    target.mIvIconConfer = finder.castView(view, R.id.iv_icon_confer, "field 'mIvIconConfer'");
    view = finder.findRequiredView(source, R.id.rl_head_layout, "field 'mRlHeadLayout'");
    target.mRlHeadLayout = finder.castView(view, R.id.rl_head_layout, "field 'mRlHeadLayout'");
    view = finder.findRequiredView(source, R.id.tv_medium_name, "field 'mTvMediumName'");
    target.mTvMediumName = finder.castView(view, R.id.tv_medium_name, "field 'mTvMediumName'");
    view = finder.findRequiredView(source, R.id.tv_descri, "field 'mTvDescri'");
    target.mTvDescri = finder.castView(view, R.id.tv_descri, "field 'mTvDescri'");
    view = finder.findRequiredView(source, R.id.chat, "field 'mChat'");
    target.mChat = finder.castView(view, R.id.chat, "field 'mChat'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.ll_agency, "field 'mLlAgency'");
    target.mLlAgency = finder.castView(view, R.id.ll_agency, "field 'mLlAgency'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'mRlLeft'");
    target.mRlLeft = finder.castView(view, R.id.rl_left, "field 'mRlLeft'");
    view = finder.findRequiredView(source, R.id.expandable_text, "field 'mExpandableText'");
    target.mExpandableText = finder.castView(view, R.id.expandable_text, "field 'mExpandableText'");
    view = finder.findRequiredView(source, R.id.tv_review_date, "field 'mTvReviewDate'");
    target.mTvReviewDate = finder.castView(view, R.id.tv_review_date, "field 'mTvReviewDate'");
    view = finder.findRequiredView(source, R.id.tv_link, "field 'mTvLink'");
    target.mTvLink = finder.castView(view, R.id.tv_link, "field 'mTvLink'");
    view = finder.findRequiredView(source, R.id.rl_source, "field 'mRlSource'");
    target.mRlSource = finder.castView(view, R.id.rl_source, "field 'mRlSource'");
    view = finder.findRequiredView(source, R.id.expand_collapse, "field 'mExpandCollapse'");
    target.mExpandCollapse = finder.castView(view, R.id.expand_collapse, "field 'mExpandCollapse'");
    view = finder.findRequiredView(source, R.id.expand_tv_review_comment, "field 'mExpandTvReviewComment'");
    target.mExpandTvReviewComment = finder.castView(view, R.id.expand_tv_review_comment, "field 'mExpandTvReviewComment'");
    // The two divider fields are declared as plain View, so the found view is assigned directly
    // with no cast.
    view = finder.findRequiredView(source, R.id.view_phone_vertical, "field 'view_phone_vertical'");
    target.view_phone_vertical = view;
    view = finder.findRequiredView(source, R.id.view_msg_vertical, "field 'view_msg_vertical'");
    target.view_msg_vertical = view;
  }

  /**
   * Nulls every field that bind set, so the holder stops referencing the views; touching the
   * holder's views after this throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mImgReviewLogo = null;
    target.mIvIconConfer = null;
    target.mRlHeadLayout = null;
    target.mTvMediumName = null;
    target.mTvDescri = null;
    target.mChat = null;
    target.mPhone = null;
    target.mLlAgency = null;
    target.mRlLeft = null;
    target.mExpandableText = null;
    target.mTvReviewDate = null;
    target.mTvLink = null;
    target.mRlSource = null;
    target.mExpandCollapse = null;
    target.mExpandTvReviewComment = null;
    target.view_phone_vertical = null;
    target.view_msg_vertical = null;
  }
}
