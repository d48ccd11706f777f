/*
 * Binds the two view fields of CmsDongtaiFragment, the SmartRefreshLayout and the RecyclerView, by
 * looking them up in the inflated source view. A missing or mistyped view fails with the field
 * name given here. The fragment keeps those fields package-visible so this class can assign them.
 */
package com.galtavo.newhouse.fragment.cmsdongtaizixun;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavo.newhouse.R;

public class CmsDongtaiFragment_ViewBinding implements Unbinder {
  private CmsDongtaiFragment target;

  public CmsDongtaiFragment_ViewBinding(CmsDongtaiFragment target, View source) {
    this.target = target;

    target.refreshComplexDynamic = Utils.findRequiredViewAsType(source, R.id.refresh_complex_dynamic, "field 'refreshComplexDynamic'", SmartRefreshLayout.class);
    target.rvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rvDynamic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CmsDongtaiFragment target = this.target;
    // On a second unbind the target is already null, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshComplexDynamic = null;
    target.rvDynamic = null;
  }
}
