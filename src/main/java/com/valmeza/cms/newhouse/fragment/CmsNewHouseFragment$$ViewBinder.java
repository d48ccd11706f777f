/*
 * Binds the fragment's view fields to the views in its inflated layout and clears them again. bind
 * looks up each required view by resource id in the source and assigns it to the matching field on
 * the target. Fields typed narrower than View are first passed through castView, so the field type
 * and the layout view must agree. unbind sets the same fourteen fields back to null, so it mirrors
 * bind one for one; a field added to one method needs adding to the other.
 */
package com.valmeza.cms.newhouse.fragment;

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
 * T is bounded to the new-house fragment, so the binder writes the target's package-visible fields
 * directly rather than through setters.
 */
public class CmsNewHouseFragment$$ViewBinder<T extends com.valmeza.cms.newhouse.fragment.CmsNewHouseFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // root is declared as a plain View, so no castView step is needed; iv_browse_history and
        // filter_tag_layout are handled the same way further down.
        view = (View) finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = view;
        view = (View) finder.findRequiredView(source, R.id.appbar_tag, "field 'appbar_tag'");
        target.appbar_tag = (AppBarLayout) finder.castView(view, R.id.appbar_tag, "field 'appbar_tag'");
        view = (View) finder.findRequiredView(source, R.id.tv_one_key, "field 'tv_one_key'");
        target.tv_one_key = (TextView) finder.castView(view, R.id.tv_one_key, "field 'tv_one_key'");
        view = (View) finder.findRequiredView(source, R.id.imageview_loading, "field \'imageview_loading\'");
        target.imageview_loading = (ImageViewLoading) finder.castView(view, R.id.imageview_loading, "field \'imageview_loading\'");
        view = (View) finder.findRequiredView(source, R.id.iv_browse_history, "field \'iv_browse_history\'");
        target.iv_browse_history = view;
        // 返回顶部
        view = (View) finder.findRequiredView(source, R.id.iv_back_top, "field \'iv_back_top\'");
        target.iv_back_top = (ImageView) finder.castView(view, R.id.iv_back_top, "field \'iv_back_top\'");
        // 订阅快捷入口
        view = (View) finder.findRequiredView(source, R.id.iv_subscribe_quick_entry, "field \'iv_subscribe_quick_entry\'");
        target.iv_subscribe_quick_entry = (ImageView) finder.castView(view, R.id.iv_subscribe_quick_entry, "field \'iv_subscribe_quick_entry\'");
        view = (View) finder.findRequiredView(source, R.id.sort_img, "field \'sort_img\'");
        target.sort_img = (ImageView) finder.castView(view, R.id.sort_img, "field \'sort_img\'");
        // The id recycle_view fills the field recyclerView, which holds the filter-tag strip,
        // while the house list itself comes from rv_houselist below; the id and field names differ
        // here.
        view = (View) finder.findRequiredView(source, R.id.recycle_view, "field \'recyclerView\'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycle_view, "field \'recyclerView\'");
        view = (View) finder.findRequiredView(source, R.id.refresh_house_list, "field \'refresh_house_list\'");
        target.refresh_house_list = (SmartRefreshLayout) finder.castView(view, R.id.refresh_house_list, "field \'refresh_house_list\'");
        view = (View) finder.findRequiredView(source, R.id.rv_houselist, "field \'rv_houselist\'");
        target.rv_houselist = (RecyclerView) finder.castView(view, R.id.rv_houselist, "field \'rv_houselist\'");
        // 列表为空
        view = (View) finder.findRequiredView(source, R.id.empty_layout, "field \'emptyLayout\'");
        target.emptyLayout = (RelativeLayout) finder.castView(view, R.id.empty_layout, "field \'emptyLayout\'");
        view = (View) finder.findRequiredView(source, R.id.house_subscribe, "field \'house_subscribe\'");
        target.house_subscribe = (ImageView) finder.castView(view, R.id.house_subscribe, "field \'house_subscribe\'");
        // TagList父布局
        view = (View) finder.findRequiredView(source, R.id.filter_tag_layout, "field \'filter_tag_layout\'");
        target.filter_tag_layout = view;
    }

    @Override
    public void unbind(T target) {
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
