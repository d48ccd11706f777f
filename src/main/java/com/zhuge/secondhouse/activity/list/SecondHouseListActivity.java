/*
 * Shows a city's house listing screen by hosting a HouseListModelFragment and surrounding it with
 * filter menus, an ad banner, quick-entry buttons and pull-to-refresh. onCreate reads the intent
 * extras into fields first, because initSecondFragment and initDropDownMenu copy houseType, city,
 * word and filter from them, and only then starts the presenter on a posted message. The presenter
 * answers through the HomeSecondContract.View callbacks further down, which fill the banner, the
 * entry grid and the menu data. Two DropDownMenu instances share state: the pinned one holds the
 * filters and passes its tab texts and multi-image mode to the in-page one, and the scroll
 * listener decides when the pinned one is visible. Refresh, load-more, sorting and filter changes
 * are all forwarded to the fragment, which may be null after back is pressed, so most callbacks
 * check it first.
 */
package com.zhuge.secondhouse.activity.list;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.adapter.SortAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.bean.MenuParams;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.entity.NearbyEntity;
import com.zhuge.common.event.CityChangeEvent;
import com.zhuge.common.listener.MyBDLocationListener;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.utils.AdUtils;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ImageViewCycle;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.adapter.QuickEntryAdapter;
import com.zhuge.secondhouse.entitys.QuickEntryEntity;
import com.zhuge.secondhouse.fragment.HouseListModelFragment;
import com.zhuge.secondhouse.fragment.secondhouse.HomeSecondContract;
import com.zhuge.secondhouse.ownertrust.activitys.trustsell.TrustSellHouseActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二手房列表
 */

public class SecondHouseListActivity extends BaseMVPActivity<SecondHouseListPresenter> implements HomeSecondContract.View {

    /**
     * Pinned filter menu that holds the selection; the scroll listener shows or hides it, and its
     * tab texts are copied into dropDownMenuMedium.
     */
    @BindView(R2.id.dropdown_menu)
    DropDownMenu dropDownMenu;
    /**
     * In-page copy of the filter bar, built without popups; tapping one of its tabs scrolls the
     * page and opens the same tab position on dropDownMenu.
     */
    @BindView(R2.id.dropdown_menu_other)
    DropDownMenu dropDownMenuMedium;

    /**
     * Set in initSecondFragment and cleared in onKeyDown on the first back press, so callbacks
     * that use it have to tolerate null.
     */
    public HouseListModelFragment houseListFragment;
    /**
     * Defaults to 1 and is overwritten from the "houseType" extra; 1 selects sort_array with sort
     * positions passed through unchanged, and 2 selects rent_sort_array with the positions
     * remapped.
     */
    private int houseType = 1;

    private SortAdapter sortAdapter;
    private ListView sortListView;
    /**
     * Toggled by the sort button; the popup's dismiss listener, its background click and its item
     * click all set it back to false.
     */
    boolean flag = false;
    /**
     * Loaded in onCreate, before any popup can be built, because initPopupWindow hands one of
     * these arrays to SortAdapter.
     */
    private String[] sortArray;
    private String[] rentSortArray;
    /**
     * Built on the first sort-button tap and reused after that.
     */
    private PopupWindow popupWindow;

    /**
     * initExtras fills this group only from the launching intent, and initSecondFragment copies it
     * into the fragment; city falls back to the current city when the extra is missing or empty.
     */
    private String word;
    private String city;
    private String data;
    private String filter;
    private String isNewup;
    private boolean hotBorough;
    private boolean isFromAi;
    private String otherId;
    private String typeId;

    /**
     * Search result passed in under "bundle_come_form_search" and handed to
     * HouseListModelFragment.newInstance; it is null when the extra is absent.
     */
    private HouseListEntity.DataEntity houseData;

    /**
     * Reused buffers for getLocationOnScreen, which writes x at index 0 and y at index 1; keeping
     * them as fields avoids an allocation on every scroll event.
     */
    private int[] location = new int[2];
    private int[] location1 = new int[2];

    @BindView(R2.id.ivRedpoint)
    ImageView ivRedpoint;

    @BindView(R2.id.sort_img)
    ImageView sortImg;

