/*
 * Connects the single text view of an NHBrowseAdapter day header to DayViewHolder.tv_day by
 * looking up tv_item in the row view. unbind clears the field and throws IllegalStateException if
 * it is called a second time.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class NHBrowseAdapter$DayViewHolder_ViewBinding implements Unbinder {
  private NHBrowseAdapter.DayViewHolder target;

  public NHBrowseAdapter$DayViewHolder_ViewBinding(NHBrowseAdapter.DayViewHolder target,
      View source) {
    this.target = target;

    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_day'", TextView.class);
  }

  @Override
  public void unbind() {
    NHBrowseAdapter.DayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_day = null;
  }
}
