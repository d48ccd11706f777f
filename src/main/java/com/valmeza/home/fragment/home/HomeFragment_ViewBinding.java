/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view by
 * resource id inside source and stores it in the matching fragment field. It also hooks six of
 * those views to the fragment's single onViewClicked handler. The object holds the fragment in
 * target between construction and unbind, and keeps its own handle to each clicked view so the
 * listeners can still be removed after the fragment fields are cleared. unbind must run exactly
 * once after construction; it nulls each field the constructor set, and a second call throws.
 */
package com.valmeza.home.fragment.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewCycle;
import com.zhuge.common.widget.tab.ZhugeTabLayout;
import com.valmeza.R;
import com.valmeza.home.widget.WrapContentHeightViewPager;

/**
 * Implements Unbinder so the owner can release all of these bindings through that single method.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the already-cleared marker.
   */
  private HomeFragment target;

  /**
   * Handles to the six views that get click listeners. They are kept here because unbind nulls the
   * fragment's own fields first, and the search-house view has no fragment field at all.
   */
  private View cityClickView;
  private View bottomClickView;
  private View loginClickView;
  private View loginCancelClickView;
  private View map2ClickView;
  private View searchHouseClickView;

  /**
   * source is the root searched for every id. Each lookup is required, so a layout missing any of
   * these ids fails here with an IllegalStateException whose message carries the quoted field or
   * method description.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener.
    View view;
    target.tvHotInformationTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_information_title, "field 'tvHotInformationTitle'", TextView.class);
    target.tvHouseOptimizationTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_optimization_title, "field 'tvHouseOptimizationTitle'", TextView.class);
    target.tvSecondhandTitle = Utils.findRequiredViewAsType(source, R.id.tv_secondhand_title, "field 'tvSecondhandTitle'", TextView.class);
    // Found untyped first because the same View object is also the listener source; castView then
    // checks that it is a TextView before storing it, and fails otherwise.
    view = Utils.findRequiredView(source, R.id.tv_home_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_home_city, "field 'mTvCity'", TextView.class);
    cityClickView = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // the previous one, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call the same method and pass the clicked view, so that view's id is
        // the only thing that tells them apart.
        target.onViewClicked(clicked);
      }
    });
    target.mRlHotInformation = Utils.findRequiredViewAsType(source, R.id.rl_hot_information, "field 'mRlHotInformation'", RecyclerView.class);
    target.mLlHotInformation = Utils.findRequiredViewAsType(source, R.id.ll_hot_information, "field 'mLlHotInformation'", LinearLayout.class);
    target.mRlHouseOptimization = Utils.findRequiredViewAsType(source, R.id.rl_house_optimization, "field 'mRlHouseOptimization'", RecyclerView.class);
    target.mLlHouseOptimization = Utils.findRequiredViewAsType(source, R.id.ll_house_optimization, "field 'mLlHouseOptimization'", LinearLayout.class);
    target.mRlSecondhandRecommended = Utils.findRequiredViewAsType(source, R.id.rl_secondhand_recommended, "field 'mRlSecondhandRecommended'", RecyclerView.class);
    target.mLlSecondhandRecommended = Utils.findRequiredViewAsType(source, R.id.ll_secondhand_recommended, "field 'mLlSecondhandRecommended'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_bottom, "field 'mIvBottom' and method 'onViewClicked'");
    target.mIvBottom = Utils.castView(view, R.id.iv_bottom, "field 'mIvBottom'", ImageView.class);
    bottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refresh_layout_home, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", NestedScrollView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_layout, "field 'llSearchLayout'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted; the same
    // holds for viewLast and viewFirst.
    target.viewStatusbar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'viewStatusbar'");
    target.mVpTab = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'mVpTab'", WrapContentHeightViewPager.class);
    target.llIndicationGroup = Utils.findRequiredViewAsType(source, R.id.ll_indication, "field 'llIndicationGroup'", LinearLayout.class);
    target.viewLast = Utils.findRequiredView(source, R.id.view_last, "field 'viewLast'");
    target.viewFirst = Utils.findRequiredView(source, R.id.view_first, "field 'viewFirst'");
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.llHeadline = Utils.findRequiredViewAsType(source, R.id.ll_headline, "field 'llHeadline'", LinearLayout.class);
    target.my_kol_viewcycle = Utils.findRequiredViewAsType(source, R.id.my_kol_viewcycle, "field 'my_kol_viewcycle'", ImageViewCycle.class);
    target.kol_information_layout = Utils.findRequiredViewAsType(source, R.id.kol_information_layout, "field 'kol_information_layout'", FrameLayout.class);
    target.kol_information_img = Utils.findRequiredViewAsType(source, R.id.kol_information_img, "field 'kol_information_img'", ImageView.class);
    target.kol_information_summary = Utils.findRequiredViewAsType(source, R.id.kol_information_summary, "field 'kol_information_summary'", TextView.class);
    target.kol_information_title = Utils.findRequiredViewAsType(source, R.id.kol_information_title, "field 'kol_information_title'", TextView.class);
    target.operationRv = Utils.findRequiredViewAsType(source, R.id.rv_operation, "field 'operationRv'", RecyclerView.class);
    target.rvNew = Utils.findRequiredViewAsType(source, R.id.rv_new, "field 'rvNew'", RecyclerView.class);
    target.rvSecond = Utils.findRequiredViewAsType(source, R.id.rv_second, "field 'rvSecond'", RecyclerView.class);
    target.rvRent = Utils.findRequiredViewAsType(source, R.id.rv_rent, "field 'rvRent'", RecyclerView.class);
    // The login row and its cancel icon below are separate click sources, both routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onViewClicked'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_cancel, "field 'ivLoginCancel' and method 'onViewClicked'");
    target.ivLoginCancel = Utils.castView(view, R.id.iv_login_cancel, "field 'ivLoginCancel'", ImageView.class);
    loginCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_2, "field 'llMap2' and method 'onViewClicked'");
    target.llMap2 = Utils.castView(view, R.id.ll_map_2, "field 'llMap2'", LinearLayout.class);
    map2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two tab layouts are bound independently; nothing here keeps them in sync.
    target.ztlHouseList = Utils.findRequiredViewAsType(source, R.id.ztl_house_list, "field 'ztlHouseList'", ZhugeTabLayout.class);
    target.ztlHouseListTop = Utils.findRequiredViewAsType(source, R.id.ztl_house_list_top, "field 'ztlHouseListTop'", ZhugeTabLayout.class);
    target.kol_information_layout_copy = Utils.findRequiredViewAsType(source, R.id.kol_information_layout_copy, "field 'kol_information_layout_copy'", LinearLayout.class);
    target.kol_information_summary_copy = Utils.findRequiredViewAsType(source, R.id.kol_information_summary_copy, "field 'kol_information_summary_copy'", TextView.class);
    target.kol_information_img_copy = Utils.findRequiredViewAsType(source, R.id.kol_information_img_copy, "field 'kol_information_img_copy'", ImageView.class);
    target.kol_information_title_copy = Utils.findRequiredViewAsType(source, R.id.kol_information_title_copy, "field 'kol_information_title_copy'", TextView.class);
    target.rlNewHouse = Utils.findRequiredViewAsType(source, R.id.rl_new_house, "field 'rlNewHouse'", LinearLayout.class);
    target.rlSecondHouse = Utils.findRequiredViewAsType(source, R.id.rl_second_house, "field 'rlSecondHouse'", LinearLayout.class);
    target.rlRentHouse = Utils.findRequiredViewAsType(source, R.id.rl_rent_house, "field 'rlRentHouse'", LinearLayout.class);
    target.rlRecommendHouse = Utils.findRequiredViewAsType(source, R.id.rl_recommend_house, "field 'rlRecommendHouse'", LinearLayout.class);
    target.llRecommendHouse = Utils.findRequiredViewAsType(source, R.id.ll_recommend_house, "field 'llRecommendHouse'", LinearLayout.class);
    // Bound only for its click: no fragment field receives this view, so searchHouseClickView is
    // the only reference the binding keeps to it.
    view = Utils.findRequiredView(source, R.id.ll_header_home_title_search_house, "method 'onViewClicked'");
    searchHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears in two stages: first the fragment's view fields, then the listeners through the handles
   * this object kept.
   */
  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are nulled.
    HomeFragment target = this.target;
    // A repeated call fails fast here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the view tree be collected even if the fragment object itself stays
    // alive.
    target.tvHotInformationTitle = null;
    target.tvHouseOptimizationTitle = null;
    target.tvSecondhandTitle = null;
    target.mTvCity = null;
    target.mRlHotInformation = null;
    target.mLlHotInformation = null;
    target.mRlHouseOptimization = null;
    target.mLlHouseOptimization = null;
    target.mRlSecondhandRecommended = null;
    target.mLlSecondhandRecommended = null;
    target.mIvBottom = null;
    target.refreshLayoutHome = null;
    target.myScrollView = null;
    target.llSearch = null;
    target.llSearchLayout = null;
    target.viewStatusbar = null;
    target.mVpTab = null;
    target.llIndicationGroup = null;
    target.viewLast = null;
    target.viewFirst = null;
    target.viewFlipper = null;
    target.llHeadline = null;
    target.my_kol_viewcycle = null;
    target.kol_information_layout = null;
    target.kol_information_img = null;
    target.kol_information_summary = null;
    target.kol_information_title = null;
    target.operationRv = null;
    target.rvNew = null;
    target.rvSecond = null;
    target.rvRent = null;
    target.llLogin = null;
    target.ivLoginCancel = null;
    target.llMap2 = null;
    target.ztlHouseList = null;
    target.ztlHouseListTop = null;
    target.kol_information_layout_copy = null;
    target.kol_information_summary_copy = null;
    target.kol_information_img_copy = null;
    target.kol_information_title_copy = null;
    target.rlNewHouse = null;
    target.rlSecondHouse = null;
    target.rlRentHouse = null;
    target.rlRecommendHouse = null;
    target.llRecommendHouse = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable. The handle is then nulled so the binding holds no views either.
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    bottomClickView.setOnClickListener(null);
    bottomClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    loginCancelClickView.setOnClickListener(null);
    loginCancelClickView = null;
    map2ClickView.setOnClickListener(null);
    map2ClickView = null;
    searchHouseClickView.setOnClickListener(null);
    searchHouseClickView = null;
  }
}
