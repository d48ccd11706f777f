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

/**
 * Detail screen of a second-hand house listing.
 */
public class SecondHandHouseDetailActivity extends BaseMVPActivity<SecondHandDetailPresenter>
        implements View.OnClickListener, ImagesFragment.OnFragmentInteractionListener, HouseDescriptionAdapter.ItemClickListener,
        DetailRecBrokerAdapter.MediumPhoneClickListener, SecondHandDetailContract.View {

    boolean from_cloud;
    boolean from_card;

    private static final int MAX_SHOW_COUNT_DESCRIPTION = 2;

    String broker_header_pic;
    String broker_id;
    String broker_realname;
    String broker_source_name;
    String broker_status;
    String broker_username;
    String source_desc;
    String source;
    protected boolean comeFromBroker;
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
     * This is the index of the tab last selected by scrolling. It starts at 0, the first tab.
     */
    private int lastPos;
    protected int[] location = new int[2];

    /**
     * Keys are the tab titles used in setTopTab. A value of 1 means that module's tab and section
     * are shown.
     */
    private Map<String, Integer> maptabTop = new HashMap<>();
    //要显示的模块总数
    private int maxTopShowNum = 7;

    /**
     * Entry i is the section view that tab i scrolls to. It is filled in the same order as the tab
     * titles.
     */
    private List<View> viewList = new ArrayList<>();

    private String address;
    @BindView(5939)
    TextView area;
    @BindView(6084)
    TextView boroughItemDescribe;
    private BrokerTelEntity.DataBean bottomBrokerData;
    @BindView(4013)
    public View bottomDiver;
    @BindView(4074)
    CheckBox cbMonth;
    @BindView(4081)
    CheckBox cbWeek;
    @BindView(4088)
    LineChart chart0;
    @BindView(4089)
    LineChart chart2;
    @BindView(4090)
    RadarChart chart3;
    public String city;
    @BindView(4136)
    RelativeLayout containBaiduMap;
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
    private DetailRecBrokerEntity.DataBean.OwnerHouse house;
    private HouseDescriptionAdapter houseDescriptionAdapter;
    @BindView(6070)
    TextView housePrice;
    @BindView(4379)
    TextView housePriceDescAll;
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
    private boolean isCollection;
    private boolean isScroll;
    @BindView(4537)
    ImageView ivCheckNumQrcode;
    @BindView(4533)
    ImageView ivConsultCertified;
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
    @BindView(5632)
    LinearLayout layoutGuidePrice;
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
    private boolean mCompanyRecommend;
    @BindView(4608)
    ImageView mIvSecondVr;
    @BindView(4730)
    LinearLayout mLlSameAll;
    @BindView(4817)
    LinearLayout mLlSecondVr;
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
    @BindView(4946)
    TextView neighborNameView;
    @BindView(6157)
    TextView ownTime;
    @BindView(4380)
    PriceIntervalView priceInterval;
    @BindView(5023)
    LinearLayout priceIntervalLayout;
    @BindView(5085)
    AppCompatRatingBar ratingBar;
    @BindView(5086)
    AppCompatRatingBar ratingBoroughStar;
    public DetailRecBrokerAdapter recBrokerAdapter;
    public DetailRecBrokerEntity.DataBean recBrokerDataBean;
    @BindView(5418)
    RecyclerView recycleViewFeature;
    @BindView(5468)
    RelativeLayout rlBoroughBasic;
    @BindView(5473)
    LinearLayout rlCheck;
    @BindView(5629)
    RelativeLayout rlInterest;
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
    public ArrayList<DetailRecBrokerEntity.DataBean.DataBean1> recBrokerList = new ArrayList<>();
    private List<HouseDescriptionEntity.DataBean.CommentsListBean> houseDescriptionDataList = new ArrayList<>();
    private double lat = 39.915168;
    private double lng = 116.403875;
    private List<DetailTimeMachineEntity.DataBean.PriceArrBean> priceArrListAll = new ArrayList<>();
    private String mapAddress = "";
    private int secondNum = 0;
    private boolean isHasTrend = false;

    protected String thumb;
    protected String nowHousePrice;
    protected String minPriceAll;
    protected String totalAreaAll;
    protected int houseHallAll;
    protected int houseRoom;
    protected String boroughIdAll;
    protected String brokerSourceLogoAll;
    public String houseIdAll;
    protected String tradeArea;
    public String brokerIdAll;
    public String brokerRealnNmeAll;
    protected String brokerSourceNameAll;
    public String brokerUserName;
    protected String brokerSourceName;
    private String brokerPhone;
    protected String brokerSource;
    protected HouseSourceInfoEntity.DataBean dataBean;
    protected FeatureAdapter featureAdapter;
    protected int isCircleFriend;
    protected int tel;
    protected AlertDialog dialog;

    private ChatPhoneUtil mChatPhoneUtil;

    String cityName = null;
    protected Message message;
    protected String preHousePrice;
    public String boroughName;
    protected String boroughType;
    public String sourceDesc;
    private boolean black; //是否黑色图标

    protected String consultSourceName;
    public String consultBrokerId;
    public String consultOwnerName;
    protected String consultSource;
    protected String consultSourceLogo;
    protected String consultPhone;
    protected String consultReceiveStatus;
    public String houseTitle;
    public String consultExtensionType;
    protected String consultPayType;
    private String json;
    private String snapshot;
    private ImHtmlEntity imHEntity;


    private CallingStateListener mCallingStateListener = null;

    /**
     * This is safe to call repeatedly. The field is cleared, so a second call does nothing.
     */
    public void stopCallingStateListener() {
        if (mCallingStateListener != null) {
            mCallingStateListener.stopListener();
            mCallingStateListener = null;
        }
    }

    /**
     * This times phone calls for analytics. Going off-hook starts the "duration_tel" timer.
     * Returning to idle ends it with the event properties plus the broker phone. Ringing is
     * ignored.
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
                    // If there are no event properties, the timer is not reported. The SDK's
                    // pending track timers are cleared instead, so a stale start cannot pair with
                    // a later end.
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


    protected List<String> tagList = new ArrayList<>();

    protected TextureMapView baiduMapAll;


    private void setTopTab() {
        // Tabs are built only once every one of the seven modules has recorded its entry in
        // maptabTop. Until then each call returns without doing anything.
        if (maxTopShowNum != maptabTop.size()) {
            return;
        }
        List<String> list = new ArrayList<>();
        // The order of these checks sets both the tab order and the viewList order. Tab i scrolls
        // to viewList.get(i), so each title and its view must be added together. containsKey stops
        // the Integer unboxing from throwing when a key is missing.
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
        new TabLayoutUtil()
                .setTabLayout(tabTop)
                .setTabTitles(list)
                .setSelTabBold(true)
                .setTabSize(15)
                .setTabSelColor(Color.parseColor("#333333"))
                .setTabColor(Color.parseColor("#999999"))
                .setTabSelListener(new TabLayoutUtil.OnTabSelectListener() {
                    @Override
                    public void onSelectTab(TabLayout.Tab tab) {
                        // A tab selected by setScrollPos while the page scrolls also lands here.
                        // isScrolling is set just before that, so the call is swallowed instead of
                        // scrolling the page back to the tab.
                        if (isScrolling) {
                            isScrolling = false;
                            return;
                        }
                        // This makes the next scroll event skip the section-to-tab sync. Without
                        // it, the scroll started below could select a different tab mid-flight.
                        isSelectTab = true;
                        isScroll = false;
                        int pos = AppUtils.getLocTopInWindow(viewList.get(tab.getPosition()));
                        int height = PxAndDp.dip2px(SecondHandHouseDetailActivity.this, 140);
                        // The first tab scrolls to a fixed 140dp rather than to its section. That
                        // is the offset at which tabTop becomes visible, so the tab bar stays on
                        // screen.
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


        myScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // This skips work until the header has been laid out and has a background to fade.
            if (topBackground != null && topBackground.getHeight() > 0) {
                if (topBackground.getBackground() != null) {
                    //0-255之间，越小越透明
                    int num = 0xFF;
                    // Alpha is the scroll offset capped at 255. For example, scrollY 100 gives
                    // alpha 100, and scrollY 300 gives 255, fully opaque.
                    if (scrollY < 0xFF) {
                        num = scrollY;
                    }
                    // This threshold is 40 raw pixels, while the tab threshold below is 140dp, so
                    // the two do not scale the same way across screen densities.
                    if (scrollY > 40) {
                        black = true;
                        if (titleText != null) {
                            titleText.setVisibility(View.VISIBLE);
                        }
                        topBackground.setVisibility(View.VISIBLE);

                        // mutate() keeps the alpha change on this view's drawable. Other views
                        // sharing the same drawable resource are not faded with it.
                        topBackground.getBackground().mutate().setAlpha(num);
                        // topTopView is shown and faded only on API 19 and up. On older versions
                        // it keeps whatever state it already has.
                        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                            topTopView.setVisibility(View.VISIBLE);
                            topTopView.getBackground().mutate().setAlpha(num);
                        }
                        ivShare.setImageResource(R.mipmap.icon_share);
                        titleImg.setImageResource(R.mipmap.icon_return_horizon);
                        topHouseDetail.setVisibility(View.VISIBLE);
                        // Below 140dp the tab bar is INVISIBLE, not GONE, so it keeps its layout
                        // space. Its alpha is also reset to 0, so it starts transparent when it
                        // reappears.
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
                        // At or under 40px the header goes back to white icons. tabTop is not
                        // changed in this branch.
                        black = false;
                        topBackground.setVisibility(View.GONE);
                        topTopView.setVisibility(View.INVISIBLE);
                        ivShare.setImageResource(R.mipmap.icon_share_white);
                        titleImg.setImageResource(R.mipmap.icon_return_white);
                        topHouseDetail.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // This runs on every scroll event, after black has been updated above.
            setCollectionImg(isCollection);
            if (isSelectTab) {
                isSelectTab = false;
                return;
            }

            isScrolling = true;
            // The loop walks from the last section up and stops at the first one whose top is
            // above scrollY, so the lowest passed section wins. This relies on viewList being
            // ordered top to bottom, the same as the page.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (scrollY > AppUtils.getLocTopInWindow(viewList.get(i))) {
                    setScrollPos(i);
                    break;
                }
            }
        });

    }

    /**
     * This is true while a tab selection comes from scrolling, so onSelectTab ignores it once.
     */
    private boolean isScrolling = false;
    /**
     * This is true after a tab tap, so the next scroll event does not re-select a tab.
     */
    private boolean isSelectTab = false;

    /**
     * A tab is selected only when the section index changes, which avoids repeated selection
     * callbacks. isScrolling is cleared here in both cases. When no selection happens, no callback
     * would clear it.
     */
    private void setScrollPos(int pos) {
        if (lastPos != pos) {
            tabTop.getTabAt(pos).select();
            lastPos = pos;

        }
        isScrolling = false;
    }


}
