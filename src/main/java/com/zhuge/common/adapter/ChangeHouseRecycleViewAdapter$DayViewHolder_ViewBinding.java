/*
 * Binds a DayViewHolder's only field, its date label, to the view with id tv_item inside the row,
 * and releases that reference on unbind; unbind may run only once.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class ChangeHouseRecycleViewAdapter$DayViewHolder_ViewBinding implements Unbinder {
  private ChangeHouseRecycleViewAdapter.DayViewHolder target;

  public ChangeHouseRecycleViewAdapter$DayViewHolder_ViewBinding(ChangeHouseRecycleViewAdapter.DayViewHolder target,
      View source) {
    this.target = target;

    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_day'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeHouseRecycleViewAdapter.DayViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_day = null;
  }
}
