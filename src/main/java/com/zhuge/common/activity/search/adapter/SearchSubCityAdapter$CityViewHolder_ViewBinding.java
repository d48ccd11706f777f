/*
 * Connects a SearchSubCityAdapter.CityViewHolder to its row. The constructor finds the city name
 * text and two images by id in source and stores them, and unbind sets the three fields back to
 * null.
 */
package com.zhuge.common.activity.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class SearchSubCityAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private SearchSubCityAdapter.CityViewHolder target;

  public SearchSubCityAdapter$CityViewHolder_ViewBinding(SearchSubCityAdapter.CityViewHolder target,
      View source) {
    this.target = target;

    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchSubCityAdapter.CityViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.ivNext = null;
    target.ivNew = null;
  }
}
