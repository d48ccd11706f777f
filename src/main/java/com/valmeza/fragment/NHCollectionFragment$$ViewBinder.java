/*
 * Binds NHCollectionFragment's five view fields from the layout and routes clicks on tv_see_to to
 * target.onClick through a DebouncingOnClickListener. unbind clears the same five fields.
 */
package com.valmeza.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class NHCollectionFragment$$ViewBinder<T extends NHCollectionFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_nh_collection, "field 'refresh_nh_collection'");
    target.refresh_nh_collection = finder.castView(view, R.id.refresh_nh_collection, "field 'refresh_nh_collection'");
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
    target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
    // The description names both the field and the click method, so a missing view is reported for
    // both. The listener goes on the raw view, and its debouncing ignores rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.tv_see_to, "field 'tv_see_to' and method 'onClick'");
    target.tv_see_to = finder.castView(view, R.id.tv_see_to, "field 'tv_see_to'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.recycleview, "field 'rv'");
    target.rv = finder.castView(view, R.id.recycleview, "field 'rv'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = view;
  }

  /**
   * Only the fields are nulled; the click listener stays attached to the view.
   */
  @Override
  public void unbind(T target) {
    target.refresh_nh_collection = null;
    target.imageview_loading = null;
    target.tv_see_to = null;
    target.rv = null;
    target.ll_empty = null;
  }
}
