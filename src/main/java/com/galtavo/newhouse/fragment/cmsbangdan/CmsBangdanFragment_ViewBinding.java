/*
 * Connects CmsBangdanFragment to its inflated layout. The constructor looks up the rv_bangdan
 * RecyclerView in the source view and fails with the given field name if it is missing. unbind
 * clears that field and throws if called a second time.
 */
package com.galtavo.newhouse.fragment.cmsbangdan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class CmsBangdanFragment_ViewBinding implements Unbinder {
  private CmsBangdanFragment target;

  public CmsBangdanFragment_ViewBinding(CmsBangdanFragment target, View source) {
    this.target = target;

    target.rvBangdan = Utils.findRequiredViewAsType(source, R.id.rv_bangdan, "field 'rvBangdan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CmsBangdanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBangdan = null;
  }
}
