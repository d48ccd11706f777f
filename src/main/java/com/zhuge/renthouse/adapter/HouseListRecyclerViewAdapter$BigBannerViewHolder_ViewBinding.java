/*
 * Finds the banner carousel widget in the row's root view and assigns it to the holder's single
 * field. unbind clears that field and the stored target, and a repeated unbind throws.
 */
package com.zhuge.renthouse.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.ImageViewCycle;
import com.zhuge.renthouse.R;

public class HouseListRecyclerViewAdapter$BigBannerViewHolder_ViewBinding implements Unbinder {
  private HouseListRecyclerViewAdapter.BigBannerViewHolder target;

  public HouseListRecyclerViewAdapter$BigBannerViewHolder_ViewBinding(HouseListRecyclerViewAdapter.BigBannerViewHolder target,
      View source) {
    this.target = target;

    // The id must resolve to an ImageViewCycle, or the lookup throws instead of returning null.
    target.icv_topView = Utils.findRequiredViewAsType(source, R.id.icv_topView, "field 'icv_topView'", ImageViewCycle.class);
  }

  @Override
  public void unbind() {
    HouseListRecyclerViewAdapter.BigBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icv_topView = null;
  }
}
