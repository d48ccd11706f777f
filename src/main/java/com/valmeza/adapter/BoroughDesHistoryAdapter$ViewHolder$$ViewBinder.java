/*
 * Binds the seven TextView fields of the deal-details history row holder, including separate room
 * and hall views, to views found by resource id in the row. ButterKnife calls bind from the
 * holder's constructor, and unbind later clears every reference. findRequiredView fails when an id
 * is absent from the layout, and its last argument names the field in that error.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class BoroughDesHistoryAdapter$ViewHolder$$ViewBinder<T extends BoroughDesHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, and each result is cast to the declared field type. So the row
   * layout needs tv_room and tv_hall as well as the five ids shared with the completed-history
   * row.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_residentia_money, "field 'tvResidentiaMoney'");
    target.tvResidentiaMoney = finder.castView(view, R.id.tv_residentia_money, "field 'tvResidentiaMoney'");
    view = finder.findRequiredView(source, R.id.tv_medium_name, "field 'tvMediumName'");
    target.tvMediumName = finder.castView(view, R.id.tv_medium_name, "field 'tvMediumName'");
    view = finder.findRequiredView(source, R.id.tv_room, "field 'tv_room'");
    target.tv_room = finder.castView(view, R.id.tv_room, "field 'tv_room'");
    view = finder.findRequiredView(source, R.id.tv_hall, "field 'tv_hall'");
    target.tv_hall = finder.castView(view, R.id.tv_hall, "field 'tv_hall'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
  }

  /**
   * Drops all seven view references that bind assigned, so the holder no longer holds onto the
   * row.
   */
  @Override public void unbind(T target) {
    target.tvResidentiaMoney = null;
    target.tvMediumName = null;
    target.tv_room = null;
    target.tv_hall = null;
    target.tvArea = null;
    target.tvMoney = null;
    target.tvDate = null;
  }
}
