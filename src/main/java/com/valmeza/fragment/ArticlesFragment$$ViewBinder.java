/*
 * Connects ArticlesFragment's six annotated view fields to views in the inflated layout and clears
 * them again. bind looks up each resource ID in source through the ButterKnife Finder, casts the
 * view to the field's type and assigns it; findRequiredView fails when an ID is absent. unbind
 * sets the same six fields to null, which the fragment's network callbacks rely on when they check
 * refresh_zhuge_say before touching views.
 */
package com.valmeza.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class ArticlesFragment$$ViewBinder<T extends ArticlesFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // The quoted field name is used only in the message raised when the view is missing or is
        // of the wrong class.
        target.imageview_loading = (ImageViewLoading) finder.castView((View) finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'"), R.id.imageview_loading, "field 'imageview_loading'");
        target.recycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'"), R.id.recycle_view, "field 'recycleView'");
        target.refresh_zhuge_say = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_zhuge_say, "field 'refresh_zhuge_say'"), R.id.refresh_zhuge_say, "field 'refresh_zhuge_say'");
        target.houseEmptyImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.house_empty_img, "field 'houseEmptyImg'"), R.id.house_empty_img, "field 'houseEmptyImg'");
        target.houseEmptyText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.house_empty_text, "field 'houseEmptyText'"), R.id.house_empty_text, "field 'houseEmptyText'");
        target.emptyLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'"), R.id.empty_layout, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T target) {
        target.imageview_loading = null;
        target.recycleView = null;
        target.refresh_zhuge_say = null;
        target.houseEmptyImg = null;
        target.houseEmptyText = null;
        target.emptyLayout = null;
    }
}
