/*
 * Binds the single recycler view field of HomeTabFragment and clears it on unbind; unbind may run
 * only once.
 */
package com.valmeza.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.MyRecyclerView;
import com.valmeza.R;

public class HomeTabFragment_ViewBinding implements Unbinder {
  private HomeTabFragment target;

  public HomeTabFragment_ViewBinding(HomeTabFragment target, View source) {
    this.target = target;

    // Fails with the quoted field name if rl_home_tab is missing or not a MyRecyclerView.
    target.mRlHomeTab = Utils.findRequiredViewAsType(source, R.id.rl_home_tab, "field 'mRlHomeTab'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeTabFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlHomeTab = null;
  }
}
