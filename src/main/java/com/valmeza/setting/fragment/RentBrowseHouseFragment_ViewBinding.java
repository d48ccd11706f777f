/*
 * Binds RentBrowseHouseFragment's five annotated fields to views in the inflated layout and routes
 * clicks on tv_see_to to the fragment's onClick. The constructor fills the fields; unbind clears
 * them, removes the click listener and forgets the target, so a second unbind fails.
 */
package com.valmeza.setting.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.valmeza.R;

public class RentBrowseHouseFragment_ViewBinding implements Unbinder {
  private RentBrowseHouseFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131299553;

  public RentBrowseHouseFragment_ViewBinding(final RentBrowseHouseFragment target, View source) {
    this.target = target;

    View view;
    target.refreshBrowseHouse = Utils.findRequiredViewAsType(source, R.id.refresh_browse_house, "field 'refreshBrowseHouse'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_to, "field 'tvSeeTo' and method 'onClick'");
    target.tvSeeTo = Utils.castView(view, R.id.tv_see_to, "field 'tvSeeTo'", TextView.class);
    view2131299553 = view;
    // A debouncing listener drops rapid repeat clicks before forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmptyLayout'", LinearLayout.class);
    target.imageviewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageviewLoading'", ImageViewLoading.class);
  }

  @Override
  public void unbind() {
    RentBrowseHouseFragment target = this.target;
    // target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshBrowseHouse = null;
    target.recycleview = null;
    target.tvSeeTo = null;
    target.llEmptyLayout = null;
    target.imageviewLoading = null;

    view2131299553.setOnClickListener(null);
    view2131299553 = null;
  }
}
