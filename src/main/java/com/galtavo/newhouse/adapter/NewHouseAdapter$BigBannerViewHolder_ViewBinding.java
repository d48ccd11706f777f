/*
 * Wires the banner holder's carousel field to its view and clears it on unbind; ButterKnife.bind
 * in the holder's constructor finds this class by the holder's binary name plus _ViewBinding.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.ImageViewCycle;
import com.galtavo.newhouse.R;

public class NewHouseAdapter$BigBannerViewHolder_ViewBinding implements Unbinder {
  private NewHouseAdapter.BigBannerViewHolder target;

  public NewHouseAdapter$BigBannerViewHolder_ViewBinding(NewHouseAdapter.BigBannerViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks an ImageViewCycle with this id.
    target.icv_topView = Utils.findRequiredViewAsType(source, R.id.icv_topView, "field 'icv_topView'", ImageViewCycle.class);
  }

  @Override
  public void unbind() {
    NewHouseAdapter.BigBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icv_topView = null;
  }
}
