/*
 * Binds the two text views of a basic-info row holder from the row's view, then clears them on
 * unbind; the constructor fills the holder's fields and unbind nulls them once.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class BasicInfoRecycleviewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BasicInfoRecycleviewAdapter.MyViewHolder target;

  public BasicInfoRecycleviewAdapter$MyViewHolder_ViewBinding(
      BasicInfoRecycleviewAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    BasicInfoRecycleviewAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
  }
}
