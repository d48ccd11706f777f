/*
 * Connects NewHouseFragment's view fields to the views of an inflated layout through ButterKnife,
 * and later releases them. bind looks up each view id in source through the finder and stores the
 * result in the matching field of target. unbind sets the same fourteen fields back to null, so
 * fragment code that touches them afterwards sees null. bind must run once the layout exists and
 * before the fields are used. Any field added to one method belongs in the other as well.
 */
package com.valmeza.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

/**
 * The bound T lets this binder fill a NewHouseFragment or any subclass of it, because every field
 * is reached through the target reference.
 */
public class NewHouseFragment$$ViewBinder<T extends com.valmeza.fragment.NewHouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // root, iv_browse_history and filter_tag_layout are plain View fields, so the lookup result is
    // assigned without castView. The other fields go through castView, which checks the found view
    // against the field's type and names the field in its error.
    target.root = (View) finder.findRequiredView(source, R.id.root, "field 'root'");
    target.appbar_tag = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appbar_tag, "field 'appbar_tag'"), R.id.appbar_tag, "field 'appbar_tag'");
    target.tv_one_key = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one_key, "field 'tv_one_key'"), R.id.tv_one_key, "field 'tv_one_key'");
    target.imageview_loading = (ImageViewLoading) finder.castView((View) finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'"), R.id.imageview_loading, "field 'imageview_loading'");
    target.iv_browse_history = (View) finder.findRequiredView(source, R.id.iv_browse_history, "field 'iv_browse_history'");
    target.iv_back_top = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back_top, "field 'iv_back_top'"), R.id.iv_back_top, "field 'iv_back_top'");
    target.iv_subscribe_quick_entry = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_subscribe_quick_entry, "field 'iv_subscribe_quick_entry'"), R.id.iv_subscribe_quick_entry, "field 'iv_subscribe_quick_entry'");
    target.sort_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.sort_img, "field 'sort_img'"), R.id.sort_img, "field 'sort_img'");
    // The layout id recycle_view differs from the field name recyclerView. The description string
    // names the field.
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'"), R.id.recycle_view, "field 'recyclerView'");
    target.refresh_house_list = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_house_list, "field 'refresh_house_list'"), R.id.refresh_house_list, "field 'refresh_house_list'");
    target.rv_houselist = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_houselist, "field 'rv_houselist'"), R.id.rv_houselist, "field 'rv_houselist'");
    target.emptyLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'"), R.id.empty_layout, "field 'emptyLayout'");
    target.house_subscribe = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.house_subscribe, "field 'house_subscribe'"), R.id.house_subscribe, "field 'house_subscribe'");
    target.filter_tag_layout = (View) finder.findRequiredView(source, R.id.filter_tag_layout, "field 'filter_tag_layout'");
  }

  /**
   * Clears exactly the fields that bind set, so the views are no longer held through the fragment.
   */
  @Override public void unbind(T target) {
    target.root = null;
    target.appbar_tag = null;
    target.tv_one_key = null;
    target.imageview_loading = null;
    target.iv_browse_history = null;
    target.iv_back_top = null;
    target.iv_subscribe_quick_entry = null;
    target.sort_img = null;
    target.recyclerView = null;
    target.refresh_house_list = null;
    target.rv_houselist = null;
    target.emptyLayout = null;
    target.house_subscribe = null;
    target.filter_tag_layout = null;
  }
}
