/*
 * Fills a SearchSubAdapter.CityViewHolder's ivNew and city_layout fields from its item view and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * name and runs its constructor.
 */
package com.zhuge.common.activity.search.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class SearchSubAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private SearchSubAdapter.CityViewHolder target;

  public SearchSubAdapter$CityViewHolder_ViewBinding(SearchSubAdapter.CityViewHolder target,
      View source) {
    this.target = target;

    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.city_layout = Utils.findRequiredView(source, R.id.city_layout, "field 'city_layout'");
  }

  @Override
  public void unbind() {
    SearchSubAdapter.CityViewHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNew = null;
    target.city_layout = null;
  }
}
