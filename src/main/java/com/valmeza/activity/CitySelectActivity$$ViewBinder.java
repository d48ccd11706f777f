/*
 * Connects CitySelectActivity to its layout. bind stores the close icon, the current-city text and
 * two layouts in the activity. The search and location-service layouts also send clicks to the
 * activity's onClick. unbind nulls all four fields.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class CitySelectActivity$$ViewBinder<T extends CitySelectActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'search_layout' and method 'onClick'");
    // The field takes the plain View with no castView, so no type check applies; the same view
    // then gets the click listener.
    target.search_layout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View val) {
          target.onClick(val);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_current_city, "field 'tv_current_city'");
    target.tv_current_city = finder.castView(view, R.id.tv_current_city, "field 'tv_current_city'");
    view = finder.findRequiredView(source, R.id.loc_service_layout, "field 'loc_service_layout' and method 'onClick'");
    target.loc_service_layout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View val) {
          target.onClick(val);
        }
      });
  }

  /**
   * All four stored views are cleared, including the two clickable layouts.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.iv_close = null;
    target.search_layout = null;
    target.tv_current_city = null;
    target.loc_service_layout = null;
  }
}
