/*
 * Binds three views of a borough header row into the holder's fields and clears them again. bind
 * looks up each id in the source, fails through the finder if any is missing, casts the view to
 * the field's type and stores it. unbind sets the same three fields back to null.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HouseSourceListAdapter$BoroughViewHolder$$ViewBinder<T extends HouseSourceListAdapter.BoroughViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_houselist_borough_describe, "field 'tv_houselist_borough_describe'");
    target.tv_houselist_borough_describe = finder.castView(view, R.id.tv_houselist_borough_describe, "field 'tv_houselist_borough_describe'");
    view = finder.findRequiredView(source, R.id.ll_agency, "field 'll_agency'");
    target.ll_agency = finder.castView(view, R.id.ll_agency, "field 'll_agency'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_houselist_borough_describe = null;
    target.ll_agency = null;
  }
}
