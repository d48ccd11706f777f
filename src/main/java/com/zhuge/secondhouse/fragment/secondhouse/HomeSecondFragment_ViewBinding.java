/*
 * Connects HomeSecondFragment to its inflated layout: the constructor fills the dropDownMenu,
 * searchLayout and houseSearch fields and puts a debouncing click listener on the search box, back
 * button and map-search view, each forwarding to onClick. The three clickable views are kept so
 * unbind can detach their listeners and clear the fragment fields. unbind may be called only once
 * per binding.
 */
package com.zhuge.secondhouse.fragment.secondhouse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.secondhouse.R;

public class HomeSecondFragment_ViewBinding implements Unbinder {
  private HomeSecondFragment target;

  /**
   * Kept only so unbind can remove the listeners from these views.
   */
  private View houseSearchView2180;

  private View backView2180;

  private View tvMapSearchView2180;

  public HomeSecondFragment_ViewBinding(final HomeSecondFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw IllegalStateException naming the field
    // when the id is missing from the layout.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.searchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    view = Utils.findRequiredView(source, R.id.house_search, "field 'houseSearch' and method 'onClick'");
    target.houseSearch = Utils.castView(view, R.id.house_search, "field 'houseSearch'", TextView.class);
    houseSearchView2180 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView2180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMapSearch, "method 'onClick'");
    tvMapSearchView2180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSecondFragment target = this.target;
    // Nulling target before clearing makes a second unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.searchLayout = null;
    target.houseSearch = null;

    houseSearchView2180.setOnClickListener(null);
    houseSearchView2180 = null;
    backView2180.setOnClickListener(null);
    backView2180 = null;
    tvMapSearchView2180.setOnClickListener(null);
    tvMapSearchView2180 = null;
  }
}
