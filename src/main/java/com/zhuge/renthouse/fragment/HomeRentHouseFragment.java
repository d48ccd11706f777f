/*
 * Hosts the rent-house listing screen. It inflates the layout, settles the city, builds a four-tab
 * drop-down filter menu and embeds a RentHomeListFragment as that menu's content. Search
 * conditions given through putSearchType, putSearchTypeList and setWord before the view exists are
 * merged into a key-to-MenuData map. That map goes to the list fragment at once and to the menu
 * after a delay. Menu callbacks pass filter changes and display-mode switches on to the list
 * fragment. The presenter, started last in onViewCreated, fills the menus back through
 * initMenuData and delNearbyItem.
 */
package com.zhuge.renthouse.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import com.zhuge.common.model.SearchType;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.common.widget.homebehavior.HomeHeaderBehavior;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.R2;
import com.zhuge.renthouse.activity.renthouselist.RentHomeContract;
import com.zhuge.renthouse.activity.renthouselist.RentHomePresenter;
import com.zhuge.renthouse.entity.HouseTypeEntity;
import com.zhuge.renthouse.entity.RentListModuleEntity;
import com.zhuge.renthouse.fragment.renthouselist.RentHomeListFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HomeRentHouseFragment extends BaseMVPFragment<RentHomePresenter> implements RentHomeContract.View {
    @BindView(R2.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R2.id.search_layout)
    RelativeLayout searchLayout;
    /**
     * The order of these titles matches the tab types that initMenuParams assigns by index, and
     * the switch listener uses the same array to bound and label clicked positions.
     */
    private String[] headers = {"区域", "租金", "户型", "更多"};
    @BindView(R2.id.tvMapSearch)
    TextView tvMapSearch;
    /**
     * Given by setCity or resolved from the app's current city; onViewCreated falls back to the
     * current city if it is still empty.
     */
    public String city;
    private boolean isToast;
    @BindView(R2.id.house_search)
    public TextView houseSearch;
    @BindView(R2.id.title_text)
    public TextView titleText;
    /**
     * Created in initDropDownMenu; scrollToTopAutoRefresh and closeDropDownMenu use it without a
     * null check, so they need onViewCreated to have run.
     */
    private RentHomeListFragment renthomeFragment;
    private boolean isHome;
    private HomeHeaderBehavior homeHeaderBehavior;
    /**
     * Read in initDropDownMenu, so putSearchType must be called before the view is created.
     */
    public SearchType searchType;
    private ArrayList<SearchType> searchTypes;
    /**
     * A value of 1 sends the search box to the general search page; any other value opens the
     * list-page search.
     */
    private int searchFrom;
    public HouseTypeEntity houseTypeEntity;
    private String word;
    /**
     * Taken from a "tag" search type in initDropDownMenu and passed to the presenter in
     * onViewCreated.
     */
    private boolean mIsCompanyRecommend;

    public static HomeRentHouseFragment newInstance(Bundle bundle) {
        HomeRentHouseFragment homeRentHouseFragment = new HomeRentHouseFragment();
        homeRentHouseFragment.setArguments(bundle);
        return homeRentHouseFragment;
    }

    @Override
    public RentHomePresenter getPresenter() {
        return new RentHomePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_renthouse, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initArguments runs only when arguments exist; with no arguments isHome stays false and
        // the search bar stays visible.
        if (getArguments() != null) {
            initArguments();
        }
        if (StringEmptyUtil.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }


        // Logs the click with fixed element fields, then opens the map search with house type 2
        // and the resolved city.
        tvMapSearch.setOnClickListener(v -> {
            Map<String, Object> params = new HashMap<>();
            params.put("element_name", "map_house_button_4");
            params.put("element_type", "跳转按钮");
            params.put("element_content", "图标");
            params.put("element_class_name", "图标");
            params.put("element_target_page", "map_house_page_4");
            StatisticsUtils.statisticsAppClick(getActivity(), params);
            ARouter.getInstance().build("/map/map_search")
                    .withInt("houseType", 2)
                    .withString("city", city)
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Must run before presenter.setCity, because this is where mIsCompanyRecommend is copied
        // from a "tag" search type.
        initDropDownMenu();
        mPresenter.setCity(city, App.getApp().getCurCity().getCityid(), mIsCompanyRecommend);
        mPresenter.start();
    }

    /**
     * Whenever arguments exist, city is reset to the app's current city, overwriting any value
     * from setCity. A missing "is_home" key reads as false, and home mode hides the search bar.
     */
    private void initArguments() {
        Bundle bundle = getArguments();
        city = App.getApp().getCurCity().getCity();
        if (bundle != null) {
            isHome = bundle.getBoolean("is_home", false);
            houseTypeEntity = (HouseTypeEntity) bundle.getSerializable("houseTypeEntity");
        }
        mPresenter.setIsHome(isHome);
        if (isHome) {
            searchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: the list fragment is created and given its search types before dealSearch
     * builds the shared filter map, and only then is the menu wired to the list fragment.
     */
    public void initDropDownMenu() {
        ArrayList<MenuParams> menuParams = initMenuParams();
        renthomeFragment = createFragment();
        renthomeFragment.setDropDownMenu(dropDownMenu);
        renthomeFragment.putSearchType(searchType);
        if (searchType != null && TextUtils.equals(searchType.getKey(), "tag")) {
            mIsCompanyRecommend = searchType.isCompanyRecommend();
        }

        //处理word 将word当做筛选参数
        if (!TextUtil.isEmpty(word)) {
            // The word becomes a "word" filter only if no "word" entry with the same content
            // exists. For example, setWord("a") twice adds just one ("word", "a", "a") entry.
            if (searchTypes == null) {
                searchTypes = new ArrayList<>();
            }
            boolean hasWord = false;
            for (SearchType type : searchTypes) {
                if (TextUtils.equals(type.getKey(), "word") && TextUtils.equals(type.getContent(), word)) {
                    hasWord = true;
                    break;
                }
            }
            if (!hasWord) {
                SearchType searchType = new SearchType("word", word, word);
                searchTypes.add(searchType);
            }
        }
        renthomeFragment.putSearchTypeList(searchTypes);
        dealSearch();
        SpUtils.getPreferenceIntValue(getActivity(), "rentmultimapfilename", "rentmultimapkey");

        // The area data is loaded only after the menu has its tabs and its content fragment.
        dropDownMenu.setDropDownMenu(menuParams, renthomeFragment, getChildFragmentManager());
        initAreaOneData();
        dropDownMenu.setSwitchMenuClickListener(position -> {
            // Positions outside the four headers are ignored. A valid tap collapses the home
            // header if it is open and logs the tab title.
            if (position >= 0 && position < headers.length) {
                if (homeHeaderBehavior != null && !homeHeaderBehavior.isClosed()) {
                    homeHeaderBehavior.closePager();
                }
                StatisticsUtils.sdAppClick(getActivity(), "newhouse_list", "list_filter", headers[position]);
            }
        });

        dropDownMenu.setOnUpDateSelectedDataListener(data -> renthomeFragment.upDateSelectedData(data));
        // Mode is saved as 11 for multi-image mode and 12 for default mode, and each switch sends
        // its own analytics name.
        dropDownMenu.setOnMultiMapListener(isMap -> {
            renthomeFragment.updateMulit(isMap);
            HashMap<String, Object> analyticsMap = new HashMap<>();
            if (isMap) {
                SpUtils.putPreferenceIntValue(getActivity(), "rentmultimapfilename", "rentmultimapkey", 11);
                analyticsMap.put("name", "房源列表:切换到多图模式");
            } else {
                SpUtils.putPreferenceIntValue(getActivity(), "rentmultimapfilename", "rentmultimapkey", 12);
                analyticsMap.put("name", "房源列表:切换到默认模式");
            }
            StatisticsUtils.statisticsSensorsData(getActivity(), analyticsMap);
        });
    }

    /**
     * 新建列表fragment，子类可覆盖
     */
    protected RentHomeListFragment createFragment() {
        // isToast and city are read here, so setIsToast and setCity must come before
        // initDropDownMenu.
        return RentHomeListFragment.newInstance(isToast, city, false);
    }


    /**
     * Builds a map from filter key to its MenuData entries. searchType goes in first and each
     * searchTypes entry is appended under its key. For example, searchType ("tag", "x") plus
     * searchTypes [("word", "a"), ("tag", "y")] gives {"tag": [x, y], "word": [a]}.
     */
    private void dealSearch() {
        final HashMap<String, List<MenuData>> searchParams = new HashMap<>();
        if (searchType != null) {
            final List<MenuData> menuDataList = new ArrayList<>();
            MenuData menuData = new MenuData(searchType.getKey(), searchType.getContent(), searchType.getShowContent());
            menuData.setDataType(searchType.getDataType());
            menuDataList.add(menuData);
            searchParams.put(menuData.getKey(), menuDataList);
        }
        if (searchTypes != null && !searchTypes.isEmpty()) {
            for (SearchType model : searchTypes) {
                final List<MenuData> menuDataList = new ArrayList<>();
                MenuData menuData = new MenuData(model.getKey(), model.getContent(), model.getShowContent());
                menuData.setDataType(model.getDataType());
                menuDataList.add(menuData);
                // A repeated key extends the existing list instead of replacing it, so several
                // values of one key reach the menu together.
                if (searchParams.containsKey(model.getKey())) {
                    List<MenuData> tempList = searchParams.get(model.getKey());
                    if (tempList != null) {
                        tempList.addAll(menuDataList);
                    }
                } else {
                    searchParams.put(model.getKey(), menuDataList);
                }
            }
        }
        if (renthomeFragment != null) {
            // The list fragment receives a copy of the map, but the MenuData lists inside it are
            // the same ones the menu gets later.
            renthomeFragment.setSearchParams(new HashMap<>(searchParams));
        }
        // The menu gets the params 1500 ms later on the main thread. The null check covers a
        // callback arriving after unbind has cleared dropDownMenu.
        addSubscription(Observable
                .timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (dropDownMenu != null) {
                        dropDownMenu.setSearchParams(searchParams);
                    }
                }));
    }

    /**
     * Area titles come from a string array resource. The first one is pre-checked and the list is
     * loaded as menu data of type 1.
     */
    private void initAreaOneData() {
        String[] titles = getResources().getStringArray(R.array.area_array);
        ArrayList<MenuData> areaData = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            MenuData menuData = new MenuData(titles[i]);
            if (0 == i) {
                menuData.setChecked(true);
            }
            areaData.add(menuData);
        }
        dropDownMenu.setData(areaData, 1);
    }


    /**
     * Index 0 is area, 1 price and 2 room, each with a fixed height from dimension resources;
     * index 3 and any later tab get "more" with wrap-content height.
     */
    private ArrayList<MenuParams> initMenuParams() {
        ArrayList<MenuParams> menuParamsList = new ArrayList<>();
        for (int i = 0; i < headers.length; i++) {
            MenuParams menuParams = new MenuParams();
            menuParams.setTabText(headers[i]);
            if (0 == i) {
                menuParams.setTabType(MenuParams.AREA);
                menuParams.setViewHeight(getResources().getDimensionPixelSize(R.dimen.area));
            } else if (1 == i) {
                menuParams.setViewHeight(getResources().getDimensionPixelSize(R.dimen.price));
                menuParams.setTabType(MenuParams.PRICE);
            } else if (2 == i) {
                menuParams.setViewHeight(getResources().getDimensionPixelSize(R.dimen.housetype));
                menuParams.setTabType(MenuParams.ROOM);
            } else {
                menuParams.setViewHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
                menuParams.setTabType(MenuParams.MORE);
            }
            menuParams.setTabPosition(i);
            menuParamsList.add(menuParams);
        }
        return menuParamsList;
    }


    /**
     * Both bound buttons end in the analytics click call, whichever branch runs.
     */
    @OnClick({R2.id.back, R2.id.house_search})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back) {
            finishView();

        } else if (i == R.id.house_search) {
            Map<String, Object> search = new HashMap<>();
            search.put("screen_name", "renthouse_search_page");
            search.put("title", "租房搜索");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", search);

            // An open menu is closed and the list fragment's selected filters are cleared before
            // leaving for search.
            if (dropDownMenu.isShowing()) {
                dropDownMenu.closeMenu();
            }
            //清除筛选项
            if (renthomeFragment != null) {
                renthomeFragment.searchTypeMap.clear();
            }


            // House type 2 is set app-wide before either search page opens.
            App.getApp().setHouse_type(2);
            if (searchFrom == 1) {
                ARouter.getInstance().build("/common/search")
                        .withBoolean("isVisible", false)
                        .withBoolean("isAllSearch", false)
                        .withString("city", city)
                        .withInt("search_from", 1)
                        .navigation();
            } else {

                ARouter.getInstance().build("/common/listpage_search")
                        .withBoolean("isVisible", false)
                        .withString("city", city)
                        .navigation();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Removes every area entry whose shown text is "附近", working in place on the list that
     * getAreaData returns. A null or empty list returns at once.
     */
    @Override
    public void delNearbyItem() {
        if (dropDownMenu != null) {
            List<MenuData> menuDataList = dropDownMenu.getAreaData();
            if (menuDataList == null || menuDataList.isEmpty()) return;
            ListIterator<MenuData> listIterator = menuDataList.listIterator();
            while (listIterator.hasNext()) {
                MenuData menuData = listIterator.next();
                if ("附近".equals(menuData.getShowContent())) {
                    listIterator.remove();
                    continue;
                }
            }
        }
    }


    /**
     * true triggers a manual refresh; false only scrolls the list back to the top.
     */
    public void scrollToTopAutoRefresh(boolean isRefrash) {
        if (isRefrash) {
            renthomeFragment.manualRefresh();

        } else {
            renthomeFragment.smoothToTop();
        }
    }

    /**
     * Returns false with a toast while the list is still loading. Otherwise it closes the menu,
     * scrolls to the top and returns true.
     */
    public boolean closeDropDownMenu() {

        if (renthomeFragment.refreshLayout != null && renthomeFragment.refreshLayout.isLoading()) {
            ToastUtils.show("列表正在刷新中，请稍后再试...");
            return false;
        }

        if (dropDownMenu != null) dropDownMenu.closeMenu();
        renthomeFragment.smoothToTop();

        return true;
    }

    @Override
    public void smartFinish() {
    }

    /**
     * Unlike the other list helpers this one is null-checked, so it does nothing before the list
     * fragment exists.
     */
    public void refrashData(){
        if (renthomeFragment != null) {
            renthomeFragment.loadData(true);
        }

    }

    @Override
    public void fillRentListModule(ArrayList<RentListModuleEntity> rentListModuleEntities) {

    }

    @Override
    public void setAdToTopView(ArrayList<AdEntity> advertistment) {

    }

    public void setBehavior(HomeHeaderBehavior homeHeaderBehavior) {
        this.homeHeaderBehavior = homeHeaderBehavior;
    }

    /**
     * Data from the presenter is dropped if the menu view is not bound.
     */
    @Override
    public void initMenuData(List<MenuData> menuDataList, int type) {
        if (dropDownMenu != null) {
            dropDownMenu.setData(menuDataList, type);
        }
    }


    @Override
    public DropDownMenu getDropDownMenu() {
        return dropDownMenu;
    }

    /**
     * Takes effect only if called before onViewCreated, when initDropDownMenu reads it.
     */
    public void putSearchType(SearchType searchType) {
        this.searchType = searchType;
    }

    /**
     * The list passed in is kept, not copied, so a word from setWord may be appended to the
     * caller's own list.
     */
    public void putSearchTypeList(ArrayList<SearchType> searchTypes) {
        this.searchTypes = searchTypes;
    }

    public void setSearchFrom(int searchFrom) {
        this.searchFrom = searchFrom;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setIsToast(boolean isToast) {
        this.isToast = isToast;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Read by initDropDownMenu; an empty word adds no filter.
     */
    public void setWord(String word) {
        this.word = word;
    }

}
