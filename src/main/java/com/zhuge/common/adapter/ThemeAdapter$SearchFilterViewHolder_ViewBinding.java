/*
 * Connects a ThemeAdapter filter-row holder to its one nested RecyclerView after inflation, and
 * disconnects it on unbind so the holder stops keeping that view.
 */
package com.zhuge.common.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class ThemeAdapter$SearchFilterViewHolder_ViewBinding implements Unbinder {
  private ThemeAdapter.SearchFilterViewHolder target;

  @UiThread
  public ThemeAdapter$SearchFilterViewHolder_ViewBinding(ThemeAdapter.SearchFilterViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView; the quoted field name
    // appears in that error message.
    target.itemThemeRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_theme_recycler_view, "field 'itemThemeRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeAdapter.SearchFilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemThemeRecyclerView = null;
  }
}
