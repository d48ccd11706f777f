/*
 * Binds the tv_name and tv_unit views of a row into the time machine view holder and clears them
 * again on unbind.
 */
package com.zhuge.secondhouse.borough.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class TimeMachineAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  private TimeMachineAdapter.TimeViewHolder target;

  public TimeMachineAdapter$TimeViewHolder_ViewBinding(TimeMachineAdapter.TimeViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required: a view missing from the row makes the lookup throw, using the
    // given field name in its message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeMachineAdapter.TimeViewHolder target = this.target;
    // Unbinding a second time throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvUnit = null;
  }
}
