/*
 * Copies each required view from the inflated fragment layout into the matching field of the
 * target fragment, and clears those fields again later. In bind, each view is looked up by id
 * through the finder; where the field is narrower than View, the result is cast to the field's
 * type. In unbind, the same eleven fields are set back to null. The fragment's ButterKnife.bind
 * call in onCreateView runs bind, and its ButterKnife.unbind call in onDestroyView runs unbind.
 */
package com.valmeza.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class FindBoroughListlFragment$$ViewBinder<T extends FindBoroughListlFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // root, sortBottomLayout and filter_tag_layout are declared as plain View, so they are
        // assigned without a castView step.
        view = (View) finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = view;
        view = (View) finder.findRequiredView(source, R.id.appbar_tag, "field 'appbar_tag'");
        target.appbar_tag = (AppBarLayout) finder.castView(view, R.id.appbar_tag, "field 'appbar_tag'");
        view = (View) finder.findRequiredView(source, R.id.iv_back_top, "field 'iv_back_top'");
        target.iv_back_top = (ImageView) finder.castView(view, R.id.iv_back_top, "field 'iv_back_top'");
        view = (View) finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
        target.imageview_loading = (ImageViewLoading) finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
        view = (View) finder.findRequiredView(source, R.id.sort_img, "field 'sort_img'");
        target.sort_img = (ImageView) finder.castView(view, R.id.sort_img, "field 'sort_img'");
        // The layout id and the field name differ here. The quoted text names the field, and
        // ButterKnife uses it in the error it raises when the view is absent.
        view = (View) finder.findRequiredView(source, R.id.botton_view, "field 'sortBottomLayout'");
        target.sortBottomLayout = view;
        view = (View) finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.refresh_house_list, "field 'refresh_house_list'");
        target.refresh_house_list = (SmartRefreshLayout) finder.castView(view, R.id.refresh_house_list, "field 'refresh_house_list'");
        view = (View) finder.findRequiredView(source, R.id.rv_houselist, "field 'rv_houselist'");
        target.rv_houselist = (RecyclerView) finder.castView(view, R.id.rv_houselist, "field 'rv_houselist'");
        view = (View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
        target.emptyLayout = (RelativeLayout) finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
        view = (View) finder.findRequiredView(source, R.id.filter_tag_layout, "field 'filter_tag_layout'");
        target.filter_tag_layout = view;
    }

    @Override
    public void unbind(T target) {
        // These are the same eleven fields set in bind. After this runs, no fragment code may
        // touch them until bind runs again, which is why the network callbacks check getView()
        // first.
        target.root = null;
        target.appbar_tag = null;
        target.iv_back_top = null;
        target.imageview_loading = null;
        target.sort_img = null;
        target.sortBottomLayout = null;
        target.recyclerView = null;
        target.refresh_house_list = null;
        target.rv_houselist = null;
        target.emptyLayout = null;
        target.filter_tag_layout = null;
    }
}
