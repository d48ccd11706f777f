/*
 * Binds the footer row's single TextView, which the adapter fills with the bottom text and listens
 * to for clicks, and nulls it on unbind. A tv_recommend_house that is missing or is not a TextView
 * fails when the holder is built.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;
import com.valmeza.adapter.HouseListRecyclerViewAdapter.BottomViewHolder;

public class HouseListRecyclerViewAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private BottomViewHolder target;

  @UiThread
  public HouseListRecyclerViewAdapter$BottomViewHolder_ViewBinding(BottomViewHolder target,
      View source) {
    this.target = target;

    target.mTvRecommendHouse = Utils.findRequiredViewAsType(source, R.id.tv_recommend_house, "field 'mTvRecommendHouse'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRecommendHouse = null;
  }
}
