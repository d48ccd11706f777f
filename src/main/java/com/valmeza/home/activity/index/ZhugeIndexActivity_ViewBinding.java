/*
 * Wires ZhugeIndexActivity's views to its fields and its click handler, and later undoes that
 * wiring. The constructor looks up thirty views by id under the given root and assigns them
 * straight into the activity's fields. It then attaches debounced click listeners to seven more
 * views, each forwarding to the activity's single onClick(View). Those seven clickable views are
 * kept in fields here only so unbind can detach their listeners. unbind nulls every field it set
 * and can run just once per binding.
 */
package com.valmeza.home.activity.index;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.RiseNumberTextView;
import com.valmeza.R;

public class ZhugeIndexActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here is what marks the binding as already released.
   */
  private ZhugeIndexActivity target;

  /**
   * Kept only so unbind can remove the listener, since the activity has no field for this view.
   */
  private View backView;

  private View newView;

  private View upView;

  private View downView;

  private View shareView;

  private View hotMoreView;

  private View explainView;

  @UiThread
  public ZhugeIndexActivity_ViewBinding(ZhugeIndexActivity target) {
    // Searches the window's decor view, so every id below must already exist in the activity's
    // content; otherwise the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhugeIndexActivity_ViewBinding(final ZhugeIndexActivity target, View source) {
    this.target = target;

    // A reused variable that holds each clickable view before it is stored in its own field.
    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field, so a layout change fails here rather than later.
    target.ivLoadingAgency = Utils.findRequiredViewAsType(source, R.id.ivloading_agency, "field 'ivLoadingAgency'", ImageViewLoading.class);
    target.ivLoadingHot = Utils.findRequiredViewAsType(source, R.id.ivloading_hot, "field 'ivLoadingHot'", ImageViewLoading.class);
    target.ivLoadingWeekMonth = Utils.findRequiredViewAsType(source, R.id.ivloading_week_month, "field 'ivLoadingWeekMonth'", ImageViewLoading.class);
    target.ivLoadingToday = Utils.findRequiredViewAsType(source, R.id.ivloading_today, "field 'ivLoadingToday'", ImageViewLoading.class);
    target.tvWeekDate = Utils.findRequiredViewAsType(source, R.id.tv_week_date, "field 'tvWeekDate'", TextView.class);
    target.tvWeekTitle = Utils.findRequiredViewAsType(source, R.id.tv_week_title, "field 'tvWeekTitle'", TextView.class);
    // Looked up without a type check, so cvHot receives a plain View.
    target.cvHot = Utils.findRequiredView(source, R.id.cv_hot, "field 'cvHot'");
    target.tvChangeTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_title, "field 'tvChangeTitle'", TextView.class);
    target.tvChangeDate = Utils.findRequiredViewAsType(source, R.id.tv_change_date, "field 'tvChangeDate'", TextView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
    // The price_down id feeds riseNumberSown and new_riseNumber feeds riseNumberRew; the names
    // match the fields the activity declares.
    target.riseNumberSown = Utils.findRequiredViewAsType(source, R.id.price_down_riseNumber, "field 'riseNumberSown'", RiseNumberTextView.class);
    target.riseNumberUp = Utils.findRequiredViewAsType(source, R.id.price_up_riseNumber, "field 'riseNumberUp'", RiseNumberTextView.class);
    target.riseNumberRew = Utils.findRequiredViewAsType(source, R.id.new_riseNumber, "field 'riseNumberRew'", RiseNumberTextView.class);
    target.tvAvg = Utils.findRequiredViewAsType(source, R.id.char_fragment_price_desc, "field 'tvAvg'", TextView.class);
    target.tvHotTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_title, "field 'tvHotTitle'", TextView.class);
    target.tvHotDate = Utils.findRequiredViewAsType(source, R.id.tv_hot_date, "field 'tvHotDate'", TextView.class);
    target.cbMonth = Utils.findRequiredViewAsType(source, R.id.cb_month, "field 'cbMonth'", CheckBox.class);
    target.cbWeek = Utils.findRequiredViewAsType(source, R.id.cb_week, "field 'cbWeek'", CheckBox.class);
    target.vpWeekMonthYear = Utils.findRequiredViewAsType(source, R.id.vp_week_month_year, "field 'vpWeekMonthYear'", ViewPager.class);
    target.rvHotBorough = Utils.findRequiredViewAsType(source, R.id.rv_today_hot_borough, "field 'rvHotBorough'", RecyclerView.class);
    target.tvAgencyTitle = Utils.findRequiredViewAsType(source, R.id.chart_fragment_tagency_title, "field 'tvAgencyTitle'", TextView.class);
    target.tvAgencyDate = Utils.findRequiredViewAsType(source, R.id.chart_fragment_agency_last_update_desc, "field 'tvAgencyDate'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.averagePriceDesc = Utils.findRequiredViewAsType(source, R.id.char_fragment_average_price_desc, "field 'averagePriceDesc'", RiseNumberTextView.class);
    target.rvHorizontalbar = Utils.findRequiredViewAsType(source, R.id.rv_horizontalbar, "field 'rvHorizontalbar'", RecyclerView.class);
    target.mIndexLineBottomArrow = Utils.findRequiredViewAsType(source, R.id.index_line_bottom_arrow, "field 'mIndexLineBottomArrow'", ImageView.class);
    target.mLineBottom = Utils.findRequiredViewAsType(source, R.id.line_bottom, "field 'mLineBottom'", CardView.class);
    target.mAllLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'mAllLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    // The description says method 'onClick' because this view is needed only for its listener and
    // is not stored in an activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // Every listener forwards to the same target.onClick, so the activity must tell the seven
    // views apart by the clicked view's id. The debouncing base class drops taps that arrive
    // before it re-enables itself after a click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new, "method 'onClick'");
    newView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_up, "method 'onClick'");
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_down, "method 'onClick'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_more, "method 'onClick'");
    hotMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_explain, "method 'onClick'");
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and cleared first, so a second call hits the null check and throws.
    ZhugeIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that still runs sees these view fields as null.
    target.ivLoadingAgency = null;
    target.ivLoadingHot = null;
    target.ivLoadingWeekMonth = null;
    target.ivLoadingToday = null;
    target.tvWeekDate = null;
    target.tvWeekTitle = null;
    target.cvHot = null;
    target.tvChangeTitle = null;
    target.tvChangeDate = null;
    target.appbarLayout = null;
    target.riseNumberSown = null;
    target.riseNumberUp = null;
    target.riseNumberRew = null;
    target.tvAvg = null;
    target.tvHotTitle = null;
    target.tvHotDate = null;
    target.cbMonth = null;
    target.cbWeek = null;
    target.vpWeekMonthYear = null;
    target.rvHotBorough = null;
    target.tvAgencyTitle = null;
    target.tvAgencyDate = null;
    target.toolBar = null;
    target.collapsingToolbar = null;
    target.averagePriceDesc = null;
    target.rvHorizontalbar = null;
    target.mIndexLineBottomArrow = null;
    target.mLineBottom = null;
    target.mAllLayout = null;
    target.mScrollView = null;

    // Listeners are detached as well, because otherwise the views keep a reference to target and
    // can still call its onClick.
    backView.setOnClickListener(null);
    backView = null;
    newView.setOnClickListener(null);
    newView = null;
    upView.setOnClickListener(null);
    upView = null;
    downView.setOnClickListener(null);
    downView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    hotMoreView.setOnClickListener(null);
    hotMoreView = null;
    explainView.setOnClickListener(null);
    explainView = null;
  }
}
