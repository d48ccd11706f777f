/*
 * Binds the single feedback TextView of FeedBackHodler by id, throwing if the row layout lacks
 * tv_feedback_info, and nulls it again on unbind.
 */
package com.valmeza.renthouse.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class FeedBackHodler$$ViewBinder<T extends FeedBackHodler> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvFeedbackInfo = finder.castView(finder.findRequiredView(source, R.id.tv_feedback_info, "field 'mTvFeedbackInfo'"), R.id.tv_feedback_info, "field 'mTvFeedbackInfo'");
    }

    @Override
    public void unbind(T target) {
        target.mTvFeedbackInfo = null;
    }
}
