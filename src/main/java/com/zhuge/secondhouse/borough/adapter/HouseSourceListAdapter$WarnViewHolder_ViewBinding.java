/*
 * Connects a WarnViewHolder to the two button texts of the warning row. Both fields are assigned
 * from source in the constructor and cleared in unbind, which throws if it is called a second
 * time. Both lookups are required, so a layout missing either id makes construction fail.
 */
package com.zhuge.secondhouse.borough.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class HouseSourceListAdapter$WarnViewHolder_ViewBinding implements Unbinder {
  private HouseSourceListAdapter.WarnViewHolder target;

  @UiThread
  public HouseSourceListAdapter$WarnViewHolder_ViewBinding(
      HouseSourceListAdapter.WarnViewHolder target, View source) {
    this.target = target;

    target.hourse_item_warn_know = Utils.findRequiredViewAsType(source, R.id.hourse_item_warn_know, "field 'hourse_item_warn_know'", TextView.class);
    target.hourse_item_warn_no = Utils.findRequiredViewAsType(source, R.id.hourse_item_warn_no, "field 'hourse_item_warn_no'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseSourceListAdapter.WarnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hourse_item_warn_know = null;
    target.hourse_item_warn_no = null;
  }
}
