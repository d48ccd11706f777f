/*
 * Fills a ComplexAdapter.MyViewHolder's image, tag icon and content layout from its item view, and
 * clears them on unbind. All three ids must exist in the inflated layout.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class ComplexAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ComplexAdapter.MyViewHolder target;

  public ComplexAdapter$MyViewHolder_ViewBinding(ComplexAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.iv_tag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'iv_tag'", ImageView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ComplexAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the target is set to null on the following line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.iv_tag = null;
    target.mRlContent = null;
  }
}
