/*
 * Binds the borough card holder's four fields to views found by id in its item view, and releases
 * them on unbind. A missing id or a view of the wrong type stops holder creation with an exception
 * naming the field.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HouseListRecycleviewAdapter$BoroughViewHolder$$ViewBinder<T extends HouseListRecycleviewAdapter.BoroughViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // borough_root is declared as a plain View, so no cast is needed; the adapter uses it as the
    // card's click and tag target.
    target.borough_root = finder.findRequiredView(source, R.id.borough_root, "field 'borough_root'");
    // R.id.tv_name is also looked up by the broker binder; each lookup only searches its own item
    // view.
    target.tv_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_houselist_borough_describe = finder.castView((View) finder.findRequiredView(source, R.id.tv_houselist_borough_describe, "field 'tv_houselist_borough_describe'"), R.id.tv_houselist_borough_describe, "field 'tv_houselist_borough_describe'");
    // ll_agency must be a LinearLayout because the adapter adds logo ImageViews to it.
    target.ll_agency = finder.castView((View) finder.findRequiredView(source, R.id.ll_agency, "field 'll_agency'"), R.id.ll_agency, "field 'll_agency'");
  }

  @Override
  public void unbind(T target) {
    target.borough_root = null;
    target.tv_name = null;
    target.tv_houselist_borough_describe = null;
    target.ll_agency = null;
  }
}
