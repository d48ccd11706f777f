/*
 * Builds the new-house filter bar: a drop-down menu with four tabs (area/subway/nearby, total
 * price, room layout, more) sitting over a child NewHouseFragment that shows the results. Every
 * choice the user makes becomes a filter tag passed to newHouseFragment.editFilterTag. Option data
 * comes from three network requests made in onViewCreated; the responses are written to the
 * greenDAO tables and the menus are then rebuilt from those tables, so cached data is shown when a
 * request fails. The adapters share list fields that are refilled in place. The third-level click
 * handler reads the check positions of the second-level adapters. initDropDownMenu has to run
 * before the requests because their callbacks touch the list views and adapters it creates.
 */
package com.galtavo.newhouse.fragment.oldnewhouse;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.adapter.AreaSubwayListAdapter;
import com.zhuge.common.adapter.FilterPriceRomeAdapter;
import com.zhuge.common.adapter.ListDropDownAdapter;
import com.zhuge.common.adapter.MoreAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPFragment;
import com.zhuge.common.bean.Area;
import com.zhuge.common.bean.AreaSubway;
import com.zhuge.common.bean.MoreFilterInfo;
import com.zhuge.common.bean.Subway;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.entity.AreaEntity;
import com.zhuge.common.entity.FilterEntity;
import com.zhuge.common.entity.SubwayEntity;
import com.zhuge.common.entity.TermNewHouseEntity;
import com.zhuge.common.greendao.AreaDao;
import com.zhuge.common.greendao.DaoSession;
import com.zhuge.common.greendao.MoreFilterInfoDao;
import com.zhuge.common.greendao.SubwayDao;
import com.zhuge.common.listener.MyBDLocationListener;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.Location;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.net.NetManager;
import com.zhuge.common.utils.ListViewUtility;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.MapStringUtils;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.widget.DropDownMenu;
import com.zhuge.common.widget.homebehavior.HomeHeaderBehavior;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.fragment.NewHouseFragment;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 新房筛选
 */
public class HomeOldNewHouseFragment extends BaseMVPFragment<HomeOldNewHousePresenter> implements HomeOldNewHouseContract.View {
    /**
     * Bound by ButterKnife in onCreateView, so it exists by the time onViewCreated builds the
     * menu.
     */
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;

    /**
     * Tab titles. They are index-aligned with popupViews and popupViewHeights, and the tab-switch
     * listener bounds its index by this array's length.
     */
    private String headers[] = {"区域", "总价", "户型", "更多"};

    /**
     * Backs the "more" tab. Its rows are the moreList groups, and it holds the checked state that
     * the confirm button reads through moreList items.
     */
    private MoreAdapter moreAdapter;
    private FilterPriceRomeAdapter priceAdapter;
    /**
     * 户型
     */
    private FilterPriceRomeAdapter houseAdapter;

    /**
     * 附近
     */
    private ListDropDownAdapter nearbyAdapter;
    /**
     * 区域一级adapter
     */
    private ListDropDownAdapter areaOneAdapter;
    /**
     * 区域二级adapter
     */
    private AreaSubwayListAdapter areaTwoAdapter;
    /**
     * 区域三级adapter
     */
    private AreaSubwayListAdapter areaThreeAdapter;

    /**
     * 地铁二级adapter
     */
    private AreaSubwayListAdapter subwayTwoAdapter;
    /**
     * 地铁三级adapter
     */
    private AreaSubwayListAdapter subwayThreeAdapter;

    /**
     * Assigned in initDropDownMenu. initAreaData and initMore use these views, so both must run
     * after that method.
     */
    private ListView areaTwoListView, areaThreeListView, moreListView;
    /**
     * Inflated by initAreaOneAdapter. The second- and third-level list views are looked up inside
     * it, so it must be inflated first.
     */
    private View mAreaLayout;
    /**
     * Entries 0, 1 and 2 label the area, subway and nearby modes. subwayRequest removes entry 1's
     * text from mAreaList when the city has no subway data.
     */
    private String[] areaArray;
    /**
     * Labels for the nearby list. A clicked position indexes this array and is also passed to
     * MapStringUtils.getDistanceStr, so the two must stay in the same order.
     */
    private String[] distanceArray;

    /**
     * These three lists are handed to their adapters at construction. initMore clears and refills
     * them in place, so these references must never be reassigned or the adapters would keep
     * showing the old lists.
     */
    private List<FilterEntity.FilterDataBean.MoreFilterBean> moreList = new ArrayList<>();
    private List<FilterEntity.FilterDataBean.Pms> priceList = new ArrayList<>();
    private List<FilterEntity.FilterDataBean.Pms> houseList = new ArrayList<>();

