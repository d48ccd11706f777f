/*
 * Looks up four required views of BoroughRecommendHouseFragment in the source, casts them into the
 * fragment's fields, and sends clicks on two views to the fragment's onClick through debouncing
 * listeners. The fields stay null until bind has run. unbind later clears the same four fields.
 */
package com.valmeza.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class BoroughRecommendHouseFragment$$ViewBinder<T extends BoroughRecommendHouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the inflated
    // layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.rv_recom, "field 'rv_recom'");
    target.rv_recom = finder.castView(view, R.id.rv_recom, "field 'rv_recom'");
    view = finder.findRequiredView(source, R.id.ll_feature_fragment, "field 'll_feature_fragment'");
    target.ll_feature_fragment = finder.castView(view, R.id.ll_feature_fragment, "field 'll_feature_fragment'");
    view = finder.findRequiredView(source, R.id.selected_house, "field 'tv_selected_house'");
    target.tv_selected_house = finder.castView(view, R.id.selected_house, "field 'tv_selected_house'");
    // This view is kept in a field and also gets a click listener, which is why the description
    // names both uses.
    view = finder.findRequiredView(source, R.id.tv_recommend_house, "field 'tv_recommend_house' and method 'onClick'");
    target.tv_recommend_house = finder.castView(view, R.id.tv_recommend_house, "field 'tv_recommend_house'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // rl_jump_borough_house_list only gets a listener and never gets a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_jump_borough_house_list, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.rv_recom = null;
    target.ll_feature_fragment = null;
    target.tv_selected_house = null;
    target.tv_recommend_house = null;
  }
}
