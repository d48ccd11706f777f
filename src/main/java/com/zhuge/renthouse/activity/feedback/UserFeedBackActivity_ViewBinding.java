/*
 * Connects each bound view field of UserFeedBackActivity to its view in the layout, and releases
 * those references on unbind. The one-argument constructor searches from the activity window's
 * decor view, and the two-argument one from any given root. Every lookup uses the required-view
 * helper, so a missing view, or one of the wrong type, stops binding with an exception whose
 * message names the field from the quoted description.
 */
package com.zhuge.renthouse.activity.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.renthouse.R;

public class UserFeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private UserFeedBackActivity target;

  public UserFeedBackActivity_ViewBinding(UserFeedBackActivity target) {
    // Searching from the decor view needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public UserFeedBackActivity_ViewBinding(UserFeedBackActivity target, View source) {
    this.target = target;

    // The quoted string only feeds the exception message when the view is missing or has the wrong
    // type.
    target.mTvMediumName = Utils.findRequiredViewAsType(source, R.id.tv_medium_name, "field 'mTvMediumName'", TextView.class);
    target.mTvDescri = Utils.findRequiredViewAsType(source, R.id.tv_descri, "field 'mTvDescri'", TextView.class);
    target.mTvHouseMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_house_min_price, "field 'mTvHouseMinPrice'", TextView.class);
    target.mTvMediumPrice = Utils.findRequiredViewAsType(source, R.id.tv_medium_price, "field 'mTvMediumPrice'", TextView.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    target.mAgencyLayout = Utils.findRequiredViewAsType(source, R.id.agency_layout, "field 'mAgencyLayout'", LinearLayout.class);
    target.mTvFeedbackCount = Utils.findRequiredViewAsType(source, R.id.tv_feedback_count, "field 'mTvFeedbackCount'", TextView.class);
    target.mTvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'mTvFeedback'", TextView.class);
    target.tv_userfeedback = Utils.findRequiredViewAsType(source, R.id.tv_userfeedback, "field 'tv_userfeedback'", TextView.class);
    target.mLlFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'mLlFeedback'", LinearLayout.class);
    target.mLlBrokerInfo = Utils.findRequiredViewAsType(source, R.id.ll_broker_info, "field 'mLlBrokerInfo'", LinearLayout.class);
    target.ll_userfeedback = Utils.findRequiredViewAsType(source, R.id.ll_userfeedback, "field 'll_userfeedback'", LinearLayout.class);
    target.mRvFeedback = Utils.findRequiredViewAsType(source, R.id.rv_feedback, "field 'mRvFeedback'", RecyclerView.class);
    target.rv_userfeedback = Utils.findRequiredViewAsType(source, R.id.rv_userfeedback, "field 'rv_userfeedback'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImageviewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'mImageviewLoading'", ImageViewLoading.class);
    target.mImgMediumLogo = Utils.findRequiredViewAsType(source, R.id.img_medium_logo, "field 'mImgMediumLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field before nulling the views, so the binding
    // holds no activity reference afterwards.
    UserFeedBackActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected while the activity object may
    // still be alive.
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
