/*
 * Binds the fragment's refresh layout, list and empty view from the inflated layout into its
 * package-private fields. It throws if any id is missing or its view has another type. unbind
 * clears all three fields and the target, so a second call throws.
 */
package com.valmeza.home.activity.information;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;

public class InformationSearchFragment_ViewBinding implements Unbinder {
  private InformationSearchFragment target;

  @UiThread
  public InformationSearchFragment_ViewBinding(InformationSearchFragment target, View source) {
    // Built by ButterKnife.bind in onCreateView with the inflated root, before initView uses these
    // fields.
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.information_search_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.information_search_rv, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.information_search_layout_empty, "field 'layoutEmpty'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
  }
}
