/*
 * Binds the recommendation row's one LinearLayout into the holder. unbind nulls it and the target,
 * and a repeated call throws.
 */
package com.zhuge.renthouse.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class HouseListRecyclerViewAdapter$RecommViewHolder_ViewBinding implements Unbinder {
  private HouseListRecyclerViewAdapter.RecommViewHolder target;

  public HouseListRecyclerViewAdapter$RecommViewHolder_ViewBinding(HouseListRecyclerViewAdapter.RecommViewHolder target,
      View source) {
    this.target = target;

    // The adapter creates this holder but binds no data to it, so this container is only held
    // here.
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
