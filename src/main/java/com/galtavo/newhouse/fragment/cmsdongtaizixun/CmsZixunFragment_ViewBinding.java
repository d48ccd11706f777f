/*
 * Binds the SmartRefreshLayout and the RecyclerView of CmsZixunFragment to its package-visible
 * fields, found by id in the inflated source view. A missing or mistyped view fails with the field
 * name passed here. unbind sets both fields back to null.
 */
package com.galtavo.newhouse.fragment.cmsdongtaizixun;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavo.newhouse.R;

public class CmsZixunFragment_ViewBinding implements Unbinder {
  private CmsZixunFragment target;

  public CmsZixunFragment_ViewBinding(CmsZixunFragment target, View source) {
    this.target = target;

    target.refreshComplexDynamic = Utils.findRequiredViewAsType(source, R.id.refresh_complex_dynamic, "field 'refreshComplexDynamic'", SmartRefreshLayout.class);
    target.rvZixun = Utils.findRequiredViewAsType(source, R.id.rv_zixun, "field 'rvZixun'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CmsZixunFragment target = this.target;
    // The target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshComplexDynamic = null;
    target.rvZixun = null;
  }
}
