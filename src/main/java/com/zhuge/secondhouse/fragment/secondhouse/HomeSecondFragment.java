/*
 * Hosts a filter bar (DropDownMenu) whose content is a child HouseListModelFragment, and wires
 * both to the presenter. onViewCreated reads the Bundle arguments, builds the menu and list
 * fragment through initDropDownMenu, copies the arguments into the list fragment, then configures
 * and starts the presenter; this order matters because the list fragment only exists after
 * initDropDownMenu. Clicks on back, the search box and map search are handled in onClick, which
 * logs Sensors analytics and navigates with ARouter. Outside callers drive refreshes, search-hint
 * updates and menu closing through the public methods.
 */
package com.zhuge.secondhouse.fragment.secondhouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPFragment;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.bean.MenuParams;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.entity.NearbyEntity;
import com.zhuge.common.listener.MyBDLocationListener;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.common.widget.homebehavior.HomeHeaderBehavior;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.entitys.QuickEntryEntity;
import com.zhuge.secondhouse.fragment.HouseListModelFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * 首页二手房Fragment
 */
public class HomeSecondFragment extends BaseMVPFragment<HomeSecondPresenter> implements HomeSecondContract.View,
        HouseListModelFragment.OnInteractiveListener {

    /**
     * These argument fields are filled from the Bundle in onViewCreated and then forwarded to
     * houseListFragment.
     */
    private String filter;
    private String city;
    private boolean hotBorough;
    @BindView(R2.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    @BindView(R2.id.house_search)
    public TextView houseSearch;

    private String word;
    private String data;
    private String isNewup;
    private String otherId;
    private String typeId;
    private boolean isMask;
    private boolean mIsCompanyRecommend;

    /**
     * Arguments must be set here, since onViewCreated and initDropDownMenu read them from
     * getArguments().
     */
    public static HomeSecondFragment newInstance(Bundle bundle) {
        HomeSecondFragment fragment = new HomeSecondFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * fillNearby replaces its contents while keeping the same list instance.
     */
    List<NearbyEntity.DataBean.NearbyBean> mNearbyBeanList = new ArrayList<>();
    public HouseListModelFragment houseListFragment;
    /**
     * The four tab titles: they build the default menu params and bound the positions accepted by
     * the switch-menu listener.
     */
    private String[] headers = {"区域", "总价", "户型", "更多"};
    /**
     * Defaults to 1, may be overridden by the "houseType" argument, and is sent to the list
     * fragment, App and the list-page search route.
     */
    private int houseType = 1;
    private boolean isShowAd = true;

    /**
     * Dispatches on the clicked view id; the click is reported to Sensors at the end whichever
     * branch ran.
     */
    @OnClick({R2.id.back, R2.id.house_search, R2.id.tvMapSearch})
    public void onClick(android.view.View v) {

        int id = v.getId();

        if (id == R.id.back) {
            finishView();
        } else if (id == R.id.house_search) {
            // Closes an open filter menu before leaving for the search page.
            if (dropDownMenu.isShowing()) {
                dropDownMenu.closeMenu();
            }

            // Empties the list fragment's parameter map, dropping its current filter parameters
            // before a new search.
            if (houseListFragment != null) {
                houseListFragment.getParamsMap().clear();
            }

            Map<String, Object> map = new HashMap<>();
            map.put("screen_name", "oldhouse_search_page");
            map.put("title", "二手房搜索");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", map);

            // The map is reused, so clearing it leaves only the "name" key in the second event.
            map.clear();
            map.put("name", "房源列表:搜索框点击");
            StatisticsUtils.statisticsSensorsData(getActivity(), map);

            App.getApp().setHouse_type(houseType);

            // A mSearchFrom of 1 opens the common search route with search_from 1; any other value
            // opens the list-page search carrying houseType.
            if (mSearchFrom == 1) {
                ARouter.getInstance().build("/common/search").withBoolean("isVisible", false)
                        .withBoolean("isAllSearch", false)
                        .withString("city", city)
                        .withInt("search_from", 1)
                        .navigation();
            } else {
                ARouter.getInstance().build("/common/listpage_search")
                        .withInt("houseType", houseType)
                        .withBoolean("isVisible", true)
                        .withString("city", city)
                        .navigation();
            }

        } else if (id == R.id.tvMapSearch) {

            Map<String, Object> map = new HashMap<>();
            map.put("element_name", "map_house_button");
            map.put("element_type", "跳转按钮");
            map.put("element_content", "图标");
            map.put("element_class_name", "图标");
            map.put("element_target_page", "map_house_page_1");
            StatisticsUtils.statisticsAppClick(getActivity(), map);

            // The map route always receives houseType 1, not the houseType field.
            ARouter.getInstance().build("/map/map_search").withInt("houseType", 1)
                    .withString("city", city).navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @BindView(R2.id.search_layout)
    public android.view.View searchLayout;

    public void onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) closes an open menu; the method returns
        // nothing, so consuming the key is left to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        }
    }

    @Override
    public HomeSecondPresenter getPresenter() {
        return new HomeSecondPresenter();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds the layout; the default hint set here may be replaced by the "word"
        // argument in onViewCreated.
        android.view.View view = inflater.inflate(R.layout.fragment_home_second, container, false);
        ButterKnife.bind(this, view);
        houseSearch.setText(R.string.search_hint);
        return view;
    }

    private boolean isHome;
    private boolean isFromAi;

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The current city is the fallback; the "city" argument, when present, overrides it.
        city = App.getApp().getCurCity().getCity();
        Bundle bundle = getArguments();
        if (null != bundle) {
            isFromAi = bundle.getBoolean("isFromAi");
            isHome = bundle.getBoolean("is_home", false);
            houseType = bundle.getInt("houseType", 1);
            word = bundle.getString("word");
            isShowAd = bundle.getBoolean("isShowAd", true);
            data = bundle.getString("data");
            city = bundle.getString("city", App.getApp().getCurCity().getCity());

            filter = bundle.getString("filter");
            hotBorough = bundle.getBoolean("hotBorough");
            isNewup = bundle.getString("mIsNewup");
            otherId = bundle.getString("mOtherId");
            typeId = bundle.getString("mTypeId");
            isMask = bundle.getBoolean("isMask");
            mIsCompanyRecommend = bundle.getBoolean("company_recommend");
        }

        // Creates houseListFragment, which every setter below uses; it returns without creating it
        // when dropDownMenu is null.
        initDropDownMenu(true);

        if (isHome) {
            searchLayout.setVisibility(android.view.View.GONE);
        }

        if (TextUtils.isEmpty(word)) {
            houseSearch.setText(R.string.search_hint);
        } else {
            houseSearch.setText(word);
        }

        houseListFragment.setIsFromAi(isFromAi);
        houseListFragment.setHouseType(houseType);
        houseListFragment.setWord(word);
        houseListFragment.setData(data);
        houseListFragment.setCity(city);
        houseListFragment.setIsShowAd(isShowAd);

        // hotBorough selects the two-argument setFilter and skips setIsNewup.
        if (hotBorough) {
            houseListFragment.setFilter(filter, hotBorough);
        } else {
            houseListFragment.setFilter(filter);
            houseListFragment.setIsNewup(isNewup);
        }

        // Any non-null filter, even an empty one, marks the filter as carried in from outside.
        if (filter != null) {//从外面过滤的
            houseListFragment.mIsCarryFilterFromOutside = true;
        }

        houseListFragment.setOtherId(otherId);

        houseListFragment.setTypeId(typeId);

        houseListFragment.setisMask(isMask);

        houseListFragment.setCompanyRecommend(mIsCompanyRecommend);

        // The presenter gets the bundle city name but the city id of the current city from App,
        // plus the company flag, before start().
        mPresenter.setContent(city, App.getApp().getCurCity().getCityid(), mIsCompanyRecommend);
        mPresenter.start();
    }

    @Override
    public void fillNearby(List<NearbyEntity.DataBean.NearbyBean> mNearbyBeanList) {
        this.mNearbyBeanList.clear();
        this.mNearbyBeanList.addAll(mNearbyBeanList);
    }

    @Override
    public DropDownMenu getDropDownMenu() {
        return dropDownMenu;
    }

    @Override
    public void initMenuData(List<MenuData> areaData, int sort) {
        if (dropDownMenu != null) {
            dropDownMenu.setData(areaData, sort);
        }
    }

    @Override
    public void delLine() {
        if (dropDownMenu != null) {
            List<MenuData> areaData = dropDownMenu.getAreaData();
            if (areaData != null && !areaData.isEmpty()) {
                ListIterator<MenuData> iterator = areaData.listIterator();
                while (iterator.hasNext()) {
                    if ("地铁".equals(iterator.next().getShowContent())) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    @Override
    public void showScLayout(ArrayList<QuickEntryEntity> list) {

    }

    @Override
    public void hideScLayout() {

    }

    /**
     * Builds default params from headers, creates the list fragment from start, city, isFromAi and
     * the serialized "come_form_search" argument, links list and menu both ways, installs the list
     * as menu content under the child fragment manager, then loads area data, starts location and
     * sets listeners. Each call replaces houseListFragment.
     */
    public void initDropDownMenu(boolean start) {
        if (this.dropDownMenu == null) {
            return;
        }
        ArrayList<MenuParams> defaultParams = this.dropDownMenu.getDefaultMenuParams(headers);
        houseListFragment = HouseListModelFragment.newInstance(start, city, isFromAi, (HouseListEntity.DataEntity) getArguments().getSerializable("come_form_search"));
        houseListFragment.setDropDownMenu(dropDownMenu);
        houseListFragment.setSelect(true);
        dropDownMenu.setDropDownMenu(defaultParams, houseListFragment, getChildFragmentManager());
        initAreaOneData();
        initNearby();
        // Any tab position within the headers range collapses the header pager if open; with no
        // behavior set, nothing happens.
        dropDownMenu.setSwitchMenuClickListener(position -> {
            if (position >= 0 && position < headers.length) {
                if (mHeaderPagerBehavior == null) {
                    return;
                }
                if (!mHeaderPagerBehavior.isClosed())
                    mHeaderPagerBehavior.closePager();
            }
        });
        // Updates the list layout, stores 11 for multi-image mode or 12 for default mode in
        // preferences, and logs the switch.
        dropDownMenu.setOnMultiMapListener(isMultiMap -> {
            houseListFragment.updateMulti(isMultiMap);
            HashMap<String, Object> map = new HashMap<>();
            if (isMultiMap) {
                SpUtils.putPreferenceIntValue(getActivity(), "secondmultimapfilename", "secondmultimapkey", 11);
                map.put("name", "房源列表:切换到多图模式");
            } else {
                SpUtils.putPreferenceIntValue(getActivity(), "secondmultimapfilename", "secondmultimapkey", 12);
                map.put("name", "房源列表:切换到默认模式");
            }
            StatisticsUtils.statisticsSensorsData(getActivity(), map);
        });
    }

    @Override
    public void showAdBanner(ArrayList<AdEntity> list) {

    }

    public void initNearby() {
        // Each call registers a new listener before starting the location service.
        App.getApp().locationService.registerListener(new MyBDLocationListener());
        App.getApp().locationService.start();
    }

    private int mSearchFrom;

    /**
     * A null or empty word restores the default hint; otherwise the word is shown and kept for
     * later.
     */
    @Override
    public void updateSearchHint(String word) {
        this.word = word;
        if (TextUtils.isEmpty(word)) {
            houseSearch.setText(R.string.search_hint);
        } else {
            houseSearch.setText(this.word);
        }
    }

    /**
     * Returns false with a toast while the list is loading; otherwise closes the menu, scrolls the
     * list to the top and returns true.
     */
    public boolean closeDropDownMenu() {
        boolean isClose = true;
        if (houseListFragment.mSmartRefreshLayout.isLoading()) {
            ToastUtils.show("列表正在刷新中，请稍后再试...");
            isClose = false;
        } else {
            if (dropDownMenu != null) {
                dropDownMenu.closeMenu();
            }
            houseListFragment.smoothToTop();
        }

        return isClose;
    }

    @Override
    public void onRefresh(String bizType, String isTopTab, String search, boolean sortHideContent) {

    }

    @Override
    public void updateToolbarStatus(boolean status) {

    }


    /**
     * Does nothing until initDropDownMenu has created the list fragment.
     */
    public void refrashData() {
        if (houseListFragment != null) {
            houseListFragment.refreshData();
        }
    }

    /**
     * Reruns presenter.start() to reload the presenter-driven data.
     */
    public void refrashTab() {
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    /**
     * Turns each area_array resource string into a MenuData, checking only index 0; for three
     * strings the first is checked and the other two are not, and the list is set with 1 as the
     * second argument.
     */
    private void initAreaOneData() {
        String[] areas = getResources().getStringArray(R.array.area_array);
        List<MenuData> area_array = new ArrayList<>();
        for (int i = 0; i < areas.length; i++) {
            MenuData md = new MenuData(areas[i]);
            if (i == 0) {
                md.setChecked(true);
            }
            area_array.add(md);
        }
        dropDownMenu.setData(area_array, 1);
    }

    /**
     * Set from outside through setBehavior; stays null until then, in which case tab switches
     * leave the header alone.
     */
    private HomeHeaderBehavior mHeaderPagerBehavior;

    public void setBehavior(HomeHeaderBehavior behavior) {
        this.mHeaderPagerBehavior = behavior;
    }
}
