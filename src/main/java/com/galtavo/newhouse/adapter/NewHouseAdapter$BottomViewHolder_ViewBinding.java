/*
 * Wires the bottom row's single text field to its view during ButterKnife.bind and drops it on
 * unbind; the adapter later sets that text and a click tag on it.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class NewHouseAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private NewHouseAdapter.BottomViewHolder target;

  public NewHouseAdapter$BottomViewHolder_ViewBinding(NewHouseAdapter.BottomViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the view is missing.
    target.mTvRecommendHouse = Utils.findRequiredViewAsType(source, R.id.tv_recommend_house, "field 'mTvRecommendHouse'", TextView.class);
  }

  @Override
  public void unbind() {
    NewHouseAdapter.BottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRecommendHouse = null;
  }
}
