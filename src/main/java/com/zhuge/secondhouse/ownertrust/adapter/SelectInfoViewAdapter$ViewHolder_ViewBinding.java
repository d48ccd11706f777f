/*
 * Wires the tvItem field of SelectInfoViewAdapter.ViewHolder to the required TextView with id
 * tv_item in the given row view, so a missing view fails at construction. unbind clears the field,
 * and calling it a second time throws IllegalStateException.
 */
package com.zhuge.secondhouse.ownertrust.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class SelectInfoViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectInfoViewAdapter.ViewHolder target;

  public SelectInfoViewAdapter$ViewHolder_ViewBinding(SelectInfoViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectInfoViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
  }
}
