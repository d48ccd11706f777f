/*
 * Connects the fields of a borough detail activity to views in its window and routes their clicks
 * to the activity's single onClick method. The constructor looks up each required view by resource
 * id, casts it to the field's declared type, and stores it on the activity. Twenty-eight clickable
 * views get a debouncing listener that forwards the clicked view to onClick; each of those views
 * is also kept in a private field here. The target reference, the activity's view fields and those
 * listener-holding views stay live until unbind clears them. unbind may run once; a second call
 * throws.
 */
package com.zhuge.secondhouse.borough.activity.boroughdetali;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.common.widget.ObservableScrollView;
import com.zhuge.common.widget.ShootVideoEmptyView;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.view.WrapContentHeightViewPager;

/**
 * Keeps two kinds of state: the activity being bound, and the clickable views whose listeners must
 * later be removed. Views that only fill activity fields and have no listener are not kept here,
 * because clearing the activity field is enough to release them.
 */
public class BoroughDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind tests it to detect a repeated call, then sets
   * it to null.
   */
  private BoroughDetailActivity target;

  /**
   * Sixteen of these views also feed an activity field and take a click listener:
   * btnContactAgentView through tvMoreFinishView. Each is set once in the constructor and never
   * reassigned before unbind.
   */
  private View btnContactAgentView;
  private View btnSellHouseView;
  private View neigborhoodSubView;
  private View ivShareView;
  private View tvBroughAddressView;
  private View llSeemoreView;
  private View tvSeemoreView;
  private View tvAllreadView;
  private View tvSeeAllreadView;
  private View tvHousetypeSeeallView;
  private View rlSaleNinetyView;
  private View rlSaleRentView;
  private View rlSalingView;
  private View tvSeeAgencymoreView;
  private View tvMoreAnswerView;
  private View tvMoreFinishView;
  /**
   * From accessView through shootVideoView there are twelve views that only take a click listener
   * and have no activity field. This private reference is the only handle unbind has for detaching
   * their listeners.
   */
  private View accessView;
  private View trendTipView;
  private View allCityInfoView;
  private View seearoundMapView;
  private View gongjiaoView;
  private View ditieView;
  private View canyinView;
  private View yiliaoView;
  private View schoolView;
  private View wantToAskView;
  private View accessHouseView;
  private View shootVideoView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole view
   * hierarchy can be found. The content view must already be set, or every required lookup will
   * fail.
   */
  public BoroughDetailActivity_ViewBinding(BoroughDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs straight through in one pass. The first required id that is missing, or has the
   * wrong type, throws and stops the constructor, leaving the activity with only the fields
   * assigned before that point.
   */
  public BoroughDetailActivity_ViewBinding(final BoroughDetailActivity target, View source) {
    // Stored first so that unbind can later reach the activity even though the listeners only
    // capture the final parameter.
    this.target = target;

    // Finds and casts in one call. The quoted text goes into the exception message if the id is
    // absent or the view is not a LinearLayout, which makes the failing field easy to identify.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // Shared scratch variable, reused for every view that needs both a field cast and a stored
    // reference for listener cleanup.
    View view;
    // This lookup is separate from the cast because the same View object is used three times: cast
    // into the activity field, saved in the private field, and given a listener. The message names
    // both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.btn_contact_agent, "field 'btnContactAgent' and method 'onClick'");
    // Fails with an exception naming the field if the view found under this id is not a Button.
    // The cast result and the view variable are the same object.
    target.btnContactAgent = Utils.castView(view, R.id.btn_contact_agent, "field 'btnContactAgent'", Button.class);
    // Saved so unbind can call setOnClickListener(null) on exactly this view, whatever the
    // activity does with its own btnContactAgent field in the meantime.
    btnContactAgentView = view;
    // The anonymous listener captures target, so the activity stays reachable from the view until
    // unbind replaces the listener with null. DebouncingOnClickListener drops extra clicks that
    // arrive before it re-enables itself, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor passes the raw clicked view to the same onClick
        // method, so onClick has to switch on the view's id to tell the 28 sources apart. Adding a
        // clickable id here without a matching case there has no effect on screen.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sell_house, "field 'btnSellHouse' and method 'onClick'");
    target.btnSellHouse = Utils.castView(view, R.id.btn_sell_house, "field 'btnSellHouse'", Button.class);
    btnSellHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings like this one take no listener and get no private reference; unbind
    // releases them only by setting the activity field to null.
    target.imageViewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageViewLoading'", ImageViewLoading.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.observable_scrollview, "field 'mScrollView'", ObservableScrollView.class);
    // Bound without a cast because the activity field is typed as plain View. topTopView further
    // down is bound the same way.
    target.topBackgroundView = Utils.findRequiredView(source, R.id.top_backgroud, "field 'topBackgroundView'");
    view = Utils.findRequiredView(source, R.id.neigborhood_sub, "field 'neigborhoodSub' and method 'onClick'");
    target.neigborhoodSub = Utils.castView(view, R.id.neigborhood_sub, "field 'neigborhoodSub'", ImageView.class);
    neigborhoodSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id and the field name differ here (neigborhood_share becomes ivShare). If the id
    // is renamed in the layout, only this lookup and its cast change; the field and its use in
    // onClick keep their names.
    view = Utils.findRequiredView(source, R.id.neigborhood_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.neigborhood_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next run of lookups fills display-only fields in the order they appear on the activity.
    // Their order has no effect on behavior, but any one missing id stops all the bindings after
    // it.
    target.rlPics = Utils.findRequiredViewAsType(source, R.id.rl_pics, "field 'rlPics'", RelativeLayout.class);
    target.viewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    target.tvCurrentDesc = Utils.findRequiredViewAsType(source, R.id.tv_current_desc, "field 'tvCurrentDesc'", TextView.class);
    target.tvBroughName = Utils.findRequiredViewAsType(source, R.id.tv_brough_name, "field 'tvBroughName'", TextView.class);
    // The address text view is both a display field and a click source, so it goes through the
    // three-step find, cast and listen path instead of a single findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_brough_address, "field 'tvBroughAddress' and method 'onClick'");
    target.tvBroughAddress = Utils.castView(view, R.id.tv_brough_address, "field 'tvBroughAddress'", TextView.class);
    tvBroughAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvComparepre = Utils.findRequiredViewAsType(source, R.id.tv_comparepre, "field 'tvComparepre'", TextView.class);
    target.tvCompareresult = Utils.findRequiredViewAsType(source, R.id.tv_compareresult, "field 'tvCompareresult'", TextView.class);
    target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tvPriceDesc'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvNumSaling = Utils.findRequiredViewAsType(source, R.id.tv_num_saling, "field 'tvNumSaling'", TextView.class);
    target.tvSaleNinety = Utils.findRequiredViewAsType(source, R.id.tv_sale_ninety, "field 'tvSaleNinety'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvSaleRent = Utils.findRequiredViewAsType(source, R.id.tv_sale_rent, "field 'tvSaleRent'", TextView.class);
    target.llBroughInfo = Utils.findRequiredViewAsType(source, R.id.ll_brough_info, "field 'llBroughInfo'", LinearLayout.class);
    // Bound as MyRecyclerView, not as RecyclerView. Fields declared as the base RecyclerView type,
    // such as rvChartAnalysisQuoted below, use RecyclerView.class instead, and a layout that swaps
    // one widget type for the other fails the cast.
    target.rvBroughInfo = Utils.findRequiredViewAsType(source, R.id.rv_brough_info, "field 'rvBroughInfo'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_seemore, "field 'llSeemore' and method 'onClick'");
    target.llSeemore = Utils.castView(view, R.id.ll_seemore, "field 'llSeemore'", LinearLayout.class);
    llSeemoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seemore, "field 'tvSeemore' and method 'onClick'");
    target.tvSeemore = Utils.castView(view, R.id.tv_seemore, "field 'tvSeemore'", TextView.class);
    tvSeemoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSeemore = Utils.findRequiredViewAsType(source, R.id.iv_seemore, "field 'ivSeemore'", ImageView.class);
    target.llBoroughReport = Utils.findRequiredViewAsType(source, R.id.ll_borough_report, "field 'llBoroughReport'", LinearLayout.class);
    target.tvLookReport = Utils.findRequiredViewAsType(source, R.id.tv_look_report, "field 'tvLookReport'", TextView.class);
    target.tvBoroughScore = Utils.findRequiredViewAsType(source, R.id.tv_borough_score, "field 'tvBoroughScore'", TextView.class);
    // The id rating_bar_report_star maps to ratingBoroughStar. The mismatch in names is allowed
    // because the lookup uses only the id, and the message string uses only the field name.
    target.ratingBoroughStar = Utils.findRequiredViewAsType(source, R.id.rating_bar_report_star, "field 'ratingBoroughStar'", AppCompatRatingBar.class);
    target.tvBoroughRank = Utils.findRequiredViewAsType(source, R.id.tv_borough_rank, "field 'tvBoroughRank'", TextView.class);
    target.tvBoroughEduScore = Utils.findRequiredViewAsType(source, R.id.tv_borough_edu_score, "field 'tvBoroughEduScore'", TextView.class);
    target.tvBoroughSupportScore = Utils.findRequiredViewAsType(source, R.id.tv_borough_support_score, "field 'tvBoroughSupportScore'", TextView.class);
    target.tvBoroughMarketScore = Utils.findRequiredViewAsType(source, R.id.tv_borough_market_score, "field 'tvBoroughMarketScore'", TextView.class);
    target.tvBoroughPropertyScore = Utils.findRequiredViewAsType(source, R.id.tv_borough_property_score, "field 'tvBoroughPropertyScore'", TextView.class);
    target.llExpertRead = Utils.findRequiredViewAsType(source, R.id.ll_expert_read, "field 'llExpertRead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_allread, "field 'tvAllread' and method 'onClick'");
    target.tvAllread = Utils.castView(view, R.id.tv_allread, "field 'tvAllread'", TextView.class);
    tvAllreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_allread, "field 'tvSeeAllread' and method 'onClick'");
    target.tvSeeAllread = Utils.castView(view, R.id.tv_see_allread, "field 'tvSeeAllread'", TextView.class);
    tvSeeAllreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id expert_read_rv maps to rvExpertRead. As with other mismatched names, a layout rename
    // must be copied into this id reference or the lookup throws.
    target.rvExpertRead = Utils.findRequiredViewAsType(source, R.id.expert_read_rv, "field 'rvExpertRead'", MyRecyclerView.class);
    target.llHouseType = Utils.findRequiredViewAsType(source, R.id.ll_house_type, "field 'llHouseType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_housetype_seeall, "field 'tvHousetypeSeeall' and method 'onClick'");
    target.tvHousetypeSeeall = Utils.castView(view, R.id.tv_housetype_seeall, "field 'tvHousetypeSeeall'", TextView.class);
    tvHousetypeSeeallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvHousetype = Utils.findRequiredViewAsType(source, R.id.rv_housetype, "field 'rvHousetype'", MyRecyclerView.class);
    // The tab layout, check boxes and view pager in this block get no listener here. Whatever
    // reacts to their state has to be attached by the activity itself after binding.
    target.tbHouseTrend = Utils.findRequiredViewAsType(source, R.id.tb_house_trend, "field 'tbHouseTrend'", TabLayout.class);
    target.cbMonth = Utils.findRequiredViewAsType(source, R.id.cb_month, "field 'cbMonth'", CheckBox.class);
    target.cbWeek = Utils.findRequiredViewAsType(source, R.id.cb_week, "field 'cbWeek'", CheckBox.class);
    target.vpTrend = Utils.findRequiredViewAsType(source, R.id.vp_trend, "field 'vpTrend'", WrapContentHeightViewPager.class);
    target.llSecondCheck = Utils.findRequiredViewAsType(source, R.id.ll_second_check, "field 'llSecondCheck'", LinearLayout.class);
    target.llTrend = Utils.findRequiredViewAsType(source, R.id.ll_trend, "field 'llTrend'", LinearLayout.class);
    target.llRentCheck = Utils.findRequiredViewAsType(source, R.id.ll_rent_check, "field 'llRentCheck'", LinearLayout.class);
    target.cbOne = Utils.findRequiredViewAsType(source, R.id.cb_one, "field 'cbOne'", CheckBox.class);
    target.cbTwo = Utils.findRequiredViewAsType(source, R.id.cb_two, "field 'cbTwo'", CheckBox.class);
    target.cbThree = Utils.findRequiredViewAsType(source, R.id.cb_three, "field 'cbThree'", CheckBox.class);
    target.cbFour = Utils.findRequiredViewAsType(source, R.id.cb_four, "field 'cbFour'", CheckBox.class);
    target.rlMapContainer = Utils.findRequiredViewAsType(source, R.id.rl_map_container, "field 'rlMapContainer'", RelativeLayout.class);
    // Each of the three sales containers is clickable as a whole RelativeLayout, so a tap anywhere
    // inside one reaches onClick with the container's id, not the id of the text view inside it.
    view = Utils.findRequiredView(source, R.id.rl_sale_ninety, "field 'rlSaleNinety' and method 'onClick'");
    target.rlSaleNinety = Utils.castView(view, R.id.rl_sale_ninety, "field 'rlSaleNinety'", RelativeLayout.class);
    rlSaleNinetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sale_rent, "field 'rlSaleRent' and method 'onClick'");
    target.rlSaleRent = Utils.castView(view, R.id.rl_sale_rent, "field 'rlSaleRent'", RelativeLayout.class);
    rlSaleRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_saling, "field 'rlSaling' and method 'onClick'");
    target.rlSaling = Utils.castView(view, R.id.rl_saling, "field 'rlSaling'", RelativeLayout.class);
    rlSalingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMapaddress = Utils.findRequiredViewAsType(source, R.id.tv_mapaddress, "field 'tvMapaddress'", TextView.class);
    target.llCommissionIntermediary = Utils.findRequiredViewAsType(source, R.id.ll_commission_intermediary, "field 'llCommissionIntermediary'", LinearLayout.class);
    target.rvCommissionedBroker = Utils.findRequiredViewAsType(source, R.id.rv_commissioned_broker, "field 'rvCommissionedBroker'", MyRecyclerView.class);
    target.tvMoreBrokerVideo = Utils.findRequiredViewAsType(source, R.id.tv_more_broker_video, "field 'tvMoreBrokerVideo'", TextView.class);
    target.llBrokerVideo = Utils.findRequiredViewAsType(source, R.id.ll_broker_video, "field 'llBrokerVideo'", LinearLayout.class);
    target.rvBrokerVideo = Utils.findRequiredViewAsType(source, R.id.rv_broker_video, "field 'rvBrokerVideo'", MyRecyclerView.class);
    // The id ll_broker_video_empty is bound to a ShootVideoEmptyView, not to a LinearLayout,
    // despite the ll prefix. The cast uses the class passed here, so the layout must declare that
    // widget type.
    target.emptyVBrokerVideo = Utils.findRequiredViewAsType(source, R.id.ll_broker_video_empty, "field 'emptyVBrokerVideo'", ShootVideoEmptyView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_agencymore, "field 'tvSeeAgencymore' and method 'onClick'");
    target.tvSeeAgencymore = Utils.castView(view, R.id.tv_see_agencymore, "field 'tvSeeAgencymore'", TextView.class);
    tvSeeAgencymoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
    target.llAllQuestion = Utils.findRequiredViewAsType(source, R.id.ll_all_question, "field 'llAllQuestion'", LinearLayout.class);
    target.tvAllQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_question_title, "field 'tvAllQuestionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_answer, "field 'tvMoreAnswer' and method 'onClick'");
    target.tvMoreAnswer = Utils.castView(view, R.id.tv_more_answer, "field 'tvMoreAnswer'", TextView.class);
    tvMoreAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWendaEmpty = Utils.findRequiredViewAsType(source, R.id.tv_wenda_empty, "field 'tvWendaEmpty'", TextView.class);
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", MyRecyclerView.class);
    target.tvQuotedcompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_quotedcompany_num, "field 'tvQuotedcompanyNum'", TextView.class);
    target.tvQuotedNum = Utils.findRequiredViewAsType(source, R.id.tv_quoted_num, "field 'tvQuotedNum'", TextView.class);
    // One of the two fields typed as the base RecyclerView; rvChartAnalysisFinish is the other.
    // Any RecyclerView subclass in the layout passes this cast.
    target.rvChartAnalysisQuoted = Utils.findRequiredViewAsType(source, R.id.rv_chart_analysis_quoted, "field 'rvChartAnalysisQuoted'", RecyclerView.class);
    target.llAnalysisQuoted = Utils.findRequiredViewAsType(source, R.id.ll_analysis_quoted, "field 'llAnalysisQuoted'", LinearLayout.class);
    target.llAnalysisFinish = Utils.findRequiredViewAsType(source, R.id.ll_analysis_finish, "field 'llAnalysisFinish'", LinearLayout.class);
    target.tvFinishcompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_finishcompany_num, "field 'tvFinishcompanyNum'", TextView.class);
    target.tvFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tvFinishNum'", TextView.class);
    target.rvChartAnalysisFinish = Utils.findRequiredViewAsType(source, R.id.rv_chart_analysis_finish, "field 'rvChartAnalysisFinish'", RecyclerView.class);
    target.llFinishRecord = Utils.findRequiredViewAsType(source, R.id.ll_finish_record, "field 'llFinishRecord'", LinearLayout.class);
    target.tvFinishrecordNum = Utils.findRequiredViewAsType(source, R.id.tv_finishrecord_num, "field 'tvFinishrecordNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_finish, "field 'tvMoreFinish' and method 'onClick'");
    target.tvMoreFinish = Utils.castView(view, R.id.tv_more_finish, "field 'tvMoreFinish'", TextView.class);
    tvMoreFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvFinishRecord = Utils.findRequiredViewAsType(source, R.id.rv_finish_record, "field 'rvFinishRecord'", MyRecyclerView.class);
    target.llAroundBrough = Utils.findRequiredViewAsType(source, R.id.ll_around_brough, "field 'llAroundBrough'", LinearLayout.class);
    target.llAround = Utils.findRequiredViewAsType(source, R.id.ll_around, "field 'llAround'", LinearLayout.class);
    target.rvAroundBrough = Utils.findRequiredViewAsType(source, R.id.rv_around_brough, "field 'rvAroundBrough'", MyRecyclerView.class);
    target.llAroundComplex = Utils.findRequiredViewAsType(source, R.id.ll_around_complex, "field 'llAroundComplex'", LinearLayout.class);
    target.rvAroundComplex = Utils.findRequiredViewAsType(source, R.id.rv_around_complex, "field 'rvAroundComplex'", MyRecyclerView.class);
    target.tvDisclaim = Utils.findRequiredViewAsType(source, R.id.tv_disclaim, "field 'tvDisclaim'", TextView.class);
    // The last activity field bound. From here on, every lookup passes only a method description,
    // because those views have no field on the activity.
    target.topTopView = Utils.findRequiredView(source, R.id.top_top, "field 'topTopView'");
    // Only the handler name appears in the message, since no activity field exists. The view is
    // still required: if tv_access is missing, construction throws just as it does for field
    // bindings.
    view = Utils.findRequiredView(source, R.id.tv_access, "method 'onClick'");
    accessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_trend_tip is an image view, but it needs no cast because it is only stored as a View and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_trend_tip, "method 'onClick'");
    trendTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_city_info, "method 'onClick'");
    allCityInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seearound_map, "method 'onClick'");
    seearoundMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gongjiao, "method 'onClick'");
    gongjiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ditie, "method 'onClick'");
    ditieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_canyin, "method 'onClick'");
    canyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yiliao, "method 'onClick'");
    yiliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "method 'onClick'");
    schoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_want_toask, "method 'onClick'");
    wantToAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_access_house, "method 'onClick'");
    accessHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Final click source. With it the constructor has registered 16 field-plus-handler views and
    // 12 handler-only views, all feeding the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_shoot_video, "method 'onClick'");
    shootVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once, and only after the constructor has completed. It clears the
   * activity's view fields, then detaches and drops every listener this binding installed.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared straight away while the remaining statements
    // still reach the activity.
    BoroughDetailActivity target = this.target;
    // Makes a second unbind fail loudly instead of running the listener cleanup again on views
    // that have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later statement throws, this binding no longer
    // references the activity.
    this.target = null;

    // Resets every view field that the constructor assigned on the activity, 91 in all, so later
    // code in the activity that touches a view after unbind sees null.
    target.bottomLayout = null;
    target.btnContactAgent = null;
    target.btnSellHouse = null;
    target.imageViewLoading = null;
    target.mScrollView = null;
    target.topBackgroundView = null;
    target.neigborhoodSub = null;
    target.ivShare = null;
    target.rlPics = null;
    target.viewSpace = null;
    target.tvCurrentDesc = null;
    target.tvBroughName = null;
    target.tvBroughAddress = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.tvComparepre = null;
    target.tvCompareresult = null;
    target.tvPriceDesc = null;
    target.llPrice = null;
    target.tvNumSaling = null;
    target.tvSaleNinety = null;
    target.tvSale = null;
    target.tvSaleRent = null;
    target.llBroughInfo = null;
    target.rvBroughInfo = null;
    target.llSeemore = null;
    target.tvSeemore = null;
    target.ivSeemore = null;
    target.llBoroughReport = null;
    target.tvLookReport = null;
    target.tvBoroughScore = null;
    target.ratingBoroughStar = null;
    target.tvBoroughRank = null;
    target.tvBoroughEduScore = null;
    target.tvBoroughSupportScore = null;
    target.tvBoroughMarketScore = null;
    target.tvBoroughPropertyScore = null;
    target.llExpertRead = null;
    target.tvAllread = null;
    target.tvSeeAllread = null;
    target.rvExpertRead = null;
    target.llHouseType = null;
    target.tvHousetypeSeeall = null;
    target.rvHousetype = null;
    target.tbHouseTrend = null;
    target.cbMonth = null;
    target.cbWeek = null;
    target.vpTrend = null;
    target.llSecondCheck = null;
    target.llTrend = null;
    target.llRentCheck = null;
    target.cbOne = null;
    target.cbTwo = null;
    target.cbThree = null;
    target.cbFour = null;
    target.rlMapContainer = null;
    target.rlSaleNinety = null;
    target.rlSaleRent = null;
    target.rlSaling = null;
    target.tvMapaddress = null;
    target.llCommissionIntermediary = null;
    target.rvCommissionedBroker = null;
    target.tvMoreBrokerVideo = null;
    target.llBrokerVideo = null;
    target.rvBrokerVideo = null;
    target.emptyVBrokerVideo = null;
    target.tvSeeAgencymore = null;
    target.titleImg = null;
    target.llAllQuestion = null;
    target.tvAllQuestionTitle = null;
    target.tvMoreAnswer = null;
    target.tvWendaEmpty = null;
    target.rvQuestion = null;
    target.tvQuotedcompanyNum = null;
    target.tvQuotedNum = null;
    target.rvChartAnalysisQuoted = null;
    target.llAnalysisQuoted = null;
    target.llAnalysisFinish = null;
    target.tvFinishcompanyNum = null;
    target.tvFinishNum = null;
    target.rvChartAnalysisFinish = null;
    target.llFinishRecord = null;
    target.tvFinishrecordNum = null;
    target.tvMoreFinish = null;
    target.rvFinishRecord = null;
    target.llAroundBrough = null;
    target.llAround = null;
    target.rvAroundBrough = null;
    target.llAroundComplex = null;
    target.rvAroundComplex = null;
    target.tvDisclaim = null;
    target.topTopView = null;

    // No null checks are needed here, because a completed constructor assigned all 28 private
    // views; a missing one would have thrown before this object was returned. Each
    // setOnClickListener(null) drops a listener that captures the activity.
    btnContactAgentView.setOnClickListener(null);
    btnContactAgentView = null;
    btnSellHouseView.setOnClickListener(null);
    btnSellHouseView = null;
    neigborhoodSubView.setOnClickListener(null);
    neigborhoodSubView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvBroughAddressView.setOnClickListener(null);
    tvBroughAddressView = null;
    llSeemoreView.setOnClickListener(null);
    llSeemoreView = null;
    tvSeemoreView.setOnClickListener(null);
    tvSeemoreView = null;
    tvAllreadView.setOnClickListener(null);
    tvAllreadView = null;
    tvSeeAllreadView.setOnClickListener(null);
    tvSeeAllreadView = null;
    tvHousetypeSeeallView.setOnClickListener(null);
    tvHousetypeSeeallView = null;
    rlSaleNinetyView.setOnClickListener(null);
    rlSaleNinetyView = null;
    rlSaleRentView.setOnClickListener(null);
    rlSaleRentView = null;
    rlSalingView.setOnClickListener(null);
    rlSalingView = null;
    tvSeeAgencymoreView.setOnClickListener(null);
    tvSeeAgencymoreView = null;
    tvMoreAnswerView.setOnClickListener(null);
    tvMoreAnswerView = null;
    tvMoreFinishView.setOnClickListener(null);
    tvMoreFinishView = null;
    // The handler-only views are cleared the same way. Their private field is the only reference
    // this class holds, so skipping one would leave its listener, and through it the activity,
    // attached to that view.
    accessView.setOnClickListener(null);
    accessView = null;
    trendTipView.setOnClickListener(null);
    trendTipView = null;
    allCityInfoView.setOnClickListener(null);
    allCityInfoView = null;
    seearoundMapView.setOnClickListener(null);
    seearoundMapView = null;
    gongjiaoView.setOnClickListener(null);
    gongjiaoView = null;
    ditieView.setOnClickListener(null);
    ditieView = null;
    canyinView.setOnClickListener(null);
    canyinView = null;
    yiliaoView.setOnClickListener(null);
    yiliaoView = null;
    schoolView.setOnClickListener(null);
    schoolView = null;
    wantToAskView.setOnClickListener(null);
    wantToAskView = null;
    accessHouseView.setOnClickListener(null);
    accessHouseView = null;
    // Last listener detached. After this, the binding holds no reference to the activity or to any
    // of its views.
    shootVideoView.setOnClickListener(null);
    shootVideoView = null;
  }
}
