/*
 * Hosts the new-house list screen: it reads its launch arguments, builds a child
 * CmsNewHouseFragment that shows the list, and wires a five-header drop-down filter menu to it. It
 * then starts the presenter with the city and flags. Arguments must be read before the child is
 * built, because the child copies the city, search flags, keyword and search types when it is
 * created. The child must exist before the menu is set up, because the menu receives it. Clicks
 * lead to search, map search or back, and the presenter sends area data and sort terms back
 * through the view methods.
 */
package com.galtavo.newhouse.fragment.newhouse;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPFragment;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.bean.MenuParams;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.widget.dropdownmenu.CmsDropDownMenu;
import com.zhuge.common.widget.homebehavior.HomeHeaderBehavior;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsOrderTerm;
import com.galtavo.newhouse.entity.ShortCutentryEntity;
import com.galtavo.newhouse.entity.xiaokong.XiaoKongEntranceEntity;
import com.galtavo.newhouse.fragment.cmsnewhouselist.CmsNewHouseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * desc: 首页 里新房
 */
public class HomeCmsNewHouseFragment extends BaseMVPFragment<HomeCmsNewHousePresenter> implements HomeCmsNewHouseContract.View {

    @BindView(com.galtavo.newhouse.R.id.dropDownMenu)
    CmsDropDownMenu dropDownMenu;
    /**
     * Filled from the current city when the fragment is constructed. initArguments may overwrite
     * it with the "city" argument, and both initArguments and onViewCreated fall back to the
     * current city again when the value is empty.
     */
    private String city = App.getApp().getCurCity().getCity();
    @BindView(com.galtavo.newhouse.R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(com.galtavo.newhouse.R.id.house_search)
    TextView tvHouseSearch;
    @BindView(com.galtavo.newhouse.R.id.iv_delete)
    ImageView ivDelete;
    private Unbinder unbinder;
    private boolean isHome;
    private CmsNewHouseFragment newHouseFragment;
    private boolean isSearch;
    protected ArrayList<SearchType> searchTypeList;

    /**
     * Read from the "search_from" argument, default 0. onClick sends any value other than 1 to the
     * list-page search route.
     */
    private int msearchFrom;//1 时跳转通用搜索页
    private String word;
    private boolean isChild;
    private HomeHeaderBehavior homeHeaderBehavior;
    /**
     * Passed to getDefaultMenuParams to build the menu. The switch listener indexes this array by
     * clicked position, so the order must match the menu's columns.
     */
    private String[] headers = new String[]{"区域", "单价", "户型", "更多", "排序"};

    /**
     * The arguments are only stored here; they are read later in onViewCreated through
     * initArguments, after the views are bound.
     */
    public static HomeCmsNewHouseFragment newInstance(Bundle args) {
        HomeCmsNewHouseFragment fragment = new HomeCmsNewHouseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * All three clickable views arrive here. After whichever branch runs, the click is always
     * reported to the auto-track helper.
     */
    @OnClick({com.galtavo.newhouse.R.id.back, com.galtavo.newhouse.R.id.house_search, R.id.tvMapSearch})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.galtavo.newhouse.R.id.back) {
            finishView();
        } else if (id == com.galtavo.newhouse.R.id.house_search) {
            Map<String, Object> map = new HashMap<>();
            map.put("screen_name", "newhouse_search_page");
            map.put("title", "新房搜索");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", map);
            // Closes an open filter menu before navigating to a search page.
            if(dropDownMenu.isShowing()) {
                dropDownMenu.closeMenu();
            }
            // Records house type 3 on the app-wide object, the same value passed as houseType to
            // both search routes.
            App.getApp().setHouse_type(3);
            if (msearchFrom == 1){
                ARouter.getInstance().build("/common/search").withInt("houseType", 3)
                        .withInt("search_from", 1).withString("city", city).navigation();

            }else {
                ARouter.getInstance().build("/common/listpage_search")
                        .withInt("houseType", 3).withString("city", city).navigation();
            }

        } else if (id == R.id.tvMapSearch) {
            Map<String, Object> map_sc = new HashMap<>();
            map_sc.put("element_name", "map_house_button_2");
            map_sc.put("element_type", "跳转按钮");
            map_sc.put("element_content", "图标");
            map_sc.put("element_class_name", "图标");
            map_sc.put("element_target_page", "map_house_page_2");
            StatisticsUtils.statisticsAppClick(getActivity(), map_sc);
            ARouter.getInstance().build("/map/map_search").withInt("houseType", 3).navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initDropDownMenu() {
        ArrayList<MenuParams> menuParamss = dropDownMenu.getDefaultMenuParams(headers);
        // The child list fragment must already exist at this point, which is why onViewCreated
        // calls initCmsNewHouseFragment before this method.
        dropDownMenu.setDropDownMenu(menuParamss, newHouseFragment, getChildFragmentManager());
        // Seeds the area column with a default list; the presenter can later replace it through
        // initMenuData.
        initAreaOneData();
        dropDownMenu.setSwitchMenuClickListener(position -> {
            // Positions outside 0..4 are ignored, so headers[position] cannot go out of range.
            if (position >= 0 && position < headers.length) {
                // Collapses the home header pager first, but only when one was supplied through
                // setBehavior and it is still open.
                if (homeHeaderBehavior != null && !homeHeaderBehavior.isClosed()) {
                    homeHeaderBehavior.closePager();
                }
                StatisticsUtils.sdAppClick(getActivity(), "newhouse_list", "list_filter", headers[position]);
            }
        });
        //更新已选中的条件
        dropDownMenu.setOnUpDateSelectedDataListener(data -> {
            // Forwards the newly selected filter conditions to the child list; skipped if the
            // child has not been created yet.
            if (newHouseFragment != null) newHouseFragment.upDateSelectedData(data);
        });
    }

    @Override
    public void delLine() {
        // Uses the iterator's remove so entries can be dropped while walking the list. For
        // example, three entries with one "地铁" item shrink to two in place. Nothing happens when
        // the menu or its list is null or empty.
        if (dropDownMenu != null) {
            List<MenuData> menuList = dropDownMenu.getAreaData();
            if (menuList != null && !menuList.isEmpty()) {
                ListIterator<MenuData> it = menuList.listIterator();
                while (it.hasNext()) {
                    MenuData s = it.next();
                    String showContent = s.getShowContent();
                    if ("地铁".equals(showContent)) {
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * Builds one MenuData per string in the nh_area_array resource and marks only index 0 as
     * checked. The list is then handed to the menu with size 1.
     */
    private void initAreaOneData() {
        Resources res = getResources();
        String[] areaArray = res.getStringArray(com.galtavo.newhouse.R.array.nh_area_array);
        ArrayList<MenuData> datas = new ArrayList<>();
        for (int i = 0; i < areaArray.length; i++) {
            MenuData m = new MenuData(areaArray[i]);
            if(i == 0) {
                m.setChecked(true);
            }
            datas.add(m);
        }
        dropDownMenu.setData(datas, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(com.galtavo.newhouse.R.layout.fragment_cms_newhouse, container, false);
        // The returned unbinder is kept so onDestroyView can release the bound views and click
        // listeners.
        unbinder = ButterKnife.bind(this,fragmentView);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the reference after unbinding stops a second call from reaching unbind, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the default hint first; initArguments replaces it when a non-empty "word" argument
        // is present.
        tvHouseSearch.setText("请输入楼盘名/商圈/地铁");
        // Must run before the child fragment is built, since that reads city, isHome, isSearch,
        // isChild, word and searchTypeList.
        initArguments(getArguments());
        if (TextUtils.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        initCmsNewHouseFragment();
        initDropDownMenu();
        // The presenter gets the same home, child and city values as the child list before start
        // is called.
        if (mPresenter != null) {
            mPresenter.setIsHome(isHome);
            mPresenter.setIsChild(isChild);
            mPresenter.setCity(city);
            mPresenter.start();
        }
    }

    private void initArguments( Bundle bundle) {
        if (bundle != null) {
            city = bundle.getString("city");
            if (TextUtils.isEmpty(city)) {
                city = App.getApp().getCurCity().getCity();
            }
            isHome = bundle.getBoolean("is_home", false);

            // On the home page this screen's own search bar is hidden.
            if (isHome){
                searchLayout.setVisibility(View.GONE);
            }

            word = bundle.getString("word");
            // A non-empty keyword is shown in the search box together with a delete icon. Tapping
            // the icon restores the hint text and asks the child list to drop its keyword.
            if (!TextUtil.isEmpty(word)) {
                tvHouseSearch.setText(word);
                ivDelete.setVisibility(View.VISIBLE);
                ivDelete.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        tvHouseSearch.setText("请输入楼盘名/商圈/地铁");
                        if (newHouseFragment!=null){
                            newHouseFragment.removeKey();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }

            isSearch = bundle.getBoolean("isSearch", false);
            isChild = bundle.getBoolean("isChild", false);

            msearchFrom = bundle.getInt("search_from", 0);

            // Cast from a serializable extra; stays null when the key is absent.
            searchTypeList = (ArrayList<SearchType>) bundle.getSerializable("searchTypeList");
        }

    }


    /**
     * Creates the child list and copies the current flags into it. A non-empty word forces search
     * mode on and appends a "keyword" SearchType, with the word as both other values, creating the
     * list if needed. The list is handed over only when it has at least one entry. For example,
     * word "x" with no passed list yields a one-entry list.
     */
    private void initCmsNewHouseFragment() {
        newHouseFragment = CmsNewHouseFragment.newInstance();
        newHouseFragment.setShowToast(!isHome);
        newHouseFragment.setDropDownMenu(dropDownMenu);
        newHouseFragment.setSearch(isSearch);
        newHouseFragment.setCity(city);
        if (!TextUtil.isEmpty(word)) {
            newHouseFragment.setSearch(true);
            if (searchTypeList == null) {
                searchTypeList = new ArrayList<>();
            }
            SearchType mSearchType = new SearchType("keyword", word, word);
            searchTypeList.add(mSearchType);
        }
        if (searchTypeList != null && !searchTypeList.isEmpty()) {
            newHouseFragment.putSearchTypeList(searchTypeList);
        }
        newHouseFragment.setIsChild(isChild);
    }
    /**
     * While the child list is loading, this only shows a toast and returns false. Otherwise it
     * closes the menu, scrolls the list to the top and returns true. The child fragment must
     * already exist.
     */
    public boolean closeDropDownMenu() {
        boolean isClosed = false;
        if(newHouseFragment.refreshHouseList.isLoading()) {
            ToastUtils.show("列表正在刷新中，请稍后再试...");
        } else {
            if (dropDownMenu != null) {
                dropDownMenu.closeMenu();
            }
            newHouseFragment.smoothToTop();
            isClosed = true;
        }
        return isClosed;
    }

    @Override
    public void setOrderterm(ArrayList<CmsOrderTerm> orderTerms) {
        if (newHouseFragment != null) {
            newHouseFragment.setOrderterm(orderTerms);
        }
    }

    @Override
    public HomeCmsNewHousePresenter getPresenter() {
        // Returns a new presenter instance on every call.
        return new HomeCmsNewHousePresenter();
    }

    @Override
    public void initMenuData(List<MenuData> areaData, int size) {
        // Ignored when the views are not bound, because dropDownMenu is null then.
        if (dropDownMenu != null) {
            dropDownMenu.setData(areaData, size);
        }
    }

    @Override
    public void xiaokongRequest(List<XiaoKongEntranceEntity> xiaokong_entrance) {

    }

    @Override
    public void showScLayout(ArrayList<ShortCutentryEntity> shortcutentryArray) {

    }

    @Override
    public void hideScLayout() {

    }

    @Override
    public CmsDropDownMenu getDropDownMenu() {
        return dropDownMenu;
    }

    /**
     * Triggers the child list's auto refresh; does nothing before the child is created.
     */
    public void refrashData() {
        if (newHouseFragment != null) {
            newHouseFragment.autoRefresh();
        }
    }

    /**
     * Stored for the switch-menu listener, which collapses this header before a filter opens; may
     * stay null.
     */
    public void setBehavior(HomeHeaderBehavior homeHeaderBehavior) {
        this.homeHeaderBehavior = homeHeaderBehavior;
    }

}
