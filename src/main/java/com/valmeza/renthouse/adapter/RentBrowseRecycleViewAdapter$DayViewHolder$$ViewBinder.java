/*
 * Links a DayViewHolder to its heading row: bind looks up the required tv_item view and stores it
 * in tv_day, and unbind clears that field again.
 */
package com.valmeza.renthouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RentBrowseRecycleViewAdapter$DayViewHolder$$ViewBinder<T extends RentBrowseRecycleViewAdapter.DayViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.tv_day = finder.castView((View) finder.findRequiredView(source, R.id.tv_item, "field 'tv_day'"), R.id.tv_item, "field 'tv_day'");
    }

    @Override
    public void unbind(T target) {
        target.tv_day = null;
    }
}
