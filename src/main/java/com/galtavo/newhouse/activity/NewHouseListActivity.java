/*
 * Shows a filterable list of new-house listings: a DropDownMenu with four panels
 * (area/subway/nearby, total price, room layout, more) sits above a NewHouseFragment that holds
 * the list. Each panel's choice becomes a SearchType, or for the more panel a map of FilterFactor,
 * passed to the fragment's editFilterTag. onCreate reads the Intent extras, builds the adapters
 * over shared lists and the menu, then sends three requests for area, subway and more-filter data.
 * Responses are written to the greenDAO database, and the panels are refilled by querying it back
 * for App's current city. The fragment calls back through OnInteractiveListener to change the
 * search hint, the toolbar and the checked state of more items.
 */
package com.galtavo.newhouse.activity;

import android.app.Activity;
import android.content.Intent;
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
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.adapter.AreaSubwayListAdapter;
import com.zhuge.common.adapter.FilterPriceRomeAdapter;
import com.zhuge.common.adapter.ListDropDownAdapter;
import com.zhuge.common.adapter.MoreAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.Area;
import com.zhuge.common.bean.AreaSubway;
import com.zhuge.common.bean.MoreFilterInfo;
import com.zhuge.common.bean.Subway;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.entity.AreaEntity;
import com.zhuge.common.entity.FilterEntity;
import com.zhuge.common.entity.NewHouseEntity;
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
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.widget.DropDownMenu;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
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

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Implements the fragment's OnInteractiveListener so filter and search changes made inside the
 * list can be mirrored in the toolbar and in the more panel.
 */
public class NewHouseListActivity extends BaseActivity implements NewHouseFragment.OnInteractiveListener {


