/*
 * Binds the tv_recommend_house TextView into a BottomViewHolder's mTvRecommendHouse and clears it
 * on unbind, so the field name and the view id differ. A missing or non-TextView view makes the
 * lookup throw. unbind can run only once; the second call throws.
 */
package com.zhuge.secondhouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class HouseListRecyclerViewAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private HouseListRecyclerViewAdapter.BottomViewHolder target;

  public HouseListRecyclerViewAdapter$BottomViewHolder_ViewBinding(
      HouseListRecyclerViewAdapter.BottomViewHolder target, View source) {
    this.target = target;

    target.mTvRecommendHouse = Utils.findRequiredViewAsType(source, R.id.tv_recommend_house, "field 'mTvRecommendHouse'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseListRecyclerViewAdapter.BottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRecommendHouse = null;
  }
}
