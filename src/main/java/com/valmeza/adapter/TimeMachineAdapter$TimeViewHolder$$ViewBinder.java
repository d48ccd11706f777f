/*
 * Binds a time-machine row's name and unit-price text views by id, failing with the quoted field
 * name if either is missing, and clears both on unbind.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class TimeMachineAdapter$TimeViewHolder$$ViewBinder<T extends com.valmeza.adapter.TimeMachineAdapter.TimeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.<TextView>castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'");
    target.mTvUnit = finder.<TextView>castView(view, R.id.tv_unit, "field 'mTvUnit'");
  }

  @Override
  public void unbind(T target) {
    target.mTvName = null;
    target.mTvUnit = null;
  }
}
