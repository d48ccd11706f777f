/*
 * Binds the three view fields of CitySelectRecycleAdapter.BottomViewHolder to children of a city
 * row and releases them. The constructor finds each view by id in the source view and keeps the
 * holder. unbind nulls the fields and the stored holder, and throws IllegalStateException if it
 * runs a second time.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class CitySelectRecycleAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private CitySelectRecycleAdapter.BottomViewHolder target;

  public CitySelectRecycleAdapter$BottomViewHolder_ViewBinding(
      CitySelectRecycleAdapter.BottomViewHolder target, View source) {
    this.target = target;

    target.cityNameText = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityNameText'", TextView.class);
    target.unopenCityNameText = Utils.findRequiredViewAsType(source, R.id.unopen_city_name, "field 'unopenCityNameText'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.select_city_diver, "field 'view'");
  }

  @Override
  public void unbind() {
    CitySelectRecycleAdapter.BottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityNameText = null;
    target.unopenCityNameText = null;
    target.view = null;
  }
}
