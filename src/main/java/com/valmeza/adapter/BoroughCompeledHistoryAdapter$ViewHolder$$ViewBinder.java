/*
 * Binds the six TextView fields of the completed-history row holder to views found by resource id
 * in the row, and clears them again on unbind. ButterKnife reaches bind when the holder's
 * constructor calls ButterKnife.bind. findRequiredView fails when an id is missing from the row,
 * and its last argument names the field in that error.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class BoroughCompeledHistoryAdapter$ViewHolder$$ViewBinder<T extends BoroughCompeledHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and then cast to the type the holder field declares, one id at a time.
   * A row layout must therefore contain all six ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_residentia_money, "field 'tvResidentiaMoney'");
    target.tvResidentiaMoney = finder.castView(view, R.id.tv_residentia_money, "field 'tvResidentiaMoney'");
    view = finder.findRequiredView(source, R.id.tv_medium_name, "field 'tvMediumName'");
    target.tvMediumName = finder.castView(view, R.id.tv_medium_name, "field 'tvMediumName'");
    view = finder.findRequiredView(source, R.id.tv_residentia_hall, "field 'tvResidentiaHall'");
    target.tvResidentiaHall = finder.castView(view, R.id.tv_residentia_hall, "field 'tvResidentiaHall'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
  }

  /**
   * Nulls every field that bind set, so the holder stops referring to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvResidentiaMoney = null;
    target.tvMediumName = null;
    target.tvResidentiaHall = null;
    target.tvArea = null;
    target.tvMoney = null;
    target.tvDate = null;
  }
}
