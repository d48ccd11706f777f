/*
 * Binds a TagViewHolder's title TextView and the nested RecyclerView found under
 * item_theme_recycler_view, and clears both on unbind. A missing or wrongly typed view throws with
 * the field name, and a second unbind throws.
 */
package com.zhuge.secondhouse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class HouseListRecyclerViewAdapter$TagViewHolder_ViewBinding implements Unbinder {
  private HouseListRecyclerViewAdapter.TagViewHolder target;

  public HouseListRecyclerViewAdapter$TagViewHolder_ViewBinding(
      HouseListRecyclerViewAdapter.TagViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rv_tag is read from an id with a different name; the adapter later gives it a grid layout
    // manager and its own adapter.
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
