/*
 * Binds NewHouseListActivity's search layout, drop-down menu and search view into fields, and
 * wires the search and back views to the activity's onClick through debounced listeners. unbind
 * nulls the three fields after the base unbind.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class NewHouseListActivity$$ViewBinder<T extends com.valmeza.activity.NewHouseListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // search_layout stays a plain View and gets no listener here; the clickable search view is
    // R.id.house_search.
    target.search_layout = finder.findRequiredView(source, R.id.search_layout, "field 'search_layout'");
    target.dropDownMenu = finder.castView(finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'"), R.id.dropDownMenu, "field 'dropDownMenu'");
    view = finder.findRequiredView(source, R.id.house_search, "field 'houseSearch' and method 'onClick'");
    target.houseSearch = finder.castView(view, R.id.house_search, "field 'houseSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view is used only for its listener and is not stored.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.search_layout = null;
    target.dropDownMenu = null;
    target.houseSearch = null;
  }
}
