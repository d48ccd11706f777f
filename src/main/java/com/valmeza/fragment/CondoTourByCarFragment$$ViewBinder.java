/*
 * Attaches the views of the condo-tour layout to the fragment's fields and detaches them again.
 * bind looks up each of three ids as a required view, which throws with the given field
 * description if the view is absent, casts it to the field's type and stores it. unbind nulls the
 * same three fields so the fragment stops holding those views.
 */
package com.valmeza.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class CondoTourByCarFragment$$ViewBinder<T extends CondoTourByCarFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_condo_tour, "field 'refresh_condo_tour'");
        target.refresh_condo_tour = finder.castView(view, R.id.refresh_condo_tour, "field 'refresh_condo_tour'");
        view = finder.findRequiredView(source, R.id.recycler_condo_tour, "field 'recycler_condo_tour'");
        target.recycler_condo_tour = finder.castView(view, R.id.recycler_condo_tour, "field 'recycler_condo_tour'");
        view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
        target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
    }

    @Override
    public void unbind(T target) {
        target.refresh_condo_tour = null;
        target.recycler_condo_tour = null;
        target.imageview_loading = null;
    }
}
