/*
 * Binds the five view fields of a DynViewHolder to views found by id in an inflated row, and
 * clears them again on unbind. The constructor must run first. unbind works once: it nulls target,
 * so a second call throws IllegalStateException.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class ComplexDynAdapter$DynViewHolder_ViewBinding implements Unbinder {
  private ComplexDynAdapter.DynViewHolder target;

  public ComplexDynAdapter$DynViewHolder_ViewBinding(ComplexDynAdapter.DynViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name goes into that error message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.viewVertical = Utils.findRequiredView(source, R.id.view_vertical, "field 'viewVertical'");
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplexDynAdapter.DynViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.viewVertical = null;
    target.llView = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
