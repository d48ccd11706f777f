/*
 * Binds MyCollectionsActivity's outer tab layout and viewpager fields by id, on top of the base
 * binder's fields, and sets them back to null in unbind.
 */
package com.valmeza.activity;

import butterknife.ButterKnife;

import com.valmeza.R;

public class MyCollectionsActivity$$ViewBinder<T extends com.valmeza.activity.MyCollectionsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.outerArticlesTabLayout = finder.castView(finder.findRequiredView(source, R.id.outer_articles_tab_layout, "field 'outerArticlesTabLayout'"), R.id.outer_articles_tab_layout, "field 'outerArticlesTabLayout'");
    // No click handling is attached here; the two views are only stored.
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.outerArticlesTabLayout = null;
    target.viewpager = null;
  }
}
