/*
 * Binds NewHouseHomeActivity's search view, tab list, drop-down menu and recommended-house list
 * into fields. The search and back views get debounced listeners that call the activity's onClick.
 * The back view gets only a listener and no field, so unbind clears four fields.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class NewHouseHomeActivity$$ViewBinder<T extends com.valmeza.activity.NewHouseHomeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The search view is both stored and clickable, so one lookup result is cast into the field
    // and then given the listener.
    view = finder.findRequiredView(source, R.id.house_search, "field 'house_search' and method 'onClick'");
    target.house_search = finder.castView(view, R.id.house_search, "field 'house_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycler_tab = finder.castView(finder.findRequiredView(source, R.id.recycler_tab, "field 'recycler_tab'"), R.id.recycler_tab, "field 'recycler_tab'");
    target.dropDownMenu_complex = finder.castView(finder.findRequiredView(source, R.id.dropDownMenu_complex, "field 'dropDownMenu_complex'"), R.id.dropDownMenu_complex, "field 'dropDownMenu_complex'");
    target.recycler_recommend_house = finder.castView(finder.findRequiredView(source, R.id.recycler_recommend_house, "field 'recycler_recommend_house'"), R.id.recycler_recommend_house, "field 'recycler_recommend_house'");
    // Both listeners share onClick, so the handler must tell search and back apart by the view
    // passed in.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.house_search = null;
    target.recycler_tab = null;
    target.dropDownMenu_complex = null;
    target.recycler_recommend_house = null;
  }
}
