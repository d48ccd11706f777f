/*
 * Butter Knife view binder for TimeMachineRecyclerHolder. bind looks up each view by resource id
 * inside source, casts it to the target field's type and stores it on the target. unbind sets
 * those same fields back to null, so it only undoes what bind assigned.
 */
package com.valmeza.secondhandhouse.holder;

import android.view.View;

import com.valmeza.R;

public class TimeMachineRecyclerHolder$$ViewBinder<T extends com.valmeza.secondhandhouse.holder.TimeMachineRecyclerHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so the layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.view_vertical, "field 'viewVertical'");
    // viewVertical is declared as a plain View, so it is assigned without castView.
    target.viewVertical = view;
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.ll_see_all_content, "field 'll_see_all_content'");
    target.ll_see_all_content = finder.castView(view, R.id.ll_see_all_content, "field 'll_see_all_content'");
    view = finder.findRequiredView(source, R.id.tv_see_all_text, "field 'tv_see_all_text'");
    target.tv_see_all_text = finder.castView(view, R.id.tv_see_all_text, "field 'tv_see_all_text'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow'");
    target.iv_arrow = finder.castView(view, R.id.iv_arrow, "field 'iv_arrow'");
  }

  /**
   * Nulls exactly the six fields bind set, dropping the target's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.viewVertical = null;
    target.tvDesc = null;
    target.ll_see_all_content = null;
    target.tv_see_all_text = null;
    target.iv_arrow = null;
  }
}
