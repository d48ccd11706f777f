/*
 * Binds the keyword and price TextViews of a TodayHotRecycleViewAdapter row holder from the
 * inflated row, and nulls both on unbind.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class TodayHotRecycleViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TodayHotRecycleViewAdapter.MyViewHolder target;

  @UiThread
  public TodayHotRecycleViewAdapter$MyViewHolder_ViewBinding(
      TodayHotRecycleViewAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing or is not a TextView, naming the field in the message.
    target.tvBorough = Utils.findRequiredViewAsType(source, R.id.tv_borough, "field 'tvBorough'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayHotRecycleViewAdapter.MyViewHolder target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBorough = null;
    target.tvUnit = null;
  }
}
