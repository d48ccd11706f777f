/*
 * Connects CloudShopHousesFragment's fields to its layout: bind finds the loading image, the
 * selected-house header text, the house grid and the empty-state text by id. Every one is
 * required, so a missing view fails the bind, and each is cast onto its target field. unbind sets
 * all four fields back to null.
 */
package com.valmeza.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CloudShopHousesFragment$$ViewBinder<T extends com.valmeza.fragment.CloudShopHousesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageViewLoading'");
    target.imageViewLoading = finder.castView(view, R.id.imageview_loading, "field 'imageViewLoading'");
    view = finder.findRequiredView(source, R.id.txt_select_house, "field 'txtSelectHouse'");
    target.txtSelectHouse = finder.castView(view, R.id.txt_select_house, "field 'txtSelectHouse'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.txt_empty, "field 'txtEmpty'");
    target.txtEmpty = finder.castView(view, R.id.txt_empty, "field 'txtEmpty'");
  }

  @Override public void unbind(T target) {
    target.imageViewLoading = null;
    target.txtSelectHouse = null;
    target.recyclerView = null;
    target.txtEmpty = null;
  }
}
