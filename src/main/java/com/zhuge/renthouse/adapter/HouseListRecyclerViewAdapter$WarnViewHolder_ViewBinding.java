/*
 * Binds the two buttons of the warning row that the adapter inserts after an abnormal house.
 * During binding the adapter stores the warning model in each button's tag and gives each a click
 * handler that removes the row. unbind nulls both fields and throws on a repeated call.
 */
package com.zhuge.renthouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class HouseListRecyclerViewAdapter$WarnViewHolder_ViewBinding implements Unbinder {
  private HouseListRecyclerViewAdapter.WarnViewHolder target;

  public HouseListRecyclerViewAdapter$WarnViewHolder_ViewBinding(HouseListRecyclerViewAdapter.WarnViewHolder target,
      View source) {
    this.target = target;

    // Both ids must resolve to TextViews, which the adapter uses as tappable text buttons.
    target.hourse_item_warn_know = Utils.findRequiredViewAsType(source, R.id.hourse_item_warn_know, "field 'hourse_item_warn_know'", TextView.class);
    target.hourse_item_warn_no = Utils.findRequiredViewAsType(source, R.id.hourse_item_warn_no, "field 'hourse_item_warn_no'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseListRecyclerViewAdapter.WarnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hourse_item_warn_know = null;
    target.hourse_item_warn_no = null;
  }
}
