/*
 * Binds the recommendation list screen: a house list, its refresh layout, an empty-state container
 * and a loading image are looked up by id, cast and stored on the activity. Both bind and unbind
 * call the parent binder before touching these four fields, and unbind sets each one back to null.
 */
package com.valmeza.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class DetailRecommendActivity$$ViewBinder<T extends com.valmeza.activity.DetailRecommendActivity> extends com.valmeza.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.rv_houselist = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_houselist, "field 'rv_houselist'"), R.id.rv_houselist, "field 'rv_houselist'");
          target.refresh_detail_recommend = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_detail_recommend, "field 'refresh_detail_recommend'"), R.id.refresh_detail_recommend, "field 'refresh_detail_recommend'");
          // Unlike the dynamic-listing binder, this one casts empty_layout to RelativeLayout, so
          // the layout must use that type for this id or castView fails.
          target.empty_layout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'"), R.id.empty_layout, "field 'empty_layout'");
          target.imageview_loading = (ImageViewLoading) finder.castView((View) finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'"), R.id.imageview_loading, "field 'imageview_loading'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.rv_houselist = null;
    target.refresh_detail_recommend = null;
    target.empty_layout = null;
    target.imageview_loading = null;
    }
}
