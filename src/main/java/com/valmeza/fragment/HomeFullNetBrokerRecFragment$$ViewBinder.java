/*
 * Copies the two views that HomeFullNetBrokerRecFragment uses out of its inflated layout into its
 * fields, and sets them back to null on unbind so the fragment keeps no view after its view is
 * gone.
 */
package com.valmeza.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HomeFullNetBrokerRecFragment$$ViewBinder<T extends HomeFullNetBrokerRecFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.iv_loading_image = finder.castView((View) finder.findRequiredView(source, R.id.iv_loading_image, "field 'iv_loading_image'"), R.id.iv_loading_image, "field 'iv_loading_image'");
        target.rv_full_net_select = finder.castView((View) finder.findRequiredView(source, R.id.rv_full_net_select, "field 'rv_full_net_select'"), R.id.rv_full_net_select, "field 'rv_full_net_select'");
    }

    @Override
    public void unbind(T target) {
        target.iv_loading_image = null;
        target.rv_full_net_select = null;
    }
}
