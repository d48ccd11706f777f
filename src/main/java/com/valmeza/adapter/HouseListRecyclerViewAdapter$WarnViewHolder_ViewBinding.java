/*
 * Binds the two buttons of the abnormal-house warning row to a WarnViewHolder and clears them on
 * unbind. Both must exist as TextViews, because onBindViewHolder tags each one with the row's
 * HouseModel and sets click listeners that remove that row.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;
import com.valmeza.adapter.HouseListRecyclerViewAdapter.WarnViewHolder;

public class HouseListRecyclerViewAdapter$WarnViewHolder_ViewBinding implements Unbinder {
  private WarnViewHolder target;

  @UiThread
  public HouseListRecyclerViewAdapter$WarnViewHolder_ViewBinding(WarnViewHolder target,
      View source) {
    this.target = target;

    target.hourse_item_warn_know = Utils.findRequiredViewAsType(source, R.id.hourse_item_warn_know, "field 'hourse_item_warn_know'", TextView.class);
    target.hourse_item_warn_no = Utils.findRequiredViewAsType(source, R.id.hourse_item_warn_no, "field 'hourse_item_warn_no'", TextView.class);
  }

  @Override
  public void unbind() {
    WarnViewHolder target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hourse_item_warn_know = null;
    target.hourse_item_warn_no = null;
  }
}
