/*
 * Fills NHHouseTypeAnalysisActivity's rv_status, outer tab layout and outer viewpager fields from
 * the layout after the ComplexBaseActivity binder has bound its own fields. unbind clears all
 * three.
 */
package com.valmeza.activity;

import butterknife.ButterKnife;

import com.valmeza.R;

public class NHHouseTypeAnalysisActivity$$ViewBinder<T extends com.valmeza.activity.NHHouseTypeAnalysisActivity> extends ComplexBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // If any of the three ids is missing from the layout, bind fails at that lookup, before the
    // later fields are set.
    target.rv_status = finder.castView(finder.findRequiredView(source, R.id.rv_status, "field 'rv_status'"), R.id.rv_status, "field 'rv_status'");
    target.outerArticlesTabLayout = finder.castView(finder.findRequiredView(source, R.id.outer_articles_tab_layout, "field 'outerArticlesTabLayout'"), R.id.outer_articles_tab_layout, "field 'outerArticlesTabLayout'");
    target.outerArticlesViewpager = finder.castView(finder.findRequiredView(source, R.id.outer_articles_viewpager, "field 'outerArticlesViewpager'"), R.id.outer_articles_viewpager, "field 'outerArticlesViewpager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rv_status = null;
    target.outerArticlesTabLayout = null;
    target.outerArticlesViewpager = null;
  }
}
