/*
 * Binds the four view fields of ChangeHouseFragment from the inflated layout and clears them
 * again. bind looks up each id as a required view and casts it to the field's type, except
 * ll_empty, which stays a plain View. unbind sets all four fields to null, which is why the
 * fragment's network callbacks check refresh_change_house for null before touching any view.
 */
package com.valmeza.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class ChangeHouseFragment$$ViewBinder<T extends ChangeHouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
    target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
    view = finder.findRequiredView(source, R.id.refresh_change_house, "field 'refresh_change_house'");
    target.refresh_change_house = finder.castView(view, R.id.refresh_change_house, "field 'refresh_change_house'");
    view = finder.findRequiredView(source, R.id.recyerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = view;
  }

  @Override public void unbind(T target) {
    target.imageview_loading = null;
    target.refresh_change_house = null;
    target.recyclerView = null;
    target.ll_empty = null;
  }
}
