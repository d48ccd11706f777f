/*
 * Shows one new-house complex's details as a scrolling page of sections, with a tab bar kept in
 * step with the scroll position. onCreate reads the complex id, city, consultant and chat data
 * from the intent's "bundle" extra, builds one adapter per section, then asks
 * CmsComplexDetailPresenter for the details. setData fills each non-empty section, hides the empty
 * ones and builds tabs whose positions index viewList. Tapping a tab scrolls to its section and
 * scrolling reselects the tab, with isClickMagger and isScrolling keeping the two from triggering
 * each other. Clicks also cover sharing, chat with a consultant, calling the hotline, toggling a
 * favourite on the server and in a local database, and expanding the presale-licence list.
 */
package com.galtavo.newhouse.activity.complexdetail;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.greendao.CollectionHouseDao;
import com.zhuge.common.entity.CmsCollectionEvent;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsRandomGuwen;
import com.zhuge.common.entity.detailentity.CmsChatEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.fragment.AttentionDialogFragment;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TabLayoutUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.MyLayoutManager;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.adapter.CmsComplexDetailAdapter;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.CmsComplexDetailEntity;
import com.galtavo.newhouse.entity.ComplexDetailEntity;
import com.galtavo.newhouse.utils.NHPhoneStatistics;
import com.galtavo.newhouse.widget.CustomScrollView;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ describe：聚合页小区详情
 */
public class CmsComplexDetailActivity extends BaseActivity implements CmsComplexDetailContract.View {

