/*
 * Binds DayViewHolder's one field, tv_day, to the view with id R.id.tv_item found in source, and
 * sets it back to null on unbind.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class BrowseRecycleViewAdapter$DayViewHolder$$ViewBinder<T extends BrowseRecycleViewAdapter.DayViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field text when the layout has no tv_item view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_item, "field 'tv_day'");
        target.tv_day = (TextView) finder.castView(view, R.id.tv_item, "field 'tv_day'");
    }

    @Override
    public void unbind(T target) {
        target.tv_day = null;
    }
}
