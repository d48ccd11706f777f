/*
 * Connects CitySelectActivity1 to its layout. bind stores eight views in the activity: the search
 * view, the search and quick layouts with their lists, the dialog view, the side bar and the close
 * icon. Clicks on search_layout and search_cancle go to the activity's onClick. unbind clears the
 * eight stored fields.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class CitySelectActivity1$$ViewBinder<T extends CitySelectActivity1> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'search_view'");
    target.search_view = finder.castView(view, R.id.search_view, "field 'search_view'");
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layout_search'");
    // layout_search and layout_quick are stored as plain Views without castView, so no type check
    // applies to them.
    target.layout_search = view;
    view = finder.findRequiredView(source, R.id.layout_quick, "field 'layout_quick'");
    target.layout_quick = view;
    view = finder.findRequiredView(source, R.id.lv_search, "field 'lv_search'");
    target.lv_search = finder.castView(view, R.id.lv_search, "field 'lv_search'");
    view = finder.findRequiredView(source, R.id.lv_quick, "field 'lv_quick'");
    target.lv_quick = finder.castView(view, R.id.lv_quick, "field 'lv_quick'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sidebar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    // search_layout and search_cancle are looked up only to attach listeners, so onClick must
    // branch on the clicked view. Because the debounce flag is shared, a fast second tap on either
    // view is dropped.
    view = finder.findRequiredView(source, R.id.search_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View val) {
          target.onClick(val);
        }
      });
    view = finder.findRequiredView(source, R.id.search_cancle, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View val) {
          target.onClick(val);
        }
      });
  }

  /**
   * The eight fields are cleared after the base binder. The two click-only views were never
   * stored, so they need no clearing.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.search_view = null;
    target.layout_search = null;
    target.layout_quick = null;
    target.lv_search = null;
    target.lv_quick = null;
    target.dialog = null;
    target.sideBar = null;
    target.iv_close = null;
  }
}
