/*
 * Binds nineteen views of the feedback screen to fields on the activity in one pass. The base
 * binder runs first, then each id is looked up with findRequiredView and cast to the field's
 * declared type with castView. Both calls take the quoted field name, so a missing id or a wrong
 * view type fails with a message naming that field. unbind first lets the base class clear its
 * fields, then nulls all nineteen so the activity no longer holds these views.
 */
package com.valmeza.renthouse.activity.feedback;

import android.view.View;

import com.valmeza.R;

public class UserFeedBackActivity$$ViewBinder<T extends com.valmeza.renthouse.activity.feedback.UserFeedBackActivity> extends com.valmeza.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // The base binder must run before any lookup here. If a later lookup throws, the fields bound
    // before it stay set and the ones after it stay unset.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_medium_name, "field 'mTvMediumName'");
    target.mTvMediumName = finder.castView(view, R.id.tv_medium_name, "field 'mTvMediumName'");
    view = finder.findRequiredView(source, R.id.tv_descri, "field 'mTvDescri'");
    target.mTvDescri = finder.castView(view, R.id.tv_descri, "field 'mTvDescri'");
    view = finder.findRequiredView(source, R.id.tv_house_min_price, "field 'mTvHouseMinPrice'");
    target.mTvHouseMinPrice = finder.castView(view, R.id.tv_house_min_price, "field 'mTvHouseMinPrice'");
    view = finder.findRequiredView(source, R.id.tv_medium_price, "field 'mTvMediumPrice'");
    target.mTvMediumPrice = finder.castView(view, R.id.tv_medium_price, "field 'mTvMediumPrice'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'mLlPrice'");
    target.mLlPrice = finder.castView(view, R.id.ll_price, "field 'mLlPrice'");
    // This id is plain phone, without the prefix its neighbours use, and it binds to mPhone.
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'");
    target.mLlPhone = finder.castView(view, R.id.ll_phone, "field 'mLlPhone'");
    view = finder.findRequiredView(source, R.id.agency_layout, "field 'mAgencyLayout'");
    target.mAgencyLayout = finder.castView(view, R.id.agency_layout, "field 'mAgencyLayout'");
    view = finder.findRequiredView(source, R.id.tv_feedback_count, "field 'mTvFeedbackCount'");
    target.mTvFeedbackCount = finder.castView(view, R.id.tv_feedback_count, "field 'mTvFeedbackCount'");
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'mTvFeedback'");
    target.mTvFeedback = finder.castView(view, R.id.tv_feedback, "field 'mTvFeedback'");
    // tv_userfeedback, ll_userfeedback and rv_userfeedback keep their id names as field names.
    // They sit alongside the m-prefixed mTvFeedback, mLlFeedback and mRvFeedback, which are bound
    // from similar ids.
    view = finder.findRequiredView(source, R.id.tv_userfeedback, "field 'tv_userfeedback'");
    target.tv_userfeedback = finder.castView(view, R.id.tv_userfeedback, "field 'tv_userfeedback'");
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'mLlFeedback'");
    target.mLlFeedback = finder.castView(view, R.id.ll_feedback, "field 'mLlFeedback'");
    view = finder.findRequiredView(source, R.id.ll_broker_info, "field 'mLlBrokerInfo'");
    target.mLlBrokerInfo = finder.castView(view, R.id.ll_broker_info, "field 'mLlBrokerInfo'");
    view = finder.findRequiredView(source, R.id.ll_userfeedback, "field 'll_userfeedback'");
    target.ll_userfeedback = finder.castView(view, R.id.ll_userfeedback, "field 'll_userfeedback'");
    view = finder.findRequiredView(source, R.id.rv_feedback, "field 'mRvFeedback'");
    target.mRvFeedback = finder.castView(view, R.id.rv_feedback, "field 'mRvFeedback'");
    view = finder.findRequiredView(source, R.id.rv_userfeedback, "field 'rv_userfeedback'");
    target.rv_userfeedback = finder.castView(view, R.id.rv_userfeedback, "field 'rv_userfeedback'");
    // refresh_layout is the same id name the other screens' binders use. The lookup searches only
    // within this source.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    // The imageview_loading id is bound to mImageviewLoading here, so the error description names
    // that field, not the id.
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'mImageviewLoading'");
    target.mImageviewLoading = finder.castView(view, R.id.imageview_loading, "field 'mImageviewLoading'");
    view = finder.findRequiredView(source, R.id.img_medium_logo, "field 'mImgMediumLogo'");
    target.mImgMediumLogo = finder.castView(view, R.id.img_medium_logo, "field 'mImgMediumLogo'");
  }

  /**
   * Nulls the fields in the same order bind sets them. Every field set there is cleared here, so a
   * field added to bind needs a matching null line to be released.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTvMediumName = null;
    target.mTvDescri = null;
    target.mTvHouseMinPrice = null;
    target.mTvMediumPrice = null;
    target.mLlPrice = null;
    target.mPhone = null;
    target.mLlPhone = null;
    target.mAgencyLayout = null;
    target.mTvFeedbackCount = null;
    target.mTvFeedback = null;
    target.tv_userfeedback = null;
    target.mLlFeedback = null;
    target.mLlBrokerInfo = null;
    target.ll_userfeedback = null;
    target.mRvFeedback = null;
    target.rv_userfeedback = null;
    target.mRefreshLayout = null;
    target.mImageviewLoading = null;
    target.mImgMediumLogo = null;
  }
}
