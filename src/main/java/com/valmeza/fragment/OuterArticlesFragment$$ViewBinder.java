/*
 * ButterKnife view binder for OuterArticlesFragment: bind looks up the tab layout and the
 * non-scrolling pager in the given view, failing if either id is absent, and casts each into the
 * fragment's field. unbind clears both fields so the fragment no longer holds the views.
 */
package com.valmeza.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.widget.NoScrollViewPager;

public class OuterArticlesFragment$$ViewBinder<T extends OuterArticlesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.outer_articles_tab_layout, "field 'outerArticlesTabLayout'");
    target.outerArticlesTabLayout = finder.castView(view, R.id.outer_articles_tab_layout, "field 'outerArticlesTabLayout'");
    view = finder.findRequiredView(source, R.id.outer_articles_viewpager, "field 'outerArticlesViewpager'");
    target.outerArticlesViewpager = finder.castView(view, R.id.outer_articles_viewpager, "field 'outerArticlesViewpager'");
  }

  @Override public void unbind(T target) {
    target.outerArticlesTabLayout = null;
    target.outerArticlesViewpager = null;
  }
}
