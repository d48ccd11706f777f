/*
 * Connects a CmsSortAdapter.ViewHolder to its text view on construction and clears that reference
 * again on unbind.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class CmsSortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CmsSortAdapter.ViewHolder target;

  public CmsSortAdapter$ViewHolder_ViewBinding(CmsSortAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with the sort_item_text id or if that view is not a
    // TextView.
    target.sortItemText = Utils.findRequiredViewAsType(source, R.id.sort_item_text, "field 'sortItemText'", TextView.class);
  }

  @Override
  public void unbind() {
    CmsSortAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortItemText = null;
  }
}
