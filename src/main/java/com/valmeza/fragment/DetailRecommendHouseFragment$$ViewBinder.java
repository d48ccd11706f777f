/*
 * Binds the recommendation fragment's views. It finds the list and its container by id and assigns
 * them to the fragment's fields, then sends clicks on two header views to the fragment's onClick
 * through debouncing listeners. Unbinding clears only the two fields.
 */
package com.valmeza.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class DetailRecommendHouseFragment$$ViewBinder<T extends com.valmeza.fragment.DetailRecommendHouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes the bind fail if the id is not in the inflated layout, so both fields
    // are non-null once bind returns.
    view = finder.findRequiredView(source, R.id.rv_recom, "field 'rv_recom'");
    target.rv_recom = finder.castView(view, R.id.rv_recom, "field 'rv_recom'");
    view = finder.findRequiredView(source, R.id.ll_feature_fragment, "field 'll_feature_fragment'");
    target.ll_feature_fragment = finder.castView(view, R.id.ll_feature_fragment, "field 'll_feature_fragment'");
    view = finder.findRequiredView(source, R.id.rl_feature_house, "method 'onClick'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recommend_house, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rv_recom = null;
    target.ll_feature_fragment = null;
  }
}
