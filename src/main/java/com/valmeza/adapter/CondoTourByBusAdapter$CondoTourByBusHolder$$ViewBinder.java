/*
 * Fills the six view fields of a CondoTourByBusAdapter.CondoTourByBusHolder from its item view,
 * including a Baidu TextureMapView, and clears them on unbind. Each field is found by its id
 * through the ButterKnife finder and cast to its declared type. The holder's constructor calls
 * ButterKnife.bind, which reaches bind here before setupMap reads map_complex. That order lets the
 * map setup find its view already in place.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.TextureMapView;
import com.valmeza.R;

public class CondoTourByBusAdapter$CondoTourByBusHolder$$ViewBinder<T extends CondoTourByBusAdapter.CondoTourByBusHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so item_condo_tour_by_bus must contain every id, or binding stops
   * with an error naming the missing field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_complex_bus, "field 'll_complex_bus'");
    target.ll_complex_bus = finder.castView(view, R.id.ll_complex_bus, "field 'll_complex_bus'");
    view = finder.findRequiredView(source, R.id.tv_title_complex, "field 'tv_title_complex'");
    target.tv_title_complex = finder.castView(view, R.id.tv_title_complex, "field 'tv_title_complex'");
    view = finder.findRequiredView(source, R.id.tv_apply_num, "field 'tv_apply_num'");
    target.tv_apply_num = finder.castView(view, R.id.tv_apply_num, "field 'tv_apply_num'");
    // The cast gives map_complex its TextureMapView type, which setupMap relies on for its map
    // control calls.
    view = finder.findRequiredView(source, R.id.map_complex, "field 'map_complex'");
    target.map_complex = finder.castView(view, R.id.map_complex, "field 'map_complex'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tv_call'");
    target.tv_call = finder.castView(view, R.id.tv_call, "field 'tv_call'");
    view = finder.findRequiredView(source, R.id.tv_apply_free, "field 'tv_apply_free'");
    target.tv_apply_free = finder.castView(view, R.id.tv_apply_free, "field 'tv_apply_free'");
  }

  /**
   * Nulling all six fields, the map view among them, drops the holder's references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.ll_complex_bus = null;
    target.tv_title_complex = null;
    target.tv_apply_num = null;
    target.map_complex = null;
    target.tv_call = null;
    target.tv_apply_free = null;
  }
}
