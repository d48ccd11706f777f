/*
 * Binds ComplexFragment's two view fields to views found in the layout by resource id, and nulls
 * them again in unbind. findRequiredView makes binding fail when the inflated layout lacks either
 * id, so this binder and the layout must change together.
 */
package com.valmeza.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;

public class ComplexFragment$$ViewBinder<T extends ComplexFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_complex, "field 'refresh_complex'");
        target.refresh_complex = finder.castView(view, R.id.refresh_complex, "field 'refresh_complex'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
        target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    }

    @Override
    public void unbind(T target) {
        target.refresh_complex = null;
        target.recycler_view = null;
    }
}
