/*
 * Connects the single status-row holder to its layout by finding its TextView by id. unbind clears
 * that view and throws if called a second time.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class NHStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NHStatusAdapter.ViewHolder target;

  public NHStatusAdapter$ViewHolder_ViewBinding(NHStatusAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes this throw during holder creation.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    NHStatusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
