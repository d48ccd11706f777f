/*
 * Wires the two image views of a strip-image holder to the views with ids rl_img and
 * iv_icon_certified in the item layout. unbind clears both fields and can run only once.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class PreferredHouseItemAdapter$PreferredHouseItemHolder_ViewBinding implements Unbinder {
  private PreferredHouseItemAdapter.PreferredHouseItemHolder target;

  @UiThread
  public PreferredHouseItemAdapter$PreferredHouseItemHolder_ViewBinding(
      PreferredHouseItemAdapter.PreferredHouseItemHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'imageView'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon_certified, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreferredHouseItemAdapter.PreferredHouseItemHolder target = this.target;
    // The first unbind clears target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.icon = null;
  }
}