    @BindView(R2.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    @BindView(R2.id.house_search)
    TextView houseSearch;

    /**
     * Compared with mSearch_from in onClick to pick the "/common/search" route with search_from 1
     * instead of "/common/listpage_search".
     */
    public static final int SEARCH_FROM_HOME = 1;

    /**
     * Inflated area_layout holding the three area columns; initAreaOneAdapter inflates a new one
     * on each call, so areaTwoListView and areaThreeListView must be looked up again afterwards.
     */
    private View mAreaLayout;

    /**
     * areaTwoListView is the middle column, and its adapter is swapped between areaTwoAdapter,
     * subwayTwoAdapter and nearbyAdapter; its click handler branches on which one is set.
     * areaThreeListView holds sub-areas or stations.
     */
    private ListView areaTwoListView, areaThreeListView, moreListView;

    /**
     * The Two adapters hold district or line rows and the Three adapters the rows under them; a
     * third-column click reads the Two adapter's checked position to find the parent district or
     * line.
     */
    private AreaSubwayListAdapter areaTwoAdapter, areaThreeAdapter, subwayTwoAdapter, subwayThreeAdapter;

    /**
     * areaOneAdapter lists mAreaList in the first column; nearbyAdapter lists distanceArray in the
     * middle column when nearby is chosen.
     */
    private ListDropDownAdapter areaOneAdapter, nearbyAdapter;

    /**
     * Built over priceList and houseList in onCreate; initMore refills those same list objects, so
     * notifyDataSetChanged is enough to refresh the panels.
     */
    private FilterPriceRomeAdapter priceAdapter, houseAdapter;

    /**
     * Wraps moreList; the checked flags of its items are what more_confirm reads and what
     * onMoreRefresh writes.
     */
    private MoreAdapter moreAdapter;

    /**
     * areaArray holds the first-column labels from nh_area_array, and a label's index there picks
     * area (0), subway (1) or nearby (2). A distanceArray row's position is passed to
     * MapStringUtils.getDistanceStr.
     */
    private String[] areaArray, distanceArray;

    /**
     * Titles in panel order; popupViews and popupViewHeights must be filled in this same order,
     * one entry per title.
     */
    private String[] headers = {"区域", "总价", "户型", "更多"};

    /**
     * 保存更多筛选的数据
     */
    private List<FilterEntity.FilterDataBean.MoreFilterBean> moreList = new ArrayList<>();

    /**
     * Preset price ranges parsed from the cached filter JSON; position 0 of this list is sent with
     * true as editFilterTag's second argument.
     */
    private List<FilterEntity.FilterDataBean.Pms> priceList = new ArrayList<>();

    /**
     * Preset room layouts from the same cached JSON, used like priceList.
     */
    private List<FilterEntity.FilterDataBean.Pms> houseList = new ArrayList<>();

    /**
     * Parallel to popupViewHeights: index i of both describes the panel under headers[i]. Both are
     * cleared and refilled by each initDropDownMenu.
     */
    private List<View> popupViews = new ArrayList<>();

    private List<Integer> popupViewHeights = new ArrayList<>();

    /**
     * Mutable copy of areaArray; the subway label is removed when the server has no subway lines,
     * so positions here may differ from areaArray indexes.
     */
    private List<String> mAreaList = new ArrayList<>();

    /**
     * Taken from App in onCreate; initMore and initAreaData return early while it is null.
     */
    private DaoSession daoSession;

    /**
     * A new instance is created by every initDropDownMenu call; all panel handlers send their
     * choices to it.
     */
    private NewHouseFragment newHouseFragment;

    /**
     * word is the search keyword forwarded to the fragment and replaced by updateSearchHint. city
     * comes from the "city" extra or App's current city and is sent only as a request parameter;
     * database reads and writes use App's current city.
     */
    private String word, city;

    /**
     * The "filter" extra, forwarded to the fragment only when non-empty.
     */
    private String filter;

    private String type_id, other_id;

    /**
     * Defaults to 3; stored on every saved Area and used in area queries, and a different value in
     * onNewIntent rebuilds the menu.
     */
    private int houseType;

    /**
     * The "search_from" extra, read only in initExtras; onNewIntent leaves it as it was.
     */
    private int mSearch_from;

    /**
     * Read from the "bundle_come_form_search" extra and passed to setSearchData when non-null.
     */
    private NewHouseEntity.DataBean bean;

    protected ArrayList<SearchType> mSearchTypeList;

    /**
     * Sent with the more-filter request and replaced by the server's value on each successful
     * response; it is null until then.
     */
    public String md5_str;//房源列表筛选项

    /**
     * Puts the keyword and search ids in the Intent. No "city" or "filter" extra is set, so
     * initExtras falls back to App's current city and leaves filter null.
     */
    public static void startActivity(Activity activity, String word, int houseType, String otherId, String typeId, int searchFrom) {
        Intent intent = new Intent(activity, NewHouseListActivity.class);
        intent.putExtra("word", word);
        intent.putExtra("houseType", houseType);
        intent.putExtra("mOtherId", otherId);
        intent.putExtra("mTypeId", typeId);
        intent.putExtra("search_from", searchFrom);
        activity.startActivity(intent);
    }

    /**
     * Passes only a SearchType list; houseType then defaults to 3 and search_from to 0 in
     * initExtras.
     */
    public static void startActivity(Activity activity, ArrayList<SearchType> searchTypeList) {
        Intent intent = new Intent(activity, NewHouseListActivity.class);
        intent.putExtra("searchTypeList", searchTypeList);
        activity.startActivity(intent);
    }

    /**
     * The order matters: extras before the menu because initDropDownMenu(true) forwards them,
     * adapters before the menu because it attaches them to list views, and requests after, so
     * callbacks find the list views and adapters in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reports this screen view to the analytics SDK under a fixed screen name and title.
        Map<String, Object> prop = new HashMap<>();
        prop.put("screen_name", "newhouse_list_page");
        prop.put("title", "新房列表");
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", prop);

        initExtras(getIntent());
        daoSession = App.getApp().getDaoSession();

        moreAdapter = new MoreAdapter(this, moreList);

        priceAdapter = new FilterPriceRomeAdapter(this, priceList);

        houseAdapter = new FilterPriceRomeAdapter(this, houseList);

        // true makes initDropDownMenu forward word, ids, filter, search list and bean to the new
        // fragment.
        initDropDownMenu(true);

        // The three requests run independently; each success or failure path refills its own panel
        // from the database.
        areaRequest(city);

        subwayRequest(city);

        moreRequest(city);
    }

    /**
     * Missing ints default to houseType 3 and search_from 0; the two serializable extras are cast
     * without checking and stay null when absent.
     */
    private void initExtras(Intent intent) {
        city = intent.getStringExtra("city");
        if (TextUtils.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        filter = intent.getStringExtra("filter");
        word = intent.getStringExtra("word");
        houseType = intent.getIntExtra("houseType", 3);
        mSearch_from = intent.getIntExtra("search_from", 0);
        other_id = intent.getStringExtra("mOtherId");
        type_id = intent.getStringExtra("mTypeId");
        bean = (NewHouseEntity.DataBean) intent.getSerializableExtra("bundle_come_form_search");
        mSearchTypeList = (ArrayList<SearchType>) intent.getSerializableExtra("searchTypeList");
    }

    /**
     * When a new Intent reaches this instance, the menu and fragment are rebuilt only if houseType
     * changed; the extras are then re-read much as in initExtras and pushed to the fragment, which
     * is refreshed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int temHouseType = intent.getIntExtra("houseType", 3);
        if (temHouseType != houseType) {
            houseType = temHouseType;
            // false: the extras are forwarded by the lines below rather than inside
            // initDropDownMenu.
            initDropDownMenu(false);
        }
        // Same reads as initExtras, without search_from, so mSearch_from keeps the value from the
        // first launch.
        city = intent.getStringExtra("city");
        if (TextUtils.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        filter = intent.getStringExtra("filter");
        word = intent.getStringExtra("word");
        houseType = intent.getIntExtra("houseType", 3);
        other_id = intent.getStringExtra("mOtherId");
        type_id = intent.getStringExtra("mTypeId");
        bean = (NewHouseEntity.DataBean) intent.getSerializableExtra("bundle_come_form_search");
        mSearchTypeList = (ArrayList<SearchType>) intent.getSerializableExtra("searchTypeList");
        newHouseFragment.setWord(word);
        newHouseFragment.setType_Id(type_id);
        newHouseFragment.setOther_id(other_id);
        // Empty filter, null list and null bean are not forwarded, so the fragment keeps its
        // previous values for those.
        if (!TextUtil.isEmpty(filter)) {
            newHouseFragment.setFilter(filter);
        }
        if (mSearchTypeList != null) {
            newHouseFragment.putSearchTypeList(mSearchTypeList);
        }
        if (bean != null) {
            newHouseFragment.setSearchData(bean);
        }
        // The refresh is posted 200 ms later on houseSearch's message queue, after the setters
        // above have run.
        houseSearch.postDelayed(() -> newHouseFragment.refresh(), 200);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the hint text on each resume; updateSearchHint replaces it later when the
        // fragment reports a keyword.
        houseSearch.setText(R.string.search_hint);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 更多筛选的条件
     *
     * @param city
     */
    private void moreRequest(String city) {
        // Sends city and md5_str; the response either carries new filter data (isUpdate) or lets
        // the cached row stand.
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("md5_str", md5_str);
        NetManager.getInstance().netRequest(APIConstants.getInstance().getmd5houseterm(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Callbacks return once the activity is finishing, so nothing touches its views
                // afterwards.
                if (isFinishing()) {
                    return;
                }
                // On a network error the panels fall back to whatever filter data is cached for
                // house type 3.
                initMore(3);
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    TermNewHouseEntity entity = gson.fromJson(response, TermNewHouseEntity.class);
                    // A response counts as a success only with code 200 and error 0.
                    if (entity != null && entity.getCode() == 200 && entity.getError() == 0) {
                        TermNewHouseEntity.DataBean dataBean = entity.getData();
                        if (dataBean != null) {
                            md5_str = dataBean.getMd5_str();
                            // Only when the server flags an update is the filter JSON saved again,
                            // under the current city and type 3.
                            if (dataBean.isUpdate()) {
                                MoreFilterInfo moreFilterInfo = new MoreFilterInfo();
                                moreFilterInfo.setCity(App.getApp().getCurCity().getCity());
                                moreFilterInfo.setData(new Gson().toJson(dataBean.getData()));
                                moreFilterInfo.setType(3);
                                // The row id is the object's hashCode, so insertOrReplace
                                // overwrites an earlier row only when that hash matches.
                                moreFilterInfo.setId((long)moreFilterInfo.hashCode());
                                App.getApp().getDaoSession().getMoreFilterInfoDao().insertOrReplace(moreFilterInfo);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    initMore(3);
                } finally {
                    // finally runs initMore(3) after a success and after a parse failure alike, so
                    // the panels are refilled from the cache either way.
                    initMore(3);
                }
            }
        });
    }

    /**
     * 区域请求
     *
     * @param city
     */
    private void areaRequest(String city) {
        // Sends city and type "3"; the response replaces the whole Area table.
        Map<String, String> params = new HashMap();
        params.put("city", city);
        params.put("type", "3");
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getCityRequest(), params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    List<Area> data = null;
                    Gson gson = new Gson();
                    AreaEntity entity = gson.fromJson(response, AreaEntity.class);
                    // A null entity throws here and is caught; the finally block still refills
                    // from the database.
                    if (entity.getCode() == 200 && entity.getError() == 0) {
                        data = entity.getData();
                        if (data != null && !data.isEmpty()) {
                            List<Area> finalData = data;
                            // Inside one transaction the table is emptied and then refilled, so it
                            // holds only this response's areas. Each is tagged with the current
                            // houseType and city so initAreaData's filter matches them.
                            daoSession.runInTx(() -> {
                                daoSession.getAreaDao().deleteAll();
                                for (Area area : finalData) {
                                    area.setHouseType(houseType);
                                    area.setCity(App.getApp().getCurCity().getCity());
                                    daoSession.insertOrReplace(area);
                                }
                                // initAreaData posts its work with runOnUiThread, so calling it
                                // here from the transaction is allowed.
                                initAreaData();
                            });
                        }
                    }
                } catch (Exception e) {
                } finally {
                    // Runs on every completed response, including failed parses, rebuilding the
                    // middle column from whatever the database holds.
                    initAreaData();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // 请求错误
            }
        });
    }

