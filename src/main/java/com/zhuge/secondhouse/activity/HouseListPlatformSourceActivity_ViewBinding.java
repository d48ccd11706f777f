/*
 * Binds the search layout, title, drop-down menu and search text view of
 * HouseListPlatformSourceActivity by id. Taps on the search view and the back view go to its
 * onClick. Both clicked views are kept in fields so unbind can remove their listeners. unbind also
 * clears the activity's fields and can run only once.
 */
package com.zhuge.secondhouse.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.widget.DropDownMenu;
import com.zhuge.secondhouse.R;

public class HouseListPlatformSourceActivity_ViewBinding implements Unbinder {
  private HouseListPlatformSourceActivity target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View houseSearchView;

  private View backView;

  public HouseListPlatformSourceActivity_ViewBinding(HouseListPlatformSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseListPlatformSourceActivity_ViewBinding(final HouseListPlatformSourceActivity target,
      View source) {
    this.target = target;

    target.searchLayoutAll = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayoutAll'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    View view;
    // This view is both the houseSearch field and a click source.
    view = Utils.findRequiredView(source, R.id.house_search, "field 'houseSearch' and method 'onClick'");
    target.houseSearch = Utils.castView(view, R.id.house_search, "field 'houseSearch'", TextView.class);
    houseSearchView = view;
    // DebouncingOnClickListener ignores a repeat tap until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is bound only for clicks; no field receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseListPlatformSourceActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLayoutAll = null;
    target.mTitle = null;
    target.dropDownMenu = null;
    target.houseSearch = null;

    // Detaching the listeners drops their references to the activity before the views are
    // released.
    houseSearchView.setOnClickListener(null);
    houseSearchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
