/*
 * Binds the fragment's recycler view and refresh layout to views looked up by id in its inflated
 * layout, and sets both fields back to null on unbind. The target is cleared first, so a second
 * unbind throws.
 */
package com.galtavo.newhouse.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavo.newhouse.R;

public class ComplexFragment_ViewBinding implements Unbinder {
  private ComplexFragment target;

  /**
   * Both ids must be present in source; each found view is cast to its field's type.
   */
  public ComplexFragment_ViewBinding(ComplexFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh_complex = Utils.findRequiredViewAsType(source, R.id.refresh_complex, "field 'refresh_complex'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ComplexFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.refresh_complex = null;
  }
}
