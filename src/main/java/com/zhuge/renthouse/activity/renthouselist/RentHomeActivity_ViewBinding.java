/*
 * Binds the rent home activity's layout views to its fields and sends clicks from five views to
 * the activity's onClick. The constructor runs every lookup and attaches the click listeners,
 * keeping its own reference to each clickable view. unbind later clears the activity's fields and
 * detaches those listeners. The activity's content view has to be set before construction, and
 * unbind can run only once per binding.
 */
package com.zhuge.renthouse.activity.renthouselist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.renthouse.R;

public class RentHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already cleared.
   */
  private RentHomeActivity target;

  /**
   * These click-view references exist only so that unbind can detach the listeners, including on
   * views such as back that have no field on the activity.
   */
  private View ivBackTopView;

  private View backView;

  private View houseSearchView;

  private View sortImgView;

  private View tvMapSearchView;

  /**
   * Searches from the window's decor view, so the layout must already be set; a required lookup
   * fails for any id that is missing.
   */
  public RentHomeActivity_ViewBinding(RentHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentHomeActivity_ViewBinding(final RentHomeActivity target, View source) {
    this.target = target;

    // One local reused for each clickable view, because the view is needed both for the cast or
    // storage and for attaching its listener.
    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.spaceBlank = Utils.findRequiredViewAsType(source, R.id.space_blank, "field 'spaceBlank'", Space.class);
    target.rvModule = Utils.findRequiredViewAsType(source, R.id.rv_module, "field 'rvModule'", RecyclerView.class);
    target.viewDropdownMenuTop = Utils.findRequiredView(source, R.id.view_dropdownmenu_top, "field 'viewDropdownMenuTop'");
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.locationView = Utils.findRequiredView(source, R.id.location_view, "field 'locationView'");
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.dropDownMenuMedium = Utils.findRequiredViewAsType(source, R.id.dropDownMenu_medium, "field 'dropDownMenuMedium'", DropDownMenu.class);
    target.headerBackgroundLayoutViewpager = Utils.findRequiredViewAsType(source, R.id.header_background_layout_viewpager, "field 'headerBackgroundLayoutViewpager'", RelativeLayout.class);
    // The description names both the field and the method, so a failed lookup reports every use of
    // this id.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    ivBackTopView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before they are forwarded to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.ivRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_redpoint, "field 'ivRedpoint'", ImageView.class);
    // Bound only for its click, so nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_search, "method 'onClick'");
    houseSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_img, "method 'onClick'");
    sortImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMapSearch, "method 'onClick'");
    tvMapSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and nulls the target first, so a second unbind throws instead of clearing the fields
    // again.
    RentHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.spaceBlank = null;
    target.rvModule = null;
    target.viewDropdownMenuTop = null;
    target.mNestedScrollView = null;
    target.locationView = null;
    target.dropDownMenu = null;
    target.dropDownMenuMedium = null;
    target.headerBackgroundLayoutViewpager = null;
    target.ivBackTop = null;
    target.llEmpty = null;
    target.ivRedpoint = null;

    // Removing the anonymous listeners drops their hidden references to the activity along with
    // the stored views.
    ivBackTopView.setOnClickListener(null);
    ivBackTopView = null;
    backView.setOnClickListener(null);
    backView = null;
    houseSearchView.setOnClickListener(null);
    houseSearchView = null;
    sortImgView.setOnClickListener(null);
    sortImgView = null;
    tvMapSearchView.setOnClickListener(null);
    tvMapSearchView = null;
  }
}
