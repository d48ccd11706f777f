/*
 * Binds the listing screen's drop-down menu and search label to the activity's fields after the
 * base binder has bound its own views. It also attaches click listeners to the search label and
 * the back view, each built from this binder and the target.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yyydjk.library.DropDownMenu;
import com.valmeza.R;

public class HouseListActivity$$ViewBinder<T extends com.valmeza.activity.HouseListActivity> extends com.valmeza.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    view = finder.findRequiredView(source, R.id.house_search, "field 'houseSearch' and method 'onClick'");
    target.houseSearch = finder.castView(view, R.id.house_search, "field 'houseSearch'");
    view.setOnClickListener(new BackClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Unbinding clears only the two fields; the listeners set in bind stay attached to their
    // views.
    super.unbind(target);

    target.dropDownMenu = null;
    target.houseSearch = null;
  }
}
