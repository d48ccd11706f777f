/*
 * Binds a CmsNewHouseChannelsAdapter.ChannelsHolder to its row. The constructor finds the channel
 * icon and title views by id in the source view and stores them in iv_channels and
 * tv_title_channels; unbind nulls both fields and releases the holder.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class CmsNewHouseChannelsAdapter$ChannelsHolder_ViewBinding implements Unbinder {
  private CmsNewHouseChannelsAdapter.ChannelsHolder target;

  @UiThread
  public CmsNewHouseChannelsAdapter$ChannelsHolder_ViewBinding(
      CmsNewHouseChannelsAdapter.ChannelsHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view, so the item layout must
    // contain both views.
    target.iv_channels = Utils.findRequiredViewAsType(source, R.id.iv_channels, "field 'iv_channels'", ImageView.class);
    target.tv_title_channels = Utils.findRequiredViewAsType(source, R.id.tv_title_channels, "field 'tv_title_channels'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmsNewHouseChannelsAdapter.ChannelsHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_channels = null;
    target.tv_title_channels = null;
  }
}
