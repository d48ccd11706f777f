/*
 * Binds HouseDescriptionActivity's RecyclerView, SmartRefreshLayout and loading view by id after
 * the parent binder, and nulls them on unbind. No listener is attached in this binder, including
 * any refresh callback.
 */
package com.valmeza.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class HouseDescriptionActivity$$ViewBinder<T extends HouseDescriptionActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup is required: if an id is absent from the layout, bind fails before the later
    // fields are assigned.
    view = finder.findRequiredView(source, R.id.recycler_house_description, "field 'recycler_house_description'");
    target.recycler_house_description = finder.castView(view, R.id.recycler_house_description, "field 'recycler_house_description'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
    target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recycler_house_description = null;
    target.refresh_layout = null;
    target.imageview_loading = null;
  }
}
