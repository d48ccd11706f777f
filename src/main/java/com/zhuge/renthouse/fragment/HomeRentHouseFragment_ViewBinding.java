/*
 * Connects HomeRentHouseFragment's annotated fields to the views in its layout and sends taps on
 * the search box and the back button to the fragment's onClick. The constructor does all lookups
 * at once. unbind clears the fields and listeners it set.
 */
package com.zhuge.renthouse.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.renthouse.R;

public class HomeRentHouseFragment_ViewBinding implements Unbinder {
  private HomeRentHouseFragment target;

  private View houseSearchClickView;

  private View backClickView;

  public HomeRentHouseFragment_ViewBinding(final HomeRentHouseFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the view id is missing or has another type,
    // rather than leaving the field null.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.tvMapSearch = Utils.findRequiredViewAsType(source, R.id.tvMapSearch, "field 'tvMapSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.house_search, "field 'houseSearch' and method 'onClick'");
    target.houseSearch = Utils.castView(view, R.id.house_search, "field 'houseSearch'", TextView.class);
    houseSearchClickView = view;
    // The debouncing listener drops taps that follow too closely after another, so a double tap
    // does not open the search page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The back view has no field, so only its listener is set and kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeRentHouseFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.searchLayout = null;
    target.tvMapSearch = null;
    target.houseSearch = null;
    target.titleText = null;

    houseSearchClickView.setOnClickListener(null);
    houseSearchClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
