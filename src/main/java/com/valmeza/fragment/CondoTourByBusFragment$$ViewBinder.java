/*
 * Binds CondoTourByBusFragment's refresh layout, recycler view and loading image view by resource
 * id, casting each to its field type, and nulls all three in unbind. findRequiredView makes
 * binding fail when the inflated layout lacks any of these ids, so the layout and this binder must
 * change together.
 */
package com.valmeza.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class CondoTourByBusFragment$$ViewBinder<T extends CondoTourByBusFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_condo_tour, "field 'refresh_condo_tour'");
        target.refresh_condo_tour = finder.castView(view, R.id.refresh_condo_tour, "field 'refresh_condo_tour'");
        view = finder.findRequiredView(source, R.id.recycler_condo_tour, "field 'recycler_condo_tour'");
        target.recycler_condo_tour = finder.castView(view, R.id.recycler_condo_tour, "field 'recycler_condo_tour'");
        view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
        target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
    }

    /**
     * Clears the same three fields that bind sets, so the fragment keeps no view references once
     * unbinding runs.
     */
    @Override
    public void unbind(T target) {
        target.refresh_condo_tour = null;
        target.recycler_condo_tour = null;
        target.imageview_loading = null;
    }
}
