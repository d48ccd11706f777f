/*
 * Runs the house listing screen: a drop-down filter menu with four panels (area, price, house
 * type, more) laid over a HouseListModelFragment that holds the list itself. onCreate copies
 * intent extras into fields, builds the panels and fragment in initViews, forwards the extras to
 * the fragment and queues the area, subway and one filter request. onNewIntent forwards new extras
 * and refreshes the fragment without rebuilding the panels. Panel contents come from string
 * resources and from greenDAO tables filtered by the app's current city.
 */
package com.valmeza.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.yyydjk.library.DropDownMenu;
import com.valmeza.App;
import com.valmeza.R;
import com.valmeza.config.ApiUrls;
import com.valmeza.adapter.AreaSubwayAdapter;
import com.valmeza.adapter.MoreAdapter;
import com.valmeza.adapter.StringListAdapter;
import com.valmeza.event.AppEvent;
import com.valmeza.bean.Area;
import com.valmeza.bean.AreaDao;
import com.valmeza.bean.AreaSubway;
import com.valmeza.bean.DaoSession;
import com.valmeza.bean.MoreFilterInfo;
import com.valmeza.bean.MoreFilterInfoDao;
import com.valmeza.bean.Subway;
import com.valmeza.bean.SubwayDao;
import com.valmeza.util.EventTracker;
import com.valmeza.entity.MoreEntity;
import com.valmeza.fragment.HouseListModelFragment;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseListActivity extends BaseActivity implements HouseListModelFragment.SearchWordListener {

    /**
     * Tab titles (area, total price, layout, more), in the same order as the panels added to
     * popupViews; rentTitles swaps the price tab for rent.
     */
    private String[] saleTitles = {"区域", "总价", "户型", "更多"};
    private String[] rentTitles = {"区域", "租金", "户型", "更多"};
    /**
     * Panels handed to the drop-down menu; resetData clears this list before rebuilding, otherwise
     * a second initViews would append four more panels.
     */
    private List<View> popupViews = new ArrayList<>();

    String[] distanceArray;
    String[] priceArray;
    String[] rentPriceArray;
    String[] houseTypeArray;
    private String[] areaArray;

    StringListAdapter areaNameAdapter;
    AreaSubwayAdapter areaAdapter;
    AreaSubwayAdapter subwayAdapter;
    AreaSubwayAdapter stationAdapter;
    AreaSubwayAdapter districtAdapter;
    StringListAdapter distanceAdapter;
    StringListAdapter priceAdapter;
    StringListAdapter houseTypeAdapter;

    MoreAdapter moreAdapter;

    private StringRequest areaRequest;
    private StringRequest subwayRequest;
    private StringRequest filterRequest;
    private StringRequest filterRequestAlt;

    DaoSession daoSession;

    /**
     * The area panel has three columns; the second shows distances, areas or subway lines
     * depending on which loader last set its adapter.
     */
    private ListView areaOneListView;

    private ListView areaTwoListView;
    ListView areaThreeListView;

    public HouseListModelFragment modelFragment;

    /**
     * Sizes a ListView to the full height of all its items so it can sit inside another scrolling
     * view; a null view or adapter leaves it unchanged.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        if (listView != null) {
            ListAdapter listAdapter = listView.getAdapter();

            if (listAdapter != null) {
                int totalHeight = 0;
                for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
                    // listAdapter.getCount()返回数据项的数目
                    View listItem = listAdapter.getView(i, null, listView);
                    // Zero measure specs are UNSPECIFIED, so each freshly inflated item reports
                    // its natural height.
                    listItem.measure(0, 0);
                    // 计算子项View 的宽高
                    totalHeight += listItem.getMeasuredHeight();
                    // 统计所有子项的总高度
                }

                ViewGroup.LayoutParams params = listView.getLayoutParams();
                // Dividers sit only between items: three items of 40 px with a 1 px divider give
                // 120 + 1 × 2 = 122.
                params.height = totalHeight + (listView.getDividerHeight() * (listAdapter
                        .getCount() - 1));
                listView.setLayoutParams(params);
            }
        }
    }

    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    @Bind(R.id.house_search)
    TextView houseSearch;

    /**
     * Assigned in initViews; loadMoreFilter writes to it, so it must run after that assignment.
     */
    ListView moreListView;

    /**
     * Current search word, shown on the search label or replaced by the hint when empty.
     */
    private String word;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hourse_list;
    }

    /**
     * Fills the "more" panel from the cached JSON stored for the current city and the given type
     * (1 sale, 2 rent).
     */
    public void loadMoreFilter(int type) {

        QueryBuilder<MoreFilterInfo> queryBuilder = daoSession.getMoreFilterInfoDao().queryBuilder();
        queryBuilder.where(MoreFilterInfoDao.Properties.City.eq(App.getInstance().getCurrentCity().getCity()));
        queryBuilder.where(MoreFilterInfoDao.Properties.Type.eq(type));

        List<MoreFilterInfo> moreList = queryBuilder.list();

        if (moreList != null && !moreList.isEmpty()) {
            // Only the first matching row is used; an empty result leaves the panel as it was.
            String data = moreList.get(0).getData();
            Gson gson = new Gson();
            MoreEntity moreEntity = gson.fromJson(data, MoreEntity.class);
            // Only a response code of 200 replaces the adapter; other codes or an unparsable null
            // result keep the old list.
            if (moreEntity != null && moreEntity.getCode() == 200) {
                List<MoreEntity.MoreFilterBean> list = moreEntity.getData();
                moreAdapter = new MoreAdapter(this, list);
                moreListView.setAdapter(moreAdapter);
                // Resizes the list after the new adapter is set, because the height is summed from
                // its items.
                setListViewHeightBasedOnChildren(moreListView);
            }
        }
    }

    @Override
    public void setSearchWord(String word) {
        this.word = word;
        if (TextUtils.isEmpty(this.word)) {
            houseSearch.setText(R.string.search_hint);
        } else {
            houseSearch.setText(this.word);
        }
    }

    /**
     * Builds all four panels and a new list fragment; flag is passed only to the fragment factory.
     */
    public void initViews(boolean flag) {

        distanceArray = getResources().getStringArray(R.array.distance_array);
        areaArray = getResources().getStringArray(R.array.area_array);

        priceArray = getResources().getStringArray(R.array.price_array);
        rentPriceArray = getResources().getStringArray(R.array.rent_price_array);
        houseTypeArray = getResources().getStringArray(R.array.house_type_array);

        View areaView = getLayoutInflater().inflate(R.layout.area_layout, null);

        areaOneListView = (ListView) areaView.findViewById(R.id.area_one_list_view);
        areaTwoListView = (ListView) areaView.findViewById(R.id.area_two_list_view);
        areaThreeListView = (ListView) areaView.findViewById(R.id.area_three_list_view);

        areaNameAdapter = new StringListAdapter(this, Arrays.asList(areaArray));
        areaOneListView.setAdapter(areaNameAdapter);

        // Must follow the loading of distanceArray and the lookup of areaTwoListView, since it
        // uses both to fill the second column.
        loadDistances();

        View priceView = getLayoutInflater().inflate(R.layout.price_layout, null);
        ListView priceListView = (ListView) priceView.findViewById(R.id.price_list_view);

        final EditText editMax = (EditText) priceView.findViewById(R.id.price_max);
        final EditText editMin = (EditText) priceView.findViewById(R.id.price_min);
        TextView priceOk = (TextView) priceView.findViewById(R.id.price_ok);

        // The confirm button's listener receives both edit boxes so it can read the typed range.
        priceOk.setOnClickListener(new PriceOkClickListener(this, editMin, editMax));

        // 1: sale, 2: rent
        if (houseType > 0) {
            if(houseType == 1) {
                priceAdapter = new StringListAdapter(this, Arrays.asList(priceArray));
            } else if(houseType == 2) {
                priceAdapter = new StringListAdapter(this, Arrays.asList(rentPriceArray));
            }
        } else {
            // When no positive type came with the intent, the app-wide houseType decides between
            // sale and rent prices.
            if (App.getInstance().houseType == 1) {
                priceAdapter = new StringListAdapter(this, Arrays.asList(priceArray));
            } else if (App.getInstance().houseType == 2) {
                priceAdapter = new StringListAdapter(this, Arrays.asList(rentPriceArray));
            }
        }

        priceListView.setAdapter(priceAdapter);

        View houseTypeView = getLayoutInflater().inflate(R.layout.house_type_layout, null);
        ListView houseTypeListView = (ListView) houseTypeView.findViewById(R.id.house_type_list_view);
        houseTypeAdapter = new StringListAdapter(this, Arrays.asList(houseTypeArray));
        houseTypeListView.setAdapter(houseTypeAdapter);

        View moreView = getLayoutInflater().inflate(R.layout.more_layout, null);
        TextView moreConfirm = (TextView) moreView.findViewById(R.id.more_confirm);
        TextView moreClear = (TextView) moreView.findViewById(R.id.more_clear);
        moreListView = (ListView) moreView.findViewById(R.id.more_list_view);

        // Uses the app-wide houseType, not the houseType field, to pick the cached filter rows.
        loadMoreFilter(App.getInstance().houseType);

        moreClear.setOnClickListener(new MoreClearClickListener(this));
        moreConfirm.setOnClickListener(new MoreConfirmClickListener(this));


        // Added in tab order: area, price, house type, more.
        popupViews.add(areaView);
        popupViews.add(priceView);
        popupViews.add(houseTypeView);
        popupViews.add(moreView);

        areaOneListView.setOnItemClickListener(new AreaOneItemClickListener(this));

        areaTwoListView.setOnItemClickListener(new AreaTwoItemClickListener(this));

        areaThreeListView.setOnItemClickListener(new AreaThreeItemClickListener(this));

        priceListView.setOnItemClickListener(new PriceItemClickListener(this));

        houseTypeListView.setOnItemClickListener(new HouseTypeItemClickListener(this));


        dropDownMenu.setOnDropDownMenuClickListener(new DropDownMenuClickListener(this));

        // A new fragment is made on every call, including each rebuild through resetData.
        modelFragment = HouseListModelFragment.newInstance(flag, isFromAi, data);

        // Same choice as for the price list: a positive houseType field wins, otherwise the
        // app-wide type picks sale or rent titles.
        if (houseType > 0) {
            if (houseType == 1) {
                dropDownMenu.setDropDownMenu(Arrays.asList(saleTitles), popupViews, modelFragment);
            } else if (houseType == 2) {
                dropDownMenu.setDropDownMenu(Arrays.asList(rentTitles), popupViews, modelFragment);
            }
        } else {
            if (App.getInstance().houseType == 1) {
                dropDownMenu.setDropDownMenu(Arrays.asList(saleTitles), popupViews, modelFragment);
            } else if (App.getInstance().houseType == 2) {
                dropDownMenu.setDropDownMenu(Arrays.asList(rentTitles), popupViews, modelFragment);
            }
        }
    }

    /**
     * Rebuilds the screen with no intent-specific type, city or data; word and filter keep their
     * values.
     */
    public void resetData() {
        Log.d("aaa", "----resetData---");
        houseType = -1;
        city = null;
        data = null;
        // Old panels and content are removed before initViews adds new ones.
        dropDownMenu.removeAllViews();
        popupViews.clear();
        initViews(false);
    }

    /**
     * Shows the current city's top-level areas in the second column, each wrapped as an AreaSubway
     * of type 0.
     */
    public void loadAreas() {
        QueryBuilder<Area> queryBuilder = daoSession.getAreaDao().queryBuilder();
        // A parent id of "0" selects top-level areas only.
        queryBuilder.where(AreaDao.Properties.Pid.eq("0"));
        queryBuilder.where(AreaDao.Properties.City.eq(App.getInstance().getCurrentCity().getCity()));

        List<Area> list = queryBuilder.build().list();

        Collections.sort(list, new AreaSortComparator(this));

        List<AreaSubway> areaSubways = new ArrayList<>();

        if (list != null && !list.isEmpty()) {
            for (Area entity : list) {
                AreaSubway entity2 = new AreaSubway();
                entity2.setArea(entity);
                entity2.setType(0);
                areaSubways.add(entity2);
            }
        }

        areaAdapter = new AreaSubwayAdapter(this, areaSubways);
        areaTwoListView.setAdapter(areaAdapter);

    }

    /**
     * Shows the current city's subway entries in the second column, each wrapped as an AreaSubway
     * of type 1.
     */
    public void loadSubways() {
        QueryBuilder<Subway> queryBuilder = daoSession.getSubwayDao().queryBuilder();
        queryBuilder.where(SubwayDao.Properties.City.eq(App.getInstance().getCurrentCity().getCity()));
        List<Subway> list = queryBuilder.list();

        List<AreaSubway> areaSubways = new ArrayList<>();

        if (list != null && !list.isEmpty()) {

            // The HashSet drops entries equal under Subway's equals and hashCode and loses the
            // query order, so the list is sorted afterwards.
            Set<Subway> subwaySet = new HashSet<>();
            subwaySet.addAll(list);
            List<Subway> subwayList = new ArrayList<>(subwaySet);

            Collections.sort(subwayList, new SubwaySortComparator(this));

            for (Subway subway : subwayList) {
                AreaSubway entity = new AreaSubway();
                entity.setSubway(subway);
                entity.setType(1);
                areaSubways.add(entity);
            }
        }

        subwayAdapter = new AreaSubwayAdapter(this, areaSubways);
        areaTwoListView.setAdapter(subwayAdapter);
    }

    /**
     * Starts a location fix and shows the distance choices in the second column, replacing any
     * area or subway list.
     */
    public void loadDistances() {
        App.getInstance().locationHelper.startLocation();
        distanceAdapter = new StringListAdapter(this, Arrays.asList(distanceArray));
        areaTwoListView.setAdapter(distanceAdapter);
    }


    /**
     * Returns true only if coarse location is already granted; otherwise it requests it and
     * returns false, and the answer arrives in onRequestPermissionsResult under the same request
     * code.
     */
    public boolean checkLocationPermission() {
        boolean hasPermission = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        Log.d("aaa", "是否授权::" + hasPermission);
        if (!hasPermission) {
            // The tip toast is shown when the system says no rationale is needed, which includes
            // the first request.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                App.getInstance().getToastUtil().show(R.string.location_tips);
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, ApiUrls.LOCATION_PERMISSION_REQUEST_CODE);
            return false;
        }
        return true;
    }

    /**
     * Creates the area, subway, sale-filter and rent-filter POST requests, each with its own
     * response and error listener; it must run before onCreate queues them.
     */
    public void initRequests() {

        areaRequest = new AreaStringRequest(this, Request.Method.POST, ApiUrls.AREA_URL, new AreaResponseListener(this, App.getInstance(), ApiUrls.AREA_URL), new AreaErrorListener(this));
        subwayRequest = new SubwayStringRequest(this, Request.Method.POST, ApiUrls.SUBWAY_URL, new SubwayResponseListener(this, App.getInstance(), ApiUrls.SUBWAY_URL), new SubwayErrorListener(this));
        filterRequest = new FilterStringRequest(this, Request.Method.POST, ApiUrls.SALE_FILTER_URL, new FilterResponseListener(this, App.getInstance(), ApiUrls.SALE_FILTER_URL), new FilterErrorListener(this));
        filterRequestAlt = new FilterStringRequestAlt(this, Request.Method.POST, ApiUrls.RENT_FILTER_URL, new FilterResponseListenerAlt(this, App.getInstance(), ApiUrls.RENT_FILTER_URL), new FilterErrorListenerAlt(this));

        // A shared tag lets all four requests be cancelled together through Volley's cancelAll.
        areaRequest.setTag(requestTag);
        subwayRequest.setTag(requestTag);
        filterRequest.setTag(requestTag);
        filterRequestAlt.setTag(requestTag);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApphandle(AppEvent event) {
        super.onApphandle(event);
        // Event code 258 rebuilds the whole screen; every other code is left to the base handler.
        switch (event.code) {
            case 258:
                resetData();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.back, R.id.house_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // When the previous activity is the AI screen, it is started again and this one is
                // finished through the app's activity manager; otherwise a plain finish.
                Activity act = App.getInstance().getActivityManager().getPreviousActivity();
                if (act != null && act instanceof AIActivity) {
                    Intent intent = new Intent(HouseListActivity.this, AIActivity.class);
                    startActivity(intent);
                    App.getInstance().getActivityManager().finishActivity(this);
                } else {
                    finish();
                }
                break;
            case R.id.house_search:
                // An open filter menu is closed before leaving for the search screen.
                if (dropDownMenu.isShowing()) {
                    dropDownMenu.closeMenu();
                }

                EventTracker.onEvent(HouseListActivity.this, "房源列表", "搜索");
                Intent intent = new Intent(HouseListActivity.this, SearchActivity.class);
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    /**
     * Intent extras kept so they can be passed to the fragment; a missing string extra gives null.
     */
    private String city;
    private String data;
    private String filter;
    private boolean isFromAi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        word = getIntent().getStringExtra("word");
        houseType = getIntent().getIntExtra("houseType", -1);
        data = getIntent().getStringExtra("data");
        city = getIntent().getStringExtra("city");
        filter = getIntent().getStringExtra("filter");
        isFromAi = getIntent().getBooleanExtra("isFromAi", false);

        daoSession = App.getInstance().getDaoSession();

        initViews(true);

        initRequests();


        modelFragment.setFromAi(isFromAi);
        modelFragment.setHouseType(houseType);
        modelFragment.setWord(word);
        modelFragment.setData(data);
        modelFragment.setCity(city);
        modelFragment.setFilter(filter);


        App.getInstance().requestQueue.add(areaRequest);
        App.getInstance().requestQueue.add(subwayRequest);
        // An app-wide houseType of 1 queues the sale filter; any other value queues the rent
        // filter.
        if (App.getInstance().houseType == 1) {
            App.getInstance().requestQueue.add(filterRequest);
        } else {
            App.getInstance().requestQueue.add(filterRequestAlt);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //判断是否显示
            if (dropDownMenu.isShowing()) {
                //关闭menu
                dropDownMenu.closeMenu();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Type from the intent: 1 sale, 2 rent, -1 when absent.
     */
    int houseType = -1;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A missing extra resets the type to -1, letting the fragment fall back to the app-wide
        // type.
        if (intent.hasExtra("houseType")) {
            houseType = intent.getIntExtra("houseType", -1);
        } else {
            houseType = -1;
        }


        city = intent.getStringExtra("city");
        filter = intent.getStringExtra("filter");
        data = intent.getStringExtra("data");
        word = intent.getStringExtra("word");
        isFromAi = intent.getBooleanExtra("isFromAi", false);

        modelFragment.setFromAi(isFromAi);
        modelFragment.setHouseType(houseType);
        modelFragment.setWord(word);
        modelFragment.setData(data);
        modelFragment.setCity(city);
        modelFragment.setFilter(filter);
        Log.d("aaa", "onNewIntent");
        modelFragment.refresh();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ApiUrls.LOCATION_PERMISSION_REQUEST_CODE) {
            // 若请求被取消，则 result 数组为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Location starts only when the first result is a grant; an empty result means the
                // request was cancelled.
                App.getInstance().locationHelper.startLocation();
                Log.d("aaa", "----Permission Granted------");
            } else {
                // Permission Denied
                Log.d("aaa", "-----Permission Denied-----");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(word)) {
            houseSearch.setText(R.string.search_hint);
        } else {
            houseSearch.setText(word);
        }

    }
}
