/*
 * Binds CitySelectRecycleAdapter.MyViewHolder's iv image and tv text fields to the views with
 * those ids in a row, and clears them on unbind. Lookups are required and typed, and unbind throws
 * IllegalStateException once the target has already been cleared.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class CitySelectRecycleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CitySelectRecycleAdapter.MyViewHolder target;

  public CitySelectRecycleAdapter$MyViewHolder_ViewBinding(
      CitySelectRecycleAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CitySelectRecycleAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
  }
}
