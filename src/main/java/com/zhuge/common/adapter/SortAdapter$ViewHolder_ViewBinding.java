/*
 * At construction, fills the holder's sortItemText with the sort_item_text TextView from the
 * source view. On unbind, it resets that field to null.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class SortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortAdapter.ViewHolder target;

  public SortAdapter$ViewHolder_ViewBinding(SortAdapter.ViewHolder target, View source) {
    this.target = target;

    target.sortItemText = Utils.findRequiredViewAsType(source, R.id.sort_item_text, "field 'sortItemText'", TextView.class);
  }

  @Override
  public void unbind() {
    SortAdapter.ViewHolder target = this.target;
    // Target is cleared after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortItemText = null;
  }
}
