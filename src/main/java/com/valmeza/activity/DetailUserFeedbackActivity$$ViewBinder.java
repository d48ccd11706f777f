/*
 * Binds the user-feedback screen after the base binder: a refresh layout, a feedback count label
 * and three lists for brokers, tags and users. Every view is required and cast to its field type.
 * unbind nulls all five fields after the base unbind, so the activity keeps no view references.
 */
package com.valmeza.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;

public class DetailUserFeedbackActivity$$ViewBinder<T extends com.valmeza.activity.DetailUserFeedbackActivity> extends com.valmeza.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.refresh_user_feedback = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_user_feedback, "field 'refresh_user_feedback'"), R.id.refresh_user_feedback, "field 'refresh_user_feedback'");
          target.tv_feedback_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_feedback_count, "field 'tv_feedback_count'"), R.id.tv_feedback_count, "field 'tv_feedback_count'");
          // The three RecyclerView fields come from three distinct ids, so each list needs its own
          // id in the layout even though they share a type.
          target.rv_broker = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_broker, "field 'rv_broker'"), R.id.rv_broker, "field 'rv_broker'");
          target.rv_tags = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_tags, "field 'rv_tags'"), R.id.rv_tags, "field 'rv_tags'");
          target.rv_user = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_user, "field 'rv_user'"), R.id.rv_user, "field 'rv_user'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.refresh_user_feedback = null;
    target.tv_feedback_count = null;
    target.rv_broker = null;
    target.rv_tags = null;
    target.rv_user = null;
    }
}
