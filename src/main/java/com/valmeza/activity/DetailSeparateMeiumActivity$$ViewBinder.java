/*
 * Binds the separate-medium screen's empty-state container, list and loading image to the
 * activity, running the base binder first. unbind nulls the same three fields after the base
 * unbind.
 */
package com.valmeza.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class DetailSeparateMeiumActivity$$ViewBinder<T extends com.valmeza.activity.DetailSeparateMeiumActivity> extends com.valmeza.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // Each view goes through findRequiredView and then castView, so a missing id or a view of
        // another type stops bind with an error that quotes the field.
        target.ll_empty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'"), R.id.ll_empty, "field 'll_empty'");
          target.rv_recycleview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_recycleview, "field 'rv_recycleview'"), R.id.rv_recycleview, "field 'rv_recycleview'");
          target.imageview_loading = (ImageViewLoading) finder.castView((View) finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'"), R.id.imageview_loading, "field 'imageview_loading'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.ll_empty = null;
    target.rv_recycleview = null;
    target.imageview_loading = null;
    }
}
