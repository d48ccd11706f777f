/*
 * Binds a tag card row's title and nested RecyclerView to a TagViewHolder and clears them on
 * unbind. The field rv_tag maps to the id item_theme_recycler_view. On each bind, fillTagData
 * gives that list a grid layout manager and an adapter.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;
import com.valmeza.adapter.HouseListRecyclerViewAdapter.TagViewHolder;

public class HouseListRecyclerViewAdapter$TagViewHolder_ViewBinding implements Unbinder {
  private TagViewHolder target;

  @UiThread
  public HouseListRecyclerViewAdapter$TagViewHolder_ViewBinding(TagViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.item_theme_recycler_view, "field 'rv_tag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TagViewHolder target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv_tag = null;
  }
}
