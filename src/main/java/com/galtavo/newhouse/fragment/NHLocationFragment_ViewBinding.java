/*
 * Binds the location fragment's empty-state text and result list to its fields by id, and clears
 * both on unbind. A second unbind throws, because the fragment reference is nulled on the first.
 */
package com.galtavo.newhouse.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.MyRecyclerView;
import com.galtavo.newhouse.R;

public class NHLocationFragment_ViewBinding implements Unbinder {
  private NHLocationFragment target;

  public NHLocationFragment_ViewBinding(NHLocationFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or has another type.
    target.empty_tv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'empty_tv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    NHLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_tv = null;
    target.rv = null;
  }
}
