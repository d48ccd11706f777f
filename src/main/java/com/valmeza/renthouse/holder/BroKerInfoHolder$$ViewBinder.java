/*
 * Binds fourteen views of a broker row to BroKerInfoHolder's fields by resource id and clears them
 * in unbind. Each lookup uses findRequiredView, which throws when the id is missing from the row
 * layout. castView then checks the view against the field's type, so a renamed id or a swapped
 * widget type fails at bind time. No click listeners are attached here; the holder sets its own in
 * bindData. This class implements ViewBinder directly with no parent binder, so only these fields
 * are handled.
 */
package com.valmeza.renthouse.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class BroKerInfoHolder$$ViewBinder<T extends BroKerInfoHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted description names the field in the exception message when the lookup or the
        // cast fails.
        target.mImgMediumLogo = finder.castView(finder.findRequiredView(source, R.id.img_medium_logo, "field 'mImgMediumLogo'"), R.id.img_medium_logo, "field 'mImgMediumLogo'");
        target.mIvIconConfer = finder.castView(finder.findRequiredView(source, R.id.iv_icon_confer, "field 'mIvIconConfer'"), R.id.iv_icon_confer, "field 'mIvIconConfer'");
        target.mRlLogo = finder.castView(finder.findRequiredView(source, R.id.rl_logo, "field 'mRlLogo'"), R.id.rl_logo, "field 'mRlLogo'");
        target.mTvMediumName = finder.castView(finder.findRequiredView(source, R.id.tv_medium_name, "field 'mTvMediumName'"), R.id.tv_medium_name, "field 'mTvMediumName'");
        target.mTvDescri = finder.castView(finder.findRequiredView(source, R.id.tv_descri, "field 'mTvDescri'"), R.id.tv_descri, "field 'mTvDescri'");
        target.mTvHouseMinPrice = finder.castView(finder.findRequiredView(source, R.id.tv_house_min_price, "field 'mTvHouseMinPrice'"), R.id.tv_house_min_price, "field 'mTvHouseMinPrice'");
        target.mTvMediumPrice = finder.castView(finder.findRequiredView(source, R.id.tv_medium_price, "field 'mTvMediumPrice'"), R.id.tv_medium_price, "field 'mTvMediumPrice'");
        target.mLlPrice = finder.castView(finder.findRequiredView(source, R.id.ll_price, "field 'mLlPrice'"), R.id.ll_price, "field 'mLlPrice'");
        target.mPhone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'mPhone'"), R.id.phone, "field 'mPhone'");
        target.tv_feedback_count = finder.castView(finder.findRequiredView(source, R.id.tv_feedback_count, "field 'tv_feedback_count'"), R.id.tv_feedback_count, "field 'tv_feedback_count'");
        target.tv_feedback = finder.castView(finder.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback'"), R.id.tv_feedback, "field 'tv_feedback'");
        target.mLlPhone = finder.castView(finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'"), R.id.ll_phone, "field 'mLlPhone'");
        target.mAgencyLayout = finder.castView(finder.findRequiredView(source, R.id.agency_layout, "field 'mAgencyLayout'"), R.id.agency_layout, "field 'mAgencyLayout'");
        target.ll_feedback = finder.castView(finder.findRequiredView(source, R.id.ll_feedback, "field 'll_feedback'"), R.id.ll_feedback, "field 'll_feedback'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here in the same order, so the holder keeps no view
        // references after unbind.
        target.mImgMediumLogo = null;
        target.mIvIconConfer = null;
        target.mRlLogo = null;
        target.mTvMediumName = null;
        target.mTvDescri = null;
        target.mTvHouseMinPrice = null;
        target.mTvMediumPrice = null;
        target.mLlPrice = null;
        target.mPhone = null;
        target.tv_feedback_count = null;
        target.tv_feedback = null;
        target.mLlPhone = null;
        target.mAgencyLayout = null;
        target.ll_feedback = null;
    }
}
