/*
 * Connects a detail screen's layout to its activity. The constructor finds each required view by
 * resource id under a root view, casts it to the type the activity field expects and stores it on
 * the activity. Thirty of those views also get a debouncing click listener: 25 forward to the
 * activity's onClick and 5 to its onViewClicked. The binding keeps its own reference to each of
 * those thirty views so that unbind can detach the listeners. unbind undoes construction in two
 * passes, first nulling the activity's fields and then removing every listener, and it may run
 * only once per binding.
 */
package com.zhuge.secondhouse.activity.seconddetail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.google.android.material.tabs.TabLayout;
import com.zhuge.common.widget.CaiPanEmptyView;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.common.widget.PriceIntervalView;
import com.zhuge.secondhouse.R;

/**
 * Implements Unbinder so the code that created the binding can release every view reference and
 * listener through a single unbind call. Each instance belongs to exactly one activity and can be
 * unbound once.
 */
public class SecondHandHouseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. It is set in the constructor and nulled by
   * unbind, which treats null here as the sign that unbinding already happened.
   */
  private SecondHandHouseDetailActivity target;

  /**
   * Each View field from here to the end of the list holds a view that received a click listener.
   * The reference is kept in this binding rather than read back from the activity, because unbind
   * nulls the activity's fields before it removes the listeners.
   */
  private View ivShareView;

  private View rlSeeMoreBrokerView;

  private View ivConsultSourceLogoView;

  private View ivCollectionView;

  private View rlTv5View;

  private View ivViewPriceAnalysisView;

  private View tvSeeAllDescriptionView;

  private View tvAllreadView;

  private View tvSeeAllreadView;

  /**
   * Refers to the same view that the activity holds as subStatusView (R.id.sub_status). The
   * binding keeps it under this different name, and unbind clears the listener through this name.
   */
  private View subStatusClickView;

  private View rlBoroughBasicView;

  /**
   * Clicks on this view go to onViewClicked rather than onClick. It is the only view in this group
   * that has both an activity field and the onViewClicked route.
   */
  private View ivSecondVrView;

  private View rlCheckView;

  private View tvConsulteChatBrokerView;

  private View llBoroughView;

  /**
   * This field and every one after it refers to a view that gets a listener but no field on the
   * activity. The binding's own reference is what unbind uses to detach their listeners.
   */
  private View aiView;

  private View tvSeeMoreHistoryView;

  private View rlBorkerView;

  private View tvConsulteBrokerView;

  private View ivWantToBuyView;

  private View ivExplainView;

  private View tvGongjiaoView;

  private View tvDitieView;

  private View tvCanyinView;

  private View tvYiliaoView;

  private View tvSchoolView;

  /**
   * This field and the three that follow are the views whose clicks go to onViewClicked. Together
   * with ivSecondVrView they make up all five such views.
   */
  private View rlVrInfoView;

  private View rlSameBoroughHouseView;

  private View rlSamePriceHouseView;

  private View rlSameRoomHouseView;

  /**
   * Binds against the window's decor view, which contains the content view, so every lookup
   * searches the whole window. The activity's layout must already be set, because the first
   * required id that is missing throws.
   */
  public SecondHandHouseDetailActivity_ViewBinding(SecondHandHouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source, which can be any root containing every required id. The steps run top to
   * bottom with no rollback. If a lookup or cast fails partway, the IllegalStateException
   * propagates out of the constructor. Fields assigned and listeners attached before the failure
   * stay in place, and no binding object is returned that could unbind them.
   */
  public SecondHandHouseDetailActivity_ViewBinding(SecondHandHouseDetailActivity target,
      View source) {
    // Stored only for unbind. The anonymous listeners below capture the constructor parameter
    // target, not this field. Nulling this field therefore does not stop them from calling the
    // activity; only removing the listeners does.
    this.target = target;

    // A scratch variable reused for every clickable view. One lookup then serves the cast, the
    // saved reference and the listener, so all three refer to the same instance.
    View view;
    // findRequiredViewAsType finds the view by id and casts it in one step. The quoted text only
    // names the field in the IllegalStateException raised when the id is absent or the view has a
    // different class.
    target.mTvSameBorough = Utils.findRequiredViewAsType(source, R.id.tvSameBorough, "field 'mTvSameBorough'", TextView.class);
    target.mTvSamePrice = Utils.findRequiredViewAsType(source, R.id.tvSamePrice, "field 'mTvSamePrice'", TextView.class);
    target.mTvSameRoom = Utils.findRequiredViewAsType(source, R.id.tvSameRoom, "field 'mTvSameRoom'", TextView.class);
    target.mLlSameAll = Utils.findRequiredViewAsType(source, R.id.llSameAll, "field 'mLlSameAll'", LinearLayout.class);
    // For a view that is both a field and a click source, the raw View is found first and cast
    // afterwards. The description string names both the field and the handler, so a failure
    // message points at both uses.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // DebouncingOnClickListener handles a click only while a flag shared by all such listeners is
    // enabled. It disables the flag, posts a task that re-enables it, and then calls doClick. Two
    // taps landing before that task runs, even on two different views, therefore yield only one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself. The same onClick method receives clicks from 25 views, so
        // p0 is the only argument that tells the method which view was tapped.
        target.onClick(p0);
      }
    });
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_see_more_broker, "field 'rlSeeMoreBroker' and method 'onClick'");
    // Assigned without a cast because the activity field accepts a plain View. Any view class
    // placed under rl_see_more_broker therefore binds successfully.
    target.rlSeeMoreBroker = view;
    rlSeeMoreBrokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView without a type is used for fields declared as View. Only the presence of
    // the id is checked, not the view's class.
    target.bottomDiver = Utils.findRequiredView(source, R.id.bottom_diver, "field 'bottomDiver'");
    target.detailsBottomLayout = Utils.findRequiredView(source, R.id.details_bottom_layout, "field 'detailsBottomLayout'");
    view = Utils.findRequiredView(source, R.id.iv_source_logo, "field 'ivConsultSourceLogo' and method 'onClick'");
    target.ivConsultSourceLogo = Utils.castView(view, R.id.iv_source_logo, "field 'ivConsultSourceLogo'", ImageView.class);
    ivConsultSourceLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvConsulteSourcName = Utils.findRequiredViewAsType(source, R.id.tv_source_name, "field 'tvConsulteSourcName'", TextView.class);
    target.tvFloorType = Utils.findRequiredViewAsType(source, R.id.tv_floor_type, "field 'tvFloorType'", TextView.class);
    target.tvConsulteOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvConsulteOwnerName'", TextView.class);
    // Custom widget classes are checked the same way. If the view under imageview_loading is not
    // an ImageViewLoading or a subclass of it, binding fails here.
    target.imageViewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageViewLoading'", ImageViewLoading.class);
    target.layoutDisclaimer = Utils.findRequiredView(source, R.id.layout_disclaimer, "field 'layoutDisclaimer'");
    target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'tvDisclaimer'", TextView.class);
    target.tvComView = Utils.findRequiredViewAsType(source, R.id.tv_com, "field 'tvComView'", TextView.class);
    target.topBackground = Utils.findRequiredView(source, R.id.top_backgroud, "field 'topBackground'");
    target.ivConsultCertified = Utils.findRequiredViewAsType(source, R.id.iv_certified, "field 'ivConsultCertified'", ImageView.class);
    target.llAgency = Utils.findRequiredViewAsType(source, R.id.ll_agency, "field 'llAgency'", LinearLayout.class);
    target.boroughItemDescribe = Utils.findRequiredViewAsType(source, R.id.tv_houselist_borough_describe, "field 'boroughItemDescribe'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onClick'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRecommendCount = Utils.findRequiredViewAsType(source, R.id.tv_recommend_count, "field 'tvRecommendCount'", TextView.class);
    target.tv_first_pay1 = Utils.findRequiredViewAsType(source, R.id.tv_first_pay1, "field 'tv_first_pay1'", TextView.class);
    target.rl_tv6 = Utils.findRequiredViewAsType(source, R.id.rl_tv6, "field 'rl_tv6'", RelativeLayout.class);
    target.tagLayout = Utils.findRequiredView(source, R.id.tag_layout, "field 'tagLayout'");
    // Lists are bound only as views. No adapter or layout manager is set here, so both must be
    // supplied by the activity before the list shows anything.
    target.recycleViewFeature = Utils.findRequiredViewAsType(source, R.id.recycleview_feature, "field 'recycleViewFeature'", RecyclerView.class);
    target.llSameSourceComment = Utils.findRequiredView(source, R.id.ll_same_source_comment, "field 'llSameSourceComment'");
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", RelativeLayout.class);
    target.tvPriceAnalysisFragment = Utils.findRequiredViewAsType(source, R.id.tv_price_analysis_fragemnt, "field 'tvPriceAnalysisFragment'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", NestedScrollView.class);
    target.houseSourceTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_source_title, "field 'houseSourceTitle'", TextView.class);
    target.matching = Utils.findRequiredViewAsType(source, R.id.tv_matching, "field 'matching'", TextView.class);
    target.imageCurrentDesc = Utils.findRequiredViewAsType(source, R.id.image_current_desc, "field 'imageCurrentDesc'", TextView.class);
    // Another uncast View field, like rlSeeMoreBroker. Its click still goes to the shared onClick.
    view = Utils.findRequiredView(source, R.id.rl_tv5, "field 'rlTv5' and method 'onClick'");
    target.rlTv5 = view;
    rlTv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'updateTime'", TextView.class);
    target.housePrice = Utils.findRequiredViewAsType(source, R.id.tv_house_min_price, "field 'housePrice'", TextView.class);
    target.tvHouseCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_house_company_name, "field 'tvHouseCompanyName'", TextView.class);
    target.roomHall = Utils.findRequiredViewAsType(source, R.id.tv_room_hall, "field 'roomHall'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'area'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_view_price_analysis, "field 'ivViewPriceAnalysis' and method 'onClick'");
    // The cast is to RelativeLayout, so the element under iv_view_price_analysis must be a
    // RelativeLayout or a subclass. An ImageView in that slot would make the cast throw.
    target.ivViewPriceAnalysis = Utils.castView(view, R.id.iv_view_price_analysis, "field 'ivViewPriceAnalysis'", RelativeLayout.class);
    ivViewPriceAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutGuidePrice = Utils.findRequiredViewAsType(source, R.id.second_house_layout_guide_price, "field 'layoutGuidePrice'", LinearLayout.class);
    target.tvGuideTotalPrice = Utils.findRequiredViewAsType(source, R.id.second_house_tv_guide_totol_price, "field 'tvGuideTotalPrice'", TextView.class);
    target.tvGuideUnitPrice = Utils.findRequiredViewAsType(source, R.id.second_house_tv_guide_unit_price, "field 'tvGuideUnitPrice'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvFirstPay = Utils.findRequiredViewAsType(source, R.id.tv_first_pay, "field 'tvFirstPay'", TextView.class);
    target.floorCount = Utils.findRequiredViewAsType(source, R.id.tv_floor_count, "field 'floorCount'", TextView.class);
    target.houseToward = Utils.findRequiredViewAsType(source, R.id.tv_house_toward, "field 'houseToward'", TextView.class);
    target.tvHouseAcreageValue = Utils.findRequiredViewAsType(source, R.id.tv_house_acreage_value, "field 'tvHouseAcreageValue'", TextView.class);
    target.decorate = Utils.findRequiredViewAsType(source, R.id.tv_decorate, "field 'decorate'", TextView.class);
    target.houseYear = Utils.findRequiredViewAsType(source, R.id.tv_house_year, "field 'houseYear'", TextView.class);
    target.ownTime = Utils.findRequiredViewAsType(source, R.id.tv_own_time, "field 'ownTime'", TextView.class);
    target.ivHourseItemStatusImg = Utils.findRequiredViewAsType(source, R.id.hourse_item_status_img, "field 'ivHourseItemStatusImg'", ImageView.class);
    target.ivHourseItemStatusAreaImg = Utils.findRequiredViewAsType(source, R.id.hourse_item_status_area_img, "field 'ivHourseItemStatusAreaImg'", ImageView.class);
    target.myRecViewHouseDescribe = Utils.findRequiredViewAsType(source, R.id.myRecViewHouseDescribe, "field 'myRecViewHouseDescribe'", RecyclerView.class);
    target.tvAllView = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAllView'", TextView.class);
    target.lvTimeMachine = Utils.findRequiredViewAsType(source, R.id.lv_timeMachine, "field 'lvTimeMachine'", MyRecyclerView.class);
    target.tvComUnitView = Utils.findRequiredViewAsType(source, R.id.tv_com_unit, "field 'tvComUnitView'", TextView.class);
    target.tvComPriceView = Utils.findRequiredViewAsType(source, R.id.tv_com_price, "field 'tvComPriceView'", TextView.class);
    // This view is a TextView field and a click source at once. The listener is attached to the
    // same instance that the activity reads through tvSeeAllDescription.
    view = Utils.findRequiredView(source, R.id.tv_see_all_description, "field 'tvSeeAllDescription' and method 'onClick'");
    target.tvSeeAllDescription = Utils.castView(view, R.id.tv_see_all_description, "field 'tvSeeAllDescription'", TextView.class);
    tvSeeAllDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvComDec = Utils.findRequiredViewAsType(source, R.id.tv_com_dec, "field 'tvComDec'", TextView.class);
    target.layoutAvgPriceTrend = Utils.findRequiredView(source, R.id.layout_avg_price_trend, "field 'layoutAvgPriceTrend'");
    target.tvResidentialTransactionHistory = Utils.findRequiredViewAsType(source, R.id.tv_residential_transaction_history, "field 'tvResidentialTransactionHistory'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // The chart fields require the charting library's LineChart, or RadarChart for chart3, at
    // these ids. A plain View under the id would fail the cast.
    target.chart0 = Utils.findRequiredViewAsType(source, R.id.chart0, "field 'chart0'", LineChart.class);
    target.llMatchSecondHand = Utils.findRequiredViewAsType(source, R.id.ll_match_second_hand, "field 'llMatchSecondHand'", LinearLayout.class);
    target.llHouseTimeMachine = Utils.findRequiredViewAsType(source, R.id.ll_house_time_machine, "field 'llHouseTimeMachine'", LinearLayout.class);
    // The two checkboxes are bound as fields only. This binding attaches no change or click
    // listener to them, unlike the views wired to onClick.
    target.cbMonth = Utils.findRequiredViewAsType(source, R.id.cb_month, "field 'cbMonth'", CheckBox.class);
    target.cbWeek = Utils.findRequiredViewAsType(source, R.id.cb_week, "field 'cbWeek'", CheckBox.class);
    target.priceInterval = Utils.findRequiredViewAsType(source, R.id.house_price_interval, "field 'priceInterval'", PriceIntervalView.class);
    target.priceIntervalLayout = Utils.findRequiredViewAsType(source, R.id.price_interval_layout, "field 'priceIntervalLayout'", LinearLayout.class);
    target.containBaiduMap = Utils.findRequiredViewAsType(source, R.id.contain_baidu_map, "field 'containBaiduMap'", RelativeLayout.class);
    target.rlRatingBar = Utils.findRequiredViewAsType(source, R.id.rl_rating_bar, "field 'rlRatingBar'", RelativeLayout.class);
    target.tvMapaddress = Utils.findRequiredViewAsType(source, R.id.tv_mapaddress, "field 'tvMapaddress'", TextView.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", LineChart.class);
    target.llBoroughCompeletedHistory = Utils.findRequiredViewAsType(source, R.id.ll_boroughCompeledHistory, "field 'llBoroughCompeletedHistory'", LinearLayout.class);
    target.tvZoushiupdate = Utils.findRequiredViewAsType(source, R.id.tv_zoushiupdate, "field 'tvZoushiupdate'", TextView.class);
    target.chart3 = Utils.findRequiredViewAsType(source, R.id.chart3, "field 'chart3'", RadarChart.class);
    target.llBrokerVideo = Utils.findRequiredViewAsType(source, R.id.ll_broker_video, "field 'llBrokerVideo'", LinearLayout.class);
    target.tvBrokerVideo = Utils.findRequiredViewAsType(source, R.id.tv_broker_video, "field 'tvBrokerVideo'", TextView.class);
    target.tvBrokerVideoAll = Utils.findRequiredViewAsType(source, R.id.tv_broker_video_all, "field 'tvBrokerVideoAll'", TextView.class);
    target.rvBrokerVideo = Utils.findRequiredViewAsType(source, R.id.rv_broker_video, "field 'rvBrokerVideo'", MyRecyclerView.class);
    target.emptyVBrokerVideo = Utils.findRequiredViewAsType(source, R.id.ll_broker_video_empty, "field 'emptyVBrokerVideo'", CaiPanEmptyView.class);
    target.neighborNameView = Utils.findRequiredViewAsType(source, R.id.neighbor_name, "field 'neighborNameView'", TextView.class);
    target.tvNeighAddressView = Utils.findRequiredViewAsType(source, R.id.tv_neigh_address, "field 'tvNeighAddressView'", TextView.class);
    target.tvTelNumView = Utils.findRequiredViewAsType(source, R.id.tv_telephoneCount, "field 'tvTelNumView'", TextView.class);
    target.tvBoroughBasicView = Utils.findRequiredViewAsType(source, R.id.tv_borough_basic, "field 'tvBoroughBasicView'", TextView.class);
    target.tvHousePurposeView = Utils.findRequiredViewAsType(source, R.id.tv_house_purpose_value, "field 'tvHousePurposeView'", TextView.class);
    target.rvBrokerRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_borker, "field 'rvBrokerRecyclerView'", MyRecyclerView.class);
    target.llBoroughReport = Utils.findRequiredViewAsType(source, R.id.ll_borough_report, "field 'llBoroughReport'", LinearLayout.class);
    target.tvLookReport = Utils.findRequiredViewAsType(source, R.id.tv_look_report, "field 'tvLookReport'", TextView.class);
    target.tvBoroughScore = Utils.findRequiredViewAsType(source, R.id.tv_borough_score, "field 'tvBoroughScore'", TextView.class);
    target.ratingBoroughStar = Utils.findRequiredViewAsType(source, R.id.rating_bar_report_star, "field 'ratingBoroughStar'", AppCompatRatingBar.class);
    target.tvBoroughRank = Utils.findRequiredViewAsType(source, R.id.tv_borough_rank, "field 'tvBoroughRank'", TextView.class);
    target.tvBoroughEduScore = Utils.findRequiredViewAsType(source, R.id.tv_borough_edu_score, "field 'tvBoroughEduScore'", TextView.class);
    target.tvBoroughSupportScore = Utils.findRequiredViewAsType(source, R.id.tv_borough_support_score, "field 'tvBoroughSupportScore'", TextView.class);
    target.tvBoroughMarketScore = Utils.findRequiredViewAsType(source, R.id.tv_borough_market_score, "field 'tvBoroughMarketScore'", TextView.class);
    target.tvBoroughPropertyScore = Utils.findRequiredViewAsType(source, R.id.tv_borough_property_score, "field 'tvBoroughPropertyScore'", TextView.class);
    target.llExpertRead = Utils.findRequiredViewAsType(source, R.id.ll_expert_read, "field 'llExpertRead'", LinearLayout.class);
    // Both tv_allread and tv_see_allread forward to the same onClick. The passed view is what
    // distinguishes them.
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
    target.rvExpertRead = Utils.findRequiredViewAsType(source, R.id.expert_read_rv, "field 'rvExpertRead'", MyRecyclerView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.housePriceDescAll = Utils.findRequiredViewAsType(source, R.id.house_price_desc, "field 'housePriceDescAll'", TextView.class);
    // Stored on the activity as subStatusView without a cast, and kept here as subStatusClickView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.sub_status, "field 'subStatusView' and method 'onClick'");
    target.subStatusView = view;
    subStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCommissionedIntermediary = Utils.findRequiredView(source, R.id.ll_Commissioned_intermediary, "field 'llCommissionedIntermediary'");
    target.topTopView = Utils.findRequiredView(source, R.id.top_top, "field 'topTopView'");
    target.topHouseDetail = Utils.findRequiredViewAsType(source, R.id.top_house_detail, "field 'topHouseDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_borough_basic, "field 'rlBoroughBasic' and method 'onClick'");
    target.rlBoroughBasic = Utils.castView(view, R.id.rl_borough_basic, "field 'rlBoroughBasic'", RelativeLayout.class);
    rlBoroughBasicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mapAndNeigh = Utils.findRequiredViewAsType(source, R.id.map_and_neigh, "field 'mapAndNeigh'", LinearLayout.class);
    target.segmenting = Utils.findRequiredView(source, R.id.segmenting, "field 'segmenting'");
    // The first view routed to onViewClicked. The activity thus has two click entry points, and
    // each bound view reaches exactly one of them.
    view = Utils.findRequiredView(source, R.id.iv_second_vr, "field 'mIvSecondVr' and method 'onViewClicked'");
    target.mIvSecondVr = Utils.castView(view, R.id.iv_second_vr, "field 'mIvSecondVr'", ImageView.class);
    ivSecondVrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSecondVr = Utils.findRequiredViewAsType(source, R.id.ll_second_vr, "field 'mLlSecondVr'", LinearLayout.class);
    // trustRelativeLayout is cast to LinearLayout, and rlCheck below is cast the same way. The
    // layout elements under these ids must be LinearLayouts, whatever their names suggest.
    target.trustRelativeLayout = Utils.findRequiredViewAsType(source, R.id.trustRelativeLayout, "field 'trustRelativeLayout'", LinearLayout.class);
    target.imgMediumLogo = Utils.findRequiredViewAsType(source, R.id.img_medium_logo, "field 'imgMediumLogo'", ImageView.class);
    target.tvMediumName = Utils.findRequiredViewAsType(source, R.id.tv_medium_name, "field 'tvMediumName'", TextView.class);
    target.trustChat = Utils.findRequiredViewAsType(source, R.id.trust_chat, "field 'trustChat'", LinearLayout.class);
    target.trustPhone = Utils.findRequiredViewAsType(source, R.id.trust_phone, "field 'trustPhone'", LinearLayout.class);
    target.tv_own_time1 = Utils.findRequiredViewAsType(source, R.id.tv_own_time1, "field 'tv_own_time1'", TextView.class);
    target.tvCheckNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheckNumTitle'", TextView.class);
    target.tvCheckno = Utils.findRequiredViewAsType(source, R.id.tv_checkno, "field 'tvCheckno'", TextView.class);
    target.ivCheckNumQrcode = Utils.findRequiredViewAsType(source, R.id.iv_checkno_qrcode, "field 'ivCheckNumQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_check, "field 'rlCheck' and method 'onClick'");
    target.rlCheck = Utils.castView(view, R.id.rl_check, "field 'rlCheck'", LinearLayout.class);
    rlCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_consulte_chat_broker, "field 'tvConsulteChatBroker' and method 'onClick'");
    target.tvConsulteChatBroker = Utils.castView(view, R.id.tv_consulte_chat_broker, "field 'tvConsulteChatBroker'", TextView.class);
    tvConsulteChatBrokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabTop = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'tabTop'", TabLayout.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_borough, "field 'llBorough' and method 'onClick'");
    target.llBorough = Utils.castView(view, R.id.ll_borough, "field 'llBorough'", LinearLayout.class);
    llBoroughView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlInterest = Utils.findRequiredViewAsType(source, R.id.second_house_detail_interest, "field 'rlInterest'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.layoutServiceBottom = Utils.findRequiredView(source, R.id.details_bottom_service_layout, "field 'layoutServiceBottom'");
    target.layoutServiceTel = Utils.findRequiredView(source, R.id.service_tel_layout, "field 'layoutServiceTel'");
    target.ivServiceAvatar = Utils.findRequiredViewAsType(source, R.id.service_iv_avatar, "field 'ivServiceAvatar'", ImageView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.service_tv_name, "field 'tvServiceName'", TextView.class);
    // From this lookup on, views are found only to attach a listener. The description names only
    // the method, and nothing is written to the activity.
    view = Utils.findRequiredView(source, R.id.ai, "method 'onClick'");
    aiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_more_history, "method 'onClick'");
    tvSeeMoreHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_borker, "method 'onClick'");
    rlBorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consulte_broker, "method 'onClick'");
    tvConsulteBrokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wantToBuy, "method 'onClick'");
    ivWantToBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_explain, "method 'onClick'");
    ivExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This lookup and the four after it, ending with tv_school, all follow the same pattern and
    // all forward to onClick.
    view = Utils.findRequiredView(source, R.id.tv_gongjiao, "method 'onClick'");
    tvGongjiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ditie, "method 'onClick'");
    tvDitieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_canyin, "method 'onClick'");
    tvCanyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yiliao, "method 'onClick'");
    tvYiliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "method 'onClick'");
    tvSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last four lookups forward to onViewClicked. rl_vrInfo shares that handler with
    // iv_second_vr above.
    view = Utils.findRequiredView(source, R.id.rl_vrInfo, "method 'onViewClicked'");
    rlVrInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSameBoroughHouse, "method 'onViewClicked'");
    rlSameBoroughHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSamePriceHouse, "method 'onViewClicked'");
    rlSamePriceHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The final binding step. Only if it is reached is the constructor complete and every listener
    // reference saved for unbind.
    view = Utils.findRequiredView(source, R.id.rlSameRoomHouse, "method 'onViewClicked'");
    rlSameRoomHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. A second call throws, because the first call nulls
   * this.target and the check runs before anything else is cleared.
   */
  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled, so the field clearing below still reaches
    // the activity.
    SecondHandHouseDetailActivity target = this.target;
    // The message matches the usual Unbinder contract: calling unbind twice is an error, not a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field the constructor assigned, 135 in all, so the activity holds no
    // view references after unbinding. A field added to the constructor needs a matching line
    // here. Views bound only for clicks have no activity field and do not appear in this list.
    target.mTvSameBorough = null;
    target.mTvSamePrice = null;
    target.mTvSameRoom = null;
    target.mLlSameAll = null;
    target.ivShare = null;
    target.titleImg = null;
    target.rlSeeMoreBroker = null;
    target.bottomDiver = null;
    target.detailsBottomLayout = null;
    target.ivConsultSourceLogo = null;
    target.tvConsulteSourcName = null;
    target.tvFloorType = null;
    target.tvConsulteOwnerName = null;
    target.imageViewLoading = null;
    target.layoutDisclaimer = null;
    target.tvDisclaimer = null;
    target.tvComView = null;
    target.topBackground = null;
    target.ivConsultCertified = null;
    target.llAgency = null;
    target.boroughItemDescribe = null;
    target.topLayout = null;
    target.ivCollection = null;
    target.tvRecommendCount = null;
    target.tv_first_pay1 = null;
    target.rl_tv6 = null;
    target.tagLayout = null;
    target.recycleViewFeature = null;
    target.llSameSourceComment = null;
    target.imageContainer = null;
    target.tvPriceAnalysisFragment = null;
    target.myScrollView = null;
    target.houseSourceTitle = null;
    target.matching = null;
    target.imageCurrentDesc = null;
    target.rlTv5 = null;
    target.updateTime = null;
    target.housePrice = null;
    target.tvHouseCompanyName = null;
    target.roomHall = null;
    target.area = null;
    target.ivViewPriceAnalysis = null;
    target.layoutGuidePrice = null;
    target.tvGuideTotalPrice = null;
    target.tvGuideUnitPrice = null;
    target.tvUnitPrice = null;
    target.tvFirstPay = null;
    target.floorCount = null;
    target.houseToward = null;
    target.tvHouseAcreageValue = null;
    target.decorate = null;
    target.houseYear = null;
    target.ownTime = null;
    target.ivHourseItemStatusImg = null;
    target.ivHourseItemStatusAreaImg = null;
    target.myRecViewHouseDescribe = null;
    target.tvAllView = null;
    target.lvTimeMachine = null;
    target.tvComUnitView = null;
    target.tvComPriceView = null;
    target.tvSeeAllDescription = null;
    target.tvComDec = null;
    target.layoutAvgPriceTrend = null;
    target.tvResidentialTransactionHistory = null;
    target.root = null;
    target.chart0 = null;
    target.llMatchSecondHand = null;
    target.llHouseTimeMachine = null;
    target.cbMonth = null;
    target.cbWeek = null;
    target.priceInterval = null;
    target.priceIntervalLayout = null;
    target.containBaiduMap = null;
    target.rlRatingBar = null;
    target.tvMapaddress = null;
    target.chart2 = null;
    target.llBoroughCompeletedHistory = null;
    target.tvZoushiupdate = null;
    target.chart3 = null;
    target.llBrokerVideo = null;
    target.tvBrokerVideo = null;
    target.tvBrokerVideoAll = null;
    target.rvBrokerVideo = null;
    target.emptyVBrokerVideo = null;
    target.neighborNameView = null;
    target.tvNeighAddressView = null;
    target.tvTelNumView = null;
    target.tvBoroughBasicView = null;
    target.tvHousePurposeView = null;
    target.rvBrokerRecyclerView = null;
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
    target.ratingBar = null;
    target.housePriceDescAll = null;
    // subStatusView is nulled here, but its listener is removed later through subStatusClickView,
    // since the activity field is already null by then.
    target.subStatusView = null;
    target.llCommissionedIntermediary = null;
    target.topTopView = null;
    target.topHouseDetail = null;
    target.rlBoroughBasic = null;
    target.mapAndNeigh = null;
    target.segmenting = null;
    target.mIvSecondVr = null;
    target.mLlSecondVr = null;
    target.trustRelativeLayout = null;
    target.imgMediumLogo = null;
    target.tvMediumName = null;
    target.trustChat = null;
    target.trustPhone = null;
    target.tv_own_time1 = null;
    target.tvCheckNumTitle = null;
    target.tvCheckno = null;
    target.ivCheckNumQrcode = null;
    target.rlCheck = null;
    target.left = null;
    target.tvConsulteChatBroker = null;
    target.tabTop = null;
    target.llBody = null;
    target.llBorough = null;
    target.rlInterest = null;
    target.viewLine = null;
    target.layoutServiceBottom = null;
    target.layoutServiceTel = null;
    target.ivServiceAvatar = null;
    // This is the last activity field. From the next step on, unbind works only with the binding's
    // own saved views.
    target.tvServiceName = null;

    // Listeners are removed after the field clearing because this pass reads only the binding's
    // own fields, which are still set. Removing them drops the anonymous listeners that hold the
    // activity through the captured constructor parameter. It also stops taps from calling into an
    // activity whose fields are now null.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    rlSeeMoreBrokerView.setOnClickListener(null);
    rlSeeMoreBrokerView = null;
    ivConsultSourceLogoView.setOnClickListener(null);
    ivConsultSourceLogoView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    rlTv5View.setOnClickListener(null);
    rlTv5View = null;
    ivViewPriceAnalysisView.setOnClickListener(null);
    ivViewPriceAnalysisView = null;
    tvSeeAllDescriptionView.setOnClickListener(null);
    tvSeeAllDescriptionView = null;
    tvAllreadView.setOnClickListener(null);
    tvAllreadView = null;
    tvSeeAllreadView.setOnClickListener(null);
    tvSeeAllreadView = null;
    subStatusClickView.setOnClickListener(null);
    subStatusClickView = null;
    rlBoroughBasicView.setOnClickListener(null);
    rlBoroughBasicView = null;
    ivSecondVrView.setOnClickListener(null);
    ivSecondVrView = null;
    rlCheckView.setOnClickListener(null);
    rlCheckView = null;
    tvConsulteChatBrokerView.setOnClickListener(null);
    tvConsulteChatBrokerView = null;
    llBoroughView.setOnClickListener(null);
    llBoroughView = null;
    // Views that were bound only for clicks are released the same way. This is the only place
    // their listeners are removed.
    aiView.setOnClickListener(null);
    aiView = null;
    tvSeeMoreHistoryView.setOnClickListener(null);
    tvSeeMoreHistoryView = null;
    rlBorkerView.setOnClickListener(null);
    rlBorkerView = null;
    tvConsulteBrokerView.setOnClickListener(null);
    tvConsulteBrokerView = null;
    ivWantToBuyView.setOnClickListener(null);
    ivWantToBuyView = null;
    ivExplainView.setOnClickListener(null);
    ivExplainView = null;
    tvGongjiaoView.setOnClickListener(null);
    tvGongjiaoView = null;
    tvDitieView.setOnClickListener(null);
    tvDitieView = null;
    tvCanyinView.setOnClickListener(null);
    tvCanyinView = null;
    tvYiliaoView.setOnClickListener(null);
    tvYiliaoView = null;
    tvSchoolView.setOnClickListener(null);
    tvSchoolView = null;
    // The onViewClicked listeners are detached exactly like the onClick ones; teardown makes no
    // distinction between the two handlers.
    rlVrInfoView.setOnClickListener(null);
    rlVrInfoView = null;
    rlSameBoroughHouseView.setOnClickListener(null);
    rlSameBoroughHouseView = null;
    rlSamePriceHouseView.setOnClickListener(null);
    rlSamePriceHouseView = null;
    // The last listener. After this the binding holds no views and no activity, and any further
    // unbind call fails at the null check on target.
    rlSameRoomHouseView.setOnClickListener(null);
    rlSameRoomHouseView = null;
  }
}
