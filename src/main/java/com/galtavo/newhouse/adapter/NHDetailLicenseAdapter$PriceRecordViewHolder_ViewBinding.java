/*
 * Binds a price record row's holder to its four TextViews by id when constructed, and unbind sets
 * those fields and the stored target to null. Each lookup uses findRequiredViewAsType, which fails
 * when a view is missing or has another type.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class NHDetailLicenseAdapter$PriceRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; nulling it in unbind is what makes a repeated unbind throw.
   */
  private NHDetailLicenseAdapter.PriceRecordViewHolder target;

  public NHDetailLicenseAdapter$PriceRecordViewHolder_ViewBinding(
      NHDetailLicenseAdapter.PriceRecordViewHolder target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the view cannot be found.
    target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'mTvRecordTime'", TextView.class);
    target.mTvAvg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'mTvAvg'", TextView.class);
    target.mTvFloorPrice = Utils.findRequiredViewAsType(source, R.id.tv_floor_price, "field 'mTvFloorPrice'", TextView.class);
    target.mTvRPriceDescri = Utils.findRequiredViewAsType(source, R.id.tv_r_price_descri, "field 'mTvRPriceDescri'", TextView.class);
  }

  @Override
  public void unbind() {
    NHDetailLicenseAdapter.PriceRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRecordTime = null;
    target.mTvAvg = null;
    target.mTvFloorPrice = null;
    target.mTvRPriceDescri = null;
  }
}
