/*
 * Binds a PopwindowViewHolder's single text field to the sort_item_text view in its row, and
 * clears that field on unbind.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class CmsBaiduPopwindowAdapter$PopwindowViewHolder_ViewBinding implements Unbinder {
  private CmsBaiduPopwindowAdapter.PopwindowViewHolder target;

  @UiThread
  public CmsBaiduPopwindowAdapter$PopwindowViewHolder_ViewBinding(
      CmsBaiduPopwindowAdapter.PopwindowViewHolder target, View source) {
    this.target = target;

    // Fails at bind time if the row has no view with this id or it is not a TextView.
    target.mSortItemText = Utils.findRequiredViewAsType(source, R.id.sort_item_text, "field 'mSortItemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmsBaiduPopwindowAdapter.PopwindowViewHolder target = this.target;
    // Unbind may run once per binding; a repeat finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortItemText = null;
  }
}
