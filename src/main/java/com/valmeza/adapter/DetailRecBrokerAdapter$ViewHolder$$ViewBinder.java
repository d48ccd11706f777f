/*
 * Fills the view fields of DetailRecBrokerAdapter.ViewHolder from an inflated row and clears them
 * again. bind looks up each of the fourteen views by resource id through the Butter Knife Finder,
 * casts it to the field's declared widget type and assigns it to the holder. unbind sets the same
 * fourteen fields back to null. The holder's constructor reaches this class through
 * ButterKnife.bind, so every id here must exist in the row layout, and every name must match a
 * @Bind field of the holder.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class DetailRecBrokerAdapter$ViewHolder$$ViewBinder<T extends DetailRecBrokerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a layout that lacks one of these ids stops binding with
   * an error. The quoted field name is the text that error uses to say which field failed. The
   * cast after each lookup turns the plain View into the field's widget type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.img_medium_logo, "field \'mImgMediumLogo\'");
    target.mImgMediumLogo = (ImageView) finder.castView(view, R.id.img_medium_logo, "field \'mImgMediumLogo\'");
    view = (View) finder.findRequiredView(source, R.id.iv_icon_confer, "field \'mIvIconConfer\'");
    target.mIvIconConfer = (ImageView) finder.castView(view, R.id.iv_icon_confer, "field \'mIvIconConfer\'");
    view = (View) finder.findRequiredView(source, R.id.rl_logo, "field \'mRlLogo\'");
    target.mRlLogo = (RelativeLayout) finder.castView(view, R.id.rl_logo, "field \'mRlLogo\'");
    view = (View) finder.findRequiredView(source, R.id.tv_medium_name, "field \'mTvMediumName\'");
    target.mTvMediumName = (TextView) finder.castView(view, R.id.tv_medium_name, "field \'mTvMediumName\'");
    view = (View) finder.findRequiredView(source, R.id.tv_descri, "field \'mTvDescri\'");
    target.mTvDescri = (TextView) finder.castView(view, R.id.tv_descri, "field \'mTvDescri\'");
    view = (View) finder.findRequiredView(source, R.id.tv_house_min_price, "field \'mTvHouseMinPrice\'");
    target.mTvHouseMinPrice = (TextView) finder.castView(view, R.id.tv_house_min_price, "field \'mTvHouseMinPrice\'");
    view = (View) finder.findRequiredView(source, R.id.tv_medium_price, "field \'mTvMediumPrice\'");
    target.mTvMediumPrice = (TextView) finder.castView(view, R.id.tv_medium_price, "field \'mTvMediumPrice\'");
    view = (View) finder.findRequiredView(source, R.id.ll_price, "field \'mLlPrice\'");
    target.mLlPrice = (LinearLayout) finder.castView(view, R.id.ll_price, "field \'mLlPrice\'");
    view = (View) finder.findRequiredView(source, R.id.chat, "field \'mChat\'");
    target.mChat = (TextView) finder.castView(view, R.id.chat, "field \'mChat\'");
    view = (View) finder.findRequiredView(source, R.id.phone, "field \'mPhone\'");
    target.mPhone = (TextView) finder.castView(view, R.id.phone, "field \'mPhone\'");
    view = (View) finder.findRequiredView(source, R.id.agency_layout, "field \'mAgencyLayout\'");
    target.mAgencyLayout = (LinearLayout) finder.castView(view, R.id.agency_layout, "field \'mAgencyLayout\'");
    view = (View) finder.findRequiredView(source, R.id.tv_feedback_count, "field \'mTvFeedbackCount\'");
    target.mTvFeedbackCount = (TextView) finder.castView(view, R.id.tv_feedback_count, "field \'mTvFeedbackCount\'");
    view = (View) finder.findRequiredView(source, R.id.tv_feedback_content, "field \'mTvFeedbackContent\'");
    target.mTvFeedbackContent = (TextView) finder.castView(view, R.id.tv_feedback_content, "field \'mTvFeedbackContent\'");
    view = (View) finder.findRequiredView(source, R.id.feedback_layout, "field \'mFeedbackLayout\'");
    target.mFeedbackLayout = (LinearLayout) finder.castView(view, R.id.feedback_layout, "field \'mFeedbackLayout\'");
  }

  /**
   * Drops every view reference taken in bind, one field per line in the same order, so a holder
   * kept after its row view is gone no longer points at those views.
   */
  @Override
  public void unbind(T target) {
    target.mImgMediumLogo = null;
    target.mIvIconConfer = null;
    target.mRlLogo = null;
    target.mTvMediumName = null;
    target.mTvDescri = null;
    target.mTvHouseMinPrice = null;
    target.mTvMediumPrice = null;
    target.mLlPrice = null;
    target.mChat = null;
    target.mPhone = null;
    target.mAgencyLayout = null;
    target.mTvFeedbackCount = null;
    target.mTvFeedbackContent = null;
    target.mFeedbackLayout = null;
  }
}
