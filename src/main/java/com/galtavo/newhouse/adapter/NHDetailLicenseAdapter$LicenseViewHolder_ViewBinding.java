/*
 * Binds a license row's holder to its three TextViews by id when constructed, and unbind clears
 * those fields again. Each lookup uses findRequiredViewAsType, which fails on a missing or wrongly
 * typed view.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class NHDetailLicenseAdapter$LicenseViewHolder_ViewBinding implements Unbinder {
  private NHDetailLicenseAdapter.LicenseViewHolder target;

  public NHDetailLicenseAdapter$LicenseViewHolder_ViewBinding(
      NHDetailLicenseAdapter.LicenseViewHolder target, View source) {
    this.target = target;

    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
    target.tvPubtime = Utils.findRequiredViewAsType(source, R.id.tv_pubtime, "field 'tvPubtime'", TextView.class);
    target.tvBuildingInfo = Utils.findRequiredViewAsType(source, R.id.tv_building_info, "field 'tvBuildingInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    NHDetailLicenseAdapter.LicenseViewHolder target = this.target;
    // A second unbind sees the nulled target and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLicense = null;
    target.tvPubtime = null;
    target.tvBuildingInfo = null;
  }
}
