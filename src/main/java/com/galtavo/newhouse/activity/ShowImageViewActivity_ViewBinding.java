/*
 * Binds the activity's three TextView fields to views found by id, and throws if any of them is
 * missing or has the wrong type. unbind clears those fields and the held activity reference. A
 * second unbind call throws IllegalStateException.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class ShowImageViewActivity_ViewBinding implements Unbinder {
  private ShowImageViewActivity target;

  public ShowImageViewActivity_ViewBinding(ShowImageViewActivity target) {
    // Searches the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShowImageViewActivity_ViewBinding(ShowImageViewActivity target, View source) {
    this.target = target;

    target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_currentNum, "field 'tvCurrentNum'", TextView.class);
    target.tvBoroughName = Utils.findRequiredViewAsType(source, R.id.tv_borough_name, "field 'tvBoroughName'", TextView.class);
    target.tvBoroughTitle = Utils.findRequiredViewAsType(source, R.id.tv_borough_title, "field 'tvBoroughTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowImageViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentNum = null;
    target.tvBoroughName = null;
    target.tvBoroughTitle = null;
  }
}
