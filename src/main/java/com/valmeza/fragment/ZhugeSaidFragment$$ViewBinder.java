/*
 * Binds four views from a ZhugeSaidFragment's layout onto its fields in bind and sets them back to
 * null in unbind.
 */
package com.valmeza.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class ZhugeSaidFragment$$ViewBinder<T extends com.valmeza.fragment.ZhugeSaidFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so binding
    // stops at the first missing view.
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
    target.imageview_loading = (ImageViewLoading) finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    // empty_layout is typed as a plain View, so it is assigned without the castView step used for
    // the other three.
    target.empty_layout = view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.refresh_zhuge_say, "field 'refresh_zhuge_say'");
    target.refresh_zhuge_say = (SmartRefreshLayout) finder.castView(view, R.id.refresh_zhuge_say, "field 'refresh_zhuge_say'");
  }

  /**
   * Called through ButterKnife.unbind in the fragment's onDestroyView; the cleared fields are what
   * its network callbacks test before touching views.
   */
  @Override public void unbind(T target) {
    target.imageview_loading = null;
    target.empty_layout = null;
    target.recycleView = null;
    target.refresh_zhuge_say = null;
  }
}