    /**
     * 地铁请求
     */
    private void subwayRequest(String city) {
        // Fetches the city's subway stations, replaces the Subway table, or drops the subway
        // choice when none are returned.
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getSubwayRequest(), params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    List<Subway> data = null;
                    Gson gson = new Gson();
                    SubwayEntity entity = gson.fromJson(response, SubwayEntity.class);
                    if (entity.getCode() == 200 && entity.getError() == 0) {
                        data = entity.getData();
                        if (data != null && !data.isEmpty()) {
                            List<Subway> finalData = data;
                            // Delete then insert in one transaction, so only this response's
                            // stations remain, each tagged with App's current city.
                            daoSession.runInTx(() -> {
                                daoSession.getSubwayDao().deleteAll();
                                for (Subway area : finalData) {
                                    area.setCity(App.getApp().getCurCity().getCity());
                                    daoSession.insertOrReplace(area);
                                }
                            });
                        } else {
                            // 没有地铁数据时去掉地铁选项
                            runOnUiThread(() -> {
                                // Removes the subway label by value; mAreaList positions shift,
                                // but the click handler maps labels back to areaArray indexes, so
                                // nearby still dispatches to index 2.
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

            @Override
            public void onError(Call call, Exception e, int id) {
                // 请求错误
            }
        });
    }

    /**
     * Reads the cached filter row for App's current city and the given type, and parses its first
     * row into the more, price and room lists. With no cached row it returns before touching the
     * lists or adapters.
     */
    public void initMore(int houseType) {
        if (daoSession == null) {
            return;
        }
        QueryBuilder<MoreFilterInfo> queryBuilder = daoSession.getMoreFilterInfoDao().queryBuilder();
        queryBuilder.where(MoreFilterInfoDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
        queryBuilder.where(MoreFilterInfoDao.Properties.Type.eq(houseType));
        List<MoreFilterInfo> list = queryBuilder.list();
        if (list == null || list.isEmpty()) {
            return;
        }
        String data = list.get(0).getData();
        try {
            // The lists are cleared before parsing, so a parse failure leaves all three empty;
            // finally still notifies the adapters so the panels show that state.
            moreList.clear();
            priceList.clear();
            houseList.clear();
            Gson gson = new Gson();
            FilterEntity.FilterDataBean dataBean = gson.fromJson(data, FilterEntity.FilterDataBean.class);
            List<FilterEntity.FilterDataBean.MoreFilterBean> more = dataBean.getMore();
            if (more != null && !more.isEmpty()) {
                moreList.addAll(more);
            }
            List<FilterEntity.FilterDataBean.Pms> price = dataBean.getPrice();
            if (price != null && !price.isEmpty()) {
                priceList.addAll(price);
            }
            List<FilterEntity.FilterDataBean.Pms> room = dataBean.getRoom();
            if (room != null && !room.isEmpty()) {
                houseList.addAll(room);
            }
        } catch (Exception e) {
        } finally {
            ListViewUtility.setListViewHeightBasedOnChildren(moreListView);
            houseAdapter.notifyDataSetChanged();
            priceAdapter.notifyDataSetChanged();
            moreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the four panel views and their click handlers, creates a new fragment and installs
     * both into dropDownMenu; is_count decides whether the activity's extras are pushed to that
     * fragment.
     */
    public void initDropDownMenu(boolean is_count) {


        // 可能去掉一些view
        dropDownMenu.removeAllViews();

        // Cleared so a rebuild ends with exactly four panels and four heights again.
        popupViews.clear();
        popupViewHeights.clear();

        // Loaded before the handlers, which index it by the nearby row position.
        distanceArray = getResources().getStringArray(R.array.distance_array);

        // init area
        initAreaOneAdapter();
        // Looked up only after initAreaOneAdapter, which inflates the new mAreaLayout these views
        // live in.
        areaTwoListView = mAreaLayout.findViewById(R.id.area_two_list_view);
        areaThreeListView = mAreaLayout.findViewById(R.id.area_three_list_view);

        // The middle column starts with the area rows read from the database.
        initAreaData();

        // init price
        View priceLayout = LayoutInflater.from(this).inflate(R.layout.price_layout, null);
        // The price panel offers preset rows from priceList and a custom min/max range.
        ListView priceListView = priceLayout.findViewById(R.id.price_list_view);
        EditText price_max = priceLayout.findViewById(R.id.price_max);
        EditText price_min = priceLayout.findViewById(R.id.price_min);
        TextView price_ok = priceLayout.findViewById(R.id.price_ok);
        // Custom range in whole units: min "100", max "300" gives value "100-300", label
        // "100-300万" and parameter "100-300". Negative values, min >= max, non-integer text or an
        // empty field show the error toast and leave the filter unchanged.
        price_ok.setOnClickListener(v -> {
            String priceMinStr = price_min.getText().toString();
            String priceMaxStr = price_max.getText().toString();
            if (!TextUtils.isEmpty(priceMinStr) && !TextUtils.isEmpty(priceMaxStr)) {
                try {
                    int min = Integer.parseInt(priceMinStr);
                    int max = Integer.parseInt(priceMaxStr);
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
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(price_max.getWindowToken(), 0);
                // The parameter carries no unit; only the label gets the 万 suffix.
                String value = priceMinStr + "-" + priceMaxStr;
                // false is used because this is not the "no limit" choice; preset row 0 is the one
                // sent with true.
                newHouseFragment.editFilterTag(new SearchType("price", value + "万", value), false);
                // The fields are emptied after a custom range is applied, and also after a preset
                // is picked.
                clearMinMaxPrice(price_min, price_max);
                dropDownMenu.closeMenu();
            } else {
                ToastUtils.show("输入有误");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        priceListView.setAdapter(priceAdapter);

        // Room layouts are preset rows only, backed by houseAdapter.
        View houseTypeLayout = LayoutInflater.from(this).inflate(R.layout.house_type_layout, null);
        ListView houseTypeListView = houseTypeLayout.findViewById(R.id.house_type_list_view);
        houseTypeListView.setAdapter(houseAdapter);


        // init more
        View moreLayout = LayoutInflater.from(this).inflate(R.layout.more_layout, null);
        // The more panel is a list of filter groups plus clear and confirm buttons.
        TextView more_confirm = moreLayout.findViewById(R.id.more_confirm);
        TextView more_clear = moreLayout.findViewById(R.id.more_clear);
        moreListView = moreLayout.findViewById(R.id.more_list_view);
        moreListView.setAdapter(moreAdapter);

        // Clear only resets the checked states in the adapter; the fragment's filters change when
        // confirm is tapped.
        more_clear.setOnClickListener(v -> {
            if (moreAdapter == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            moreAdapter.clearStatus();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // For each group, the old tag is removed from the fragment and the checked item keys are
        // joined. Example: multi-select group "特色" with keys "a" (value A) and "b" (value B)
        // checked gives content "a,b," and name "特色:A,B"; one checked item in a single-select
        // group gives content "a".
        more_confirm.setOnClickListener(v -> {
            dropDownMenu.closeMenu();
            if (moreList.isEmpty()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            int length = moreList.size();
            // LinkedHashMap keeps the groups in moreList order when the fragment reads them.
            HashMap<String, FilterFactor> hashMap = new LinkedHashMap<>();
            for (int i = 0; i < length; i++) {
                FilterEntity.FilterDataBean.MoreFilterBean moreFilterBean = moreList.get(i);
                // Removed before looking at the items, so a group with nothing checked loses its
                // earlier tag.
                newHouseFragment.remove(moreFilterBean.getKey());
                FilterFactor filterFactor = new FilterFactor();
                filterFactor.setContent("");
                filterFactor.setName("");
                List<FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> data = moreFilterBean.getData();
                if (data == null || data.isEmpty()) {
                    continue;
                }
                for (FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem item : data) {
                    if (item == null || !item.isChecked()) {
                        continue;
                    }
                    String key = item.getKey();
                    String content = filterFactor.getContent();
                    String name = filterFactor.getName();
                    // is_checkbox "1" marks a multi-select group; its content keeps a trailing
                    // comma, which onMoreRefresh later reads as a key list.
                    boolean isMulti = "1".equals(moreFilterBean.getIs_checkbox());
                    if (TextUtils.isEmpty(content)) {
                        if (!TextUtils.isEmpty(key)) {
                            if (isMulti) {
                                // 用","分割
                                content = content + key + ",";
                            } else {
                                // 单选时不分割
                                content = content + key;
                            }
                        }
                    } else {
                        content = content + key + ",";
                    }

                    if (TextUtils.isEmpty(name)) {
                        name += moreFilterBean.getName() + ":" + item.getValue();
                    } else {
                        name += "," + item.getValue();
                    }
                    filterFactor.setContent(content);
                    filterFactor.setName(name);
                }
                // Only groups with at least one checked key reach the map.
                if (!TextUtils.isEmpty(filterFactor.getContent())) {
                    hashMap.put(moreFilterBean.getKey(), filterFactor);
                }
            }
            // Sent even when the map is empty, after the removals above.
            newHouseFragment.editFilterTag(hashMap);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // add item popup
        popupViews.add(mAreaLayout);
        // Same order as headers: area, price, room, more.
        popupViews.add(priceLayout);
        popupViews.add(houseTypeLayout);
        popupViews.add(moreLayout);

        // add item popup height
        popupViewHeights.add(getResources().getDimensionPixelSize(R.dimen.drop_down_menu_height));
        // The first three panels share one fixed height; the more panel below fills the parent.
        popupViewHeights.add(getResources().getDimensionPixelSize(R.dimen.drop_down_menu_height));
        popupViewHeights.add(getResources().getDimensionPixelSize(R.dimen.drop_down_menu_height));
        popupViewHeights.add(ViewGroup.LayoutParams.MATCH_PARENT);

        // The adapter type tells the mode: a ListDropDownAdapter means the nearby distances are
        // showing, otherwise area or subway rows are.
        areaTwoListView.setOnItemClickListener((parent, view, position, id) -> {
            if (parent.getAdapter() instanceof ListDropDownAdapter) {
                dropDownMenu.closeMenu();
                // Without location permission the menu stays closed and no filter is sent; the
                // user must tap again once permission is granted.
                if (!checkPermission()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                Location location = App.getApp().getLocation();
                // A missing location or a negative latitude is treated as no fix.
                if (location == null || location.getmLatitude() < 0) {
                    ToastUtils.show(R.string.location_failed_tips);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                nearbyAdapter.setCheckItem(position);
                // The label is "附近" plus the distance text; the value comes from
                // MapStringUtils.getDistanceStr for that position.
                newHouseFragment.editFilterTag(new SearchType("distance",
                        "附近" + distanceArray[position], MapStringUtils.getDistanceStr(position)), false);
            } else {
                areaTwoAdapter.setCheckItem(position);
                // Row 0 is the "不限" row: the menu closes and the distance tag is sent with null
                // values and true.
                if (position == 0) {
                    dropDownMenu.closeMenu();
                    newHouseFragment.editFilterTag(new SearchType("distance", null, null), true);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }

                areaThreeListView.setVisibility(View.VISIBLE);
                // 第二部分
                AreaSubway item = (AreaSubway) parent.getAdapter().getItem(position);
                // Type 0 is a district: its child areas are those whose Pid equals its id, for the
                // current houseType and city. Type 1 is a subway line: its stations share its Lid.
                if (item.getType() == 0) {
                    areaTwoAdapter.setCheckItem(position);
                    // 区域list
                    long id1 = item.getArea().getId();
                    QueryBuilder<Area> queryBuilder = daoSession.getAreaDao().queryBuilder();
                    queryBuilder.where(AreaDao.Properties.Pid.eq(id1));
                    queryBuilder.where(AreaDao.Properties.HouseType.eq(houseType));
                    queryBuilder.where(AreaDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
                    List<Area> list = queryBuilder.build().list();
                    // With no children the click returns here without changing the third column.
                    if (list == null || list.isEmpty()) {
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                    // A "不限" row with id -1 is put first, so position 0 of the third column means
                    // the whole parent district.
                    Area area = new Area();
                    area.setId(-1L);
                    area.setPid(-1L);
                    area.setName("不限");
                    list.add(0, area);
                    List<AreaSubway> areaSubways = new ArrayList<>();
                    for (Area listArea : list) {
                        AreaSubway areaSubway = new AreaSubway();
                        areaSubway.setArea(listArea);
                        areaSubway.setType(0);
                        areaSubways.add(areaSubway);
                    }
                    areaThreeAdapter = new AreaSubwayListAdapter(this, areaSubways);
                    areaThreeListView.setAdapter(areaThreeAdapter);
                } else if (item.getType() == 1) {
                    subwayTwoAdapter.setCheckItem(position);

                    Subway subway = item.getSubway();
                    QueryBuilder<Subway> queryBuilder = daoSession.getSubwayDao().queryBuilder();
                    queryBuilder.where(SubwayDao.Properties.Lid.eq(subway.getLid()));
                    queryBuilder.where(SubwayDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
                    List<Subway> subways = queryBuilder.list();
                    if (subways == null || subways.isEmpty()) {
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                    Subway ss = new Subway();
                    ss.setId(-1);
                    ss.setLid(-1);
                    ss.setLinename("不限");
                    ss.setStationname("不限");
                    subways.add(0, ss);

                    List<AreaSubway> areaSubways = new ArrayList<>();
                    for (Subway s : subways) {
                        AreaSubway areaSubway = new AreaSubway();
                        areaSubway.setSubway(s);
                        // Stations get type 2, so the third-column handler takes its subway branch
                        // for them (any type other than 0).
                        areaSubway.setType(2);
                        areaSubways.add(areaSubway);
                    }
                    subwayThreeAdapter = new AreaSubwayListAdapter(this, areaSubways);
                    areaThreeListView.setAdapter(subwayThreeAdapter);
                }
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        // Row 0 selects the parent itself, read from the middle column's checked row. Example:
        // district id 12 checked, row 0 sends SearchType("cityarea_id", its name, "12"); any other
        // row sends cityarea2_id with that sub-area's id.
        areaThreeListView.setOnItemClickListener((parent, view, position, id) -> {
            dropDownMenu.closeMenu();
            AreaSubway item = (AreaSubway) parent.getAdapter().getItem(position);
            if (item.getType() == 0) {
                // 区域的第三部分
                areaThreeAdapter.setCheckItem(position);

                int checkItemPosition = areaTwoAdapter.getCheckItemPosition();
                AreaSubway one = (AreaSubway) areaTwoAdapter.getItem(checkItemPosition);
                Area area0 = one.getArea();

                Area area = item.getArea();
                if (position == 0) {
                    newHouseFragment.editFilterTag(new SearchType("cityarea_id", area0.getName(), area0.getId() + ""), false);
                } else {
                    newHouseFragment.editFilterTag(new SearchType("cityarea2_id", area.getName(), area.getId() + ""), false);
                }
            } else {
                // 地铁的第三部分
                subwayThreeAdapter.setCheckItem(position);

                int checkItemPosition = subwayTwoAdapter.getCheckItemPosition();
                AreaSubway one = (AreaSubway) subwayTwoAdapter.getItem(checkItemPosition);
                Subway subway0 = one.getSubway();

                Subway subway = item.getSubway();
                if (position == 0) {
                    // Row 0 sends the whole line by Lid as "subwayline"; other rows send a single
                    // station id as "subway".
                    newHouseFragment.editFilterTag(new SearchType("subwayline", subway0.getLinename(), subway0.getLid() + ""), false);
                } else {
                    newHouseFragment.editFilterTag(new SearchType("subway", subway.getStationname(), subway.getId() + ""), false);
                }
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        // Position 0 of the preset list is passed with true, the same way as the room list below.
        priceListView.setOnItemClickListener((parent, view, position, id) -> {
            priceAdapter.setCheckItem(position);
            Map<String, Object> params = new HashMap<>();
            params.put("name", "房源列表:价格筛选");
            StatisticsUtils.statisticsSensorsData(this, params);
            newHouseFragment.editFilterTag(new SearchType("price", priceList.get(position).getTitle(), priceList.get(position).getPms()), position == 0);
            clearMinMaxPrice(price_min, price_max);
            dropDownMenu.closeMenu();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        // Sends the chosen layout's title and pms as a "room" tag; position 0 is passed with true.
        houseTypeListView.setOnItemClickListener((parent, view, position, id) -> {
            houseAdapter.setCheckItem(position);
            dropDownMenu.closeMenu();
            Map<String, Object> params = new HashMap<>();
            params.put("name", "房源列表:户型筛选");
            StatisticsUtils.statisticsSensorsData(this, params);
            SearchType searchType = new SearchType("room", houseList.get(position).getTitle(), houseList.get(position).getPms());
            newHouseFragment.editFilterTag(searchType, position == 0);
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        // 碎片
        newHouseFragment = NewHouseFragment.newInstance();
        // A stored 1 opens in mode 1, any other value, including none stored yet, in mode 2.
        int multi = SpUtils.getPreferenceIntValue(NewHouseListActivity.this, "NEWHOUSE_MULTI", "NEWHOUSE_MULTI_KEY");
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, popupViewHeights,
                newHouseFragment, getSupportFragmentManager(), true, multi == 1 ? 1 : 2);
        // Each toggle is stored as 1 (multi) or 0, so the next menu build opens in the same mode.
        dropDownMenu.setOnMultiMapListener((isMulti) -> {
            newHouseFragment.updateMulit(isMulti);
            HashMap<String, Object> params = new HashMap<>();
            if (isMulti) {
                SpUtils.putPreferenceIntValue(NewHouseListActivity.this, "NEWHOUSE_MULTI", "NEWHOUSE_MULTI_KEY", 1);
                params.put("name", "房源列表:切换到多图模式");

            } else {
                SpUtils.putPreferenceIntValue(NewHouseListActivity.this, "NEWHOUSE_MULTI", "NEWHOUSE_MULTI_KEY", 0);
                params.put("name", "房源列表:切换到默认模式");
            }
            StatisticsUtils.statisticsSensorsData(NewHouseListActivity.this, params);
        });
        // Skipped when called from onNewIntent, which forwards the extras itself after the
        // rebuild.
        if (is_count) {
            newHouseFragment.setWord(word);
            newHouseFragment.setType_Id(type_id);
            newHouseFragment.setOther_id(other_id);
            if (!TextUtil.isEmpty(filter)) {
                newHouseFragment.setFilter(filter);
            }
            if (mSearchTypeList != null) {
                newHouseFragment.putSearchTypeList(mSearchTypeList);
            }
            if (bean != null) {
                newHouseFragment.setSearchData(bean);
            }
        }
    }

    /**
     * Fills mAreaList from nh_area_array and inflates a new area_layout with the first-column
     * adapter; callers must then re-find the other two columns in mAreaLayout.
     */
    private void initAreaOneAdapter() {
        areaArray = getResources().getStringArray(R.array.nh_area_array);
        // Refills mAreaList with the area names on every call.
        mAreaList.clear();
        Collections.addAll(mAreaList, areaArray);
        mAreaLayout = LayoutInflater.from(this).inflate(R.layout.area_layout, null);
        ListView areaOneListView = mAreaLayout.findViewById(R.id.area_one_list_view);
        areaOneAdapter = new ListDropDownAdapter(this, mAreaList);
        areaOneListView.setAdapter(areaOneAdapter);
        areaOneListView.setOnItemClickListener((parent, view, position, id) -> {
            areaOneAdapter.setCheckItem(position);
            // 默认隐藏第三部分
            areaThreeListView.setVisibility(View.GONE);
            // Dispatch is by the row's index in nh_area_array. 0 is area, 1 is subway and 2 is
            // nearby.
            int index = Arrays.asList(areaArray).indexOf(mAreaList.get(position));
            // A label not found in areaArray gives -1 and the click only checks the row.
            if (index == 0) {
                // 区域
                initAreaData();
            } else if (index == 1) {
                // 地铁
                initSubwayData();
            } else if (index == 2) {
                // 附近
                initNearby();
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    /**
     * Rebuilds the middle column from top-level areas (Pid "0") of the current houseType and city,
     * under a leading "不限" row with id -1. Work runs via runOnUiThread, so network and transaction
     * callbacks can call it.
     */
    public void initAreaData() {
        runOnUiThread(() -> {
            if (daoSession == null) {
                return;
            }
            QueryBuilder<Area> queryBuilder = daoSession.getAreaDao().queryBuilder();
            queryBuilder.where(AreaDao.Properties.Pid.eq("0"));
            queryBuilder.where(AreaDao.Properties.HouseType.eq(houseType));
            queryBuilder.where(AreaDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
            List<Area> areas = queryBuilder.build().list();
            List<AreaSubway> areaSubways = new ArrayList<>();
            AreaSubway areaSubway1 = new AreaSubway();
            Area area = new Area();
            area.setId(-1L);
            area.setPid(-1L);
            area.setName("不限");
            areaSubway1.setArea(area);
            areaSubway1.setType(0);
            areaSubways.add(0, areaSubway1);
            // With no stored areas the column holds just the "不限" row.
            if (areas == null || areas.isEmpty()) {
            } else {
                for (Area areaOne : areas) {
                    AreaSubway areaSubway = new AreaSubway();
                    areaSubway.setArea(areaOne);
                    areaSubway.setType(0);
                    areaSubways.add(areaSubway);
                }
            }
            areaTwoAdapter = new AreaSubwayListAdapter(this, areaSubways);
            areaTwoListView.setAdapter(areaTwoAdapter);
        });

    }

    /**
     * Runs on the calling thread and shows one row per subway line for the current city, after a
     * "不限" row.
     */
    public void initSubwayData() {
        QueryBuilder<Subway> queryBuilder = daoSession.getSubwayDao().queryBuilder();
        queryBuilder.where(SubwayDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
        List<Subway> lists = queryBuilder.list();
        List<AreaSubway> areaSubways = new ArrayList<>();
        // When no stations are stored the column is empty, with no "不限" row either.
        if (lists == null || lists.isEmpty()) {
        } else {

            // 按线路去重
            HashMap<Integer, Subway> hashMap = new LinkedHashMap<>();
            for (Subway subway : lists) {
                hashMap.put(subway.getLid(), subway);
                LogUtils.d("qqq", subway.getLinename() + "--" + subway.getLid());
            }
            Collection<Subway> values = hashMap.values();
            List<Subway> subways = new ArrayList<>(values);

            Subway subway0 = new Subway();
            subway0.setId(-1);
            subway0.setLid(-1);
            subway0.setLinename("不限");
            subway0.setStationname("不限");
            AreaSubway areaSubway = new AreaSubway();
            areaSubway.setSubway(subway0);
            // Type 1 marks a line row, so the middle-column click queries its stations.
            areaSubway.setType(1);
            areaSubways.add(0, areaSubway);

            for (Subway subway : subways) {
                AreaSubway areaSubway2 = new AreaSubway();
                areaSubway2.setSubway(subway);
                areaSubway2.setType(1);
                areaSubways.add(areaSubway2);
            }
        }
        subwayTwoAdapter = new AreaSubwayListAdapter(this, areaSubways);
        areaTwoListView.setAdapter(subwayTwoAdapter);
    }

    /**
     * Empties both custom price fields.
     */
    public void clearMinMaxPrice(EditText min, EditText max) {
        min.setText("");
        max.setText("");
    }

    /**
     * Registers a new location listener and starts the location service on each call, then lists
     * the distance choices in the middle column.
     */
    public void initNearby() {
        App.getApp().locationService.registerListener(new MyBDLocationListener());
        App.getApp().locationService.start();
        nearbyAdapter = new ListDropDownAdapter(this, Arrays.asList(distanceArray));
        areaTwoListView.setAdapter(nearbyAdapter);
    }

    /**
     * Checks coarse location (0 is the granted result). If missing, toasts when no rationale is to
     * be shown, requests the permission with request code 200 and returns false at once, without
     * waiting for the answer.
     */
    public boolean checkPermission() {
        boolean granted = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0;
        LogUtils.d(TAG, "是否授权::" + granted);
        if (!granted) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_COARSE_LOCATION")) {
                ToastUtils.show(R.string.location_tips);
            }
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 200);
            return false;
        }
        return true;
    }


    /**
     * Back finishes the activity; the search box closes any open panel, clears the fragment's
     * hashMap and opens a search page with house type 3.
     */
    @OnClick({R2.id.back, R2.id.house_search})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.house_search) {
            Map<String, Object> prop = new HashMap<>();
            prop.put("screen_name", "newhouse_search_page");
            prop.put("title", "新房搜索");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", prop);

            if (dropDownMenu.isShowing()) {
                dropDownMenu.closeMenu();
            }
            if (newHouseFragment != null) {
                // Emptied before leaving for the search page.
                newHouseFragment.hashMap.clear();
            }
            App.getApp().setHouse_type(3);
            if (mSearch_from == SEARCH_FROM_HOME) {
                ARouter.getInstance().build("/common/search").withInt("houseType", 3).withInt("search_from", 1).navigation();
            } else {
                ARouter.getInstance().build("/common/listpage_search").withInt("houseType", 3).navigation();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Layout that supplies dropDownMenu, house_search, search_layout and back.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_house_list;
    }


    //----------------------------NewHouseFragment.OnInteractiveListener------------------------//

    @Override
    public void updateSearchHint(String yiToken) {
        // Stores the fragment's keyword; an empty one puts the default hint back.
        word = yiToken;
        if (TextUtils.isEmpty(word)) {
            houseSearch.setText(R.string.search_hint);
        } else {
            houseSearch.setText(word);
        }
    }

    /**
     * The search bar area whose visibility the fragment controls through updateToolbarStatus.
     */
    @BindView(R2.id.search_layout)
    public View search_layout;

    /**
     * Shows or hides the search bar when the fragment asks.
     */
    @Override
    public void updateToolbarStatus(boolean isShow) {
        if (isShow)
            search_layout.setVisibility(View.VISIBLE);
        else
            search_layout.setVisibility(View.GONE);
    }


    /**
     * Mirrors a tag change made in the fragment onto the more panel's checked flags. A value
     * ending in a comma is a multi-select key list: "a,b," loses its last comma and sets items "a"
     * and "b"; otherwise the value is one key.
     */
    @Override
    public void onMoreRefresh(String key, String value, String name, boolean checked) {
        // Returns without change when the panel has no data or the key or value is empty.
        if (moreAdapter == null || moreList == null || moreList.isEmpty() || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        int size = moreList.size();
        for (int i = 0; i < size; i++) {
            FilterEntity.FilterDataBean.MoreFilterBean moreFilterBean = moreList.get(i);
            List<FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> data = moreFilterBean.getData();
            if (key.equals(moreFilterBean.getKey())) {
                try {
                    if (value.endsWith(",")) {
                        value = value.substring(0, value.lastIndexOf(","));
                        String[] split = value.split(",");
                        if (split != null) {
                            for (String s : split) {
                                if (data != null && !data.isEmpty()) {
                                    int size1 = data.size();
                                    for (int j = 0; j < size1; j++) {
                                        FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem item = data.get(j);
                                        if (item != null) {
                                            if (!s.equals(item.getKey())) {
                                                continue;
                                            }
                                            item.setChecked(checked);
                                            moreAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (data == null || data.isEmpty()) {
                            // A group without items is skipped and the loop moves to the next
                            // group.
                            continue;
                        }
                        int size1 = data.size();
                        for (int j = 0; j < size1; j++) {
                            FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem item = data.get(j);
                            if (item != null) {
                                if (!value.equals(item.getKey())) {
                                    continue;
                                }
                                item.setChecked(checked);
                                moreAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
