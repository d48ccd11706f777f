/*
 * Copies each view from the inflated layout into the fragment field of the same id and clears
 * those fields again on unbind. Both methods name the same eight fields, so the fields are usable
 * only between bind and unbind. Each quoted string names the field in the message reported when a
 * required view is absent or of the wrong type.
 */
package com.valmeza.renthouse.fragment.renthousedetail;

import android.view.View;

import com.valmeza.R;

public class HouseDetailTimeMachineFragment$$ViewBinder<T extends com.valmeza.renthouse.fragment.renthousedetail.HouseDetailTimeMachineFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: find the view by id, then cast it to the field's declared type. A
   * view missing from the layout fails the whole bind, not just one field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chart0, "field 'chart0'");
    target.chart0 = finder.castView(view, R.id.chart0, "field 'chart0'");
    view = finder.findRequiredView(source, R.id.tv_price_analysis_fragemnt, "field 'mTvPriceAnalysisFragemnt'");
    target.mTvPriceAnalysisFragemnt = finder.castView(view, R.id.tv_price_analysis_fragemnt, "field 'mTvPriceAnalysisFragemnt'");
    view = finder.findRequiredView(source, R.id.lv_timeMachine, "field 'mLvTimeMachine'");
    target.mLvTimeMachine = finder.castView(view, R.id.lv_timeMachine, "field 'mLvTimeMachine'");
    view = finder.findRequiredView(source, R.id.ll_house_time_machine, "field 'mLlHouseTimeMachine'");
    target.mLlHouseTimeMachine = finder.castView(view, R.id.ll_house_time_machine, "field 'mLlHouseTimeMachine'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'mTvLook'");
    target.mTvLook = finder.castView(view, R.id.tv_look, "field 'mTvLook'");
    view = finder.findRequiredView(source, R.id.rl_look, "field 'mRlLook'");
    target.mRlLook = finder.castView(view, R.id.rl_look, "field 'mRlLook'");
    view = finder.findRequiredView(source, R.id.ll_look, "field 'mLlLook'");
    target.mLlLook = finder.castView(view, R.id.ll_look, "field 'mLlLook'");
  }

  /**
   * Nulls every field set in bind so the fragment keeps no reference to a destroyed view
   * hierarchy; a field added to bind must be cleared here too.
   */
  @Override public void unbind(T target) {
    target.chart0 = null;
    target.mTvPriceAnalysisFragemnt = null;
    target.mLvTimeMachine = null;
    target.mLlHouseTimeMachine = null;
    target.scroll_view = null;
    target.mTvLook = null;
    target.mRlLook = null;
    target.mLlLook = null;
  }
}
