/*
 * Binds HouseListPlatformSourceActivity's title text, search bar, drop-down menu and search
 * button. Clicks on the search button and the back view go to one onClick through debounced
 * listeners. The parent binder runs first. unbind clears the four fields but leaves the listeners
 * on the views.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;
import com.valmeza.widget.DropDownMenu;

public class HouseListPlatformSourceActivity$$ViewBinder<T extends HouseListPlatformSourceActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The field mTitle is filled from the title_text id.
    view = finder.findRequiredView(source, R.id.title_text, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_text, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'search_layout'");
    target.search_layout = view;
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    view = finder.findRequiredView(source, R.id.house_search, "field 'houseSearch' and method 'onClick'");
    target.houseSearch = finder.castView(view, R.id.house_search, "field 'houseSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view gets only a listener, so there is no field for it to clear in unbind.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTitle = null;
    target.search_layout = null;
    target.dropDownMenu = null;
    target.houseSearch = null;
  }
}
