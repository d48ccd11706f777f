package com.zhuge.renthouse.activity.renthouselist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.bean.MenuParams;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.adapter.RHModuleAdapter;
import com.zhuge.renthouse.entity.RentListModuleEntity;
import com.zhuge.renthouse.fragment.TopAdFragment;
import com.zhuge.renthouse.fragment.renthouselist.RentHomeListFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class RentHomeActivity extends BaseMVPActivity<RentHomePresenter> implements RentHomeContract.View {


    private String city;
    private String cityId;
    public List<RentListModuleEntity> moduleList = new ArrayList<>();
    private int[] location = new int[2];
    private int[] location1 = new int[2];
    protected String[] rendHeaders = {"区域","租金", "户型","更多" ,"排序"};
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.drop_down_menu_medium)
    DropDownMenu dropDownMenuMedium;
    @BindView(R.id.view_dropdown_menu_top)
    View viewDropdownMenuTop ;
    @BindView(R.id.space_blank)
    public Space spaceBlank;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header_background_layout_viewpager)
    RelativeLayout headerBackgroundLayoutViewpager;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.rv_module)
    RecyclerView rvModule;
    @BindView(R.id.location_view)
    View locationView;
    @BindView(R.id.iv_redpoint)
    ImageView ivRedpoint;

    private RHModuleAdapter mModuleAdapter;

    private RentHomeListFragment mFragment;
    private SearchType mSearchType;
    private ArrayList<SearchType> mSearchTypeList;
    private String word;

    public void setEmptyView(int visibility ){
          if (llEmpty!=null){
              llEmpty.setVisibility(visibility );
          }
    }

    @OnClick({R.id.back, R.id.house_search, R.id.iv_back_top , R.id.sort_img,R.id.tvMapSearch})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.house_search) {
            Map<String, Object> houseSearchMap = new HashMap<>();
            houseSearchMap.put("screen_name","renthouse_search_page");
            houseSearchMap.put("title","租房搜索");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppViewScreen",houseSearchMap);
            if (dropDownMenu.isShowing()) {
                dropDownMenu.closeMenu();
            }
            App.getApp().setHouse_type(2);
            ARouter.getInstance().build("/common/rent_search").withBoolean("isVisible",true).navigation();
        } else if (id == R.id.iv_back_top) {
            if (smartRefreshLayout.isLoading()||smartRefreshLayout.isRefreshing()){
                showToast("数据刷新中...");
            }else {
                smartFinish();
                mNestedScrollView.scrollTo(0,0);
            }
        } else if (id == R.id.sort_img) {
            if (!mFragment.isDetached()){
                mFragment.toastPopWindow();
            }
        } else if (id == R.id.tvMapSearch) {
            Map<String, Object> map = new HashMap<>();
            map.put("element_name", "map_house_button_4");
            map.put("element_type", "跳转按钮");
            map.put("element_content", "图标");
            map.put("element_class_name", "图标");
            map.put("element_target_page", "map_house_page_4");
            StatisticsUtils.statisticsAppClick(this, map);
            ARouter.getInstance().build("/map/map_search").withInt("houseType", 2).navigation();
        }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    private boolean isShowToast = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, Object> map = new HashMap<>();
        map.put("screen_name","renthouse_list_page");
        map.put("title","租房列表");
        isShowToast = getIntent().getBooleanExtra("isShowToast",false);
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(),"$AppViewScreen",map);
        initExtras(getIntent());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mPresenter.setCity(city, cityId, false);
                mPresenter.start();
            }
        });
        initDropDownMenu();
        initGridview();
        initScrollView();
        initFragment();
        initDropdownMenuMedium();
        initRentBannerFragment();

    }
    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        mFragment = RentHomeListFragment.newInstance(isShowToast,city, false);
        mFragment.setDropDownMenu(dropDownMenu);
        if (mSearchType != null) {
            mFragment.putSearchType(mSearchType);
        }
        if (!TextUtil.isEmpty(word)) {
            if (mSearchTypeList == null) {
                mSearchTypeList = new ArrayList<>();
            }
            SearchType searchType = new SearchType("word", word, word);
            mSearchTypeList.add(searchType);
        }
        if (mSearchTypeList != null) {
            mFragment.putSearchTypeList(mSearchTypeList);
        }
        fragmentManager.beginTransaction().replace(R.id.container_rl, mFragment, TAG).commitAllowingStateLoss();
    }

    private void initExtras(Intent intent) {
        if (intent != null) {
            city = getIntent().getStringExtra("city");
            word = getIntent().getStringExtra("word");
            if (StringEmptyUtil.isEmpty(city)) {
                city = App.getApp().getCurCity().getCity();
            }
            cityId = App.getApp().getCurCity().getId();
            mSearchType = (SearchType) intent.getSerializableExtra("searchType");
            mSearchTypeList = (ArrayList<SearchType>) intent.getSerializableExtra("searchTypeList");
        }
    }

    private void initScrollView() {
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (mFragment != null) {
                if (mFragment.rvHouseList != null) {
                    if (mFragment.rvHouseList.getChildCount() < 5) {
                        spaceBlank.setVisibility(View.VISIBLE);
                    } else {
                        spaceBlank.setVisibility(View.GONE);
                    }
                }
            }
            locationView.getLocationOnScreen(location);
            viewDropdownMenuTop.getLocationOnScreen(location1);
            if (location[1] >= location1[1]) {
                dropDownMenu.setVisibility(View.VISIBLE);
                ivBackTop.setVisibility(View.VISIBLE);
            } else {
                dropDownMenu.setVisibility(View.GONE);
                ivBackTop.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        city = intent.getStringExtra("city");
        if (StringEmptyUtil.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        cityId = App.getApp().getCurCity().getId();
        mPresenter.start();

    }


    @Override
    public RentHomePresenter getPresenter() {
        return new RentHomePresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化广告Banner
     */
    private void initRentBannerFragment() {
        mPresenter.getRentHouseListTopAdData(city,"1");
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mFragment.loadData(false);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getRentHouseListTopAdData(city,"1");
                if (rvModule != null && rvModule.getVisibility() == View.GONE) {
                    HashMap<String, String> paraMap = new HashMap<>();
                    paraMap.put("city",city);
                    paraMap.put("city_id",cityId);
                    mPresenter.getRentListModule(paraMap);
                }
                mFragment.hashMapNot = false;
                mFragment.loadData(true);
            }
        });
    }
    @Override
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
    @Override
    public void delNearbyItem() {
        if (dropDownMenu != null) {
            List<MenuData> areaData = dropDownMenu.getAreaData();
            if (areaData != null && !areaData.isEmpty()) {
                ListIterator<MenuData> iterator = areaData.listIterator();
                while (iterator.hasNext()) {
                    if ("附近".equals(iterator.next().getShowContent())) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    @Override
    public DropDownMenu getDropDownMenu() {
        return dropDownMenu;
    }

    @Override
    public void initMenuData(List<MenuData> menuData, int page) {
        if (dropDownMenu != null) {
            dropDownMenu.setData(menuData, page);
        }
    }

    private void initDropdownMenuMedium() {
        dropDownMenuMedium.setDropDownMenuNoPopwindow(dropDownMenu.getDefaultMenuParams(rendHeaders), false,-1);
    }



    public void initDropDownMenu() {


        ArrayList<MenuParams> menuParams = dropDownMenu.getDefaultMenuParams(rendHeaders);
        dropDownMenu.setDropDownMenu(menuParams, null, getSupportFragmentManager());

        initAreaOneData();
        dropDownMenu.setSwitchMenuClickListener(pos -> {
            if (pos >= 0 && pos < rendHeaders.length) {
                StatisticsUtils.sdAppClick(this, "newhouse_list", "list_filter", rendHeaders[pos]);
            }
        });
        dropDownMenu.setOnMultiMapListener(isMap ->{
            mFragment.updateMulit(isMap);
            Map<String, Object> elementRentMapMap = new HashMap<>();
            if (isMap) {
                SpUtils.putPreferenceIntValue(this, "rentmultimapfilename", "rentmultimapkey", 11);
                elementRentMapMap.put("name", "房源列表:切换到多图模式");
            } else {
                SpUtils.putPreferenceIntValue(this, "rentmultimapfilename", "rentmultimapkey", 12);
                elementRentMapMap.put("name", "房源列表:切换到默认模式");
            }
            StatisticsUtils.statisticsSensorsData(this, elementRentMapMap);
        });

        dropDownMenu.setOnUpDateSelectedDataListener(rentFilterTagList ->{
            mFragment.upDateSelectedData(rentFilterTagList);
            dropDownMenuMedium.setTabTexts(dropDownMenu);
        });
        dropDownMenu.setOnTabChangeListener(() -> dropDownMenuMedium.setTabTexts(dropDownMenu));
        dropDownMenu.setOnSortListener(sort -> {
            if (mFragment != null) {
                mFragment.sort(sort);
            }
        });
    }

    private void initAreaOneData() {
        String[] areaOne = getResources().getStringArray(R.array.area_array);
        ArrayList<MenuData> areaOneList = new ArrayList<>();
        for (int i = 0; i < areaOne.length; i++) {
            MenuData areaOneListData = new MenuData(areaOne[i]);
            if (i == 0) {
                areaOneListData.setChecked(true);
            }
            areaOneList.add(areaOneListData);
        }
        dropDownMenu.setData(areaOneList, 1);
    }



    @Override
    protected void onResume() {
        super.onResume();
        int multiMap ;
        multiMap = SpUtils.getPreferenceIntValue(this, "rentmultimapfilename", "rentmultimapkey");
        if (multiMap == 11) {
            dropDownMenu.updateMultiImg(true);
            dropDownMenuMedium.updateMultiImg(true);
        } else {
            dropDownMenu.updateMultiImg(false);
            dropDownMenuMedium.updateMultiImg(false);
        }
        setRedPoint();
    }

    private void setRedPoint() {
        ivRedpoint.setVisibility(View.GONE);
        boolean login = UserInfoUtils.getInstance().isLogin();
        if (login && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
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
    protected void onStart() {
        super.onStart();
        initMultiMapListener(dropDownMenu, dropDownMenuMedium);
        initMultiMapListener(dropDownMenuMedium, dropDownMenu);
        dropDownMenuMedium.setOnScrollToTopListener(position -> {
            smootoToTop();
            if (mFragment != null) {
                if (mFragment.rvHouseList != null) {
                    if (mFragment.rvHouseList.getChildCount() < 5) {
                        spaceBlank.setVisibility(View.VISIBLE);
                    } else {
                        spaceBlank.setVisibility(View.GONE);
                    }
                }
            }
            dropDownMenu.switchMenuPositon(position);
        });
    }

    public void slideToTheTop() {
        smartFinish();
        mNestedScrollView.scrollTo(0, 0);
    }

    public void smootoToTop() {
        locationView.getLocationOnScreen(location);
        viewDropdownMenuTop.getLocationOnScreen(location1);
        int v = location1[1] - location[1];
        mNestedScrollView.scrollBy(0, v);
    }

    public void scrollToTopAutoRefresh() {
        mNestedScrollView.scrollTo(0, 0);
        smartRefreshLayout.autoRefresh();
    }


    private void initMultiMapListener(DropDownMenu mDropDownMenu, DropDownMenu autoDropDownMenu) {
        mDropDownMenu.setOnMultiMapListener(isMap -> {
            mFragment.updateMulit(isMap);
            Map<String, Object> elementRentMapMap = new HashMap<>();
            if (isMap) {
                SpUtils.putPreferenceIntValue(this, "rentmultimapfilename", "rentmultimapkey", 11);
                elementRentMapMap.put("name", "房源列表:切换到多图模式");
            } else {
                SpUtils.putPreferenceIntValue(this, "rentmultimapfilename", "rentmultimapkey", 12);
                elementRentMapMap.put("name", "房源列表:切换到默认模式");
            }
            StatisticsUtils.statisticsSensorsData(this, elementRentMapMap);
            autoDropDownMenu.updateMultiImg(isMap);
        });
    }

    @Override
    public void setAdToTopView(ArrayList<AdEntity> list) {
        if (list != null && !list.isEmpty()) {
            headerBackgroundLayoutViewpager.setVisibility(View.VISIBLE);
            TopAdFragment fragmentTopAd;
            fragmentTopAd = TopAdFragment.newInstance(list);
            FragmentManager fragmentmanaer = getSupportFragmentManager();
            fragmentmanaer.beginTransaction().replace(R.id.header_background_layout_viewpager, fragmentTopAd).commitAllowingStateLoss();
        } else {
            headerBackgroundLayoutViewpager.setVisibility(View.GONE);
        }
    }

    private void initGridview() {
        mModuleAdapter = new RHModuleAdapter(moduleList, this);
        mModuleAdapter.setOnItemClickListener((view, v, position) -> {
            if (position >= 0 && position < moduleList.size()) {
                RentListModuleEntity listModuleEntity = moduleList.get(position);
                int type = listModuleEntity.type;
                String typeValue = "";
                String typeKey = "";
                String typeName = listModuleEntity.name;
                boolean isApartment = false;
                boolean isCompanyRecommend = false;
                switch (type) {
                    case 1:
                        typeKey = "rent_type";
                        typeValue = "1";
                        break;
                    case 2:
                        typeKey = "rent_type";
                        typeValue = "2";
                        break;
                    case 3:
                        typeKey = "business_type";
                        typeValue = "2";
                        isApartment = true;
                        break;
                    case 4:
                        typeKey = "source";
                        typeValue = "10";
                        typeName = "业主";
                        break;
                    case 5:
                        typeKey = "tag";
                        typeValue = "26";
                        typeName = "";
                        isCompanyRecommend = true;
                        break;
                    case 6:
                        //发布房源
                        Map<String, Object> param = new HashMap<>();
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .pageName("/publishRentHousePage")
                                .arguments(param)
                                .build();
                        FlutterBoost.instance().open(options);

                        return;
                }
                SearchType mSearchType = new SearchType(typeKey, typeName, typeValue, listModuleEntity.parentName);
                mSearchType.setDataType(4);
                mSearchType.setApartment(isApartment);
                mSearchType.setCompanyRecommend(isCompanyRecommend);

                ARouter.getInstance().build("/rent/renthouselist")
                        .withString("city", city)
                        .withSerializable("searchType", mSearchType)
                        .navigation();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_new_list;
    }

    @Override
    public void fillRentListModule(ArrayList<RentListModuleEntity> list) {
        if (list != null && !list.isEmpty()) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, list.size(), GridLayoutManager.VERTICAL, false);
            rvModule.setLayoutManager(layoutManager);
            rvModule.setNestedScrollingEnabled(false);
            rvModule.setAdapter(mModuleAdapter);
            moduleList.clear();
            moduleList.addAll(list);
            mModuleAdapter.notifyDataSetChanged();
            rvModule.setVisibility(View.VISIBLE);
        } else {
            rvModule.setVisibility(View.GONE);
        }
    }
}
