/*
 * Binds the title and grid of one more-filter row into RentApartmentAdapter.ViewHolder and clears
 * both on unbind.
 */
package com.valmeza.renthouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RentApartmentAdapter$ViewHolder$$ViewBinder<T extends RentApartmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The field names differ from the ids: textView comes from more_item_title and gridView
        // from more_item_grid.
        target.textView = finder.castView((View) finder.findRequiredView(source, R.id.more_item_title, "field 'textView'"), R.id.more_item_title, "field 'textView'");
        target.gridView = finder.castView((View) finder.findRequiredView(source, R.id.more_item_grid, "field 'gridView'"), R.id.more_item_grid, "field 'gridView'");
    }

    @Override public void unbind(T target) {

        target.textView = null;
        target.gridView = null;
    }
}
