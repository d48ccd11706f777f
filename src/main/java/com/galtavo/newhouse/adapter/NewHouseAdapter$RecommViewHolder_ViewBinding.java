/*
 * Binds the recommend row's LinearLayout container into RecommViewHolder during ButterKnife.bind
 * and nulls it on unbind.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class NewHouseAdapter$RecommViewHolder_ViewBinding implements Unbinder {
  private NewHouseAdapter.RecommViewHolder target;

  public NewHouseAdapter$RecommViewHolder_ViewBinding(NewHouseAdapter.RecommViewHolder target,
      View source) {
    this.target = target;

    // Throws if recommend_layout is absent or is not a LinearLayout or subclass.
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommendLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewHouseAdapter.RecommViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference keeps the holder from pointing at a released view tree.
    target.recommendLayout = null;
  }
}
