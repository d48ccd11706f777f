/*
 * Binds the three views of a city row into a CityViewHolder by resource id: the name text, the
 * next arrow and the new badge. unbind sets all three back to null, so a holder kept after its row
 * is released holds no views.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class SearchSubCityAdapter$CityViewHolder$$ViewBinder<T extends com.valmeza.adapter.SearchSubCityAdapter.CityViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so the row layout must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
    view = finder.findRequiredView(source, R.id.iv_new, "field 'ivNew'");
    target.ivNew = finder.castView(view, R.id.iv_new, "field 'ivNew'");
  }

  @Override
  public void unbind(T target) {
    target.tvCity = null;
    target.ivNext = null;
    target.ivNew = null;
  }
}
