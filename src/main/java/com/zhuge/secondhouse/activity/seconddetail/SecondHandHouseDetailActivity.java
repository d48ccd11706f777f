/*
 * Shows one second-hand listing. onCreate reads the house id, city and channel extras, sets up the
 * lists and charts, and asks the presenter for the listing. houseInfoDataToView then fills the
 * page and sends further presenter requests, whose replies come back through the *DataToView and
 * *Result callbacks. The listing entity, its data bean, the serialized json, the broker fields set
 * by setAgent and toSetTrust, and imHEntity are shared state; the chat, phone, share and
 * navigation handlers read them later, so they depend on those replies having arrived. Scrolling
 * drives the header fade and a section tab strip, and brokers seen on the page are cached as IM
 * users in the local database.
 */
package com.zhuge.secondhouse.activity.seconddetail;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.baidu.mapapi.map.TextureMapView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zhuge.common.adapter.FeatureAdapter;
import com.zhuge.common.adapter.HouseDescriptionAdapter;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.Message;
import com.zhuge.common.entity.BrokerTelEntity;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.DetailRecBrokerEntity;
import com.zhuge.common.entity.DetailTimeMachineEntity;
import com.zhuge.common.entity.HouseDescriptionEntity;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.CallingStateListener;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TabLayoutUtil;
import com.zhuge.common.widget.CaiPanEmptyView;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.common.widget.PriceIntervalView;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.adapter.DetailRecBrokerAdapter;
import com.zhuge.secondhouse.adapter.TimeMachineRecyclerAdapter;
import com.zhuge.secondhouse.entitys.VrBean;
import com.zhuge.secondhouse.fragment.SecondTrendFragment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.city.CityUtils;
import com.zhuge.common.entity.ClickTelEntity;
import com.zhuge.common.entity.detailentity.SecondChatPhoneEntity;
import com.zhuge.common.greendao.NewCityDao;
import com.zhuge.common.netservice.CommonApi;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.MessageSmsUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.zhuge.common.widget.MyItemDecoration;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import io.reactivex.disposables.Disposable;
import java.io.Serializable;
import java.lang.reflect.Field;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zhuge.common.GlideApp;
import com.zhuge.common.bean.RongYunUser;
import com.zhuge.common.greendao.RongYunUserDao;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.common.widget.MyLayoutManager;
import com.zhuge.secondhouse.borough.fragment.interestrecommends.InterestRecommendFragment;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.event.SubscribeEvent;
import com.zhuge.common.model.MediaImg;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.secondhouse.R2;
import java.text.DecimalFormat;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import android.content.Intent;
import butterknife.OnClick;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.widget.VerifyDialog;
import com.zhuge.secondhouse.activity.DetailMediumListActivity;
import com.zhuge.secondhouse.activity.HouseDescriptionActivity;
import com.zhuge.secondhouse.borough.activity.BoroughCompleActivity;
import java.util.LinkedHashMap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ZoomControls;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.zhuge.common.utils.AgencyColors;
import com.zhuge.common.utils.ViewToBitmapUtils;
import com.zhuge.common.utils.chartviewmanager.LineChartManager;
import com.zhuge.common.widget.chartviewmarker.BoroughMarkerView;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import androidx.fragment.app.Fragment;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.network.ConfigManager;
import com.zhuge.common.utils.EncodingUtil;
import com.zhuge.secondhouse.entitys.SecondTrendEntity;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.entity.BaseEntity;
import com.zhuge.common.entity.DisclaimerEntity;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.DisclaimerUtil;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.NetUtils;
import android.graphics.Paint;
import com.zhuge.common.entity.DetailsBoroughDataEntity;
import com.zhuge.common.greendao.CollectionHouseDao;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.zhuge.common.adapter.CommunityBrokerVideoAdapter;
import com.zhuge.common.adapter.CommunityExpertExplainAdapter;
import com.zhuge.common.entity.BoroughBrokerVideoEntity;
import com.zhuge.common.entity.BoroughReportEntity;
import com.zhuge.common.entity.DetailsHousePriceReferenceEntity;
import com.zhuge.common.entity.ExpertExplainDataEntity;
import com.zhuge.common.entity.HouseCustomerInfoEntity;
import com.zhuge.common.entity.SecondHouseBrokerVideoDataEntity;
import com.zhuge.common.entity.SubscribeStatusEntity;
import com.zhuge.common.utils.GsonUtils;
import com.zhuge.common.utils.vitualphone.CallPhoneUtil;
import com.zhuge.common.widget.GlideRoundTransform;

/**
 * Detail screen of a second-hand house listing.
 * 二手房详情页 / 房屋详情
 * Second-hand house detail screen. It is the presenter's view, shows the image fragment, and
 * handles description and broker phone callbacks.
 * Detail screen for one second-hand listing; subclasses may set baiduMapAll, dialog and the
 * channel fields this class reads.
 */
