/*
 * Binds the collection fragment's views to its fields through ButterKnife and releases them on
 * unbind. Each view is fetched with findRequiredView, which fails with the given description if
 * the layout lacks that id. tv_see_to also gets a debouncing click listener that forwards to the
 * fragment's onClick.
 */
package com.valmeza.cms.newhouse.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class CmsNHCollectionFragment$$ViewBinder<T extends CmsNHCollectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.refresh_nh_collection = finder.castView((View) finder.findRequiredView(source, R.id.refresh_nh_collection, "field 'refresh_nh_collection'"), R.id.refresh_nh_collection, "field 'refresh_nh_collection'");
    target.imageview_loading = finder.castView((View) finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'"), R.id.imageview_loading, "field 'imageview_loading'");
    View view = (View) finder.findRequiredView(source, R.id.tv_see_to, "field 'tv_see_to' and method 'onClick'");
    target.tv_see_to = finder.castView(view, R.id.tv_see_to, "field 'tv_see_to'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The recycleview id feeds the field rv, so the description names the field rather than the
    // id.
    target.rv = finder.castView((View) finder.findRequiredView(source, R.id.recycleview, "field 'rv'"), R.id.recycleview, "field 'rv'");
    // ll_empty is declared as a plain View, so no castView is needed.
    target.ll_empty = (View) finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
  }

  @Override
  public void unbind(T target) {
    target.refresh_nh_collection = null;
    target.imageview_loading = null;
    target.tv_see_to = null;
    target.rv = null;
    target.ll_empty = null;
  }
}
