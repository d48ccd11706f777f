/*
 * Finds the borough-name and price views by id in a hot-list row, assigns them to the holder, and
 * clears both fields on unbind.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class TodayHotRecycleViewAdapter$MyViewHolder$$ViewBinder<T extends TodayHotRecycleViewAdapter.MyViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_borough, "field 'tvBorough'");
    target.tvBorough = finder.castView(view, R.id.tv_borough, "field 'tvBorough'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
  }

  @Override public void unbind(T target) {
    target.tvBorough = null;
    target.tvUnit = null;
  }
}