public class SecondHandHouseDetailActivity extends BaseMVPActivity<SecondHandDetailPresenter>
        implements View.OnClickListener, ImagesFragment.OnFragmentInteractionListener, HouseDescriptionAdapter.ItemClickListener,
        DetailRecBrokerAdapter.MediumPhoneClickListener, SecondHandDetailContract.View {

    /**
     * When true, the bottom bar shows the broker_* fields instead of server broker data. Chat and
     * phone then use broker_id and broker_username, the intermediary list stays hidden, and
     * tapping the bottom avatar closes the screen.
     */
    boolean from_cloud;
    /**
     * When true, setAgent ignores server broker data, toSetTrust hides the bottom layout and the
     * owner block, and the description section is not made visible. toSetTrust then fills the
     * consult bar from broker_header_pic, broker_realname and broker_source_name instead of the
     * owner's data.
     */
    boolean from_card;

    private static final int MAX_SHOW_COUNT_DESCRIPTION = 2;

    /**
     * These broker fields are read on from_cloud and from_card launches. broker_id keys the cached
     * IM user as "J_" + broker_id, and broker_username is the number dialled and the phone on the
     * bottom bean. broker_realname, broker_source_name and source fill the rest of that bean for
     * the chat and phone helpers.
     */
    String broker_header_pic;
    String broker_id;
    String broker_realname;
    String broker_source_name;
    String broker_status;
    String broker_username;
    String source_desc;
    String source;
    /**
     * When true, onCreate does not call houseInfoRequest, and the page keeps its loading state
     * until houseInfoRequest is called.
     */
    protected boolean comeFromBroker;
    /**
     * Holds the "from_channel" extra. It is sent with the listing request, and the value "22"
     * switches showshare to the district-style title and a URL that carries the broker id.
     */
    public String fromChannel;
    public int comeSource;

    @BindView(R.id.tv_top_house_detail)
    TextView topHouseDetail;

    @BindView(R.id.iv_title_back)
    ImageView titleImg;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.scroll_view)
    NestedScrollView myScrollView;

    /**
     * Index of the tab last selected by scrolling. setScrollPos compares against it, so a tab is
     * reselected only when the section at the top actually changes.
     */
    private int lastPos;
    protected int[] location = new int[2];

    /**
     * Maps a section title to a flag, where 1 means shown. houseInfoDataToView sets all seven
     * titles to 1, and setTopTab builds the tabs only once the map holds exactly maxTopShowNum
     * entries.
     */
    private Map<String, Integer> maptabTop = new HashMap<>();
    //要显示的模块总数
    private int maxTopShowNum = 7;

    /**
     * Section views in tab order. setTopTab appends one view per shown tab, so index i here is the
     * view that tab i scrolls to and that the scroll listener measures.
     */
    private List<View> viewList = new ArrayList<>();

    /**
     * Borough street address, stored by boroughInfoDataToView. The around-map routes append it to
     * mapAddress, and it is null until that reply arrives.
     */
    private String address;
    @BindView(5939)
    TextView area;
    @BindView(6084)
    TextView boroughItemDescribe;
    /**
     * Last broker accepted by setAgent. chat(3) and the bottom phone button read it when there is
     * no owner listing and the screen is not a from_cloud launch.
     */
    private BrokerTelEntity.DataBean bottomBrokerData;
    @BindView(4013)
    public View bottomDiver;
    @BindView(4074)
    CheckBox cbMonth;
    @BindView(4081)
    CheckBox cbWeek;
    /***************************************时光机******************************************/
    @BindView(4088)
    LineChart chart0;
    /***************************************小区价格走势******************************************/
    @BindView(4089)
    LineChart chart2;
    @BindView(4090)
    RadarChart chart3;
    public String city;
    /***************************************地图******************************************/
    @BindView(4136)
    RelativeLayout containBaiduMap;
    /**
     * 经纪人控制显示数据
     */
    private ControlBroker controlBroker;
    @BindView(6009)
    TextView decorate;
    @BindView(4193)
    public View detailsBottomLayout;
    @BindView(4750)
    CaiPanEmptyView emptyVBrokerVideo;
    @BindView(6042)
    TextView floorCount;
    public String govIdConsult;
    /**
     * Owner listing stored by toSetTrust. While it is non-null, the owner block's chat and phone
     * work, and the bottom bar's chat and phone go to the owner instead of a broker.
     */
    private DetailRecBrokerEntity.DataBean.OwnerHouse house;
    private HouseDescriptionAdapter houseDescriptionAdapter;
    @BindView(6070)
    TextView housePrice;
    @BindView(4379)
    TextView housePriceDescAll;
    /**
     * Parsed listing reply. The analytics properties, the verify dialog and the same-price and
     * same-layout links read it, so they need the listing to have loaded.
     */
    private HouseSourceInfoEntity houseSourceInfoEntity;
    @BindView(6077)
    TextView houseSourceTitle;
    @BindView(6080)
    TextView houseToward;
    @BindView(6083)
    TextView houseYear;
    @BindView(4402)
    RelativeLayout imageContainer;
    @BindView(4403)
    TextView imageCurrentDesc;
    @BindView(4413)
    public ImageViewLoading imageViewLoading;
    @BindView(4419)
    ImageView imgMediumLogo;
    /**
     * Current collect state. The scroll listener re-applies it through setCollectionImg so that
     * the un-collected icon follows the header colour.
     */
    private boolean isCollection;
    private boolean isScroll;
    @BindView(4537)
    ImageView ivCheckNumQrcode;
    @BindView(4533)
    ImageView ivConsultCertified;
    /**
     * 底部咨询
     */
    @BindView(4617)
    public ImageView ivConsultSourceLogo;
    @BindView(4367)
    ImageView ivHourseItemStatusAreaImg;
    @BindView(4368)
    ImageView ivHourseItemStatusImg;
    @BindView(5674)
    public ImageView ivServiceAvatar;
    @BindView(4626)
    RelativeLayout ivViewPriceAnalysis;
    @BindView(4667)
    View layoutAvgPriceTrend;
    @BindView(4672)
    View layoutDisclaimer;
    // 指导价view
    @BindView(5632)
    LinearLayout layoutGuidePrice;
    /**
     * 底部悬浮猫眼咨询
     */
    @BindView(4194)
    public View layoutServiceBottom;
    @BindView(5675)
    public View layoutServiceTel;
    @BindView(4691)
    TextView left;
    @BindView(4735)
    LinearLayout llAgency;
    @BindView(4743)
    RelativeLayout llBody;
    @BindView(4744)
    LinearLayout llBorough;
    @BindView(4745)
    LinearLayout llBoroughCompeletedHistory;
    @BindView(4746)
    LinearLayout llBoroughReport;
    @BindView(4749)
    LinearLayout llBrokerVideo;
    @BindView(4733)
    View llCommissionedIntermediary;
    @BindView(4763)
    LinearLayout llExpertRead;
    @BindView(4781)
    LinearLayout llHouseTimeMachine;
    @BindView(4792)
    LinearLayout llMatchSecondHand;
    @BindView(4811)
    View llSameSourceComment;
    @BindView(4854)
    MyRecyclerView lvTimeMachine;
    private boolean mCompanyRecommend;//是否是公司房源
    @BindView(4608)
    ImageView mIvSecondVr;
    @BindView(4730)
    LinearLayout mLlSameAll;
    /**
     * VR 入口
     */
    @BindView(4817)
    LinearLayout mLlSecondVr;
    /**
     * 时光机 adapter
     */
    private TimeMachineRecyclerAdapter mTimeMachineRecyclerAdapter;
    @BindView(5899)
    TextView mTvSameBorough;
    @BindView(5900)
    TextView mTvSamePrice;
    @BindView(5901)
    TextView mTvSameRoom;
    @BindView(4855)
    LinearLayout mapAndNeigh;
    @BindView(6118)
    TextView matching;
    @BindView(4934)
    RecyclerView myRecViewHouseDescribe;
    /***************************************小区名称,地址********************************************/
    @BindView(4946)
    TextView neighborNameView;
    @BindView(6157)
    TextView ownTime;
    @BindView(4380)
    PriceIntervalView priceInterval;
    /***************************************小区价格区间******************************************/
    @BindView(5023)
    LinearLayout priceIntervalLayout;
    @BindView(5085)
    AppCompatRatingBar ratingBar;
    @BindView(5086)
    AppCompatRatingBar ratingBoroughStar;
    public DetailRecBrokerAdapter recBrokerAdapter;
    public DetailRecBrokerEntity.DataBean recBrokerDataBean;
    //house_feature
    @BindView(5418)
    RecyclerView recycleViewFeature;
    @BindView(5468)
    RelativeLayout rlBoroughBasic;
    @BindView(5473)
    LinearLayout rlCheck;//备案编号
    @BindView(5629)
    RelativeLayout rlInterest;
    /***************************************安居指数******************************************/
    @BindView(5509)
    RelativeLayout rlRatingBar;
    @BindView(5522)
    public View rlSeeMoreBroker;
    @BindView(5525)
    View rlTv5;
    @BindView(5526)
    RelativeLayout rl_tv6;
    @BindView(6196)
    TextView roomHall;
    @BindView(5529)
    View root;
    @BindView(5544)
    MyRecyclerView rvBrokerRecyclerView;
    @BindView(5547)
    MyRecyclerView rvBrokerVideo;
    @BindView(4271)
    MyRecyclerView rvExpertRead;
    @BindView(5638)
    View segmenting;
    private SecondTrendFragment simpleAvgChartFragment;
    @BindView(5738)
    View subStatusView;
    private FragmentManager supportFragmentManager;
    @BindView(5748)
    TabLayout tabTop;
    @BindView(5757)
    View tagLayout;
    @BindView(5834)
    View topBackground;
    @BindView(5837)
    LinearLayout topLayout;
    @BindView(5840)
    View topTopView;
    @BindView(5850)
    LinearLayout trustChat;
    @BindView(5852)
    LinearLayout trustPhone;
    @BindView(5849)
    LinearLayout trustRelativeLayout;
    @BindView(5932)
    TextView tvAllView;
    @BindView(5935)
    TextView tvAllread;
    @BindView(5951)
    TextView tvBoroughBasicView;
    @BindView(5952)
    TextView tvBoroughEduScore;
    @BindView(5953)
    TextView tvBoroughMarketScore;
    @BindView(5955)
    TextView tvBoroughPropertyScore;
    @BindView(5956)
    TextView tvBoroughRank;
    @BindView(5957)
    TextView tvBoroughScore;
    @BindView(5958)
    TextView tvBoroughSupportScore;
    @BindView(5962)
    TextView tvBrokerVideo;
    @BindView(5963)
    TextView tvBrokerVideoAll;
    @BindView(5976)
    TextView tvCheckNumTitle;
    @BindView(5979)
    TextView tvCheckno;
    @BindView(5985)
    TextView tvComDec;
    @BindView(5986)
    TextView tvComPriceView;
    @BindView(5987)
    TextView tvComUnitView;
    @BindView(5984)
    TextView tvComView;
    @BindView(5998)
    TextView tvConsulteChatBroker;
    @BindView(6159)
    public TextView tvConsulteOwnerName;
    @BindView(6247)
    public TextView tvConsulteSourcName;
    @BindView(6018)
    TextView tvDisclaimer;
    @BindView(6039)
    TextView tvFirstPay;
    @BindView(6043)
    public TextView tvFloorType;
    @BindView(5633)
    TextView tvGuideTotalPrice;
    @BindView(5634)
    TextView tvGuideUnitPrice;
    @BindView(6064)
    TextView tvHouseAcreageValue;
    @BindView(6067)
    TextView tvHouseCompanyName;
    @BindView(6075)
    TextView tvHousePurposeView;
    @BindView(6112)
    TextView tvLookReport;
    @BindView(6115)
    TextView tvMapaddress;
    @BindView(6120)
    TextView tvMediumName;
    @BindView(6136)
    TextView tvNeighAddressView;
    @BindView(6171)
    TextView tvPriceAnalysisFragment;
    @BindView(6183)
    TextView tvRecommendCount;
    @BindView(6191)
    TextView tvResidentialTransactionHistory;
    @BindView(6218)
    TextView tvSeeAllDescription;
    @BindView(6220)
    TextView tvSeeAllread;
    @BindView(5676)
    public TextView tvServiceName;
    @BindView(6257)
    TextView tvTelNumView;
    @BindView(6278)
    TextView tvUnitPrice;
    @BindView(6296)
    TextView tvZoushiupdate;
    @BindView(6040)
    TextView tv_first_pay1;
    @BindView(6158)
    TextView tv_own_time1;
    @BindView(6281)
    TextView updateTime;
    @BindView(6353)
    View viewLine;
    private VrBean vrBean;
    /**
     * Backing list for recBrokerAdapter. brokerDataToView clears and refills it in place, so the
     * adapter, refreshRecBrokerData, the long-press dialog and mediumPhoneClick all index the same
     * entries by position.
     */
    public ArrayList<DetailRecBrokerEntity.DataBean.DataBean1> recBrokerList = new ArrayList<>();
    /**
     * Backing list for the description adapter. houseDescriptionDataToView appends to it, and
     * btnHouseDescribe reads an item by the tapped position.
     */
    private List<HouseDescriptionEntity.DataBean.CommentsListBean> houseDescriptionDataList = new ArrayList<>();
    /**
     * Map centre. initBaiduMap overwrites lat and lng from the borough layout string and restores
     * these same values when parsing fails. The around-map routes pass the current pair on.
     */
    private double lat = 39.915168;
    private double lng = 116.403875;
    //时光机
    private List<DetailTimeMachineEntity.DataBean.PriceArrBean> priceArrListAll = new ArrayList<>();
    /**
     * Bracketed district prefix such as "[A B]", built in initHouseInfoDetail. It stays empty when
     * the listing has no district id.
     */
    private String mapAddress = "";
    /**
     * Number of average-price trend requests still unanswered. initHouseInfoDetail adds one per
     * request sent and each success callback subtracts one; the trend section can show only when
     * the count is back at 0.
     */
    private int secondNum = 0;
    /**
     * Set once any trend reply holds data. The section shows only if this is true when the pending
     * count reaches 0.
     */
    private boolean isHasTrend = false;

    protected String thumb;
    protected String nowHousePrice;
    /**
     * Minimum price as display text. initView trims it with "0.##", and it becomes "0" when empty
     * or unparsable. It is sent with the broker requests and placed in the share title and in the
     * borough and description bundles.
     */
    protected String minPriceAll;
    protected String totalAreaAll;
    protected int houseHallAll;
    protected int houseRoom;
    /**
     * 该房源的信息
     */
    protected String boroughIdAll;
    protected String brokerSourceLogoAll;
    /**
     * House id from the "houseId" extra. houseInfoDataToView replaces it with the id in the
     * listing reply, and every later request uses that id.
     */
    public String houseIdAll;
    protected String tradeArea;
    public String brokerIdAll;
    public String brokerRealnNmeAll;
    protected String brokerSourceNameAll;
    public String brokerUserName;
    protected String brokerSourceName;
    /**
     * Number for the current call. When the call ends, the call-state listener adds it to the
     * event as broker_username, so each dial path sets it before handing off to the phone helper.
     */
    private String brokerPhone;
    protected String brokerSource;
    /**
     * Listing data bean, set in houseInfoDataToView and initView. The share, broker list, map,
     * disclaimer, report and around-map paths read it, so they need the listing to have loaded.
     */
    protected HouseSourceInfoEntity.DataBean dataBean;
    protected FeatureAdapter featureAdapter;
    /**
     * Holds the "type" extra, 0 when absent. The value 17 changes the friend flag sent with
     * requests and events from "1" to "2", enables refreshRecBrokerData, adds the list flag to
     * share URLs and skips the broker phone request.
     */
    protected int isCircleFriend;
    /**
     * Call count shown beside the phone button. It is parsed from tel_num, 0 when empty or
     * invalid, and incremented on each SECOND_HOUSE_CALL event.
     */
    protected int tel;
    /**
     * Single dialog slot. The broker long-press dismisses any dialog still held here before
     * storing a new one, and onDestroy dismisses whatever remains.
     */
    protected AlertDialog dialog;

    /**
     * Phone helper used for virtual-number calls. houseInfoDataToView gives it the borough id and
     * house title; chat creates its own helper instances instead.
     */
    private ChatPhoneUtil mChatPhoneUtil;

    /**
     * Display name of the city code. onCreate looks it up in the local city table and falls back
     * to the current city's name; chat and the IM user cache receive it.
     */
    String cityName = null;
    protected Message message;
    protected String preHousePrice;
    public String boroughName;
    protected String boroughType;
    public String sourceDesc;
    private boolean black; //是否黑色图标

    protected String consultSourceName;
    /**
     * Broker id copied in setAgent. The bottom avatar opens this broker's shop, and chat(3)
     * messages this broker when there is no owner listing.
     */
    public String consultBrokerId;
    //经纪人
    public String consultOwnerName;
    protected String consultSource;
    protected String consultSourceLogo;
    protected String consultPhone;
    protected String consultReceiveStatus;
    public String houseTitle;
    public String consultExtensionType;
    protected String consultPayType;
    /**
     * The listing data serialized to JSON in houseInfoDataToView. Chat, phone, the broker list
     * screen and the description screen receive it, so actions taken before the listing loads pass
     * null.
     */
    private String json;
    /**
     * JSON of key listing fields, built in disclaimerDataToView. The report feedback request in
     * onActivityResult attaches it.
     */
    private String snapshot;
    /**
     * IM card rule returned by getImCardJumpRule. Every chat path shows a toast and stops while it
     * is null.
     */
    private ImHtmlEntity imHEntity;


    /**
     * Active call-state listener. onCreate creates it once, and onDestroy releases it through
     * stopCallingStateListener.
     */
    private CallingStateListener mCallingStateListener = null;

    /**
     * Stops and drops the listener. Because the field is cleared, repeated calls do nothing after
     * the first.
     */
    public void stopCallingStateListener() {
        if (mCallingStateListener != null) {
            mCallingStateListener.stopListener();
            mCallingStateListener = null;
        }
    }

    /**
     * Tracks phone state for calls placed from this screen. When a call connects, the
     * "duration_tel" timer starts. When the line goes idle, the timer ends with the listing
     * properties plus the dialled number held in brokerPhone.
     */
    private void setCallingStateListener() {
        mCallingStateListener = new CallingStateListener(this);
        mCallingStateListener.setOnCallStateChangedListener((state, number) -> {
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK: //接通
                    StatisticsUtils.trackTimerStart("duration_tel");
                    break;
                case TelephonyManager.CALL_STATE_RINGING://响铃
                    break;
                case TelephonyManager.CALL_STATE_IDLE: //挂断
                    // Before the listing has loaded there are no properties to send. All pending
                    // analytics timers are then cleared instead, including the page-stay timer.
                    HashMap<String, Object> map = getStringObjectHashMap();
                    if (map != null && !map.isEmpty()) {
                        map.put("broker_username", brokerPhone);
                        StatisticsUtils.trackTimerEnd("duration_tel", map);
                    } else {
                        if (SensorsDataAPI.sharedInstance() != null) {
                            SensorsDataAPI.sharedInstance().clearTrackTimer();
                        }
                    }
                    break;
            }
        });
        mCallingStateListener.startListener();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_second_hand_detail;
    }


    /**
     * 标签列表
     */
    protected List<String> tagList = new ArrayList<>();

    /**
     * Map view, created by initBaiduMap only if no value is already present. onResume, onPause and
     * onDestroy forward to it only when it exists.
     */
    protected TextureMapView baiduMapAll;


    /**
     * Builds the section tabs and the scroll listener that links them to the page. It returns
     * until all seven flags are present, then adds each flagged section's view and title in a
     * fixed order. Example: with every flag at 1 the tabs read 房源, 特色, 经纪人, 随手拍, 小区, 走势, 推荐, and
     * viewList runs from llBody to rlInterest.
     */
    private void setTopTab() {
        if (maxTopShowNum != maptabTop.size()) {
            return;
        }
        List<String> list = new ArrayList<>();
        if (maptabTop.containsKey("房源") && maptabTop.get("房源") == 1) {
            viewList.add(llBody);
            list.add("房源");
        }
        if (maptabTop.containsKey("特色") && maptabTop.get("特色") == 1) {
            viewList.add(tagLayout);
            list.add("特色");
        }
        if (maptabTop.containsKey("经纪人") && maptabTop.get("经纪人") == 1) {
            viewList.add(rvBrokerRecyclerView);
            list.add("经纪人");
        }
        if (maptabTop.containsKey("随手拍") && maptabTop.get("随手拍") == 1) {
            viewList.add(llBrokerVideo);
            list.add("随手拍");
        }
        if (maptabTop.containsKey("小区") && maptabTop.get("小区") == 1) {
            viewList.add(llBorough);
            list.add("小区");
        }
        if (maptabTop.containsKey("走势") && maptabTop.get("走势") == 1) {
            viewList.add(layoutAvgPriceTrend);
            list.add("走势");
        }
        if (maptabTop.containsKey("推荐") && maptabTop.get("推荐") == 1) {
            viewList.add(rlInterest);
            list.add("推荐");
        }
        // Tab style: selected titles are bold, size 15, in dark grey, and the others are light
        // grey.
        new TabLayoutUtil()
                .setTabLayout(tabTop)
                .setTabTitles(list)
                .setSelTabBold(true)
                .setTabSize(15)
                .setTabSelColor(Color.parseColor("#333333"))
                .setTabColor(Color.parseColor("#999999"))
                .setTabSelListener(new TabLayoutUtil.OnTabSelectListener() {
                    // A tab tap scrolls to its section. If the selection came from the scroll
                    // listener (isScrolling set), the flag is cleared and nothing scrolls, which
                    // keeps the two listeners from driving each other. Otherwise isSelectTab makes
                    // the next scroll callback skip tab syncing. The first tab scrolls to 140dp,
                    // the offset where the strip appears; the others scroll to the view's current
                    // top in the window.
                    @Override
                    public void onSelectTab(TabLayout.Tab tab) {
                        if (isScrolling) {
                            isScrolling = false;
                            return;
                        }
                        isSelectTab = true;
                        isScroll = false;
                        int pos = AppUtils.getLocTopInWindow(viewList.get(tab.getPosition()));
                        int height = PxAndDp.dip2px(SecondHandHouseDetailActivity.this, 140);
                        if (tab.getPosition() != 0) {
                            myScrollView.smoothScrollTo(0, pos);
                        } else {
                            myScrollView.smoothScrollTo(0, height);
                        }
                    }

                    @Override
                    public void onUnSelectTab(TabLayout.Tab tab) {

                    }
                })
                .build();


        // Header fade. Alpha is scrollY capped at 255, so scrollY 100 gives alpha 100 and 400
        // gives 255. Past 40px the header background, dark icons and title show and black is set;
        // at 140dp or more the tab strip and its line also show. Setting this listener replaces
        // the one from initMyScrollView, because the scroll view holds a single listener.
        myScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (topBackground != null && topBackground.getHeight() > 0) {
                if (topBackground.getBackground() != null) {
                    //0-255之间，越小越透明
                    int num = 0xFF;
                    if (scrollY < 0xFF) {
                        num = scrollY;
                    }
                    if (scrollY > 40) {
                        black = true;
                        if (titleText != null) {
                            titleText.setVisibility(View.VISIBLE);
                        }
                        topBackground.setVisibility(View.VISIBLE);

                        topBackground.getBackground().mutate().setAlpha(num);
                        // The status-bar spacer takes part only on KITKAT and newer. This matches
                        // initStatusBar, which hides the spacer on older versions.
                        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                            topTopView.setVisibility(View.VISIBLE);
                            topTopView.getBackground().mutate().setAlpha(num);
                        }
                        ivShare.setImageResource(R.mipmap.icon_share);
                        titleImg.setImageResource(R.mipmap.icon_return_horizon);
                        topHouseDetail.setVisibility(View.VISIBLE);
                        if (scrollY >= PxAndDp.dip2px(getContext(), 140)) {
                            tabTop.setVisibility(View.VISIBLE);
                            viewLine.setVisibility(View.VISIBLE);
                            tabTop.getBackground().mutate().setAlpha(num);
                        } else {
                            tabTop.setVisibility(View.INVISIBLE);
                            tabTop.getBackground().mutate().setAlpha(0);
                            viewLine.setVisibility(View.GONE);
                        }
                    } else {
                        black = false;
                        topBackground.setVisibility(View.GONE);
                        topTopView.setVisibility(View.INVISIBLE);
                        ivShare.setImageResource(R.mipmap.icon_share_white);
                        titleImg.setImageResource(R.mipmap.icon_return_white);
                        topHouseDetail.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // Runs on every scroll so that the un-collected icon switches between white and dark
            // together with black.
            setCollectionImg(isCollection);
            // A scroll started by a tab tap uses up the flag once, and the next callback syncs the
            // tabs again.
            if (isSelectTab) {
                isSelectTab = false;
                return;
            }

            // Marks the coming tab change as scroll-driven so that onSelectTab does not scroll
            // back. Sections are checked from last to first, and the first whose top in the window
            // lies above scrollY gives the tab index.
            isScrolling = true;
            for (int i = list.size() - 1; i >= 0; i--) {
                if (scrollY > AppUtils.getLocTopInWindow(viewList.get(i))) {
                    setScrollPos(i);
                    break;
                }
            }
        });

    }

    /**
     * isScrolling marks a tab change made by the scroll listener, and isSelectTab marks a scroll
     * made by a tab tap. Each handler checks the other's flag to break the feedback loop.
     */
    private boolean isScrolling = false;
    private boolean isSelectTab = false;

    /**
     * Selects tab pos only when it differs from lastPos, then clears isScrolling. The select call
     * reaches onSelectTab while isScrolling is still true, so it does not scroll. pos comes from
     * viewList, whose indexes match the tabs.
     */
    private void setScrollPos(int pos) {
        if (lastPos != pos) {
            tabTop.getTabAt(pos).select();
            lastPos = pos;

        }
        isScrolling = false;
    }

    /**
     * Reads the launch extras, sets up the static parts of the page and starts the listing
     * request. Everything runs in one try block that only prints the stack trace, so a failure
     * part way through leaves the remaining setup undone.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The bound views are used right after super.onCreate. from_cloud and the broker_*
            // fields must already hold their values here, because the bottom bar is filled before
            // any extra is read.
            StatusBarTools.with(this).init();
            setBottomDataFromCloud();
            initStatusBar();
            // Starts the page-stay timer, which trackTimerEnd ends in onDestroy.
            StatisticsUtils.trackTimerStart("duration_houseinfo");
            // Must be set before mightInterestNewHouseList and the later fragment commits, which
            // all go through it.
            supportFragmentManager = getSupportFragmentManager();
            Map<String, Object> propertyValues = new HashMap<>();
            propertyValues.put("screen_name", "oldhouse_detail_page");
            propertyValues.put("title", "二手房详情");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", propertyValues);
            mChatPhoneUtil = new ChatPhoneUtil();
            houseIdAll = getIntent().getStringExtra("houseId");

            city = getIntent().getStringExtra("city");
            tradeArea = getIntent().getStringExtra("tradeArea");
            thumb = getIntent().getStringExtra("thumb");
            fromChannel = getIntent().getStringExtra("from_channel");
            comeSource = getIntent().getIntExtra("come_source", 0);
            brokerSource = getIntent().getStringExtra("brokerSource");
            brokerSourceName = getIntent().getStringExtra("brokerSourceName");
            preHousePrice = getIntent().getStringExtra("pre_house_price");
            nowHousePrice = getIntent().getStringExtra("now_house_price");
            isCircleFriend = getIntent().getIntExtra("type", 0);

            // Without a house id nothing can be loaded, so the screen shows the off-shelf toast
            // and closes.
            if (TextUtils.isEmpty(houseIdAll)) {
                showToast("该房源已下架");
                finish();
                return;
            }

            // A missing city extra falls back to the app's current city code.
            if (TextUtils.isEmpty(city)) {
                city = App.getApp().getCurCity().getCity();
            }

            mCompanyRecommend = getIntent().getBooleanExtra("company_recommend", false);
            mPresenter.setCompanyRecommend(mCompanyRecommend);
            // Looks up the city code in the local city table and takes the first match's display
            // name.
            List<NewCity> cityList = App.getApp().getDaoSession().getNewCityDao().queryBuilder().where(NewCityDao.Properties.City.eq(city)).list();
            if (cityList != null && !cityList.isEmpty()) {
                cityName = cityList.get(0).getCity_name();
            }
            if (TextUtils.isEmpty(cityName)) {
                cityName = App.getApp().getCurCity().getCity_name();
            }

            CityUtils.checkOpenCity(city);
            imageViewLoading.setImageView(this);
            // Shows the loading overlay until the presenter hides it through setImgLoading.
            setImgLoading(true);
            rlSeeMoreBroker.setVisibility(View.GONE);
            // Order matters here. initRecBrokerView reads preHousePrice and brokerSource from the
            // extras above, and the recommendation fragment uses mCompanyRecommend and
            // supportFragmentManager set above.
            initRecBrokerView();
            mightInterestNewHouseList();
            initFeatureRecycleView();
            // The description list sits inside the page's scroll view, so its own vertical
            // scrolling is turned off.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            myRecViewHouseDescribe.setLayoutManager(layoutManager);

            MyItemDecoration mMyItemDecoration = new MyItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), 2);
            myRecViewHouseDescribe.addItemDecoration(mMyItemDecoration);
            // The adapter receives the shared description list, which houseDescriptionDataToView
            // fills later; taps come back through btnHouseDescribe.
            houseDescriptionAdapter = new HouseDescriptionAdapter(this, houseDescriptionDataList, 2);
            houseDescriptionAdapter.setItemClickListener(this);
            myRecViewHouseDescribe.setAdapter(houseDescriptionAdapter);

            mPresenter.initCollectStatus(ivCollection, city, houseIdAll, 1);
            initTimeMachineList();
            setOntrustClick();
            // The listing request is sent after the adapters exist, so the replies that fill them
            // have their targets ready.
            if (!comeFromBroker) {
                houseInfoRequest();
            }
            setCallingStateListener();
            // Week and month toggles. TxtListener(0) and TxtListener(1) swap which box is checked.
            // Month starts checked with white text, and week starts unchecked in orange.
            cbWeek.setOnClickListener(new TxtListener(0));
            cbMonth.setOnClickListener(new TxtListener(1));
            cbWeek.setTextColor(getResources().getColor(com.zhuge.common.R.color.color_FF8400));
            cbWeek.setChecked(false);
            cbMonth.setTextColor(getResources().getColor(com.zhuge.common.R.color.white));
            cbMonth.setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the status-bar spacer to the status bar height and makes its background fully
     * transparent; the scroll listeners raise the alpha later. Before KITKAT the spacer is hidden.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            topTopView.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = topTopView.getLayoutParams();
            //获取当前控件的布局对象
            if (layoutParams != null) {
                layoutParams.height = StatusBarTools.getStatusBarHeight(this);//设置当前控件布局的高度
            }
            topTopView.setLayoutParams(layoutParams);//将设置的布局参数应用到控件上
            topTopView.getBackground().mutate().setAlpha(0);
        }
    }

    /**
     * Reads the status bar height by reflecting on the internal dimension resource class. It
     * returns 0 if any step throws.
     */
    private int getStatusBarHeight() {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = getContext().getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Ends the page-stay timer with the listing properties. If the listing never loaded, all
     * pending analytics timers are cleared instead.
     */
    private void trackTimerEnd() {
        HashMap<String, Object> properties = getStringObjectHashMap();
        if (properties == null || properties.isEmpty()) {
            if (SensorsDataAPI.sharedInstance() != null) {
                SensorsDataAPI.sharedInstance().clearTrackTimer();
            }
        } else {
            StatisticsUtils.trackTimerEnd("duration_houseinfo", properties);
        }
    }

    /**
     * Builds the analytics properties from the loaded listing: the two district levels, house and
     * borough ids and names, and house_type fixed at "1". It returns null before the listing has
     * loaded.
     */
    private HashMap<String, Object> getStringObjectHashMap() {
        if (houseSourceInfoEntity == null || houseSourceInfoEntity.getData() == null) {
            return null;
        }

        HouseSourceInfoEntity.DataBean mDataBean = houseSourceInfoEntity.getData();
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("cityarea2_name", mDataBean.getCityarea2_name());
        properties.put("cityarea2_id", mDataBean.getCityarea2_id());
        properties.put("cityarea_name", mDataBean.getCityarea_name());
        properties.put("cityarea_id", mDataBean.getCityarea_id());
        properties.put("house_id", mDataBean.getId());
        properties.put("house_name", mDataBean.getHouse_title());
        properties.put("house_type", "1");
        properties.put("borough_id", mDataBean.getBorough_id());
        properties.put("borough_name", mDataBean.getBorough_name());
        return properties;
    }

    /**
     * Wires the owner block's chat and phone buttons. Both do nothing until toSetTrust has stored
     * an owner listing, but the click is still reported.
     */
    private void setOntrustClick() {
        trustChat.setOnClickListener(v -> {
            if (house != null) {
                chat(2, null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Counts the phone click and remembers the owner's number for the call-end event. It then
        // passes the owner data and listing JSON to the virtual phone flow with type 2 and the
        // launch bundle.
        trustPhone.setOnClickListener(v -> {
            if (house != null) {
                CardUtils.addClicktel(new ClickTelEntity(house.getUser_id(), "1", "1", houseIdAll));
                brokerPhone = house.getPhone();
                SecondChatPhoneEntity chatPhoneEntity = new SecondChatPhoneEntity();
                chatPhoneEntity.setBoroughId(boroughIdAll);
                chatPhoneEntity.setCity(city);
                chatPhoneEntity.setHouseId(houseIdAll);
                chatPhoneEntity.setHouseSourceInfoJson(json);
                chatPhoneEntity.setOwnerHouseBean(house);

                mChatPhoneUtil.virtualSecondPhone(
                        this, chatPhoneEntity, 2,
                        getIntent().getBundleExtra("bundle"));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Starts an IM chat with one contact, chosen by type: 0 a description author, 1 a recommended
     * broker, 2 the owner listing, 3 the bottom consult bar. Each path counts the click, sends
     * logged-out users to login, stops while imHEntity is missing, sends the contact an SMS notice
     * and builds a card about this listing. After the switch the card is sent and the chat screen
     * opens.
     */
    private void chat(int type, Serializable bean) {
        MessageSmsUtils mSmsUtils = new MessageSmsUtils();
        // This local helper shadows the field, so settings made here do not reach the screen's
        // phone flows.
        ChatPhoneUtil mChatPhoneUtil = new ChatPhoneUtil();
        CardUtils cardUtils = null;
        SecondChatPhoneEntity chatPhoneEntity = new SecondChatPhoneEntity();
        chatPhoneEntity.setCity(city);
        chatPhoneEntity.setHouseSourceInfoJson(json);
        chatPhoneEntity.setHouseId(houseIdAll);
        chatPhoneEntity.setBoroughId(boroughIdAll);
        switch (type) {
            case 0:
                HouseDescriptionEntity.DataBean.CommentsListBean commentsListBean = (HouseDescriptionEntity.DataBean.CommentsListBean) bean;
                // The click is counted before the login check, so logged-out taps are still
                // recorded.
                CardUtils.addClicktel(new ClickTelEntity(commentsListBean.broker_id, "2", "1", houseIdAll));
                if (!UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance().build("/login/dologin").navigation();
                    return;
                }
                if (imHEntity == null) {
                    ToastUtils.show("获取IM跳转链接失败,请稍后再试");
                    return;
                }
                // Authors with source_type "6" get no SMS notice.
                if (!"6".equals(commentsListBean.source_type)) {
                    mSmsUtils.sendMessageSms(commentsListBean.broker_id, houseIdAll, "", 1);
                }

                cardUtils = new CardUtils(1, city, commentsListBean.broker_id, commentsListBean.project_letter, commentsListBean.broker_phone);
                cardUtils.setSecondBasicInfo(dataBean, houseIdAll);

                mChatPhoneUtil = new ChatPhoneUtil();
                mChatPhoneUtil.isSendCard(true);
                chatPhoneEntity.setFromType(0);
                chatPhoneEntity.setDescribeBean(commentsListBean);
                break;
            case 1:
                DetailRecBrokerEntity.DataBean.DataBean1 dataBean1 = (DetailRecBrokerEntity.DataBean.DataBean1) bean;
                CardUtils.addClicktel(new ClickTelEntity(dataBean1.getBroker_id(), "2", "1", houseIdAll));
                if (!UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance().build("/login/dologin").navigation();
                    return;
                }
                if (imHEntity == null) {
                    ToastUtils.show("获取IM跳转链接失败,请稍后再试");
                    return;
                }
                mSmsUtils.sendMessageSms(dataBean1.getBroker_id(), houseIdAll, "", 1);
                // Uses the service phone when the broker has no own phone.
                String phone = TextUtils.isEmpty(dataBean1.getOwner_phone()) ? dataBean1.getService_phone() : dataBean1.getOwner_phone();
                cardUtils = new CardUtils(1, city, dataBean1.getBroker_id(), dataBean1.getProject_letter(), phone);
                cardUtils.setSecondBasicInfo(dataBean, houseIdAll);
                mChatPhoneUtil.isSendCard(true);
                chatPhoneEntity.setRecBean(dataBean1);
                chatPhoneEntity.setFromType(1);
                break;
            case 2:
                // Needs house to be set. The only caller of this type, the owner block, checks for
                // house first.
                CardUtils.addClicktel(new ClickTelEntity(house.getUser_id(), "2", "1", houseIdAll));
                if (!UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance().build("/login/dologin").navigation();
                    return;
                }
                if (imHEntity == null) {
                    ToastUtils.show("获取IM跳转链接失败,请稍后再试");
                    return;
                }
                mSmsUtils.sendMessageSms(house.getUser_id(), house.getHouse_id(), "", 1);
                cardUtils = new CardUtils(1, city, house.getUser_id(), "", house.getPhone());
                cardUtils.setSecondBasicInfo(dataBean, houseIdAll);
                mChatPhoneUtil.isSendCard(true);
                // Owner chats are marked as trust chats, and the card's auto reply is turned off.
                mChatPhoneUtil.isTrust(true);
                cardUtils.setAutoReply(false);
                chatPhoneEntity.setFromType(2);
                chatPhoneEntity.setOwnerHouseBean(house);
                break;
            // Bottom-bar chat. A from_cloud launch talks to the launch broker under the "J_"
            // prefix. Otherwise it talks to the server broker when there is no owner listing, and
            // to the owner, as in type 2, when there is one.
            case 3:
                chatPhoneEntity.setFromType(3);

                if (from_cloud) {
                    BrokerTelEntity.DataBean dataBeans = new BrokerTelEntity.DataBean();
                    dataBeans.setBroker_id(broker_id);
                    dataBeans.setProject_letter("J_");
                    dataBeans.setOwner_name(broker_realname);
                    dataBeans.setPay_type("1");
                    dataBeans.setSource(source);
                    dataBeans.setSource_name(broker_source_name);
                    dataBeans.setOwner_phone(broker_username);
                    chatPhoneEntity.setBottomBean(dataBeans);
                } else {
                    chatPhoneEntity.setBottomBean(bottomBrokerData);

                }
                mChatPhoneUtil.isSendCard(true);
                if (from_cloud) {
                    CardUtils.addClicktel(new ClickTelEntity(broker_id, "2", "1", houseIdAll));
                    if (!UserInfoUtils.getInstance().isLogin()) {
                        ARouter.getInstance().build("/login/dologin").navigation();
                        return;
                    }
                    if (imHEntity == null) {
                        ToastUtils.show("获取IM跳转链接失败,请稍后再试");
                        return;
                    }
                    mSmsUtils.sendMessageSms(broker_id, houseIdAll, "", 1);
                    cardUtils = new CardUtils(1, city, broker_id, "J_", broker_username);
                    cardUtils.setSecondBasicInfo(dataBean, houseIdAll);
                } else if (house == null) {
                    CardUtils.addClicktel(new ClickTelEntity(consultBrokerId, "2", "1", houseIdAll));
                    if (!UserInfoUtils.getInstance().isLogin()) {
                        ARouter.getInstance().build("/login/dologin").navigation();
                        return;
                    }
                    if (imHEntity == null) {
                        ToastUtils.show("获取IM跳转链接失败,请稍后再试");
                        return;
                    }
                    mSmsUtils.sendMessageSms(consultBrokerId, houseIdAll, "", 1);
                    // Reads bottomBrokerData, so this branch needs setAgent to have accepted a
                    // broker.
                    cardUtils = new CardUtils(1, city, consultBrokerId, bottomBrokerData.getProject_letter(), consultPhone);
                    cardUtils.setSecondBasicInfo(dataBean, houseIdAll);
                } else {
                    CardUtils.addClicktel(new ClickTelEntity(house.getUser_id(), "2", "1", houseIdAll));
                    if (!UserInfoUtils.getInstance().isLogin()) {
                        ARouter.getInstance().build("/login/dologin").navigation();
                        return;
                    }
                    if (imHEntity == null) {
                        ToastUtils.show("获取IM跳转链接失败,请稍后再试");
                        return;
                    }
                    mSmsUtils.sendMessageSms(house.getUser_id(), house.getHouse_id(), "", 1);
                    cardUtils = new CardUtils(1, city, house.getUser_id(), "", house.getPhone());
                    cardUtils.setSecondBasicInfo(dataBean, houseIdAll);
                    mChatPhoneUtil.isTrust(true);
                    cardUtils.setAutoReply(false);
                    chatPhoneEntity.setOwnerHouseBean(house);
                }

                break;
        }
        // Every type from 0 to 3 either returns or builds a card, so cardUtils stays null only for
        // other types. The chat then opens without a card.
        if (cardUtils != null) {
            cardUtils.setImHtmlData(imHEntity);
            cardUtils.sendSecondCard();
        }
        mChatPhoneUtil.chatWitchSecondBroker(chatPhoneEntity, type, cityName);
    }

    /**
     * Fetches the IM card rule for this listing into imHEntity. Errors are dropped, which leaves
     * imHEntity null so that chat attempts show a toast. The subscription is handed to
     * addSubscription.
     */
    private void getImCardJumpRule() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "sellinfo");
        // Uses the app's current city code, not the listing's city field.
        params.put("city", App.getApp().getCurCity().getCity());
        params.put("borough_id", boroughIdAll);
        params.put("house_id", houseIdAll);
        if (mCompanyRecommend) {
            params.put("company_recommend", "1");
        }
        CommonApi.getInstance().getImCardJumpRule(params).subscribe(new ExceptionObserver<ImHtmlEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ImHtmlEntity imHtmlEntity) {
                imHEntity = imHtmlEntity;
            }

            @Override
            protected void onError(ApiException e) {

            }
        });
    }

    /**
     * Requests the broker-control config and then the listing. The last argument is "2" when
     * isCircleFriend is 17 and "1" otherwise, and the listing reply arrives in
     * houseInfoDataToView.
     */
    public void houseInfoRequest() {
        mPresenter.controlBroker(city);
        mPresenter.getHouseSourceInfoData(UserInfoUtils.getInstance().getUserToken(), houseIdAll, city, "1", fromChannel, isCircleFriend == 17 ? "2" : "1");
    }

    /**
     * 初始化附近门店
     */
    public void initRecBrokerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(SecondHandHouseDetailActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滚动
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBrokerRecyclerView.setLayoutManager(layoutManager);
        // The adapter is bound to recBrokerList, so refills of that list only need a notify.
        recBrokerAdapter = new DetailRecBrokerAdapter(SecondHandHouseDetailActivity.this, recBrokerList, 1);
        recBrokerAdapter.setMediumPhoneClickListener(this);
        recBrokerAdapter.setComeFrom(4);

        // The price-change label is set only when the launch extras carried a previous price other
        // than the text "null".
        if (!TextUtils.isEmpty(preHousePrice) && !"null".equals(preHousePrice)) {
            recBrokerAdapter.setPriceChange(brokerSource, preHousePrice, nowHousePrice);
        }
        rvBrokerRecyclerView.setAdapter(recBrokerAdapter);
        rvBrokerRecyclerView.addOnItemTouchListener(
                new ItemClickListener(rvBrokerRecyclerView, new ItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                    }

                    // A long press shows a dialog offering the broker's source page. With no
                    // source URL, the link reads as having no source and tapping it only closes
                    // the dialog.
                    @Override
                    public void onItemLongClick(View view, int position) {
                        final View dloagView = View.inflate(SecondHandHouseDetailActivity.this, com.zhuge.secondhouse.R.layout.item_source_layout, null);
                        final DetailRecBrokerEntity.DataBean.DataBean1 dataBean1 = recBrokerList.get(position);
                        final TextView tvLik = (TextView) dloagView.findViewById(com.zhuge.secondhouse.R.id.link);
                        Drawable drawable;
                        if (TextUtils.isEmpty(dataBean1.getSource_url())) {
                            drawable = getResources().getDrawable(com.zhuge.secondhouse.R.mipmap.icon_link_disnabled);
                            tvLik.setText("暂无来源");
                        } else {
                            drawable = getResources().getDrawable(com.zhuge.secondhouse.R.mipmap.source);
                            tvLik.setText("查看更多");
                        }
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvLik.setCompoundDrawables(drawable, null, null, null);
                        tvLik.setOnClickListener(v -> {
                            dialog.dismiss();
                            if (!"暂无来源".equals(tvLik.getText())) {
                                String url = dataBean1.getSource_url();
                                if (TextUtils.isEmpty(url)) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }

                                if (!url.startsWith("http")) {
                                    url = "http://" + url;
                                }
                                ARouter.getInstance()
                                        .build("/common/web_view")
                                        .withString("app_url", url)
                                        .withString("share_title", dataBean1.getSource_name())
                                        .navigation();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });

                        // Dismisses a dialog still open from an earlier long press before the
                        // field is reused.
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        dialog = new AlertDialog.Builder(SecondHandHouseDetailActivity.this).setView(dloagView).create();
                        dialog.show();
                    }
                })
        );
    }

    /**
     * 初始化时光机列表
     */
    public void initTimeMachineList() {
        // The adapter holds priceArrListAll itself. houseInfoTimeMachineDataToView refills and
        // reverses that list in place and then only notifies.
        mTimeMachineRecyclerAdapter = new TimeMachineRecyclerAdapter(priceArrListAll, SecondHandHouseDetailActivity.this);
        lvTimeMachine.setLayoutManager(new LinearLayoutManager(SecondHandHouseDetailActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滚动
            }
        });
        lvTimeMachine.setAdapter(mTimeMachineRecyclerAdapter);
    }

    /**
     * 时光机隐藏
     */
    public void timeMachineHide() {
        // Replies can arrive after the screen has started finishing, and the views are left alone
        // then.
        if (isFinishing()) {
            return;
        }
        ivViewPriceAnalysis.setVisibility(View.GONE);
        llHouseTimeMachine.setVisibility(View.GONE);
    }

    /**
     * 新上楼盘
     */
    private void mightInterestNewHouseList() {

        // Fills the new-house recommendation slot. commitAllowingStateLoss lets the commit run
        // even after the activity's state has been saved.
        InterestRecommendFragment fragment = InterestRecommendFragment.newInstance("new_house", city, null, null, null, null, mCompanyRecommend);
        supportFragmentManager.beginTransaction().replace(com.zhuge.secondhouse.R.id.second_house_detail_interest_new, fragment).commitAllowingStateLoss();
    }

    /**
     * Alternative scroll listener with the same header fade as setTopTab but without tab syncing.
     * Setting it replaces whichever listener the scroll view held before.
     */
    protected void initMyScrollView() {

        myScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //待绘制完再做
            if (topBackground != null && topBackground.getHeight() > 0 && topBackground.getBackground() != null) {
                // Alpha is the scroll offset capped at 255: offset 80 gives 80, and offset 600
                // gives 255.
                int offset = scrollY;
                int height = 255;
                if (offset < height) {
                    height = offset;
                }
                if (scrollY > 40) {
                    if (!black) {
                        black = true;
                    }
                    if (titleText != null) {
                        titleText.setVisibility(View.VISIBLE);
                    }
                    topBackground.setVisibility(View.VISIBLE);
                    topBackground.getBackground().mutate().setAlpha(height);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        topTopView.setVisibility(View.VISIBLE);
                        topTopView.getBackground().mutate().setAlpha(height);
                    }
                    ivShare.setImageResource(com.zhuge.secondhouse.R.mipmap.icon_share);
                    titleImg.setImageResource(com.zhuge.secondhouse.R.mipmap.icon_return_horizon);

                    topHouseDetail.setVisibility(View.VISIBLE);
                    //修改房源tab Y值
                    if (scrollY >= PxAndDp.dip2px(getContext(), 140)) {
                        tabTop.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.VISIBLE);
                        tabTop.getBackground().mutate().setAlpha(height);
                    } else {
                        tabTop.setVisibility(View.INVISIBLE);
                        tabTop.getBackground().mutate().setAlpha(0);
                        viewLine.setVisibility(View.GONE);
                    }

                } else {
                    if (black) {
                        black = false;
                    }
                    topBackground.setVisibility(View.GONE);
                    topTopView.setVisibility(View.INVISIBLE);
                    ivShare.setImageResource(com.zhuge.secondhouse.R.mipmap.icon_share_white);
                    titleImg.setImageResource(com.zhuge.secondhouse.R.mipmap.icon_return_white);
                    topHouseDetail.setVisibility(View.INVISIBLE);

                }
            }
            setCollectionImg(isCollection);
        });
    }


    /**
     * 初始房源特色
     */
    protected void initFeatureRecycleView() {
        // Feature tags flow in a custom layout manager that sizes itself to its content. The
        // adapter is bound to tagList, which initView fills.
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        recycleViewFeature.setLayoutManager(layoutManager);
        featureAdapter = new FeatureAdapter(SecondHandHouseDetailActivity.this, tagList);
        recycleViewFeature.setAdapter(featureAdapter);
    }


    /**
     * Only applies when isCircleFriend is 17 and recBrokerList holds at least one entry. The first
     * broker goes through setAgent, so its guards apply here too.
     */
    protected void refreshRecBrokerData() {
        if (isCircleFriend == 17 && !recBrokerList.isEmpty()) {
            // The first recommended broker is copied field by field into a bottom-bar bean, so
            // setAgent shows it as the consult contact.
            DetailRecBrokerEntity.DataBean.DataBean1 dataBean = recBrokerList.get(0);
            if (dataBean != null) {
                BrokerTelEntity.DataBean brokerBean = new BrokerTelEntity.DataBean();
                brokerBean.setReceive_status(dataBean.getReceive_status());
                brokerBean.setOwner_phone(dataBean.getOwner_phone());
                brokerBean.setPay_type(dataBean.getPay_type());
                brokerBean.setOwner_name(dataBean.getOwner_name());
                brokerBean.setGov_id(dataBean.getGov_id());
                brokerBean.setBroker_id(dataBean.getBroker_id());
                brokerBean.setSource(dataBean.getSource());
                brokerBean.setSource_logo(dataBean.getSource_logo());
                brokerBean.setSource_name(dataBean.getSource_name());
                brokerBean.setExtension_Type(dataBean.getExtension_Type());
                brokerBean.setHouse_source_desc(dataBean.getHouse_source_desc());
                setAgent(brokerBean);
            }
        }
    }

    /**
     * 根据店面logo填充显示条数
     */
    protected void fillCompanyLogo(DetailRecBrokerEntity.DataBean data, List<DetailRecBrokerEntity.DataBean.DataBean1> dataBean1List) {

        // Shows one round 12dp logo per agency with a 5dp gap, plus a line counting agencies and
        // brokers. With no logos, the see-more row hides. The loop stops at the first empty URL,
        // so no logos after it are added.
        List<String> logoList = ObjectUtil.changeToList(data.getSource_company_logos(), String[].class);
        llAgency.removeAllViews();
        if (logoList == null || logoList.isEmpty()) {
            rlSeeMoreBroker.setVisibility(View.GONE);
            return;
        } else {
            rlSeeMoreBroker.setVisibility(View.VISIBLE);
        }
        int length = logoList.size();
        // Example: 3 logos and 12 brokers fill the string resource with "3" and "12".
        boroughItemDescribe.setText(getString(com.zhuge.secondhouse.R.string.detail_broker_recommend_num, length + "", dataBean1List.size() + ""));

        for (int i = 0; i < length; i++) {
            String url = logoList.get(i);
            if (TextUtils.isEmpty(url)) {
                return;
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(PxAndDp.dip2px(this, 12), PxAndDp.dip2px(this, 12));
            layoutParams.leftMargin = PxAndDp.dip2px(this, 5);
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide loads a bitmap, and the target wraps it in a circular drawable before showing
            // it.
            GlideApp.with(this).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(iv) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(BaseApplication.getApp().getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    iv.setImageDrawable(circularBitmapDrawable);
                }
            });
            llAgency.addView(iv, layoutParams);
        }

    }


    /**
     * Caches each broker as an IM user on an io thread. A broker already stored with a real city
     * is skipped; otherwise a new row replaces any old one, and while IM is connected its name and
     * avatar cache is refreshed. isRawBrokerId true looks up the bare id, and false looks up "J_"
     * + id. Each broker has its own try, so one failure does not stop the rest.
     */
    protected void inserRongYun(List<DetailRecBrokerEntity.DataBean.DataBean1> recList, final boolean isRawBrokerId) {
        addSubscription(Completable.fromRunnable(() -> {
            for (DetailRecBrokerEntity.DataBean.DataBean1 dataBean1 : recList) {
                try {
                    String id = dataBean1.getBroker_id();
                    RongYunUser rongYunUser;
                    //先查看是否插入融云表
                    if (isRawBrokerId) {
                        rongYunUser = App.getApp().getDaoSession().getRongYunUserDao().queryBuilder().where(RongYunUserDao.Properties.RongYunUserId.eq(id)).unique();
                    } else {
                        rongYunUser = App.getApp().getDaoSession().getRongYunUserDao().queryBuilder().where(RongYunUserDao.Properties.RongYunUserId.eq("J_" + id)).unique();
                    }
                    if (rongYunUser != null && !TextUtils.isEmpty(rongYunUser.getCity()) && !"null".equals(rongYunUser.getCity())) {
                        continue;
                    }
                    RongYunUser rongYunUser1 = RongYunUser.addToRongYunUser(dataBean1, city, cityName, isRawBrokerId);
                    App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser1);
                    if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(rongYunUser1.getRongYunUserId(), rongYunUser1.getName(), Uri.parse(rongYunUser1.getPortraitUri())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).subscribeOn(Schedulers.io()).subscribe());

    }

    /**
     * On from_cloud launches, shows the launch broker in the bottom bar. It also caches that
     * broker as IM user "J_" + broker_id on an io thread, unless a row with a real city already
     * exists.
     */
    private void setBottomDataFromCloud() {
        if (from_cloud) {
            detailsBottomLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadCircleImage(SecondHandHouseDetailActivity.this, broker_header_pic, ivConsultSourceLogo);
            tvConsulteOwnerName.setText(StringEmptyUtil.isEmptyDefault(broker_realname, ""));
            tvConsulteSourcName.setText(StringEmptyUtil.isEmptyDefault(broker_source_name, ""));
            addSubscription(Completable.fromRunnable(() -> {
                try {
                    RongYunUser rongYunUser = App.getApp().getDaoSession().getRongYunUserDao().queryBuilder().where(RongYunUserDao.Properties.RongYunUserId.eq("J_" + broker_id)).unique();
                    if (rongYunUser == null || TextUtils.isEmpty(rongYunUser.getCity()) || "null".equals(rongYunUser.getCity())) {
                        RongYunUser rongYunUser1 = RongYunUser.addToRongYunUser(broker_username, broker_realname, broker_source_name, source, broker_id, broker_header_pic, city, null);
                        App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.d(TAG, "插入融云表失败");
                }
            }).subscribeOn(Schedulers.io()).subscribe());
        }
    }


    /**
     * Accepts the server's bottom-bar broker and shows it. Null data, an empty or "null" receive
     * status, or a from_card launch leave everything unchanged. The chat button shows when the
     * relevant id exists: broker_id on from_cloud launches, the owner's user id when an owner
     * listing exists, otherwise the broker's own id.
     */
    public void setAgent(BrokerTelEntity.DataBean bottomBrokerData) {
        if (bottomBrokerData == null) {
            return;
        }
        if (TextUtils.isEmpty(bottomBrokerData.getReceive_status()) || "null".equals(bottomBrokerData.getReceive_status())) {
            return;
        }

        if (from_card) {
            return;
        }
        this.bottomBrokerData = bottomBrokerData;
        if (from_cloud) {
            if (!TextUtil.isEmpty(broker_id)) {
                tvConsulteChatBroker.setVisibility(View.VISIBLE);
            } else {
                tvConsulteChatBroker.setVisibility(View.GONE);
            }
        } else {
            if (house != null) {
                if (TextUtil.isEmpty(house.getUser_id())) {
                    tvConsulteChatBroker.setVisibility(View.GONE);
                } else {
                    tvConsulteChatBroker.setVisibility(View.VISIBLE);
                }
            } else if (TextUtil.isEmpty(bottomBrokerData.getBroker_id())) {
                tvConsulteChatBroker.setVisibility(View.GONE);
            } else {
                tvConsulteChatBroker.setVisibility(View.VISIBLE);
            }
        }
        detailsBottomLayout.setVisibility(View.VISIBLE);
        bottomDiver.setVisibility(View.VISIBLE);

        consultPhone = bottomBrokerData.getOwner_phone();
        consultPayType = bottomBrokerData.getPay_type();
        consultOwnerName = bottomBrokerData.getOwner_name();
        govIdConsult = bottomBrokerData.getGov_id();
        consultBrokerId = bottomBrokerData.getBroker_id();
        consultSource = bottomBrokerData.getSource();
        consultReceiveStatus = bottomBrokerData.getReceive_status();
        consultSourceLogo = bottomBrokerData.getSource_logo();
        consultSourceName = bottomBrokerData.getSource_name();
        consultExtensionType = bottomBrokerData.getExtension_Type();
        sourceDesc = bottomBrokerData.getHouse_source_desc();

        // from_cloud launches already filled the bar and the IM cache in setBottomDataFromCloud,
        // so this step is skipped for them.
        if (!from_cloud) {

            ImageLoader.loadCircleImage(SecondHandHouseDetailActivity.this, bottomBrokerData.getSource_logo(), ivConsultSourceLogo);
            tvConsulteOwnerName.setText(StringEmptyUtil.isEmptyDefault(consultOwnerName, ""));
            tvConsulteSourcName.setText(StringEmptyUtil.isEmptyDefault(consultSourceName, ""));
            addSubscription(Completable.fromRunnable(() -> {
                try {
                    RongYunUser rongYunUser = App.getApp().getDaoSession().getRongYunUserDao().queryBuilder().where(RongYunUserDao.Properties.RongYunUserId.eq("J_" + consultBrokerId)).unique();
                    if (rongYunUser == null || TextUtils.isEmpty(rongYunUser.getCity()) || "null".equals(rongYunUser.getCity())) {
                        RongYunUser rongYunUser1 = RongYunUser.addToRongYunUser(consultPhone, consultOwnerName, consultSourceName, consultSource, consultBrokerId, consultSourceLogo, null, null);
                        App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.d(TAG, "插入融云表失败");
                }
            }).subscribeOn(Schedulers.io()).subscribe());
        }
    }

    /**
     * Syncs the subscribe button with other screens. Only events with from 2 count: type 1 hides
     * the button and type 2 shows it, each only when the view is in the opposite state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeEvent subscribeEvent) {
        if (subscribeEvent.from == 2) {
            switch (subscribeEvent.type) {
                case 1:
                    if (subStatusView.getVisibility() == View.VISIBLE) {
                        setSubStatusViewGone();
                    }
                    break;
                case 2:
                    if (subStatusView.getVisibility() == View.GONE) {
                        setSubStatusViewVISIBLE();
                    }
                    break;
            }
        }
    }


    /**
     * 初始化小区近期成交记录
     *
     * @param boroughSellFinishListBean
     */
    protected void initBoroughView(HouseSourceInfoEntity.DataBean.BoroughSellFinishListBean boroughSellFinishListBean) {
        // Shows the most recent same-layout sale. It needs a non-empty count other than "0" or
        // "0.0"; otherwise the section keeps the visibility it has in the layout.
        if (boroughSellFinishListBean == null) {
            return;
        }
        String finish_num = boroughSellFinishListBean.getFinish_num();
        if (!TextUtils.isEmpty(finish_num)) {
            if ("0".equals(finish_num) || "0.0".equals(finish_num)) {
                return;
            }
        } else {
            return;
        }

        // The title carries the count, so 4 sales give "小区同户型成交记录(4)".
        String residential_transaction = "小区同户型成交记录(" + finish_num + ")";
        tvResidentialTransactionHistory.setText(residential_transaction);
        llBoroughCompeletedHistory.setVisibility(View.VISIBLE);
        String house_area = boroughSellFinishListBean.getHouse_area();
        String finish_time = boroughSellFinishListBean.getFinish_time();
        String company_name = boroughSellFinishListBean.getCompany_name();
        String data_from = boroughSellFinishListBean.getData_from();

        String house_room = boroughSellFinishListBean.getHouse_room();
        String house_hall = boroughSellFinishListBean.getHouse_hall();
        String finish_price = boroughSellFinishListBean.getFinish_price();
        tvComPriceView.setText(mPresenter.setStyleResidentiaMoney(StringEmptyUtil.formatDot(finish_price), (int) tvComPriceView.getTextSize()));
        String unitPrice = StringEmptyUtil.formatDot(boroughSellFinishListBean.getFinish_unit_price()) + getResources().getString(com.zhuge.secondhouse.R.string.unit_price);
        tvComUnitView.setText(unitPrice);
        // Appends "000" to the raw time before formatting, so "123" is passed on as "123000".
        tvComDec.setText(getString(com.zhuge.secondhouse.R.string.com_dec, TimeUtil.GTMtoLocal(finish_time + "000")));

        StringBuilder houseSubtitle = new StringBuilder();
        // Builds a subtitle such as "3室2厅  89m²". A hall count of "0" drops the hall part and
        // gives "3室  89m²".
        houseSubtitle.append(StringEmptyUtil.isEmptyZero(house_room)).append("室");

        if (!"0".equals(StringEmptyUtil.isEmptyZero(house_hall))) {
            houseSubtitle.append(StringEmptyUtil.isEmptyZero(house_hall)).append("厅");
        }

        houseSubtitle.append("  ").append(mPresenter.formatDecimal(house_area)).append("m²");
        tvComView.setText(houseSubtitle.toString());

    }

    /**
     * Handles app-wide events. Each completed call bumps the counter beside the phone button, and
     * a feedback event reloads the broker list with the current price and broker ids.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApphandle(AppEvent eventBusKey) {
        super.onApphandle(eventBusKey);
        switch (eventBusKey.type) {
            case AppEvent.AppEventConstants.SECOND_HOUSE_CALL:
                tel++;
                tvTelNumView.setText("(" + mPresenter.setTelNumStyle(tel) + ")");
                break;
            case AppEvent.AppEventConstants.FEED_BACK:
                mPresenter.getBrokerData(isCircleFriend, 17, city, "1", houseIdAll, boroughIdAll, "" + minPriceAll, brokerIdAll, brokerUserName);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the top of the page from the listing: carousel, title, update time, recommend count,
     * status marks, price, layout, area, call count, tags and house details. It then caches the
     * listing's agencies as IM users. The carousel is set before the data-bean check, so a reply
     * with images but no data still shows them.
     */
    protected void initView(HouseSourceInfoEntity houseSourceInfoEntity) {

        //初始化图片轮播器
        List<HouseSourceInfoEntity.DataBean.HouseThumbAttrBean> lbt = ObjectUtil.changeToList(houseSourceInfoEntity.getData().getHouse_thumb_attr(), HouseSourceInfoEntity.DataBean.HouseThumbAttrBean[].class);
        if (lbt == null || lbt.isEmpty()) {
            imageContainer.setVisibility(View.GONE);
        } else {
            ArrayList<MediaImg> imgs = new ArrayList<>();
            for (HouseSourceInfoEntity.DataBean.HouseThumbAttrBean attrBean : lbt) {
                imgs.add(new MediaImg(attrBean.getImg(), attrBean.getUrl(), attrBean.getType()));
            }
            // Each image becomes a MediaImg with its type. ImagesFragment reports the visible
            // position through onUpdateTipInfo and taps through onClickInfo.
            supportFragmentManager.beginTransaction().replace(com.zhuge.secondhouse.R.id.image_container, ImagesFragment.newInstance(imgs, 0, false, true)).commitAllowingStateLoss();
        }

        dataBean = houseSourceInfoEntity.getData();
        if (dataBean == null) {
            return;
        }
        boroughName = dataBean.getBorough_name();

        houseTitle = dataBean.getHouse_title();
        houseSourceTitle.setText(houseTitle);
        String updated = dataBean.getUpdated();
        if (!TextUtils.isEmpty(updated)) {
            updateTime.setVisibility(View.VISIBLE);
            updateTime.setText(getResources().getString(com.zhuge.secondhouse.R.string.update_time) + mPresenter.setTimeStytle(updated));

        }

        String recommend_count = dataBean.getRecommend_count();
        if (TextUtils.isEmpty(recommend_count) || "0".equals(recommend_count)) {
            tvRecommendCount.setVisibility(View.GONE);
        } else {
            tvRecommendCount.setVisibility(View.VISIBLE);
            tvRecommendCount.setText(getString(com.zhuge.secondhouse.R.string.recommend_count, recommend_count));
        }

        //房源动态显示时间
        if (TextUtils.isEmpty(dataBean.getCreated())) {
            // The activity time shows the update time when present, otherwise the creation time,
            // and the placeholder when no creation time exists.
            tv_first_pay1.setText(mPresenter.setTimeStytle("暂无"));
        } else {
            if (!TextUtil.isEmpty(dataBean.getUpdated())) {
                tv_first_pay1.setText(mPresenter.setTimeStytle(dataBean.getUpdated()));
            } else {
                tv_first_pay1.setText(mPresenter.setTimeStytle(dataBean.getCreated()));
            }

        }

        // Any abnormal code hides the match section, its label and the time machine. Code 1001
        // shows the status mark, and 1003 shows the area mark.
        List<Integer> strings = ObjectUtil.changeToList(dataBean.getAbnormal(), Integer[].class);
        if (!(strings == null || strings.isEmpty())) {
            llMatchSecondHand.setVisibility(View.GONE);
            matching.setVisibility(View.GONE);
            timeMachineHide();
            for (int str : strings) {
                if ("1001".equals("" + str)) {
                    ivHourseItemStatusImg.setVisibility(View.VISIBLE);
                    continue;
                }
                if ("1003".equals("" + str)) {
                    ivHourseItemStatusAreaImg.setVisibility(View.VISIBLE);
                    continue;
                }
            }

        }

        // Example: "123.50" becomes "123.5" and "120.00" becomes "120". Values without a dot are
        // kept as sent, and a dotted value that fails to parse becomes "0".
        minPriceAll = dataBean.getMin_price();
        if (StringEmptyUtil.isEmpty(minPriceAll)) {
            minPriceAll = "0";
        } else {
            if (minPriceAll.contains(".")) {
                try {
                    float parseFloat = Float.parseFloat(minPriceAll);
                    minPriceAll = new DecimalFormat("0.##").format(parseFloat);
                } catch (Exception e) {
                    minPriceAll = "0";
                }

            }
        }
        housePrice.setText(minPriceAll + "万");
        houseRoom = dataBean.getHouse_room();
        houseHallAll = dataBean.getHouse_hall();
        // The listing's first thumbnail replaces the launch thumb, which is reused for the share
        // and borough screens.
        List<String> thumb_uri = ObjectUtil.changeToList(dataBean.getHouse_thumb(), String[].class);
        if (!(thumb_uri == null || thumb_uri.isEmpty())) {
            thumb = thumb_uri.get(0);
        }
        totalAreaAll = dataBean.getHouse_totalarea();

        roomHall.setText(houseRoom + "室" + dataBean.getHouse_hall() + "厅");
        area.setText(mPresenter.formatArea(dataBean.getHouse_totalarea()) + " ㎡");

        String tel_num = dataBean.getTel_num();
        if (TextUtils.isEmpty(tel_num)) {
            tel = 0;
        } else {
            try {
                tel = Integer.parseInt(tel_num);
            } catch (Exception e) {
                tel = 0;
            }
        }
        tvTelNumView.setText("(" + mPresenter.setTelNumStyle(tel) + ")");


        List<String> tag_list = ObjectUtil.changeToList(dataBean.getTag_list(), String[].class);

        if (tag_list == null || tag_list.isEmpty()) {
            tagLayout.setVisibility(View.GONE);
        } else {
            // Tags are appended to the list bound to featureAdapter; an empty tag list hides the
            // feature section.
            tagList.addAll(tag_list);
            featureAdapter.notifyDataSetChanged();
        }

        initHouseInfoDetail(dataBean);

        // Caches each agency as an IM user on the main thread. source_type "6" uses the "W_"
        // prefix and the others "J_", and rows with a real city are kept. One bean is overwritten
        // for each agency. The try wraps the whole loop, so one failure stops the remaining
        // agencies.
        List<HouseSourceInfoEntity.DataBean.ChildrenBean> children = ObjectUtil.changeToList(dataBean.getChildren(), HouseSourceInfoEntity.DataBean.ChildrenBean[].class);
        if (!(children == null || children.isEmpty())) {
            try {
                // The first agency's name labels the company line.
                tvHouseCompanyName.setText(children.get(0).getSource_name());
                HouseSourceInfoEntity.DataBean.BrokerSourceListBean brokerSourceListBean = new HouseSourceInfoEntity.DataBean.BrokerSourceListBean();
                RongYunUser rongYunUser;
                for (HouseSourceInfoEntity.DataBean.ChildrenBean childBean : children) {
                    brokerSourceListBean.setOwner_name(childBean.getOwner_name());
                    brokerSourceListBean.setSource_name(childBean.getSource_name());
                    brokerSourceListBean.setBroker_id(childBean.getBroker_id());
                    brokerSourceListBean.setSource_logo(childBean.getSource_logo());
                    brokerSourceListBean.setSource_type(childBean.getSource_type());

                    QueryBuilder<RongYunUser> rongYunUserDao = App.getApp().getDaoSession().getRongYunUserDao().queryBuilder();
                    if ("6".equals(childBean.getSource_type())) {
                        rongYunUser = rongYunUserDao.where(RongYunUserDao.Properties.RongYunUserId.eq("W_" + childBean.getBroker_id())).unique();
                    } else {
                        rongYunUser = rongYunUserDao.where(RongYunUserDao.Properties.RongYunUserId.eq("J_" + childBean.getBroker_id())).unique();
                    }

                    if (rongYunUser == null || TextUtils.isEmpty(rongYunUser.getCity()) || "null".equals(rongYunUser.getCity())) {
                        rongYunUser = RongYunUser.addToRongYunUserFromSecondHand(brokerSourceListBean, city, cityName);
                        App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser);

                        if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(rongYunUser.getRongYunUserId(), rongYunUser.getName(), Uri.parse(rongYunUser.getPortraitUri())));
                        }
                    }
                }
            } catch (Exception ep) {
                ep.printStackTrace();
                LogUtils.d(TAG, "融云用户表插入失败");
            }
        }
    }

    /**
     * Handles the bound buttons by id. Branches that need login send the user to the login route
     * first. The branches that need loaded data return when it is missing, after reporting the
     * click.
     */
    @OnClick({R2.id.iv_view_price_analysis, R2.id.tv_see_more_history, R2.id.rl_borker, R2.id.rl_see_more_broker,
            R2.id.iv_explain, R2.id.ll_borough, R2.id.tv_consulte_broker, R2.id.sub_status,
            R2.id.tv_consulte_chat_broker, R2.id.iv_collection, R2.id.iv_wantToBuy, R2.id.iv_share, R2.id.rl_check, R2.id.iv_source_logo,
            R2.id.tv_gongjiao, R2.id.tv_ditie, R2.id.tv_canyin, R2.id.tv_yiliao, R2.id.tv_school, R2.id.ai, R2.id.rl_tv5, R2.id.rl_borough_basic, R2.id.tv_see_all_description, R2.id.tv_see_allread, R2.id.tv_allread})
    @Override
    public void onClick(View view) {
        // Only the share branch fills this map, so the shared event at the end is sent for shares
        // alone. Every other branch reports its own events, and all of them finish with the click
        // report.
        HashMap<String, Object> hashMap = new HashMap<>(4);
        // Bottom avatar. It is ignored for owner listings and company-recommended houses, and a
        // from_cloud launch closes the screen. Otherwise a receive status of "1" opens the
        // broker's shop, and any other status shows the not-opened toast.
        if (view.getId() == R.id.iv_source_logo) {//经纪人
            if (null != house) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (mCompanyRecommend) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (from_cloud) {
                finish();
            } else if ("1".equals(consultReceiveStatus)) {
                if (TextUtils.isEmpty(consultBrokerId) || "null".equals(consultBrokerId)) {
                    showToast("获取该经纪人信息失败");
                } else {
                    senorCShop(consultBrokerId);
                    AppUtils.jumpToBrokerShop(consultBrokerId, "", city);
                }
            } else {
                showToast("该经纪人暂未开通云门店");
            }
        } else if (view.getId() == R.id.iv_wantToBuy) {
            HashMap<String, Object> hashMap2 = new HashMap<>(4);
            hashMap2.put("city", city);
            // The friend flag "2" and the platform event name apply when isCircleFriend is 17.
            hashMap2.put("is_friend", isCircleFriend == 17 ? "2" : "1");
            hashMap2.put("name", isCircleFriend == 17 ? "房源详情页-二手房-求购-平台" : "房源详情页-二手房-求购");
            StatisticsUtils.statisticsSensorsData(this, hashMap2);
            ARouter.getInstance().build("/common/wanttobuy").withString("houseId", houseIdAll).withString("city", city).withInt("houseType", 1).withInt("type", 3).navigation();
        } else if (view.getId() == R.id.iv_share) {//分享
            hashMap.put("city", city);
            hashMap.put("is_friend", isCircleFriend == 17 ? "2" : "1");
            hashMap.put("name", isCircleFriend == 17 ? "分享:房源详情分享－二手房-平台" : "房源详情分享-二手房");
            showshare();
        } else if (view.getId() == R.id.sub_status) {//订阅
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/atensition").navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The subscribe button hides at once, before the subscribe request answers.
            setSubStatusViewGone();
            mPresenter.getAddFactorSubscribeData(UserInfoUtils.getInstance().getUserToken(), "1", "4", "zgzf", boroughIdAll, boroughName, city, App.getApp().getLocation());
        } else if (view.getId() == R.id.tv_consulte_chat_broker) {//聊天
            chat(3, null);
        } else if (view.getId() == R.id.tv_consulte_broker) {//电话
            // Bottom phone button. It builds the phone entity from the launch broker (from_cloud)
            // or the server broker; with no number it shows a toast and dials nothing. brokerPhone
            // is set so that the call-end event records the dialled number.
            SecondChatPhoneEntity chatPhoneEntity = new SecondChatPhoneEntity();
            chatPhoneEntity.setBoroughId(boroughIdAll);
            chatPhoneEntity.setCity(city);
            chatPhoneEntity.setHouseId(houseIdAll);
            if (from_cloud) {
                BrokerTelEntity.DataBean brokerBtm = new BrokerTelEntity.DataBean();
                brokerBtm.setBroker_id(broker_id);
                brokerBtm.setProject_letter("J_");
                brokerBtm.setOwner_name(broker_realname);
                brokerBtm.setPay_type("1");
                brokerBtm.setSource(source);
                brokerBtm.setSource_name(broker_source_name);
                brokerBtm.setOwner_phone(broker_username);
                chatPhoneEntity.setBottomBean(brokerBtm);
            } else {
                chatPhoneEntity.setBottomBean(bottomBrokerData);
            }
            chatPhoneEntity.setHouseSourceInfoJson(json);

            if (from_cloud) {
                if (TextUtils.isEmpty(broker_username)) {
                    showToast("暂无经纪人信息");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                Map<String, Object> map = new HashMap<>(8);
                map.put("element_type", "跳转按钮");
                map.put("element_name", "bottom_callin_button");
                map.put("element_class_name", "文字按钮");
                map.put("element_content", "联系TA");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", map);
                brokerPhone = broker_username;
                CardUtils.addClicktel(new ClickTelEntity(broker_id, "1", "1", houseIdAll));
            } else {
                // Without an owner listing, the consult phone from setAgent is used and
                // bottomBrokerData must be set. With an owner listing, the owner's phone and data
                // go to the phone flow.
                if (house == null) {
                    if (TextUtils.isEmpty(consultPhone)) {
                        showToast("暂无经纪人信息");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    Map<String, Object> map = new HashMap<>(8);
                    map.put("element_type", "跳转按钮");
                    map.put("element_name", "bottom_callin_button");
                    map.put("element_class_name", "文字按钮");
                    map.put("element_content", "联系TA");
                    StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", map);
                    brokerPhone = consultPhone;
                    CardUtils.addClicktel(new ClickTelEntity(bottomBrokerData.getBroker_id(), "1", "1", houseIdAll));
                } else {
                    brokerPhone = house.getPhone();
                    chatPhoneEntity.setOwnerHouseBean(this.house);
                    CardUtils.addClicktel(new ClickTelEntity(house.getUser_id(), "1", "1", houseIdAll));
                }
            }

            mChatPhoneUtil.virtualSecondPhone(this, chatPhoneEntity, 3, getIntent().getBundleExtra("bundle"));
        } else if (view.getId() == R.id.iv_collection) {//收藏
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/atensition").navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (null == ivCollection) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The icon tag holds the drawable id set by setCollectionImg, so setCollectionImg must
            // have run before any tap. When the collected icon is showing, the tap removes the
            // collection; otherwise it adds it.
            if ((int) ivCollection.getTag() == R.mipmap.icon_collection) {
                setCollectionImg(false);
                HashMap<String, Object> map = new HashMap<>(2);
                map.put("name", "取消收藏-二手房房源详情");
                StatisticsUtils.statisticsSensorsData(this, map);
                mPresenter.getUserDeleteLikeData(UserInfoUtils.getInstance().getUserId(), UserInfoUtils.getInstance().getUserToken(), "2", houseIdAll, "4", city, "1",  isCircleFriend == 17?"2":"1");
            } else {
                HashMap<String, Object> map = new HashMap<>(2);
                map.put("name", "收藏-二手房房源详情");
                StatisticsUtils.statisticsSensorsData(this, map);
                mPresenter.getLikeattitudeData(UserInfoUtils.getInstance().getUserId(), "1", UserInfoUtils.getInstance().getUserToken(), houseIdAll, city, "4", "1", isCircleFriend == 17?"2":"1");
            }
        } else if (view.getId() == R.id.ai) {
            // no action
        } else if (view.getId() == R.id.iv_view_price_analysis) {//分析
            // Scrolls so that the price analysis title lands near the top, with moveY = text top −
            // scroll view top − 1.5 × text height. Example: text at 1500, view at 200 and height
            // 40 give 1500 − 200 − 60 = 1240.
            HashMap<String, Object> map = new HashMap<>();
            map.put("element_name", "price_change");
            StatisticsUtils.statisticsSensorsData(this, map);

            int[] location = new int[2];
            myScrollView.getLocationOnScreen(location);
            int scrollViewY = location[1];
            int[] locations = new int[2];
            tvPriceAnalysisFragment.getLocationOnScreen(locations);
            int textViewY = locations[1];
            int heights = tvPriceAnalysisFragment.getHeight() * 3;
            int moveY = textViewY - scrollViewY - heights / 2;
            myScrollView.fling(moveY);
            myScrollView.smoothScrollBy(0, moveY);
        } else if (view.getId() == R.id.tv_see_more_history) {//查看更多
            // Opens the borough's sold list filtered to this room count, so 3 rooms give the room
            // filter "3" named "3室".
            HashMap<String, FilterFactor> escrowPar = new LinkedHashMap<>(2);
            FilterFactor rooms = new FilterFactor();
            rooms.setContent(houseRoom + "");
            rooms.setName(houseRoom + "室");
            escrowPar.put("room", rooms);
            BoroughCompleActivity.startActivity(this, boroughIdAll, boroughName, city, houseRoom + "室", escrowPar, 1, 1);
        } else if (view.getId() == R.id.rl_borker || view.getId() == R.id.rl_see_more_broker) {//查看更多经纪人
            // The broker list screen needs the listing data, so the tap is ignored until the
            // listing loads.
            if (null == dataBean) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            HashMap<String, Object> map = new HashMap<>(2);
            map.put("name", "房源详情:二手房，查看全部经纪人");
            StatisticsUtils.statisticsSensorsData(this, map);
            Intent intent = new Intent(this, DetailMediumListActivity.class);
            intent.putExtra("house_id", houseIdAll);
            intent.putExtra("borough_id", boroughIdAll);
            intent.putExtra("min_price", dataBean.getMin_price());
            intent.putExtra("house_title", dataBean.getHouse_title());
            intent.putExtra("json", json);
            intent.putExtra("house_room", dataBean.getHouse_room());
            intent.putExtra("house_hall", dataBean.getHouse_hall());
            intent.putExtra("total_area", dataBean.getHouse_totalarea());
            intent.putExtra("thumb", thumb);
            intent.putExtra("city", city);
            intent.putExtra("tradeArea", tradeArea);
            intent.putExtra("house_type", 1);
            intent.putExtra("broker_username", brokerUserName);
            if (null != controlBroker) {
                intent.putExtra("controlBroker", controlBroker);
            }
            intent.putExtra("broker_id", brokerIdAll);
            intent.putExtra("isCircleFriend", isCircleFriend);
            intent.putExtra("borough_name", boroughName);
            intent.putExtra("bundle", getIntent().getBundleExtra("bundle"));
            intent.putExtra("imHEntity", imHEntity);
            intent.putExtra("company_recommend", mCompanyRecommend);
            startActivity(intent);
        } else if (view.getId() == R.id.ll_borough || view.getId() == R.id.rl_borough_basic) {
            Bundle bundle = new Bundle();
            bundle.putString("id", boroughIdAll);
            bundle.putString("name", boroughName);
            bundle.putString("city", city);
            bundle.putString("broker_id", brokerIdAll);
            bundle.putString("house_id", houseIdAll);
            bundle.putString("sourceLogo", thumb);
            bundle.putString("min_price", minPriceAll);
            bundle.putInt("isCircleFriend", isCircleFriend);
            bundle.putInt("house_type", 1);
            Bundle bundle1 = getIntent().getBundleExtra("bundle");
            if (bundle1 != null) {
                bundle.putString("c_rec_version", bundle1.getString("c_rec_version"));
                bundle.putString("ai_tag", bundle1.getString("ai_tag"));
                bundle.putString("ai_type", bundle1.getString("ai_type"));
            }
            // Request code 3 brings the borough screen's result back to onActivityResult, where
            // is_sub 1 hides the subscribe button.
            ARouter.getInstance().build("/borough/detail").withBundle("bundle", bundle).navigation(this, 3);
        } else if (view.getId() == R.id.tv_see_all_description) {//查看全部描述
            Bundle bundle = new Bundle();
            bundle.putString("borough_id", boroughIdAll);
            bundle.putString("house_id", houseIdAll);
            bundle.putString("city", city);
            bundle.putString("min_price", minPriceAll);
            bundle.putString("house_title", houseTitle);
            bundle.putString("house_room", String.valueOf(houseRoom));
            bundle.putString("house_hall", String.valueOf(houseHallAll));
            bundle.putString("total_area", totalAreaAll);
            bundle.putString("thumb", thumb);
            bundle.putString("city", city);
            bundle.putString("json", json);
            bundle.putString("tradeArea", tradeArea);
            bundle.putString("borough_name", boroughName);
            bundle.putSerializable("controlBroker", controlBroker);
            bundle.putSerializable("imHEntity", imHEntity);
            bundle.putBoolean("company_recommend", mCompanyRecommend);
            HouseDescriptionActivity.start(this, bundle);
        } else if (view.getId() == R.id.iv_explain) {//说明
            ARouter.getInstance().build("/common/web_view").withString("app_url", getString(R.string.yaowen_url)).navigation();
        } else if (view.getId() == R.id.rl_tv5) {//贷款
            ARouter.getInstance().build("/common/web_view").withString("app_url", getString(R.string.house_loan_url)).withInt("is_share", 2).withBoolean("is_close", true).navigation();
        } else if (view.getId() == R.id.tv_gongjiao) {//公交
            ARouter.getInstance().build("/common/aroundmap").withString("city", city).withString("id", dataBean.getBorough_id()).withString("name", dataBean.getBorough_name()).withDouble("lat", lat).withDouble("lng", lng).withInt("fromPoi", 1).withString("address", mapAddress + address).navigation();
        } else if (view.getId() == R.id.tv_ditie) {//地铁
            ARouter.getInstance().build("/common/aroundmap").withString("city", city).withString("id", dataBean.getBorough_id()).withString("name", dataBean.getBorough_name()).withDouble("lat", lat).withDouble("lng", lng).withInt("fromPoi", 2).withString("address", mapAddress + address).navigation();
        } else if (view.getId() == R.id.tv_canyin) {//餐饮
            ARouter.getInstance().build("/common/aroundmap").withString("city", city).withString("id", dataBean.getBorough_id()).withString("name", dataBean.getBorough_name()).withDouble("lat", lat).withDouble("lng", lng).withInt("fromPoi", 3).withString("address", mapAddress + address).navigation();
        } else if (view.getId() == R.id.tv_yiliao) {//医疗
            ARouter.getInstance().build("/common/aroundmap").withString("city", city).withString("id", dataBean.getBorough_id()).withString("address", mapAddress + address).withString("name", dataBean.getBorough_name()).withDouble("lat", lat).withDouble("lng", lng).withInt("fromPoi", 4).navigation();
        } else if (view.getId() == R.id.tv_school) {//学校
            ARouter.getInstance().build("/common/aroundmap").withString("city", city).withString("id", dataBean.getBorough_id()).withString("address", mapAddress + address).withString("name", dataBean.getBorough_name()).withDouble("lat", lat).withDouble("lng", lng).withInt("fromPoi", 5).navigation();
        } else if (view.getId() == R.id.rl_check) {//查验证
            // Needs the listing reply. The dialog shows the verification borough, number, area,
            // time, QR code, address and link for this city.
            HouseSourceInfoEntity.DataBean bean = houseSourceInfoEntity.getData();
            new VerifyDialog(getContext())
                    .setBorough(bean.getV_borough())
                    .setNo(bean.getV_number())
                    .setArea(bean.getV_totalarea() + "m²")
                    .setTime(bean.getV_time())
                    .setQrCode(bean.getHouse_v_qr())
                    .setAddress(bean.getHouse_v_address())
                    .setLinkUrl(bean.getHouse_v_url())
                    .setHouseType(VerifyDialog.HouseType.HouseType_ESF)
                    .setCity(city)
                    .show();
        }else if(view.getId() == R.id.tv_allread || view.getId() == R.id.tv_see_allread){
            // Opens the Flutter expert-read list for this borough.
            HashMap<String,Object> params = new HashMap<>();
            params.put("boroughId",boroughIdAll);
            params.put("city",city);
            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                    .pageName("/expertExplainListPage")
                    .arguments(params)
                    .build();
            FlutterBoost.instance().open(options);
        }

        if (!hashMap.isEmpty()) {
            StatisticsUtils.statisticsSensorsData(this, hashMap);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }



    /**
     * Handles the VR entry and the three similar-listing links. Each link passes a one-entry
     * filter as JSON to the second-hand list.
     */
    @OnClick({R2.id.rl_vrInfo, R2.id.rlSameBoroughHouse, R2.id.rlSamePriceHouse, R2.id.rlSameRoomHouse, R2.id.iv_second_vr})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_vrInfo || id == R.id.iv_second_vr) {
            // VR taps do nothing until vrDataToView has stored a VR entry.
            if (vrBean != null) {
                HashMap<String, Object> properties = new HashMap<>(16);
                properties.put("element_type", "跳转按钮");
                properties.put("element_name", "oldhouse_vr_button");
                properties.put("element_class_name", "图片按钮");
                properties.put("element_content", vrBean.getVr_url());
                properties.put("screen_name", "oldhouse_detail_page");
                properties.put("title", "二手房详情");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", properties);
                ARouter.getInstance().build("/common/web_view").withString("app_url", vrBean.getVr_url()).navigation();
            }
        } else if (id == R.id.rlSameBoroughHouse) {//同小区房源
            // The same-borough filter is keyed borough_id and carries the borough's name and id.
            Map<String, FilterFactor> mapBorough = new LinkedHashMap<>();

            FilterFactor filterFactorBorough = new FilterFactor();
            filterFactorBorough.setName(boroughName);
            filterFactorBorough.setContent(boroughIdAll);
            filterFactorBorough.setKey("borough_id");

            mapBorough.put("borough_id", filterFactorBorough);

            String filterBoroughTemp = new Gson().toJson(mapBorough);

            ARouter.getInstance().build("/second/childlist")
                    .withString("filter", filterBoroughTemp)
                    .navigation();
        } else if (id == R.id.rlSamePriceHouse) {
            // The same-price filter spans ±10% of the integer part of the minimum price. Example:
            // "300.5" gives 300, so the filter content is "270-330" and its name "270-330万". An
            // empty price leaves the tap without effect.
            String min_price = houseSourceInfoEntity.getData().getMin_price();
            if (TextUtils.isEmpty(min_price)) {
                return;
            }

            int price_from = (int) Float.parseFloat(min_price);
            Map<String, FilterFactor> mapBorough = new LinkedHashMap<>();

            FilterFactor filterFactorBorough = new FilterFactor();
            filterFactorBorough.setName((int) (price_from - price_from * 0.1) + "-" + (int) (price_from + price_from * 0.1) + "万");
            filterFactorBorough.setContent((int) (price_from - price_from * 0.1) + "-" + (int) (price_from + price_from * 0.1));
            filterFactorBorough.setKey("price");

            mapBorough.put("price", filterFactorBorough);

            String filterPriceTemp = new Gson().toJson(mapBorough);

            ARouter.getInstance().build("/second/childlist")
                    .withString("filter", filterPriceTemp)
                    .navigation();
        } else if (id == R.id.rlSameRoomHouse) {

            HouseSourceInfoEntity.DataBean data = houseSourceInfoEntity.getData();
            String house_room = data.getHouse_room() + "";
            String room_cn = "";
            // More than 5 rooms uses the over-five label. Counts 1 to 5 are mapped to their word
            // labels by digit replacement, so 3 becomes "三居室".
            if (data.getHouse_room() > 5) {
                room_cn = "五居室以上";
            } else {
                room_cn = house_room.replaceAll("5", "五居室").replaceAll("1", "一居室")
                        .replaceAll("2", "二居室").replaceAll("3", "三居室")
                        .replaceAll("4", "四居室");
            }

            Map<String, FilterFactor> mapBorough = new LinkedHashMap<>();

            FilterFactor filterFactorBorough = new FilterFactor();
            filterFactorBorough.setName(room_cn);
            filterFactorBorough.setContent(data.getHouse_room() + "");
            filterFactorBorough.setKey("room");

            mapBorough.put("room", filterFactorBorough);

            String filterbedRoomTemp = new Gson().toJson(mapBorough);

            ARouter.getInstance().build("/second/childlist")
                    .withString("filter", filterbedRoomTemp)
                    .navigation();
        }

    }


    /**
     * 安居指数
     */
    protected void initRatingBar(HouseSourceInfoEntity houseSourceInfoEntity) {
        // Maps the count to a 1–5 rating. 181 or more gives 1, 102 up to 181 gives 2, 89 up to 102
        // gives 3, 56 up to 89 gives 4, and below 56 gives 5; for example, 95 gives 3. The rating
        // row is hidden in that branch, and the bar is made read-only at the end.
        if (houseSourceInfoEntity != null) {
            HouseSourceInfoEntity.DataBean data = houseSourceInfoEntity.getData();
            String beehooinfo_cnt = data.getBeehooinfo_cnt();
            if (!TextUtils.isEmpty(beehooinfo_cnt)) {
                float i = Float.parseFloat(beehooinfo_cnt);
                float tempRating = 0;
                if (i >= 181) {
                    tempRating = 1;
                } else if (i < 181 && i >= 102) {
                    tempRating = 2;
                } else if (i >= 89 && i < 102) {
                    tempRating = 3;
                } else if (i >= 56 && i < 89) {
                    tempRating = 4;
                } else {
                    tempRating = 5;
                }

                rlRatingBar.setVisibility(View.GONE);
                ratingBar.setRating(tempRating);
            }
        }
        ratingBar.setIsIndicator(true);
    }

    /**
     * 初始化小区价格区间
     */
    protected void initHousePriceInterval(int minValue, int maxValue, HouseSourceInfoEntity houseSourceInfoEntity) {
        // Proceeds only when the first argument is greater than the second.
        // detailsCompareDataToView passes the high price first, so the interval is drawn when high
        // exceeds low.
        if (minValue <= maxValue) {
            return;
        }

        String min_price = houseSourceInfoEntity.getData().getMin_price();
        String house_totalarea = houseSourceInfoEntity.getData().getHouse_totalarea();

        int boroughAverage = 0;
        if (!TextUtils.isEmpty(min_price) && !TextUtils.isEmpty(house_totalarea)) {
            float min_price_f = Float.parseFloat(min_price);
            float house_totalarea_f = Float.parseFloat(house_totalarea);
            if (house_totalarea_f != 0) {
                // Listing unit price in yuan per m². Prices are in units of ten thousand (shown
                // with 万), so 300 over 100 m² gives 10000 × 300 / 100 = 30000. A zero area leaves
                // the value at 0.
                boroughAverage = (int) (10000 * min_price_f / house_totalarea_f);
            }
        }

        priceInterval.setIntervalParams(minValue, maxValue, boroughAverage);
        priceIntervalLayout.setVisibility(View.VISIBLE);

        //小区报价解析
        housePriceDescAll.setText(changeHousePriceDesc(minValue, maxValue, houseSourceInfoEntity));
    }

    /**
     * 初始化时光机
     */
    protected void initTimeMachineLineChartView(List<DetailTimeMachineEntity.DataBean.PriceArrBean> listData) {


        // Draws the time-machine chart, with one x label per day and one line per source. A day
        // whose date fails to parse adds no label, and a day without source data adds no values.
        if (listData == null || listData.size() == 0) {
            return;
        }
        List<String> xAxisValue = new ArrayList<>();

        List<List<Float>> yValue = new ArrayList<>();
        List<String> namesList = new ArrayList<>();
        List<Integer> colours = new ArrayList<>();

        Map<Integer, Map<String, Float>> mapHashMapMap = new HashMap<>();
        for (int i = 0; i < listData.size(); i++) {
            DetailTimeMachineEntity.DataBean.PriceArrBean dataBeans = listData.get(i);
            long time = dataBeans.getDate();

            // Dates arrive as numbers in yyyyMMdd form and are shown as MM/dd.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            SimpleDateFormat simpleDateFormatTemp = new SimpleDateFormat("MM/dd", Locale.CHINA);
            try {
                Date simpleDateTemp = simpleDateFormat.parse(time + "");
                String currentTime = simpleDateFormatTemp.format(simpleDateTemp);
                xAxisValue.add(currentTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            List<DetailTimeMachineEntity.DataBean.PriceArrBean.DataBeanTimeMachine> sroucelist = ObjectUtil.changeToList(dataBeans.getData(), DetailTimeMachineEntity.DataBean.PriceArrBean.DataBeanTimeMachine[].class);
            if (sroucelist == null || sroucelist.isEmpty()) {
                continue;
            }

            //每一天的数据
            Map<String, Float> sourceNow = new HashMap<>();
            // Records each source's current price for the day, with an empty price counted as 0.
            // Source names are collected in the order they are first seen.
            for (DetailTimeMachineEntity.DataBean.PriceArrBean.DataBeanTimeMachine sroucer : sroucelist) {
                String source_name = sroucer.getSource_name();
                String now_house_price = sroucer.getNow_house_price();
                Float aFloat = !TextUtil.isEmpty(now_house_price) ? Float.parseFloat(now_house_price) : 0f;
                sourceNow.put(source_name, aFloat);

                if (!namesList.contains(source_name)) {
                    namesList.add(source_name);
                }
            }

            mapHashMapMap.put(i, sourceNow);
        }

        // Each source becomes one series with a value for every day that had data, and 0 where the
        // source is missing. Example: day 0 {A:100, B:98} and day 1 {A:101} give A [100, 101] and
        // B [98, 0].
        for (String source : namesList) {
            // Each line's colour comes from the per-agency colour table, looked up by source name.
            colours.add(Integer.valueOf(AgencyColors.getInstance().getColorStr(source)));

            List<Float> oneFloat = new ArrayList<>();
            for (Integer j : mapHashMapMap.keySet()) {
                Map<String, Float> stringFloatMap = mapHashMapMap.get(j);
                if (!stringFloatMap.containsKey(source)) {
                    oneFloat.add(0f);
                } else {
                    oneFloat.add(stringFloatMap.get(source));
                }
            }

            yValue.add(oneFloat);
        }

        LineChartManager lineChartManager = new LineChartManager(chart0);
        lineChartManager.showLineChartNew(xAxisValue, yValue, namesList, colours);
        lineChartManager.setShowLegend(true);

        BoroughMarkerView boroughMarkerView = new BoroughMarkerView(this);
        boroughMarkerView.setLineData(chart0.getLineData());
        boroughMarkerView.setUnit("万");
        lineChartManager.setMarkerView(boroughMarkerView);
        // Left axis labels are whole numbers in 万: 101.6 shows as "102万", and 0 shows as "0".
        lineChartManager.setLeftFormatter(new ValueFormatter() {
            @Override

            public String getFormattedValue(float value) {
                DecimalFormat decimalFormat = new DecimalFormat("###");

                if (value == 0) {
                    return "0";
                }
                return decimalFormat.format(value) + "万";
            }
        });

        // Highlights and scrolls to the last day so that the newest price is in view; at most six
        // days show at once.
        chart0.highlightValue(chart0.getLineData().getEntryCount() - 1, 0);
        chart0.moveViewToX(chart0.getLineData().getEntryCount() - 1);
        lineChartManager.setMaxShowNum(6);
        lineChartManager.setYLables(3);
        lineChartManager.setxAxisWhite();

        // Redraws after 100 ms so that the chart picks up the settings applied above.
        new Handler().postDelayed(() -> {
            chart0.invalidate();
        }, 100);
    }

    /**
     * 填充数据
     */
    protected void initViewData(HouseSourceInfoEntity houseSourceInfoEntity) {

        //安居指数
        initRatingBar(houseSourceInfoEntity);

        //小区走势
        Object borough_houseprcie = houseSourceInfoEntity.getData().getBorough_houseprcie();
        // Borough trend data arrives as a loose object and is converted to its bean. A failed
        // conversion skips the chart, and the sold record then follows.
        HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean boroughHouseprcieBean = ObjectUtil.changeT(borough_houseprcie, HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean.class);
        if (boroughHouseprcieBean != null) {
            generateChart2DataLine(boroughHouseprcieBean);
        }

        //小区信息
        HouseSourceInfoEntity.DataBean.BoroughSellFinishListBean borough_sell_finish_list = houseSourceInfoEntity.getData().getBorough_sell_finish_list();
        if (borough_sell_finish_list != null) {
            initBoroughView(borough_sell_finish_list);
        }
    }

    /**
     * chart2数据
     */
    protected void generateChart2DataLine(HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean boroughHouseprcieBean) {
        // Draws the borough trend as a listed-price line and a sold-price line. Both lists are
        // reversed before plotting, zero prices are left out of the lines, and the x labels come
        // from the listed dates only.
        List<HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean.BaseBean> tagout_price = ObjectUtil.changeToList(boroughHouseprcieBean.getTagout_price(), HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean.BaseBean[].class);
        List<HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean.BaseBean> done_price = ObjectUtil.changeToList(boroughHouseprcieBean.getDone_price(), HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean.BaseBean[].class);

        List<List<Float>> yValue = new ArrayList<>();
        List<Integer> colours = new ArrayList<>();
        List<String> namesList = new ArrayList<>();            //折线名字
        List<String> createTimeList = new ArrayList<>();

        if (tagout_price != null && tagout_price.size() > 0) {
            List<Float> tagoutValue = new ArrayList<>();
            Collections.reverse(tagout_price);
            for (int i = 0; i < tagout_price.size(); i++) {
                int price = tagout_price.get(i).getPrice();
                if (price != 0) {
                    tagoutValue.add(price + 0.0f);
                }

                String date = tagout_price.get(i).getDate() + "";
                // The date label takes characters 2–3 and 4 onward, so a value written "ABCDEF"
                // gives "CD/EF". The value needs at least four characters.
                createTimeList.add(date.substring(2, 4) + "/" + date.substring(4));
            }
            yValue.add(tagoutValue);
            colours.add(Color.parseColor("#878787"));
            namesList.add("挂牌价");
        }

        if (done_price != null && done_price.size() > 0) {
            List<Float> doneValue = new ArrayList<>();
            Collections.reverse(done_price);
            for (int i = 0; i < done_price.size(); i++) {
                int price = done_price.get(i).getPrice();
                if (price != 0) {
                    doneValue.add(price + 0.0f);
                }
            }
            yValue.add(doneValue);
            colours.add(Color.parseColor("#ff8400"));
            namesList.add("成交价");
        }

        // With neither list present, the chart is hidden.
        if (namesList.size() > 0) {
            chart2.setVisibility(View.VISIBLE);
            //动态生成折线数量
            LineChartManager lineChartManager = new LineChartManager(chart2);
            lineChartManager.showLineChartNew(createTimeList, yValue, namesList, colours);
            BoroughMarkerView boroughMarkerView = new BoroughMarkerView(this);
            boroughMarkerView.setUnit("(元/m²)");
            boroughMarkerView.setLineData(chart2.getLineData());
            lineChartManager.setMarkerView(boroughMarkerView);
            lineChartManager.setYLables(3);

            chart2.highlightValue(chart2.getLineData().getEntryCount() - 1, 0);
            chart2.moveViewToX(chart2.getLineData().getEntryCount() - 1);
            new Handler().postDelayed(() -> {
                chart2.invalidate();
            }, 100);
        } else {
            chart2.setVisibility(View.GONE);
        }
    }

    /**
     * 设置mark
     */
    protected void initBaiduMap(String latAndLng, String address, String neighMetrics) {

        // Places the borough on the map. The map view is created once and re-added to its
        // container on each call. latAndLng is "longitude,latitude", so "10.5,20.25" gives lng
        // 10.5 and lat 20.25. With no comma, or with bad numbers, parsing throws and the default
        // centre is restored.
        if (baiduMapAll == null) {
            baiduMapAll = new TextureMapView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            baiduMapAll.setMinimumHeight(layoutParams.height);
            baiduMapAll.setMinimumWidth(layoutParams.width);
        }

        baiduMapAll.showScaleControl(false);//比例尺
        baiduMapAll.showZoomControls(false);//隐藏缩放控件
        //隐藏百度地图Logo
        View childAt = baiduMapAll.getChildAt(1);
        // The child at index 1 is hidden when it is an image or a zoom control.
        if (childAt != null && childAt instanceof ImageView || childAt instanceof ZoomControls) {
            childAt.setVisibility(View.INVISIBLE);
        }

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_icon);

        //坐标串格式: 经度,纬度
        int lastIndex = latAndLng.indexOf(",");
        String lat_S = latAndLng.substring(lastIndex + 1);

        try {
            lat = Double.valueOf(lat_S);
            lng = Double.valueOf(latAndLng.substring(0, lastIndex));
        } catch (Exception e) {
            lat = 39.915168;
            lng = 116.403875;
        }

        LatLng point = new LatLng(lat, lng);

        // The marker is an inflated layout showing the borough name, rendered to a bitmap and used
        // as the marker icon.
        View markerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.map_detail_marker_layout, null);
        TextView markername = markerView.findViewById(R.id.tv_markername);
        TextView markeraddress = markerView.findViewById(R.id.tv_markeraddress);
        markeraddress.setVisibility(View.GONE);
        // Reads dataBean, so the listing must have loaded before the borough reply arrives.
        markername.setText(dataBean.getBorough_name());
        markeraddress.setText(address);
        tvMapaddress.setText(address);

        Bitmap viewBitmap = ViewToBitmapUtils.getViewBitmap(markerView);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(viewBitmap);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions options = new MarkerOptions()
                .position(point)
                .icon(bitmapDescriptor);

        MapStatusUpdate u1;
        // Centres the map on the point at zoom level 16.
        u1 = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(16).build());
        BaiduMap mBaiduMap = baiduMapAll.getMap();
        // Marker and map taps both open the around-map screen with the current centre and address.
        // The marker listener returns false.
        mBaiduMap.setOnMarkerClickListener(marker -> {
            ARouter.getInstance().build("/common/aroundmap")
                    .withString("city", city)
                    .withString("id", dataBean.getBorough_id())
                    .withString("address", mapAddress + this.address)
                    .withString("name", dataBean.getBorough_name())
                    .withDouble("lat", lat)
                    .withDouble("lng", lng)
                    .navigation();
            return false;
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                ARouter.getInstance().build("/common/aroundmap")
                        .withString("city", city)
                        .withString("id", dataBean.getBorough_id())
                        .withString("address", mapAddress + SecondHandHouseDetailActivity.this.address)
                        .withString("name", dataBean.getBorough_name())
                        .withDouble("lat", lat)
                        .withDouble("lng", lng)
                        .navigation();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });

        // The marker is added twice at the same point, the second time with zIndex 6.
        mBaiduMap.addOverlay(options);
        mBaiduMap.setMapStatus(u1);
        OverlayOptions overlayOptions = new MarkerOptions().position(point).icon(bitmapDescriptor).zIndex(6);
        mBaiduMap.addOverlay(overlayOptions);

        if (!TextUtils.isEmpty(address)) {
            tvNeighAddressView.setText(address);
        } else {
            tvNeighAddressView.setText("");
        }

        neighborNameView.setText(TextUtils.isEmpty(neighMetrics) ? "" : neighMetrics);
        containBaiduMap.removeAllViews();
        containBaiduMap.addView(baiduMapAll);

        UiSettings settings = mBaiduMap.getUiSettings();
        settings.setAllGesturesEnabled(true);
    }

    /**
     * The map view receives the activity's lifecycle calls, as the map SDK expects.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (baiduMapAll != null) {
            baiduMapAll.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (baiduMapAll != null) {
            baiduMapAll.onPause();
        }
    }

    @Override
    public SecondHandDetailPresenter getPresenter() {
        return new SecondHandDetailPresenter();
    }

    /**
     * Ends the stay timer, stops call tracking, removes every fragment, destroys the map view and
     * closes any open dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        trackTimerEnd();
        stopCallingStateListener();
        if (supportFragmentManager != null) {
            // 移除由fm管理的所有fragment
            List<Fragment> fragments = supportFragmentManager.getFragments();
            if (fragments != null && !fragments.isEmpty()) {
                for (Fragment itemFragment : fragments) {
                    supportFragmentManager.beginTransaction().remove(itemFragment).commitAllowingStateLoss();
                }
            }
        }
        if (baiduMapAll != null) {
            baiduMapAll.onDestroy();
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Handles returned results. Code 1333 opens report feedback with this listing's ids, title and
     * the snapshot from disclaimerDataToView. Code 3, from the borough screen, hides the subscribe
     * button when is_sub is 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断是否返回成功
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1333:// 举报反馈
                    HashMap<String, String> mapVerify = new HashMap<>();
                    mapVerify.put("house_id", houseIdAll);
                    mapVerify.put("cityid", App.getApp().getCurCity().getId());
                    mapVerify.put("house_type", "1");
                    if (!TextUtils.isEmpty(houseTitle)) {
                        mapVerify.put("house_name", houseTitle);
                    }
                    if (!TextUtils.isEmpty(snapshot)) {
                        mapVerify.put("snapshot", snapshot);
                    }
                    // Reads dataBean, so the listing must have loaded.
                    mapVerify.put("borough_id", dataBean.getBorough_id());

                    ARouter.getInstance().build("/common/report_feedback").withSerializable("hashMap", mapVerify).navigation();
                    break;
                case 0x0003:
                    int isSub = data.getIntExtra("is_sub", 0);
                    if (isSub == 1) {
                        setSubStatusViewGone();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Builds the price advice text. When the listing has agencies, it first adds a sentence on who
     * sells it: owner plus agencies, owner only, or agencies only. When price and area are set,
     * the unit price is then compared: below lowPrice reads as low, below cityPrice as reasonable,
     * and anything else as high. initHousePriceInterval passes the high bound as cityPrice and the
     * low bound as lowPrice.
     */
    public CharSequence changeHousePriceDesc(int cityPrice, int lowPrice, HouseSourceInfoEntity object) {
        List<HouseSourceInfoEntity.DataBean.ChildrenBean> childrenBeans = ObjectUtil.changeToList(object.getData().getChildren(), HouseSourceInfoEntity.DataBean.ChildrenBean[].class);
        StringBuilder buffer = new StringBuilder();
        if (childrenBeans != null && !childrenBeans.isEmpty()) {
            boolean[] hasCustomerManager = new boolean[2]; //  first:true 含个人房源(业主), second: true 含经纪公司
            for (HouseSourceInfoEntity.DataBean.ChildrenBean dataBean : childrenBeans) {
                if ("业主".equals(dataBean.getSource_name())) {
                    hasCustomerManager[0] = true;
                } else {
                    hasCustomerManager[1] = true;
                }
            }
            //                如果既含有经纪公司又含有个人房源，那么文案是：本房源已委托[] 个经纪公司出售，您也可以直接联系业主
            if (hasCustomerManager[0] && hasCustomerManager[1]) {
                buffer.append("本房源已委托");
                // The owner entry is not counted as an agency, so owner plus two agencies (3
                // entries) gives 2.
                buffer.append(childrenBeans.size() - 1);
                buffer.append("个经纪公司出售，您也可以直接联系业主。");
            } else {
                //                若只含有个人房源，那么文案是：本房源为直售房源，您可以直接联系业主
                if (hasCustomerManager[0] && !hasCustomerManager[1]) {
                    buffer.append("本房源为直售房源，您可以直接联系业主。");
                } else {
                    //                    若只含经纪公司，那么文案是：本房源已委托[n]个经纪公司出售。
                    if (!hasCustomerManager[0] && hasCustomerManager[1]) {
                        buffer.append("本房源已委托");
                        buffer.append(childrenBeans.size());
                        buffer.append("个经纪公司出售。");
                    }
                }
            }

            //                再来一段文案：当前最低报价为来自【xxx(经纪公司/个人房源的名字)】
            HouseSourceInfoEntity.DataBean.ChildrenBean minBrokerPrice = Collections.min(childrenBeans, (o1, o2) -> {
                if (o1.getTotalprice() != 0 && o2.getTotalprice() != 0) {
                    if (o1.getTotalprice() - o2.getTotalprice() > 0) {
                        return 1;
                    }
                    if (o1.getTotalprice() - o2.getTotalprice() == 0) {
                        return 0;
                    }
                    return -1;
                }
                return 1;
            });
            StringBuilder minBuffer = new StringBuilder();
            minBuffer.append("当前最低报价为来自");
            for (HouseSourceInfoEntity.DataBean.ChildrenBean childenBean : childrenBeans) {
                if (childenBean.getTotalprice() == minBrokerPrice.getTotalprice()) {
                    if (TextUtils.isEmpty(minBuffer.toString())) {
                        minBuffer.append(childenBean.getSource_name());
                    } else {
                        minBuffer.append("");
                        minBuffer.append(childenBean.getSource_name());
                    }
                }
            }

        }

        String totalPrice = object.getData().getMin_price();
        String acreage = object.getData().getHouse_totalarea();
        if (TextUtils.isEmpty(totalPrice) || TextUtils.isEmpty(acreage)) {
            return buffer.toString();
        }
        float priceFl = Float.parseFloat(totalPrice);
        float acreageFl = Float.parseFloat(acreage);
        if (acreageFl == 0) {
            return buffer.toString();
        }
        // Example: price 300 and area 100 m² give 30000. With lowPrice 28000 and cityPrice 35000,
        // the reasonable sentence is added.
        int avgPrice = (int) (priceFl * 10000 / acreageFl);
        if (avgPrice < lowPrice) {
            buffer.append("该房源当前价格偏低，建议尽快预约看房。");
        } else if (avgPrice < cityPrice) {
            buffer.append("该房源当前价格合理，建议预约看房，综合周边情况考虑。");
        } else {
            buffer.append("该套房源当前价格偏高，建议与房东/经纪人砍价。");
        }
        return buffer.toString();
    }


    /**
     * Opens the share screen for this listing. Channel "22" uses the district-style title and a
     * URL carrying the broker id, and stops if that id is empty. isCircleFriend 17 adds a list
     * flag to the URL. Open cities also get a mini-program path that wraps the encoded detail page
     * path.
     */
    protected void showshare() {

        if (dataBean == null) {
            showToast("数据加载失败");
            return;
        }
        String shareTitle = "";
        String minPrice = dataBean.getMin_price();
        String houseTitle = dataBean.getHouse_title();
        String hasTotalArea = TextUtils.isEmpty(dataBean.getHouse_totalarea()) ? "" : dataBean.getHouse_totalarea();
        // The room text skips zero counts: 3 rooms and 0 halls give "3室", and 3 and 2 give "3室2厅".
        String room = "";
        try {
            if (dataBean.getHouse_room() > 0) {
                room = dataBean.getHouse_room() + "室";
            }
            if (dataBean.getHouse_hall() > 0) {
                room += dataBean.getHouse_hall() + "厅";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String boroughName = dataBean.getBorough_name();
        if (!"22".equals(fromChannel)) {
            shareTitle = String.format(getString(com.zhuge.secondhouse.R.string.share_decribe), boroughName, room, hasTotalArea, minPriceAll + "万元");
        } else {
            shareTitle = dataBean.getCityarea_name() + " " + dataBean.getCityarea2_name() + " | " + dataBean.getBorough_name() + " " + room + " " + hasTotalArea + "m² " + minPrice + "万";
        }
        String shareUrl;
        if ("22".equals(fromChannel)) {
            if (StringEmptyUtil.isEmpty(brokerIdAll)) {
                showToast("经纪人id有误");
                return;
            }
            shareUrl = ConfigManager.getInstance().getH5HostConfig() + "/" + city + "/house/" + boroughIdAll + "/" + houseIdAll + "/" + brokerIdAll + ".html?broker_id=" + brokerIdAll;
        } else if (isCircleFriend == 17) { // 经纪人圈
            shareUrl = ConfigManager.getInstance().getH5HostConfig() + "/" + city + "/house/" + boroughIdAll + "/" + houseIdAll + ".html?platfrom=jjrFriendList";
        } else {
            shareUrl = ConfigManager.getInstance().getH5HostConfig() + "/" + city + "/house/" + boroughIdAll + "/" + houseIdAll + ".html";
        }
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        bundle.putString("shareUrl", shareUrl);
        bundle.putString("sourceLogo", thumb);
        bundle.putString("content", houseTitle);
        bundle.putString("title", shareTitle);
        bundle.putString("house_id", houseIdAll);
        bundle.putString("shareFriendTitle", shareTitle);
        if (CityUtils.isOpenCity()) {
            bundle.putInt("type", 11);
            String orginPath = "/pages/home/index?city=" + city + "&url=";
            String path_new = orginPath + EncodingUtil.encodeURIComponent("/pages/old/detail/index?id=" + houseIdAll + "&houseType=" + 1 + "&city=" + city);
            bundle.putString("path", path_new);
        }
        WechatShareActivity.startActivity(SecondHandHouseDetailActivity.this, bundle);
    }

    @Override
    public void onUpdateTipInfo(int position, int count) {
        // The image counter reads position/count, such as "2/10".
        String contentDesc = position + "/" + count;
        imageCurrentDesc.setText(contentDesc);
    }

    /**
     * Opens a tapped carousel item by type: 2 video, 3 web page, 6 VR page (a toast when it has no
     * URL), and anything else the image viewer at that position. A bad position or an empty list
     * is ignored.
     */
    @Override
    public void onClickInfo(int position, ArrayList<MediaImg> mediaImgs) {
        if (mediaImgs == null || (mediaImgs.isEmpty()) || position < 0 || position >= mediaImgs.size()) {
            return;
        }
        MediaImg mediaImg = mediaImgs.get(position);
        if (mediaImg.getType() == 2) {
            ARouter.getInstance().build("/common/video").withString("videoUrl", mediaImg.getUrl()).navigation();
        } else if (mediaImg.getType() == 3) {
            ARouter.getInstance().build("/common/web_view").withString("app_url", mediaImg.getUrl()).navigation();
        } else if (mediaImg.getType() == 6) {
            String vr_url = mediaImg.getUrl();
            if (!TextUtil.isEmpty(vr_url)) {
                ARouter.getInstance().build("/common/web_view").withString("app_url", vr_url).withInt("is_share", 2).navigation();
            } else {
                ToastUtils.show("VR来源不存在");
            }
        } else {
            ARouter.getInstance()
                    .build("/new/show_imageview")
                    .withInt("position", position)
                    .withString("title", houseTitle)
                    .withString("name", boroughName)
                    .withSerializable("list", mediaImgs).navigation();
        }
    }

    /**
     * Fills the price and layout rows. The down payment is trimmed with "#0.##", so "90.500" shows
     * as 90.5, and an unparsable value is shown as sent; without it the loan row hides. It then
     * starts up to three average-price trend requests, counting each one in secondNum.
     */
    protected void initHouseInfoDetail(HouseSourceInfoEntity.DataBean data) {
        String first_pay = data.getDownpayment_price();
        if (!TextUtils.isEmpty(first_pay)) {
            DecimalFormat df = new DecimalFormat("#0.##");
            try {
                first_pay = df.format(Float.parseFloat(first_pay));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(first_pay)) {
            tvFirstPay.setText("暂无");
            rlTv5.setVisibility(View.GONE);
        } else {
            rlTv5.setVisibility(View.VISIBLE);
            String lastPayMonth = data.getMonthly_supply();
            if (TextUtils.isEmpty(lastPayMonth)) {
                tvFirstPay.setText(String.format("预计%s万元", first_pay));
            } else {
                tvFirstPay.setText(String.format("预计%s万元，月供%s元", first_pay, lastPayMonth));
            }
        }
        if (TextUtils.isEmpty(data.getHouse_floor())) {
            floorCount.setText("暂无");
        } else {
            // The floor text is floor/top floor, so floor 5 of 18 gives "5/18层".
            String floor = data.getHouse_floor() + "/" + data.getHouse_topfloor() + "层";
            floorCount.setText(floor);
        }
        if (TextUtils.isEmpty(data.getHouse_toward())) {
            houseToward.setText("暂无");
        } else {
            houseToward.setText(data.getHouse_toward());
        }
        // 房源指导价
        boolean isShenzhenCity = "sz".equals(city);
        // The guide price row shows only for city code "sz" with a non-zero guided price, but its
        // texts are filled either way. Tapping the unit price opens a fixed explanation page in
        // the web view.
        boolean isGuidePriceValid = isShenzhenCity && !TextUtils.isEmpty(data.getHouse_guided_price()) && !"0".equals(data.getHouse_guided_price());
        layoutGuidePrice.setVisibility(isGuidePriceValid ? View.VISIBLE : View.GONE);
        tvGuideTotalPrice.setText(String.format("%s万", data.getHouse_total_price()));
        tvGuideUnitPrice.setText(String.format("%s元/平（查看详情）", data.getHouse_guided_price()));
        tvGuideUnitPrice.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/common/web_view")
                    .withString("app_url", "https://assets.example/static/common/html/web/szcankaojia.html")
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A replacement price text takes the place of the number set in initView.
        if (!TextUtils.isEmpty(data.getPrice_replace())) {
            housePrice.setText(data.getPrice_replace());
        } else {
            housePrice.setText(minPriceAll + "万");

        }

        String totalPrice = data.getMin_price();
        String acreage = data.getHouse_totalarea();
        if (!TextUtils.isEmpty(totalPrice) && !TextUtils.isEmpty(acreage)) {
            float priceFl = Float.parseFloat(totalPrice);
            float acreageFl = Float.parseFloat(acreage);
            if (acreageFl == 0) {
                tvUnitPrice.setText(String.format("%d元/m²", 0));
            } else {
                // Unit price example: 300 over 100 m² gives "30000元/m²".
                tvUnitPrice.setText(String.format("%d元/m²", (int) (priceFl * 10000 / acreageFl)));
            }
        }
        if (TextUtils.isEmpty(data.getHouse_fitment())) {
            decorate.setText("");
        } else {
            decorate.setText(data.getHouse_fitment());
        }
        if (!TextUtils.isEmpty(data.getBorough_name())) {
            tvBoroughBasicView.setText(String.format("%s [ %s - %s ]", data.getBorough_name(), data.getCityarea_name(), data.getCityarea2_name()));
        }
        // simpleAvgChartFragment is created by getNeighborhoodData at the start of
        // houseInfoDataToView, so it exists here.
        simpleAvgChartFragment.setHouseInfo(data);

        if (!TextUtil.isEmpty(data.getCityarea_id())) {
            secondNum++;
            // mapAddress becomes "[A]" from the district. With a sub-district it then becomes "[A
            // B]", but only when the district part was set.
            mapAddress = "[" + data.getCityarea_name() + "]";
            mPresenter.getSecondCityTrend(city, data.getCityarea_id());
        }
        if (!TextUtil.isEmpty(data.getCityarea2_id())) {
            secondNum++;
            mPresenter.getSecondCity2Trend(city, data.getCityarea2_id());
            if (!TextUtil.isEmpty(mapAddress))
                mapAddress = "[" + data.getCityarea_name() + " " + data.getCityarea2_name() + "]";
        }
        if (!TextUtils.isEmpty(data.getBorough_id())) {
            secondNum++;
            mPresenter.getSecondBoroughTrend(city, data.getBorough_id());
        }
    }


    /**
     * 行政区二手房均价走势
     */
    @Override
    public void getSecondCityTrendSuccess(List<SecondTrendEntity> list) {
        // Each of the three trend callbacks hands its list to the chart fragment. The section
        // shows once every request sent has answered and at least one answer had data. Example:
        // replies that are empty, then with data, then empty bring the count to 0 with data seen,
        // so the chart shows after the third.
        secondNum--;
        if (list != null && list.size() > 0) {
            isHasTrend = true;
        }
        simpleAvgChartFragment.setListArea(list);
        if (secondNum == 0 && isHasTrend) {
            layoutAvgPriceTrend.setVisibility(View.VISIBLE);
            simpleAvgChartFragment.showLineView();
        }
    }

    /**
     * 二级区域二手房均价走势
     */
    @Override
    public void getSecondCity2TrendSuccess(List<SecondTrendEntity> list) {
        secondNum--;
        if (list != null && list.size() > 0) {
            isHasTrend = true;
        }
        simpleAvgChartFragment.setListArea2(list);

        if (secondNum == 0 && isHasTrend) {
            layoutAvgPriceTrend.setVisibility(View.VISIBLE);
            simpleAvgChartFragment.showLineView();
        }

    }

    @Override
    public void getSecondBoroughTrendSuccess(List<SecondTrendEntity> list) {
        secondNum--;
        if (list != null && list.size() > 0) {
            isHasTrend = true;
        }
        simpleAvgChartFragment.setListBorough(list);

        if (secondNum == 0 && isHasTrend) {
            layoutAvgPriceTrend.setVisibility(View.VISIBLE);
            simpleAvgChartFragment.showLineView();
        }

    }

    /**
     * Handles taps inside a description item by type: 1 chat, 2 phone, 3 source page, 4 broker
     * shop, and 9, 10 and 11 the broker-control pages with jump_type agent, company or
     * company_register. The item is read from the shared list by position.
     */
    @Override
    public void btnHouseDescribe(TagItem tagItem) {
        int position = tagItem.getPosition();
        HouseDescriptionEntity.DataBean.CommentsListBean describeBean = houseDescriptionDataList.get(position);

        String pay_status = describeBean.pay_status;
        String broker_username = describeBean.broker_username;
        String broker_id = describeBean.broker_id;
        String company_name = describeBean.company_name;
        String source_type = describeBean.source_type;
        String name = TextUtils.isEmpty(describeBean.real_name) ? describeBean.company_name : describeBean.real_name;

        int clickType = tagItem.getType();
        switch (clickType) {
            case 1:
                //聊天
                chat(0, describeBean);
                HashMap<String, Object> properties1 = new HashMap<>(4);
                properties1.put("from", "二手房房屋描述页");
                properties1.put("userPhone", UserInfoUtils.getInstance().getUserName());
                properties1.put("userId", UserInfoUtils.getInstance().getUserId());
                properties1.put("broker_id", describeBean.broker_id);
                StatisticsUtils.statisticsSensorsData(this, "C_AgentChat", properties1);
                return;
            case 2:
                //电话
                brokerPhone = broker_username;
                SecondChatPhoneEntity secondChatPhoneEntity = new SecondChatPhoneEntity();
                secondChatPhoneEntity.setBoroughId(boroughIdAll);
                secondChatPhoneEntity.setCity(city);
                secondChatPhoneEntity.setHouseId(houseIdAll);
                secondChatPhoneEntity.setDescribeBean(describeBean);
                secondChatPhoneEntity.setHouseSourceInfoJson(json);
                CardUtils.addClicktel(new ClickTelEntity(describeBean.broker_id, "1", "1", houseIdAll));
                mChatPhoneUtil.virtualSecondPhone(this, secondChatPhoneEntity, 0, getIntent().getBundleExtra("bundle"));
                return;
            case 3:
                //来源
                String sourceUrl = describeBean.source_url;
                if (TextUtils.isEmpty(sourceUrl)) {
                    showToast("暂无来源");
                    return;
                }
                if (!sourceUrl.startsWith("http")) {
                    sourceUrl = "http://" + sourceUrl;
                }

                ARouter.getInstance().build("/common/web_view").withString("app_url", sourceUrl).withString("share_title", describeBean.company_name).navigation();
                return;
            case 4:
                if (mCompanyRecommend) {
                    return;
                }
                //点击经纪人头像查看店铺
                if (!"1".equals(pay_status) || "6".equals(source_type)) {
                    if (!"6".equals(source_type)) {
                        showToast("该经纪人暂未开通云门店");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(broker_id) || "null".equals(broker_id)) {
                        showToast("获取该经纪人信息失败");
                        return;
                    }
                    RongYunUser unique = App.getApp().getDaoSession().getRongYunUserDao().queryBuilder().where(RongYunUserDao.Properties.RongYunUserId.eq("J_" + broker_id)).unique();
                    if (unique != null) {
                        AppUtils.jumpToBrokerShop(broker_id, describeBean.project_letter, unique.getCity() == null ? city : unique.getCity());
                    } else {
                        AppUtils.jumpToBrokerShop(broker_id, describeBean.project_letter, city);
                    }
                }
                return;
            case 9:
                // These pages need the control URL from setControlBroker. Type 10 also needs a
                // business picture URL.
                if (controlBroker == null || TextUtils.isEmpty(controlBroker.getUrl())) {
                    return;
                }
                //跳转经纪人推广管理后台
                String brokerPhone = describeBean.broker_phone;
                // The query carries broker id, city, phone, company id, gov id, house type 1,
                // house id and the jump type.
                String url = controlBroker.getUrl() + "?broker_id=" + describeBean.broker_id + "&city=" + city + "&broker_tel=" + brokerPhone + "&source_id=" + describeBean.company_id + "&gov_id=" + describeBean.gov_id + "&house_type=1&ish5=false&house_id=" + houseIdAll + "&jump_type=" + "agent";
                ARouter.getInstance().build("/common/web_view").withString("app_url", url).navigation();
                return;
            case 10:
                if (controlBroker == null || TextUtils.isEmpty(controlBroker.getUrl())) {
                    return;
                }
                String issuigGov = describeBean.business_pic_url;
                if (TextUtils.isEmpty(issuigGov)) {
                    return;
                }
                //跳转经纪人推广管理后台
                url = controlBroker.getUrl() + "?broker_id=" + describeBean.broker_id + "&city=" + city + "&broker_tel=" + describeBean.broker_phone + "&source_id=" + describeBean.company_id + "&gov_id=" + describeBean.gov_id + "&house_type=1&ish5=false&house_id=" + houseIdAll + "&jump_type=" + "company";
                ARouter.getInstance().build("/common/web_view").withString("app_url", url).navigation();
                return;
            case 11:
                if (controlBroker == null || TextUtils.isEmpty(controlBroker.getUrl())) {
                    return;
                }
                //跳转公司入驻后台
                url = controlBroker.getUrl() + "?broker_id=" + describeBean.broker_id + "&city=" + city + "&broker_tel=" + describeBean.broker_phone + "&source_id=" + describeBean.company_id + "&gov_id=" + describeBean.gov_id + "&house_type=1&ish5=false&house_id=" + houseIdAll + "&jump_type=" + "company_register";
                ARouter.getInstance().build("/common/web_view").withString("app_url", url).navigation();
                return;
            default:
                return;
        }
    }

    /**
     * Reports a broker shop view with from "3".
     */
    public void senorCShop(String brokerId) {
        HashMap<String, Object> properties = new HashMap<>(4);
        properties.put("from", "3");
        properties.put("broker_id", brokerId);
        properties.put("city", city);
        StatisticsUtils.statisticsSensorsData(this, "C_Watch_BrokerShop", properties);
    }

    /**
     * Handles taps on a recommended broker row. The avatar opens the shop, phone dials through the
     * virtual phone flow, the three tag types open control pages, chat starts chat type 1, and
     * feedback opens the user feedback screen. Each tap first reports a phone-button click event.
     */
    @Override
    public void mediumPhoneClick(View view, TagItem tagItem) {

        HashMap<String, Object> element_content_map = new HashMap<>(4);
        element_content_map.put("element_type", "跳转按钮");
        element_content_map.put("element_name", "callin_button");
        element_content_map.put("element_class_name", "文字按钮");
        element_content_map.put("element_content", "电话");

        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", element_content_map);

        int clickType = tagItem.getType();
        int position = tagItem.getPosition();
        DetailRecBrokerEntity.DataBean.DataBean1 dataBean1 = recBrokerList.get(position);

        String owner_phone = dataBean1.getOwner_phone();
        String service_phone = dataBean1.getService_phone();
        String broker_id = dataBean1.getBroker_id();
        String broker_name = dataBean1.getOwner_name();
        // The owner phone falls back to the service phone when it is empty.
        String owner_username = TextUtils.isEmpty(owner_phone) ? service_phone : owner_phone;
        String company_name = TextUtils.isEmpty(dataBean1.getOwner_name()) ? dataBean1.getSource_name() : dataBean1.getOwner_name();
        String receive_status = dataBean1.getReceive_status();

        if (clickType == DetailRecBrokerAdapter.ITEM_IMG) {//点击经纪人头像查看店铺
            if (mCompanyRecommend) {
                return;
            }

            // The shop needs receive status "1" and a real broker id. The cached IM user's city is
            // used when such a row exists.
            if (!"1".equals(receive_status)) {
                showToast("该经纪人暂未开通云门店");
            } else {
                if (TextUtils.isEmpty(broker_id) || "null".equals(broker_id)) {
                    showToast("获取该经纪人信息失败");
                    return;
                }

                RongYunUser unique = App.getApp().getDaoSession().getRongYunUserDao().queryBuilder().where(RongYunUserDao.Properties.RongYunUserId.eq("J_" + broker_id)).unique();
                if (unique != null) {
                    AppUtils.jumpToBrokerShop(broker_id, dataBean1.getProject_letter(), unique.getCity());
                    senorCShop(broker_id);
                } else {
                    AppUtils.jumpToBrokerShop(broker_id, dataBean1.getProject_letter(), city);
                    senorCShop(broker_id);
                }
            }
        }

        if (clickType == DetailRecBrokerAdapter.ITEM_TAG_PHONE) {//电话
            CardUtils.addClicktel(new ClickTelEntity(dataBean1.getBroker_id(), "1", "1", houseIdAll));

            SecondChatPhoneEntity secondChatPhoneEntity = new SecondChatPhoneEntity();
            secondChatPhoneEntity.setBoroughId(boroughIdAll);
            secondChatPhoneEntity.setCity(city);
            secondChatPhoneEntity.setHouseId(houseIdAll);
            secondChatPhoneEntity.setRecBean(dataBean1);
            secondChatPhoneEntity.setHouseSourceInfoJson(json);

            mChatPhoneUtil.virtualSecondPhone(this, secondChatPhoneEntity, 1, getIntent().getBundleExtra("bundle"));
        } else if (clickType == DetailRecBrokerAdapter.ITEM_TAG_CERTIFICATE) {//跳转经纪人推广管理后台
            if (controlBroker == null || TextUtils.isEmpty(controlBroker.getUrl())) {
                return;
            }
            String brokerPhone = dataBean1.getOwner_phone();
            brokerPhone = TextUtils.isEmpty(brokerPhone) ? dataBean1.getService_phone() : brokerPhone;
            String url = controlBroker.getUrl() + "?broker_id=" + dataBean1.getBroker_id() + "&city=" + city + "&broker_tel=" + brokerPhone + "&source_id=" + dataBean1.getSource() + "&gov_id=" + dataBean1.getGov_id() + "&house_type=" + dataBean1.getHouse_type() + "&ish5=false&house_id=" + houseIdAll + "&jump_type=" + "agent";
            ARouter.getInstance().build("/common/web_view").withString("app_url", url).navigation();
        } else if (clickType == DetailRecBrokerAdapter.ITEM_TAG_COMPANY) {//跳转经纪人推广管理后台
            if (controlBroker == null || TextUtils.isEmpty(controlBroker.getUrl())) {
                return;
            }

            String issuigGov = dataBean1.getBusiness_pic_url();
            if (TextUtils.isEmpty(issuigGov)) {
                return;
            }

            String brokerPhone = dataBean1.getOwner_phone();
            brokerPhone = TextUtils.isEmpty(brokerPhone) ? dataBean1.getService_phone() : brokerPhone;
            String url = controlBroker.getUrl() + "?broker_id=" + dataBean1.getBroker_id() + "&city=" + city + "&broker_tel=" + brokerPhone + "&source_id=" + dataBean1.getSource() + "&gov_id=" + dataBean1.getGov_id() + "&house_type=" + dataBean1.getHouse_type() + "&ish5=false&house_id=" + houseIdAll + "&jump_type=" + "company";
            ARouter.getInstance().build("/common/web_view").withString("app_url", url).navigation();
        } else if (clickType == DetailRecBrokerAdapter.ITEM_TAG_BEIAN) {//跳转经纪人推广管理后台
            if (controlBroker == null || TextUtils.isEmpty(controlBroker.getUrl())) {
                return;
            }

            String brokerPhone = dataBean1.getOwner_phone();
            brokerPhone = TextUtils.isEmpty(brokerPhone) ? dataBean1.getService_phone() : brokerPhone;
            String url = controlBroker.getUrl() + "?broker_id=" + dataBean1.getBroker_id() + "&city=" + city + "&broker_tel=" + brokerPhone + "&source_id=" + dataBean1.getSource() + "&gov_id=" + dataBean1.getGov_id() + "&house_type=" + dataBean1.getHouse_type() + "&ish5=false&house_id=" + houseIdAll + "&jump_type=" + "company_register";
            ARouter.getInstance().build("/common/web_view").withString("app_url", url).navigation();
        } else if (clickType == DetailRecBrokerAdapter.ITEM_TAG_CHAT) {//聊天
            chat(1, dataBean1);
            Map<String, Object> properties = new HashMap<>(16);
            properties.put("from", "二手房详情页");
            properties.put("userPhone", UserInfoUtils.getInstance().getUserName());
            properties.put("userId", UserInfoUtils.getInstance().getUserId());
            properties.put("broker_id", dataBean1.getBroker_id());
            StatisticsUtils.statisticsSensorsData(this, "C_AgentChat", properties);
        } else if (clickType == DetailRecBrokerAdapter.ITEM_TAG_FEEDBACK) {
            HashMap<String, Object> properties = new HashMap<>(2);

            properties.put("name", "房源详情页-二手房-查看用户反馈信息");
            StatisticsUtils.statisticsSensorsData(this, properties);
            ARouter.getInstance().build("/second/user_feedback").withSerializable("dataBean", dataBean1).withString("city", city).withString("gov_id", dataBean1.getGov_id()).withInt("houseType", 1).withString("house_name", houseTitle).withString("borough_id", boroughIdAll).navigation();
        }
    }

    @Override
    public void setControlBroker(ControlBroker controlBroker) {
        this.controlBroker = controlBroker;
    }

    //VR数据赋值
    @Override
    public void vrDataToView(VrBean vrBean) {
        // The VR entry shows only when both a VR URL and a picture exist. Otherwise it hides, and
        // vrBean keeps any earlier value.
        if (vrBean == null || TextUtil.isEmpty(vrBean.getVr_url()) || TextUtil.isEmpty(vrBean.getPic_url())) {
            mLlSecondVr.setVisibility(View.GONE);
            return;
        }
        this.vrBean = vrBean;
        GlideApp.with(this).load(vrBean.getPic_url()).placeholder(R.mipmap.default_complex_big).error(R.mipmap.default_complex_big).into(mIvSecondVr);
        mLlSecondVr.setVisibility(View.VISIBLE);
    }

    //免责声明数据赋值
    @Override
    public void disclaimerDataToView(String jsonString) {
        // Parses the disclaimer. With errcode 0 and data present, it shows the section if the
        // content is non-empty, builds snapshot from key listing fields and formats the disclaimer
        // text. dataBean must be loaded.
        if (isFinishing()) {
            return;
        }
        try {
            Gson gson = new Gson();
            DisclaimerEntity entity = gson.fromJson(jsonString, DisclaimerEntity.class);

            if (entity != null && entity.getErrcode() == 0) {
                DisclaimerEntity.DataBean data = entity.getData();
                if (data != null) {
                    HashMap<String, Object> params = new HashMap<>(16);
                    params.put("borough_id", dataBean.getBorough_id());
                    params.put("borough_name", dataBean.getBorough_name());
                    params.put("min_price", dataBean.getMin_price());
                    params.put("house_toilet", dataBean.getHouse_toilet());
                    params.put("house_room", dataBean.getHouse_room() + "");
                    params.put("house_hall", dataBean.getHouse_hall() + "");
                    params.put("house_totalarea", dataBean.getHouse_totalarea());
                    params.put("house_kitchen", dataBean.getHouse_kitchen());
                    params.put("house_toward", dataBean.getHouse_toward());
                    params.put("house_fitment", dataBean.getHouse_fitment());
                    params.put("house_floor", dataBean.getHouse_floor());

                    if (!StringEmptyUtil.isEmpty(data.getCountent())) {
                        layoutDisclaimer.setVisibility(View.VISIBLE);
                    }

                    snapshot = new Gson().toJson(params);
                    DisclaimerUtil.INSTANCE.formatDisclaimer(data, houseIdAll, dataBean.getBorough_id(), snapshot, 1, tvDisclaimer, houseTitle, this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //时光机数据赋值
    @Override
    public void houseInfoTimeMachineDataToView(DetailTimeMachineEntity entityT) {
        // Fills the time machine. Code 200 with error 0 and a non-empty price list draws the chart
        // in received order and shows the list reversed. Any other outcome, or an exception, hides
        // the section.
        if (isFinishing()) {
            return;
        }
        try {
            if (entityT.getCode() == 200 && entityT.getError() == 0) {
                DetailTimeMachineEntity.DataBean data = entityT.getData();
                if (data != null) {
                    List<DetailTimeMachineEntity.DataBean.PriceArrBean> priceArrList = (List<DetailTimeMachineEntity.DataBean.PriceArrBean>) ObjectUtil.changeToList(data.getPrice_arr(), DetailTimeMachineEntity.DataBean.PriceArrBean[].class);
                    if (priceArrList == null || priceArrList.isEmpty()) {
                        timeMachineHide();
                        return;
                    }
                    // The list is refilled in place because the recycler adapter holds it. The
                    // chart receives priceArrList, so the reversal below does not touch the chart.
                    priceArrListAll.clear();
                    priceArrListAll.addAll(priceArrList);
                    initTimeMachineLineChartView(priceArrList);
                    //颠倒下顺序放在recycler里显示
                    Collections.reverse(priceArrListAll);
                    mTimeMachineRecyclerAdapter.notifyDataSetChanged();
                } else {
                    timeMachineHide();
                }
            } else {
                timeMachineHide();
            }
        } catch (Exception e) {
            e.printStackTrace();
            timeMachineHide();
        }
    }

    /**
     * Stores the state and sets the icon and the tag to the same drawable id; onClick reads the
     * tag. The uncollected state uses the dark icon while black is set and the white one
     * otherwise.
     */
    @Override
    public void setCollectionImg(boolean isCollection) {
        this.isCollection = isCollection;
        if (isCollection) {
            ivCollection.setImageResource(R.mipmap.icon_collection);
            ivCollection.setTag(R.mipmap.icon_collection);
        } else {
            if (black) {
                ivCollection.setTag(R.mipmap.icon_un_collection);
                ivCollection.setImageResource(R.mipmap.icon_un_collection);
            } else {
                ivCollection.setTag(R.mipmap.icon_un_collection_white);
                ivCollection.setImageResource(R.mipmap.icon_un_collection_white);
            }

        }

    }

    /**
     * On success, marks the house collected, records it in the local collection table on a
     * background executor and shows a toast. A parse failure shows a no-network or bad-network
     * toast depending on connectivity.
     */
    @Override
    public void likeAttitudeDataToView(String jsonString, String houseId) {
        if (isFinishing()) {
            return;
        }
        try {
            Gson gson = new Gson();
            BaseEntity entity = gson.fromJson(jsonString, BaseEntity.class);
            if (entity.getCode() == 200 && entity.getError() == 0) {
                setCollectionImg(true);
                ExecutorTask.executorService.execute(() -> {
                    CollectionHouse collectionHouse = new CollectionHouse();
                    collectionHouse.setCity(city);
                    collectionHouse.setHouseid(houseId);
                    collectionHouse.setType(1);
                    App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(collectionHouse);
                });

                ToastUtils.show("收藏成功");
            }

        } catch (Exception e) {
            LogUtils.d(TAG, e.getMessage());
            if (!NetUtils.isConnected(this)) {
                ToastUtils.show(getResources().getString(R.string.net_no));
            } else {
                ToastUtils.show(getResources().getString(R.string.net_bad));
            }
        }

    }


    /**
     * On success, deletes the matching local rows (city, house id, type 1) on the calling thread
     * and shows a toast.
     */
    @Override
    public void deleteLikeDataToView(String str, String houseId) {
        if (isFinishing()) return;
        try {
            BaseEntity baseEntity = new Gson().fromJson(str, BaseEntity.class);
            if (baseEntity.getCode() == 200 && baseEntity.getError() == 0) {
                QueryBuilder<CollectionHouse> qb = App.getApp().getDaoSession().getCollectionHouseDao().queryBuilder();
                qb.where(CollectionHouseDao.Properties.City.eq(city));
                qb.where(CollectionHouseDao.Properties.Houseid.eq(houseId));
                qb.where(CollectionHouseDao.Properties.Type.eq(1));
                List<CollectionHouse> list = qb.list();
                if (list != null) {
                    App.getApp().getDaoSession().getCollectionHouseDao().deleteInTx(list);
                }
                ToastUtils.show("取消收藏成功");
            }
        } catch (Exception e) {
            LogUtils.d(TAG, e.getMessage());
            if (!NetUtils.isConnected(this)) {
                ToastUtils.show(getResources().getString(com.zhuge.secondhouse.R.string.net_no));
            } else {
                ToastUtils.show(getResources().getString(com.zhuge.secondhouse.R.string.net_bad));
            }
        }
    }

    @Override
    public void setImgLoading(boolean isShow) {
        if (imageViewLoading == null) {
            return;
        }
        if (isShow) {
            imageViewLoading.setVisibility(View.VISIBLE);
        } else {
            imageViewLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Main listing reply. It creates the trend fragment, parses the reply and, when the listing
     * has an id, fills the page and sends the follow-up requests: descriptions, time machine,
     * subscribe state, brokers, borough info, price comparison, broker phone, disclaimer, IM rule,
     * VR, expert reads, videos and report. A missing id, an error code or an exception closes the
     * screen with a message.
     */
    @Override
    public void houseInfoDataToView(String str) {
        if (isFinishing()) return;

        // Runs first so that simpleAvgChartFragment exists before initHouseInfoDetail uses it.
        getNeighborhoodData();
        try {
            houseSourceInfoEntity = new Gson().fromJson(str, HouseSourceInfoEntity.class);
            if (houseSourceInfoEntity != null) {
                if (houseSourceInfoEntity.getCode() == 200 && houseSourceInfoEntity.getError() == 0) {
                    dataBean = houseSourceInfoEntity.getData();
                    if (dataBean != null) {
                        // The server's id replaces the launch id for every later request.
                        houseIdAll = dataBean.getId();
                    }
                    if (dataBean != null && houseIdAll != null && !TextUtils.isEmpty(houseIdAll)) {
                        initInterestRecommendFragment(houseSourceInfoEntity);

                        initView(houseSourceInfoEntity);

                        initViewData(houseSourceInfoEntity);

                        mPresenter.getHouseDescriptionData(houseIdAll, city, 1 + "", 3 + "", "1", UserInfoUtils.getInstance().getUserToken());

                        mPresenter.getHouseInfoTimeMachineData(houseIdAll, UserInfoUtils.getInstance().getUserToken(), city, "1");

                        HouseSourceInfoEntity.DataBean dataBean = houseSourceInfoEntity.getData();

                        if (TextUtil.isEmpty(dataBean.getV_number())) {
                            rlCheck.setVisibility(View.GONE);
                        } else {
                            rlCheck.setVisibility(View.VISIBLE);
                            tvCheckno.setText(dataBean.getV_number());
                            // The record label and QR icon depend on the city code. "cd" shows
                            // ownership wording and, when a URL exists, an underlined orange link.
                            // "wlmq" uses verification-code wording, and "wlmq" and "sz" show the
                            // QR icon. Other cities use record-number wording.
                            boolean isCQ = "cd".equals(city);
                            boolean isSZ = "sz".equals(city);
                            boolean isWlmq = "wlmq".equals(city);

                            if (!TextUtil.isEmpty(dataBean.getHouse_v_url()) && isCQ) {
                                tvCheckno.setTextColor(Color.parseColor("#FF8400"));
                                tvCheckno.getPaint().setColor(Color.parseColor("#FF8400"));
                                tvCheckno.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                tvCheckno.getPaint().setAntiAlias(true);
                                tvCheckno.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ARouter.getInstance().build("/common/web_view")
                                                .withString("app_url", dataBean.getHouse_v_url())
                                                .withBoolean("isCustomtitle", false)
                                                .withBoolean("is_close", true)
                                                .withInt("is_share", 2)
                                                .navigation();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                            }
                            tvCheckNumTitle.setText(isWlmq ? "核验编码：" : (isCQ ? "权属核验：" : "备案编号："));
                            ivCheckNumQrcode.setVisibility(isWlmq || isSZ ? View.VISIBLE : View.GONE);
                        }

                        // The borough fields are stored before the requests below read them.
                        boroughIdAll = dataBean.getBorough_id();
                        boroughName = dataBean.getBorough_name();
                        boroughType = dataBean.getBorough_ctype();

                        initSameLayout(dataBean);

                        mChatPhoneUtil.setBoroughId(boroughIdAll);
                        mChatPhoneUtil.setHouseName(dataBean.getHouse_title());
                        // Borough type "3" hides the borough row, the map and the divider.
                        if ("3".equals(boroughType)) {
                            rlBoroughBasic.setVisibility(View.GONE);
                            mapAndNeigh.setVisibility(View.GONE);
                            segmenting.setVisibility(View.GONE);
                        } else {
                            rlBoroughBasic.setVisibility(View.VISIBLE);
                            mapAndNeigh.setVisibility(View.VISIBLE);
                            segmenting.setVisibility(View.VISIBLE);
                        }
                        // These requests start from a background executor. The subscribe state is
                        // asked only when logged in, and the broker phone request is skipped when
                        // isCircleFriend is 17.
                        ExecutorTask.executorService.execute(() -> {
                            if (UserInfoUtils.getInstance().isLogin()) {
                                mPresenter.getFactorSubscribeStatusData(UserInfoUtils.getInstance().getUserToken()
                                        , UserInfoUtils.getInstance().getUserName(), "1", "4", "zgzf", boroughIdAll, boroughName, city);
                            }

                            mPresenter.getBrokerData(isCircleFriend, 17, city, "1", houseIdAll, boroughIdAll, minPriceAll + "", brokerIdAll, brokerUserName);

                            mPresenter.getBoroughInfoData(UserInfoUtils.getInstance().getUserToken(), "1", city, boroughIdAll, boroughName);

                            mPresenter.getDetailsCompareData(UserInfoUtils.getInstance().getUserToken(), "1", city, boroughIdAll, houseIdAll, houseSourceInfoEntity);

                            if (isCircleFriend != 17) {
                                mPresenter.getBrokerTelData(boroughIdAll, houseIdAll, "1", minPriceAll, city, "房源详情页", brokerIdAll);
                            }

                            getDisclaimerData();

                            getImCardJumpRule();
                        });

                        mPresenter.getVrData(dataBean.getId(), city);

                        //统计信息
                        HouseSourceInfoEntity.DataBean data = houseSourceInfoEntity.getData();
                        Gson gson = new Gson();
                        // The listing JSON that chat, phone and the broker and description screens
                        // read later.
                        json = gson.toJson(data);

                        mPresenter.getExpertReadList(boroughIdAll, city);
                        mPresenter.getBrokerVideoList(houseIdAll, city);
                        mPresenter.getBoroughReport(boroughIdAll, city);

                        // All seven section flags are set to 1, so setTopTab sees the full count
                        // and builds the tabs.
                        if (!maptabTop.containsKey("房源") || maptabTop.get("房源") == 0) {
                            maptabTop.put("房源", 1);
                        }
                        if (!maptabTop.containsKey("特色") || maptabTop.get("特色") == 0) {
                            maptabTop.put("特色", 1);
                        }
                        if (!maptabTop.containsKey("经纪人") || maptabTop.get("经纪人") == 0) {
                            maptabTop.put("经纪人", 1);
                        }
                        if (!maptabTop.containsKey("随手拍") || maptabTop.get("随手拍") == 0) {
                            maptabTop.put("随手拍", 1);
                        }
                        if (!maptabTop.containsKey("小区") || maptabTop.get("小区") == 0) {
                            maptabTop.put("小区", 1);
                        }
                        if (!maptabTop.containsKey("走势") || maptabTop.get("走势") == 0) {
                            maptabTop.put("走势", 1);
                        }

                        if (!maptabTop.containsKey("推荐") || maptabTop.get("推荐") == 0) {
                            maptabTop.put("推荐", 1);
                        }

                        setTopTab();

                        return;
                    }
                    ToastUtils.show("该房源已下架");
                    finish();
                } else {
                    showToast(houseSourceInfoEntity.getMessage());
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!NetUtils.isConnected(this)) {
                ToastUtils.show(getResources().getString(com.zhuge.secondhouse.R.string.net_no));
            } else {
                ToastUtils.show("获取房源信息失败");
            }
            finish();
        }
    }

    /**
     * Sends listing details to analytics with house type 1: unit and total price, subway line and
     * station when present, layout, and tags joined by commas ("a" and "b" give "a,b"). Source
     * types "7" and "6" also add an origin.
     */
    private void uploadStatisticsInfo(DetailsBoroughDataEntity.DataBean dataBean) {
        HouseSourceInfoEntity.DataBean data = houseSourceInfoEntity.getData();
        HashMap map = new HashMap<>();
        map.put("house_type", "1");
        map.put("info", json);
        map.put("house_price", data.getUnit_price() + "元/m²");
        map.put("house_total_price", data.getMin_price() + "万元");
        if (!TextUtils.isEmpty(dataBean.getLine_name())) {
            map.put("subway_line", dataBean.getLine_name());
        }

        if (!TextUtils.isEmpty(dataBean.getStation_name())) {
            map.put("subway_station", dataBean.getStation_name());
        }
        map.put("room_type", data.getHouse_room() + "室" + data.getHouse_hall() + "厅");
        String tags = "";
        List<String> items = ObjectUtil.changeToList(data.getTag_list(), String[].class);
        if (items != null) {
            for (String item : items) {
                tags = tags + (!TextUtil.isEmpty(tags) ? "," : "") + item;
            }
        }

        if (!TextUtils.isEmpty(tags)) {
            map.put("complex_feature", tags);
        }

        String source_type = data.getSource_type();
        if (TextUtils.equals(source_type, "7")) {
            map.put("house_origin", "业主委托");
        } else if (TextUtils.equals(source_type, "6")) {
            map.put("house_origin", "saas");
        }
        StatisticsUtils.statisticsSensorsDataApi(map, 2);
    }


    /**
     * Shows the three similar-listing links, named after the borough and the sub-district.
     */
    private void initSameLayout(HouseSourceInfoEntity.DataBean dataBean) {
        mLlSameAll.setVisibility(View.VISIBLE);

        mTvSameBorough.setText(dataBean.getBorough_name() + "其他在售二手房");
        mTvSamePrice.setText(dataBean.getCityarea2_name() + "同价位在售二手房");
        mTvSameRoom.setText(dataBean.getCityarea2_name() + "同户型在售二手房");
    }


    /**
     * Fills the second-hand recommendation slot for this listing's sub-district.
     */
    public void initInterestRecommendFragment(HouseSourceInfoEntity entity) {
        InterestRecommendFragment interestRecommendFragment = InterestRecommendFragment.newInstance(
                "second_house",
                city,
                "1",
                "4",
                entity.getData().getCityarea2_id(),
                "4",
                mCompanyRecommend);
        supportFragmentManager.beginTransaction().replace(com.zhuge.secondhouse.R.id.second_house_detail_interest, interestRecommendFragment).commitAllowingStateLoss();
    }

    /**
     * 周边
     */
    protected void getNeighborhoodData() {
        // Creates a fresh trend fragment on each call and places it in the trend container.
        simpleAvgChartFragment = SecondTrendFragment.newInstance(1);
        supportFragmentManager.beginTransaction().replace(com.zhuge.secondhouse.R.id.container_avg_price_trend, simpleAvgChartFragment).commitAllowingStateLoss();
    }



    /**
     * 挂载免责声明
     */
    protected void getDisclaimerData() {
        mPresenter.getDisclaimerData("1", city);
    }


    /**
     * Appends the description items to the shared list, and a count above 2 shows the see-all
     * link. The section shows only when not from_card, and an empty list hides it. A non-numeric
     * count throws after the items were added, which leaves the link as it was.
     */
    @Override
    public void houseDescriptionDataToView(String str) {
        if (isFinishing()) return;
        try {
            HouseDescriptionEntity houseDescriptionEntity = new Gson().fromJson(str, HouseDescriptionEntity.class);
            if (houseDescriptionEntity != null) {
                if (houseDescriptionEntity.code == 200 && houseDescriptionEntity.error == 0) {
                    if (houseDescriptionEntity.data.comments_list == null || houseDescriptionEntity.data.comments_list.isEmpty()) {

                        llSameSourceComment.setVisibility(View.GONE);
                        return;
                    }
                    houseDescriptionDataList.addAll(houseDescriptionEntity.data.comments_list);
                    if (houseDescriptionAdapter != null) {
                        houseDescriptionAdapter.setData(houseDescriptionDataList);
                    }
                    int i = Integer.parseInt(houseDescriptionEntity.data.comments_num);
                    if (i > 2) {
                        tvSeeAllDescription.setVisibility(View.VISIBLE);

                    } else {
                        tvSeeAllDescription.setVisibility(View.GONE);
                    }

                    if (!from_card) {
                        llSameSourceComment.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                llSameSourceComment.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Broker reply. An owner listing with a user id and a phone takes priority: the owner block
     * shows unless from_card, the intermediary list hides, the owner is cached as an IM user by
     * raw id, and the method returns. Otherwise brokers fill the list unless from_card or
     * from_cloud. The service bar shows when no bottom bar is visible and show_customer is "1".
     */
    @Override
    public void brokerDataToView(final String str) {
        if (isFinishing()) return;

        try {
            DetailRecBrokerEntity detailRecBrokerEntity = new Gson().fromJson(str, DetailRecBrokerEntity.class);
            if (detailRecBrokerEntity != null) {
                if (detailRecBrokerEntity.getCode() == 200 && detailRecBrokerEntity.getError() == 0) {
                    if (detailRecBrokerEntity.getData() != null) {
                        recBrokerDataBean = detailRecBrokerEntity.getData();
                        DetailRecBrokerEntity.DataBean.OwnerHouse owner_housing = recBrokerDataBean.getOwner_housing();
                        if (owner_housing != null && !TextUtils.isEmpty(owner_housing.getUser_id()) && !TextUtils.isEmpty(owner_housing.getPhone())) {
                            toSetTrust(owner_housing);
                            llCommissionedIntermediary.setVisibility(View.GONE);
                            if (from_card) {
                                trustRelativeLayout.setVisibility(View.GONE);
                            } else {
                                trustRelativeLayout.setVisibility(View.VISIBLE);
                            }

                            ArrayList<DetailRecBrokerEntity.DataBean.DataBean1> arrayList = new ArrayList<>();
                            DetailRecBrokerEntity.DataBean.DataBean1 dataBean1 = new DetailRecBrokerEntity.DataBean.DataBean1();
                            dataBean1.setBroker_id(owner_housing.getUser_id());
                            dataBean1.setOwner_name(owner_housing.getOwner_name());
                            dataBean1.setOwner_phone(owner_housing.getPhone());
                            dataBean1.setHouse_id(owner_housing.getHouse_id());
                            dataBean1.setSource_logo(owner_housing.getHead_pic());
                            dataBean1.setGov_id(owner_housing.getGov_id());
                            arrayList.add(dataBean1);
                            inserRongYun(arrayList, true);
                            return;

                        }

                        ArrayList<DetailRecBrokerEntity.DataBean.DataBean1> broker_list = recBrokerDataBean.getBroker_list();
                        if (broker_list == null || broker_list.isEmpty() || from_card || from_cloud) {
                            llCommissionedIntermediary.setVisibility(View.GONE);
                        } else {
                            llCommissionedIntermediary.setVisibility(View.VISIBLE);
                            recBrokerList.clear();
                            recBrokerList.addAll(broker_list);
                            // Runs after the list is refilled so that the first broker can reach
                            // setAgent.
                            refreshRecBrokerData();
                            recBrokerAdapter.notifyDataSetChanged();

                            List<DetailRecBrokerEntity.DataBean.DataBean1> broker_list_2 = detailRecBrokerEntity.getData().getData();
                            if (broker_list_2 == null || broker_list_2.isEmpty()) {
                                tvAllView.setVisibility(View.GONE);

                            } else {
                                tvAllView.setVisibility(View.VISIBLE);
                                tvAllView.setText(String.format("查看全部%s名经纪人", broker_list_2.size()));
                                fillCompanyLogo(detailRecBrokerEntity.getData(), broker_list_2);
                            }

                            inserRongYun(broker_list, false);
                        }

                        if (detailsBottomLayout.getVisibility() != View.VISIBLE) {
                            if ("1".equals(recBrokerDataBean.getShow_customer())) {
                                showCustomerInfoLayout(recBrokerDataBean.getCustomer_info());
                            }
                        }
                    } else {
                        llCommissionedIntermediary.setVisibility(View.GONE);
                    }
                } else {
                    llCommissionedIntermediary.setVisibility(View.GONE);
                }
            } else {
                llCommissionedIntermediary.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            llCommissionedIntermediary.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the owner listing and shows the owner contact. The chat parts show when a user id
     * exists, phone when a number exists, and the bottom bar unless from_card. from_card launches
     * fill the bar with the launch broker's avatar and names instead of the owner's.
     */
    private void toSetTrust(DetailRecBrokerEntity.DataBean.OwnerHouse house) {
        this.house = house;
        if (house == null) {
            return;
        }
        if (from_cloud) {
            if (!TextUtil.isEmpty(broker_id)) {
                tvConsulteChatBroker.setVisibility(View.VISIBLE);
            } else {
                tvConsulteChatBroker.setVisibility(View.GONE);
            }
            if (TextUtil.isEmpty(house.getUser_id())) {
                left.setVisibility(View.GONE);
                trustChat.setVisibility(View.GONE);
            } else {
                left.setVisibility(View.VISIBLE);
                trustChat.setVisibility(View.VISIBLE);
            }
        } else if (TextUtil.isEmpty(house.getUser_id())) {
            left.setVisibility(View.GONE);
            trustChat.setVisibility(View.GONE);
            tvConsulteChatBroker.setVisibility(View.GONE);
        } else {
            left.setVisibility(View.VISIBLE);
            trustChat.setVisibility(View.VISIBLE);
            tvConsulteChatBroker.setVisibility(View.VISIBLE);
        }
        if (!TextUtil.isEmpty(house.getPhone())) {
            trustPhone.setVisibility(View.VISIBLE);
        } else {
            trustPhone.setVisibility(View.GONE);
        }
        if (from_card) {
            detailsBottomLayout.setVisibility(View.GONE);
        } else {
            detailsBottomLayout.setVisibility(View.VISIBLE);
        }
        GlideApp.with(this).load(house.getHead_pic())
                .placeholder(com.zhuge.common.R.mipmap.icon_source_name_default)
                .error(com.zhuge.common.R.mipmap.icon_source_name_default)
                .transform(new GlideRoundTransform(this, 8))
                .into(imgMediumLogo);
        String owner_name = house.getOwner_name();
        tvMediumName.setText("【业主】" + (TextUtil.isEmpty(owner_name) ? "" : owner_name));
        if (!from_card) {
            ImageLoader.loadCircleImage(this, house.getHead_pic(), ivConsultSourceLogo);
            if (TextUtil.isEmpty(house.getOwner_name())) {
                tvConsulteOwnerName.setText("");
            } else {
                tvConsulteOwnerName.setText(house.getOwner_name());
            }
            tvConsulteSourcName.setText("业主");
        } else {
            ImageLoader.loadCircleImage(this, broker_header_pic, ivConsultSourceLogo);
            if (TextUtil.isEmpty(broker_realname)) {
                tvConsulteOwnerName.setText("");
            } else {
                tvConsulteOwnerName.setText(broker_realname);
            }
            if (TextUtil.isEmpty(broker_source_name)) {
                tvConsulteSourcName.setText("业主");
            } else {
                tvConsulteSourcName.setText(broker_source_name);
            }
        }
    }

    /**
     * 顾问、中介、猫眼咨询
     */
    private void showCustomerInfoLayout(HouseCustomerInfoEntity houseCustomerInfo) {
        // Shows the customer-service bar only when a phone number exists; tapping it opens the
        // dialler with that number.
        if (houseCustomerInfo == null || TextUtil.isEmpty(houseCustomerInfo.getPhone())) {
            layoutServiceBottom.setVisibility(View.GONE);
            return;
        }
        layoutServiceBottom.setVisibility(View.VISIBLE);
        layoutServiceTel.setOnClickListener(view -> {
            CallPhoneUtil.callDial(this, houseCustomerInfo.getPhone());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        if (!TextUtils.isEmpty(houseCustomerInfo.getName())) {
            tvServiceName.setText(houseCustomerInfo.getName());
        }
        Glide.with(this).load(houseCustomerInfo.getHeader_pic()).error(R.drawable.ic_zgzf_service).placeholder(R.drawable.ic_zgzf_service).into(ivServiceAvatar);
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected String getTitleString() {
        return "";
    }

    @Override
    protected void initStatusBarColor(int color) {

    }


    @Override
    public void houseInfoBrokerDataToView(String jsonStr) {

    }

    /**
     * On error the intermediary list hides, but the first broker already in the list can still
     * fill the bottom bar.
     */
    @Override
    public void brokerDataToViewError() {
        llCommissionedIntermediary.setVisibility(View.GONE);
        refreshRecBrokerData();

    }


    public void setSubStatusViewGone() {
        subStatusView.setVisibility(View.GONE);
    }

    public void setSubStatusViewVISIBLE() {
        subStatusView.setVisibility(View.VISIBLE);
    }


    @Override
    public void addFactorSubscribeDataToViewError() {
        if (isFinishing()) return;
        ToastUtils.show(R.string.net_bad);
    }

    /**
     * Expert reads show when the list and the total are non-empty, and the see-all links appear
     * for totals above 1. The thumb button sends the article id stored in its tag.
     */
    @Override
    public void getExpertReadListResult(ExpertExplainDataEntity entity, String msg) {
        if (entity == null || entity.getList() == null || entity.getList().size() == 0
                || entity.getTotal() == 0) {
            llExpertRead.setVisibility(View.GONE);
        } else {
            llExpertRead.setVisibility(View.VISIBLE);
            int total = entity.getTotal();
            tvAllread.setVisibility(total > 1 ? View.VISIBLE : View.GONE);
            tvSeeAllread.setVisibility(total > 1 ? View.VISIBLE : View.GONE);
            CommunityExpertExplainAdapter adapter = new CommunityExpertExplainAdapter(entity.getList());
            adapter.setThumbListener(v -> {
                if (v.getTag() != null && v.getTag() instanceof String) {
                    String article_id  = (String) v.getTag();
                    mPresenter.thumbExpertExplain(article_id);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            rvExpertRead.setAdapter(adapter);
        }
    }

    @Override
    public void thumbExpertReadResult(String error) {
        if (!TextUtils.isEmpty(error)) {
            showToast(error);
        }
    }

    /**
     * Subscribe status: is_sub 1 hides the subscribe button and any other value shows it. Codes
     * other than 200 change nothing.
     */
    @Override
    public void factorSubscribeStatusDataToView(SubscribeStatusEntity mySubscribeStatusDataEntity) {
        if (isFinishing()) return;
        if (mySubscribeStatusDataEntity.getCode() == 200) {
            if (mySubscribeStatusDataEntity.getData().getIs_sub() == 1) {
                setSubStatusViewGone();
            } else {
                setSubStatusViewVISIBLE();
            }
        }
    }

    @Override
    public void addFactorSubscribeDataToView(BaseEntity myMySubscribeDataEntity) {
        if (isFinishing()) return;
        if (myMySubscribeDataEntity.getCode() == 200&&myMySubscribeDataEntity.getError()==0) {
            ToastUtils.showMySubscribeToast();
        }else {
            ToastUtils.show(myMySubscribeDataEntity.getMessage());
        }
    }

    /**
     * Only code 200 replies reach setAgent, which applies its own checks.
     */
    @Override
    public void brokerTelDataToView(BrokerTelEntity brokerTelEntity) {
        if (isFinishing()) return;
        if (brokerTelEntity.getCode() == 200) {
            setAgent(brokerTelEntity.getData());
        }

    }

    /**
     * Reads the high and low reference prices and passes the high one first, so the interval is
     * drawn when high exceeds low.
     */
    @Override
    public void detailsCompareDataToView(
            String jsonData, HouseSourceInfoEntity houseSourceInfoEntity) {
        if (isFinishing()) return;
        try {
            Gson gson = new Gson();
            DetailsHousePriceReferenceEntity referenceEntity =
                    gson.fromJson(jsonData, DetailsHousePriceReferenceEntity.class);
            if (referenceEntity != null && referenceEntity.getCode() == 200) {

                DetailsHousePriceReferenceEntity.DataBean dataBean =
                        ObjectUtil.changeT(
                                referenceEntity.getData(), DetailsHousePriceReferenceEntity.DataBean.class);
                if (dataBean != null) {
                    int high_price = dataBean.getHigh_price();
                    int low_price = dataBean.getLow_price();
                    initHousePriceInterval(high_price, low_price, houseSourceInfoEntity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Borough reply. It places the map and stores the address for the around-map routes. It then
     * fills completion year, elevator, property term ("70" shows "70年"), building type and use,
     * with placeholders for blanks, and finally sends the listing analytics.
     */
    @Override
    public void boroughInfoDataToView(String jsonData) {
        if (isFinishing()) return;
        try {
            Gson gson = new Gson();
            DetailsBoroughDataEntity boroughDataEntity =
                    gson.fromJson(jsonData, DetailsBoroughDataEntity.class);

            if (boroughDataEntity != null && boroughDataEntity.getCode() == 200) {

                DetailsBoroughDataEntity.DataBean boroughDataBean =
                        ObjectUtil.changeT(
                                boroughDataEntity.getData(), DetailsBoroughDataEntity.DataBean.class);
                if (boroughDataBean != null) {

                    initBaiduMap(
                            boroughDataBean.getLayout_map(),
                            boroughDataBean.getAddr(),
                            boroughDataBean.getBorough_name());
                    // Stored after initBaiduMap, which shows the address from its own argument.
                    address = boroughDataBean.getAddr();
                    DetailsBoroughDataEntity.DataBean.BoroughInfoBean boroughInfoBean =
                            ObjectUtil.changeT(boroughDataBean.getBorough_info(), DetailsBoroughDataEntity.DataBean.BoroughInfoBean.class);
                    if (boroughInfoBean != null) {
                        String borough_completion = boroughInfoBean.getBorough_completion();
                        if (TextUtils.isEmpty(borough_completion)) {
                            houseYear.setText("暂无");
                        } else {
                            houseYear.setText(borough_completion);

                        }
                        String provide_elevator = boroughInfoBean.getProvide_elevator();
                        if (TextUtils.isEmpty(provide_elevator)) {
                            tvHouseAcreageValue.setText("暂无");
                        } else {
                            tvHouseAcreageValue.setText(provide_elevator);

                        }
                        String borough_property_right = boroughInfoBean.getBorough_property_right();
                        if (TextUtils.isEmpty(borough_property_right)) {
                            ownTime.setText("暂无");
                        } else {
                            ownTime.setText(borough_property_right + "年");
                        }
                        if (TextUtils.isEmpty(boroughInfoBean.getBorough_buildingType())) {
                            tvFloorType.setText("暂无");
                        } else {
                            tvFloorType.setText(boroughInfoBean.getBorough_buildingType());
                        }
                        tvHousePurposeView.setText(
                                TextUtils.isEmpty(boroughInfoBean.getBorough_type()) ? "暂无" : boroughInfoBean.getBorough_type());
                    }

                    uploadStatisticsInfo(boroughDataBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Broker video reply. With no videos it shows the empty view, which links to the publishing
     * guide, and a zero count. Otherwise it shows up to 5 videos and a see-all link when the total
     * exceeds 5; 8 videos show 5 plus the link. Both Flutter pages receive the full list.
     */
    @Override
    public void getBrokerVideoListResult(SecondHouseBrokerVideoDataEntity entity, String msg) {
        if (entity == null || entity.getList() == null || entity.getList().size() == 0
                || entity.getTotal() == 0) {
            //empty
            rvBrokerVideo.setVisibility(View.GONE);
            emptyVBrokerVideo.setVisibility(View.VISIBLE);
            tvBrokerVideoAll.setVisibility(View.GONE);
            emptyVBrokerVideo.setData(com.zhuge.common.R.drawable.ic_ssp_empty_data, "还没有随手拍内容呢～\n随手拍由经纪人发布，若你也想发布随手拍信息，\n请下方点击了解发布流程", view -> {
                ARouter.getInstance().build("/common/video_publish_flow")
                        .withString("flowType", "3")
                        .navigation();
                StatisticsUtils.trackClickEvent("", "", "1101", "release-process_button", "查看发布流程");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            tvBrokerVideo.setText("房源随手拍(0)");
        } else {
            rvBrokerVideo.setVisibility(View.VISIBLE);
            emptyVBrokerVideo.setVisibility(View.GONE);
            List<BoroughBrokerVideoEntity> entityList = entity.getList();
            int total = entity.getTotal();
            tvBrokerVideo.setText("房源随手拍(" + total + ")");
            tvBrokerVideoAll.setVisibility(total > 5 ? View.VISIBLE : View.GONE);
            tvBrokerVideoAll.setOnClickListener(v -> {
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", "secondHouseVideo");
                params.put("sortIndex", 0);
                params.put("childIndex", 0);
                params.put("list", JSONArray.parseArray(GsonUtils.toJson(entity.getList())));
                params.put("city", city);
                params.put("id", houseIdAll);
                params.put("name", "");
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .pageName("/houseVideoListPage")
                        .arguments(params)
                        .build();
                FlutterBoost.instance().open(options);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            List<BoroughBrokerVideoEntity> dataList = total > 5 ? entityList.subList(0, 5) : entityList;
            CommunityBrokerVideoAdapter adapter = new CommunityBrokerVideoAdapter(dataList);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", "secondHouseVideo");
                params.put("sortIndex", 0);
                params.put("childIndex", position);
                params.put("list", JSONArray.parseArray(GsonUtils.toJson(entity.getList())));
                params.put("city", city);
                params.put("id", houseIdAll);
                params.put("name", "");
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .pageName("/viewHouseImageVideoPage")
                        .arguments(params)
                        .build();
                FlutterBoost.instance().open(options);
            });
            // The horizontal layout manager is set only once.
            if (rvBrokerVideo.getLayoutManager() == null) {
                rvBrokerVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            }
            rvBrokerVideo.setAdapter(adapter);
        }
    }

    /**
     * Borough report. It shows the entry and its scores when the report has a borough id;
     * otherwise it hides the entry and shows msg. Both taps record a statistic when logged in, and
     * the row opens the report with share flag 1 while the text opens it with 2.
     */
    @Override
    public void getBoroughReportResult(BoroughReportEntity entity, String msg) {
        if (entity == null || TextUtils.isEmpty(entity.getBorough_id())) {
            llBoroughReport.setVisibility(View.GONE);
            showToast(msg);
        } else {
            llBoroughReport.setVisibility(View.VISIBLE);
            llBoroughReport.setOnClickListener(v -> {
                if (UserInfoUtils.getInstance().isLogin()) {
                    mPresenter.boroughReportStatistic(boroughIdAll, city);
                }
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", entity.getM_url())
                        .withInt("is_share", 1)
                        .withBoolean("is_close", true)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            tvLookReport.setOnClickListener(v -> {
                if (UserInfoUtils.getInstance().isLogin()) {
                    mPresenter.boroughReportStatistic(boroughIdAll, city);
                }
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", entity.getM_url())
                        .withInt("is_share", 2)
                        .withBoolean("is_close", true)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            tvBoroughScore.setText("" + entity.getC_zhuge_score());
            // The star rating is the score divided by 20.
            ratingBoroughStar.setRating(entity.getZhuge_score() / 20);
            tvBoroughRank.setText(String.format("| 全市前%s", entity.getCity_rank()));
            tvBoroughEduScore.setText(entity.getEducation_element());
            tvBoroughSupportScore.setText(entity.getSupport_index());
            tvBoroughMarketScore.setText(entity.getMarket_activity());
            tvBoroughPropertyScore.setText(entity.getProperty_service());
        }
    }

    @Override
    public void boroughReportStatisticResult(BoroughReportEntity entity, String msg) {

    }

    /**
     * Click listener for the week and month boxes. Index 0 checks week and 1 checks month, and the
     * text colours swap so that the checked box is white and the other orange.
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

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


}
