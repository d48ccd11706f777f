/*
 * Connects one nearby-place row holder to its layout. The constructor finds the order-number, name
 * and distance TextViews by id and stores them in the holder, and unbind nulls them. A second
 * unbind throws, because the target is cleared first.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class NHLocationAdapter$LocViewHolder_ViewBinding implements Unbinder {
  private NHLocationAdapter.LocViewHolder target;

  public NHLocationAdapter$LocViewHolder_ViewBinding(NHLocationAdapter.LocViewHolder target,
      View source) {
    this.target = target;

    // If any id is missing or is not a TextView, the lookup throws while the holder is built.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tvDis'", TextView.class);
  }

  @Override
  public void unbind() {
    NHLocationAdapter.LocViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.tvName = null;
    target.tvDis = null;
  }
}