    /**
     * Overwritten in onCreate from the intent's bundle extra; every read of complex id, city,
     * hotline and share data goes through it, and clicks write extra keys into it.
     */
    @Autowired(name = "bundle")
    Bundle bundle;
    /**
     * Extra analytics fields, may be null; callPhone merges them into its event only when present,
     * and each adapter receives them.
     */
    @Autowired(name = "statistics_info")
    HashMap<String, String> statisticsInfoMap;
    @BindView(R.id.tv_project_title)
    TextView tv_project_title;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_disclaimer)
    TextView tv_disclaimer;
    @BindView(R.id.ll_zixun)
    LinearLayout llZixun;
    @BindView(R.id.iv_redpoint)
    ImageView ivRedpoint;
    @BindView(R.id.tb_complexdetail)
    TabLayout tbComplexdetail;
    @BindView(R.id.scrollview)
    CustomScrollView scrollview;
    @BindView(R.id.des_layout)
    View des_layout;
    @BindView(R.id.layout_basic)
    LinearLayout layout_basic;
    @BindView(R.id.layout_arround)
    View layout_arround;
    @BindView(R.id.rv_basic_info)
    RecyclerView rv_basic_info;
    @BindView(R.id.rv_sale_info)
    RecyclerView rv_sale_info;
    @BindView(R.id.ll_sale_info)
    LinearLayout ll_sale_info;
    @BindView(R.id.ll_xukezheng)
    LinearLayout llXukezheng;
    @BindView(R.id.rv_xukezheng)
    RecyclerView rvXukezheng;
    @BindView(R.id.rv_borough_info)
    RecyclerView rv_borough_info;
    @BindView(R.id.ll_borough_info)
    LinearLayout ll_borough_info;
    @BindView(R.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.ll_expand)
    LinearLayout llExpand;
    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.rv_arround)
    RecyclerView rv_arround;

    /**
     * Issues the detail request; released and nulled in onDestroy.
     */
    private CmsComplexDetailPresenter mPersenter;
    private CmsComplexDetailAdapter basicInfoAdapter;
    private CmsComplexDetailAdapter saleInfoAdapter;
    private CmsComplexDetailAdapter boroughInfoAdapter;
    private CmsComplexDetailAdapter arroundAdapter;
    private CmsComplexDetailAdapter xukezhengAdapter;

    /**
     * Backing lists handed to the adapters at construction; fillCommon appends into them, so a
     * second setData call would duplicate rows.
     */
    protected List<CmsComplexDetailEntity.BaseBean> basicList = new ArrayList<>();
    protected List<CmsComplexDetailEntity.BaseBean> saleList = new ArrayList<>();
    protected List<CmsComplexDetailEntity.BaseBean> boroughList = new ArrayList<>();
    protected List<CmsComplexDetailEntity.BaseBean> arroundList = new ArrayList<>();
    protected List<CmsComplexDetailEntity.BaseBean> xukezhengList = new ArrayList<>();
    protected List<ComplexDetailEntity.DataBean.ListBean.LicenseBean> priceList = new ArrayList<>();
    /**
     * The full presale-licence list from the last setData, kept so the expand toggle can slice it;
     * only set when that list is non-empty.
     */
    private List<CmsComplexDetailEntity.BaseBean> xukezhengAllList;

    private CmsRandomGuwen cmsRandomGuwen;
    private String houseId;
    private String houseJson;
    private String city;
    private String cityName;
    /**
     * Fixed at 2 in onCreate and passed to callPhone as the page entrance.
     */
    private int pageFrom;
    private boolean isScroll;
    /**
     * Tab index last selected from a scroll; starts at 0, and setScrollPos only selects a tab when
     * the index differs.
     */
    private int lastPos;
    private boolean isCollect;
    private boolean isexpand = false;
    /**
     * Section views in the same order as the tab titles built in setData, so a tab position is
     * also an index into this list.
     */
    private List<View> viewList = new ArrayList<>();
    private ImHtmlEntity mImHtmlEntity;
    /**
     * Set when a tab tap scrolls the page, so the next scroll callback is skipped instead of
     * reselecting a tab.
     */
    private boolean isClickMagger = false;
    /**
     * Set while a scroll callback selects a tab, so onSelectTab treats that selection as
     * programmatic and does not scroll again.
     */
    private boolean isScrolling = false;

    /**
     * Appends a section's items to its backing list and refreshes the adapter; null or empty input
     * leaves both untouched. Only the presale-licence adapter is capped: with 14 items the first 9
     * are shown and the expand row appears, with 9 or fewer all are shown and the row is hidden.
     */
    private void fillCommon(List<CmsComplexDetailEntity.BaseBean> list, List<CmsComplexDetailEntity.BaseBean> currentList, CmsComplexDetailAdapter adapter) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (adapter == xukezhengAdapter) {
            if (list.size() > 9) {
                currentList.addAll(list.subList(0, 9));
                llExpand.setVisibility(View.VISIBLE);
            } else {
                llExpand.setVisibility(View.GONE);
                currentList.addAll(list);
            }
        } else {
            currentList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sections are checked in page order, and each shown one adds its title and view together,
     * keeping titles and viewList aligned for the tab listener; empty sections are hidden and get
     * no tab.
     */
    @Override
    public void setData(CmsComplexDetailEntity data) {
        List<String> titles = new ArrayList<>();
        List<CmsComplexDetailEntity.BaseBean> base = data.getBase();
        if (base != null && !base.isEmpty()) {
            fillCommon(base, basicList, basicInfoAdapter);
            titles.add("基本信息");
            viewList.add(layout_basic);
        } else {
            layout_basic.setVisibility(View.GONE);
        }

        List<CmsComplexDetailEntity.BaseBean> sale = data.getSale();
        if (sale != null && !sale.isEmpty()) {
            List<CmsComplexDetailEntity.BaseBean> saleInfo = new ArrayList<>();
            // Entries with one of the three names checked below are kept only when their value is
            // non-empty and does not contain 暂无; any other entry is kept whatever its value.
            for (CmsComplexDetailEntity.BaseBean baseBean : sale) {
                if (baseBean.getName().equals("参考均价") || baseBean.getName().equals("参考总价") || baseBean.getName().equals("主力户型")) {
                    if (TextUtil.isEmpty(baseBean.getValue()) || baseBean.getValue().contains("暂无")) {
                        if (!(baseBean.getName().equals("参考均价") || baseBean.getName().equals("参考总价") || baseBean.getName().equals("主力户型"))) {
                            saleInfo.add(baseBean);
                        }
                    } else {
                        saleInfo.add(baseBean);
                    }
                } else {
                    saleInfo.add(baseBean);
                }
            }
            fillCommon(saleInfo, saleList, saleInfoAdapter);
            titles.add("销售信息");
            viewList.add(ll_sale_info);
        } else {
            ll_sale_info.setVisibility(View.GONE);
        }

        List<CmsComplexDetailEntity.BaseBean> ysxkz = data.getYsxkz();
        if (ysxkz != null && !ysxkz.isEmpty()) {
            // Kept whole before fillCommon trims the shown list to 9, since the expand click
            // slices this list.
            xukezhengAllList = ysxkz;
            fillCommon(ysxkz, xukezhengList, xukezhengAdapter);
            titles.add("预售许可证");
            viewList.add(llXukezheng);
        } else {
            llXukezheng.setVisibility(View.GONE);
        }

        List<CmsComplexDetailEntity.BaseBean> planning = data.getPlanning();
        if (planning != null && !planning.isEmpty()) {
            fillCommon(planning, boroughList, boroughInfoAdapter);
            titles.add("小区规划");
            viewList.add(ll_borough_info);
        } else {
            ll_borough_info.setVisibility(View.GONE);
        }

        List<CmsComplexDetailEntity.BaseBean> around_app = data.getAround_app();
        if (around_app != null && !around_app.isEmpty()) {
            // Surrounding-facility entries with an empty value or one containing 暂无 are dropped;
            // if none remain the section is hidden and gets no tab.
            List<CmsComplexDetailEntity.BaseBean> arroundFillteList = new ArrayList<>();
            for (CmsComplexDetailEntity.BaseBean baseBean : around_app) {
                if (!TextUtil.isEmpty(baseBean.getValue()) && !baseBean.getValue().contains("暂无")) {
                    arroundFillteList.add(baseBean);
                }
            }

            if (arroundFillteList.size() > 0) {
                fillCommon(arroundFillteList, arroundList, arroundAdapter);
                titles.add("周边配套");
                viewList.add(layout_arround);
            } else {
                layout_arround.setVisibility(View.GONE);
            }
        } else {
            layout_arround.setVisibility(View.GONE);
        }

        CmsComplexDetailEntity.ContentBean contentBean = data.getContent();
        if (contentBean != null) {
            des_layout.setVisibility(View.VISIBLE);
            titles.add("项目介绍");
            tv_project_title.setText(contentBean.getName());
            tv_des.setText(contentBean.getValue());
            viewList.add(des_layout);
        } else {
            des_layout.setVisibility(View.GONE);
        }

        CmsComplexDetailEntity.DisclaimerBean disclaimerBean = data.getDisclaimer();
        // A null disclaimer leaves the text view as laid out; otherwise it is hidden only when
        // both parts are empty, and a single missing part becomes an empty string beside the
        // colon.
        if (null != disclaimerBean) {
            String disclaimerName = disclaimerBean.getName();
            String disclaimerValue = disclaimerBean.getValue();
            if (StringEmptyUtil.isEmpty(disclaimerName) && StringEmptyUtil.isEmpty(disclaimerValue)) {
                tv_disclaimer.setVisibility(View.GONE);
            } else {
                tv_disclaimer.setText(StringEmptyUtil.isEmptyDefault(disclaimerName, "") + ":" + StringEmptyUtil.isEmptyDefault(disclaimerValue, ""));
            }
        }

        // Tab titles come from the titles list built above, so the tab count equals viewList's
        // size.
        new TabLayoutUtil()
                .setSelTabBold(true)
                .setTabTitles(titles)
                .setTabLayout(tbComplexdetail).setTabSelListener(new TabLayoutUtil.OnTabSelectListener() {

            @Override
            public void onSelectTab(TabLayout.Tab tab) {
                // A selection made from setScrollPos only clears the flag; any other selection
                // scrolls to the section.
                if (isScrolling) {
                    isScrolling = false;
                } else {
                    isClickMagger = true;
                    int position = tab.getPosition();
                    int top = viewList.get(position).getTop();
                    // The first section ends up 30dp below the viewport top and the others 20dp
                    // below; at 2x density a section top of 800px scrolls to 740 for tab 0 and 760
                    // otherwise.
                    int dip2px = PxAndDp.dip2px(CmsComplexDetailActivity.this, 30);
                    if (tab.getPosition() == 0) {
                        scrollview.scrollTo(0, top - dip2px);
                    } else {
                        scrollview.scrollTo(0, top - dip2px + PxAndDp.dip2px(getContext(), 10));
                    }
                }
            }

            @Override
            public void onUnSelectTab(TabLayout.Tab tab) {

            }
        }).build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageFrom = 2;
        // Replaces the injected bundle; the intent must carry a "bundle" extra, as the reads below
        // dereference it directly.
        bundle = getIntent().getBundleExtra("bundle");
        city = bundle.getString("city");
        houseId = bundle.getString("complex_id");
        isCollect = bundle.getBoolean("is_collect");
        cmsRandomGuwen = (CmsRandomGuwen) bundle.getSerializable("cmsRandomGuwen");
        houseJson = bundle.getString("houseJson");
        mImHtmlEntity = (ImHtmlEntity) bundle.getSerializable("imHtmlEntity");
        cityName = bundle.getString("cityName");
        // The consult button is hidden when no consultant was passed, which keeps
        // chatWithRandomGuwen from being reached with null.
        llZixun.setVisibility(cmsRandomGuwen == null ? View.GONE : View.VISIBLE);
        if (isCollect) {
            tvStore.setText("已收藏");
            ivStore.setBackgroundResource(R.mipmap.icon_collection);
        } else {
            tvStore.setText("收藏");
            ivStore.setBackgroundResource(R.mipmap.img_store);
        }
        imageview_loading.setVisibility(View.VISIBLE);
        imageview_loading.setImageView(this);

        // Adapters must exist before the request, as setData fills them through fillCommon.
        initBasicRecyclevew();
        initSaleRecyclevew();
        initArroundRecyclevew();
        initBoroughRecyclevew();
        initXukezhengRecyclevew();

        mPersenter = new CmsComplexDetailPresenter(this);
        mPersenter.detailReq(houseId, city);

        initScrollViewListener();
    }

    private void initScrollViewListener() {
        // Notes that a touch began; returning false leaves the event for the scroll view to
        // handle.
        scrollview.setOnTouchListener((v12, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isScroll = true;
            }
            return false;
        });
        // After a tab tap the next callback only clears isClickMagger, so the tap's own scroll
        // does not reselect a tab.
        scrollview.setCallbacks((l, t, oldl, oldt) -> {
            if (!isClickMagger) {
                //滑动所在位置 设置tablayout位置
                isScrolling = true;
                // Scans sections from last to first and picks the first whose top, less 30dp, lies
                // above the offset t; with tops 0, 500 and 1200 and 30dp as 60px, t=600 selects
                // tab 1.
                for (int i = viewList.size() - 1; i >= 0; i--) {
                    int dip2px = PxAndDp.dip2px(CmsComplexDetailActivity.this, 30);
                    if (t > viewList.get(i).getTop() - dip2px) {
                        setScrollPos(i);
                        return;
                    }
                }
                // No section qualifies, so no tab changes.
                isScrolling = false;
            } else {
                isClickMagger = false;
            }
        });
    }

    /**
     * Selects the tab only when the position changed; isScrolling is still true during the select,
     * so onSelectTab does not scroll back, and it is cleared afterwards.
     */
    private void setScrollPos(int pos) {
        if (lastPos != pos) {
            tbComplexdetail.getTabAt(pos).select();
            lastPos = pos;
        }
        isScrolling = false;
    }

    private void initArroundRecyclevew() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_arround.setLayoutManager(layoutManager);
        // Nested scrolling is off so the outer scroll view alone scrolls and its callbacks drive
        // the tabs; the other lists do the same.
        rv_arround.setNestedScrollingEnabled(false);
        arroundAdapter = new CmsComplexDetailAdapter(arroundList);
        arroundAdapter.setBundleAndInfo(bundle, statisticsInfoMap);
        rv_arround.setAdapter(arroundAdapter);
    }

    private void initXukezhengRecyclevew() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvXukezheng.setLayoutManager(layoutManager);
        rvXukezheng.setNestedScrollingEnabled(false);
        xukezhengAdapter = new CmsComplexDetailAdapter(xukezhengList);
        xukezhengAdapter.setBundleAndInfo(bundle, statisticsInfoMap);
        // fillCommon compares adapters against this field by reference to apply the 9-item cap.
        xukezhengAdapter.setYushou(true);
        rvXukezheng.setAdapter(xukezhengAdapter);
    }

    @OnClick({R.id.iv_share, R.id.ll_zixun,
            R.id.iv_msg, R.id.ll_zhidian, R.id.ll_store, R.id.ll_expand})
    public void onClick(View view) {
        // Only the share branch fills this map, so the analytics event below is sent for shares
        // alone.
        HashMap<String, Object> NHmap = new HashMap<>();
        int id = view.getId();
        if (id == R.id.iv_share) {
            // Writes the share type into the shared bundle before passing it on, so the key stays
            // there for later uses of bundle.
            bundle.putInt("type", 0);
            NHmap.put("name", "房源详情分享-新房");
            WechatShareActivity.startActivity(this, bundle);
        } else if (id == R.id.ll_zixun) {
            chatWithRandomGuwen(cmsRandomGuwen);
        } else if (id == R.id.ll_zhidian) {
            // Passes the page entrance 2 and the source 11.
            callPhone(pageFrom, 11);
        } else if (id == R.id.ll_store) {
            // Logged-out users go to the login route and no toggle is sent; the click is still
            // tracked before returning.
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/atensition").navigation(this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Type "2" removes the favourite and "1" adds it; 3 is the house type stored locally.
            if (isCollect) {
                cmsNHCollectReq(city, houseId, "2", 3);
            } else {
                cmsNHCollectReq(city, houseId, "1", 3);
            }
        } else if (id == R.id.ll_expand) {
            // Relies on more than 9 licences, the only case in which fillCommon shows this row;
            // with 14, expanding appends items 9 to 13 and collapsing replaces the list with the
            // first 9.
            if (isexpand) {
                isexpand = false;
                xukezhengAdapter.replaceData(xukezhengAllList.subList(0, 9));
                tvExpand.setText("展开");
                ivExpand.setBackgroundResource(R.mipmap.bg_bluejiantou_down);
            } else {
                isexpand = true;
                xukezhengAdapter.addData(xukezhengAllList.subList(9, xukezhengAllList.size()));
                tvExpand.setText("收起");
                ivExpand.setBackgroundResource(R.mipmap.bg_bluejiantou_up);
            }
        } else if (id == R.id.iv_msg) {
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/dologin").navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            ARouter.getInstance().build("/common/msg").navigation();
        }

        if (!NHmap.isEmpty()) {
            StatisticsUtils.statisticsSensorsData(this, NHmap);
        }
        // Every path that reaches the end records the click; the early returns above record it
        // themselves.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Requires login and chat link data, showing a toast when the latter is missing.
     */
    private void chatWithRandomGuwen(CmsRandomGuwen cmsRandomguwen) {
        //判断用户是否登录
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/dologin").navigation();
            return;
        }
        if (null == mImHtmlEntity) {
            ToastUtils.show("获取IM跳转链接失败,请稍后再试");
            return;
        }
        ChatPhoneUtil mPhoneUtil = new ChatPhoneUtil();

        CmsChatEntity mSendCardEntity = new CmsChatEntity();
        mSendCardEntity.setCity(city);
        mSendCardEntity.setHouseJsonStr(houseJson);
        mSendCardEntity.setHouseId(houseId);
        mSendCardEntity.setCmsRandomGuwen(cmsRandomguwen);

        String phone;
        // The underscore is stripped for the comparison and re-added when building the card; only
        // E and XF consultants pass a phone, and any other letter gets an empty string.
        String projectLetter = cmsRandomguwen.getProject_letter().replaceAll("_", "");
        if ("E".equals(projectLetter) || "XF".equals(projectLetter)) {
            phone = cmsRandomguwen.getTel();
        } else if ("N".equals(projectLetter)) {
            phone = "";
        } else {
            phone = "";
        }

        CardUtils mCardUtils = new CardUtils(3, city, cmsRandomguwen.getBroker_id() + "",
                projectLetter + "_", phone);
        // The house data travels as JSON in the bundle and is parsed here for the card.
        CmsDetailEntity mCmsDetailEntity = new Gson().fromJson(houseJson, CmsDetailEntity.class);
        mCardUtils.setNewHouseInfo(mCmsDetailEntity, houseId, cmsRandomguwen.getPay_type());
        mCardUtils.setImHtmlData(mImHtmlEntity);
        // The card and the chat screen wait until the system message is inserted, and the card is
        // sent before the chat opens.
        mCardUtils.insertSystemMessage(() -> {
            mCardUtils.sendCmsCard();
            mPhoneUtil.chatWitchCmsBroker(mSendCardEntity, cityName);
        });
    }

    /**
     * Keeps isCollect and the favourite label and icon in step; the next tap sends the opposite
     * request.
     */
    public void setCollectionImg(boolean b) {
        isCollect = b;
        if (isCollect) {
            tvStore.setText("已收藏");
            ivStore.setBackgroundResource(R.mipmap.icon_collection);
        } else {
            tvStore.setText("收藏");
            ivStore.setBackgroundResource(R.mipmap.img_store);
        }
    }

    /**
     * Sends the favourite toggle behind a progress dialog; on success it broadcasts a
     * CmsCollectionEvent, mirrors the change in the local CollectionHouse table on a background
     * thread and updates the button, and both success and error hide the progress.
     */
    protected void cmsNHCollectReq(String city, String id, String type, int horuse_type) {
        showProgress("加载中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("aid", id);
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        map.put("type", type);
        map.put("city", city);

        CmsNewHouseApi.getInstance().getCmsCollect(map).subscribe(new ExceptionObserver<Result>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(Result result) {
                // Success needs both code 200 and error 0; anything else leaves the button
                // unchanged and shows a failure toast.
                if (result.getCode() == 200 && result.getError() == 0) {
                    CmsCollectionEvent mEvent = new CmsCollectionEvent();
                    mEvent.type = type;
                    EventBus.getDefault().post(mEvent);
                    ExecutorTask.executorService.execute(() -> {
                        // Any type but "1" deletes local rows matching city, id and house type;
                        // "1" inserts one row.
                        if (!type.equals("1")) {
                            CollectionHouseDao dao = App.getApp().getDaoSession().getCollectionHouseDao();
                            dao.deleteInTx(dao.queryBuilder().where(CollectionHouseDao.Properties.City.eq(city),
                                    CollectionHouseDao.Properties.Houseid.eq(id), CollectionHouseDao.Properties.Type.eq(horuse_type)).list());
                            return;
                        }
                        CollectionHouse collectionHouse = new CollectionHouse();
                        collectionHouse.setCity(city);
                        collectionHouse.setHouseid(id);
                        collectionHouse.setType(horuse_type);
                        App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(collectionHouse);
                    });
                    // The button is updated without waiting for the database write.
                    setCollectionImg(type.equals("1"));
                    ToastUtils.show(type.equals("1") ? "收藏成功" : "取消收藏成功");
                } else {
                    ToastUtils.show(type.equals("1") ? "收藏失败" : "取消收藏失败");
                }
                hideProgress();
            }

            @Override
            protected void onError(ApiException e) {
                hideProgress();
                // Distinguishes no connection from a failed request for the toast text.
                if (!NetUtils.isConnected(BaseApplication.getApp())) {
                    ToastUtils.show(getResources().getString(R.string.net_no));
                } else {
                    ToastUtils.show(getResources().getString(R.string.net_bad));
                }

            }
        });
    }

    private void initBasicRecyclevew() {
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        rv_basic_info.setNestedScrollingEnabled(false);
        rv_basic_info.setLayoutManager(new LinearLayoutManager(this));
        basicInfoAdapter = new CmsComplexDetailAdapter(basicList);
        basicInfoAdapter.setBundleAndInfo(bundle, statisticsInfoMap);
        rv_basic_info.setAdapter(basicInfoAdapter);
    }

    private void initSaleRecyclevew() {
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        rv_sale_info.setNestedScrollingEnabled(false);
        rv_sale_info.setLayoutManager(layoutManager);
        saleInfoAdapter = new CmsComplexDetailAdapter(saleList);
        saleInfoAdapter.setBundleAndInfo(bundle, statisticsInfoMap);
        rv_sale_info.setAdapter(saleInfoAdapter);
    }

    private void initBoroughRecyclevew() {
        MyLayoutManager myLayoutManager = new MyLayoutManager();
        myLayoutManager.setAutoMeasureEnabled(true);
        rv_borough_info.setLayoutManager(myLayoutManager);
        rv_borough_info.setNestedScrollingEnabled(false);
        boroughInfoAdapter = new CmsComplexDetailAdapter(boroughList);
        boroughInfoAdapter.setBundleAndInfo(bundle, statisticsInfoMap);
        rv_borough_info.setAdapter(boroughInfoAdapter);

        // Child clicks on rows keyed rjl or wyf open the explanation dialog with type 4 or 5 and
        // the matching title; other keys do nothing.
        boroughInfoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CmsComplexDetailEntity.BaseBean baseBean = (CmsComplexDetailEntity.BaseBean) adapter.getData().get(position);
            String key = baseBean.getKey();
            if ("rjl".equals(key)) {
                Bundle data = new Bundle();
                data.putString("title", "关于容积率");
                data.putInt("type", 4);
                AttentionDialogFragment.luanch(getFragmentManager(), data);
            } else if ("wyf".equals(key)) {
                Bundle data = new Bundle();
                data.putString("title", "关于物业费用");
                data.putInt("type", 5);
                AttentionDialogFragment.luanch(getFragmentManager(), data);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cms_complex_detail;
    }

    @Override
    protected String getTitleString() {
        return "楼盘详情";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so messages read elsewhere are reflected on return.
        setRedPoint();
    }

    /**
     * Hides the dot first, then shows it only when logged in, the IM client is connected and the
     * unread total is positive; a failed count leaves it hidden.
     */
    private void setRedPoint() {
        ivRedpoint.setVisibility(View.GONE);
        if (UserInfoUtils.getInstance().isLogin() && RongIM.getInstance().getCurrentConnectionStatus() ==
                RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    ivRedpoint.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after the base teardown; nulling it makes a repeat call a no-op.
        if (null != mPersenter) {
            mPersenter.onDestroy();
            mPersenter = null;
        }
    }

    @Override
    public void setImgLoading(int visibility) {
        // Ignores the call when the loading view is not bound.
        if (imageview_loading != null) {
            imageview_loading.setVisibility(visibility);
        }
    }

    protected void callPhone(int pageEntrance, int pageFrom) {
        // Asks for call permission with the hotline from the bundle, then stores pageFrom and
        // pageEntrance into the same bundle for the phone statistics, so those keys persist in it.
        String hotline = bundle.getString("hot_line");
        checkPhonePermission(hotline);
        bundle.putInt("pageFrom", pageFrom);
        bundle.putInt("pageEntrance", pageEntrance);
        NHPhoneStatistics.cmsPhoneStatistics(bundle);
        //统计电话数据
        HashMap<String, String> rentDetailsMap = new HashMap<>();
        rentDetailsMap.put("house_type", "2");
        rentDetailsMap.put("ad_type", "底部立即咨询");
        rentDetailsMap.put("get_vitual_phone", hotline);
        // Injected fields are merged last, so they override the three keys above on a clash.
        if (statisticsInfoMap != null)
            rentDetailsMap.putAll(statisticsInfoMap);
        StatisticsUtils.statisticsSensorsDataApi(rentDetailsMap, 4);
    }
}
