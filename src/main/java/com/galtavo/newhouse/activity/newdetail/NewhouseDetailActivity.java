/*
 * Shows one new-house complex. onCreate takes the complex id and city from the intent, falling
 * back to the current city, sets up the lists and the sticky tab bar, and then asks the presenter
 * to start loading. The presenter answers through the View callbacks; each one fills its own
 * section and hides it when its data is null or empty. getNewHouseInfoResult keeps the house
 * detail and only then requests the price chart, evaluations, 踩盘, broker videos and reviews. The
 * detail, consultant, rank, collect flag and subscription flags stored by the callbacks feed
 * houseBundle and onClick, which open the sub-pages through ARouter, activities or FlutterBoost.
 */
package com.galtavo.newhouse.activity.newdetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.willy.ratingbar.ScaleRatingBar;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.SaleStatusBean;
import com.zhuge.common.adapter.CommunityBrokerVideoAdapter;
import com.zhuge.common.entity.BoroughBrokerVideoDataEntity;
import com.zhuge.common.entity.BoroughBrokerVideoEntity;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsHouseAdverse;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.entity.CmsRandomGuwen;
import com.zhuge.common.entity.DisclaimerEntity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.utils.GsonUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.CaiPanEmptyView;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.common.widget.NoScrollViewPager;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.galtavo.newhouse.R;
import com.zhuge.common.GlideApp;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.galtavo.newhouse.activity.CmsNHDetailBrokerActivity;
import com.galtavo.newhouse.activity.CmsNHPriceParActivity;
import com.galtavo.newhouse.activity.SelectComplexActivity;
import com.galtavo.newhouse.adapter.CmsComplexCommentAdapter;
import com.galtavo.newhouse.adapter.CmsComplexConsultAdapter;
import com.galtavo.newhouse.adapter.CmsComplexWendaAdapter;
import com.galtavo.newhouse.adapter.CmsComplexZixunAdapter;
import com.galtavo.newhouse.adapter.CmsDianshangAdapter;
import com.galtavo.newhouse.adapter.CmsDongtaiAdapter;
import com.galtavo.newhouse.adapter.CmsDoorListAdapter;
import com.galtavo.newhouse.adapter.CmsKanfangTuanAdapter;
import com.galtavo.newhouse.adapter.CmsMiaoshaAdapter;
import com.galtavo.newhouse.adapter.CmsPingceAdapter;
import com.galtavo.newhouse.adapter.CmsPriceBijiaAdapter;
import com.galtavo.newhouse.adapter.CmsRatingAdapter;
import com.galtavo.newhouse.adapter.CmsTuangouAdapter;
import com.galtavo.newhouse.adapter.GuessLikeAdapter;
import com.galtavo.newhouse.adapter.CmsHuodongAdapter;
import com.galtavo.newhouse.adapter.SamePriceHouseAdapter;
import com.galtavo.newhouse.entity.CmsBrandListEntity;
import com.galtavo.newhouse.entity.CmsComplexGlobeprices;
import com.galtavo.newhouse.entity.CmsComplexHd;
import com.galtavo.newhouse.entity.CmsComplexNewComment;
import com.galtavo.newhouse.entity.CmsComplexPromtopic;
import com.galtavo.newhouse.entity.CmsComplexReportEntity;
import com.galtavo.newhouse.entity.CmsComplexWenda;
import com.galtavo.newhouse.entity.CmsComplexZixun;
import com.galtavo.newhouse.entity.CmsDoorList;
import com.galtavo.newhouse.entity.CmsHouseDynainfo;
import com.galtavo.newhouse.entity.CmsNewHouseEqualEntity;
import com.galtavo.newhouse.entity.DiscountsEntity;
import com.galtavo.newhouse.entity.RankEntity;
import com.galtavo.newhouse.entity.newhouse.ActiveClueEntity;
import com.galtavo.newhouse.entity.newhouse.CmsImEntity;
import com.galtavo.newhouse.entity.newhouse.HouseSandEntity;
import com.galtavo.newhouse.entity.newhouse.MiaoshaEntity;
import com.galtavo.newhouse.entity.newhouse.NewChartEntity;
import com.galtavo.newhouse.entity.pingce.CmsPingceEntity;
import com.galtavo.newhouse.entity.xiaokong.LotteryInfoEntity;
import com.galtavo.newhouse.entity.xiaokong.SellControlInfoEntryEntity;
import com.galtavo.newhouse.entity.xiaokong.XiaokongInfoEntity;
import com.galtavo.newhouse.widget.CustomScrollView;
import com.galtavo.newhouse.widget.mylinechart.LineChartGroup;
import com.galtavo.newhouse.widget.timeline.HorizontalTimelineView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 新房详情 (/new/cms_newhoustdetai, extras "complex_id" and "city"): the house's header, then one
 * section per presenter result (activities, house types, ranking, developer, news, map,
 * consultants, reviews, Q&A, price comparison, evaluations, sell control, similar houses). A
 * section without data stays hidden. The sub-pages get the shared "bundle" of CmsComplexBaseActivity.
 */
