/*
 * Extends the ComplexBaseActivity binder with the album screen's tab layout and view pager. It
 * binds them after the parent's fields and nulls them after the parent's unbind.
 */
package com.valmeza.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class ComplexAlbumActivity$$ViewBinder<T extends ComplexAlbumActivity> extends ComplexBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Both views are required, so a layout without either id fails when bind runs.
    view = finder.findRequiredView(source, R.id.outer_articles_tab_layout, "field 'outerArticlesTabLayout'");
    target.outerArticlesTabLayout = finder.castView(view, R.id.outer_articles_tab_layout, "field 'outerArticlesTabLayout'");
    view = finder.findRequiredView(source, R.id.outer_articles_viewpager, "field 'outerArticlesViewpager'");
    target.outerArticlesViewpager = finder.castView(view, R.id.outer_articles_viewpager, "field 'outerArticlesViewpager'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.outerArticlesTabLayout = null;
    target.outerArticlesViewpager = null;
  }
}
