/*
 * Finds the name, area, count and time views of HouseVisitHolder by id and assigns them, then
 * drops those references on unbind.
 */
package com.valmeza.renthouse.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HouseVisitHolder$$ViewBinder<T extends HouseVisitHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a mismatched view type makes bind throw, naming the quoted field, so each of
    // these four ids must stay in the layout.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_square_meter, "field 'mTvSquareMeter'");
    target.mTvSquareMeter = finder.castView(view, R.id.tv_square_meter, "field 'mTvSquareMeter'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
  }

  /**
   * Sets all four fields to null.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvSquareMeter = null;
    target.mTvCount = null;
    target.mTvTime = null;
  }
}
