/*
 * Connects a license row holder to its item view. bind looks up the license, publish-time and
 * building-info text views by id and stores them in the holder's fields, and unbind clears those
 * fields again.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class NHDetailLicenseAdapter$LicenseViewHolder$$ViewBinder<T extends NHDetailLicenseAdapter.LicenseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the quoted field when the id is absent from the
    // source view, so the row layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.tv_license, "field 'tvLicense'");
    target.tvLicense = finder.castView(view, R.id.tv_license, "field 'tvLicense'");
    view = finder.findRequiredView(source, R.id.tv_pubtime, "field 'tvPubtime'");
    target.tvPubtime = finder.castView(view, R.id.tv_pubtime, "field 'tvPubtime'");
    view = finder.findRequiredView(source, R.id.tv_building_info, "field 'tvBuildingInfo'");
    target.tvBuildingInfo = finder.castView(view, R.id.tv_building_info, "field 'tvBuildingInfo'");
  }

  @Override public void unbind(T target) {
    target.tvLicense = null;
    target.tvPubtime = null;
    target.tvBuildingInfo = null;
  }
}
