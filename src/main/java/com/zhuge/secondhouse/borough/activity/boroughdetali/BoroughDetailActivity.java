/*
 * Shows the detail page for one residential compound. It also lets the user share it, subscribe to
 * it, and contact the brokers listed for it. onCreate reads the compound id, city and name from
 * mBundle or the intent extras, builds the presenter, and loadData fires every section request at
 * once. Each BoroughDetailContract.View callback then fills one section: price and counts, info
 * rows, trend charts, room types, questions, nearby compounds, new developments, expert reads,
 * broker videos, report, disclaimer and brokers. The parsed borough response is kept twice, as
 * boroughInfo and as the raw json string, and both feed share fields, analytics maps and broker
 * call or chat entities. Subscription state lives as a SubscribeTag on the subscribe button and is
 * kept current by presenter callbacks, activity results and EventBus events.
 */
package com.zhuge.secondhouse.borough.activity.boroughdetali;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.adapter.CommunityBrokerVideoAdapter;
import com.zhuge.common.adapter.CommunityExpertExplainAdapter;
import com.zhuge.common.adapter.HorizontalBarAdapter;
import com.zhuge.common.api.CommonApi;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.bean.RongYunUser;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.constants.Constants;
import com.zhuge.common.entity.AddSubscribeEntity;
import com.zhuge.common.entity.AroundBoroughEntity;
import com.zhuge.common.entity.BoroughBasicInfo;
import com.zhuge.common.entity.BoroughBean;
import com.zhuge.common.entity.BoroughBrokerVideoDataEntity;
import com.zhuge.common.entity.BoroughBrokerVideoEntity;
import com.zhuge.common.entity.BoroughBrokerVideoGroupEntity;
import com.zhuge.common.entity.BoroughInfo;
import com.zhuge.common.entity.BoroughReportEntity;
import com.zhuge.common.entity.ClickTelEntity;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.DisclaimerEntity;
import com.zhuge.common.entity.ExpertExplainDataEntity;
import com.zhuge.common.entity.HorizontalBar;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.entity.SeprateRecomEntity;
import com.zhuge.common.entity.SubscribeStatusEntity;
import com.zhuge.common.entity.SubscribeTag;
import com.zhuge.common.entity.detailentity.BoroughChatPhoneEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.event.SubscribeEvent;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.greendao.NewCityDao;
import com.zhuge.common.greendao.RongYunUserDao;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.MediaImg;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.network.ConfigManager;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.CallingStateListener;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.DisclaimerUtil;
import com.zhuge.common.utils.GsonUtils;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.ViewToBitmapUtils;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.zhuge.common.utils.vitualphone.VirtualPhoneUtil;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.common.widget.ObservableScrollView;
import com.zhuge.common.widget.ShootVideoEmptyView;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.api.SecondHouseService;
import com.zhuge.secondhouse.borough.activity.BoroughCompleActivity;
import com.zhuge.secondhouse.borough.activity.BoroughSeparateRecoActivity;
import com.zhuge.secondhouse.borough.adapter.AroundBoroughAdapter;
import com.zhuge.secondhouse.borough.adapter.AroundComplexAdapter;
import com.zhuge.secondhouse.borough.adapter.BorCompleAdapter;
import com.zhuge.secondhouse.borough.adapter.BoroughAskAdapter;
import com.zhuge.secondhouse.borough.adapter.BoroughHouseTrendPagerAdapter;
import com.zhuge.secondhouse.borough.adapter.BoroughInfoAdapter;
import com.zhuge.secondhouse.borough.adapter.BoroughRecommendBrokerAdapter;
import com.zhuge.secondhouse.borough.adapter.BoroughRoomTypeAdapter;
import com.zhuge.secondhouse.borough.fragment.RentBoroughTrendFragment;
import com.zhuge.secondhouse.borough.fragment.SecondBoroughTrendFragment;
import com.zhuge.secondhouse.entitys.BoroughAskEntity;
import com.zhuge.secondhouse.entitys.BoroughCompeledHistoryEntity;
import com.zhuge.secondhouse.entitys.BoroughRentTrendEntity;
import com.zhuge.secondhouse.entitys.BoroughRoomEntity;
import com.zhuge.secondhouse.entitys.CmsNewHouseEntity;
import com.zhuge.secondhouse.entitys.SecondTrendEntity;
import com.zhuge.secondhouse.ownertrust.activitys.trustsell.TrustSellHouseActivity;
import com.zhuge.secondhouse.utils.ButtonClickUtils;
import com.zhuge.secondhouse.view.BoroughRecommendBrokerDialog;
import com.zhuge.secondhouse.view.BoroughRoomTypeBigPicDialog;
import com.zhuge.secondhouse.view.WrapContentHeightViewPager;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BoroughDetailActivity extends BaseActivity implements BoroughDetailContract.View, ImagesFragment.OnFragmentInteractionListener, BoroughRecommendBrokerAdapter.MediumPhoneClickListener {

    @BindView(R.id.ll_finish_record)
    LinearLayout llFinishRecord;
    @BindView(R.id.tv_finishrecord_num)
    TextView tvFinishrecordNum;
    @BindView(R.id.rv_finish_record)
    MyRecyclerView rvFinishRecord;
    @BindView(R.id.neigborhood_sub)
    ImageView neigborhoodSub;
    @BindView(R.id.ll_trend)
    LinearLayout llTrend;
    @BindView(R.id.tab_house_trend)
    TabLayout tbHouseTrend;
    @BindView(R.id.vp_trend)
    WrapContentHeightViewPager vpTrend;
    @BindView(R.id.top_background_view)
    View topBackgroundView;
    @BindView(R.id.top_top_view)
    View topTopView;
    @BindView(R.id.title_img)
    ImageView titleImg;
    @BindView(R.id.image_viewloading)
    ImageViewLoading imageViewLoading;
    @BindView(R.id.ll_broughInfo)
    LinearLayout llBroughInfo;
    @BindView(R.id.rv_broughInfo)
    MyRecyclerView rvBroughInfo;
    @BindView(R.id.ll_seemore)
    LinearLayout llSeemore;
    @BindView(R.id.tv_seemore)
    TextView tvSeemore;
    @BindView(R.id.iv_seemore)
    ImageView ivSeemore;
    @BindView(R.id.neigborhood_share)
    ImageView ivShare;
    @BindView(R.id.rl_pics)
    RelativeLayout rlPics;
    @BindView(R.id.view_space)
    View viewSpace;
    @BindView(R.id.tv_currentDesc)
    TextView tvCurrentDesc;
    @BindView(R.id.tv_price_desc)
    TextView tvPriceDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_comparepre)
    TextView tvComparepre;
    @BindView(R.id.tv_compareresult)
    TextView tvCompareresult;
    @BindView(R.id.ratingBar_borough)
    AppCompatRatingBar ratingBoroughStar;
    @BindView(R.id.tv_borough_score)
    TextView tvBoroughScore;
    @BindView(R.id.tv_borough_rank)
    TextView tvBoroughRank;
    @BindView(R.id.tv_borough_edu_score)
    TextView tvBoroughEduScore;
    @BindView(R.id.tv_borough_support_score)
    TextView tvBoroughSupportScore;
    @BindView(R.id.tv_borough_market_score)
    TextView tvBoroughMarketScore;
    @BindView(R.id.tv_borough_property_score)
    TextView tvBoroughPropertyScore;
    @BindView(R.id.tv_look_report)
    TextView tvLookReport;
    @BindView(R.id.ll_borough_report)
    LinearLayout llBoroughReport;
    @BindView(R.id.rl_saling)
    RelativeLayout rlSaling;
    @BindView(R.id.rl_sale_ninety)
    RelativeLayout rlSaleNinety;
    @BindView(R.id.rl_sale_rent)
    RelativeLayout rlSaleRent;
    @BindView(R.id.tv_num_saling)
    TextView tvNumSaling;
    @BindView(R.id.tv_sale_ninety)
    TextView tvSaleNinety;
    @BindView(R.id.tv_sale_rent)
    TextView tvSaleRent;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_mapaddress)
    TextView tvMapaddress;
    @BindView(R.id.rl_map_container)
    RelativeLayout rlMapContainer;
    @BindView(R.id.ll_around)
    LinearLayout llAround;
    @BindView(R.id.btn_contact_agent)
    Button btnContactAgent;
    @BindView(R.id.btn_sell_house)
    Button btnSellHouse;
    @BindView(R.id.rv_commissioned_broker)
    MyRecyclerView rvCommissionedBroker;
    @BindView(R.id.tv_see_agencymore)
    TextView tvSeeAgencymore;
    @BindView(R.id.ll_housetype)
    LinearLayout llHouseType;
    @BindView(R.id.rv_housetype)
    MyRecyclerView rvHousetype;
    @BindView(R.id.tv_housetype_seeall)
    TextView tvHousetypeSeeall;
    @BindView(R.id.cb_month)
    CheckBox cbMonth;
    @BindView(R.id.cb_week)
    CheckBox cbWeek;
    @BindView(R.id.cb_one)
    CheckBox cbOne;
    @BindView(R.id.cb_two)
    CheckBox cbTwo;
    @BindView(R.id.cb_three)
    CheckBox cbThree;
    @BindView(R.id.cb_four)
    CheckBox cbFour;
    @BindView(R.id.ll_all_question)
    LinearLayout llAllQuestion;
    @BindView(R.id.tv_all_question_title)
    TextView tvAllQuestionTitle;
    @BindView(R.id.ll_rent_check)
    LinearLayout llRentCheck;
    @BindView(R.id.ll_second_check)
    LinearLayout llSecondCheck;
    @BindView(R.id.rv_question)
    MyRecyclerView rvQuestion;
    @BindView(R.id.tv_more_answer)
    TextView tvMoreAnswer;
    @BindView(R.id.tv_wenda_empty)
    TextView tvWendaEmpty;
    @BindView(R.id.ll_around_brough)
    LinearLayout llAroundBrough;
    @BindView(R.id.rv_around_brough)
    MyRecyclerView rvAroundBrough;
    @BindView(R.id.ll_around_complex)
    LinearLayout llAroundComplex;
    @BindView(R.id.rv_around_complex)
    MyRecyclerView rvAroundComplex;
    @BindView(R.id.rv_chart_analysis_quoted)
    RecyclerView rvChartAnalysisQuoted;
    @BindView(R.id.ll_analysis_quoted)
    LinearLayout llAnalysisQuoted;
    @BindView(R.id.ll_analysis_finish)
    LinearLayout llAnalysisFinish;
    @BindView(R.id.rv_chart_analysis_finish)
    RecyclerView rvChartAnalysisFinish;
    @BindView(R.id.tv_quoted_num)
    TextView tvQuotedNum;
    @BindView(R.id.tv_quotedcompany_num)
    TextView tvQuotedcompanyNum;
    @BindView(R.id.tv_finish_num)
    TextView tvFinishNum;
    @BindView(R.id.tv_disclaim)
    TextView tvDisclaim;
    @BindView(R.id.tv_finishcompany_num)
    TextView tvFinishcompanyNum;
    @BindView(R.id.ll_commission_intermediary)
    LinearLayout llCommissionIntermediary;
    /**
     * Whether the basic info list shows every row or only the first four; expandBroughInfo flips
     * it on each tap of the see-more toggle.
     */
    private boolean isExpand;
    /**
     * Full set of basic info rows, filled once by the presenter's addInfo in initBasic; the
     * adapter is fed either a four-row slice of it or the whole list.
     */
    private List<BoroughBasicInfo> broughInfoList = new ArrayList<>();
    private BoroughInfoAdapter broughInfoAdapter;
    /**
     * Created on the first initBaiduMap call and added to rlMapContainer; onResume and onDestroy
     * forward the map's lifecycle to it while it is non-null.
     */
    private TextureMapView baiduMap;
    /**
     * Null until getBoroughDataSuccess parses a successful response. Several click paths return
     * early or fall back to the passed name while it is still null.
     */
    private BoroughInfo boroughInfo;
    /**
     * Read in onCreate from mBundle or the intent; an empty id or city finishes the page before
     * any request is sent.
     */
    private String boroughId;
    /**
     * Falls back to the current app city in onCreate when nothing was passed, so later requests
     * and routes always get a city.
     */
    private String city;
    /**
     * Starts as the passed name and is set to an empty string in onCreate when missing.
     * getBoroughDataSuccess replaces it with the server's name, and it is pushed to the presenter
     * through setName.
     */
    private String name;
    private BoroughRoomTypeAdapter boroughRoomTypeAdapter;
    private String brokerId;
    /**
     * Set when the page is opened from a single listing. When non-empty it replaces boroughId as
     * the target of click records, and it is added to the IM card rule request.
     */
    private String houseIdStr;
    /**
     * Adapter over finishList; initFinishHistory replaces the list contents with up to three deal
     * records and then notifies this adapter.
     */
    private BorCompleAdapter finishAdapter;
    List<BoroughCompeledHistoryEntity.DataBean> finishList = new ArrayList<>();
    /**
     * Brokers shown inline on the page: at most the first four from the recommend response,
     * appended in recBrokerSuccess.
     */
    List<SeprateRecomEntity.DataBean.BrokerSourceListBean> recBrokerList = new ArrayList<>();
    private BoroughDetailContract.Presenter mPresenter;
    private AroundBoroughAdapter aroundBoroughAdapter;
    private BoroughAskAdapter askAdapter;
    private AroundComplexAdapter aroundComplexAdapter;
    /**
     * Only the bundle path in onCreate sets this; it is then handed to the presenter constructor
     * unchanged.
     */
    private String minPrice;
    /**
     * Also decides the subscribe request type, the deal history query, the share URL segment, and
     * whether a broker call goes through ChatPhoneUtil (value 1) or the virtual number builder
     * (any other value).
     */
    private int houseTypeVal = 1;//1.二手房,2.出租

    @BindView(R.id.observable_scrollview)
    ObservableScrollView mScrollView;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.tv_allread)
    TextView tvAllread;
    @BindView(R.id.tv_see_allread)
    TextView tvSeeAllread;
    @BindView(R.id.ll_expert_read)
    LinearLayout llExpertRead;
    @BindView(R.id.tv_more_finish)
    TextView tvMoreFinish;
    @BindView(R.id.tv_brough_name)
    TextView tvBroughName;
    @BindView(R.id.tv_brough_address)
    TextView tvBroughAddress;
    @BindView(R.id.expert_read_rv)
    MyRecyclerView rvExpertRead;
    protected AlertDialog dialog;
    /**
     * Full recommend response from recBrokerSuccess; its whole broker list backs the contact
     * dialog and is passed to the see-all broker page, while recBrokerList holds only the inline
     * slice.
     */
    private SeprateRecomEntity.DataBean recBrokerDataBean;
    BoroughRecommendBrokerAdapter recBrokerAdapter;
    /**
     * Both trend fragments are created in initTrendData, which onCreate runs before loadData, so
     * they exist before any trend callback can reach them.
     */
    private RentBoroughTrendFragment rentBoroughTrendFragment;
    private SecondBoroughTrendFragment secondBoroughTrendFragment;
    /**
     * Set in onCreate when the saved house_type_open list contains the value 2.
     */
    boolean isOpenRent = false;
    /**
     * URL of the last picture in the pics array, passed in the BoroughBean for the broker card and
     * the see-all broker page.
     */
    private String topImageUrl;
    /**
     * Bracketed area prefix plus street address, built in getBoroughDataSuccess and passed to
     * every map route and broker card.
     */
    private String mapAddress;
    private double lng;
    private double lat;
    /**
     * Average price with thousands separators, set only when avg is non-zero; otherwise it stays
     * null in the BoroughBean.
     */
    private String price;
    /**
     * Valuation page address from boroughInfo; the two valuation taps put a fixed default into it
     * when it is empty.
     */
    private String url_access;
    /**
     * Set in uploadStatisticsInfo from borough_type, just before getBoroughDataSuccess uses it to
     * hide the deal records for the small property right type.
     */
    private String mBoroughType;

    @BindView(R.id.rv_broker_video)
    MyRecyclerView rvBrokerVideo;//短视频
    @BindView(R.id.tv_more_broker_video)
    TextView tvMoreBrokerVideo;
    @BindView(R.id.ll_broker_video)
    LinearLayout llBrokerVideo;

    @BindView(R.id.ll_broker_video_empty)
    ShootVideoEmptyView emptyVBrokerVideo;
    /**
     * Started in onCreate to time broker calls; stopCallingStateListener stops it and nulls it so
     * a second stop does nothing.
     */
    private CallingStateListener mCallingStateListener = null;

    /**
     * Read from the bundle only. It is passed as the type extra to the cancel page, and in
     * cacelRequest a value of 17 sends is_friend 2 while any other value sends 1.
     */
    private int mIsCircleFriend;
    /**
     * Result of controlBroker(); when its is_show is the string "1", both the inline broker list
     * and the contact dialog show a certificate link with its URL.
     */
    private ControlBroker controlBroker;
    private String thumb;//二次分享图
    /**
     * Shared with setCollectionImg: true once scrolling turns the header opaque, so the subscribe
     * icon is drawn black instead of white.
     */
    boolean from_card;//为true时不展示“联系经纪人”模块
    boolean black;
    /**
     * Holds the page arguments. After data loads it also holds the share fields from
     * initShardData; the share tap adds the thumbnail and passes the whole bundle to
     * WechatShareActivity.
     */
    Bundle mBundle;
    /**
     * Raw data object of the borough response as a string, reused for the see-all broker page,
     * phone and chat entities, and analytics maps; null until data loads.
     */
    private String json;
    private ChatPhoneUtil mChatPhoneUtil;
    protected HouseSourceInfoEntity.DataBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_neigborhood_detail;
    }

    /**
     * Creates the adapters for info rows, room types, questions, nearby compounds and new
     * developments, and wires their item taps. The lists inside the outer scroll view get layout
     * managers that refuse vertical scrolling, so only the page itself scrolls.
     */
    private void initBoroughAdapter() {
        broughInfoAdapter = new BoroughInfoAdapter(new ArrayList<>());
        rvBroughInfo.setAdapter(broughInfoAdapter);
        boroughRoomTypeAdapter = new BoroughRoomTypeAdapter(new ArrayList<>());
        rvHousetype.setAdapter(boroughRoomTypeAdapter);
        // A room-type tap opens a dialog showing that entry's large picture URL.
        boroughRoomTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            BoroughRoomEntity entity = (BoroughRoomEntity) adapter.getData().get(position);
            String url = entity.getUrl();
            BoroughRoomTypeBigPicDialog boroughRoomTypeBigPicDialog = new BoroughRoomTypeBigPicDialog(getContext(), R.style.BoroughDialog);
            boroughRoomTypeBigPicDialog.setPic(url).show();
        });
        // Hidden here and shown only by recBrokerSuccess when the broker list is non-empty and the
        // page was not opened from a card.
        llCommissionIntermediary.setVisibility(View.GONE);

        //问大家在问
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvQuestion.setLayoutManager(linearLayoutManager);
        askAdapter = new BoroughAskAdapter(new ArrayList<>());
        rvQuestion.setAdapter(askAdapter);
        askAdapter.setOnItemClickListener((adapter, view, position) -> {
            BoroughAskEntity.CmsComplexWendaData dataBean = (BoroughAskEntity.CmsComplexWendaData) adapter.getData().get(position);
            // The answer page path is built from the page city, the entry's class name and its id.
            String url = "http://m.housing.example/ask/" + city + "/" + dataBean.getClass_name() + "-" + dataBean.getId() + ".html";
            startWebActivity(url);
        });
        //周边小区
        LinearLayoutManager linearLayoutManagerBr = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManagerBr.setOrientation(LinearLayoutManager.VERTICAL);
        rvAroundBrough.setLayoutManager(linearLayoutManagerBr);
        aroundBoroughAdapter = new AroundBoroughAdapter(new ArrayList<>());
        rvAroundBrough.setAdapter(aroundBoroughAdapter);
        // Opens another instance of this page for the tapped compound, using the same id, city and
        // name bundle keys that onCreate reads.
        aroundBoroughAdapter.setOnItemClickListener((adapter, view, position) -> {
            AroundBoroughEntity dataBean = (AroundBoroughEntity) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", dataBean.getId());
            bundle.putString("city", city);
            bundle.putString("name", dataBean.getBorough_name());
            ARouter.getInstance().build("/borough/detail").withBundle("bundle", bundle).navigation();
        });
        aroundComplexAdapter = new AroundComplexAdapter(new ArrayList<>());
        rvAroundComplex.setAdapter(aroundComplexAdapter);
        aroundComplexAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CmsNewHouseEntity cmsHouseData = (CmsNewHouseEntity) adapter.getData().get(position);
                // New developments open their own detail route keyed by complex_id.
                ARouter.getInstance().build("/new/cms_newhoustdetai").withString("complex_id", cmsHouseData.getId()).navigation();
            }
        });

        // The two bar-chart lists also get non-scrolling managers here; their adapters are only
        // set later, in initAnalysisQuotedChartData.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvChartAnalysisQuoted.setLayoutManager(linearLayoutManager1);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvChartAnalysisFinish.setLayoutManager(linearLayoutManager2);

    }
    /**
     * All in-page web links share this route: custom title, close button, and is_share set to -1.
     */
    private void startWebActivity(String url) {
        ARouter.getInstance().build("/common/web_view").withString("app_url", url).withBoolean("isCustomtitle", true).withInt("is_share", -1).withBoolean("is_close", true).navigation();
    }

    //免责声明
    private void setDisclaim(DisclaimerEntity.DataBean content) {
        // The compound id is passed in two argument slots, with the fixed type 4, the disclaimer
        // view, the compound name and this activity.
        DisclaimerUtil.INSTANCE.formatDisclaimer(content, boroughId, boroughId, null, 4, tvDisclaim, name, this);
    }

    /**
     * Creates both trend fragments and sets the default filter state: month checked over week, and
     * the first room filter checked over the other three. A checked box gets white text and an
     * unchecked one orange; TxtListener keeps the same pairing when the user taps.
     */
    private void initTrendData() {
        secondBoroughTrendFragment = new SecondBoroughTrendFragment();
        rentBoroughTrendFragment = new RentBoroughTrendFragment();
        // Indices 0 and 1 are the week/month pair; indices 2 to 5 are the four room filters, which
        // also reload the rent chart.
        cbWeek.setOnClickListener(new TxtListener(0));
        cbMonth.setOnClickListener(new TxtListener(1));
        cbWeek.setTextColor(getResources().getColor(com.zhuge.common.R.color.color_FF8400));
        cbWeek.setChecked(false);
        cbMonth.setTextColor(getResources().getColor(com.zhuge.common.R.color.white));
        cbMonth.setChecked(true);

        cbOne.setOnClickListener(new TxtListener(2));
        cbTwo.setOnClickListener(new TxtListener(3));
        cbThree.setOnClickListener(new TxtListener(4));
        cbFour.setOnClickListener(new TxtListener(5));
        cbOne.setTextColor(getResources().getColor(com.zhuge.common.R.color.white));
        cbOne.setChecked(true);
        cbTwo.setTextColor(getResources().getColor(com.zhuge.common.R.color.color_FF8400));
        cbTwo.setChecked(false);
        cbThree.setTextColor(getResources().getColor(com.zhuge.common.R.color.color_FF8400));
        cbThree.setChecked(false);
        cbFour.setTextColor(getResources().getColor(com.zhuge.common.R.color.color_FF8400));
        cbFour.setChecked(false);

    }

    /**
     * Cleared and refilled on each setTrend call, so the pager adapter never sees fragments from
     * an earlier call.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Builds the trend pager. The second-hand trend page is always present; the rent trend is
     * added as a second page and titled tab only when rent data exists, and with a single page the
     * tab strip is hidden. An offscreen limit of 2 keeps both pages attached, so a tab switch does
     * not rebuild them.
     */
    private void setTrend(boolean rent) {
        fragmentList.clear();
        fragmentList.add(secondBoroughTrendFragment);
        if (rent) {
            fragmentList.add(rentBoroughTrendFragment);
        } else {
            tbHouseTrend.setVisibility(View.GONE);
        }
        List<String> stringList = new ArrayList<>();
        stringList.add("二手房走势");
        if (rent) {
            stringList.add("租房走势");
        }
        BoroughHouseTrendPagerAdapter pagerAdapter = new BoroughHouseTrendPagerAdapter(getSupportFragmentManager(), fragmentList, stringList);
        vpTrend.setAdapter(pagerAdapter);
        vpTrend.setScanScroll(false);
        vpTrend.setOffscreenPageLimit(2);

        tbHouseTrend.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 hides the rent filters and shows the second-hand ones. Tab 1 hides the
                // second-hand filters and shows the rent ones.
                if (tab.getPosition() == 0) {
                    llRentCheck.setVisibility(View.GONE);
                    llSecondCheck.setVisibility(View.VISIBLE);
                } else {
                    llSecondCheck.setVisibility(View.GONE);
                    llRentCheck.setVisibility(View.VISIBLE);
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Linking the tabs to the pager creates one tab per adapter title, so this comes after the
        // adapter is set.
        tbHouseTrend.setupWithViewPager(vpTrend);
    }

    @Override
    public void getWendaSuccess(BoroughAskEntity list) {
        if (list != null && list.getList() != null && list.getList().size() != 0) {
            tvWendaEmpty.setVisibility(View.GONE);
            List<BoroughAskEntity.CmsComplexWendaData> datas = list.getList();
            if (datas.size() > 2) {
                datas = datas.subList(0, 2);
                tvMoreAnswer.setVisibility(View.VISIBLE);
            } else {
                tvMoreAnswer.setVisibility(View.GONE);
            }
            tvAllQuestionTitle.setText("大家在问（" + list.getTotal() + "）");
            askAdapter.setNewData(datas);
        } else {
            tvAllQuestionTitle.setText("大家在问");
            tvWendaEmpty.setVisibility(View.VISIBLE);
            tvMoreAnswer.setVisibility(View.GONE);
        }
    }

    @Override
    public void getNearBoroughListSuccess(List<AroundBoroughEntity> list) {
        if (list != null && list.size() > 0) {
            llAroundBrough.setVisibility(View.VISIBLE);
            aroundBoroughAdapter.setNewData(list.size() > 4 ? list.subList(0, 4) : list);
        } else {
            llAroundBrough.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRentBoroughTrendSuccess(BoroughRentTrendEntity entity) {
        if (entity == null) {
            setTrend(false);
        } else {
            setTrend(true);
            rentBoroughTrendFragment.setTrendEntity(entity);
            if (entity.getRoom3() != null && entity.getRoom3().getList() != null && entity.getRoom3().getList().size() > 0) {
                cbThree.setVisibility(View.VISIBLE);
            } else {
                cbThree.setVisibility(View.GONE);
            }
            if (entity.getRoom4() != null && entity.getRoom4().getList() != null && entity.getRoom4().getList().size() > 0) {
                cbFour.setVisibility(View.VISIBLE);
            } else {
                cbFour.setVisibility(View.GONE);
            }
            if (entity.getRoom2() != null && entity.getRoom2().getList() != null && entity.getRoom2().getList().size() > 0) {
                cbTwo.setVisibility(View.VISIBLE);
            } else {
                cbTwo.setVisibility(View.GONE);
            }
            if (entity.getRoom1() != null && entity.getRoom1().getList() != null && entity.getRoom1().getList().size() > 0) {
                cbOne.setVisibility(View.VISIBLE);
            } else {
                cbOne.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One ButterKnife handler for every bound tap, branching on the view id. Every path, including
     * the early returns, calls the Sensors click tracking exactly once before leaving.
     */
    @OnClick({R.id.neigborhood_share, R.id.neigborhood_sub, R.id.tv_access, R.id.tv_brough_address, R.id.rl_saling, R.id.rl_sale_ninety, R.id.rl_sale_rent, R.id.ll_seemore, R.id.tv_seemore, R.id.tv_see_allread, R.id.tv_housetype_seeall, R.id.iv_trend_tip, R.id.tv_all_city_info, R.id.tv_seearound_map,
            R.id.tv_gongjiao, R.id.tv_ditie, R.id.tv_canyin, R.id.tv_yiliao, R.id.tv_school, R.id.tv_see_agencymore, R.id.tv_more_answer, R.id.tv_want_toask, R.id.tv_more_finish,
            R.id.btn_sell_house, R.id.btn_contact_agent, R.id.tv_access_house, R.id.tv_allread, R.id.tv_shoot_video})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.neigborhood_share) {
            Map<String,Object> statisticsMap = new HashMap <>();
            statisticsMap.put("name","分享:分享小区");
            StatisticsUtils.statisticsSensorsData(BoroughDetailActivity.this,statisticsMap);
            // The first picture URL, set by initTopImages, becomes the share thumbnail; the other
            // share fields were put into mBundle by initShardData.
            mBundle.putString("sourceLogo", thumb);

            WechatShareActivity.startActivity(this, mBundle);
        } else if (viewId == R.id.neigborhood_sub) {
            if(!UserInfoUtils.getInstance().isLogin()){
                ARouter.getInstance().build("/login/atensition").navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // A SubscribeTag on the button means the compound is already subscribed, so the tap
            // opens the cancel page for request code 100, which onActivityResult finishes. Without
            // a tag, a new subscription is requested for the current house type.
            Object tag = neigborhoodSub.getTag();
            if(tag!=null&&tag instanceof SubscribeTag){
                ARouter.getInstance().build("/setting/subscribe_cancel").withSerializable("bean",(SubscribeTag)tag)
                        .withInt("house_type",houseTypeVal)
                        .withString("city",city)
                        .withInt("type",mIsCircleFriend)
                        .withInt("from",2)//小区详情
                        .navigation(this,100);
            }else {
                showProgress("订阅中...");
                mPresenter.addSubscribeRequest(houseTypeVal);
            }
        } else if (viewId == R.id.tv_access) {
            // Falls back to a fixed valuation page when the borough data gave none or has not
            // loaded yet.
            if(TextUtil.isEmpty(url_access)) {
                url_access = "https://m.housing.example/chafangjia";
            }
            HashMap<String,Object> stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put("element_type", "执行按钮");
            stringObjectHashMap.put("element_name", "assess_button");
            stringObjectHashMap.put("element_content", "评估");
            stringObjectHashMap.put("screen_name", "borough_detail_page");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", stringObjectHashMap);
            ARouter.getInstance().build("/common/web_view").withString("app_url", url_access).withBoolean("isCustomtitle", true).withInt("is_share", 2).withBoolean("is_close", true).navigation();
        } else if (viewId == R.id.tv_brough_address) {
            // lat and lng are the coordinates read in initBaiduMap; before the data loads they are
            // still 0.
            ARouter.getInstance().build("/common/aroundmap").withString("name", name).withString("address", mapAddress).withDouble("lat", lat).withDouble("lng", lng).withString("city", city).withString("id", boroughId).navigation();
        } else if (viewId == R.id.rl_saling) {
            startSecondActivity();
            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("element_type", "执行按钮");
            hashMap.put("element_name", "sale_button");
            hashMap.put("element_content", "在售房源");
            hashMap.put("screen_name", "borough_detail_page");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppClick",hashMap);
        } else if (viewId == R.id.rl_sale_ninety) {
            Map<String,Object> statisticsMap1 = new HashMap <>();
            statisticsMap1.put("name","小区:查看小区成交历史");
            StatisticsUtils.statisticsSensorsData(BoroughDetailActivity.this,statisticsMap1);
            // Opens deal history with the same arguments the more-deals link uses, and also
            // records two analytics events.
            BoroughCompleActivity.startActivity(this, boroughId, name, city, null, null, houseTypeVal, 3);
            HashMap<String,Object> hashMap1 = new HashMap<>();
            hashMap1.put("element_type", "执行按钮");
            hashMap1.put("element_name", "deal_button");
            hashMap1.put("element_content", "90天成交");
            hashMap1.put("screen_name", "borough_detail_page");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppClick",hashMap1);
        } else if (viewId == R.id.rl_sale_rent) {
            startRentListActivity();
            HashMap<String,Object> hashMap2 = new HashMap<>();
            hashMap2.put("element_type", "执行按钮");
            hashMap2.put("element_name", "rent_button");
            hashMap2.put("element_content", "在租房源");
            hashMap2.put("screen_name", "borough_detail_page");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppClick",hashMap2);
        } else if (viewId == R.id.ll_seemore || viewId == R.id.tv_seemore) {
            expandBroughInfo();
        } else if (viewId == R.id.tv_allread || viewId == R.id.tv_see_allread) {
            Map<String,Object> paramsMap = new HashMap<>();
            paramsMap.put("boroughId",boroughId);
            paramsMap.put("city",city);
            // Expert reads open in a Flutter page that takes the compound id and city as
            // arguments.
            FlutterBoostRouteOptions flutterBoostRouteOptions = new FlutterBoostRouteOptions.Builder().pageName("/expertExplainListPage").arguments(paramsMap).build();
            FlutterBoost.instance().open(flutterBoostRouteOptions);
        } else if (viewId == R.id.tv_housetype_seeall) {//查看全部户型
            ARouter.getInstance().build("/borough/roomtypelist").withString("city", city).withString("id", boroughId).navigation();
            HashMap<String,Object> stringObjectHashMap2 = new HashMap<>();
            stringObjectHashMap2.put("element_type", "执行按钮");
            stringObjectHashMap2.put("element_name", "all_type");
            stringObjectHashMap2.put("element_content", "小区户型");
            stringObjectHashMap2.put("screen_name", "borough_detail_page");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppClick",stringObjectHashMap2);
        } else if (viewId == R.id.iv_trend_tip) {
            ARouter.getInstance().build("/common/web_view").withString("app_url", getString(R.string.yaowen_url)).navigation();
        } else if (viewId == R.id.tv_all_city_info) {
            // Uses the current app city, not the page city, to build the market page address.
            ARouter.getInstance().build("/common/web_view").withBoolean("is_close",true).withString("app_url", APIConstants.getInstance().getZhugeIndex() + App.getApp().getCurCity().getCity() + "/").withString("app_title", "安居行情").navigation();
            HashMap<String,Object> stringObjectHashMap1 = new HashMap<>();
            stringObjectHashMap1.put("element_type", "执行按钮");
            stringObjectHashMap1.put("element_name", "house_price");
            stringObjectHashMap1.put("element_content", "查看全部房产行情");
            stringObjectHashMap1.put("screen_name", "borough_detail_page");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppClick",stringObjectHashMap1);
        } else if (viewId == R.id.tv_seearound_map) {//查看周边地图
            ARouter.getInstance().build("/common/aroundmap").withString("city", city).withString("id", boroughId).withString("name", name).withString("address", mapAddress).withDouble("lat", lat).withDouble("lng", lng).navigation();
            HashMap<String,Object> stringObjectHashMap3 = new HashMap<>();
            stringObjectHashMap3.put("element_type", "执行按钮");
            stringObjectHashMap3.put("element_name", "surround_button");
            stringObjectHashMap3.put("element_content", "查看详情");
            stringObjectHashMap3.put("screen_name", "borough_detail_page");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppClick",stringObjectHashMap3);
        } else if (viewId == R.id.tv_gongjiao) {//公交
            // Each nearby category tap (bus, subway, dining, hospital, school) sends its own
            // fromPoi value, 1 to 5, to the same map route.
            ARouter.getInstance().build("/common/aroundmap").withString("city", city).withString("id", boroughId).withString("name", name).withString("address", mapAddress).withDouble("lat", lat).withDouble("lng", lng).withInt("fromPoi", 1).navigation();
        } else if (viewId == R.id.tv_ditie) {//地铁
            ARouter.getInstance().build("/common/aroundmap").withString("city", city).withString("id", boroughId).withString("name", name).withString("address", mapAddress).withDouble("lat", lat).withDouble("lng", lng).withInt("fromPoi", 2).navigation();
        } else if (viewId == R.id.tv_canyin) {//餐饮
            ARouter.getInstance().build("/common/aroundmap").withString("city", city).withString("id", boroughId).withString("name", name).withString("address", mapAddress).withDouble("lat", lat).withDouble("lng", lng).withInt("fromPoi", 3).navigation();
        } else if (viewId == R.id.tv_yiliao) {//医院
            ARouter.getInstance().build("/common/aroundmap").withString("city", city).withString("id", boroughId).withString("name", name).withString("address", mapAddress).withDouble("lat", lat).withDouble("lng", lng).withInt("fromPoi", 4).navigation();
        } else if (viewId == R.id.tv_school) {//学校
            ARouter.getInstance().build("/common/aroundmap").withString("city", city).withString("id", boroughId).withString("name", name).withString("address", mapAddress).withDouble("lat", lat).withDouble("lng", lng).withInt("fromPoi", 5).navigation();
        } else if (viewId == R.id.tv_see_agencymore) {
            Map<String,Object> statisticsMap2 = new HashMap <>();
            statisticsMap2.put("name","小区页:二手房，查看全部经纪人");
            StatisticsUtils.statisticsSensorsData(BoroughDetailActivity.this,statisticsMap2);
            // Reuses the launching bundle when there is one, then adds the compound, its raw JSON,
            // the broker response, the IM jump rules and the control data for the see-all broker
            // page.
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("borough_id", boroughId);
            bundle.putString("city", city);
            bundle.putString("json", json);
            bundle.putInt("house_type", houseTypeVal);
            bundle.putString("house_id", houseIdStr);
            bundle.putSerializable("data", recBrokerDataBean);
            bundle.putSerializable("imHtmlEntity",imHEntity);
            if(controlBroker!=null){
                bundle.putSerializable("controlBroker",controlBroker);
            }
            BoroughBean houseInfo = new BoroughBean();
            houseInfo.setTopImageUrl(topImageUrl);
            houseInfo.setMapAddress(mapAddress);
            houseInfo.setBroughid(boroughId);
            houseInfo.setHouseid(houseIdStr);
            houseInfo.setPrice(price);
            // Uses the passed name until borough data has loaded.
            houseInfo.setTitle(boroughInfo != null ? boroughInfo.getName() : name);
            bundle.putSerializable("houseInfo", houseInfo);
            BoroughSeparateRecoActivity.startActivity(this, bundle);
        } else if (viewId == R.id.tv_more_answer) {
            if(boroughInfo==null){
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The more-answers link needs the loaded borough id and does nothing before data
            // arrives.
            String broughid = boroughInfo.getId();
            String url = "http://m.housing.example/xiaoqu/" + city + "/wenda/" + broughid + "/";
            startWebActivity(url);
            HashMap<String,Object> stringObjectHashMap4 = new HashMap<>();
            stringObjectHashMap4.put("element_type", "执行按钮");
            stringObjectHashMap4.put("element_name", "question_button");
            stringObjectHashMap4.put("element_content", "更多问答");
            stringObjectHashMap4.put("screen_name", "borough_detail_page");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppClick",stringObjectHashMap4);
        } else if (viewId == R.id.tv_want_toask) {
            if(!UserInfoUtils.getInstance().isLogin()) {
                // A logged-out user is sent to login for request code 500; onActivityResult then
                // continues to the ask page with the same address built below.
                ARouter.getInstance().build("/login/atensition").withInt("request_code",500).navigation(this, 500);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if(boroughInfo==null){
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            String broughid2 = boroughInfo.getId();
            String name2 = boroughInfo.getName();
            String url2 = "http://m.housing.example/ask/" + city + "/wendajia/?business=1&business_name=" + name2 + "&business_id=" + broughid2;
            startWebActivity(url2);
        } else if (viewId == R.id.tv_more_finish) {
            Map<String,Object> statisticsMap3 = new HashMap <>();
            statisticsMap3.put("name","小区:查看小区成交历史");
            StatisticsUtils.statisticsSensorsData(BoroughDetailActivity.this,statisticsMap3);
            HashMap<String,Object> hashMap3 = new HashMap<>();
            hashMap3.put("element_type", "执行按钮");
            hashMap3.put("element_name", "more_deal_button");
            hashMap3.put("element_content", "更多成交");
            hashMap3.put("screen_name", "borough_detail_page");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppClick",hashMap3);
            BoroughCompleActivity.startActivity(this, boroughId, name, city, null, null, houseTypeVal, 3);
        } else if (viewId == R.id.tv_access_house) {
            if(TextUtil.isEmpty(url_access)) {
                url_access = "https://m.housing.example/chafangjia";
            }
            HashMap<String,Object> stringObjectHashMap5 = new HashMap<>();
            stringObjectHashMap5.put("element_type", "执行按钮");
            stringObjectHashMap5.put("element_name", "assess_house_button");
            stringObjectHashMap5.put("element_content", "评估房源");
            stringObjectHashMap5.put("screen_name", "borough_detail_page");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", stringObjectHashMap5);
            ARouter.getInstance().build("/common/web_view").withString("app_url", url_access).withBoolean("isCustomtitle", true).withInt("is_share", 2).withBoolean("is_close", true).navigation();
        } else if (viewId == R.id.btn_sell_house) {
            // Rapid repeat taps on sell-house are dropped by the double-click guard.
            if (ButtonClickUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            HashMap<String,Object> hashMap4 = new HashMap<>();
            hashMap4.put("element_type", "执行按钮");
            hashMap4.put("element_name", "sale_house_button");
            hashMap4.put("element_content", "我要卖房");
            hashMap4.put("screen_name", "borough_detail_page");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppClick",hashMap4);
            TrustSellHouseActivity.startActivity(this);
        } else if (viewId == R.id.btn_contact_agent) {
            // Uses the full broker list from recBrokerSuccess, which also makes this button
            // visible. The dialog is kept in a field so mediumPhoneClick indexes the full list
            // while it is showing.
            ArrayList<SeprateRecomEntity.DataBean.BrokerSourceListBean> broker_source_list = recBrokerDataBean.getBroker_source_list();
            boroughRecommendBrokerDialog = new BoroughRecommendBrokerDialog(getContext(), R.style.BoroughDialog);
            if(this.controlBroker!=null&&"1".equals(this.controlBroker.getIs_show())){
                boroughRecommendBrokerDialog.showCertificate(true,controlBroker.getUrl());
            }else {
                boroughRecommendBrokerDialog.showCertificate(false,null);
            }
            // Dialog item taps go through the same mediumPhoneClick handler as taps on the inline
            // list.
            boroughRecommendBrokerDialog.setMediumPhoneClickListener((callView,tagItem)->{
                mediumPhoneClick(callView,tagItem);
            });
            boroughRecommendBrokerDialog.setListBeans(broker_source_list).show();
            HashMap<String,Object> stringObjectHashMap6 = new HashMap<>();
            stringObjectHashMap6.put("element_type", "执行按钮");
            stringObjectHashMap6.put("element_name", "contact_broker_button");
            stringObjectHashMap6.put("element_content", "联系经纪人");
            stringObjectHashMap6.put("screen_name", "borough_detail_page");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppClick",stringObjectHashMap6);
        } else if (viewId == R.id.tv_shoot_video) {
            ARouter.getInstance()
                    .build("/microshoot/home")
                    .withString("boroughId", boroughId)
                    .withString("boroughName", name)
                    .navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Replaced on each contact-agent tap; whether it is showing decides which broker list
     * mediumPhoneClick reads.
     */
    private BoroughRecommendBrokerDialog boroughRecommendBrokerDialog;
    public void startRentListActivity() {
        // The rent list is filtered by borough_id, using the compound name as the search label.
        ARouter.getInstance().build("/rent/renthomelist").withSerializable("searchType", new SearchType("borough_id", name, boroughId)).withString("city", city).navigation();
    }

    public void startSecondActivity() {
        // Builds the filter map the second-hand list reads: one FilterFactor under borough_id,
        // serialized with Gson into the filter extra. A LinkedHashMap keeps insertion order in the
        // JSON.
        Map<String, FilterFactor> selectedFilterItem = new LinkedHashMap<>();
        FilterFactor filterFactor = new FilterFactor();
        filterFactor.setName(name);
        filterFactor.setContent(boroughId);
        filterFactor.setKey("borough_id");
        selectedFilterItem.put("borough_id", filterFactor);
        String filterItemJson = new Gson().toJson(selectedFilterItem);
        ARouter.getInstance().build("/second/house_list").withString("city", city).withString("filter", filterItemJson).navigation();
    }

    /**
     * Stops the phone-state listener and drops it; the null check lets onDestroy call this even if
     * setup never ran.
     */
    public void stopCallingStateListener(){
        if(mCallingStateListener!=null){
            mCallingStateListener.stopListener();
            mCallingStateListener = null;
        }
    }

    @Override
    public void setSameAreaComplex(ArrayList<CmsNewHouseEntity> data) {
        if (data != null && data.size() > 0) {
            llAroundComplex.setVisibility(View.VISIBLE);
            if (data.size() <= 6) {
                aroundComplexAdapter.replaceData(data);
            } else {
                List<CmsNewHouseEntity> list = data.subList(0, 6);
                aroundComplexAdapter.replaceData(list);
            }
        } else {
            llAroundComplex.setVisibility(View.GONE);
        }
    }

    /**
     * Times broker calls: going off-hook starts the duration_tel timer, and going idle ends it
     * with borough fields and the virtual number from the last setMediumPhone. If borough data is
     * missing, the pending timers are cleared instead, so none stays open.
     */
    private void setCallingStateListener() {
        mCallingStateListener = new CallingStateListener(this);
        mCallingStateListener.setOnCallStateChangedListener((state, incomingNumber) -> {
            if (state == TelephonyManager.CALL_STATE_IDLE) {//挂断
                HashMap<String, Object> hashMap = getStringObjectHashMap();
                //统计: 拨打经纪人（电话）
                if (hashMap == null||hashMap.isEmpty()) {
                    if(SensorsDataAPI.sharedInstance() != null) {
                        SensorsDataAPI.sharedInstance().clearTrackTimer();
                    }
                    return;
                }
                hashMap.put("broker_username", brokerPhone);
                StatisticsUtils.trackTimerEnd("duration_tel", hashMap);
            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {//拨打
                //统计: 拨打经纪人（电话）
                StatisticsUtils.trackTimerStart("duration_tel");
            }
        });
        mCallingStateListener.startListener();
    }


    @Override
    public void getExpertReadListResult(ExpertExplainDataEntity entity, String errorMsg) {
        if (entity != null && entity.getList() != null && entity.getList().size() != 0 && entity.getTotal() != 0) {
            llExpertRead.setVisibility(View.VISIBLE);
            int size = entity.getTotal();
            tvAllread.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
            tvSeeAllread.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
            CommunityExpertExplainAdapter adapter = new CommunityExpertExplainAdapter(entity.getList());
            adapter.setThumbListener(v -> {
                if(v.getTag()!=null&&v.getTag() instanceof String){
                    String articleId = (String) v.getTag();
                    mPresenter.thumbExpertExplain(articleId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            rvExpertRead.setAdapter(adapter);
        } else {
            llExpertRead.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBrokerVideoListResult(BoroughBrokerVideoDataEntity entity, String errorMsg) {
        if (entity != null && entity.getList() != null && entity.getList().size() != 0 && entity.getTotal() != 0) {
            llBrokerVideo.setVisibility(View.VISIBLE);
            emptyVBrokerVideo.setVisibility(View.GONE);
            List<BoroughBrokerVideoEntity> list = new ArrayList<>();
            for(int i=0;i<entity.getList().size();i++){
                List<BoroughBrokerVideoEntity> list1 = entity.getList().get(i).getList();
                if(list1!=null){
                    for(int j=0;j<list1.size();j++){
                        list1.get(j).setGroupIndex(i);
                        list1.get(j).setChildIndex(j);
                    }
                    list.addAll(list1);
                }
            }
            int size = list.size();
            tvMoreBrokerVideo.setVisibility(size > 5 ? View.VISIBLE : View.GONE);
            // The more link opens the list page at the first group and first video, passing every
            // group rather than the five-item slice.
            tvMoreBrokerVideo.setOnClickListener(v->{
                HashMap<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("type", "communityVideo");
                paramsMap.put("sortIndex", 0);//小区视频传0
                paramsMap.put("childIndex", 0);//小区视频传0
                paramsMap.put("list", JSONArray.parseArray(GsonUtils.toJson(entity.getList())));
                paramsMap.put("city", city);
                paramsMap.put("id", boroughId);
                paramsMap.put("name", name);
                FlutterBoostRouteOptions flutterBoostRouteOptions = new FlutterBoostRouteOptions.Builder().pageName("/houseVideoListPage").arguments(paramsMap).build();
                FlutterBoost.instance().open(flutterBoostRouteOptions);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            CommunityBrokerVideoAdapter adapter = new CommunityBrokerVideoAdapter(size > 5 ? list.subList(0, 5) : list);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                BoroughBrokerVideoEntity videoEntity = (BoroughBrokerVideoEntity) adapter1.getItem(position);
                HashMap<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("type", "communityVideo");
                paramsMap.put("sortIndex", videoEntity!=null?videoEntity.getGroupIndex():0);
                paramsMap.put("childIndex", videoEntity!=null?videoEntity.getChildIndex():0);
                paramsMap.put("list", JSONArray.parseArray(GsonUtils.toJson(entity.getList())));
                paramsMap.put("city", city);
                paramsMap.put("id", boroughId);
                paramsMap.put("name", name);
                FlutterBoostRouteOptions flutterBoostRouteOptions = new FlutterBoostRouteOptions.Builder().pageName("/viewHouseImageVideoPage").arguments(paramsMap).build();
                FlutterBoost.instance().open(flutterBoostRouteOptions);
            });
            // The horizontal layout manager is set only once, so a repeated callback just swaps
            // the adapter.
            if (rvBrokerVideo.getLayoutManager() == null) {
                rvBrokerVideo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            }
            rvBrokerVideo.setAdapter(adapter);
        } else {
            // An empty result hides the list and the more link and shows the shoot-video prompt in
            // their place.
            rvBrokerVideo.setVisibility(View.GONE);
            emptyVBrokerVideo.setVisibility(View.VISIBLE);
            tvMoreBrokerVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void thumbExpertReadResult(String errorMsg) {
        // Only failures carry a message, so an empty errorMsg shows nothing.
        if (!TextUtils.isEmpty(errorMsg)){
            showToast(errorMsg);
        }
    }

    @Override
    public void getBoroughReportResult(BoroughReportEntity entity, String errorMsg) {
        if (entity != null && !TextUtils.isEmpty(entity.getBorough_id())) {
            llBoroughReport.setVisibility(View.VISIBLE);
            llBoroughReport.setOnClickListener(v -> {
                if(UserInfoUtils.getInstance().isLogin()) {
                    mPresenter.boroughReportStatistic(boroughId, city);
                }
                ARouter.getInstance().build("/common/web_view").withString("app_url", entity.getM_url()).withInt("is_share", 1).withBoolean("is_close", true).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            tvLookReport.setOnClickListener(v -> {
                if(UserInfoUtils.getInstance().isLogin()) {
                    mPresenter.boroughReportStatistic(boroughId, city);
                }
                ARouter.getInstance().build("/common/web_view").withString("app_url", entity.getM_url()).withInt("is_share", 1).withBoolean("is_close", true).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            tvBoroughScore.setText("" + entity.getC_zhuge_score());
            ratingBoroughStar.setProgress(entity.getZhuge_score() / 20);
            tvBoroughRank.setText(String.format("| 全市前%s", entity.getCity_rank()));
            tvBoroughEduScore.setText(entity.getEducation_element());
            tvBoroughSupportScore.setText(entity.getSupport_index());
            tvBoroughMarketScore.setText(entity.getMarket_activity());
            tvBoroughPropertyScore.setText(entity.getProperty_service());
        } else {
            llBoroughReport.setVisibility(View.GONE);
            // Without a report, the block is hidden and the error message is toasted.
            showToast(errorMsg);
        }
    }

    @Override
    public void boroughReportStatisticResult(BoroughReportEntity entity, String errorMsg) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTools.with(this).setStatusBarFontIconDark(true).init();
        // Started here and ended through trackTimerEnd in onDestroy to time the whole visit.
        StatisticsUtils.trackTimerStart("duration_houseinfo");

        //加载DIN Condensed字体
        Typeface typeFace = Typeface.createFromAsset(BaseApplication.getApp().getAssets(), "fonts/DINCondensedC-2.ttf");
        tvPrice.setTypeface(typeFace);
        tvNumSaling.setTypeface(typeFace);
        tvSaleNinety.setTypeface(typeFace);
        tvSaleRent.setTypeface(typeFace);
        initStatusBar();
        initBoroughAdapter();
        initTrendData();
        Calendar calendar = Calendar.getInstance();
        // The month is zero-padded to two digits: March gives 03.
        String month = (calendar.get(Calendar.MONTH) + 1) + "";
        if ((calendar.get(Calendar.MONTH) + 1) < 10) {
            month = "0" + month;
        }
        tvPriceDesc.setText(month + "月挂牌均价");
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name","borough_detail_page");
        params.put("title","小区详情页");
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppViewScreen", params);
        if (mBundle != null) {
            boroughId = mBundle.getString("id");
            city = mBundle.getString("city");
            name = mBundle.getString("name");
            brokerId = mBundle.getString("broker_id");
            houseIdStr = mBundle.getString("house_id");
            minPrice = mBundle.getString("min_price");
            houseTypeVal = mBundle.getInt("house_type",1);
            mIsCircleFriend = mBundle.getInt("isCircleFriend");
        } else {
            mBundle = new Bundle();
            boroughId = getIntent().getStringExtra("id");
            city = getIntent().getStringExtra("city");
            brokerId = getIntent().getStringExtra("broker_id");
            houseIdStr = getIntent().getStringExtra("house_id");
            name = getIntent().getStringExtra("name");
            mBundle.putString("id", boroughId);
            mBundle.putString("city", city);
            if (!TextUtil.isEmpty(houseIdStr)) {
                mBundle.putString("house_id",houseIdStr);
                //从某一房源过来看小区详情
            }
            mBundle.putString("name", name);
            mBundle.putString("broker_id", brokerId);
        }
        if (TextUtils.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        mChatPhoneUtil = new ChatPhoneUtil();
        mPresenter = new BoroughDetailPresenter(this, boroughId, name, city, brokerId,houseIdStr,minPrice,houseTypeVal,mIsCircleFriend);
        if (TextUtils.isEmpty(boroughId) || TextUtils.isEmpty(city)) {
            showToast("传递参数错误");
            finish();
            return;
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        // Shows a flat month-on-month placeholder until real data arrives. The JSON literal always
        // parses, and price -1 marks that no price is known yet.
        try {
            JSONObject content = new JSONObject("{\"avg_month_up\":0}");
            formatPriceText(TimeUtil.agoTime(1), -1, content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The back arrow returns is_sub 1 when the subscribe button is disabled and 0 otherwise;
        // onKeyDown does the same for the back key.
        if (leftImg != null) {
            leftImg.setOnClickListener((View v) -> {
                Intent intent = new Intent();
                intent.putExtra("is_sub",!neigborhoodSub.isEnabled()?1:0);
                setResult(RESULT_OK,intent);
                BoroughDetailActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        initRecycleViewBroker();
        initMyScrollView();
        // house_type_open is a comma-separated list of opened types, and a 2 anywhere in it turns
        // isOpenRent on. Example: "1,2" sets it.
        String openHouseType = SpUtils.getString(this, "house_type_open");

        if(!TextUtils.isEmpty(openHouseType)){
            String[] typeList = openHouseType.split(",");
            if(typeList!=null){
                for(String type:typeList){
                    if("2".equals(type)){
                        isOpenRent = true;
                    }
                }
            }
        }
        titleText.setText(name);
        imageViewLoading.setVisibility(View.VISIBLE);
        imageViewLoading.setImageView(this);
        // Deal records use a vertical list with a half-dp divider and nested scrolling off, so the
        // outer scroll view handles all scrolling.
        LinearLayoutManager finishLayoutManager = new LinearLayoutManager(this);
        finishLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFinishRecord.setLayoutManager(finishLayoutManager);
        rvFinishRecord.setNestedScrollingEnabled(false);
        DividerItemDecoration divider = new DividerItemDecoration(BoroughDetailActivity.this, LinearLayoutManager.VERTICAL,getResources().getColor(R.color.grid_divider),PxAndDp.dip2px(this,0.5f));
        rvFinishRecord.addItemDecoration(divider);
        finishAdapter = new BorCompleAdapter(BoroughDetailActivity.this,finishList,houseTypeVal);
        rvFinishRecord.setAdapter(finishAdapter);
        // Requests start only after every adapter and fragment exists, because their callbacks
        // write straight into them.
        loadData();
        setCallingStateListener();
    }

    /**
     * Sizes the spacer to the status bar height and makes its background fully transparent; the
     * scroll handler fades it in later. mutate() gives this view its own drawable state, so the
     * alpha does not spread to other users of the same background. Below KitKat the spacer is
     * hidden.
     */
    private void initStatusBar() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            topTopView.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams params = topTopView.getLayoutParams();
            if (getActivity() != null) {
                params.height = StatusBarTools.getStatusBarHeight(getActivity());
            }
            topTopView.setLayoutParams(params);
            topTopView.getBackground().mutate().setAlpha(0);
        }
    }

    /**
     * Ends the page timer with borough fields. Before data loads, pending timers are cleared
     * instead, so no timer stays open.
     */
    private void trackTimerEnd(){
        HashMap<String, Object> hashMap = getStringObjectHashMap();
        if (hashMap ==null||hashMap.isEmpty()) {
            if(SensorsDataAPI.sharedInstance() != null) {
                SensorsDataAPI.sharedInstance().clearTrackTimer();
            }
            return;
        }
        StatisticsUtils.trackTimerEnd("duration_houseinfo",hashMap);
    }

    /**
     * Returns null before boroughInfo loads. Key pairing as coded: getCityarea() values go under
     * cityarea2_name and cityarea2_id, and the first getCityarea2() entry goes under cityarea_name
     * and cityarea_id. house_type is always "3".
     */
    private HashMap<String, Object> getStringObjectHashMap() {
        if(boroughInfo==null){
            return null;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        BoroughInfo.CityArea cityarea = boroughInfo.getCityarea();
        ArrayList<BoroughInfo.CityArea2> cityarea2 = boroughInfo.getCityarea2();
        if (cityarea != null) {
            hashMap.put("cityarea2_name", cityarea.getCityarea_name());
            hashMap.put("cityarea2_id", cityarea.getCityarea_id());
        }
        if (cityarea2 != null) {
            if (!cityarea2.isEmpty()) {
                BoroughInfo.CityArea2 cityArea2 = cityarea2.get(0);
                hashMap.put("cityarea_name", cityArea2.getCityarea2_name());
                hashMap.put("cityarea_id", cityArea2.getCityarea2_id());
            }
        }
        hashMap.put("house_type", "3");
        hashMap.put("borough_id", boroughInfo.getId());
        hashMap.put("borough_name", boroughInfo.getName());
        return hashMap;
    }

    /**
     * Fires every section request at once; results come back through the View callbacks in any
     * order. Broker control data and deal history are requested directly here rather than through
     * the presenter.
     */
    public void loadData() {
        mPresenter.neighborhoodRequest(boroughId, name, city);
        mPresenter.recBrokerRequest(boroughId, city);
        mPresenter.getRentBoroughTrend(city, boroughId);
        mPresenter.getDisclaimerData("1", App.getApp().getCurCity().getId());
        mPresenter.getBoroughRoomList(boroughId);
        mPresenter.getWenda(city, name, boroughId);
        mPresenter.getExpertReadList();//专家解读
        mPresenter.getBrokerVideoList();//短视频讲解
        mPresenter.getBoroughReport(boroughId, city);//小区报告
        controlBroker();
        initFinishHistory();
    }

    @Override
    public void getBoroughRoomList(List<BoroughRoomEntity> roomList) {
        if (roomList != null && roomList.size() != 0) {
            llHouseType.setVisibility(View.VISIBLE);
            boroughRoomTypeAdapter.addData(roomList);
        } else {
            llHouseType.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches broker display control for the city, stores it and applies it to the inline adapter;
     * errors are ignored, so no certificate is shown. recBrokerSuccess applies it again, so either
     * arrival order leaves the adapter in the same state.
     */
    public void controlBroker(){
        HashMap<String,String> map = new HashMap <>();
        map.put("city",city);
        CommonApi.getInstance().controlBroker(map).subscribe(new ExceptionObserver<ControlBroker>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }
            @Override
            public void onNext(ControlBroker controlBroker) {
                BoroughDetailActivity.this.controlBroker = controlBroker;
                if (recBrokerAdapter != null) {
                    if(BoroughDetailActivity.this.controlBroker != null&&"1".equals(BoroughDetailActivity.this.controlBroker.getIs_show())){
                        recBrokerAdapter.showCertificate(true,BoroughDetailActivity.this.controlBroker.getUrl());
                    }else {
                        recBrokerAdapter.showCertificate(false,null);
                    }
                }
            }

            @Override
            protected void onError(ApiException e) {

            }
        });
    }

    @Override
    public void recBrokerSuccess(SeprateRecomEntity.DataBean recBrokerDataBean) {
        this.recBrokerDataBean = recBrokerDataBean;
        if (this.recBrokerDataBean != null) {
            List<SeprateRecomEntity.DataBean.BrokerSourceListBean> broker_source_list = recBrokerDataBean.getBroker_source_list();
            if (broker_source_list != null && !broker_source_list.isEmpty()) {
                //小区中介
                if(!from_card){
                    btnContactAgent.setVisibility(View.VISIBLE);
                }
                btnSellHouse.setBackgroundResource(R.drawable.bg_contact_agent);
                if(!from_card){
                    llCommissionIntermediary.setVisibility(View.VISIBLE);
                }
                if (broker_source_list.size() > 4) {
                    recBrokerList.addAll(broker_source_list.subList(0, 4));
                    tvSeeAgencymore.setVisibility(View.VISIBLE);
                } else {
                    recBrokerList.addAll(broker_source_list);
                }
                if(recBrokerAdapter!=null){
                    if(this.controlBroker != null&&"1".equals(this.controlBroker.getIs_show())){
                        recBrokerAdapter.showCertificate(true,controlBroker.getUrl());
                    }else {
                        recBrokerAdapter.showCertificate(false,null);
                    }
                }
                recBrokerAdapter.notifyDataSetChanged();
                for (SeprateRecomEntity.DataBean.BrokerSourceListBean brokerSourceListBean : broker_source_list) {
                    if (brokerSourceListBean == null) {
                        continue;
                    }
                    // Ids that are empty or the literal string "null" are skipped.
                    if (!TextUtils.isEmpty(brokerSourceListBean.getBroker_id()) && !"null".equals(brokerSourceListBean.getBroker_id())) {
                        try {
                            // IM user ids are "J_" plus the broker id; an existing row with a real
                            // city is left untouched, and any failure is logged without stopping
                            // the loop.
                            RongYunUser rongYunUser = App.getApp().getDaoSession().getRongYunUserDao().queryBuilder().where(RongYunUserDao.Properties.RongYunUserId.eq("J_" + brokerSourceListBean.getBroker_id())).unique();
                            if (rongYunUser != null && !TextUtils.isEmpty(rongYunUser.getCity()) && !"null".equals(rongYunUser.getCity())) {
                                continue;
                            }
                            RongYunUser newUser = RongYunUser.addToRongYunUser(brokerSourceListBean, null, null);
                            App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(newUser);
                            // The IM user cache is refreshed only while connected, so an open chat
                            // shows the broker's name and avatar.
                            if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(newUser.getRongYunUserId(), newUser.getName(), Uri.parse(newUser.getPortraitUri())));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.d(TAG, "融云用户表插入失败");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void recBrokerFaile() {
        llCommissionIntermediary.setVisibility(View.GONE);
    }
    @Override
    public void addFactorSubscribeFaile() {
        hideProgress();
        neigborhoodSub.setEnabled(true);
    }

    @Override
    public void addFactorSubscribeSuccess(AddSubscribeEntity.DataBean data) {
        hideProgress();
        setCollectionImg(true);
        ToastUtils.showMySubscribeToast();
        SubscribeTag subscribeTag = new SubscribeTag();
        subscribeTag.setSub_id(data.getSub_id());
        subscribeTag.setSub_name(data.getSub_name());
        subscribeTag.setSub_tag(data.getSub_tag());
        neigborhoodSub.setTag(subscribeTag);
        SubscribeEvent event = new SubscribeEvent();
        event.type = 1;//增加订阅
        event.from = 2;//小区详情
        EventBus.getDefault().post(event);
    }

    /**
     * Kept so the scroll handler can redraw the subscribe icon in the right colour without losing
     * the subscribed state.
     */
    private boolean isCollection;

    /**
     * Red when subscribed; otherwise black on the opaque header and white over the pictures.
     */
    public void setCollectionImg(boolean isColect) {
        isCollection = isColect;
        if(isCollection){
            neigborhoodSub.setImageResource(R.mipmap.img_dingyue_red);
        }else if(black){
            neigborhoodSub.setImageResource(R.mipmap.img_dingyue_black);
        }else {
            neigborhoodSub.setImageResource(R.mipmap.img_dingyue_white);
        }
    }

    @Override
    public void getBoroughDataSuccess(String jsonData) {
        imageViewLoading.setVisibility(View.GONE);
        try {
            JSONObject obj = new JSONObject(jsonData);
            int code = obj.optInt("code");
            int error = obj.optInt("error");
            String message = obj.optString("message");
            JSONObject boroughData = obj.optJSONObject("data");
            if (code == 200 && error == 0 && boroughData != null) {
                boroughInfo = new Gson().fromJson(boroughData.toString(), BoroughInfo.class);
                url_access = boroughInfo.getSelect_house_pirce_url();
                // Needs boroughInfo set just above, since the trend requests use its ids.
                getSecondTrend();
                getImCardJumpRule();
                this.json = boroughData.toString();
                JSONObject saleData = boroughData.optJSONObject("analy_quote");
                // Type 0 builds the asking-price chart and type 1 the deal chart; both start their
                // total from 0.
                initAnalysisQuotedChartData(saleData, 0, 0);//挂牌均价
                initAnalysisQuotedChartData(boroughData.optJSONObject("analy_finish"), 1, 0);//成交数据
                initFinishNum(boroughData.optJSONObject("house_num"));
                org.json.JSONArray info = boroughData.optJSONArray("info");
                initBasic(info);
                initHouseBaseInfo(boroughData);
                String addr = boroughData.optString("addr");
                if (TextUtils.isEmpty(addr) || addr == null) {
                    addr = "";
                }
                // Example: area A, sub-area B and address X give the cityarea "A - B" and the
                // address "[ A - B ] X". Only B gives "[ B ] X", and neither gives just X. The
                // bracketed values set inside the two ifs are overwritten by the assignment below.
                String cityarea = "";
                if (boroughInfo.getCityarea() != null && !TextUtil.isEmpty(boroughInfo.getCityarea().getCityarea_name())) {
                    cityarea = boroughInfo.getCityarea().getCityarea_name();
                    mapAddress = "[ " + cityarea + " ] ";
                    // New developments in the same area are requested only when a level-one area
                    // name exists.
                    mPresenter.getNewHouseSameArea(boroughInfo.getCityarea().getCityarea_id());
                }
                if (boroughInfo.getCityarea2() != null && boroughInfo.getCityarea2().size() > 0 && !TextUtil.isEmpty(boroughInfo.getCityarea2().get(0).getCityarea2_name())) {
                    if (TextUtil.isEmpty(cityarea)) {
                        cityarea = boroughInfo.getCityarea2().get(0).getCityarea2_name();
                        mapAddress = "[ " + cityarea + " ] ";
                    } else {
                        mapAddress = "[ " + cityarea + " " + boroughInfo.getCityarea2().get(0).getCityarea2_name() + " ] ";
                        cityarea += " - " + boroughInfo.getCityarea2().get(0).getCityarea2_name();
                    }
                }
                if (!TextUtil.isEmpty(cityarea)) {
                    mapAddress = "[ " + cityarea + " ] " + addr;
                    tvMapaddress.setText(mapAddress);
                    tvBroughAddress.setText(mapAddress);
                } else {
                    mapAddress = addr;
                    tvMapaddress.setText(addr);
                    tvBroughAddress.setText(addr);
                }
                // optString gives an empty string, not null, when name is absent, so the check
                // below only guards the empty case.
                name = boroughData.optString("name");
                // optJSONArray gives null when alias_name is absent, and the title is then shown
                // without aliases.
                org.json.JSONArray aliasName = boroughData.optJSONArray("alias_name");

                // Example: aliases P and Q give the alias label followed by "P、Q"; the substring
                // drops the trailing separator.
                if (aliasName != null && aliasName.length() > 0) {
                    String aliasStr = " 别名: ";
                    for (int i = 0; i < aliasName.length(); i++) {
                        String alias = aliasName.getString(i);
                        aliasStr += alias + "、";
                    }
                    aliasStr = aliasStr.substring(0, aliasStr.length() - 1);
                    setBroughTitle(tvBroughName, boroughInfo.getName(), aliasStr);
                } else {
                    setBroughTitle(tvBroughName, boroughInfo.getName(), "");
                }
                if (TextUtils.isEmpty(name) || name == null) {
                    name = "";
                }
                // The presenter gets the server name before the subscription status request that
                // uses it.
                mPresenter.setName(name);
                if (UserInfoUtils.getInstance().isLogin()) {
                    mPresenter.getFactorSubscribeStatusRequest(boroughId, name);
                }
                if (titleText != null) {
                    titleText.setText(name);
                }
                // initBaiduMap also starts the nearby-compound request, so a missing loc means no
                // nearby section.
                initBaiduMap(boroughData.optJSONObject("loc"));
                initTopImages(boroughData.optJSONArray("pics"));
                uploadStatisticsInfo(boroughData);
                // Runs after uploadStatisticsInfo has set mBoroughType; the small property right
                // type hides the deal records.
                llFinishRecord.setVisibility(Constants.PROPERTY_TYPE_SMALL_PROPERTY_RIGHT.equals(mBoroughType)?View.GONE:View.VISIBLE);
            } else {
                showToast(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends page analytics with type 2. getString throws on a missing borough_type or avg, which
     * ends getBoroughDataSuccess in its catch before the deal-section toggle. Only the first
     * subway entry and its first line are reported.
     */
    private void uploadStatisticsInfo(JSONObject jsonObject) throws JSONException {
        HashMap<String, String> map = new HashMap<>();
        map.put("house_type", "3");
        map.put("info", json);
        mBoroughType = jsonObject.getString("borough_type");
        map.put("property_type", mBoroughType);
        String price = jsonObject.getString("avg") + "元/m\u00B2";
        map.put("house_price", price);
        map.put("house_total_price", price);
        if (jsonObject.has("subway")) {
            org.json.JSONArray subway = jsonObject.getJSONArray("subway");
            if(subway!=null&&subway.length()>0) {
                JSONObject object = subway.getJSONObject(0);
                if (object != null) {
                    org.json.JSONArray lines = object.getJSONArray("lines");
                    String linesName = lines.getJSONObject(0).getString("line_name");
                    map.put("subway_line", linesName);
                    String stationName = object.getString("station_name");
                    map.put("subway_station", stationName);
                }
            }
        }
        StatisticsUtils.statisticsSensorsDataApi(map, 2);
    }

    /**
     * Number of second-hand trend requests still outstanding; the chart is drawn when it drops
     * back to zero.
     */
    private int secondNum = 0;

    /**
     * Starts up to three trend requests (compound, area and sub-area), counting each one before it
     * is sent. Example: an id and an area but no sub-area give a count of 2, and the chart draws
     * after both succeed.
     */
    private void getSecondTrend() {
        secondBoroughTrendFragment.setBoroughInfo(boroughInfo);
        if (!TextUtil.isEmpty(boroughInfo.getId())) {
            secondNum++;
            mPresenter.getSecondBoroughTrend(city, boroughInfo.getId());
        }
        if (boroughInfo.getCityarea() != null && !TextUtil.isEmpty(boroughInfo.getCityarea().getCityarea_id())) {
            secondNum++;
            mPresenter.getSecondCityTrend(city, boroughInfo.getCityarea().getCityarea_id());
        }
        if (boroughInfo.getCityarea2() != null && boroughInfo.getCityarea2().size() > 0 && !TextUtil.isEmpty(boroughInfo.getCityarea2().get(0).getCityarea2_id())) {
            secondNum++;
            mPresenter.getSecondCity2Trend(city, boroughInfo.getCityarea2().get(0).getCityarea2_id());
        }
    }

    @Override
    public void getSecondCityTrendSuccess(List<SecondTrendEntity> data) {
        // A null result returns before the decrement, so the count never reaches zero and the
        // trend block is not shown.
        if (data == null) {
            return;
        }
        secondNum--;
        secondBoroughTrendFragment.setListArea(data);
        if (secondNum == 0) {
            secondBoroughTrendFragment.showLine();
            llTrend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSecondCity2TrendSuccess(List<SecondTrendEntity> data) {
        if (data == null) {
            return;
        }
        secondNum--;
        secondBoroughTrendFragment.setListArea2(data);
        if (secondNum == 0) {
            secondBoroughTrendFragment.showLine();
            llTrend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSecondBoroughTrendSuccess(List<SecondTrendEntity> data) {
        if (data == null) {
            return;
        }
        secondNum--;
        secondBoroughTrendFragment.setListBorough(data);
        if (secondNum == 0) {
            secondBoroughTrendFragment.showLine();
            llTrend.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void getBoroughDataFaile() {
        imageViewLoading.setVisibility(View.GONE);
    }

    @Override
    public void getFactorSubscribeStatusSuccess(SubscribeStatusEntity.DataBean data) {
        if(data.getIs_sub()==1){
            setCollectionImg(true);
            SubscribeTag tag = new SubscribeTag();
            tag.setSub_id(data.getSub_id());
            tag.setSub_name(data.getSub_name());
            tag.setSub_tag(data.getSub_tag());
            neigborhoodSub.setTag(tag);
        }else {
            setCollectionImg(false);
            neigborhoodSub.setTag(null);
        }
    }

    @Override
    public void setDisclaimerDataToView(String data) {
        if(isFinishing()){
            return;
        }
        try {
            DisclaimerEntity disclaimerEntity = new Gson().fromJson(data, DisclaimerEntity.class);
            if (disclaimerEntity != null && disclaimerEntity.getErrcode() == 0) {
                DisclaimerEntity.DataBean dataBean = disclaimerEntity.getData();
                if (dataBean != null && !StringEmptyUtil.isEmpty(dataBean.getCountent())) {
                    setDisclaim(dataBean);
                    tvDisclaim.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter wraps recBrokerList itself, so recBrokerSuccess fills that list and notifies.
     * Taps come back to this activity through mediumPhoneClick. This runs after city is resolved
     * in onCreate, so the adapter gets the final city.
     */
    private void initRecycleViewBroker() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCommissionedBroker.setLayoutManager(linearLayoutManager);
        recBrokerAdapter = new BoroughRecommendBrokerAdapter(this, recBrokerList);
        recBrokerAdapter.setMediumPhoneClickListener(this);
        recBrokerAdapter.setComeFromBorough(true);
        rvCommissionedBroker.setAdapter(recBrokerAdapter);
        recBrokerAdapter.setCity(city);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeEvent event) {
        //取消订阅
        if(event.type==2){
            neigborhoodSub.setTag(null);
            setCollectionImg(false);
        }
    }

    /**
     * Collapsed shows the first four rows. The toggle is only visible with more than four rows
     * (see initBasic), so subList(0, 4) has enough entries; the catch covers anything else.
     */
    private void expandBroughInfo() {
        isExpand = !isExpand;
        try {
            if (isExpand) {
                tvSeemore.setText("收起");
                ivSeemore.setRotation(180);
                broughInfoAdapter.replaceData(broughInfoList);
            } else {
                tvSeemore.setText("查看更多");
                ivSeemore.setRotation(360);
                List<BoroughBasicInfo> info = broughInfoList.subList(0, 4);
                broughInfoAdapter.replaceData(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The presenter's addInfo fills broughInfoList from the JSON array, and only the first four
     * rows are shown at first. Example: 7 rows show 4 plus the see-more toggle; 3 rows show all
     * and hide it.
     */
    private void initBasic(org.json.JSONArray basicJSONArray) {
        if (basicJSONArray == null || basicJSONArray.length() == 0) {
            llBroughInfo.setVisibility(View.GONE);
            return;
        }
        llBroughInfo.setVisibility(View.VISIBLE);
        mPresenter.addInfo(basicJSONArray, broughInfoList);

        if (broughInfoList.size() > 4) {
            broughInfoAdapter.addData(broughInfoList.subList(0, 4));
        } else {
            broughInfoAdapter.addData(broughInfoList);
        }
        if (broughInfoList.size() > 4) {
            llSeemore.setVisibility(View.VISIBLE);
        } else {
            llSeemore.setVisibility(View.GONE);
        }
    }

    /**
     * Without pictures, a default image fills the slot, the picture area is hidden and the header
     * is drawn opaque at once. With pictures, each URL becomes a type 1 MediaImg; the first
     * becomes the share thumbnail and the last ends up in topImageUrl. commitAllowingStateLoss
     * avoids the exception a plain commit throws after state has been saved.
     */
    private void initTopImages(org.json.JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            ArrayList<MediaImg> list = new ArrayList<>();
            list.add(new MediaImg(String.valueOf(R.mipmap.default_img), null, 4));
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            ImagesFragment imagesFragment = ImagesFragment.newInstance(list, 0, false);
            fragmentTransaction.replace(R.id.image_container, imagesFragment).commitAllowingStateLoss();
            rlPics.setVisibility(View.GONE);
            viewSpace.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            topBackgroundView.setVisibility(View.VISIBLE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                topTopView.setVisibility(View.VISIBLE);
                topTopView.getBackground().mutate().setAlpha(255);
            }
            topBackgroundView.getBackground().mutate().setAlpha(255);
            ivShare.setImageResource(R.mipmap.icon_share);
            titleImg.setImageResource(R.mipmap.icon_return_horizon);
        } else {
            rlPics.setVisibility(View.VISIBLE);
            List<HouseSourceInfoEntity.DataBean.HouseThumbAttrBean> topList = new ArrayList<>();

            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                HouseSourceInfoEntity.DataBean.HouseThumbAttrBean houseThumbAttrBean = new HouseSourceInfoEntity.DataBean.HouseThumbAttrBean();
                houseThumbAttrBean.setImg(jsonArray.optString(i));
                houseThumbAttrBean.setType(1);
                topList.add(houseThumbAttrBean);
                if (i == 0) {
                    thumb = jsonArray.optString(i);
                }
            }
            if (!topList.isEmpty()) {
                ArrayList<MediaImg> urls = new ArrayList<>();
                for (HouseSourceInfoEntity.DataBean.HouseThumbAttrBean houseThumbAttrBean : topList) {
                    if(houseThumbAttrBean==null){
                        return;
                    }
                    this.topImageUrl = houseThumbAttrBean.getImg();
                    urls.add(new MediaImg(houseThumbAttrBean.getImg(), houseThumbAttrBean.getUrl(), houseThumbAttrBean.getType()));
                }
            getSupportFragmentManager().beginTransaction().replace(R.id.image_container, ImagesFragment.newInstance(urls, 0, false)).commitAllowingStateLoss();
        }
        }
    }

    /**
     * The title shows the raw finish value, and the more link appears above 3. A non-numeric value
     * leaves the link as it was.
     */
    private void initFinishNum(JSONObject houseNumObject) {
        if (houseNumObject == null) {
            return;
        }
        String finishNum = houseNumObject.optString("finish");
        tvFinishrecordNum.setText("小区成交记录(" +finishNum + ")");
        try {
            if (Integer.parseInt(finishNum) > 3) {
                tvMoreFinish.setVisibility(View.VISIBLE);
            } else {
                tvMoreFinish.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing loc hides the surroundings block. Otherwise the nearby-compound request gets the
     * coordinates as strings and the fixed value 1000. The map view is created once, its scale and
     * zoom controls are hidden, and a marker drawn from an inflated layout is placed at zoom 16.
     * Marker and map taps open the surroundings map.
     */
    private void initBaiduMap(JSONObject locObject) {
        if(locObject==null) {
            llAround.setVisibility(View.GONE);
            return;
        }
        lng = locObject.optDouble("lng");
        lat = locObject.optDouble("lat");
        mPresenter.getNearBoroughList(city, lng + "", lat + "", "1000", boroughId);
        if (baiduMap == null) {
            baiduMap = new TextureMapView(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            baiduMap.setMinimumHeight(params.height);
            baiduMap.setMinimumWidth(params.width);
        }
        baiduMap.showScaleControl(false);//设置是否显示比例尺控件
        baiduMap.showZoomControls(false);//设置是否显示缩放控件
        // Child 1 of the map view is hidden when it is an ImageView or ZoomControls.
        View child = baiduMap.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //地图
        final LatLng point = new LatLng(lat, lng);

        // The marker bitmap comes from a layout showing only the compound name; its address line
        // is hidden.
        View markerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.map_detail_marker_layout, null);
        TextView markerName = markerView.findViewById(R.id.tv_markername);
        TextView markerViewAddress = markerView.findViewById(R.id.tv_markeraddress);
        markerName.setText(name);
        markerViewAddress.setVisibility(View.GONE);
        BitmapDescriptor desciptor = BitmapDescriptorFactory.fromBitmap(ViewToBitmapUtils.getViewBitmap(markerView));
        //在地图上添加Marker，并显示
        MarkerOptions option = new MarkerOptions().position(point).icon(desciptor);

        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(16).build());
        BaiduMap map = baiduMap.getMap();
        map.setOnMarkerClickListener((Marker marker) -> {
            ARouter.getInstance().build("/common/aroundmap").withString("city", city).withString("id", boroughId).withString("name", name).withString("address", mapAddress).withDouble("lat", lat).withDouble("lng", lng).navigation();
            return false;
        });
        map.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                ARouter.getInstance().build("/common/aroundmap").withString("city", city).withString("id", boroughId).withString("name", name).withString("address", mapAddress).withDouble("lat", lat).withDouble("lng", lng).navigation();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });

        map.addOverlay(option);
        map.setMapStatus(update);
        rlMapContainer.addView(baiduMap);
        llAround.setVisibility(View.VISIBLE);
    }

    /**
     * Turns the name/num list into bars showing each entry's share of the total. Entries with no
     * name or a non-numeric num are skipped. Example: nums 3 and 1 give ratios 0.75 and 0.25 and
     * labels "3套(75.0%)" and "1套(25.0%)". An empty list returns without hiding the section, unlike
     * a missing one.
     */
    private void initAnalysisQuotedChartData(JSONObject quoted, int type, int added) {
        if (quoted == null || quoted.optJSONArray("list") == null) {
            if (type == 1) {
                llAnalysisFinish.setVisibility(View.GONE);
            } else if (type == 0) {
                llAnalysisQuoted.setVisibility(View.GONE);
            }
            return;
        }
        int count_agency = quoted.optInt("count_agency");
        int count_house = quoted.optInt("count_house");
        org.json.JSONArray list = quoted.optJSONArray("list");
        if (list == null || list.length() == 0) {
            return;
        }
        int length = list.length();
        List<Integer> valList = new ArrayList<>();
        List<String> labelList = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            JSONObject obj = list.optJSONObject(i);
            if (obj == null || TextUtils.isEmpty(obj.optString("name"))) {
                continue;
            }
            String num = obj.optString("num");
            int num2 = 0;
            try {
                num2 = Integer.parseInt(num);
                valList.add(num2);//各均价楼盘套数
                added += num2;
                labelList.add(obj.optString("name"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        List<HorizontalBar> barList = new ArrayList<>();
        DecimalFormat df = new DecimalFormat("#0.0");
        for (int i = 0; i < labelList.size(); i++) {
            HorizontalBar horizontalBar = new HorizontalBar();
            horizontalBar.setCompanyName(labelList.get(i));
            horizontalBar.setRatio(valList.get(i) * 1f / added);
            horizontalBar.setCompanyNum(valList.get(i) + "套(" + df.format(valList.get(i) * 100f / added) + "%)");
            barList.add(horizontalBar);
        }
        //挂牌均价
        if (type == 0) {
            // The asking-price chart also fills the agency and house counts; the deal chart fills
            // only its house count.
            tvQuotedcompanyNum.setText(""+count_agency);//挂牌经纪人
            tvQuotedNum.setText(""+count_house);//总套数
            rvChartAnalysisQuoted.setAdapter(new HorizontalBarAdapter(barList));
        } else {//成交数据
            tvFinishNum.setText(""+count_house);//总套数
            rvChartAnalysisFinish.setAdapter(new HorizontalBarAdapter(barList));
        }
    }

    /**
     * Asks for the first page of three deal records, sending the house type under both house_type
     * and houseType. An error hides the section; an empty result leaves the section and list
     * unchanged. Both paths check that the activity is not finishing.
     */
    private void initFinishHistory() {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("house_type", "" + houseTypeVal);
        queryMap.put("borough_id", boroughId);
        queryMap.put("page", "0");
        queryMap.put("size", "3");
        if (TextUtils.isEmpty(city)){
            queryMap.put("city", App.getApp().getCurCity().getCity());
        }else {
            queryMap.put("city", city);
        }
        queryMap.put("houseType",houseTypeVal+"");
        RetrofitManager.getInstance().
                create(SecondHouseService.class).getBoroughCompeledHistory(queryMap)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<List<BoroughCompeledHistoryEntity.DataBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        if(getActivity()!= null && !getActivity().isFinishing()) {
                            llFinishRecord.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<BoroughCompeledHistoryEntity.DataBean> data) {
                        if(getActivity() == null || getActivity().isFinishing() || data==null||data.isEmpty()) {
                            return;
                        }
                        finishList.clear();
                        finishList.addAll(data);
                        finishAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initHouseBaseInfo(JSONObject boroughData) {
        if (boroughData == null) {
            return;
        }
        JSONObject houseNumData = boroughData.optJSONObject("house_num");
        JSONObject analysisFinish = boroughData.optJSONObject("analy_finish");
        // house_num and analy_finish are optional: house_num feeds the sale and rent counts, and
        // analy_finish's count_house the 90-day counter; 0 is used for any that is absent.
        int houseNum = houseNumData != null ? houseNumData.optInt("sell") : 0;//在售
        int rentNum = houseNumData != null ? houseNumData.optInt("rent") : 0;//在租
        int dealNum = 0;
        if(analysisFinish!=null) {
            dealNum = analysisFinish.optInt("count_house");
            setSaleNumber(houseNum, rentNum, dealNum);
        }else {
            setSaleNumber(houseNum,rentNum,0);
        }
        // The update time is in seconds; formatPriceText multiplies it by 1000.
        long update = boroughData.optLong("updated");  //更新时间
        int averagePrice = boroughData.optInt("avg");
        int dealAgencyNum = boroughData.optInt("count_agency");
        // A zero average keeps price null, hides the unit and comparison views, and sets the text
        // to 30sp.
        if(averagePrice!=0){
            price = formatString(averagePrice);
            tvPrice.setText(formatString(averagePrice));
        }else {
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            tvUnit.setVisibility(View.GONE);
            tvComparepre.setVisibility(View.GONE);
            tvCompareresult.setVisibility(View.GONE);
        }
        formatPriceText(update, averagePrice, boroughData);
        initShardData(boroughData, houseNum, rentNum, averagePrice);
    }

    /**
     * Hides each zero counter. With exactly two zeros, the one non-zero value moves into the first
     * slot along with its label and tap action, and the other slots turn invisible to keep the
     * spacing. Three zeros hide the row. Example: sale 0, rent 5, deals 0 shows 5 labelled as
     * rent, and a tap opens the rent list.
     */
    private void setSaleNumber(int saling, int rent, int saleNinety) {
        //在售、在租、成交中为0的个数
        int numIsZero=0;
        if(saleNinety==0){
            rlSaleNinety.setVisibility(View.GONE);
            numIsZero++;
        }else {
            tvSaleNinety.setText(formatString(saleNinety));
        }
        if(rent == 0){
            numIsZero++;
            rlSaleRent.setVisibility(View.GONE);
        }else{
            tvSaleRent.setText(formatString(rent));
        }
        if(saling == 0){
            numIsZero++;
            rlSaling.setVisibility(View.GONE);
        }else{
            tvNumSaling.setText(formatString(saling));
        }
        if(numIsZero>=2){
            if(numIsZero==3){
                llPrice.setVisibility(View.GONE);
            }else {
                rlSaleNinety.setVisibility(View.INVISIBLE);
                rlSaleRent.setVisibility(View.INVISIBLE);
                rlSaling.setVisibility(View.VISIBLE);
                rlSaleNinety.setOnClickListener(null);
                rlSaleRent.setOnClickListener(null);
                if(saleNinety!=0){
                    tvNumSaling.setText(formatString(saleNinety));
                    tvSale.setText("90天成交");
                    rlSaling.setOnClickListener(v->{
                        Map<String,Object> statisticsMap1 = new HashMap <>();
                        statisticsMap1.put("name","小区:查看小区成交历史");
                        StatisticsUtils.statisticsSensorsData(BoroughDetailActivity.this,statisticsMap1);
                        BoroughCompleActivity.startActivity(BoroughDetailActivity.this, boroughId, name, city, null, null, houseTypeVal, 3);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
                if(rent!=0){
                    tvNumSaling.setText(formatString(rent));
                    tvSale.setText("在租房源");
                    rlSaling.setOnClickListener(v->{
                        startRentListActivity();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }
        }
    }

    /**
     * Groups thousands with commas: 12345 gives "12,345".
     */
    private String formatString(int count) {
        DecimalFormat format = new DecimalFormat("#,###");
        return format.format(count);
    }

    /**
     * Fills the share fields in mBundle: link, content, title and moments title. cityarea2 is read
     * as an object here, so when the data holds it as an array, optJSONObject returns null and
     * areaName2 stays empty. Example content: name X with 3 for sale and no rent gives "X,在售3套".
     */
    private void initShardData(JSONObject jsonObject, int houseNum, int rentNum, int price) {
        String baseUrl;
        String areaName1 = "";
        String areaName2 = "";
        JSONObject cityarea = jsonObject.optJSONObject("cityarea");
        JSONObject cityarea2 = jsonObject.optJSONObject("cityarea2");
        if (cityarea != null && !StringEmptyUtil.isEmpty(cityarea.optString("cityarea_name"))) {
            areaName1 = cityarea.optString("cityarea_name");
        }
        if (cityarea2 != null && !StringEmptyUtil.isEmpty(cityarea2.optString("cityarea2_name"))) {
            areaName2 = cityarea2.optString("cityarea2_name");
        }
        String type = houseTypeVal == 2 ? "rent" : "house";
        // Example: city "bj", boroughId "123" and a sale page give <H5
        // host>/bj/house/123.html?type=house.
        baseUrl = ConfigManager.getInstance().getH5HostConfig() + "/" + city + "/" + type + "/" + boroughId + ".html?type=" + type;
        String title = areaName1 + areaName2 + "  " + name + "  " + price + "元/m\u00B2";
        String subNum = "";
        String rentNum1 = "";
        if (houseNum != 0) {
            subNum = ",在售" + houseNum + "套";
        }
        if (rentNum != 0) {
            rentNum1 = "，在租 " + rentNum + " 套";
        }
        String content = name + subNum + rentNum1;
        String viewSource = "[安居找房]" + areaName1 + areaName2 + "  " + name + subNum + rentNum1; //朋友圈分享标题
        mBundle.putString("shareUrl", baseUrl);
        mBundle.putString("content", content);
        mBundle.putString("title", title);
        mBundle.putString("shareFriendTitle", viewSource);

        mBundle.putBoolean("isNewHouse",true);
        mBundle.putInt("type", 0);
    }

    /**
     * Only the month-on-month change is drawn. Example: 1.5 shows a rise of 1.5% in orange, and
     * -0.8 a fall of 0.8% in green. A missing value gives NaN from optDouble, which compares false
     * both ways, so the text shows flat.
     */
    private void formatPriceText(long update, int price, JSONObject jsonObject) {
        String time = TimeUtil.GTMtoLocal(update * 1000 + "");
        String priceStr = price + "";
        String pricetext = price > 0 ? "元/m\u00B2" : "";
        if (price <= 0) {
            priceStr = "暂无";
        }
        String result = time + "更新\n\n" + priceStr + pricetext;
        double result1 = jsonObject.optDouble("avg_month_up"); //环比均价
        if (result1 > 0) {
            tvCompareresult.setTextColor(Color.parseColor("#FF5300"));
            tvCompareresult.setText("上涨" + Math.abs(result1) + "%");
        } else if (result1 < 0) {
            tvCompareresult.setTextColor(Color.parseColor("#56bc55"));
            tvCompareresult.setText("下降" + Math.abs(result1) + "%");
        } else {
            tvCompareresult.setTextColor(Color.parseColor("#333333"));
            tvCompareresult.setText("持平");
        }
    }

    /**
     * Bolds the main title and doubles its size; the alias text after it keeps the view's style.
     * Example: "Park" plus the alias text styles only the first 4 characters.
     */
    private void setBroughTitle(TextView titleTV, String mMainTitle, String mSubTitle) {
        // 其他标题
        StringBuilder mTempSubTitle = new StringBuilder();
        mTempSubTitle.append(mMainTitle);
        if (!TextUtils.isEmpty(mSubTitle)) {
            mTempSubTitle.append(mSubTitle);
        }
        SpannableString spannable_title = new SpannableString(mTempSubTitle.toString());
        spannable_title.setSpan(new StyleSpan(Typeface.BOLD), 0, mMainTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable_title.setSpan(new AbsoluteSizeSpan((int) (titleTV.getTextSize() * 2)), 0, mMainTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        titleTV.setText(spannable_title);
    }

    @Override
    public void onUpdateTipInfo(int index, int totalPage) {
        String text = index + "/" + totalPage;
        tvCurrentDesc.setText(text);
    }

    @Override
    public void onClickInfo(int index, ArrayList<MediaImg> list) {
        if (list == null || list.isEmpty() || index < 0 || index >= list.size()) {
            return;
        }
        MediaImg mediaImg = list.get(index);
        if (mediaImg.getType() == 2) {
            ARouter.getInstance().build("/common/video").withString("videoUrl", mediaImg.getUrl()).navigation();
        } else if (mediaImg.getType() == 3) {
            ARouter.getInstance().build("/common/web_view").withString("app_url", mediaImg.getUrl()).navigation();
        } else {
            ARouter.getInstance().build("/new/show_imageview").withInt("position", index).withString("name", name).withString("title", name).withSerializable("list", list).navigation();
        }
        HashMap<String,Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("element_type","执行按钮");
        stringObjectHashMap.put("element_name","picture_button");
        stringObjectHashMap.put("element_class_name","图片按钮");
        stringObjectHashMap.put("screen_name","borough_detail_page");
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppClick",stringObjectHashMap);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        trackTimerEnd();
        stopCallingStateListener();
        if (baiduMap != null) {
            baiduMap.onDestroy();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        Intent intent = new Intent();
        intent.putExtra("is_sub",!neigborhoodSub.isEnabled()?1:0);
        setResult(RESULT_OK,intent);
        finish();
        return true;
    }

    @Override
    public void mediumPhoneClick(View view,TagItem tagItem) {
        // position indexes recBrokerList, the first four brokers shown on the page, or the full
        // broker list while the recommend-broker dialog is open. Type 1 calls, type 2 chats and
        // type 3 opens the broker's shop.
        int position = tagItem.getPosition();
        int type = tagItem.getType();
        List<SeprateRecomEntity.DataBean.BrokerSourceListBean> brokerList = boroughRecommendBrokerDialog != null && boroughRecommendBrokerDialog.isShowing() ? recBrokerDataBean.getBroker_source_list() : recBrokerList;
        SeprateRecomEntity.DataBean.BrokerSourceListBean httpBean = brokerList.get(position);
        if (httpBean == null) {
            return;
        }
        // phone and contact both come from the owner fields; the display name falls back to the
        // source name when the owner name is empty.
        String phone = httpBean.getOwner_phone();
        String contact = httpBean.getOwner_name();
        String id = httpBean.getBroker_id();
        String name = TextUtils.isEmpty(httpBean.getOwner_name()) ? httpBean.getSource_name() : httpBean.getOwner_name();
        String receiveStatus = httpBean.getReceive_status();
        if (type == BoroughRecommendBrokerAdapter.ITEM_TAG_PHONE) {
            setMediumPhone(httpBean, phone, contact, id);
        } else if (type == BoroughRecommendBrokerAdapter.ITEM_TAG_CHAT) {
            chat(httpBean);
            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("house_type", "3");
            stringObjectMap.put("from", "小区详情页");
            stringObjectMap.put("userPhone", UserInfoUtils.getInstance().getUserName());
            stringObjectMap.put("userId", UserInfoUtils.getInstance().getUserId());
            stringObjectMap.put("broker_id", httpBean.getBroker_id());
            StatisticsUtils.statisticsSensorsData(this, "C_AgentChat", stringObjectMap);
        } else if (type == BoroughRecommendBrokerAdapter.ITEM_IMG) {
            // Shop taps are ignored while the dialog is open.
            if(boroughRecommendBrokerDialog!=null&&boroughRecommendBrokerDialog.isShowing()){
                return;
            }
            // Only receive status "1" opens the shop; an empty or "null" id shows a failure toast,
            // and the broker's own city is used when it has one.
            if("1".equals(receiveStatus)){
                if(TextUtils.isEmpty(id)||"null".equals(id)){
                    showToast("获取该经纪人信息失败");
                }else {
                    AppUtils.jumpToBrokerShop(id,httpBean.getProject_letter(),TextUtils.isEmpty(httpBean.getCity())?city:httpBean.getCity());
                    Map<String, Object> stringObjectObjectMap = new HashMap<>();
                    stringObjectObjectMap.put("from", "5");
                    stringObjectObjectMap.put("broker_id", id);
                    stringObjectObjectMap.put("city", city);
                    StatisticsUtils.statisticsSensorsData(this, "C_Watch_BrokerShop", stringObjectObjectMap);
                }
            }else {
                showToast("该经纪人暂未开通云门店");
            }
        }
    }
    private ImHtmlEntity imHEntity;
    /**
     * Handles three request codes, and only with RESULT_OK: 1333 opens error feedback with the
     * compound id as the house id and type 4; 100 cancels the subscription using the returned tag;
     * 500 continues to the ask page after login.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if(requestCode==1333) {//纠错
                HashMap<String, Object> map = new HashMap<>();
                map.put("isChangeWrong", "hhh");//判断是不是小区纠错
                map.put("house_id", this.boroughId);
                map.put("borough_id", this.boroughId);
                map.put("cityid", App.getApp().getCurCity().getId());
                map.put("house_type", "4");
                if (!TextUtils.isEmpty(this.name)) {
                    map.put("house_name", this.name);
                }
                ARouter.getInstance().build("/common/report_feedback").withSerializable("hashMap", map).navigation();
            }else if(requestCode==100&&data!=null){
                SubscribeTag tag = (SubscribeTag) data.getSerializableExtra("bean");
                cacelRequest(tag);
            } else if (requestCode==500) {//跳转问大家在问
                if(boroughInfo==null){
                    return;
                }
                String broughid = boroughInfo.getId();
                String name2 = boroughInfo.getName();
                String url2 = "http://m.housing.example/ask/" + city + "/wendajia/?business=1&business_name=" + name2 + "&business_id=" + broughid;
                startWebActivity(url2);
            }
        }
    }

    /**
     * Sends a cancel with is_subscribe 2 and the tag's ids. On success it clears the tag, resets
     * the icon and posts a type 2 event, which this page's onEvent receives and clears again. A
     * failure shows a network toast followed by the failure toast.
     */
    public void cacelRequest(SubscribeTag subscribeTag){
        Map<String,String> map = new HashMap <>();
        map.put("city",city);
        map.put("is_subscribe","2");
        map.put("ispush","1");
        map.put("sub_id", subscribeTag.getSub_id());
        map.put("sub_name", subscribeTag.getSub_name());
        map.put("sub_tag", subscribeTag.getSub_tag());
        map.put("is_friend", mIsCircleFriend!=17?"1":"2");
        showProgress("取消中...");
        RetrofitManager.getInstance().create(DefautService.class).getDelSubscribe(map).compose(TransformUtils.jsonSchedulers()).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            protected void onError(ApiException e) {
                if(isFinishing()){
                    return;
                }
                hideProgress();
                imageViewLoading.setVisibility(View.GONE);
                if (!NetUtils.isConnected(BoroughDetailActivity.this)) {
                    ToastUtils.show(R.string.net_no);
                } else {
                    ToastUtils.show(R.string.net_bad);
                }
                showToast("取消订阅失败");
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(JsonObject result) {
                if(isFinishing()){
                    return;
                }
                hideProgress();
                SubscribeEvent event = new SubscribeEvent();
                event.from = 2;//小区详情
                event.type = 2;//1订阅，2取消订阅
                neigborhoodSub.setTag(null);
                setCollectionImg(false);
                EventBus.getDefault().post(event);
                showToast("取消订阅成功");
            }
        });
    }

    /**
     * Second-hand pages call through ChatPhoneUtil and record a type 1 click against the listing
     * id when there is one, otherwise against the compound id. Other house types go through the
     * five-argument overload with the raw json.
     */
    private void setMediumPhone(SeprateRecomEntity.DataBean.BrokerSourceListBean httpBean, String phone, String brokerName, String brokerId) {
        //二手房拨打经纪人电话逻辑处理
        if (houseTypeVal == 1) {
            BoroughChatPhoneEntity entity=new BoroughChatPhoneEntity();
            entity.setFromType(0);
            entity.setCity(city);
            entity.setRecBean(httpBean);
            entity.setType(0);
            entity.setHouseid(houseIdStr);
            entity.setBoroughid(boroughId);
            entity.setHouseSourceInfoJson(json);
            mChatPhoneUtil.virtualBoroughPhone(this, entity, getStatisticsInfoMap());
            if(!TextUtil.isEmpty(houseIdStr)) {
                //拨打经纪人电话，记录为经纪人推荐数据
                CardUtils.addClicktel(new ClickTelEntity(httpBean.getBroker_id() + "", "" + 1, "3",houseIdStr));
            }else {
                CardUtils.addClicktel(new ClickTelEntity(httpBean.getBroker_id() + "", "" + 1, "3",boroughId));
            }
            return;
        }
        setMediumPhone(httpBean, phone, brokerName, brokerId,json);
    }
    /**
     * True while a virtual number request is pending, so repeated taps start no second request.
     */
    private boolean isRequesting;
    /**
     * Last virtual number received; the call-state listener adds it to the call duration event.
     */
    private String brokerPhone;
    /**
     * 获取虚拟号后拨打经纪人电话
     *
     * @param bean
     */
    public void setMediumPhone(SeprateRecomEntity.DataBean.BrokerSourceListBean bean, String phone, String brokerName, String brokerId, String info) {
        if (!isRequesting) {
            isRequesting = true;
            new VirtualPhoneUtil.Builder().with(this).setCity(city).setBrokerId(brokerId).setUserName(phone).setRoleType("4").setPageName(ChatPhoneUtil.PAGE_NAME_BOROUGH).setPayType(bean.getPay_type()).setVirtualPhoneListener(brokerPhone -> {
                isRequesting = false;
                if (!TextUtil.isEmpty(brokerPhone)) {
                    BoroughChatPhoneEntity entity=new BoroughChatPhoneEntity();
                    entity.setType(houseTypeVal == 2?1:0);
                    entity.setHouseSourceInfoJson(info);
                    entity.setFromType(0);
                    entity.setCity(city);
                    entity.setBoroughid(boroughId);
                    entity.setHouseid(houseIdStr);
                    entity.setRecBean(bean);
                    new ChatPhoneUtil().phoneToBoroughBroker(entity, brokerPhone);
                    HashMap<String, String> statisticsInfo = new HashMap<>();
                    statisticsInfo.put("house_type", "3");
                    statisticsInfo.put("ad_type", "详情列表");
                    statisticsInfo.put("info", info);
                    statisticsInfo.put("broker_info", new Gson().toJson(bean));
                    statisticsInfo.put("get_vitual_phone", brokerPhone);
                    statisticsInfo.putAll(getStatisticsInfoMap());
                    this.brokerPhone = brokerPhone;
                    StatisticsUtils.statisticsSensorsDataApi(statisticsInfo, 4);//拨打电话的埋点信息
                }
            }).build().getVirtualPhone();

        }
    }

    /**
     * Reparses json for price and area fields. getString throws on any missing key, and the fields
     * put before the throw are still returned. cityarea2 is read here as an array, using its first
     * element.
     */
    private HashMap<String, String> getStatisticsInfoMap() {
        HashMap<String, String> params = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String price = jsonObject.getString("avg")+"元/m\u00B2";
            params.put("house_price", price);
            params.put("house_total_price", price);
            if (jsonObject.has("cityarea")) {
                JSONObject area1Object = jsonObject.getJSONObject("cityarea");
                params.put("cityarea_id", area1Object.getString("cityarea_id"));
                params.put("cityarea_name", area1Object.getString("cityarea_name"));
            }
            if (jsonObject.has("cityarea2")) {
                org.json.JSONArray area2Array = jsonObject.getJSONArray("cityarea2");
                params.put("cityarea2_id", area2Array.getJSONObject(0).getString("cityarea2_id"));
                params.put("cityarea2_name", area2Array.getJSONObject(0).getString("cityarea2_name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 禁止自动滚动到底部
     */
    protected void disableAutoScrollToBottom() {
        mScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mScrollView.setFocusable(true);
        mScrollView.setFocusableInTouchMode(true);
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    /**
     * Fades the header in with scrolling while the picture area is shown. y is capped at 255 and
     * used as the alpha. Below 40 the header is hidden and the icons are white; from 40 up they
     * turn dark. Example: y 120 gives alpha 120, and y 600 gives 255.
     */
    protected void initMyScrollView() {
        disableAutoScrollToBottom();
        titleText.setVisibility(View.GONE);
        mScrollView.setOnScollChangedListener((scrollView, x, y, oldx, oldy) -> {
            if (y < 255) {
            } else {
                y = 255;
            }
            if(rlPics.isShown()){
                if (y >= 40) {
                    black=true;
                    titleText.setVisibility(View.VISIBLE);
                    topBackgroundView.setVisibility(View.VISIBLE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                        topTopView.setVisibility(View.VISIBLE);
                        topTopView.getBackground().mutate().setAlpha(y);
                    }
                    topBackgroundView.getBackground().mutate().setAlpha(y);
                    ivShare.setImageResource(R.mipmap.icon_share);
                    titleImg.setImageResource(R.mipmap.icon_return_horizon);
                } else {
                    black=false;
                    titleText.setVisibility(View.GONE);
                    topBackgroundView.setVisibility(View.GONE);
                    topTopView.setVisibility(View.INVISIBLE);
                    ivShare.setImageResource(R.mipmap.icon_share_white);
                    titleImg.setImageResource(R.mipmap.icon_return_white);
                }
                setCollectionImg(isCollection);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!NetUtils.isConnected(this)) {
            ToastUtils.show(getResources().getString(R.string.net_no));
        }
        if(mPresenter!=null){
            mPresenter.getWenda(city, name, boroughId);
        }
        if (baiduMap != null) {
            baiduMap.onResume();
        }

    }

    /**
     * Uses the current app city and the loaded borough id; the result goes into imHEntity for chat
     * cards and the see-all broker page. Errors leave it null, so chat shows a toast.
     */
    private void getImCardJumpRule() {
        Map<String,String> params = new HashMap<>();
        params.put("type", "boroughinfo");
        params.put("city", App.getApp().getCurCity().getCity());
        params.put("borough_id",boroughInfo.getId());
        if(!TextUtil.isEmpty(houseIdStr)){
            params.put("house_id",houseIdStr);
        }
        com.zhuge.common.netservice.CommonApi.getInstance().getImCardJumpRule(params).subscribe(new ExceptionObserver<ImHtmlEntity>() {


            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ImHtmlEntity imHtmlEntity) {
                imHEntity = imHtmlEntity;
            }

            @Override
            protected void onError(ApiException ex) {

            }
        });
    }

    /**
     * Records a type 2 click before the login check, so logged-out taps are counted too. imHEntity
     * is only requested after boroughInfo is set, so a non-null imHEntity means boroughInfo is
     * loaded here. The borough card is sent first, then the chat opens.
     */
    private void chat(Serializable object) {
        SeprateRecomEntity.DataBean.BrokerSourceListBean obj = (SeprateRecomEntity.DataBean.BrokerSourceListBean) object;
        //发送经纪人聊天,记录为经纪人推荐数据
        if(!TextUtil.isEmpty(houseIdStr)) {
            CardUtils.addClicktel(new ClickTelEntity(obj.getBroker_id() + "", "" + 2, "3",houseIdStr));
        }else {
            CardUtils.addClicktel(new ClickTelEntity(obj.getBroker_id() + "", "" + 2, "3",boroughId));
        }
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/dologin").navigation();
            return;
        }
        if (imHEntity == null) {
            ToastUtils.show("获取IM跳转链接失败,请稍后再试");
            return;
        }
        BoroughBean houseInfo = new BoroughBean();
        houseInfo.setTitle(boroughInfo.getName());
        houseInfo.setHouseid(houseIdStr);
        houseInfo.setBroughid(boroughInfo.getId());
        houseInfo.setMapAddress(mapAddress);
        houseInfo.setPrice(price);
        houseInfo.setTopImageUrl(topImageUrl);
        CardUtils cardUtils = new CardUtils(4, city, obj.getBroker_id(), obj.getProject_letter(), obj.getOwner_phone());

        cardUtils.setBoroughBasicInfo(houseInfo);
        cardUtils.setImHtmlData(imHEntity);
        cardUtils.sendBoroughCard();
        ChatPhoneUtil phoneUtil = new ChatPhoneUtil();
        phoneUtil.isSendCard(true);

        BoroughChatPhoneEntity entity=new BoroughChatPhoneEntity();
        entity.setCity(city);
        entity.setHouseid(houseIdStr);
        entity.setBoroughid(boroughId);
        entity.setFromType(0);
        entity.setHouseSourceInfoJson(json);
        entity.setRecBean(obj);

        // The name of the borough's city, or the current city's name if the city table has none.
        List<NewCity> cityList = App.getApp().getDaoSession().getNewCityDao().queryBuilder().where(NewCityDao.Properties.City.eq(city)).list();
        String cityName = cityList != null && !cityList.isEmpty() && !TextUtils.isEmpty(cityList.get(0).getCity_name()) ? cityList.get(0).getCity_name() : App.getApp().getCurCity().getCity_name();
        phoneUtil.chatWitchBoroughBroker(entity, cityName, obj.getProject_letter());
    }

    /**
     * Makes the checkboxes act like radio buttons: the chosen one turns white and checked, the
     * rest orange and unchecked. Indices 2 to 5 also call setData(1) to setData(4) on the rent
     * trend fragment; indices 0 and 1 change only the look.
     */
    public class TxtListener implements View.OnClickListener {
        private int index;

        TxtListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            switch (index) {
                case 0:
                    cbWeek.setTextColor(getResources().getColor(R.color.white));
                    cbWeek.setChecked(true);
                    cbMonth.setTextColor(getResources().getColor(R.color.color_FF8400));
                    cbMonth.setChecked(false);
                    break;
                case 1:
                    cbWeek.setTextColor(getResources().getColor(R.color.color_FF8400));
                    cbWeek.setChecked(false);
                    cbMonth.setTextColor(getResources().getColor(R.color.white));
                    cbMonth.setChecked(true);
                    break;
                case 2:
                    cbTwo.setTextColor(getResources().getColor(R.color.color_FF8400));
                    cbTwo.setChecked(false);
                    cbThree.setTextColor(getResources().getColor(R.color.color_FF8400));
                    cbThree.setChecked(false);
                    cbFour.setTextColor(getResources().getColor(R.color.color_FF8400));
                    cbFour.setChecked(false);
                    cbOne.setTextColor(getResources().getColor(R.color.white));
                    cbOne.setChecked(true);
                    rentBoroughTrendFragment.setData(1);
                    break;
                case 3:
                    cbOne.setTextColor(getResources().getColor(R.color.color_FF8400));
                    cbOne.setChecked(false);
                    cbThree.setTextColor(getResources().getColor(R.color.color_FF8400));
                    cbThree.setChecked(false);
                    cbFour.setTextColor(getResources().getColor(R.color.color_FF8400));
                    cbFour.setChecked(false);
                    cbTwo.setTextColor(getResources().getColor(R.color.white));
                    cbTwo.setChecked(true);
                    rentBoroughTrendFragment.setData(2);
                    break;
                case 4:
                    cbTwo.setTextColor(getResources().getColor(R.color.color_FF8400));
                    cbTwo.setChecked(false);
                    cbOne.setTextColor(getResources().getColor(R.color.color_FF8400));
                    cbOne.setChecked(false);
                    cbFour.setTextColor(getResources().getColor(R.color.color_FF8400));
                    cbFour.setChecked(false);
                    cbThree.setTextColor(getResources().getColor(R.color.white));
                    cbThree.setChecked(true);
                    rentBoroughTrendFragment.setData(3);
                    break;
                case 5:
                    cbTwo.setTextColor(getResources().getColor(R.color.color_FF8400));
                    cbTwo.setChecked(false);
                    cbThree.setTextColor(getResources().getColor(R.color.color_FF8400));
                    cbThree.setChecked(false);
                    cbOne.setTextColor(getResources().getColor(R.color.color_FF8400));
                    cbOne.setChecked(false);
                    cbFour.setTextColor(getResources().getColor(R.color.white));
                    cbFour.setChecked(true);
                    rentBoroughTrendFragment.setData(4);
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

}
