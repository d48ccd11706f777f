/*
 * Connects BigBannerViewHolder's icv_topView field to the view with id icv_topView inside the
 * holder's item view, and clears that field again on unbind.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmeza.R;

public class NewHouseAdapter$BigBannerViewHolder$$ViewBinder<T extends NewHouseAdapter.BigBannerViewHolder> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Fails with the quoted field text if the id is absent from the source view.
        view = finder.findRequiredView(source, R.id.icv_topView, "field 'icv_topView'");
        target.icv_topView = finder.castView(view, R.id.icv_topView, "field 'icv_topView'");
    }

    @Override public void unbind(T target) {
        target.icv_topView = null;
    }
}
