/*
 * Binds the single carousel view of a big-banner row into its holder and releases it on unbind.
 * Utils.findRequiredViewAsType fails while the holder is being built if icv_topView is absent from
 * the layout or is not an ImageViewCycle.
 */
package com.valmeza.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.ImageViewCycle;
import com.valmeza.R;
import com.valmeza.adapter.HouseListRecyclerViewAdapter.BigBannerViewHolder;

public class HouseListRecyclerViewAdapter$BigBannerViewHolder_ViewBinding implements Unbinder {
  private BigBannerViewHolder target;

  @UiThread
  public HouseListRecyclerViewAdapter$BigBannerViewHolder_ViewBinding(BigBannerViewHolder target,
      View source) {
    this.target = target;

    target.icv_topView = Utils.findRequiredViewAsType(source, R.id.icv_topView, "field 'icv_topView'", ImageViewCycle.class);
  }

  @Override
  public void unbind() {
    BigBannerViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icv_topView = null;
  }
}
