/*
 * Binds the tag row's title text and its inner RecyclerView into TagViewHolder during
 * ButterKnife.bind and releases both on unbind.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class NewHouseAdapter$TagViewHolder_ViewBinding implements Unbinder {
  private NewHouseAdapter.TagViewHolder target;

  public NewHouseAdapter$TagViewHolder_ViewBinding(NewHouseAdapter.TagViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The inner list uses id item_theme_recycler_view; the adapter gives it a four-column grid and
    // a fresh OtherSeeAdapter on each bind.
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.item_theme_recycler_view, "field 'rv_tag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewHouseAdapter.TagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.tvTitle = null;
    target.rv_tag = null;
  }
}
