/*
 * Binds the browse-history fragment's views to its fields through ButterKnife and clears them
 * again. bind looks up each view by resource id with findRequiredView and casts it to the field's
 * type with castView. It also wires the tv_see_to view to the fragment's onClick through a
 * debouncing listener. unbind sets the same five fields back to null, so the fragment keeps no
 * view references once its view is gone.
 */
package com.valmeza.cms.newhouse.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class CmsBrowseNewHouseFragment$$ViewBinder<T extends CmsBrowseNewHouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.refresh_browse_house = finder.castView((View) finder.findRequiredView(source, R.id.refresh_browse_house, "field 'refresh_browse_house'"), R.id.refresh_browse_house, "field 'refresh_browse_house'");
    target.recycleview = finder.castView((View) finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'"), R.id.recycleview, "field 'recycleview'");
    // One lookup serves both the field and the click handler, so the description names both; that
    // text appears in the error raised when the layout has no such view.
    View view = (View) finder.findRequiredView(source, R.id.tv_see_to, "field 'tv_see_to' and method 'onClick'");
    target.tv_see_to = finder.castView(view, R.id.tv_see_to, "field 'tv_see_to'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_Empty_layout = finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'll_Empty_layout'"), R.id.ll_empty, "field 'll_Empty_layout'");
    target.imageviewLoading = finder.castView((View) finder.findRequiredView(source, R.id.imageview_loading, "field 'imageviewLoading'"), R.id.imageview_loading, "field 'imageviewLoading'");
  }

  @Override
  public void unbind(T target) {
    target.refresh_browse_house = null;
    target.recycleview = null;
    target.tv_see_to = null;
    target.ll_Empty_layout = null;
    target.imageviewLoading = null;
  }
}
