/*
 * Connects a TimeViewHolder's name and unit TextViews to the views with matching ids in its row,
 * and clears them again on unbind.
 */
package com.zhuge.renthouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class TimeMachineAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  private TimeMachineAdapter.TimeViewHolder target;

  public TimeMachineAdapter$TimeViewHolder_ViewBinding(TimeMachineAdapter.TimeViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the field description appears in
    // that error message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeMachineAdapter.TimeViewHolder target = this.target;
    // A second unbind throws, because the line below clears the target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvUnit = null;
  }
}
