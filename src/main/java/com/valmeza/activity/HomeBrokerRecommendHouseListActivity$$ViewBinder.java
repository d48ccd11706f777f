/*
 * Binds the broker recommendation list screen: a loading view, a SmartRefreshLayout, an
 * empty-state view and the RecyclerView. The parent binder runs first, and unbind clears these
 * four fields after the parent's.
 */
package com.valmeza.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class HomeBrokerRecommendHouseListActivity$$ViewBinder<T extends HomeBrokerRecommendHouseListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
    target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
    view = finder.findRequiredView(source, R.id.refresh_broker_recommend, "field 'refresh_broker_recommend'");
    target.refresh_broker_recommend = finder.castView(view, R.id.refresh_broker_recommend, "field 'refresh_broker_recommend'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    // ll_empty is kept as a plain View, so the layout can use any view type for it.
    target.ll_empty = view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
  }

  /**
   * Clears the same four fields bind set, in the same order.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.imageview_loading = null;
    target.refresh_broker_recommend = null;
    target.ll_empty = null;
    target.recycleview = null;
  }
}