public class NewhouseDetailActivity extends BaseMVPActivity<NewhouseDetailPresenter>
        implements NewhouseDetailContact.View, View.OnClickListener {

    View viewLine;
    ImageView titleImg;
    ImageView ivMsg;
    ImageView ivDuibi;
    ImageView ivShare;
    View topBackgroud;
    TabLayout tabTop;
    ImageViewLoading imageviewLoading;
    CustomScrollView scrollView;
    TextView tvName;
    TextView tvAlias;
    TagFlowLayout tfLayout;
    TextView tvPrice;
    TextView tvUnit;
    TextView tvDaiding;
    TextView tvZhoubianprice;
    TextView tvPriceDesc;
    TextView tvOpentime;
    TextView tvAddress;
    LinearLayout llHuodong;
    RecyclerView rvHuodong;
    RecyclerView rvHuodongKanfang;
    RecyclerView rvJushan;
    RecyclerView rvDianshang;
    RecyclerView rvTuangou;
    RelativeLayout rlHuxing;
    TextView tvHuxing;
    RecyclerView rvHuxing;
    RelativeLayout rlBangdan;
    ImageView ivBang;
    TextView tvContent1;
    TextView tvContent2;
    RelativeLayout rlPinpai;
    ImageView ivPinpai;
    TextView tvPinpaiTitle;
    TextView tvPinpaiDesc;
    RelativeLayout rlDongtai;
    TextView tvSeeallDongtai;
    RecyclerView rvDongtai;
    RecyclerView rvZixun;
    RelativeLayout rlAddress;
    TextView tvMapdizhi;
    RelativeLayout containerBaiduMap;
    TabLayout tbMap;
    NoScrollViewPager locationVp;
    RelativeLayout rlGuwen;
    TextView tvGuwen;
    TextView tvGuwenall;
    RecyclerView rvGuwen;
    RelativeLayout rlNearByBroker;
    TextView tvNearByBroker;
    TextView tvNearByBrokerAll;
    RecyclerView rvNearByBroker;
    RelativeLayout rlNearNyBrokerOneKey;
    EditText etNearByBrokerOneKeyConsult;
    RelativeLayout rlDianping;
    TextView tvNonedianping;
    TextView tvDianping;
    TextView tvDianpingall;
    TextView tvRating;
    ScaleRatingBar simpleRatingBar;
    RecyclerView rvRating;
    View llRating;
    RecyclerView rvDianping;
    LinearLayout layoutHouseSand;
    TextView tvHouseSandDetail;
    BuildingMarkerImageView ivHouseSandThumbnail;
    TextView tvWenda;
    TextView tvWendamore;
    RecyclerView rvWenda;
    TextView tvNonewenda;
    LinearLayout llPriceTrend;
    /**
     * Must be a LineChartGroup at runtime, because getNewHouseLineChartResult casts it to one
     * before drawing the chart.
     */
    RelativeLayout combinechart;
    ImageView ivRedTag;
    TextView tvRedTag;
    ImageView ivBlueTag;
    TextView tvBlueTag;
    ImageView ivGreyTag;
    TextView tvGreyTag;
    RelativeLayout rlBijia;
    TextView tvBijiaNum;
    RecyclerView rvBijia;
    LinearLayout llGuesslike;
    RecyclerView rvGuesslike;
    LinearLayout llSameprice;
    RecyclerView rvSameprice;
    LinearLayout llSamearea;
    RecyclerView rvSamearea;
    TextView tvTip;
    LinearLayout llOnlineZixun;
    TextView tvStore;
    ImageView ivStore;
    EditText etZixun;
    View topView;
    TextView tvDingyueDongtai;
    LinearLayout llBody;
    TextView tvBianjiaNf;
    TextView tvKaipanNf;
    ImageView ivRedpoint;
    TextView tvDuibi;
    LinearLayout llAddress;
    RelativeLayout rlOnekeyZixun;
    RelativeLayout rlPingce;
    TextView tvPingceAll;
    TextView tvPingce;
    RecyclerView rvPingce;
    RelativeLayout rlCaipan;
    TextView tvCaipanAll;
    TextView tvCaipan;
    RecyclerView rvCaipan;
    CaiPanEmptyView emptyVCaipan;
    LinearLayout llBrokerVideo;
    TextView tvBrokerVideo;
    TextView tvBrokerVideoAll;
    MyRecyclerView rvBrokerVideo;
    CaiPanEmptyView emptyVBrokerVideo;
    TextView tvXiaolongDetail;
    ImageView ivDengjiguize;
    ImageView ivYifangyijia;
    HorizontalTimelineView timelineXiaokong;
    RelativeLayout rlXiaokongTimeStatus;
    TextView tvZhenghao;
    TextView tvXiaokongZhenghao;
    TextView tvYongtu;
    TextView tvXiaokongYongtu;
    TextView tvMianji;
    TextView tvXiaokongMianji;
    LinearLayout llXiaokong;
    TextView tvYaohaoJieguo;
    TextView tvXiaokongTopNotice;
    TextView tvCallSale;
    TextView tvComplexScore;
    TextView tvVillage;
    ProgressBar pbVillage;
    TextView tvHousetype;
    ProgressBar pbHousetype;
    TextView tvSupport;
    ProgressBar pbSupport;
    TextView tvEdu;
    ProgressBar pbEdu;
    TextView tvXqghms;
    TextView tvHxpfms;
    TextView tvShptms;
    RelativeLayout rlAiReport;
    ImageView ivHousePic;

    /**
     * The city code sent with every presenter call and route; it is never empty after onCreate,
     * because it falls back to the current city.
     */
    private String city;
    private String cmsId;
    /**
     * Stays null until getNewHouseInfoResult gets a non-null result; houseBundle, sharing,
     * dialing, the picture preview and the map all check it before use.
     */
    private CmsDetailEntity detail;
    private CmsRandomGuwen randomGuwen;
    private RankEntity rank;
    /**
     * Mirrors the collect state shown on ivStore; houseBundle passes it as "is_collect", and the
     * ll_store click uses it to choose between adding and removing.
     */
    private boolean isCollect;
    /**
     * Subscription state indexed by type 0 to 4. parseType folds any other value to 0, so index 0
     * collects unknown types and no button reads it.
     */
    private final boolean[] subscribed = new boolean[5];
    /**
     * Filled by initTabs in tab order, so sections.get(i) is the view that tab i scrolls to; the
     * scroll callback walks it to pick the tab to select.
     */
    private final List<View> sections = new ArrayList<>();
    /**
     * Set when the tab bar is touched, so the selection that follows scrolls to its section. It is
     * cleared as soon as the scroll offset changes, so selections made by the scroll callback
     * itself do not scroll again.
     */
    private boolean tabClicked;
    /**
     * Makes the price chart set up only once, even if the chart result arrives again after another
     * getNewHouseInfoResult.
     */
    private boolean chartShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cmsId = getIntent().getStringExtra("complex_id");
        city = getIntent().getStringExtra("city");
        // An empty or missing "city" extra falls back to the app's current city, so later requests
        // always carry a city.
        if (TextUtils.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        // Each vertical list sits inside the outer CustomScrollView; turning nested scrolling off
        // leaves all scrolling to that outer view, which the tab logic measures.
        for (RecyclerView rv : new RecyclerView[]{rvHuodong, rvHuodongKanfang, rvJushan, rvDianshang, rvTuangou,
                rvDongtai, rvZixun, rvGuwen, rvNearByBroker, rvRating, rvDianping, rvWenda, rvBijia, rvGuesslike,
                rvSameprice, rvSamearea, rvPingce, rvCaipan, rvBrokerVideo}) {
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setNestedScrollingEnabled(false);
        }
        // House types scroll sideways, unlike the other lists set up above.
        rvHuxing.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Looked up here and registered with this activity, so its clicks reach the iv_house_pic
        // branch of onClick.
        ivHousePic = findViewById(R.id.iv_house_pic);
        ivHousePic.setOnClickListener(this);
        // Needs tabTop, scrollView, llBody and the section views to be in place, because it reads
        // them and sets listeners on them.
        initTabs();
        titleImg.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The loading view stays up until getNewHouseInfoResult hides it, whether or not that
        // result is null.
        imageviewLoading.setImageView(this);
        imageviewLoading.setVisibility(View.VISIBLE);
        // Results come back through the View callbacks in any order; each callback shows or hides
        // only its own section.
        mPresenter.start(cmsId, city);
        mPresenter.getDisclaimer(city);
    }

    private void initTabs() {
        // titles and targets are parallel arrays: the tab with title i scrolls to targets[i], for
        // example "户型" to rlHuxing.
        String[] titles = {"楼盘", "户型", "动态", "周边", "点评"};
        View[] targets = {llBody, rlHuxing, rlDongtai, rlAddress, rlDianping};
        for (int i = 0; i < titles.length; i++) {
            tabTop.addTab(tabTop.newTab().setText(titles[i]));
            sections.add(targets[i]);
        }
        // Hidden until the header has scrolled away; the scroll callback shows it once the title
        // bar is fully opaque.
        tabTop.setVisibility(View.GONE);
        tabTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tabClicked) {
                    // Scrolls so the section's top sits just under the tab bar. For example, a
                    // section top of 1200 and a tab height of 120 give scrollTo(0, 1080).
                    scrollView.scrollTo(0, sections.get(tab.getPosition()).getTop() - tabTop.getHeight());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab again scrolls back to the start of its section.
                onTabSelected(tab);
            }
        });
        // Returning false lets the TabLayout still handle the touch and select the tab; the flag
        // only marks the selection as user-made.
        tabTop.setOnTouchListener((v, event) -> {
            tabClicked = true;
            return false;
        });
        // Past the header the title bar turns solid and the tabs appear; the tab of the section on
        // screen is selected.
        scrollView.setCallbacks((l, t, oldl, oldt) -> {
            // Scroll distance over which the title bar fades in. Math.max keeps it at least 1, so
            // the division below never divides by zero.
            int headerHeight = Math.max(1, llBody.getTop() + tvName.getBottom());
            // For example, with a header height of 400, an offset of 200 gives alpha 0.5, and any
            // offset of 400 or more gives 1, which reveals the tabs.
            float alpha = Math.min(1f, t / (float) headerHeight);
            topBackgroud.setAlpha(alpha);
            viewLine.setAlpha(alpha);
            tabTop.setVisibility(alpha >= 1f ? View.VISIBLE : View.GONE);
            // Any real scroll ends the tap-driven mode, so from then on the scroll position
            // decides which tab is selected.
            if (t != oldt) {
                tabClicked = false;
            }
            // Walks from the last section up and stops at the first visible one whose top, less
            // the tab height, is at or above the offset. Sections that are GONE are skipped, so
            // their tabs are never chosen by scrolling.
            for (int i = sections.size() - 1; i >= 0; i--) {
                if (sections.get(i).getVisibility() == View.VISIBLE && t >= sections.get(i).getTop() - tabTop.getHeight()) {
                    if (tabTop.getSelectedTabPosition() != i && !tabClicked) {
                        TabLayout.Tab tab = tabTop.getTabAt(i);
                        if (tab != null) {
                            tab.select();
                        }
                    }
                    break;
                }
            }
        });
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    /** A review written (CommentEditActivity's 304): the reviews are loaded again. */
    @Override
    public void onApphandle(AppEvent event) {
        // The base handling runs first; only a finished review reloads anything here.
        super.onApphandle(event);
        if (event.type == AppEvent.AppEventConstants.CMS_COMMENT_SUCCESS) {
            mPresenter.getHouseComment(city, cmsId);
        }
    }

    @Override
    public NewhouseDetailPresenter getPresenter() {
        return new NewhouseDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newhouse_detail;
    }

    @Override
    protected boolean isInitStatusBar() {
        return false;
    }

    /**
     * The shared arguments of the house's sub-pages (CmsComplexBaseActivity).
     */
    private Bundle houseBundle() {
        // Built anew on each call, so every sub-page gets the collect flag, detail and consultant
        // as they are at the moment of the click.
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        bundle.putString("cityName", App.getApp().getCurCity().getCity_name());
        bundle.putString("complex_id", cmsId);
        bundle.putBoolean("is_collect", isCollect);
        // Without the detail, "hot_line", "houseJson" and "json" are simply left out of the
        // bundle.
        if (detail != null) {
            bundle.putString("hot_line", detail.getNoUnitPhone());
            // The same serialized detail is stored under both "houseJson" and "json", so sub-pages
            // reading either key get it.
            String json = new Gson().toJson(detail);
            bundle.putString("houseJson", json);
            bundle.putString("json", json);
        }
        if (randomGuwen != null) {
            bundle.putSerializable("cmsRandomGuwen", randomGuwen);
        }
        return bundle;
    }

    /**
     * A hidden section uses GONE, not INVISIBLE, so it takes no space and the tab scroll logic
     * skips it.
     */
    private static void show(View section, boolean visible) {
        section.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Treats null and an empty list alike, so callbacks can pass server lists straight in.
     */
    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    @Override
    public void getNewHouseInfoResult(CmsDetailEntity result) {
        imageviewLoading.setVisibility(View.GONE);
        // On a null result the stored detail stays as it was and none of the dependent requests
        // below are sent.
        if (result == null) {
            showToast("楼盘信息加载失败");
            return;
        }
        detail = result;
        tvName.setText(result.getName());
        String price = result.getPrice() == null ? null : result.getPrice().getPrice();
        // A missing price or "0" shows the 待定 label in place of the number. For example, "0"
        // clears tvPrice and hides both the unit and the description.
        boolean noPrice = TextUtils.isEmpty(price) || "0".equals(price);
        tvPrice.setText(noPrice ? "" : price);
        tvUnit.setVisibility(noPrice ? View.GONE : View.VISIBLE);
        tvDaiding.setVisibility(noPrice ? View.VISIBLE : View.GONE);
        tvPriceDesc.setVisibility(noPrice ? View.GONE : View.VISIBLE);
        tvOpentime.setText("开盘时间：" + (TextUtils.isEmpty(result.getKpdate()) ? "待定" : result.getKpdate()));
        tvAddress.setText(result.getAddress());
        tvMapdizhi.setText(result.getComplex_address());
        // 周边: a page of nearby places for each kind around the complex (map is lng, lat), its tabs set up from the
        // pager, as the old-city detail's (NewHouseDetailActivity.initLocationTabLayout).
        if (locationVp.getAdapter() == null && result.getMap() != null && result.getMap().size() >= 2) {
            String[][] kinds = {{"交通", "公交站、地铁站"}, {"生活", "超市、广场"}, {"医疗", "医院、药店"}, {"学校", "学校"}};
            List<androidx.fragment.app.Fragment> pages = new ArrayList<>();
            try {
                for (String[] kind : kinds) {
                    // Arguments are the search keywords, the latitude (map index 1) and the
                    // longitude (map index 0), one page for each of the four kinds.
                    pages.add(com.galtavo.newhouse.fragment.NHLocationFragment.newInstance(kind[1],
                            Double.parseDouble(result.getMap().get(1)), Double.parseDouble(result.getMap().get(0))));
                }
            } catch (NumberFormatException noPosition) {
                // If either coordinate fails to parse, all pages are dropped, so the pager is
                // either complete or left without an adapter.
                pages.clear();
            }
            if (!pages.isEmpty()) {
                locationVp.setAdapter(new com.zhuge.common.adapter.ViewPagerAdapter(getSupportFragmentManager(), pages));
                // A limit of 3 with four pages keeps every page alive while switching tabs.
                locationVp.setOffscreenPageLimit(kinds.length - 1);
                // setupWithViewPager creates one tab per page; the texts from kinds are written
                // over them afterwards in the same order.
                tbMap.setupWithViewPager(locationVp);
                for (int i = 0; i < kinds.length; i++) {
                    tbMap.getTabAt(i).setText(kinds[i][0]);
                }
            }
        }
        // The picture view is hidden when the house has no picture groups; it loads only the first
        // picture of the first group.
        show(ivHousePic, !isEmpty(result.getPictures_android()));
        if (!isEmpty(result.getPictures_android()) && !isEmpty(result.getPictures_android().get(0).getPic())) {
            GlideApp.with(this).load(result.getPictures_android().get(0).getPic().get(0)).into(ivHousePic);
        }
        ArrayList<SaleStatusBean> tags = result.getTags();
        // With no tags the flow layout keeps whatever adapter it had before.
        if (!isEmpty(tags)) {
            tfLayout.setAdapter(new TagAdapter<SaleStatusBean>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, SaleStatusBean tag) {
                    TextView view = new TextView(NewhouseDetailActivity.this);
                    // setPadding takes pixels and setTextSize takes sp, so the chips are 11 sp
                    // text with small fixed-pixel padding.
                    view.setPadding(8, 2, 8, 2);
                    view.setTextSize(11);
                    view.setText(tag.getName());
                    if (!TextUtils.isEmpty(tag.getRgb())) {
                        try {
                            // parseColor throws IllegalArgumentException for a string it cannot
                            // read, which the catch below absorbs.
                            view.setTextColor(Color.parseColor(tag.getRgb()));
                        } catch (IllegalArgumentException ignored) {
                            // not a colour: keep the layout's
                        }
                    }
                    return view;
                }
            });
        }
        // These sections need the house's details first.
        mPresenter.getNewHouseLineChart(city, cmsId);
        mPresenter.getComplextPingce(cmsId, city);
        mPresenter.getComplextCaipan(cmsId, city);
        mPresenter.getBrokerVideoList(cmsId, city);
        mPresenter.getHouseComment(city, cmsId);
    }

    @Override
    public void getNewHouseSamePriceResult(ArrayList<CmsNewHouseEqualEntity> result) {
        // The click position indexes result directly, because the adapter was given the whole
        // list.
        show(llSameprice, !isEmpty(result));
        if (!isEmpty(result)) {
            SamePriceHouseAdapter adapter = new SamePriceHouseAdapter(result);
            adapter.setOnItemClickListener((a, v, p) -> openHouse(result.get(p).getId()));
            rvSameprice.setAdapter(adapter);
        }
    }

    @Override
    public void getNewHouseSameAreaResult(ArrayList<CmsNewHouseEqualEntity> result) {
        show(llSamearea, !isEmpty(result));
        if (!isEmpty(result)) {
            SamePriceHouseAdapter adapter = new SamePriceHouseAdapter(result);
            adapter.setOnItemClickListener((a, v, p) -> openHouse(result.get(p).getId()));
            rvSamearea.setAdapter(adapter);
        }
    }

    @Override
    public void getNewHouseLikeResult(ArrayList<CmsNewHouseEntity> result) {
        show(llGuesslike, !isEmpty(result));
        if (!isEmpty(result)) {
            GuessLikeAdapter adapter = new GuessLikeAdapter(result);
            adapter.setOnItemClickListener((a, v, p) -> openHouse(result.get(p).getId()));
            rvGuesslike.setAdapter(adapter);
        }
    }

    private void openHouse(String id) {
        // Opens another instance of this same page for the chosen house, in the current city.
        ARouter.getInstance().build("/new/cms_newhoustdetai")
                .withString("city", city)
                .withString("complex_id", id)
                .navigation();
    }

    @Override
    public void getComplextPingceResult(CmsPingceEntity result) {
        // At most the first two evaluations are shown, passed as a subList view of the server
        // list.
        List<CmsPingceEntity.CmsPingceData> list = result == null ? null : result.getEvaluations();
        show(rlPingce, !isEmpty(list));
        if (!isEmpty(list)) {
            rvPingce.setAdapter(new CmsPingceAdapter(list.size() > 2 ? list.subList(0, 2) : list));
        }
    }

    @Override
    public void getComplextCaipanResult(CmsPingceEntity result) {
        List<CmsPingceEntity.CmsPingceData> list = result == null ? null : result.getEvaluations();
        // Unlike most sections, 踩盘 stays on screen and shows an empty view when there is nothing
        // to list.
        emptyVCaipan.setVisibility(isEmpty(list) ? View.VISIBLE : View.GONE);
        rvCaipan.setVisibility(isEmpty(list) ? View.GONE : View.VISIBLE);
        if (!isEmpty(list)) {
            rvCaipan.setAdapter(new CmsPingceAdapter(list.size() > 2 ? list.subList(0, 2) : list));
        }
    }

    @Override
    public void getComplexReportResult(CmsComplexReportEntity result) {
        // The AI report entry appears whenever any report object arrives; its contents are not
        // read here.
        show(rlAiReport, result != null);
    }

    @Override
    public void getTuangouResult(List<CmsComplexHd> result) {
        show(rvTuangou, !isEmpty(result));
        if (!isEmpty(result)) {
            rvTuangou.setAdapter(new CmsTuangouAdapter(result));
        }
        // Called after this list's visibility is set, so the shared activity block reflects the
        // latest state.
        updateHuodong();
    }

    private void updateHuodong() {
        // The activity block is visible while any of its five lists is visible. getTuangouResult,
        // getDianshangResult, getMiaoShaResult and getKanfangtuanResult each set their lists and
        // then call this, so the order in which they arrive does not matter.
        boolean any = rvTuangou.getVisibility() == View.VISIBLE || rvDianshang.getVisibility() == View.VISIBLE
                || rvJushan.getVisibility() == View.VISIBLE || rvHuodongKanfang.getVisibility() == View.VISIBLE
                || rvHuodong.getVisibility() == View.VISIBLE;
        show(llHuodong, any);
    }

    @Override
    public void getDianshangResult(ArrayList<DiscountsEntity> result) {
        show(rvDianshang, !isEmpty(result));
        if (!isEmpty(result)) {
            rvDianshang.setAdapter(new CmsDianshangAdapter(result));
        }
        updateHuodong();
    }

    @Override
    public void getGlobeprices(ArrayList<CmsComplexGlobeprices> result) {
        show(rlBijia, !isEmpty(result));
        if (!isEmpty(result)) {
            // The label counts the whole list while only the first three rows are shown. For
            // example, five results give "查看全部5个" with three rows.
            tvBijiaNum.setText("查看全部" + result.size() + "个");
            rvBijia.setAdapter(new CmsPriceBijiaAdapter(result.size() > 3 ? result.subList(0, 3) : result));
        }
    }

    @Override
    public void getWendaResult(CmsComplexWenda result) {
        List<CmsComplexWenda.CmsComplexWendaData> list = result == null ? null : result.getList();
        // With no questions the 暂无 text replaces the list; the section itself stays on screen.
        tvNonewenda.setVisibility(isEmpty(list) ? View.VISIBLE : View.GONE);
        rvWenda.setVisibility(isEmpty(list) ? View.GONE : View.VISIBLE);
        if (!isEmpty(list)) {
            rvWenda.setAdapter(new CmsComplexWendaAdapter(list.size() > 2 ? list.subList(0, 2) : list));
        }
    }

    @Override
    public void getZixunResult(List<CmsComplexZixun> result) {
        show(rvZixun, !isEmpty(result));
        if (!isEmpty(result)) {
            // Shows at most three news items.
            rvZixun.setAdapter(new CmsComplexZixunAdapter(result.size() > 3 ? result.subList(0, 3) : result));
        }
    }

    @Override
    public void getRandomGuwenResult(CmsRandomGuwen result) {
        // Stored even when null, so houseBundle only adds "cmsRandomGuwen" once a consultant has
        // arrived; null also hides the online consult bar.
        randomGuwen = result;
        show(llOnlineZixun, result != null);
        if (result != null) {
            tvGuwen.setText(result.getReal_name());
        }
    }

    @Override
    public void getBrandListSuccess(CmsBrandListEntity result) {
        show(rlPinpai, result != null);
        if (result != null) {
            tvPinpaiTitle.setText(result.getBrand_name());
            tvPinpaiDesc.setText(result.getBrand_introduce());
        }
    }

    @Override
    public void gethuxingListResult(CmsDoorList result) {
        List<CmsDoorList.DataBean> list = result == null ? null : result.getData();
        show(rlHuxing, !isEmpty(list));
        if (!isEmpty(list)) {
            // The title counts every house type, for example "户型（4）" for four.
            tvHuxing.setText("户型（" + list.size() + "）");
            CmsDoorListAdapter adapter = new CmsDoorListAdapter(list);
            // Each house type opens its detail page with its id and the shared house bundle.
            adapter.setOnItemClickListener((a, v, p) -> ARouter.getInstance().build("/new/ht_detail")
                    .withString("houseType_id", list.get(p).getId()).withBundle("bundle", houseBundle()).navigation());
            rvHuxing.setAdapter(adapter);
        }
    }

    @Override
    public void getKanfangtuanResult(CmsComplexPromtopic result) {
        List<CmsComplexPromtopic.TopicBean> list = result == null ? null : result.getTopic();
        show(rvHuodongKanfang, !isEmpty(list));
        if (!isEmpty(list)) {
            rvHuodongKanfang.setAdapter(new CmsKanfangTuanAdapter(list));
        }
        // Promotions open the sign-up dialog with the form fields the server asks for.
        List<CmsComplexPromtopic.PromotionsBean> promotions = result == null ? null : result.getPromotions();
        // The promotions list is shown separately from the 看房团 list, and either can be empty
        // independently of the other.
        show(rvHuodong, !isEmpty(promotions));
        if (!isEmpty(promotions)) {
            CmsHuodongAdapter adapter = new CmsHuodongAdapter(promotions);
            adapter.setOnItemClickListener((a, v, p) -> mPresenter.getInputInfo(promotions.get(p)));
            rvHuodong.setAdapter(adapter);
        }
        updateHuodong();
    }

    @Override
    public void gethouseinforankingResult(RankEntity result) {
        // Kept for the rl_bangdan click, which reads its area pinyin and rank type.
        rank = result;
        // Shown only when there is a rank text. For example, sort 3 shows "第3名".
        show(rlBangdan, result != null && !TextUtils.isEmpty(result.getRank()));
        if (result != null) {
            tvContent1.setText(result.getRank());
            tvContent2.setText("第" + result.getSort() + "名");
        }
    }

    @Override
    public void baomingSuccess(String s) {
        // The server's message wins; an empty one falls back to the default success text.
        showToast(TextUtils.isEmpty(s) ? "报名成功" : s);
    }

    /**
     * Subscription types: 1 楼盘动态, 3 变价通知, 4 开盘通知.
     */
    @Override
    public void getSubscribeResult(String result, boolean success) {
        int type = parseType(result);
        // The flag is recorded before any view is chosen, so toggleSubscribe later cancels or
        // subscribes based on this result.
        subscribed[type] = success;
        // Types 1, 3 and 4 each map to one button; any other type updates only the flag.
        TextView view = type == 1 ? tvDingyueDongtai : type == 3 ? tvBianjiaNf : type == 4 ? tvKaipanNf : null;
        if (view != null) {
            view.setSelected(success);
            // When not subscribed, each button gets back its own label. For example, type 3
            // returns to "变价通知我".
            view.setText(success ? "已订阅" : type == 1 ? "订阅动态" : type == 3 ? "变价通知我" : "开盘通知我");
        }
    }

    private static int parseType(String type) {
        try {
            int value = Integer.parseInt(type);
            // Values outside 0 to 4 and text that is not a number both become 0. For example, "7"
            // and "abc" give 0, and "4" gives 4.
            return value >= 0 && value < 5 ? value : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void subscribeSuccess(String result) {
        // Reuses the result handler so the flag, selected state and label all change together.
        getSubscribeResult(result, true);
        showToast("订阅成功");
    }

    @Override
    public void setCollectionImg(boolean result) {
        // Also called straight from the ll_store click, before the server answers, so the icon
        // flips at once.
        isCollect = result;
        ivStore.setSelected(result);
        tvStore.setText(result ? "已收藏" : "收藏");
    }

    @Override
    public void cancelSubscribeSuccess(String result) {
        getSubscribeResult(result, false);
        showToast("已取消订阅");
    }

    @Override
    public void getNewHouseLineChartResult(NewChartEntity newChartEntity) {
        // The chart needs dates and all three series; if any is missing the whole trend block is
        // hidden.
        boolean has = newChartEntity != null && !isEmpty(newChartEntity.getDate())
                && newChartEntity.getComplex() != null && newChartEntity.getCityarea2() != null && newChartEntity.getCityarea() != null;
        show(llPriceTrend, has);
        // 周边均价: the average of the house's business circle.
        show(tvZhoubianprice, newChartEntity != null && newChartEntity.getCityarea2_price() > 0);
        if (newChartEntity != null) {
            tvZhoubianprice.setText("周边均价 " + newChartEntity.getCityarea2_price() + "元/㎡");
        }
        // Leaves the chart as it is if it was drawn before or there is nothing to draw.
        if (!has || chartShown) {
            return;
        }
        chartShown = true;
        // Lines: the house (red), its business circle (blue) and its district (grey), in 万元/㎡.
        LineChartGroup chart = (LineChartGroup) combinechart;
        // The colour order matches the data order below: red for the house, blue for the circle,
        // grey for the district.
        chart.setLineColors(Arrays.asList(Color.parseColor("#F44336"), Color.parseColor("#2196F3"), Color.parseColor("#9E9E9E")));
        chart.setXData(newChartEntity.getDate());
        TextView marker = new TextView(this);
        marker.setTextColor(Color.parseColor("#333333"));
        chart.setMarkerView(marker);
        // The marker shows the date at the selected point's index.
        chart.setOnSelectMarkerListener(pos -> marker.setText(newChartEntity.getDate().get(pos)));
        // The maximum, minimum and "万" unit come from the server entity as they are.
        chart.setYMaxMin(newChartEntity.getMax(), newChartEntity.getMin(), "万");
        chart.setLineData(Arrays.asList(newChartEntity.getComplex(), newChartEntity.getCityarea2(), newChartEntity.getCityarea()));
        // Starts the chart at its latest dates.
        chart.scrollLast();
    }

    @Override
    public void getVirtualPhoneSuccess(CmsHouseAdverse advertisement, String phone) {
        // An empty virtual number falls back to the house hotline; with no detail either, dial
        // shows "暂无电话".
        dial(TextUtils.isEmpty(phone) ? (detail == null ? null : detail.getNoUnitPhone()) : phone);
    }

    private void dial(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast("暂无电话");
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in and does not start the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void getHouseNearByBrokerResult(ArrayList<CmsHouseAdverse> list) {
        show(rlNearByBroker, !isEmpty(list));
        if (!isEmpty(list)) {
            // The title counts every broker, while the list shows at most three.
            tvNearByBroker.setText("周边经纪人（" + list.size() + "）");
            rvNearByBroker.setAdapter(new CmsComplexConsultAdapter(list.size() > 3 ? list.subList(0, 3) : list));
        }
    }

    @Override
    public void getMiaoShaResult(List<MiaoshaEntity> result) {
        show(rvJushan, !isEmpty(result));
        if (!isEmpty(result)) {
            rvJushan.setAdapter(new CmsMiaoshaAdapter(result));
        }
        updateHuodong();
    }

    @Override
    public void getHousedDynainfoResult(CmsHouseDynainfo cmsHouseDynainfo) {
        List<CmsHouseDynainfo.DataBean> list = cmsHouseDynainfo == null ? null : cmsHouseDynainfo.getData();
        show(rlDongtai, !isEmpty(list));
        if (!isEmpty(list)) {
            // Shows the first two updates; the full list opens from tv_seeall_dongtai.
            rvDongtai.setAdapter(new CmsDongtaiAdapter(list.size() > 2 ? list.subList(0, 2) : list));
        }
    }

    @Override
    public void getBrokerVideoListResult(BoroughBrokerVideoDataEntity brokerVideoDataEntity, String cmsId) {
        // The groups are flattened into one list in group order, so position p in the adapter is
        // also position p here.
        List<BoroughBrokerVideoEntity> videos = new ArrayList<>();
        if (brokerVideoDataEntity != null && brokerVideoDataEntity.getList() != null) {
            // The groups are flattened; each video keeps its group and position for the player page.
            for (int i = 0; i < brokerVideoDataEntity.getList().size(); i++) {
                List<BoroughBrokerVideoEntity> group = brokerVideoDataEntity.getList().get(i).getList();
                if (group != null) {
                    for (int j = 0; j < group.size(); j++) {
                        // The indices are written onto the server's own objects, so the nested
                        // list sent to Flutter below carries them as well.
                        group.get(j).setGroupIndex(i);
                        group.get(j).setChildIndex(j);
                    }
                    videos.addAll(group);
                }
            }
        }
        // This section always shows, with an empty view in place of the list when there are no
        // videos.
        show(llBrokerVideo, true);
        tvBrokerVideo.setText("楼盘随手拍(" + videos.size() + ")");
        emptyVBrokerVideo.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        rvBrokerVideo.setVisibility(videos.isEmpty() ? View.GONE : View.VISIBLE);
        // The "all" link appears only when there are more than five videos, the number shown
        // inline.
        tvBrokerVideoAll.setVisibility(videos.size() > 5 ? View.VISIBLE : View.GONE);
        if (!videos.isEmpty()) {
            // A horizontal layout replaces the vertical one set in onCreate.
            rvBrokerVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            CommunityBrokerVideoAdapter adapter = new CommunityBrokerVideoAdapter(videos.size() > 5 ? videos.subList(0, 5) : videos);
            adapter.setOnItemClickListener((a, v, p) -> {
                BoroughBrokerVideoEntity video = videos.get(p);
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", "communityVideo");
                params.put("sortIndex", video.getGroupIndex());
                params.put("childIndex", video.getChildIndex());
                // The original nested groups, not the flattened list, are sent: serialized with
                // Gson and parsed back as a fastjson array to become a plain argument.
                params.put("list", JSONArray.parseArray(GsonUtils.toJson(brokerVideoDataEntity.getList())));
                params.put("city", city);
                // this.cmsId is needed because the parameter named cmsId shadows the field.
                params.put("id", this.cmsId);
                params.put("name", detail == null ? "" : detail.getName());
                FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder()
                        .pageName("/viewHouseImageVideoPage").arguments(params).build());
            });
            rvBrokerVideo.setAdapter(adapter);
        }
    }

    @Override
    public void getCmsIdSuccess(CmsImEntity data) {
    }

    @Override
    public void addPingCePointResult(int score) {
        // The score is ignored; the evaluations are loaded again so the list shows the change.
        mPresenter.getComplextPingce(cmsId, city);
    }

    @Override
    public void setDisclaimer(DisclaimerEntity.DataBean data) {
        show(tvTip, data != null);
        if (data != null) {
            // The disclaimer is shown exactly as the server sends it, or hidden when nothing
            // arrives.
            tvTip.setText(data.getCountent());
        }
    }

    @Override
    public void showXiaoKongInfo(XiaokongInfoEntity data) {
        List<XiaokongInfoEntity.XiaokongInfoList> list = data == null ? null : data.getSell_list();
        show(llXiaokong, !isEmpty(list));
        if (isEmpty(list)) {
            return;
        }
        List<String> names = new ArrayList<>();
        // The current timeline node is the last one with status "1", or 0 if there is none. For
        // example, statuses "2", "1", "0" mark node 1.
        int current = 0;
        for (int i = 0; i < list.size(); i++) {
            names.add(list.get(i).getName());
            if ("1".equals(list.get(i).getStatus())) {
                current = i;
            }
        }
        timelineXiaokong.setNodes(names, current);
        // The description and the sale info are both optional; a missing one leaves its fields as
        // they were.
        if (data.getSell_desc() != null) {
            tvXiaokongTopNotice.setText(data.getSell_desc().getSell_info_desc());
        }
        if (data.getSell_info() != null) {
            tvXiaokongZhenghao.setText(data.getSell_info().getLicense());
            tvXiaokongYongtu.setText(data.getSell_info().getProperty_type());
            tvXiaokongMianji.setText(data.getSell_info().getGross_area());
        }
    }

    @Override
    public void getHouseCommentResult(CmsComplexNewComment cmsComplexNewComment) {
        List<CmsComplexNewComment.DataBean> list = cmsComplexNewComment == null ? null : cmsComplexNewComment.getList();
        // An empty review list shows the 暂无 text, but the score block below is still filled if a
        // score arrived.
        tvNonedianping.setVisibility(isEmpty(list) ? View.VISIBLE : View.GONE);
        rvDianping.setVisibility(isEmpty(list) ? View.GONE : View.VISIBLE);
        CmsComplexNewComment.ScoreBean score = cmsComplexNewComment == null ? null : cmsComplexNewComment.getScore();
        if (score != null) {
            if (!isEmpty(score.getInfo())) {
                // Sub-scores are laid out five per row, replacing the linear layout set in
                // onCreate.
                rvRating.setLayoutManager(new GridLayoutManager(this, 5));
                rvRating.setAdapter(new CmsRatingAdapter(score.getInfo()));
            }
            String comprehensive = score.getComprehensive_score();
            tvRating.setText(comprehensive);
            if (!TextUtils.isEmpty(comprehensive)) {
                try {
                    // For example, "4.5" sets four and a half stars.
                    simpleRatingBar.setRating(Float.parseFloat(comprehensive));
                } catch (NumberFormatException ignored) {
                    // not a number: the stars stay empty
                }
            }
        }
        if (!isEmpty(list)) {
            tvDianping.setText("楼盘点评（" + list.size() + "）");
            // Shows the first two reviews, copied into a new ArrayList instead of passed as a
            // subList view; the title counts all of them.
            rvDianping.setAdapter(new CmsComplexCommentAdapter(list.size() > 2 ? new ArrayList<>(list.subList(0, 2)) : list));
        }
    }

    @Override
    public void getHouseAdverseResult(ArrayList<CmsHouseAdverse> list) {
        show(rlGuwen, !isEmpty(list));
        if (!isEmpty(list)) {
            // Shows at most three consultants.
            CmsComplexConsultAdapter adapter = new CmsComplexConsultAdapter(list.size() > 3 ? list.subList(0, 3) : list);
            rvGuwen.setAdapter(adapter);
        }
    }

    @Override
    public void loadSellControlEntrySuccess(SellControlInfoEntryEntity data) {
        // The sell-control status row appears whenever any entry object arrives.
        show(rlXiaokongTimeStatus, data != null);
    }

    @Override
    public void onSandListReturn(List<HouseSandEntity> list, String cmcId) {
        show(layoutHouseSand, !isEmpty(list));
        if (!isEmpty(list)) {
            // The first phase's picture, with its buildings marked once the picture is set.
            HouseSandEntity issue = list.get(0);
            // The picture is loaded as a bitmap into a custom target, so the view and its building
            // markers are set together inside the callback.
            GlideApp.with(this).asBitmap().load(issue.getSand_pic_addfinger()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    ivHouseSandThumbnail.setImageBitmap(resource);
                    ivHouseSandThumbnail.setBuildingList(issue.getBuilding_locate());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    @Override
    public void loadLotteryInfoSuccess(LotteryInfoEntity lotteryInfoEntity) {
        // The lottery result entry appears whenever lottery info arrives; its contents are not
        // read here.
        show(tvYaohaoJieguo, lotteryInfoEntity != null);
    }

    @Override
    public void showRegisterDialog(ArrayList<ActiveClueEntity> data, CmsComplexPromtopic.PromotionsBean promotionsBean) {
        // Opens the sign-up dialog for this house and promotion, passing the form field list the
        // presenter supplied.
        ARouter.getInstance().build("/new/huodong_baoming_dialog")
                .withString("city", city)
                .withString("house_id", cmsId)
                .withString("active_id", promotionsBean.getId())
                .withString("title", promotionsBean.getName())
                .withString("type", "1")
                .withSerializable("clue_list", data)
                .navigation();
    }

    private boolean checkLogin() {
        // When logged out, this opens the login page and returns false; callers drop the action,
        // so the user must tap again after logging in.
        if (UserInfoUtils.getInstance().isLogin()) {
            return true;
        }
        ARouter.getInstance().build("/login/dologin").navigation();
        return false;
    }

    private void toggleSubscribe(int type) {
        if (!checkLogin()) {
            return;
        }
        // Decides from the cached flag set by the result callbacks, which change it only once the
        // server answers.
        if (subscribed[type]) {
            mPresenter.cancelSubscribe(cmsId, city, String.valueOf(type));
        } else {
            mPresenter.subscribeNow(city, null, UserInfoUtils.getInstance().getUserName(), 3,
                    String.valueOf(type), cmsId, 0, "订阅");
        }
    }

    @Override
    public void onClick(View v) {
        // One dispatcher for every view that uses this listener; an id that matches no branch only
        // reaches the tracking call at the end.
        int id = v.getId();
        if (id == R.id.iv_msg) {
            if (checkLogin()) {
                ARouter.getInstance().build("/common/msg").navigation();
            }
        } else if (id == R.id.iv_duibi) {
            // The comparison picker gets the shared house bundle.
            SelectComplexActivity.startActivity(this, houseBundle());
        } else if (id == R.id.iv_share) {
            // Sharing does nothing until the detail has loaded; the logo comes from the intent's
            // "shareImgUrl" extra.
            if (detail != null) {
                Bundle bundle = new Bundle();
                bundle.putString("title", detail.getName());
                bundle.putString("content", detail.getAddress());
                bundle.putString("shareUrl", detail.getShare_url());
                bundle.putString("sourceLogo", getIntent().getStringExtra("shareImgUrl"));
                bundle.putString("city", city);
                WechatShareActivity.startActivity(this, bundle);
            }
        } else if (id == R.id.rl_bangdan) {
            // Without a rank the page opens with no area pinyin and rank type 1.
            ARouter.getInstance().build("/new/ht_bangdan").withString("city", city)
                    .withString("cityareaPinyin", rank == null ? null : rank.getCityarea_pinyin())
                    .withInt("rank_type", rank == null ? 1 : rank.getRank_type()).navigation();
        } else if (id == R.id.rl_pinpai) {
            ARouter.getInstance().build("/new/pinpai_fangqi").withString("city", city).navigation();
        } else if (id == R.id.tv_seeall_dongtai || id == R.id.tv_zixunim) {
            // The combined page opens with both its updates and news parts turned on.
            ARouter.getInstance().build("/new/cms_dongtai_zixun").withBundle("bundle", houseBundle())
                    .withBoolean("hasdongtai", true).withBoolean("haszixun", true).navigation();
        } else if (id == R.id.container_baidu_map || id == R.id.ll_address || id == R.id.tv_mappeitao || id == R.id.tv_zhoubian_info) {
            openMap();
        } else if (id == R.id.tv_guwenall || id == R.id.tv_nearby_broker_all || id == R.id.ll_online_zixun
                || id == R.id.tv_lp_zixun || id == R.id.iv_lp_zixun || id == R.id.tv_im_huxing || id == R.id.iv_im_huxing
                || id == R.id.iv_peitaoim) {
            // All of these consult entries open the same broker list for the house.
            CmsNHDetailBrokerActivity.startActivity(this, houseBundle());
        } else if (id == R.id.tv_dianpingall) {
            ARouter.getInstance().build("/new/cms_newhousedianping").withBundle("bundle", houseBundle()).navigation();
        } else if (id == R.id.tv_write_dianping) {
            if (checkLogin()) {
                ARouter.getInstance().build("/new/cms_commentedit").withBundle("bundle", houseBundle()).navigation();
            }
        } else if (id == R.id.tv_house_sand_detail) {
            ARouter.getInstance().build("/new/cms_newhoue_sand").withString("complex_id", cmsId)
                    .withString("city", city).navigation();
        } else if (id == R.id.tv_wendamore || id == R.id.tv_question) {
            // The complex's questions (business 3), or its ask page once logged in, in the web view.
            if (id == R.id.tv_wendamore || checkLogin()) {
                ARouter.getInstance().build("/common/web_view").withString("app_url", "http://m.housing.example/ask/" + city
                        + (id == R.id.tv_wendamore ? "/wenda/" : "/wendajia/") + "?business=3&business_name="
                        + (detail == null ? "" : Uri.encode(detail.getName())) + "&business_id=" + cmsId).withBoolean("isCustomtitle", true)
                        .withInt("is_share", -1).withBoolean("is_close", true).navigation();
            }
        } else if (id == R.id.ll_more || id == R.id.tv_direct_detail) {
            ARouter.getInstance().build("/new/complex_detail").withBundle("bundle", houseBundle()).navigation();
        } else if (id == R.id.tv_bijia_num) {
            HashMap<String, String> infoMap = new HashMap<>();
            infoMap.put("complex_id", cmsId);
            CmsNHPriceParActivity.startActivity(this, houseBundle(), infoMap);
        } else if (id == R.id.tv_dingyue_dongtai) {
            toggleSubscribe(1);
        } else if (id == R.id.tv_bianjia_nf) {
            toggleSubscribe(3);
        } else if (id == R.id.tv_kaipan_nf) {
            toggleSubscribe(4);
        } else if (id == R.id.tv_pingce_all || id == R.id.tv_caipan_all) {
            ARouter.getInstance().build("/new/pingce").withBundle("bundle", houseBundle()).navigation();
        } else if (id == R.id.tv_xiaolong_detail || id == R.id.tv_yaohao_jieguo || id == R.id.iv_dengjiguize || id == R.id.iv_yifangyijia) {
            ARouter.getInstance().build("/new/xiaokong_info").withString("city", city)
                    .withString("complexId", cmsId).withBundle("bundle", houseBundle()).navigation();
        } else if (id == R.id.tv_allhuxing) {
            ARouter.getInstance().build("/new/house_typelist").withBundle("bundle", houseBundle()).navigation();
        } else if (id == R.id.tv_nearby_broker_one_key_consult) {
            String phone = etNearByBrokerOneKeyConsult.getText().toString().trim();
            // Only the length is checked: after trimming, the number must be exactly eleven
            // characters.
            if (phone.length() != 11) {
                showToast("请输入正确的手机号");
            } else {
                mPresenter.baoming(cmsId, "", phone, city, "1", "");
            }
        } else if (id == R.id.ll_store) {
            if (checkLogin()) {
                // Sends "2" to remove the house when it is collected and "1" to add it, then flips
                // the icon right away without waiting for the server's reply.
                mPresenter.cmsNHCollectReq(city, cmsId, isCollect ? "2" : "1");
                setCollectionImg(!isCollect);
            }
        } else if (id == R.id.iv_house_pic && detail != null) {
            ARouter.getInstance().build("/new/house_preview").withBundle("bundle", houseBundle())
                    .withSerializable("data", detail.getPictures_android()).navigation();
        } else if (id == R.id.ll_call_shoulou) {
            // Calls the hotline directly; with no detail yet, dial shows "暂无电话".
            dial(detail == null ? null : detail.getNoUnitPhone());
        } else if (id == R.id.iv_jisuanqi) {//房贷计算器, as the second-hand detail's 贷款
            ARouter.getInstance().build("/common/web_view").withString("app_url", getString(R.string.house_loan_url)).withInt("is_share", 2).withBoolean("is_close", true).navigation();
        }
        // Every click is reported here once, after its branch has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void openMap() {
        // Stays at 0, 0 when the detail has no usable position; index 0 is the longitude and index
        // 1 the latitude, as in the 周边 pager.
        double lat = 0;
        double lng = 0;
        if (detail != null && detail.getMap() != null && detail.getMap().size() >= 2) {
            try {
                lng = Double.parseDouble(detail.getMap().get(0));
                lat = Double.parseDouble(detail.getMap().get(1));
            } catch (NumberFormatException ignored) {
                // no position: the map opens on the city
            }
        }
        // The shared bundle is extended with the address and name, which only the map page
        // receives.
        Bundle bundle = houseBundle();
        bundle.putString("address", detail == null ? null : detail.getAddress());
        bundle.putString("complexName", detail == null ? null : detail.getName());
        ARouter.getInstance().build("/new/cms_newhousemap").withDouble("lat", lat).withDouble("lng", lng)
                .withBoolean("isNeedPOI", true).withBundle("bundle", bundle).navigation();
    }
}
