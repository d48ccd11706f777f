/*
 * Binds the tag card's title text and the nested RecyclerView that the adapter fills with a
 * four-column grid of tags. unbind clears both fields and refuses a second call.
 */
package com.zhuge.renthouse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class HouseListRecyclerViewAdapter$TagViewHolder_ViewBinding implements Unbinder {
  private HouseListRecyclerViewAdapter.TagViewHolder target;

  public HouseListRecyclerViewAdapter$TagViewHolder_ViewBinding(HouseListRecyclerViewAdapter.TagViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The nested list comes from item_theme_recycler_view and must be a RecyclerView for the
    // lookup to pass.
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.item_theme_recycler_view, "field 'rv_tag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseListRecyclerViewAdapter.TagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv_tag = null;
  }
}
