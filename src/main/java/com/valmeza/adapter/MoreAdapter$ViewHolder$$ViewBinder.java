/*
 * Fills MoreAdapter.ViewHolder's title text and grid fields from the more_item_title and
 * more_item_grid views, each a required view cast to the field's type, and unbind nulls both
 * fields.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class MoreAdapter$ViewHolder$$ViewBinder<T extends MoreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.textView = finder.castView((View) finder.findRequiredView(source, R.id.more_item_title, "field 'textView'"), R.id.more_item_title, "field 'textView'");
        target.gridView = finder.castView((View) finder.findRequiredView(source, R.id.more_item_grid, "field 'gridView'"), R.id.more_item_grid, "field 'gridView'");
    }

    @Override public void unbind(T target) {
        target.textView = null;
        target.gridView = null;
    }
}
