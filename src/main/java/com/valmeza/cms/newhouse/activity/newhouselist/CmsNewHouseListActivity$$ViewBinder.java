/*
 * Binds the new-house list screen on top of the shared base activity binder. It stores the search
 * area, drop-down menu, search button and tab list in the activity, and forwards clicks on the
 * search button and the back view to target.onClick. unbind clears the four fields after the
 * parent's fields are cleared.
 */
package com.valmeza.cms.newhouse.activity.newhouselist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class CmsNewHouseListActivity$$ViewBinder<T extends com.valmeza.cms.newhouse.activity.newhouselist.CmsNewHouseListActivity>
        extends com.valmeza.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.search_layout = finder.findRequiredView(source, R.id.search_layout, "field 'search_layout'");
    target.dropDownMenu = finder.castView(finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'"), R.id.dropDownMenu, "field 'dropDownMenu'");
    // house_search is both a field and a click target, so the view is found once and reused for
    // the cast and for the listener.
    view = finder.findRequiredView(source, R.id.house_search, "field 'houseSearch' and method 'onClick'");
    target.houseSearch = finder.castView(view, R.id.house_search, "field 'houseSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_tab = finder.castView(finder.findRequiredView(source, R.id.recycler_tab, "field 'recycler_tab'"), R.id.recycler_tab, "field 'recycler_tab'");
    // back gets only a listener and no field, so onClick must recognise it by its view id.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.search_layout = null;
    target.dropDownMenu = null;
    target.houseSearch = null;
    target.recycler_tab = null;
  }
}
