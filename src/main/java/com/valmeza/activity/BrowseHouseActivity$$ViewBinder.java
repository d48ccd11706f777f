/*
 * Connects BrowseHouseActivity to its tab layout and view pager: bind stores both views in the
 * activity by id, and unbind clears them after the base binder's fields.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class BrowseHouseActivity$$ViewBinder<T extends BrowseHouseActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // The order does not matter here because neither lookup depends on the other, but each one
    // fails at once if its id is missing.
    View view;
    view = finder.findRequiredView(source, R.id.outer_articles_tab_layout, "field 'outerArticlesTabLayout'");
    target.outerArticlesTabLayout = finder.castView(view, R.id.outer_articles_tab_layout, "field 'outerArticlesTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.outerArticlesTabLayout = null;
    target.viewpager = null;
  }
}
