/*
 * Builds a home screen for one house type: a header with city, search and a price-index panel, a
 * banner child fragment, and one house-list child fragment picked from the permissions passed in,
 * all inside a CoordinatorLayout whose custom behaviors collapse the header as the list scrolls.
 * newInstance puts the permissions in the arguments, onCreateView binds the views and reads them
 * back, and onViewCreated wires refresh, banner, header measurement and the list fragment, then
 * starts the banner request. Whenever panel visibility changes, initHeader remeasures the header
 * and passes one offset range to the header, title and content behaviors. Pull-to-refresh is on
 * only while the header pager is open.
 */
package com.valmeza.home.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.entity.home.BannerEntity;
import com.zhuge.common.entity.home.HomePermissions;
import com.zhuge.common.entity.home.HomeZhugeEntity;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.zhuge.common.widget.RiseNumberTextView;
import com.zhuge.common.widget.homebehavior.HomeContentBehavior;
import com.zhuge.common.widget.homebehavior.HomeHeaderBehavior;
import com.zhuge.common.widget.homebehavior.HomeTitleBehavior;
import com.zhuge.common.widget.homebehavior.NestedLinearLayout;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.renthouse.fragment.HomeRentHouseFragment;
import com.zhuge.secondhouse.activity.list.SecondHouseListActivity;
import com.zhuge.secondhouse.fragment.secondhouse.HomeSecondFragment;
import com.galtavo.newhouse.fragment.newhouse.HomeCmsNewHouseFragment;
import com.galtavo.newhouse.fragment.oldnewhouse.HomeOldNewHouseFragment;
import com.valmeza.R;
import com.valmeza.home.activity.main.MainActivity;
import com.valmeza.home.api.HomeApi;
import com.valmeza.home.widget.VerticalImageSpan;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeSingleOpenFragment extends BaseFragment implements HomeHeaderBehavior.OnPagerStateListener {
    /**
     * Views are bound by ButterKnife in onCreateView and are null before that, which is why
     * initHeader, setCity and the pager callbacks check the views they touch.
     */
    @BindView(R.id.view_statusbar)
    View viewStatusbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_city)
    TextView mTvCity;
    @BindView(R.id.tv_zhuge_title)
    TextView mTvZhugeTitle;
    @BindView(R.id.view_second)
    View viewSecond;
    @BindView(R.id.tv_secondhand_price)
    RiseNumberTextView mTvSecondhandPrice;
    @BindView(R.id.newrise_number)
    RiseNumberTextView mNewriseNumber;
    @BindView(R.id.tv_depreciate_number)
    RiseNumberTextView mTvDepreciateNumber;
    @BindView(R.id.ll_zhuge_title)
    LinearLayout mLlZhugeTitle;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.ll_second_hand_exponent)
    LinearLayout mLlSecondHandExponent;
    @BindView(R.id.ll_secondhand_info)
    LinearLayout mLlSecondhandInfo;
    @BindView(R.id.ll_header)
    NestedLinearLayout mLlHeader;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_secondhand_price_msg)
    TextView mTvSecondhandPriceMsg;
    @BindView(R.id.tv_newrise_number_msg)
    TextView mTvNewriseNumberMsg;
    @BindView(R.id.tv_depreciate_number_msg)
    TextView mTvDepreciateNumberMsg;
    @BindView(R.id.refresh_layout_home)
    SmartRefreshLayout refreshLayoutHome;
    @BindView(R.id.ll_search_layout)
    LinearLayout mLlSearchLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    /**
     * Child fragment manager, set in onViewCreated before initContentFragment uses it to place the
     * list fragment.
     */
    private FragmentManager mFragmentManager;
    /**
     * At most one of these four list fragments is created, chosen by the first house type in the
     * permissions; the others stay null, and onRefresh and back test each one for null.
     */
    private HomeRentHouseFragment mHomeRentHouseFragment;
    private HomeCmsNewHouseFragment mHomeNewHouseFragment;
    private HomeSecondFragment mHomeSecondFragment;
    private HomeOldNewHouseFragment mHomeOldNewHouseFragment;
    private HomeBannerFragment mHomeBannerFragment;
    /**
     * Read from the header's layout params in initHeader, so it is null until initHeader has run
     * with bound views.
     */
    private HomeHeaderBehavior mHeaderPagerBehavior;
    /**
     * Reset to false by every initHeader call and set true by the layout listener only after it
     * sees a non-zero header height.
     */
    public boolean hasMeasured = false;
    /**
     * Last offset range given to the behaviors, as computed in the layout listener.
     */
    public int lastMeasureHeight;
    private HomeContentBehavior mHomeContentBehavior;
    /**
     * Null until the first showZhuge response arrives; the two filter-list clicks return early
     * while it is null.
     */
    private HomeZhugeEntity.ListBean zhugeData;
    /**
     * Kept so the next initHeader can remove it before adding a new one, so listeners do not pile
     * up on the view tree observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    /**
     * Set from the arguments or setPermissions; initContentFragment and onRefresh read its lists
     * directly, so it must be non-null before they run.
     */
    private HomePermissions mPermissions;

    /**
     * The permissions are stored under the "permissions" key, which onCreateView reads back, so
     * HomePermissions must be Serializable for this to compile.
     */
    public static HomeSingleOpenFragment newInstance(HomePermissions data) {
        HomeSingleOpenFragment homeSingleOpenFragment = new HomeSingleOpenFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("permissions", data);
        homeSingleOpenFragment.setArguments(bundle);
        return homeSingleOpenFragment;
    }

    /**
     * Every branch that navigates first sends analytics events through StatisticsUtils, then opens
     * a route with ARouter; the one params map is cleared before each event so properties from one
     * event do not carry into the next.
     */
    @OnClick({R.id.tv_home_city, R.id.ll_house_drop, R.id.ll_house_fise, R.id.ll_second_hand_exponent, R.id.iv_explain, R.id.ll_header_home_title_search_house})
    public void onViewClicked(View view) {
        Map<String, Object> params = new HashMap<>();
        switch (view.getId()) {
            case R.id.tv_home_city:
                // The map is empty here, but it is cleared before every event anyway, because this
                // branch sends two events from the same map.
                params.clear();
                params.put("screen_name", "choose_city_page");
                params.put("title", "城市选择页");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", params);
                params.clear();
                params.put("element_type", "跳转按钮");
                params.put("element_name", "choose_city-button");
                params.put("element_class_name", "文字按钮");
                // The element content is the current city code from App, the same value used in
                // the index URL and the search route.
                params.put("element_content", App.getApp().getCurCity().getCity());
                params.put("screen_name", "newhome_page");
                params.put("title", "首页");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", params);
                ARouter.getInstance().build("/main/cityselect")
                        .withBoolean("guide", false).withInt("comeFrom", 3).navigation();
                break;
            case R.id.ll_second_hand_exponent:
                params.clear();
                params.put("element_type", "跳转按钮");
                params.put("element_name", "oldhouse-index-button");
                params.put("element_class_name", "图片按钮");
                params.put("screen_name", "newhome_page");
                params.put("title", "首页");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", params);
                // The page URL is the index base URL, then the city code, then a trailing slash,
                // so city "x" gives base + "x/".
                ARouter.getInstance().build("/common/web_view")
                        .withBoolean("is_close", true)
                        .withString("app_url", APIConstants.getInstance().getZhugeIndex() + App.getApp().getCurCity().getCity() + "/")
                        .withString("app_title", "诸葛行情").navigation();
                break;
            case R.id.ll_house_fise:
                // Before the index data arrives there is no filter list to open, so the tap sends
                // no event and does nothing.
                if (zhugeData == null) {
                    return;
                }
                params.clear();
                params.put("element_type", "跳转按钮");
                params.put("element_name", "today_newest_oldhouse_button");
                params.put("element_class_name", "文字按钮");
                params.put("element_content", "今日新上房源");
                params.put("screen_name", "newhome_page");
                params.put("title", "首页");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", params);
                startSecondActivity(zhugeData.getFilter_house_rise());
                break;
            case R.id.ll_house_drop:
                if (zhugeData == null) {
                    return;
                }
                params.clear();
                params.put("element_type", "跳转按钮");
                params.put("element_name", "today_depreciate_oldhouse_button");
                params.put("element_class_name", "文字按钮");
                params.put("element_content", "今日降价房源");
                params.put("screen_name", "newhome_page");
                params.put("title", "首页");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", params);
                startSecondActivity(zhugeData.getFilter_house_drop());
                break;
            case R.id.ll_header_home_title_search_house:
                params.clear();
                params.put("screen_name", "search_page");
                params.put("title", "搜索页");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", params);
                params.clear();
                params.put("element_type", "跳转按钮");
                params.put("element_name", "search-button");
                params.put("element_class_name", "文字按钮");
                params.put("screen_name", "newhome_page");
                params.put("title", "首页");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", params);
                // Sets house type 3 in the shared App state before the search route opens.
                App.getApp().setHouse_type(3);
                ARouter.getInstance().build("/common/search")
                        .withBoolean("isVisible", false)
                        .withBoolean("isAllSearch", false)
                        .withString("city", App.getApp().getCurCity().getCity())
                        .withInt("search_from", 1)
                        .navigation();
                break;
            case R.id.iv_explain:
                // Opens the page URL from a string resource, with no analytics event.
                ARouter.getInstance().build("/common/web_view").withString("app_url", getString(R.string.yaowen_url)).navigation();
                break;
        }
    }

    /**
     * Clears the activity window background and reads the permissions; getArguments() must be
     * non-null, so instances must come from newInstance.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_singleopen, container, false);
        ButterKnife.bind(this, view);
        getActivity().getWindow().setBackgroundDrawable(null);
        mPermissions = (HomePermissions) getArguments().getSerializable("permissions");
        // Called after binding because it resizes the bound status bar spacer.
        initStatusBar();
        return view;
    }

    /**
     * Below KitKat the spacer is hidden; otherwise its height is set to the status bar height, so
     * the header content starts below the status bar.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            viewStatusbar.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = viewStatusbar.getLayoutParams();
            layoutParams.height = StatusBarTools.getStatusBarHeight(getActivity());
            viewStatusbar.setLayoutParams(layoutParams);
        }
    }

    /**
     * Order matters: the child fragment manager must exist before the list fragment is placed, and
     * initHeader must run before initContentFragment so mHeaderPagerBehavior is non-null when
     * handed to the list fragment. initLayout runs last and may hide the index panel and
     * remeasure.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFragmentManager = getChildFragmentManager();
        initSecondLayout();
        mTvCity.setText(App.getApp().getCurCity().getCity_name());
        initRefreshLayout();
        // The banner is a fragment declared in the layout, so it is looked up by id rather than
        // created.
        mHomeBannerFragment = (HomeBannerFragment) mFragmentManager.findFragmentById(R.id.fragment_banner);
        // Hands null data to the banner before the network result arrives.
        initBannerFragment(null);
        initHeader();
        initContentFragment();
        showBanner();
        initLayout(mPermissions);
    }

    /**
     * Hides the second view and gives the title row a 10-pixel top margin; layout param margins
     * are raw pixels, not dp.
     */
    private void initSecondLayout() {
        viewSecond.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) mLlZhugeTitle.getLayoutParams();
        layoutParam.topMargin = 10;
        mLlZhugeTitle.setLayoutParams(layoutParam);
    }

    /**
     * Scans the module list for id "44"; if it is present and is_open is not "1", both index
     * panels are hidden and the header is remeasured. A null or empty list, or no such module,
     * changes nothing.
     */
    private void initLayout(HomePermissions data) {
        if (null == data) {
            return;
        }
        List<HomePermissions.HouseTypeBean> moduleArrayList = data.getModule();
        if (null == moduleArrayList || moduleArrayList.isEmpty()) {
            return;
        }
        for (HomePermissions.HouseTypeBean bean : moduleArrayList) {
            String houseId = bean.getId();
            String isOpen = bean.getIs_open();
            // 模块44未开放时隐藏二手房指数
            if ("44".equals(houseId) && !"1".equals(isOpen)) {
                mLlSecondHandExponent.setVisibility(View.GONE);
                mLlSecondhandInfo.setVisibility(View.GONE);
                // Hiding the panels changes the header height, so the collapse range must be
                // measured again.
                initHeader();
                break;
            }
        }
    }

    /**
     * Posts the current city id; the disposable is registered through addSubscription. Success and
     * error both end a pull-to-refresh in progress; an error leaves earlier index data and views
     * unchanged.
     */
    private void showZhuge() {
        String cityId = App.getApp().getCurCity().getId();
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("cityid", cityId);
        HomeApi.getInstance().showZhuge(bodyParams).subscribe(
                new ExceptionObserver<HomeZhugeEntity>() {
                    @Override
                    protected void onError(ApiException exception) {
                        refreshFinish();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(HomeZhugeEntity zhugeEntity) {
                        refreshFinish();
                        initZhugeData(zhugeEntity);
                    }
                }
        );
    }

    /**
     * The title is set from every response. If the list is null, panel visibility is left as it
     * was; otherwise the panels show only when average price, rise count and drop count are all
     * non-empty, and are hidden if any is empty.
     */
    private void initZhugeData(HomeZhugeEntity zhugeEntity) {
        zhugeData = zhugeEntity.getList();
        //标题
        mTvZhugeTitle.setText(zhugeEntity.getTitle());
        if (zhugeData != null) {
            String sell_city_price_average = zhugeData.getSell_city_price_average();
            String house_rise_count = zhugeData.getHouse_rise_count();
            String house_drop_count = zhugeData.getHouse_drop_count();
            if (!TextUtils.isEmpty(sell_city_price_average) &&
                    !TextUtils.isEmpty(house_rise_count) &&
                    !TextUtils.isEmpty(house_drop_count)
            ) {
                // 20-pixel top padding for the index panel when it is shown.
                mLlSecondHandExponent.setPadding(0, 20, 0, 0);
                mLlSecondHandExponent.setVisibility(View.VISIBLE);
                mLlSecondhandInfo.setVisibility(View.VISIBLE);
                //二手房指数的房价(二手房均价)
                formatRiseNumber(sell_city_price_average, mTvSecondhandPrice);
                //新上房源
                formatRiseNumber(house_rise_count, mNewriseNumber);
                //降价房源
                formatRiseNumber(house_drop_count, mTvDepreciateNumber);
                //新上房源的描述(小字) 1月份新上房源
                mTvNewriseNumberMsg.setText(zhugeData.getHouse_rise_title());
                //降价房源的描述(小字) 1月份降价房源
                mTvDepreciateNumberMsg.setText(zhugeData.getHouse_drop_title());

                String sellCityPricePercentageTitle = zhugeData.getSell_city_price_title();
                String sellCityPricePercentage = zhugeData.getSell_city_price_percentage();
                String sellCityPriceDescription = zhugeData.getSell_city_price_description();
                // If the title or description is empty, the message keeps its previous text. A
                // percentage of exactly "0" gets fixed wording with no arrow; for example title T
                // and description D give "T 持平(D)".
                if (!TextUtils.isEmpty(sellCityPricePercentageTitle) && !TextUtils.isEmpty(sellCityPriceDescription)) {
                    if ("0".equals(sellCityPricePercentage)) {
                        mTvSecondhandPriceMsg.setText(sellCityPricePercentageTitle + " 持平(" + sellCityPriceDescription + ")");
                    } else {
                        mTvSecondhandPriceMsg.setText(formatSecondhandPriceMsg(sellCityPricePercentageTitle, sellCityPricePercentage, sellCityPriceDescription));
                    }
                }
            } else {
                mLlSecondHandExponent.setVisibility(View.GONE);
                mLlSecondhandInfo.setVisibility(View.GONE);
            }
        }
        // The panels may have changed visibility above, so the header range is measured again.
        initHeader();//设置Header的高度
    }

    /**
     * Starts with the title and a space; only a non-empty percentage adds the arrow and the rest.
     * With title "T", percentage "-1.2" and description "D": "T " has length 2, the two
     * placeholder characters take indices 2 to 4 and are drawn as the down icon, then " -1.2%(D)"
     * follows. Zero or positive values get the up icon. A non-numeric percentage makes
     * Float.parseFloat throw NumberFormatException out of this method.
     */
    public SpannableStringBuilder formatSecondhandPriceMsg(String pricePercentageTitle, String pricePercentage, String priceDescription) {
        SpannableStringBuilder builder = new SpannableStringBuilder(pricePercentageTitle + " ");
        int spanStart = builder.length();
        if (!TextUtils.isEmpty(pricePercentage)) {
            VerticalImageSpan imgSpan;
            if (Float.parseFloat(pricePercentage) < 0) {
                Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.home_zhishu_icon_down);
                // Bounds are 5 pixels larger than the drawable's minimum width and height, which
                // sets the size the span draws.
                drawable.setBounds(0, 0, drawable.getMinimumWidth() + 5, drawable.getMinimumHeight() + 5);
                imgSpan = new VerticalImageSpan(drawable);
            } else {
                Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.home_zhishu_icon_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth() + 5, drawable.getMinimumHeight() + 5);
                imgSpan = new VerticalImageSpan(drawable);
            }
            // The placeholder text only reserves characters for the image span to cover; it is not
            // drawn as text.
            builder.append("站位");
            int spanEnd = builder.length();
            builder.setSpan(imgSpan, spanStart, spanEnd, 1);
            builder.append(" ").append(pricePercentage).append("%(");
            builder.append(priceDescription).append(")");
        }
        return builder;
    }

    /**
     * Skips empty input and the literal string "null". The value is parsed as a float and cut to
     * an int, so "12345.8" animates to 12345; a parse failure is caught and ignored, and the view
     * keeps its previous text.
     */
    public void formatRiseNumber(String number, RiseNumberTextView numberTextView) {
        if (!TextUtils.isEmpty(number) && !"null".equals(number)) {
            try {
                numberTextView.initHomeAnimator(0, (int) Float.parseFloat(number), 1000);
                numberTextView.start();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Finishes only while a refresh is running, so responses from the first load, which started
     * without a pull, leave the refresh layout alone.
     */
    private void refreshFinish() {
        if (refreshLayoutHome.isRefreshing()) {
            refreshLayoutHome.finishRefresh(true);
        }
    }

    /**
     * Same request pattern as showZhuge: the current city id is posted, the disposable is
     * registered, and both outcomes end a running refresh. Only a successful response reaches the
     * banner fragment.
     */
    private void showBanner() {
        String cityId = App.getApp().getCurCity().getId();
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("cityid", cityId);
        HomeApi.getInstance().showBanner(bodyParams).subscribe(
                new ExceptionObserver<BannerEntity>() {
                    @Override
                    protected void onError(ApiException apiException) {
                        refreshFinish();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(BannerEntity bannerEntity) {
                        refreshFinish();
                        initBannerFragment(bannerEntity);
                    }
                }
        );
    }

    /**
     * Load-more does nothing. A pull-to-refresh casts the host activity to MainActivity, so this
     * fragment must be hosted by MainActivity or the cast throws ClassCastException.
     */
    private void initRefreshLayout() {
        refreshLayoutHome.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                MainActivity mainActivity = (MainActivity) getActivity();//此处强转
                if (mainActivity != null) {
                    mainActivity.showCityModule(true);
                }
            }
        });
    }

    /**
     * Reloads the banner, then refreshes the first visible list fragment in the order rent, CMS
     * new house, second-hand, old new house, and returns after it.
     */
    public void onRefresh() {
        showBanner();
        if (mHomeRentHouseFragment != null && mHomeRentHouseFragment.isVisible()) {
            mHomeRentHouseFragment.refrashData();
            return;
        }
        if (mHomeNewHouseFragment != null && mHomeNewHouseFragment.isVisible()) {
            mHomeNewHouseFragment.refrashData();
            return;
        }
        if (mHomeSecondFragment != null && mHomeSecondFragment.isVisible()) {
            // For the second-hand list, the index is reloaded and remeasured only when module "44"
            // is present and open. Otherwise the loop ends without returning and the old-new-house
            // check below still runs.
            List<HomePermissions.HouseTypeBean> moduleArrayList = mPermissions.getModule();
            mHomeSecondFragment.refrashData();
            if (null != moduleArrayList && !moduleArrayList.isEmpty()) {
                for (HomePermissions.HouseTypeBean bean : moduleArrayList) {
                    String houseId = bean.getId();
                    String isOpen = bean.getIs_open();
                    if ("44".equals(houseId) && "1".equals(isOpen)) {
                        showZhuge();//同时请求Zhuge数据
                        initHeader();
                        return;
                    }
                }
            }
        }
        if (mHomeOldNewHouseFragment != null && mHomeOldNewHouseFragment.isVisible()) {
            mHomeOldNewHouseFragment.refrashData();
            return;
        }
    }

    /**
     * Only the first house type is used. Id "1" shows the second-hand list with the index panels
     * and requests index data, "2" shows the rent list, and "3" shows the CMS or old new-house
     * list depending on App.getIsGoToCms(). Any other id leaves the list container empty.
     */
    private void initContentFragment() {
        List<HomePermissions.HouseTypeBean> menuArrayList = mPermissions.getHouseType();
        if (menuArrayList == null || menuArrayList.isEmpty()) {
            return;
        }
        HomePermissions.HouseTypeBean houseTypeBean = menuArrayList.get(0);
        String strType = houseTypeBean.getId();
        if (String.valueOf(1).equals(strType)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_home", true);
            bundle.putInt("houseType", 1);
            mHomeSecondFragment = HomeSecondFragment.newInstance(bundle);
            // Each list fragment gets the header behavior assigned by the earlier initHeader call.
            mHomeSecondFragment.setBehavior(mHeaderPagerBehavior);
            replaceHouseFragment(mHomeSecondFragment);
            mLlSecondHandExponent.setVisibility(View.VISIBLE);
            mLlSecondhandInfo.setVisibility(View.VISIBLE);
            showZhuge();
        }
        if (String.valueOf(2).equals(strType)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_home", true);
            mHomeRentHouseFragment = HomeRentHouseFragment.newInstance(bundle);
            mHomeRentHouseFragment.setBehavior(mHeaderPagerBehavior);
            replaceHouseFragment(mHomeRentHouseFragment);
        }
        if (String.valueOf(3).equals(strType)) {
            if (App.getApp().getIsGoToCms()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_home", true);
                mHomeNewHouseFragment = HomeCmsNewHouseFragment.newInstance(bundle);
                mHomeNewHouseFragment.setBehavior(mHeaderPagerBehavior);
                replaceHouseFragment(mHomeNewHouseFragment);
            } else {
                mHomeOldNewHouseFragment = HomeOldNewHouseFragment.newInstance();
                mHomeOldNewHouseFragment.setBehavior(mHeaderPagerBehavior);
                replaceHouseFragment(mHomeOldNewHouseFragment);
            }
        }
    }

    /**
     * commitAllowingStateLoss does not throw when called after the host state is saved, but the
     * transaction can then be lost if the state is restored. A null fragment is ignored.
     */
    public void replaceHouseFragment(Fragment fragment) {
        if (fragment != null) {
            mFragmentManager.beginTransaction().replace(R.id.fl_list_layout, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Remeasures the header each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        initHeader();//重新设置高度
    }


    /**
     * Returns if the views are not bound. The header, content and title behaviors are read from
     * the CoordinatorLayout params each time, so the layout must declare those exact behavior
     * types or the casts fail.
     */
    public void initHeader() {
        if (mLlHeader == null) return;
        hasMeasured = false;
        ViewGroup.LayoutParams layoutParams = mLlHeader.getLayoutParams();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) layoutParams;
        mHeaderPagerBehavior = (HomeHeaderBehavior) params.getBehavior();
        mHeaderPagerBehavior.setPagerStateListener(this);
        mHomeContentBehavior = (HomeContentBehavior) ((CoordinatorLayout.LayoutParams) mLlContent.getLayoutParams()).getBehavior();
        HomeTitleBehavior behavior = (HomeTitleBehavior) ((CoordinatorLayout.LayoutParams) mLlSearchLayout.getLayoutParams()).getBehavior();
        // 布局完成后测量头部高度并设置各 Behavior 的偏移范围
        if (mOnGlobalLayoutListener != null) {
            mLlHeader.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
        // The listener runs on each global layout until a measurement succeeds, then removes
        // itself.
        mOnGlobalLayoutListener = () -> {
            if (mLlHeader != null) {
                if (!hasMeasured) {
                    // A header 500 tall gives a range of 500 - 230 = 270. A header 300 tall gives
                    // 70, which is below 150, so the full height of 300 is used.
                    int cooser = 230;
                    int headerOffsetRange = mLlHeader.getHeight() - cooser;
                    if (headerOffsetRange < 150) {
                        headerOffsetRange = mLlHeader.getHeight();
                    }
                    mHeaderPagerBehavior.setHeaderOffsetRange(headerOffsetRange);
                    behavior.setHeaderOffsetRange(headerOffsetRange);
                    mHomeContentBehavior.setHeaderOffsetRange(headerOffsetRange);
                    int titleHeight = mLlSearchLayout.getHeight();
                    behavior.setTitleHeight(titleHeight);
                    // The search bar height is both the title behavior's title height and the
                    // content behavior's final height.
                    mHomeContentBehavior.setFinalHeight(titleHeight);
                    lastMeasureHeight = headerOffsetRange;
                    // A zero height means layout has not happened yet, so the listener stays and
                    // retries on the next layout pass.
                    hasMeasured = (mLlHeader.getHeight() != 0);
                    if (hasMeasured) {
                        mLlHeader.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
                    }
                }
            }
        };
        mLlHeader.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

        // 头部上滑超过阈值时关闭下拉刷新
        mHeaderPagerBehavior.setNestedPreScroll((coordinatorLayout, child, target, dx, dy, consumed) -> {
            if ((int) (child.getTranslationY() - dy) < -10) {
                onPagerClosed();
            } else {
                onPagerOpened();
            }
        });

        // The back button is given a new click listener on every initHeader call, replacing the
        // previous one.
        ivBack.setOnClickListener(view -> {
            back();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Acts only when the header pager is closed. Each visible list fragment whose
     * closeDropDownMenu returns true reopens the pager; the checks are independent, so more than
     * one can fire.
     */
    private void back() {
        if (mHeaderPagerBehavior != null && mHeaderPagerBehavior.isClosed()) {
            if (mHomeNewHouseFragment != null && mHomeNewHouseFragment.isVisible() && mHomeNewHouseFragment.closeDropDownMenu()) {
                mHeaderPagerBehavior.openPager();
            }
            if (mHomeRentHouseFragment != null && mHomeRentHouseFragment.isVisible() && mHomeRentHouseFragment.closeDropDownMenu()) {
                mHeaderPagerBehavior.openPager();
            }
            if (mHomeSecondFragment != null && mHomeSecondFragment.isVisible() && mHomeSecondFragment.closeDropDownMenu()) {
                mHeaderPagerBehavior.openPager();
            }
            if (mHomeOldNewHouseFragment != null && mHomeOldNewHouseFragment.isVisible() && mHomeOldNewHouseFragment.closeDropDownMenu()) {
                mHeaderPagerBehavior.openPager();
            }
        }
    }


    /**
     * Ignored until the banner fragment is found; a null entity is passed through as it is.
     */
    public void initBannerFragment(BannerEntity bannerEntity) {
        if (mHomeBannerFragment == null) {
            return;
        }
        mHomeBannerFragment.setData(bannerEntity);
    }

    /**
     * Pure scroll mode keeps the scroll bounce while the refresh gesture is off, so pulling does
     * not refresh while the header is collapsed.
     */
    @Override
    public void onPagerClosed() {
        if (refreshLayoutHome != null) {
            refreshLayoutHome.setEnablePureScrollMode(true);
            refreshLayoutHome.setEnableRefresh(false);
            LogUtils.i("刷新关闭");
        }
    }

    /**
     * Reverse of onPagerClosed: refresh is turned back on and pure scroll mode is turned off.
     */
    @Override
    public void onPagerOpened() {
        if (refreshLayoutHome != null) {
            refreshLayoutHome.setEnableRefresh(true);
            refreshLayoutHome.setEnablePureScrollMode(false);
            LogUtils.i("刷新打开");
        }
    }

    /**
     * 设置城市切换后初始数据,
     *
     * @param cityName 切换到城市名称
     */
    public void setCity(String cityName) {
        // Updates only the labels and the banner's city; no data is requested here, and each view
        // is skipped if it is not yet available.
        if (mTvCity != null) {
            mTvCity.setText(cityName);
        }
        if (mHomeBannerFragment != null) {
            mHomeBannerFragment.setCity(cityName);
        }
    }

    /**
     * 跳转二手房列表页
     */
    public void startSecondActivity(ArrayList<SearchType> data) {
        // Builds filters keyed by each item's key, in input order. Items with an empty key,
        // content or name are skipped. A repeated key replaces the earlier value but keeps the
        // earlier position, because of LinkedHashMap.
        if (null == data || data.isEmpty()) {
            return;
        }

        Map<String, FilterFactor> filters = new LinkedHashMap<>();
        for (SearchType type : data) {
            FilterFactor factor = new FilterFactor();
            factor.setName(type.getName());
            factor.setContent(type.getContent());
            if (!TextUtils.isEmpty(type.getKey()) && !TextUtils.isEmpty(type.getContent()) && !TextUtils.isEmpty(type.getName())) {
                filters.put(type.getKey(), factor);
            }
        }

        // The map is sent to the list screen as a JSON string in the "filter" extra; an empty map
        // still opens the screen.
        String filter = new Gson().toJson(filters);
        Intent intent = new Intent(getActivity(), SecondHouseListActivity.class);
        intent.putExtra("filter", filter);
        getActivity().startActivity(intent);
    }

    /**
     * Replaces the permissions and applies module visibility again; the list fragment chosen at
     * creation is not rebuilt.
     */
    public void setPermissions(HomePermissions permissions) {
        mPermissions = permissions;
        initLayout(permissions);
    }
}
