/*
 * Connects the seven view fields of FindBoroughListAdapter.MyViewHolder to the views with matching
 * ids inside one row, and clears them again. bind looks up each id in source through the
 * ButterKnife finder and casts the view to the field's type. The quoted field names appear only in
 * the error the finder raises when a view is absent or has the wrong type. unbind sets every field
 * back to null so the holder no longer refers to the row's views.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class FindBoroughListAdapter$MyViewHolder$$ViewBinder<T extends FindBoroughListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout must contain all seven ids; a missing one stops
    // binding with an error naming the field.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_agencies, "field 'tvAgencies'");
    target.tvAgencies = finder.castView(view, R.id.tv_agencies, "field 'tvAgencies'");
    view = finder.findRequiredView(source, R.id.tv_price_des, "field 'tvPriceDes'");
    target.tvPriceDes = finder.castView(view, R.id.tv_price_des, "field 'tvPriceDes'");
    view = finder.findRequiredView(source, R.id.tv_features, "field 'tvFeatures'");
    target.tvFeatures = finder.castView(view, R.id.tv_features, "field 'tvFeatures'");
    view = finder.findRequiredView(source, R.id.house_item_status_img, "field 'houseItemStatusImg'");
    target.houseItemStatusImg = finder.castView(view, R.id.house_item_status_img, "field 'houseItemStatusImg'");
  }

  @Override
  public void unbind(T target) {
    // After this, the fields stay null until bind runs again, so no code may touch them in
    // between.
    target.iv = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvAgencies = null;
    target.tvPriceDes = null;
    target.tvFeatures = null;
    target.houseItemStatusImg = null;
  }
}
