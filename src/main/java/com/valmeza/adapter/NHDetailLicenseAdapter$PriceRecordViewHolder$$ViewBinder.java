/*
 * Connects a price-record row holder to its item view. bind finds the record-time, average,
 * floor-price and price-description text views by id and assigns them to the holder, and unbind
 * nulls all four fields so the holder no longer references those views.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class NHDetailLicenseAdapter$PriceRecordViewHolder$$ViewBinder<T extends NHDetailLicenseAdapter.PriceRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids stops binding with an error
    // naming the field. castView then casts the found view to the field's TextView type.
    view = finder.findRequiredView(source, R.id.tv_record_time, "field 'mTvRecordTime'");
    target.mTvRecordTime = finder.castView(view, R.id.tv_record_time, "field 'mTvRecordTime'");
    view = finder.findRequiredView(source, R.id.tv_avg, "field 'mTvAvg'");
    target.mTvAvg = finder.castView(view, R.id.tv_avg, "field 'mTvAvg'");
    view = finder.findRequiredView(source, R.id.tv_floor_price, "field 'mTvFloorPrice'");
    target.mTvFloorPrice = finder.castView(view, R.id.tv_floor_price, "field 'mTvFloorPrice'");
    view = finder.findRequiredView(source, R.id.tv_r_price_descri, "field 'mTvRPriceDescri'");
    target.mTvRPriceDescri = finder.castView(view, R.id.tv_r_price_descri, "field 'mTvRPriceDescri'");
  }

  @Override public void unbind(T target) {
    target.mTvRecordTime = null;
    target.mTvAvg = null;
    target.mTvFloorPrice = null;
    target.mTvRPriceDescri = null;
  }
}
