/*
 * Binds HomeSingleOpenFragment's views. The constructor finds each required view by id and assigns
 * it to a fragment field, casting where a type is given. Six views also get debounced click
 * listeners that all call the fragment's single onViewClicked, which must tell them apart by view
 * id. The clickable views are also kept in this binder so unbind can remove their listeners.
 * unbind nulls every fragment field and listener; it may run only once.
 */
package com.valmeza.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.RiseNumberTextView;
import com.zhuge.common.widget.homebehavior.NestedLinearLayout;
import com.valmeza.R;

public class HomeSingleOpenFragment_ViewBinding implements Unbinder {
  private HomeSingleOpenFragment target;

  /**
   * One field per clickable view; four of them, including search, house drop, house fise and
   * explain, exist only here, not on the fragment.
   */
  private View secondHandExponentView;

  private View tvHomeCityView;

  private View searchHouseView;

  private View houseDropView;

  private View houseFiseView;

  private View explainView;

  public HomeSingleOpenFragment_ViewBinding(final HomeSingleOpenFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once, then used both as the fragment field, cast to LinearLayout, and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.ll_second_hand_exponent, "field 'mLlSecondHandExponent' and method 'onViewClicked'");
    target.mLlSecondHandExponent = Utils.castView(view, R.id.ll_second_hand_exponent, "field 'mLlSecondHandExponent'", LinearLayout.class);
    secondHandExponentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has a different type.
    target.mTvSecondhandPrice = Utils.findRequiredViewAsType(source, R.id.tv_secondhand_price, "field 'mTvSecondhandPrice'", RiseNumberTextView.class);
    target.mTvSecondhandPriceMsg = Utils.findRequiredViewAsType(source, R.id.tv_secondhand_price_msg, "field 'mTvSecondhandPriceMsg'", TextView.class);
    target.mNewriseNumber = Utils.findRequiredViewAsType(source, R.id.newrise_number, "field 'mNewriseNumber'", RiseNumberTextView.class);
    target.mTvNewriseNumberMsg = Utils.findRequiredViewAsType(source, R.id.tv_newrise_number_msg, "field 'mTvNewriseNumberMsg'", TextView.class);
    target.mTvDepreciateNumber = Utils.findRequiredViewAsType(source, R.id.tv_depreciate_number, "field 'mTvDepreciateNumber'", RiseNumberTextView.class);
    target.mTvDepreciateNumberMsg = Utils.findRequiredViewAsType(source, R.id.tv_depreciate_number_msg, "field 'mTvDepreciateNumberMsg'", TextView.class);
    target.mLlSecondhandInfo = Utils.findRequiredViewAsType(source, R.id.ll_secondhand_info, "field 'mLlSecondhandInfo'", LinearLayout.class);
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", NestedLinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_home_city, "field 'mTvCity'", TextView.class);
    tvHomeCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvZhugeTitle = Utils.findRequiredViewAsType(source, R.id.tv_zhuge_title, "field 'mTvZhugeTitle'", TextView.class);
    // Bound as a plain View, so there is no type check.
    target.viewSecond = Utils.findRequiredView(source, R.id.view_second, "field 'viewSecond'");
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mLlSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_layout, "field 'mLlSearchLayout'", LinearLayout.class);
    target.mLlZhugeTitle = Utils.findRequiredViewAsType(source, R.id.ll_zhuge_title, "field 'mLlZhugeTitle'", LinearLayout.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refresh_layout_home, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
    target.viewStatusbar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'viewStatusbar'");
    // Click-only view: it gets a listener but is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_header_home_title_search_house, "method 'onViewClicked'");
    searchHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house_drop, "method 'onViewClicked'");
    houseDropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house_fise, "method 'onViewClicked'");
    houseFiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view wired; every listener forwards to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_explain, "method 'onViewClicked'");
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSingleOpenFragment target = this.target;
    // Binding can be cleared once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the view tree; any later use of them in the
    // fragment would see null.
    target.mLlSecondHandExponent = null;
    target.mTvSecondhandPrice = null;
    target.mTvSecondhandPriceMsg = null;
    target.mNewriseNumber = null;
    target.mTvNewriseNumberMsg = null;
    target.mTvDepreciateNumber = null;
    target.mTvDepreciateNumberMsg = null;
    target.mLlSecondhandInfo = null;
    target.mLlHeader = null;
    target.mLlContent = null;
    target.mCoordinatorLayout = null;
    target.ivBack = null;
    target.mTvCity = null;
    target.mTvZhugeTitle = null;
    target.viewSecond = null;
    target.mLlSearch = null;
    target.mLlSearchLayout = null;
    target.mLlZhugeTitle = null;
    target.refreshLayoutHome = null;
    target.viewStatusbar = null;

    // Listeners are removed before the references are dropped, so those views no longer call back
    // into the fragment.
    secondHandExponentView.setOnClickListener(null);
    secondHandExponentView = null;
    tvHomeCityView.setOnClickListener(null);
    tvHomeCityView = null;
    searchHouseView.setOnClickListener(null);
    searchHouseView = null;
    houseDropView.setOnClickListener(null);
    houseDropView = null;
    houseFiseView.setOnClickListener(null);
    houseFiseView = null;
    explainView.setOnClickListener(null);
    explainView = null;
  }
}
