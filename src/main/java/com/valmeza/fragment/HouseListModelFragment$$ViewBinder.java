/*
 * Binds HouseListModelFragment's seventeen view fields from a layout source through ButterKnife's
 * Finder, and unbind clears them again. Thirteen views are required, so bind fails with a message
 * naming the field when a required id is absent. Four image views are looked up as optional and
 * may be left null. Fields typed as plain View are assigned directly; the others go through
 * castView, which reports a type mismatch using the same description.
 */
package com.valmeza.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

/**
 * T may be the fragment or any subclass of it, so one binder serves both.
 */
public class HouseListModelFragment$$ViewBinder<T extends HouseListModelFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Each description string names the target field rather than the layout id, and it only
    // appears in the error raised when the lookup or cast fails.
    target.root = finder.findRequiredView(source, R.id.root, "field 'root'");
    View view;
    view = finder.findRequiredView(source, R.id.appbar_tag, "field 'appbar_tag'");
    target.appbar_tag = finder.castView(view, R.id.appbar_tag, "field 'appbar_tag'");
    view = finder.findRequiredView(source, R.id.tv_one_key, "field 'tv_one_key'");
    target.tv_one_key = finder.castView(view, R.id.tv_one_key, "field 'tv_one_key'");
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
    target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
    // Optional lookups pass a null description, and the castView that follows may receive a null
    // view, which leaves the field null when the layout lacks that id. Code that reads these four
    // fields must handle null.
    view = finder.findOptionalView(source, R.id.iv_back_top, null);
    target.iv_back_top = finder.castView(view, R.id.iv_back_top, "field 'iv_back_top'");
    view = finder.findOptionalView(source, R.id.iv_subscribe_quick_entry, null);
    target.iv_subscribe_quick_entry = finder.castView(view, R.id.iv_subscribe_quick_entry, "field 'iv_subscribe_quick_entry'");
    view = finder.findOptionalView(source, R.id.iv_browse_history, null);
    target.iv_browse_history = finder.castView(view, R.id.iv_browse_history, "field 'iv_browse_history'");
    view = finder.findOptionalView(source, R.id.sort_img, null);
    target.sort_img = finder.castView(view, R.id.sort_img, "field 'sort_img'");
    // Here the id botton_view fills the field sortBottomLayout, and the message uses the field
    // name.
    view = finder.findRequiredView(source, R.id.botton_view, "field 'sortBottomLayout'");
    target.sortBottomLayout = view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_house_list, "field 'refresh_house_list'");
    target.refresh_house_list = finder.castView(view, R.id.refresh_house_list, "field 'refresh_house_list'");
    view = finder.findRequiredView(source, R.id.rv_houselist, "field 'rv_houselist'");
    target.rv_houselist = finder.castView(view, R.id.rv_houselist, "field 'rv_houselist'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.house_subscribe, "field 'house_subscribe'");
    target.house_subscribe = finder.castView(view, R.id.house_subscribe, "field 'house_subscribe'");
    view = finder.findRequiredView(source, R.id.filter_tag_layout, "field 'filter_tag_layout'");
    target.filter_tag_layout = view;
    view = finder.findRequiredView(source, R.id.no_data_underline, "field 'mNoDataUnderline'");
    target.mNoDataUnderline = view;
    view = finder.findRequiredView(source, R.id.no_data_title, "field 'mNoDataTitle'");
    target.mNoDataTitle = finder.castView(view, R.id.no_data_title, "field 'mNoDataTitle'");
  }

  /**
   * Nulls every field that bind set, optional ones included, so the fragment keeps no view
   * references after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.root = null;
    target.appbar_tag = null;
    target.tv_one_key = null;
    target.imageview_loading = null;
    target.iv_back_top = null;
    target.iv_subscribe_quick_entry = null;
    target.iv_browse_history = null;
    target.sort_img = null;
    target.sortBottomLayout = null;
    target.recyclerView = null;
    target.refresh_house_list = null;
    target.rv_houselist = null;
    target.emptyLayout = null;
    target.house_subscribe = null;
    target.filter_tag_layout = null;
    target.mNoDataUnderline = null;
    target.mNoDataTitle = null;
  }
}