    @BindView(R2.id.iv_back_top)
    ImageView ivBackTop;

    @BindView(R2.id.view_dropdown_menu_top)
    View viewDropdownMenuTop;

    @BindView(R2.id.location_view)
    View locationView;

    @BindView(R2.id.space_blank)
    public Space spaceBlank;

    @BindView(R2.id.smart_refresh_container)
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * Shows or hides the empty-state layout, and does nothing until view binding has set llEmpty.
     */
    public void setEmptyView(int visibility) {
        if (llEmpty != null) {
            llEmpty.setVisibility(visibility);
        }
    }

    @BindView(R2.id.llEmpty)
    LinearLayout llEmpty;

    @BindView(R2.id.llFloating)
    public LinearLayout llFloating;

    /**
     * Handles the toolbar and floating buttons, and most branches end at the shared
     * trackViewOnClick call. The back-to-top branch returns early with a toast while a refresh or
     * load-more is running, so it records the click itself before returning.
     */
    @OnClick({R2.id.iv_back_top, R2.id.sort_img, R2.id.back, R2.id.house_search, R2.id.tvMapSearch, R2.id.iv_browse_history})
    public void onClick(final View view) {
        if (view.getId() == R.id.iv_browse_history) {
            HashMap<String, Object> params = new HashMap<>();
            // Opens the browsing-history page in Flutter with an empty argument map.
            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                    .pageName("/myFootPrintPage")
                    .arguments(params)
                    .build();
            FlutterBoost.instance().open(options);
        } else if (view.getId() == R.id.iv_back_top) {
            if (smartRefreshLayout.isLoading() || smartRefreshLayout.isRefreshing()) {
                showToast("数据刷新中...");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Ends any running refresh or load-more, then jumps the scroll view to offset zero;
            // these are the same steps as slideToTheTop.
            smartFinish();
            mNestedScrollView.scrollTo(0, 0);

            HashMap<String, Object> map = new HashMap<>();
            map.put("name", "房源列表:回到顶部按钮");
            StatisticsUtils.statisticsSensorsData(this, map);

        } else if (view.getId() == R.id.sort_img) {
            // flag chooses between opening and closing: false shows the popup at the bottom centre
            // of root, true dismisses it, and the flag is inverted afterwards.
            if (popupWindow == null) {
                initPopupWindow();
            }
            if (flag) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
            flag = !flag;
        } else if (view.getId() == R.id.back) {
            finishView();
        } else if (view.getId() == R.id.house_search) {
            // Before leaving for the search page, closes the pinned menu if it is open and clears
            // the fragment's current filter params.
            if (dropDownMenu.isShowing()) {
                dropDownMenu.closeMenu();
            }
            if (houseListFragment != null) {
                houseListFragment.getParamsMap().clear();
            }

            //神策搜索点击
            Map<String, Object> mapSearch = new HashMap<>();
            mapSearch.put("screen_name", "oldhouse_search_page");
            mapSearch.put("title", "二手房搜索");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", mapSearch);
            mapSearch.clear();

            HashMap<String, Object> map = new HashMap<>();
            map.put("name", "房源列表:搜索框点击");

            StatisticsUtils.statisticsSensorsData(this, map);
            // The search page gets the house type twice, once through App and once through the
            // route extra.
            App.getApp().setHouse_type(houseType);

            ARouter.getInstance()
                    .build("/common/listpage_search")
                    .withInt("houseType", houseType)
                    .withBoolean("isVisible", true)
                    .withString("city", city)
                    .navigation();
        } else if (view.getId() == R.id.tvMapSearch) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("element_name", "map_house_button");
            map.put("element_type", "跳转按钮");
            map.put("element_content", "图标");
            map.put("element_class_name", "图标");
            map.put("element_target_page", "map_house_page_1");
            StatisticsUtils.statisticsAppClick(this, map);

            // Map search is always opened with houseType 1, whatever this screen's houseType is.
            ARouter.getInstance()
                    .build("/map/map_search")
                    .withInt("houseType", 1)
                    .withString("city", city)
                    .navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //神策进入列表
        Map<String, Object> map = new HashMap<>();
        map.put("screen_name", "oldhouse_list_page");
        map.put("title", "二手房列表");
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", map);

        sortArray = getResources().getStringArray(R.array.sort_array);
        rentSortArray = getResources().getStringArray(R.array.rent_sort_array);
        // Extras must be read before initSecondFragment below, which copies them into the
        // fragment.
        initExtras(getIntent());

        // Posting the call delays setContent and start until onCreate has returned, so the
        // fragment, menus and refresh layout set up below exist before the presenter reports back
        // to the view.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mPresenter.setContent(city, App.getApp().getCurCity().getCityid(), false);
                mPresenter.start();
            }
        });
        initSecondFragment();
        initDropDownMenu();
        initSmartRefreshLayout();
        initScrollView();
    }

    /**
     * 初始化二手房Fragment
     */
    private void initSecondFragment() {
        // newInstance receives city, isFromAi and houseData; the setters after it pass the
        // remaining extras.
        houseListFragment = HouseListModelFragment.newInstance(true, city, isFromAi, houseData);

        houseListFragment.setDropDownMenu(dropDownMenu);
        houseListFragment.setSelect(true);
        // The search box shows the passed keyword, or the default hint when the keyword is null or
        // empty.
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
        // With hotBorough, the filter is passed together with the flag and isNewup is not passed
        // at all; otherwise filter and isNewup are passed separately.
        if (hotBorough) {
            houseListFragment.setFilter(filter, hotBorough);
        } else {
            houseListFragment.setFilter(filter);
            houseListFragment.setIsNewup(isNewup);
        }
        // Any non-null filter extra, even an empty one, marks the filter as carried in from
        // outside.
        if (filter != null) {
            houseListFragment.mIsCarryFilterFromOutside = true;
        }
        houseListFragment.setOtherId(otherId);
        houseListFragment.setTypeId(typeId);
        houseListFragment.setIsHome(false);

        // commitAllowingStateLoss lets the replace go ahead even after state has been saved, but
        // the transaction may then be missing when that state is restored.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.container_rl, houseListFragment, TAG)
            .commitAllowingStateLoss();

    }

    /**
     * 初始化默认数据
     */
    public void initDropDownMenu() {
        // Called from onCreate and again from resetData on a city change; it rebuilds the default
        // tabs from headers, reloads the area list and registers the menu listeners again.
        if (dropDownMenu == null) {
            return;
        }
        dropDownMenu.setHouseType(houseType);
        ArrayList<MenuParams> params = dropDownMenu.getDefaultMenuParams(headers);
        dropDownMenu.setDropDownMenu(params, null, null, false, -1);
        initAreaOneData();
        // Preference value 11 stands for multi-image mode and 12 for the default mode, and
        // onResume reads it back; initMultiMapListener in onStart registers a listener of the same
        // kind that also updates the other bar.
        dropDownMenu.setOnMultiMapListener(showMulti -> {
            houseListFragment.updateMulti(showMulti);

            HashMap<String, Object> map = new HashMap<>();
            if (showMulti) {
                SpUtils.putPreferenceIntValue(this, "secondmultimapfilename", "secondmultimapkey", 11);
                map.put("name", "房源列表:切换到多图模式");
            } else {
                SpUtils.putPreferenceIntValue(this, "secondmultimapfilename", "secondmultimapkey", 12);
                map.put("name", "房源列表:切换到默认模式");
            }
            StatisticsUtils.statisticsSensorsData(this, map);
        });

        // On a filter change the fragment gets the new selection and the in-page bar copies the
        // pinned bar's tab texts; if either object is null the listener returns early.
        dropDownMenu.setOnUpDateSelectedDataListener(hashMap -> {
            if (houseListFragment == null) {
                return;
            }
            if (dropDownMenuMedium == null) {
                return;
            }
            houseListFragment.upDateSelectedData(hashMap);
            dropDownMenuMedium.setTabTexts(dropDownMenu);
        });

        // The in-page bar uses the same default headers but no popup.
        dropDownMenuMedium.setDropDownMenuNoPopwindow(dropDownMenu.getDefaultMenuParams(headers), false, -1);
        dropDownMenu.setOnTabChangeListener(() -> dropDownMenuMedium.setTabTexts(dropDownMenu));

        // Sort positions are mapped per house type. Type 1 passes them unchanged; for type 2,
        // positions 0 and 1 pass through and higher ones are shifted by two, so 2 becomes 4 and 3
        // becomes 5. Other types do nothing, and the sort popup uses the same mapping.
        dropDownMenu.setOnSortListener(position -> {
            if (houseListFragment != null) {
                if (houseType == 1) {
                    houseListFragment.sort(position);
                } else if (houseType == 2) {
                    if (position == 0 || position == 1) {
                        houseListFragment.sort(position);
                    } else {
                        houseListFragment.sort(position + 2);
                    }
                }
            }
        });
    }

    private void initSmartRefreshLayout() {
        // Pull-down refresh reloads the list and the ad banner, and reloads the entry modules only
        // when the quick-entry grid is hidden; load-more only asks the fragment for the next page.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (houseListFragment != null) {
                    houseListFragment.loadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (houseListFragment != null) {
                    houseListFragment.refreshData();
                }
                mPresenter.getSecondHouseAdFLow();
                if (rvModule != null && rvModule.getVisibility() == View.GONE) {
                    mPresenter.getHouseListModule();
                }
            }
        });
    }

    /**
     * 初始化滚动页面
     */
    private void initScrollView() {
        // Runs on every scroll change, so it keeps the spacer and the pinned menu in step with the
        // current position.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (houseListFragment != null) {
                if (houseListFragment.rvHouselist != null) {
                    // Fewer than 5 child views in the list shows the blank spacer, and 5 or more
                    // hide it; with 3 items laid out, the spacer is visible.
                    if (houseListFragment.rvHouselist.getChildCount() < 5) {
                        spaceBlank.setVisibility(View.VISIBLE);
                    } else {
                        spaceBlank.setVisibility(View.GONE);
                    }
                }
            }

            // Compares the screen y of locationView with that of viewDropdownMenuTop. An equal or
            // greater value shows the pinned menu and the back-to-top button, and a smaller one
            // hides both; 400 against 250 shows them, 180 against 250 hides them.
            locationView.getLocationOnScreen(this.location);
            viewDropdownMenuTop.getLocationOnScreen(this.location1);
            if (this.location[1] >= this.location1[1]) {
                dropDownMenu.setVisibility(View.VISIBLE);
                ivBackTop.setVisibility(View.VISIBLE);
            } else {
                dropDownMenu.setVisibility(View.GONE);
                ivBackTop.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 解析传递过来的参数
     */
    private void initExtras(Intent intent) {
        // houseType defaults to 1, and hotBorough and isFromAi default to false; string extras
        // that are absent stay null.
        word = intent.getStringExtra("word");
        houseType = intent.getIntExtra("houseType", 1);
        data = intent.getStringExtra("data");
        hotBorough = intent.getBooleanExtra("hotBorough", false);

        //未传城市时使用当前城市
        if (TextUtils.isEmpty(intent.getStringExtra("city"))) {
            city = App.getApp().getCurCity().getCity();
        } else {
            city = intent.getStringExtra("city");
        }
        filter = intent.getStringExtra("filter");
        isNewup = intent.getStringExtra("mIsNewup");
        isFromAi = intent.getBooleanExtra("isFromAi", false);
        otherId = intent.getStringExtra("mOtherId");
        typeId = intent.getStringExtra("mTypeId");

        // Null when the extra is absent; a Serializable of another type would fail the cast with
        // ClassCastException.
        houseData = (HouseListEntity.DataEntity) intent.getSerializableExtra("bundle_come_form_search");
    }


    /**
     * Runs on the main thread and rebuilds the menus and restarts the presenter through resetData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityChange(CityChangeEvent event) {
        resetData();
    }

    public void refrashData() {
        if (houseListFragment != null) {
            houseListFragment.refreshData();
        }
    }

    /**
     * Restarts the presenter's loading, and is skipped while the presenter is not yet set.
     */
    public void refrashTab() {
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    //在onResume中初始化红点
    @Override
    protected void onResume() {
        super.onResume();
        // A stored 11 turns multi-image mode on in both bars, and any other value, including no
        // stored value, turns it off; running on every resume picks up a change made elsewhere.
        int multiMap = SpUtils.getPreferenceIntValue(this, "secondmultimapfilename", "secondmultimapkey");
        if (multiMap == 11) {
            dropDownMenu.updateMultiImg(true);
            dropDownMenuMedium.updateMultiImg(true);
        } else {
            dropDownMenu.updateMultiImg(false);
            dropDownMenuMedium.updateMultiImg(false);
        }
        setRedPoint();
    }

    /**
     * Hides the dot first, then shows it only when the user is logged in, the IM connection is
     * CONNECTED and the unread total is above zero; an error leaves it hidden.
     */
    private void setRedPoint() {
        ivRedpoint.setVisibility(View.GONE);
        if (UserInfoUtils.getInstance().isLogin()) {
            if (RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        ivRedpoint.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
            }
        }
    }

    /**
     * Tab titles used by both menus; being an instance field initializer, it is set before
     * onCreate uses it even though it is declared below.
     */
    private String[] headers = {"区域", "总价", "户型", "更多", "排序"};

    @BindView(R2.id.scrollview)
    NestedScrollView mNestedScrollView;

    @BindView(R2.id.root)
    View root;

    @BindView(R2.id.header_image)
    ImageViewCycle mImageCycleView;

    @BindView(R2.id.house_search)
    public TextView houseSearch;

    @BindView(R2.id.rv_module)
    RecyclerView rvModule;

    /**
     * A new adapter is created on every showScLayout call.
     */
    private QuickEntryAdapter mModuleAdapter;

    /**
     * Registers on self a listener that stores the mode, reports it, forwards it to the fragment
     * and updates the other bar's icon; onStart calls this in both directions so that each bar
     * keeps the other in step.
     */
    private void initMultiMapListener(final DropDownMenu self, final DropDownMenu other) {
        self.setOnMultiMapListener(showMulti -> {
            houseListFragment.updateMulti(showMulti);

            HashMap<String, Object> map = new HashMap<>();
            if (showMulti) {
                SpUtils.putPreferenceIntValue(this, "secondmultimapfilename", "secondmultimapkey", 11);
                map.put("name", "房源列表:切换到多图模式");
            } else {
                SpUtils.putPreferenceIntValue(this, "secondmultimapfilename", "secondmultimapkey", 12);
                map.put("name", "房源列表:切换到默认模式");
            }
            StatisticsUtils.statisticsSensorsData(this, map);
            other.updateMultiImg(showMulti);
        });
    }

    /**
     * 滑动到顶部
     */
    public void slideToTheTop() {
        smartFinish();
        mNestedScrollView.scrollTo(0, 0);
    }

    /**
     * Ends an active refresh or load-more as successful; nothing happens when neither is running
     * or before binding.
     */
    public void smartFinish() {
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh(true);
            }
            if (smartRefreshLayout.isLoading()) {
                smartRefreshLayout.finishLoadMore(true);
            }
        }
    }

    /**
     * Scrolls by viewDropdownMenuTop's screen y minus locationView's; with 300 and 120 the content
     * is scrolled by 180 pixels, and positive values move the content up.
     */
    public void smootoToTop() {
        locationView.getLocationOnScreen(this.location);
        viewDropdownMenuTop.getLocationOnScreen(this.location1);
        int target = location1[1] - location[1];
        mNestedScrollView.scrollBy(0, target);
    }

    /**
     * Same steps as slideToTheTop, followed by the refresh layout's automatic refresh, which leads
     * to onRefresh.
     */
    public void scrollToTopAutoRefresh() {
        smartFinish();
        mNestedScrollView.scrollTo(0, 0);
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Runs on every start, so the listeners are registered again each time. The in-page bar's
     * scroll-to-top listener scrolls by the marker offset, updates the spacer the same way the
     * scroll listener does, then opens the same tab position on the pinned bar.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initMultiMapListener(dropDownMenu, dropDownMenuMedium);
        initMultiMapListener(dropDownMenuMedium, dropDownMenu);
        dropDownMenuMedium.setOnScrollToTopListener(position -> {
            smootoToTop();
            if (houseListFragment != null) {
                if (houseListFragment.rvHouselist != null) {
                    if (houseListFragment.rvHouselist.getChildCount() < 5) {
                        spaceBlank.setVisibility(View.VISIBLE);
                    } else {
                        spaceBlank.setVisibility(View.GONE);
                    }
                }
            }
            dropDownMenu.switchMenuPositon(position);
        });
    }

    /**
     * Builds one MenuData per area_array string, checks only the first, and gives the list to the
     * pinned menu as type 1; an empty array gives an empty list.
     */
    private void initAreaOneData() {
        String[] areas = getResources().getStringArray(R.array.area_array);
        ArrayList<MenuData> data = new ArrayList<>();
        for (int i = 0; i < areas.length; i++) {
            MenuData mMenuData = new MenuData(areas[i]);
            if (0 == i) {
                mMenuData.setChecked(true);
            }
            data.add(mMenuData);
        }
        dropDownMenu.setData(data, 1);
    }

    /**
     * The menus are rebuilt before the presenter is restarted.
     */
    public void resetData() {
        initDropDownMenu();
        refrashTab();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 200 is handled; the location service starts only when the result is
        // non-empty and its first permission was granted.
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    App.getApp().locationService.registerListener(new MyBDLocationListener());
                    App.getApp().locationService.start();
                }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_second_list_fragment;
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first, non-repeated back press drops the fragment reference before normal back
        // handling, so later callbacks skip the fragment.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && (houseListFragment != null)) {
            houseListFragment = null;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean isHotBorough() {
        return hotBorough;
    }

    @Override
    public SecondHouseListPresenter getPresenter() {
        // Returns a new presenter on each call.
        return new SecondHouseListPresenter();
    }

    @Override
    public void showScLayout(ArrayList<QuickEntryEntity> module) {
        // The column count equals the number of entries, so all entries sit in one row with a
        // column each.
        GridLayoutManager scHouseLayoutManager = new GridLayoutManager(this, module.size(), GridLayoutManager.VERTICAL, false);
        rvModule.setLayoutManager(scHouseLayoutManager);
        mModuleAdapter = new QuickEntryAdapter(module);
        rvModule.setNestedScrollingEnabled(false);
        rvModule.setAdapter(mModuleAdapter);
        // Routes a click by entry type; positions outside the current data are ignored.
        mModuleAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<QuickEntryEntity> data = adapter.getData();
            if (!(position >= 0 && position < data.size())) {
                return;
            }
            QuickEntryEntity entity = data.get(position);
            switch (entity.getType()) {
                case 1:
                    ARouter.getInstance().build("/borough/list").navigation();
                    break;
                case 3:
                    ARouter.getInstance().build("/map/map_search").withInt("houseType", 1).withString("city", city).navigation();
                    break;

                case 5:
                    // Type 5 reports two click events, clearing the map between them, then opens
                    // the trust-sell page.
                    Map<String, Object> map = new HashMap<>();
                    map.put("screen_name", "entrust_basic_infor_page");
                    map.put("title", "委托基本信息填写页");
                    StatisticsUtils.statisticsSensorsData(App.getApp(), "$AppClick", map);
                    map.clear();
                    map.put("element_type", "跳转按钮");
                    map.put("element_name", "entrust_basic_infor_button");
                    map.put("element_class_name", "图片按钮");
                    map.put("screen_name", "oldhouse_list_page");
                    StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", map);
                    TrustSellHouseActivity.startActivity(this);
                    break;
                case 4:
                    // Type 4 opens the web view only when app_url is non-empty; otherwise the
                    // click does nothing.
                    String url = entity.getApp_url();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    ARouter.getInstance().build("/common/web_view").withBoolean("is_close", true).withBoolean("isCustomtitle", true).withString("app_url", url).navigation();
                    break;

                case 2:
                    // Type 2 needs key, value and search_name. If any of them is empty it opens
                    // the plain list without a filter; otherwise it opens the list with a
                    // one-element filter.
                    String key = entity.getKey();
                    String value = entity.getValue();
                    String name = entity.getSearch_name();
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                        startSecondActivity(null);
                        return;
                    }
                    SearchType searchType = new SearchType(key, name, value);
                    ArrayList<SearchType> searchTypes = new ArrayList<>();
                    searchTypes.add(searchType);
                    startSecondActivity(searchTypes);
                    break;
                case 6:
                    ARouter.getInstance().build("/second/childlist").withBoolean("company_recommend", true).navigation();
                    break;
                default:
                    break;
            }
        });
        rvModule.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideScLayout() {
        rvModule.setVisibility(View.GONE);
    }

    @Override
    public void showAdBanner(final ArrayList<AdEntity> adEntities) {
        // A null or empty list hides the banner.
        if (adEntities != null && !adEntities.isEmpty()) {
            List<ImageViewCycle.ImageInfo> result = new ArrayList<>();
            for (AdEntity entity : adEntities) {
                // An ad without an image or a common part gets an empty url, and every entry is
                // built with type 666, which the view loader below uses to show the tag.
                String url = "";
                AdEntity.ImageBean bean = entity.getImage();
                if (bean != null) {
                    AdEntity.ImageBean.CommonBean commonBean = bean.getCommon();
                    if (commonBean != null) {
                        url = commonBean.getUrl();
                    }
                }
                ImageViewCycle.ImageInfo info = new ImageViewCycle.ImageInfo(url, 666);
                result.add(info);
            }
            // With exactly one ad, auto-cycling and swiping are turned off; with more, both are
            // on.
            if (adEntities.size() == 1) {
                mImageCycleView.setAutoCycle(false);
                mImageCycleView.setScrollEnable(false);
            } else {
                mImageCycleView.setAutoCycle(true);
                mImageCycleView.setScrollEnable(true);
            }
            mImageCycleView.loadData(result, new ImageViewCycle.LoadImageCallBack() {
                @Override
                public ImageView loadAndDisplay(ImageViewCycle.ImageInfo imageInfo) {
                    return null;
                }

                @Override
                public View loadAndDisplayView(ImageViewCycle.ImageInfo imageInfo) {
                    View view = View.inflate(SecondHouseListActivity.this, R.layout.item_home_banner, null);
                    ImageView ivSource = (ImageView) view.findViewById(R.id.iv_source);
                    TextView tvTag = (TextView) view.findViewById(R.id.tv_tag);
                    if (imageInfo.type == 666) {
                        tvTag.setVisibility(View.VISIBLE);
                    } else {
                        tvTag.setVisibility(View.GONE);
                    }
                    ImageLoader.load(SecondHouseListActivity.this, imageInfo.share_url, ivSource, R.mipmap.default_banner_icon);
                    return view;
                }
            });
            // Finds the first ad whose non-empty image url equals the clicked page's share_url and
            // opens it; ads with an empty url never match, so clicking their page does nothing.
            mImageCycleView.setOnPageClickListener((view, imageInfo) -> {
                for (AdEntity entity : adEntities) {
                    String url = "";
                    AdEntity.ImageBean bean = entity.getImage();
                    if (bean != null) {
                        AdEntity.ImageBean.CommonBean commonBean = bean.getCommon();
                        if (commonBean != null) {
                            url = commonBean.getUrl();
                        }
                    }
                    if (!TextUtil.isEmpty(url)) {
                        if (url.equals(imageInfo.share_url)) {
                            AdUtils.adJumpPage(entity, false);
                            break;
                        }
                    }
                }
            });

            ImageViewCycle.ImageCyclePageChangeListener listener = mImageCycleView.getListener();
            if (listener != null) {
                // Resets the page-change listener's previous index to the first page before the
                // new data is shown.
                listener.preIndex = 0;
            }
            mImageCycleView.setCycleDelayed(2000);
            mImageCycleView.setIndicationStyle(ImageViewCycle.IndicationStyle.COLOR, Color.parseColor("#80ffffff"), Color.WHITE, 1.0f);
            mImageCycleView.setVisibility(View.VISIBLE);
        } else {
            mImageCycleView.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list opens the list with only the city. Otherwise each entry becomes a
     * FilterFactor stored under its key in a LinkedHashMap, so the JSON keeps input order and a
     * repeated key keeps its first position but its last value. Entries with any empty field are
     * skipped.
     */
    public void startSecondActivity(ArrayList<SearchType> mSearchTypeList) {
        if (mSearchTypeList == null || mSearchTypeList.isEmpty()) {
            ARouter.getInstance().build("/second/childlist").withString("city", city).navigation();
            return;
        }
        HashMap<String, FilterFactor> params = new LinkedHashMap<>();
        for (SearchType searchType : mSearchTypeList) {
            FilterFactor factor = new FilterFactor();
            factor.setName(searchType.getShowContent());
            factor.setKey(searchType.getKey());
            factor.setContent(searchType.getContent());
            if (TextUtils.isEmpty(searchType.getKey()) || TextUtils.isEmpty(searchType.getContent()) || TextUtils.isEmpty(searchType.getShowContent())) {
                continue;
            }
            params.put(searchType.getKey(), factor);
        }
        final String data = new Gson().toJson(params);
        ARouter.getInstance().build("/second/childlist").withString("filter", data).withString("city", city).navigation();
    }

    @Override
    public void fillNearby(List<NearbyEntity.DataBean.NearbyBean> nearbyBeans) {

        // Replaces the contents instead of appending, so repeated calls do not pile up entries.
        mNearbyBeanList.clear();
        mNearbyBeanList.addAll(nearbyBeans);

    }

    /**
     * Filled only by fillNearby.
     */
    List<NearbyEntity.DataBean.NearbyBean> mNearbyBeanList = new ArrayList<>();

    @Override
    public DropDownMenu getDropDownMenu() {
        return dropDownMenu;
    }

    @Override
    public void initMenuData(List<MenuData> data, int type) {
        // Ignored while the pinned menu is null.
        if (dropDownMenu != null) {
            dropDownMenu.setData(data, type);
        }
    }

    private View popupWindowLayout;

    /**
     * The popup covers the whole window, and tapping its background layout closes it. Because it
     * is built once, the sort array and the position mapping follow the houseType at the time of
     * the first tap.
     */
    private void initPopupWindow() {
        View popupWindowView = getLayoutInflater().inflate(R.layout.popup_window, null);
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOnDismissListener(() -> flag = false);
        sortListView = (ListView) popupWindowView.findViewById(R.id.sort_list_view);
        popupWindowLayout = popupWindowView.findViewById(R.id.popup_window_layout);

        popupWindowLayout.setOnClickListener(v -> {
            flag = false;
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (houseType == 1) {
            sortAdapter = new SortAdapter(getContext(), sortArray);
        } else if (houseType == 2) {
            sortAdapter = new SortAdapter(getContext(), rentSortArray);
        }
        sortListView.setAdapter(sortAdapter);
        sortListView.setOnItemClickListener((parent, view, position, id) -> {
            flag = false;
            sortAdapter.setCheckItem(position);
            popupWindow.dismiss();

            // Jumps to the top and ends any pending refresh before asking the fragment to re-sort.
            slideToTheTop();
            if (houseListFragment != null) {
                if (houseType == 1) {
                    houseListFragment.sort(position);
                } else if (houseType == 2) {
                    if (position == 0 || position == 1) {
                        houseListFragment.sort(position);
                    } else {
                        houseListFragment.sort(position + 2);
                    }
                }
            }
            // Reports the label of the chosen row, taken from the adapter.
            String sort = (String) parent.getAdapter().getItem(position);
            Map<String, Object> map = new HashMap<>();
            map.put("name", "房源列表排序：" + sort);
            StatisticsUtils.statisticsSensorsData(this, map);
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        // A background drawable combined with outside-touchable and focusable lets taps outside
        // the popup and the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /**
     * Removes every area entry whose show content equals "地铁", using the list iterator so that
     * removal during traversal does not throw ConcurrentModificationException; null or empty area
     * data returns early.
     */
    @Override
    public void delLine() {
        if (dropDownMenu != null) {
            List<MenuData> data = dropDownMenu.getAreaData();
            if (data == null || data.isEmpty()) {
                return;
            }
            for (ListIterator<MenuData> it = data.listIterator(); it.hasNext(); ) {
                MenuData mMenuData = it.next();
                String name = mMenuData.getShowContent();
                if ("地铁".equals(name)) {
                    it.remove();
                }
            }
        }
    }
}
