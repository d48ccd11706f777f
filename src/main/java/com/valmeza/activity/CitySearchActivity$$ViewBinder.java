/*
 * Connects CitySearchActivity to its layout. bind stores the search view, the right and left
 * search icons and the rv_bottom view in the activity. It routes clicks on search_cancle to the
 * activity's onClick. unbind clears the four stored fields.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class CitySearchActivity$$ViewBinder<T extends CitySearchActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.iv_search_right, "field 'iv_search_right'");
    target.iv_search_right = finder.castView(view, R.id.iv_search_right, "field 'iv_search_right'");
    view = finder.findRequiredView(source, R.id.iv_search_left, "field 'iv_search_left'");
    target.iv_search_left = finder.castView(view, R.id.iv_search_left, "field 'iv_search_left'");
    view = finder.findRequiredView(source, R.id.rv_bottom, "field 'rv_bottom'");
    target.rv_bottom = finder.castView(view, R.id.rv_bottom, "field 'rv_bottom'");
    // search_cancle is looked up only for its listener and is never stored, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.search_cancle, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View val) {
          target.onClick(val);
        }
      });
  }

  /**
   * The four fields set by bind are cleared after the base class unbinds.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.searchView = null;
    target.iv_search_right = null;
    target.iv_search_left = null;
    target.rv_bottom = null;
  }
}