    /**
     * One view per tab, in the same order as headers. It is cleared and refilled on each
     * initDropDownMenu call.
     */
    private List<View> popupViews = new ArrayList<>();//需要显示的视图
    /**
     * Heights for the views in popupViews, matched by index.
     */
    private List<Integer> popupViewHeights = new ArrayList<>();//需要显示的视图高度度

    private NewHouseFragment newHouseFragment;
    private HomeHeaderBehavior homeHeaderBehavior;

    /**
     * Sent with each "more" filter request and replaced by the value in every successful response.
     */
    private String md5_str = "";
    /**
     * Stamped on every Area row that areaRequest saves, and used as a condition in every area
     * query. Only rows carrying this value are listed.
     */
    private int houseType = 3;

    private DaoSession daoSession;
    private List<String> mAreaList = new ArrayList<>();


    /**
     * The bundle is empty, so onViewCreated finds no "city" and falls back to the app's current
     * city. It still has to be set because onViewCreated calls getArguments() without a null
     * check.
     */
    public static HomeOldNewHouseFragment newInstance() {
        HomeOldNewHouseFragment fragment = new HomeOldNewHouseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates a fresh presenter on every call.
     */
    @Override
    public HomeOldNewHousePresenter getPresenter() {
        return new HomeOldNewHousePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_old_newhouse, container, false);
        // Binds dropDownMenu before onViewCreated uses it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() must not be null here. An empty or missing city falls back to the current
        // city. Note that saved rows and later queries always use the app's current city, not this
        // value.
        String city = getArguments().getString("city");
        if (StringEmptyUtil.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        daoSession = App.getApp().getDaoSession();
        moreAdapter = new MoreAdapter(getActivity(), moreList);
        priceAdapter = new FilterPriceRomeAdapter(getActivity(), priceList);
        houseAdapter = new FilterPriceRomeAdapter(getActivity(), houseList);
        // Builds the menu, then fires the three requests. Their callbacks refresh views and
        // adapters that only exist after initDropDownMenu.
        initDropDownMenu(true);
        areaRequest(city);
        subwayRequest(city);
        moreRequest(city);
    }

    /**
     * Posts city, platform type and md5_str. When the response marks the data as updated, the
     * filter payload is re-serialized into a MoreFilterInfo row with type 3. Whatever happens, the
     * menus are then rebuilt from the stored row: onError calls initMore directly and onResponse
     * calls it from finally.
     */
    private void moreRequest(String city) {
        Map<String, String> term_params = new HashMap<>();
        term_params.put("city", city);
        term_params.put("platformType", "4");
        term_params.put("md5_str", md5_str);
        NetManager.getInstance().netRequest(APIConstants.getInstance().getmd5houseterm(), term_params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failure: show whatever filter data was cached earlier for this city.
                initMore(3);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    TermNewHouseEntity termSecondHouseEntity = new Gson().fromJson(response, TermNewHouseEntity.class);
                    if (termSecondHouseEntity != null) {
                        if (termSecondHouseEntity.getCode() == 200 && termSecondHouseEntity.getError() == 0) {
                            TermNewHouseEntity.DataBean dataBean = termSecondHouseEntity.getData();
                            if (dataBean != null) {
                                // Kept even when isUpdate is false, so the next request sends the
                                // latest value.
                                md5_str = dataBean.getMd5_str();
                                if (dataBean.isUpdate()) {
                                    MoreFilterInfo info = new MoreFilterInfo();
                                    // Stored under the current city, which is the same key
                                    // initMore queries by.
                                    String city = App.getApp().getCurCity().getCity();
                                    info.setCity(city);
                                    info.setData(new Gson().toJson(dataBean.getData()));
                                    info.setType(3);
                                    // The row key comes from the object's hashCode.
                                    // insertOrReplace therefore overwrites an existing row only
                                    // when that hash matches.
                                    info.setId((long) info.hashCode());
                                    App.getApp().getDaoSession().getMoreFilterInfoDao().insertOrReplace(info);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    initMore(3);
                } finally {
                    // Runs after both success and parse failure, so the three tabs always reflect
                    // the table contents.
                    initMore(3);
                }
            }
        });
    }

    /**
     * Fetches the city's districts. A successful, non-empty response replaces the whole Area table
     * in one transaction: deleteAll removes rows for every city, then the new rows are inserted
     * stamped with houseType and the current city. An error, a non-200 code or an empty list
     * leaves the table untouched, and finally still redraws from it.
     */
    private void areaRequest(String city) {
        Map<String, String> term_params = new HashMap<>();
        term_params.put("city", city);
        term_params.put("platformType", "4");
        term_params.put("type", "3");
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getCityRequest(), term_params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                List<Area> areas = null;
                try {
                    AreaEntity areaEntity = new Gson().fromJson(response, AreaEntity.class);
                    if (areaEntity.getCode() == 200 && areaEntity.getError() == 0) {
                        areas = areaEntity.getData();
                        if (areas != null && !areas.isEmpty()) {
                            List<Area> finalAreas = areas;
                            // The delete and the inserts commit together, so a reader never sees a
                            // half-empty table.
                            daoSession.runInTx(() -> {
                                daoSession.getAreaDao().deleteAll();
                                for (Area area : finalAreas) {
                                    area.setHouseType(houseType);
                                    area.setCity(App.getApp().getCurCity().getCity());
                                    daoSession.insertOrReplace(area);
                                }
                                initAreaData();
                            });
                        }
                    }
                } catch (Exception e) {

                } finally {
                    // Runs even when the request produced nothing, redrawing from the existing
                    // rows. initAreaData posts its work to the UI thread, so calling it from here
                    // or from inside the transaction is allowed.
                    initAreaData();
                }
            }
        });
    }

    /**
     * Fetches subway stations. A non-empty result replaces the whole Subway table in one
     * transaction, tagging each row with the current city. A successful but empty result instead
     * hides the subway entry from the first-level list. Failures and parse errors change nothing.
     */
    private void subwayRequest(String city) {
        Map<String, String> term_params = new HashMap<>();
        term_params.put("city", city);
        term_params.put("platformType", "4");
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getSubwayRequest(), term_params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                List<Subway> subwayList = null;
                try {
                    SubwayEntity subwayEntity = new Gson().fromJson(response, SubwayEntity.class);
                    if (subwayEntity.getCode() == 200 && subwayEntity.getError() == 0) {
                        subwayList = subwayEntity.getData();
                        if (subwayList != null && !subwayList.isEmpty()) {
                            List<Subway> finalSubwayList1 = subwayList;
                            daoSession.runInTx(() -> {
                                daoSession.getSubwayDao().deleteAll();
                                for (Subway subway : finalSubwayList1) {
                                    subway.setCity(App.getApp().getCurCity().getCity());
                                    daoSession.insertOrReplace(subway);
                                }
                            });
                        } else {
                            // The adapter list must be changed on the UI thread. Removal is by
                            // text, so it works wherever the entry sits.
                            getActivity().runOnUiThread(() -> {
                                if (areaOneAdapter != null) {
                                    mAreaList.remove(areaArray[1]);
                                    areaOneAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * 初始化更多视图
     */
    public void initMore(int type) {
        // Reads the cached filter payload for the current city and the given type. If there is no
        // row, it returns early: the lists keep their old contents and no adapter is notified.
        QueryBuilder<MoreFilterInfo> queryBuilder = daoSession.getMoreFilterInfoDao().queryBuilder();
        queryBuilder.where(MoreFilterInfoDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
        queryBuilder.where(MoreFilterInfoDao.Properties.Type.eq(type));
        List<MoreFilterInfo> list = queryBuilder.list();
        if (list == null || list.isEmpty()) {
            return;
        }
        // Only the first matching row is used.
        MoreFilterInfo filterInfo = list.get(0);
        String data = filterInfo.getData();
        try {
            // Cleared before parsing. A malformed payload therefore leaves the lists empty or
            // partly filled rather than stale.
            moreList.clear();
            priceList.clear();
            houseList.clear();
            FilterEntity.FilterDataBean filterDataBean = new Gson().fromJson(data, FilterEntity.FilterDataBean.class);
            List<FilterEntity.FilterDataBean.MoreFilterBean> more = filterDataBean.getMore();
            if (more != null && !more.isEmpty()) {
                moreList.addAll(more);
            }
            List<FilterEntity.FilterDataBean.Pms> price = filterDataBean.getPrice();
            if (price != null && !price.isEmpty()) {
                priceList.addAll(price);
            }
            List<FilterEntity.FilterDataBean.Pms> room = filterDataBean.getRoom();
            if (room != null && !room.isEmpty()) {
                houseList.addAll(room);
            }
        } catch (Exception e) {

        } finally {
            // Runs after success and failure alike. It re-measures the more list for its new row
            // count and refreshes all three adapters.
            ListViewUtility.setListViewHeightBasedOnChildren(moreListView);
            houseAdapter.notifyDataSetChanged();
            priceAdapter.notifyDataSetChanged();
            moreAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 初始化视图
     */
    public void initDropDownMenu(boolean initView) {
        // Resets the menu and the popup lists so the tab views can be rebuilt from scratch.
        dropDownMenu.removeAllViews();
        popupViews.clear();
        popupViewHeights.clear();
        distanceArray = getResources().getStringArray(R.array.distance_array);

        // Must precede the findViewById calls below because it inflates mAreaLayout.
        initAreaOneAdapter();
        areaTwoListView = mAreaLayout.findViewById(R.id.area_two_list_view);
        areaThreeListView = mAreaLayout.findViewById(R.id.area_three_list_view);
        // The area mode is the default second column. At this point it is filled from cached rows;
        // the network responses redraw it later.
        initAreaData();
        //价格
        View priceLayout = LayoutInflater.from(getActivity()).inflate(R.layout.price_layout, null);
        ListView priceListView = priceLayout.findViewById(R.id.price_list_view);
        EditText priceMax = priceLayout.findViewById(R.id.price_max);
        EditText priceMin = priceLayout.findViewById(R.id.price_min);

        TextView priceOk = priceLayout.findViewById(R.id.price_ok);

        // Custom price range. Both fields must be integers with 0 <= min < max. For example, 100
        // and 300 become the tag "100-300万" with value "100-300". 300 and 100 are rejected, and
        // text that does not parse is caught and also rejected. Every exit, including the early
        // ones, calls the click-tracking helper.
        priceOk.setOnClickListener(v -> {
            String minMaxPrice = priceMin.getText().toString();
            String maxPrice = priceMax.getText().toString();
            if (TextUtils.isEmpty(minMaxPrice) || TextUtils.isEmpty(maxPrice)) {
                ToastUtils.show("输入有误");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            try {
                int min = Integer.parseInt(minMaxPrice);
                int max = Integer.parseInt(maxPrice);
                if (min < 0 || max < 0 || min >= max) {
                    ToastUtils.show("输入有误");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("输入有误");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard before the menu closes.
            imm.hideSoftInputFromWindow(priceMax.getWindowToken(), 0); //强制隐藏键盘

            String minMax = minMaxPrice + "-" + maxPrice;
            // false here. The preset lists pass true only for their first row.
            newHouseFragment.editFilterTag(new SearchType("price", minMax + "万", minMax), false);

            // Clears the inputs so a later preset choice is not shown alongside an old custom
            // range.
            clearMinMaxPrice(priceMin, priceMax);

            dropDownMenu.closeMenu();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        priceListView.setAdapter(priceAdapter);

        //户型
        View houseTypeLayout = LayoutInflater.from(getActivity()).inflate(R.layout.house_type_layout, null);
        ListView houseTypeListView = houseTypeLayout.findViewById(R.id.house_type_list_view);
        houseTypeListView.setAdapter(houseAdapter);

        //更多
        View moreLayout = LayoutInflater.from(getActivity()).inflate(R.layout.more_layout, null);
        TextView tvMoreConfirm = moreLayout.findViewById(R.id.more_confirm);
        TextView tvMoreClear = moreLayout.findViewById(R.id.more_clear);
        moreListView = moreLayout.findViewById(R.id.more_list_view);
        moreListView.setAdapter(moreAdapter);

        // Resets the checked items in the more adapter. It does not apply anything or close the
        // menu; confirm does that.
        tvMoreClear.setOnClickListener(v -> {
            if (moreAdapter == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            moreAdapter.clearStatus();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Rebuilds every "more" group's tag from the checked items. Each group's old tag is
        // removed first, even when nothing in that group is now checked, so confirming with no
        // checks clears those tags. Keys are joined into content and values into name. For a
        // checkbox group with keys a and b checked, content goes "a," and then "a,b,", and name
        // becomes "GroupName:vA,vB". For a single-choice group with key x checked, content is just
        // "x".
        tvMoreConfirm.setOnClickListener(v -> {
            dropDownMenu.closeMenu();
            if (moreList.isEmpty()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            int size = moreList.size();
            //过滤符MAP
            HashMap<String, FilterFactor> filterFactorMap = new LinkedHashMap<>();
            for (int i = 0; i < size; i++) {
                FilterEntity.FilterDataBean.MoreFilterBean moreFilterBean = moreList.get(i);
                // Runs before the null and empty checks, so groups with no items also lose their
                // existing tag.
                newHouseFragment.remove(moreFilterBean.getKey());
                FilterFactor filterFactor = new FilterFactor();
                filterFactor.setContent("");
                filterFactor.setName("");
                List<FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> moreFilterBeans = moreFilterBean.getData();
                if (moreFilterBeans == null) {
                    continue;
                }
                if (moreFilterBeans.isEmpty()) {
                    continue;
                }
                for (FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem fileterItem : moreFilterBeans) {
                    if (fileterItem != null && fileterItem.isChecked()) {
                        String key = fileterItem.getKey();
                        String content = filterFactor.getContent();
                        String name = filterFactor.getName();

                        boolean checkBox = "1".equals(moreFilterBean.getIs_checkbox());
                        // The first key appends a trailing comma only for checkbox groups
                        // (is_checkbox "1"). Every later key always appends one.
                        if (TextUtils.isEmpty(content)) {
                            if (!TextUtils.isEmpty(key)) {
                                if (checkBox) {
                                    content += key + ",";
                                } else {
                                    content += key;
                                }
                            }
                        } else {
                            content += key + ",";
                        }

                        if (TextUtils.isEmpty(name)) {
                            name += moreFilterBean.getName() + ":" + fileterItem.getValue();
                        } else {
                            name += "," + fileterItem.getValue();
                        }
                        filterFactor.setContent(content);
                        filterFactor.setName(name);
                    }
                }
                // Groups whose content stayed empty are left out of the map.
                if (!TextUtils.isEmpty(filterFactor.getContent())) {
                    filterFactorMap.put(moreFilterBean.getKey(), filterFactor);
                }
            }
            newHouseFragment.editFilterTag(filterFactorMap);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //添加显示视图
        popupViews.add(mAreaLayout);
        popupViews.add(priceLayout);
        popupViews.add(houseTypeLayout);
        popupViews.add(moreLayout);

        //添加view高度
        popupViewHeights.add(getResources().getDimensionPixelSize(R.dimen.drop_down_menu_height));
        popupViewHeights.add(getResources().getDimensionPixelSize(R.dimen.drop_down_menu_height));
        popupViewHeights.add(getResources().getDimensionPixelSize(R.dimen.drop_down_menu_height));
        // The more tab is given -1 instead of the fixed dimension used by the other three tabs.
        popupViewHeights.add(-1);


        // The second column serves three modes, and the current adapter type tells them apart. A
        // ListDropDownAdapter means the nearby distance list; otherwise it is the area or subway
        // list. A nearby pick needs the location permission and a location with a non-negative
        // latitude. Without them it shows a message or requests the permission and stops, so the
        // user must tap again after granting.
        areaTwoListView.setOnItemClickListener((parent, view, position, id) -> {
            if (parent.getAdapter() instanceof ListDropDownAdapter) {
                dropDownMenu.closeMenu();
                if (!checkPermission()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                Location mLocation = App.getApp().getLocation();
                if (mLocation == null || mLocation.getmLatitude() < 0) {
                    ToastUtils.show(R.string.location_failed_tips);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                nearbyAdapter.setCheckItem(position);
                newHouseFragment.editFilterTag(new SearchType("distance", "附近" + distanceArray[position], MapStringUtils.getDistanceStr(position)), false);
            } else {
                // Row 0 is the "不限" placeholder in both the area and the subway lists. Picking it
                // closes the menu and sends a "distance" tag with null name and value, passing
                // true.
                areaTwoAdapter.setCheckItem(position);
                if (position == 0) {
                    //这里是不限,收起菜单
                    dropDownMenu.closeMenu();
                    newHouseFragment.editFilterTag(new SearchType("distance", null, null), true);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // Third column shown for a real district or line. The first-level click handler
                // hides it again.
                areaThreeListView.setVisibility(View.VISIBLE);

                AreaSubway areaSubway = (AreaSubway) parent.getAdapter().getItem(position);
                // A district: its child areas (Pid equal to the district id, same houseType and
                // city) fill the third column. If it has none, the handler returns without
                // replacing the third column's adapter.
                if (areaSubway.getType() == 0) {//区域
                    areaTwoAdapter.setCheckItem(position);
                    long pid = areaSubway.getArea().getId();
                    QueryBuilder<Area> areaQueryBuilder = daoSession.getAreaDao().queryBuilder();
                    areaQueryBuilder.where(AreaDao.Properties.Pid.eq(pid));
                    areaQueryBuilder.where(AreaDao.Properties.HouseType.eq(houseType));
                    areaQueryBuilder.where(AreaDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
                    Query<Area> areaQuery = areaQueryBuilder.build();
                    List<Area> areaList = areaQuery.list();
                    if (areaList == null || areaList.isEmpty()) {
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                    // Placeholder with id -1 at row 0. Picking it selects the parent district
                    // itself, as the third-level handler shows.
                    Area area = new Area();
                    area.setId(-1L);
                    area.setPid(-1L);
                    area.setName("不限");
                    areaList.add(0, area);
                    List<AreaSubway> areaSubwayList = new ArrayList<>();
                    for (Area area1 : areaList) {
                        AreaSubway areaSubway1 = new AreaSubway();
                        areaSubway1.setArea(area1);
                        areaSubway1.setType(0);
                        areaSubwayList.add(areaSubway1);
                    }
                    areaThreeAdapter = new AreaSubwayListAdapter(getActivity(), areaSubwayList);
                    areaThreeListView.setAdapter(areaThreeAdapter);
                } else if (areaSubway.getType() == 1) {//地铁
                    subwayTwoAdapter.setCheckItem(position);
                    Subway subway = areaSubway.getSubway();
                    QueryBuilder<Subway> subwayQueryBuilder = daoSession.getSubwayDao().queryBuilder();
                    subwayQueryBuilder.where(SubwayDao.Properties.Lid.eq(subway.getLid()));
                    subwayQueryBuilder.where(SubwayDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
                    Query<Subway> subwayQuery = subwayQueryBuilder.build();
                    List<Subway> subwayList = subwayQuery.list();
                    if (subwayList == null || subwayList.isEmpty()) {
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                    Subway subway1 = new Subway();
                    subway1.setId(-1);
                    subway1.setLid(-1);
                    subway1.setLinename("不限");
                    subway1.setStationname("不限");
                    subwayList.add(0, subway1);
                    List<AreaSubway> areaSubwayList = new ArrayList<>();
                    for (Subway subway2 : subwayList) {
                        AreaSubway areaSubway1 = new AreaSubway();
                        areaSubway1.setSubway(subway2);
                        areaSubway1.setType(2);
                        areaSubwayList.add(areaSubway1);
                    }
                    subwayThreeAdapter = new AreaSubwayListAdapter(getActivity(), areaSubwayList);
                    areaThreeListView.setAdapter(subwayThreeAdapter);
                }
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        // Type 0 rows are sub-areas; any other type is a subway station. The parent comes from the
        // second-level adapter's checked position. Row 0 applies the parent: cityarea_id with the
        // district name and id, or subwayline with the line name and Lid. Other rows apply the
        // child: cityarea2_id or subway with its station id. For example, row 0 under a district
        // with id 12 sends value "12".
        areaThreeListView.setOnItemClickListener((parent, view, position, id) -> {
            dropDownMenu.closeMenu();
            AreaSubway areaSubway = (AreaSubway) parent.getAdapter().getItem(position);
            if (areaSubway.getType() == 0) {
                areaThreeAdapter.setCheckItem(position);
                int position1 = areaTwoAdapter.getCheckItemPosition();
                Area twoArea = ((AreaSubway) areaTwoAdapter.getItem(position1)).getArea();
                Area threeArea = areaSubway.getArea();
                if (position == 0) {
                    newHouseFragment.editFilterTag(new SearchType("cityarea_id", twoArea.getName(), (twoArea.getId()) + ""), false);
                } else {
                    newHouseFragment.editFilterTag(new SearchType("cityarea2_id", threeArea.getName(), (threeArea.getId()) + ""), false);
                }
            } else {
                subwayThreeAdapter.setCheckItem(position);
                int position1 = subwayTwoAdapter.getCheckItemPosition();
                Subway twoSubway = ((AreaSubway) subwayTwoAdapter.getItem(position1)).getSubway();
                Subway threeSubway = areaSubway.getSubway();
                if (position == 0) {
                    newHouseFragment.editFilterTag(new SearchType("subwayline", twoSubway.getLinename(), (twoSubway.getLid()) + ""), false);
                } else {
                    newHouseFragment.editFilterTag(new SearchType("subway", threeSubway.getStationname(), (threeSubway.getId()) + ""), false);
                }
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        // Preset prices. Row 0 passes true, and the custom range inputs are cleared so only one
        // price source stays visible.
        priceListView.setOnItemClickListener((parent, view, position, id) -> {
            priceAdapter.setCheckItem(position);
            Map<String, Object> map = new HashMap<>();
            map.put("name", "房源列表:价格筛选");
            StatisticsUtils.statisticsSensorsData(getActivity(), map);

            newHouseFragment.editFilterTag(new SearchType("price", priceList.get(position).getTitle(), priceList.get(position).getPms()), position == 0);
            clearMinMaxPrice(priceMin, priceMax);
            dropDownMenu.closeMenu();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        // Preset room layouts. Row 0 passes true, as with prices.
        houseTypeListView.setOnItemClickListener((parent, view, position, id) -> {
            houseAdapter.setCheckItem(position);
            dropDownMenu.closeMenu();
            Map<String, Object> map = new HashMap<>();
            map.put("name", "房源列表:户型筛选");
            StatisticsUtils.statisticsSensorsData(getActivity(), map);
            SearchType filter = new SearchType("room", houseList.get(position).getTitle(), houseList.get(position).getPms());
            newHouseFragment.editFilterTag(filter, position == 0);
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        // The results fragment is created only here. Every listener above uses it, but none can
        // fire before the menu is shown.
        newHouseFragment = NewHouseFragment.newInstance();
        newHouseFragment.setShowToast(false);
        // Reads the saved view mode. The stored value is 1 for multi-image mode and 0 otherwise,
        // so 1 passes 1 and anything else, including nothing stored yet, passes 2.
        int multiTag = SpUtils.getPreferenceIntValue(getActivity(), "NEWHOUSE_MULTI", "NEWHOUSE_MULTI_KEY");
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, popupViewHeights, newHouseFragment, getChildFragmentManager(), true, multiTag == 1 ? 1 : 2);
        // Opening any valid tab first collapses the home header pager if one is attached and open.
        dropDownMenu.setSwitchMenuClickListener(index -> {
            if (index >= 0 && index < headers.length) {
                if (homeHeaderBehavior != null && !homeHeaderBehavior.isClosed()) {
                    homeHeaderBehavior.closePager();
                }
            }
        });
        // Switches the results between view modes and saves 1 or 0 under the same preference read
        // above, so the next build restores the mode. An analytics event records the switch.
        dropDownMenu.setOnMultiMapListener(booleanValue -> {
            newHouseFragment.updateMulit(booleanValue);
            HashMap<String, Object> map = new HashMap<>();
            if (booleanValue) {
                SpUtils.putPreferenceIntValue(getActivity(), "NEWHOUSE_MULTI", "NEWHOUSE_MULTI_KEY", 1);
                map.put("name", "房源列表:切换到多图模式");
            } else {
                SpUtils.putPreferenceIntValue(getActivity(), "NEWHOUSE_MULTI", "NEWHOUSE_MULTI_KEY", 0);
                map.put("name", "房源列表:切换到默认模式");
            }
            StatisticsUtils.statisticsSensorsData(getActivity(), map);
        });
    }


    /**
     * Inflates the area popup and appends the area, subway and nearby labels to mAreaList, the
     * list the first-level adapter holds. This is why subwayRequest's in-place removal appears
     * after notifyDataSetChanged. Positions shift once the subway label is removed, which is why
     * the click handler does not dispatch by position.
     */
    private void initAreaOneAdapter() {
        mAreaLayout = LayoutInflater.from(getActivity()).inflate(R.layout.area_layout, null);
        areaArray = getResources().getStringArray(R.array.nh_area_array);
        Collections.addAll(mAreaList, areaArray);
        ListView listView = mAreaLayout.findViewById(R.id.area_one_list_view);
        areaOneAdapter = new ListDropDownAdapter(getActivity(), mAreaList);
        listView.setAdapter(areaOneAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            areaOneAdapter.setCheckItem(position);
            // Any first-level change hides the third column until a new second-level row is
            // picked.
            areaThreeListView.setVisibility(View.GONE);
            // Entries are matched by text against areaArray: 0 areas, 1 subway, 2 nearby.
            String entry = mAreaList.get(position);
            if (areaArray[0].equals(entry)) {
                initAreaData();
            } else if (areaArray[1].equals(entry)) {
                initSubwayData();
            } else if (areaArray[2].equals(entry)) {
                initNearby();
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    /**
     * Fills the second column with top-level districts (Pid "0") for the current city and
     * houseType, with a "不限" placeholder always at row 0. It returns quietly when the fragment is
     * finishing or the activity, session or view is missing. The work is posted to the UI thread
     * because network callbacks call this method.
     */
    public void initAreaData() {

        if (isFinish()) {
            return;
        }
        if (getActivity() == null || daoSession == null || areaTwoListView == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            QueryBuilder<Area> areaQueryBuilder = daoSession.getAreaDao().queryBuilder();
            areaQueryBuilder.where(AreaDao.Properties.Pid.eq("0"));
            areaQueryBuilder.where(AreaDao.Properties.HouseType.eq(houseType));
            areaQueryBuilder.where(AreaDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
            Query<Area> areaQuery = areaQueryBuilder.build();
            List<Area> areaList = areaQuery.list();
            List<AreaSubway> areaSubwayList = new ArrayList<>();
            AreaSubway subway = new AreaSubway();
            Area area = new Area();
            area.setId(-1L);
            area.setPid(-1L);
            area.setName("不限");
            subway.setArea(area);
            subway.setType(0);
            areaSubwayList.add(0, subway);
            if (areaList != null && !areaList.isEmpty()) {
                for (Area area1 : areaList) {
                    AreaSubway areaSubway = new AreaSubway();
                    areaSubway.setArea(area1);
                    areaSubway.setType(0);
                    areaSubwayList.add(areaSubway);
                }
            }
            // A new adapter each call, replacing whatever the second column was showing.
            areaTwoAdapter = new AreaSubwayListAdapter(getActivity(), areaSubwayList);
            areaTwoListView.setAdapter(areaTwoAdapter);
        });
    }

    /**
     * Builds one row per subway line from the city's stations. The LinkedHashMap is keyed by Lid,
     * so each line keeps its first-seen position, but its value is the last station read for that
     * Lid. For example, stations (1,A), (1,B), (2,C) give two rows holding B and C. Only the line
     * name and Lid are read from these rows later. With no stations the list is empty and gets no
     * placeholder row.
     */
    public void initSubwayData() {
        QueryBuilder<Subway> subwayQueryBuilder = daoSession.getSubwayDao().queryBuilder();
        subwayQueryBuilder.where(SubwayDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
        List<Subway> subwayList = subwayQueryBuilder.list();
        List<AreaSubway> areaSubwayList = new ArrayList<>();
        if (subwayList != null && !subwayList.isEmpty()) {
            LinkedHashMap<Integer, Subway> maps = new LinkedHashMap();
            for (Subway subway : subwayList) {
                maps.put(subway.getLid(), subway);
                LogUtils.d("qqq", subway.getLinename() + "--" + subway.getLid());
            }
            Collection<Subway> collection = maps.values();
            List<Subway> listSubName = new ArrayList<>(collection);
            Subway subway = new Subway();
            subway.setId(-1);
            subway.setLid(-1);
            subway.setLinename("不限");
            subway.setStationname("不限");

            AreaSubway areaSubway = new AreaSubway();
            areaSubway.setSubway(subway);
            areaSubway.setType(1);
            areaSubwayList.add(0, areaSubway);
            for (Subway subway1 : listSubName) {
                AreaSubway areaSubway1 = new AreaSubway();
                areaSubway1.setSubway(subway1);
                areaSubway1.setType(1);
                areaSubwayList.add(areaSubway1);
            }
        }
        subwayTwoAdapter = new AreaSubwayListAdapter(getActivity(), areaSubwayList);
        areaTwoListView.setAdapter(subwayTwoAdapter);
    }

    /**
     * 清除最值
     */
    public void clearMinMaxPrice(EditText priceMin, EditText priceMax) {
        priceMin.setText("");
        priceMax.setText("");
    }

    /**
     * 初始化附近
     */
    public void initNearby() {
        // Each call registers a new location listener and starts the location service, so a
        // position is being sought before a distance is tapped.
        App.getApp().locationService.registerListener(new MyBDLocationListener());
        App.getApp().locationService.start();
        nearbyAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(distanceArray));
        areaTwoListView.setAdapter(nearbyAdapter);
    }


    /**
     * Checks coarse location. If it is not granted, it shows a hint when the system would not show
     * a rationale, requests the permission with request code 200, and returns false so the caller
     * stops. The grant result is not handled in this method.
     */
    public boolean checkPermission() {
        boolean isGranted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LogUtils.d(TAG, "是否授权::" + isGranted);
        if (!isGranted) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION))
                ToastUtils.show(R.string.location_tips);
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 200);
            return false;
        }
        return true;
    }

    /**
     * Refuses while the result list is still loading, returning false with a message. Otherwise it
     * closes the menu and scrolls the results to the top. newHouseFragment must already exist,
     * which means initDropDownMenu has to have run.
     */
    public boolean closeDropDownMenu() {
        if (newHouseFragment.refresh_house_list.isLoading()) {
            ToastUtils.show("列表正在刷新中，请稍后再试...");
            return false;
        } else {
            if (dropDownMenu != null)
                dropDownMenu.closeMenu();
            newHouseFragment.smoothToTop();
            return true;
        }
    }

    /**
     * A no-op until initDropDownMenu has created the results fragment.
     */
    public void refrashData() {
        if (newHouseFragment != null)
            newHouseFragment.loadData(true);
    }

    /**
     * Optional. The tab-switch listener skips collapsing when it is null.
     */
    public void setBehavior(HomeHeaderBehavior homeHeaderBehavior) {
        this.homeHeaderBehavior = homeHeaderBehavior;
    }

}
