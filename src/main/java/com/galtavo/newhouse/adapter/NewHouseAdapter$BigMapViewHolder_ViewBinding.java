/*
 * Wires the image field of BigMapViewHolder to the view with id iv when that holder's constructor
 * calls ButterKnife.bind, and nulls it again on unbind.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class NewHouseAdapter$BigMapViewHolder_ViewBinding implements Unbinder {
  private NewHouseAdapter.BigMapViewHolder target;

  public NewHouseAdapter$BigMapViewHolder_ViewBinding(NewHouseAdapter.BigMapViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewHouseAdapter.BigMapViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind call fail the null check above.
    this.target = null;

    target.iv = null;
  }
}
