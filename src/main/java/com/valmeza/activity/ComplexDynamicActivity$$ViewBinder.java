/*
 * Connects the dynamic-listing activity's layout views to its fields and releases them again. bind
 * finds each required view in source by resource id, casts it to the field's type and stores it on
 * target. unbind clears the same fields. In both methods the superclass binder runs first, so its
 * fields are handled before these four.
 */
package com.valmeza.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class ComplexDynamicActivity$$ViewBinder<T extends com.valmeza.activity.ComplexDynamicActivity> extends com.valmeza.activity.ComplexBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // empty_layout is stored as a plain View, so it needs no cast step. Each lookup fails with
        // the quoted field name when the id is absent from source.
        target.empty_layout = (View) finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
          target.imageview_loading = (ImageViewLoading) finder.castView((View) finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'"), R.id.imageview_loading, "field 'imageview_loading'");
          target.refresh_complex_dynamic = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_complex_dynamic, "field 'refresh_complex_dynamic'"), R.id.refresh_complex_dynamic, "field 'refresh_complex_dynamic'");
          target.rv_dynamic = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_dynamic, "field 'rv_dynamic'"), R.id.rv_dynamic, "field 'rv_dynamic'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.empty_layout = null;
    target.imageview_loading = null;
    target.refresh_complex_dynamic = null;
    target.rv_dynamic = null;
    }
}
