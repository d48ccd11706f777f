/*
 * Connects ZhugeIndexActivity's layout views to its fields and routes their clicks to the
 * activity. bind first lets the base activity binder bind its own views. It then looks up each
 * view by resource id in the source, casts it to the field's type and stores it on the target. Six
 * views (ll_new, ll_up, ll_down, iv_back, iv_share, tv_hot_more) get a debouncing click listener
 * that forwards to target.onClick. unbind reverses this by calling the base unbind and then
 * nulling every field set here, so bind must run before the activity reads these fields.
 */
package com.valmeza.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;
import com.valmeza.widget.RiseNumberTextView;

public class ZhugeIndexActivity$$ViewBinder<T extends ZhugeIndexActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView throws if no view with the id exists in source. The quoted description names
   * the field or method in that error, so the activity's layout must contain every id used below.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base binder first so the fields BaseActivity declares are set before this
    // subclass's.
    super.bind(finder, target, source);

    // One local is reused for every lookup; each pair of lines finds the view and then assigns the
    // cast result.
    View view;
    view = finder.findRequiredView(source, R.id.ivloading_agency, "field 'ivloading_agency'");
    target.ivloading_agency = finder.castView(view, R.id.ivloading_agency, "field 'ivloading_agency'");
    view = finder.findRequiredView(source, R.id.ivloading_hot, "field 'ivloading_hot'");
    target.ivloading_hot = finder.castView(view, R.id.ivloading_hot, "field 'ivloading_hot'");
    view = finder.findRequiredView(source, R.id.ivloading_week_month, "field 'ivloading_week_month'");
    target.ivloading_week_month = finder.castView(view, R.id.ivloading_week_month, "field 'ivloading_week_month'");
    view = finder.findRequiredView(source, R.id.ivloading_today, "field 'ivloading_today'");
    target.ivloading_today = finder.castView(view, R.id.ivloading_today, "field 'ivloading_today'");
    view = finder.findRequiredView(source, R.id.tv_week_date, "field 'tv_week_date'");
    target.tv_week_date = finder.castView(view, R.id.tv_week_date, "field 'tv_week_date'");
    view = finder.findRequiredView(source, R.id.tv_week_title, "field 'tv_week_title'");
    target.tv_week_title = finder.castView(view, R.id.tv_week_title, "field 'tv_week_title'");
    view = finder.findRequiredView(source, R.id.cv_hot, "field 'cv_hot'");
    // cv_hot is stored as a plain View without a cast, so whatever view type sits at that id is
    // accepted.
    target.cv_hot = view;
    // The description names both a field and a method because this view is stored and also given a
    // click listener.
    view = finder.findRequiredView(source, R.id.ll_new, "field 'll_new' and method 'onClick'");
    target.ll_new = finder.castView(view, R.id.ll_new, "field 'll_new'");
    // ButterKnife's DebouncingOnClickListener drops a further click that arrives before the
    // previous one has been handled. This keeps a fast double tap from calling onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener here forwards to the same target.onClick, so that method must tell the
          // views apart by the View it receives.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_up, "field 'll_up' and method 'onClick'");
    target.ll_up = finder.castView(view, R.id.ll_up, "field 'll_up'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_down, "field 'll_down' and method 'onClick'");
    target.ll_down = finder.castView(view, R.id.ll_down, "field 'll_down'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_change_title, "field 'tv_change_title'");
    target.tv_change_title = finder.castView(view, R.id.tv_change_title, "field 'tv_change_title'");
    view = finder.findRequiredView(source, R.id.tv_change_date, "field 'tv_change_date'");
    target.tv_change_date = finder.castView(view, R.id.tv_change_date, "field 'tv_change_date'");
    // The field name differs from the id (price_down_riseNumber feeds riseNumber_down). Renaming
    // either side means updating both the id and the description string.
    view = finder.findRequiredView(source, R.id.price_down_riseNumber, "field 'riseNumber_down'");
    target.riseNumber_down = finder.castView(view, R.id.price_down_riseNumber, "field 'riseNumber_down'");
    view = finder.findRequiredView(source, R.id.price_up_riseNumber, "field 'riseNumber_up'");
    target.riseNumber_up = finder.castView(view, R.id.price_up_riseNumber, "field 'riseNumber_up'");
    view = finder.findRequiredView(source, R.id.new_riseNumber, "field 'riseNumber_new'");
    target.riseNumber_new = finder.castView(view, R.id.new_riseNumber, "field 'riseNumber_new'");
    // tv_avg and averagePriceDesc come from two different ids, char_fragment_price_desc and
    // char_fragment_average_price_desc. The similar names are easy to confuse.
    view = finder.findRequiredView(source, R.id.char_fragment_price_desc, "field 'tv_avg'");
    target.tv_avg = finder.castView(view, R.id.char_fragment_price_desc, "field 'tv_avg'");
    view = finder.findRequiredView(source, R.id.tv_hot_title, "field 'tv_hot_title'");
    target.tv_hot_title = finder.castView(view, R.id.tv_hot_title, "field 'tv_hot_title'");
    view = finder.findRequiredView(source, R.id.tv_hot_date, "field 'tv_hot_date'");
    target.tv_hot_date = finder.castView(view, R.id.tv_hot_date, "field 'tv_hot_date'");
    view = finder.findRequiredView(source, R.id.cb_month, "field 'cb_month'");
    target.cb_month = finder.castView(view, R.id.cb_month, "field 'cb_month'");
    view = finder.findRequiredView(source, R.id.cb_week, "field 'cb_week'");
    target.cb_week = finder.castView(view, R.id.cb_week, "field 'cb_week'");
    view = finder.findRequiredView(source, R.id.vp_week_month_year, "field 'vp_week_month_year'");
    target.vp_week_month_year = finder.castView(view, R.id.vp_week_month_year, "field 'vp_week_month_year'");
    view = finder.findRequiredView(source, R.id.rv_today_hot_borough, "field 'rv_hot_borough'");
    target.rv_hot_borough = finder.castView(view, R.id.rv_today_hot_borough, "field 'rv_hot_borough'");
    view = finder.findRequiredView(source, R.id.chart_fragment_tagency_title, "field 'tv_agency_title'");
    target.tv_agency_title = finder.castView(view, R.id.chart_fragment_tagency_title, "field 'tv_agency_title'");
    view = finder.findRequiredView(source, R.id.chart_fragment_agency_last_update_desc, "field 'tv_agency_date'");
    target.tv_agency_date = finder.castView(view, R.id.chart_fragment_agency_last_update_desc, "field 'tv_agency_date'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'");
    target.collapsing_toolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsing_toolbar'");
    view = finder.findRequiredView(source, R.id.char_fragment_average_price_desc, "field 'averagePriceDesc'");
    target.averagePriceDesc = finder.castView(view, R.id.char_fragment_average_price_desc, "field 'averagePriceDesc'");
    view = finder.findRequiredView(source, R.id.horizontalBarChart, "field 'horizontalBarChart'");
    target.horizontalBarChart = finder.castView(view, R.id.horizontalBarChart, "field 'horizontalBarChart'");
    // This view only receives a listener and is never stored, so the activity holds no field for
    // it and unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_hot_more, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Calls the base unbind first and then clears only the fields this class set. The listeners
   * attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // After unbind, each of these fields reads null, so any code in the activity that uses them
    // afterward must check for null.
    target.ivloading_agency = null;
    target.ivloading_hot = null;
    target.ivloading_week_month = null;
    target.ivloading_today = null;
    target.tv_week_date = null;
    target.tv_week_title = null;
    target.cv_hot = null;
    target.ll_new = null;
    target.ll_up = null;
    target.ll_down = null;
    target.tv_change_title = null;
    target.tv_change_date = null;
    target.riseNumber_down = null;
    target.riseNumber_up = null;
    target.riseNumber_new = null;
    target.tv_avg = null;
    target.tv_hot_title = null;
    target.tv_hot_date = null;
    target.cb_month = null;
    target.cb_week = null;
    target.vp_week_month_year = null;
    target.rv_hot_borough = null;
    target.tv_agency_title = null;
    target.tv_agency_date = null;
    target.toolBar = null;
    target.collapsing_toolbar = null;
    target.averagePriceDesc = null;
    target.horizontalBarChart = null;
  }
}
