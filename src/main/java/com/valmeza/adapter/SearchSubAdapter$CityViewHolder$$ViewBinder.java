/*
 * Looks up the two views of a CityViewHolder row by resource id and assigns them to its fields in
 * bind, then clears the same fields in unbind.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class SearchSubAdapter$CityViewHolder$$ViewBinder<T extends SearchSubAdapter.CityViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent from the row. The
        // quoted text names the field in that failure.
        target.ivNew = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_new, "field 'ivNew'"), R.id.iv_new, "field 'ivNew'");
        target.city_layout = (View) finder.findRequiredView(source, R.id.city_layout, "field 'city_layout'");
    }

    @Override
    public void unbind(T target) {
        // Drops both view references taken in bind.
        target.ivNew = null;
        target.city_layout = null;
    }
}
