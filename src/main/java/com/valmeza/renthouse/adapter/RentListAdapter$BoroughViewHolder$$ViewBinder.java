/*
 * Fills the borough row holder's four fields from the inflated layout on bind and nulls them on
 * unbind. Each id is required, so a layout without one of them fails with that field's
 * description.
 */
package com.valmeza.renthouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RentListAdapter$BoroughViewHolder$$ViewBinder<T extends RentListAdapter.BoroughViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // borough_root is stored as found, without castView, because the field is a plain View; it is
    // the row's click target, and the adapter keeps the row's TagItem under this same id.
    view = finder.findRequiredView(source, R.id.borough_root, "field 'borough_root'");
    target.borough_root = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_houselist_borough_describe, "field 'tv_houselist_borough_describe'");
    target.tv_houselist_borough_describe = finder.castView(view, R.id.tv_houselist_borough_describe, "field 'tv_houselist_borough_describe'");
    view = finder.findRequiredView(source, R.id.ll_agency, "field 'll_agency'");
    target.ll_agency = finder.castView(view, R.id.ll_agency, "field 'll_agency'");
  }

  @Override
  public void unbind(T target) {
    target.borough_root = null;
    target.tv_name = null;
    target.tv_houselist_borough_describe = null;
    target.ll_agency = null;
  }
}
