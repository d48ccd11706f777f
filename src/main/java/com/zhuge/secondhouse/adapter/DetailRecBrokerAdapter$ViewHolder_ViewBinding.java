/*
 * Connects each view field of a DetailRecBrokerAdapter.ViewHolder to the matching view in an
 * inflated row, and later releases those references. The constructor looks every field up by
 * resource id in the source view, and unbind nulls the same fields. The holder must come from a
 * layout that contains every listed id, and unbind may be called only once.
 */
package com.zhuge.secondhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

/**
 * Implements Unbinder so the link between the holder and its row views can be broken when the row
 * is no longer needed.
 */
public class DetailRecBrokerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are written here; unbind sets it to null, which marks the bindings as
     * cleared.
     */
    private DetailRecBrokerAdapter.ViewHolder target;

    /**
     * Runs once per holder, from the ViewHolder constructor through ButterKnife.bind, before
     * onBindViewHolder reads any of these fields.
     */
    public DetailRecBrokerAdapter$ViewHolder_ViewBinding(DetailRecBrokerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: if the row has no view with this id, or the view is not of the
        // given class, the lookup throws, and the quoted field text names the field in that error.
        target.mImgMediumLogo = Utils.findRequiredViewAsType(source, R.id.img_medium_logo, "field 'mImgMediumLogo'", ImageView.class);
        target.tvIconConfer = Utils.findRequiredViewAsType(source, R.id.tv_icon_confer, "field 'tvIconConfer'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.mRlLogo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'mRlLogo'", RelativeLayout.class);
        target.mTvMediumName = Utils.findRequiredViewAsType(source, R.id.tv_medium_name, "field 'mTvMediumName'", TextView.class);
        target.mTvDescri = Utils.findRequiredViewAsType(source, R.id.tv_descri, "field 'mTvDescri'", TextView.class);
        target.mTvHouseMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_house_min_price, "field 'mTvHouseMinPrice'", TextView.class);
        target.mTvMediumPrice = Utils.findRequiredViewAsType(source, R.id.tv_medium_price, "field 'mTvMediumPrice'", TextView.class);
        target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
        target.mChat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'mChat'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
        target.mAgencyLayout = Utils.findRequiredViewAsType(source, R.id.agency_layout, "field 'mAgencyLayout'", LinearLayout.class);
        target.mTvFeedbackCount = Utils.findRequiredViewAsType(source, R.id.tv_feedback_count, "field 'mTvFeedbackCount'", TextView.class);
        target.mTvFeedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'mTvFeedbackContent'", TextView.class);
        target.mFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.feedback_layout, "field 'mFeedbackLayout'", LinearLayout.class);
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
        target.ivCrown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'ivCrown'", ImageView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        target.ivBeian = Utils.findRequiredViewAsType(source, R.id.iv_beian, "field 'ivBeian'", ImageView.class);
        // This field is declared as a plain View, so the untyped lookup is used and no cast is
        // made.
        target.layoutHfSincerity = Utils.findRequiredView(source, R.id.layout_hf_sincerity, "field 'layoutHfSincerity'");
        target.tvSincerity = Utils.findRequiredViewAsType(source, R.id.tv_sincerity, "field 'tvSincerity'", TextView.class);
        target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
        target.tvBrokerNo = Utils.findRequiredViewAsType(source, R.id.tv_broker_no, "field 'tvBrokerNo'", TextView.class);
        target.tvInstitutionNo = Utils.findRequiredViewAsType(source, R.id.tv_institution_no, "field 'tvInstitutionNo'", TextView.class);
    }

    /**
     * Clears the holder's view references so the holder no longer keeps the row views reachable.
     */
    @Override
    public void unbind() {
        DetailRecBrokerAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null before the fields are cleared, so the binding counts as spent from this
        // point on.
        this.target = null;

        // Nulls each field that the constructor set, in the same order, so both lists must change
        // together when a view is added to or removed from the holder.
        target.mImgMediumLogo = null;
        target.tvIconConfer = null;
        target.tvSource = null;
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
        target.ivCard = null;
        target.ivCrown = null;
        target.tvStore = null;
        target.ivBeian = null;
        target.layoutHfSincerity = null;
        target.tvSincerity = null;
        target.tvDuty = null;
        target.tvBrokerNo = null;
        target.tvInstitutionNo = null;
    }
}
