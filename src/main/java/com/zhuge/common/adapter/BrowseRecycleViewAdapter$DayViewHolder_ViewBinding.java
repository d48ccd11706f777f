/*
 * Connects a DayViewHolder to its row. The constructor stores the holder and looks up its one
 * TextView by id, and unbind drops both references. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class BrowseRecycleViewAdapter$DayViewHolder_ViewBinding implements Unbinder {
  private BrowseRecycleViewAdapter.DayViewHolder target;

  public BrowseRecycleViewAdapter$DayViewHolder_ViewBinding(
      BrowseRecycleViewAdapter.DayViewHolder target, View source) {
    this.target = target;

    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_day'", TextView.class);
  }

  @Override
  public void unbind() {
    BrowseRecycleViewAdapter.DayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_day = null;
  }
}
