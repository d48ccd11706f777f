/*
 * Looks up six views in the inflated recommendation layout and assigns them to the fragment's
 * fields. Each lookup requires the view to exist and to have the stated type, so a layout without
 * one of these ids fails during binding. unbind reverses this by clearing all six fields, and it
 * may run only once.
 */
package com.zhuge.secondhouse.borough.fragment.interestrecommends;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.secondhouse.R;

public class InterestRecommendFragment_ViewBinding implements Unbinder {
  private InterestRecommendFragment target;

  public InterestRecommendFragment_ViewBinding(InterestRecommendFragment target, View source) {
    this.target = target;

    // The field name in quotes only labels the error message when a lookup fails.
    target.mTvShowTitle = Utils.findRequiredViewAsType(source, R.id.tv_show_title, "field 'mTvShowTitle'", TextView.class);
    target.mLookMore = Utils.findRequiredViewAsType(source, R.id.look_more, "field 'mLookMore'", TextView.class);
    target.mRlFeatureHouse = Utils.findRequiredViewAsType(source, R.id.rl_feature_house, "field 'mRlFeatureHouse'", RelativeLayout.class);
    target.mRvRecom = Utils.findRequiredViewAsType(source, R.id.rv_recom, "field 'mRvRecom'", MyRecyclerView.class);
    target.mTvRecommendHouse = Utils.findRequiredViewAsType(source, R.id.tv_recommend_house, "field 'mTvRecommendHouse'", TextView.class);
    target.mLlFeatureFragment = Utils.findRequiredViewAsType(source, R.id.ll_feature_fragment, "field 'mLlFeatureFragment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InterestRecommendFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from holding views after unbind.
    target.mTvShowTitle = null;
    target.mLookMore = null;
    target.mRlFeatureHouse = null;
    target.mRvRecom = null;
    target.mTvRecommendHouse = null;
    target.mLlFeatureFragment = null;
  }
}
