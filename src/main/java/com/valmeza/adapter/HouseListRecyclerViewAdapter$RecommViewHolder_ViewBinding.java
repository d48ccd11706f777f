/*
 * Binds the recommendation row's LinearLayout to its holder and nulls it on unbind. The adapter
 * binds no data to this row, but the lookup is still required, so the layout must contain
 * recommend_layout as a LinearLayout.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;
import com.valmeza.adapter.HouseListRecyclerViewAdapter.RecommViewHolder;

public class HouseListRecyclerViewAdapter$RecommViewHolder_ViewBinding implements Unbinder {
  private RecommViewHolder target;

  @UiThread
  public HouseListRecyclerViewAdapter$RecommViewHolder_ViewBinding(RecommViewHolder target,
      View source) {
    this.target = target;

    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommendLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommViewHolder target = this.target;
    // Throws on a second unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendLayout = null;
  }
}
