/*
 * Fills MoreFilterAdapter.ViewHolder's single text field from the more_size_item_text view,
 * failing if that view is missing or of the wrong type; unbind clears it.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class MoreFilterAdapter$ViewHolder$$ViewBinder<T extends MoreFilterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.textView = finder.castView((View) finder.findRequiredView(source, R.id.more_size_item_text, "field 'textView'"), R.id.more_size_item_text, "field 'textView'");
    }

    @Override public void unbind(T target) {
        target.textView = null;
    }
}
