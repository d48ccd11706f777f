/*
 * Stores the recommend_layout LinearLayout in a RecommViewHolder's recommendLayout field and
 * clears it on unbind. The lookup throws, naming the field, when the view is missing or is not a
 * LinearLayout. A second unbind throws since target was already nulled.
 */
package com.zhuge.secondhouse.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class HouseListRecyclerViewAdapter$RecommViewHolder_ViewBinding implements Unbinder {
  private HouseListRecyclerViewAdapter.RecommViewHolder target;

  public HouseListRecyclerViewAdapter$RecommViewHolder_ViewBinding(
      HouseListRecyclerViewAdapter.RecommViewHolder target, View source) {
    this.target = target;

    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommendLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HouseListRecyclerViewAdapter.RecommViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendLayout = null;
  }
}
