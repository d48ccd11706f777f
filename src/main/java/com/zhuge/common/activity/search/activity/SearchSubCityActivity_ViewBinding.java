/*
 * Binds the city list of a SearchSubCityActivity to its rv_city field and clears it on unbind.
 */
package com.zhuge.common.activity.search.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class SearchSubCityActivity_ViewBinding implements Unbinder {
  private SearchSubCityActivity target;

  public SearchSubCityActivity_ViewBinding(SearchSubCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchSubCityActivity_ViewBinding(SearchSubCityActivity target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView with this id, naming the field.
    target.rv_city = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rv_city'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchSubCityActivity target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_city = null;
  }
}
