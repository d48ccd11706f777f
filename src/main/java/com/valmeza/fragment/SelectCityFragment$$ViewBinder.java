/*
 * Binds SelectCityFragment's city ListView and info TextView by id into its fields; both must
 * exist in the layout. unbind clears both fields, so the fragment holds no views after its view is
 * destroyed.
 */
package com.valmeza.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class SelectCityFragment$$ViewBinder<T extends SelectCityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_list_view, "field 'cityListView'");
    target.cityListView = finder.castView(view, R.id.city_list_view, "field 'cityListView'");
    view = finder.findRequiredView(source, R.id.select_city_info, "field 'selectCityInfo'");
    target.selectCityInfo = finder.castView(view, R.id.select_city_info, "field 'selectCityInfo'");
  }

  @Override public void unbind(T target) {
    target.cityListView = null;
    target.selectCityInfo = null;
  }
}
