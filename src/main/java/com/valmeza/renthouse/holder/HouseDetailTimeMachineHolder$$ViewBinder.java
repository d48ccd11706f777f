/*
 * Attaches the seven view fields of HouseDetailTimeMachineHolder to views found by id in the row
 * layout, and clears them again on unbind. The holder declares these fields public, and this
 * binder writes them directly.
 */
package com.valmeza.renthouse.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HouseDetailTimeMachineHolder$$ViewBinder<T extends HouseDetailTimeMachineHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required: a missing id or a view of the wrong type makes bind throw, with the
   * quoted field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // viewVertical is a plain View, so no cast step is needed.
    view = finder.findRequiredView(source, R.id.view_vertical, "field 'viewVertical'");
    target.viewVertical = view;
    view = finder.findRequiredView(source, R.id.ll_view, "field 'll_view'");
    target.ll_view = finder.castView(view, R.id.ll_view, "field 'll_view'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_see_all_text, "field 'tv_see_all_text'");
    target.tv_see_all_text = finder.castView(view, R.id.tv_see_all_text, "field 'tv_see_all_text'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow'");
    target.iv_arrow = finder.castView(view, R.id.iv_arrow, "field 'iv_arrow'");
    view = finder.findRequiredView(source, R.id.ll_see_all_content, "field 'll_see_all_content'");
    target.ll_see_all_content = finder.castView(view, R.id.ll_see_all_content, "field 'll_see_all_content'");
  }

  /**
   * Sets the same seven fields back to null.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.viewVertical = null;
    target.ll_view = null;
    target.tvDesc = null;
    target.tv_see_all_text = null;
    target.iv_arrow = null;
    target.ll_see_all_content = null;
  }
}
