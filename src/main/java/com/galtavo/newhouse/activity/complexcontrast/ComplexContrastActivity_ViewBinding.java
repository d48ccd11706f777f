/*
 * Connects the comparison screen's nine annotated view fields to views found by id under a root
 * view, and sets them back to null on unbind.
 */
package com.galtavo.newhouse.activity.complexcontrast;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class ComplexContrastActivity_ViewBinding implements Unbinder {
  private ComplexContrastActivity target;

  /**
   * With no root given, the activity window's decor view is searched.
   */
  public ComplexContrastActivity_ViewBinding(ComplexContrastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplexContrastActivity_ViewBinding(ComplexContrastActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error message.
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tvLeftTitle, "field 'tvLeftTitle'", TextView.class);
    target.tvLeftPrice = Utils.findRequiredViewAsType(source, R.id.tvLeftPrice, "field 'tvLeftPrice'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
    target.tvRightPrice = Utils.findRequiredViewAsType(source, R.id.tvRightPrice, "field 'tvRightPrice'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.rlContrast = Utils.findRequiredViewAsType(source, R.id.rlContrast, "field 'rlContrast'", RecyclerView.class);
    target.rlDoor = Utils.findRequiredViewAsType(source, R.id.rlDoor, "field 'rlDoor'", RecyclerView.class);
    target.llDoorLayout = Utils.findRequiredViewAsType(source, R.id.llDoorLayout, "field 'llDoorLayout'", LinearLayout.class);
  }

  /**
   * A second unbind throws, because the target reference is cleared on the first call. The fields
   * are set to null so the activity no longer holds the views.
   */
  @Override
  public void unbind() {
    ComplexContrastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftTitle = null;
    target.tvLeftPrice = null;
    target.llLeft = null;
    target.tvRightTitle = null;
    target.tvRightPrice = null;
    target.llRight = null;
    target.rlContrast = null;
    target.rlDoor = null;
    target.llDoorLayout = null;
  }
}
