/*
 * Binds the views of CmsNewHouseListActivity's layout to the activity's fields and sends clicks on
 * five of them to its onClick, then undoes both in unbind. The constructor finds each required
 * view by id inside source, casts it to the field's type and stores it on target. It also keeps
 * each clickable view in a private field so that unbind can later detach its listener. unbind must
 * run at most once per binding: it nulls every target field, then clears those listeners.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewCycle;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.dropdownmenu.CmsDropDownMenu;
import com.galtavo.newhouse.R;

public class CmsNewHouseListActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private CmsNewHouseListActivity target;

  /**
   * Holds tvMapSearch so unbind can remove its click listener.
   */
  private View view1883;

  /**
   * Holds sort_img so unbind can remove its click listener.
   */
  private View view17b1;

  /**
   * Holds house_search so unbind can remove its click listener.
   */
  private View view11cd;

  /**
   * Holds iv_back_top so unbind can remove its click listener.
   */
  private View view1261;

  /**
   * Holds the back view, which is bound only for clicks and has no matching field on the activity.
   */
  private View view1030;

  public CmsNewHouseListActivity_ViewBinding(CmsNewHouseListActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public CmsNewHouseListActivity_ViewBinding(final CmsNewHouseListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not in source, or if the view is not of the requested
    // class, so a layout change fails here rather than later with a null field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvModule = Utils.findRequiredViewAsType(source, R.id.rv_module, "field 'rvModule'", RecyclerView.class);
    target.mImageCycleView = Utils.findRequiredViewAsType(source, R.id.icv_topView, "field 'mImageCycleView'", ImageViewCycle.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", CmsDropDownMenu.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // The description string is only used in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tvMapSearch, "field 'tvMapSearch' and method 'onClick'");
    target.tvMapSearch = Utils.castView(view, R.id.tvMapSearch, "field 'tvMapSearch'", TextView.class);
    view1883 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_img, "field 'sortImg' and method 'onClick'");
    target.sortImg = Utils.castView(view, R.id.sort_img, "field 'sortImg'", ImageView.class);
    view17b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_search, "field 'houseSearch' and method 'onClick'");
    target.houseSearch = Utils.castView(view, R.id.house_search, "field 'houseSearch'", TextView.class);
    view11cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    view1261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // root and viewAppbar are stored as plain View, so no cast is checked for them.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.ivRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_redpoint, "field 'ivRedpoint'", ImageView.class);
    target.rvTools = Utils.findRequiredViewAsType(source, R.id.rv_tools, "field 'rvTools'", RecyclerView.class);
    target.imageviewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageviewLoading'", ImageViewLoading.class);
    target.viewAppbar = Utils.findRequiredView(source, R.id.view_appbar, "field 'viewAppbar'");
    target.rviaokong = Utils.findRequiredViewAsType(source, R.id.rv_xiaokong, "field 'rviaokong'", RecyclerView.class);
    // back gets a click handler but no activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view1030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CmsNewHouseListActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that may be
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks this binding as used before the rest of the teardown runs.
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvModule = null;
    target.mImageCycleView = null;
    target.dropDownMenu = null;
    target.appBarLayout = null;
    target.tvMapSearch = null;
    target.sortImg = null;
    target.houseSearch = null;
    target.ivBackTop = null;
    target.root = null;
    target.llEmpty = null;
    target.ivRedpoint = null;
    target.rvTools = null;
    target.imageviewLoading = null;
    target.viewAppbar = null;
    target.rviaokong = null;

    // Removing the listeners stops these views from holding anonymous listeners that still
    // reference the activity after unbind.
    view1883.setOnClickListener(null);
    view1883 = null;
    view17b1.setOnClickListener(null);
    view17b1 = null;
    view11cd.setOnClickListener(null);
    view11cd = null;
    view1261.setOnClickListener(null);
    view1261 = null;
    view1030.setOnClickListener(null);
    view1030 = null;
  }
}
