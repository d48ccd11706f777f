/*
 * Fills the four view fields of an NHHouseTypeAnalysisFragment from an inflated layout and clears
 * them again; bind must run before the fragment touches those fields, and unbind leaves them null,
 * which the fragment's request callbacks check through imageview_loading.
 */
package com.valmeza.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class NHHouseTypeAnalysisFragment$$ViewBinder<T extends NHHouseTypeAnalysisFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing from the layout, so
    // every id bound here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
    target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.refresh_zhuge_say, "field 'refresh_zhuge_say'");
    target.refresh_zhuge_say = finder.castView(view, R.id.refresh_zhuge_say, "field 'refresh_zhuge_say'");

    // 绑定空数据布局
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  public void unbind(T target) {
    target.imageview_loading = null;
    target.recycleView = null;
    target.refresh_zhuge_say = null;
    target.emptyLayout = null; // 解绑空数据布局
  }
}
