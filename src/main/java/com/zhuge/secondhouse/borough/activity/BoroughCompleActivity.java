/*
 * Shows a borough's transaction records as a list fragment (BorCompleFragment) under a
 * three-column drop-down filter menu: price or rent, rooms, and area. onCreate reads the launch
 * extras and finishes at once when no borough id is given. Otherwise it creates the three option
 * adapters, builds the popups and the fragment in initDropDownMenu, then calls initMore to fill
 * the price and room options from a cached greenDAO row and from a network request. Each popup
 * choice is passed to the fragment through editFilterTag, closes the menu and is reported to
 * Sensors statistics. The option lists are shared with their adapters and are only changed in
 * place, so a notifyDataSetChanged call is enough to refresh a popup.
 */
package com.zhuge.secondhouse.borough.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.adapter.FilterPriceRomeAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.MoreFilterInfo;
import com.zhuge.common.entity.FilterEntity;
import com.zhuge.common.greendao.DaoSession;
import com.zhuge.common.greendao.MoreFilterInfoDao;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.widget.DropDownMenu;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.borough.api.FindBoroughListApi;
import com.zhuge.secondhouse.borough.fragment.BorCompleFragment;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class BoroughCompleActivity extends BaseActivity {
    private String borough_name;
    private String borough_id;
    private String city;
    /**
     * 1 means second-hand sale and 2 means rental; it picks the header labels, the unit shown for
     * a typed price, and which option request initMore sends.
     */
    private int houseType = 1;
    /**
     * Filter map passed in by the caller; when it is not null it is handed to the fragment before
     * the borough entry is added.
     */
    private HashMap<String, FilterFactor> filter;
    /**
     * When not empty, it replaces the label of the room column (index 1) in whichever header array
     * is used.
     */
    private String house_room;
    @BindView(R2.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private List<View> popupViews = new ArrayList<>();
    private BorCompleFragment searchHouseFragment;
    /**
     * Parallel to popupViews: entry i is the height of popup i, and both lists are filled in the
     * same order: price, rooms, area.
     */
    private List<Integer> popupViewHeights = new ArrayList<>();
    /**
     * Column order here matches the popupViews order and the setTxt indices 0, 1 and 2 used by the
     * item listeners.
     */
    private String[] headers = {"总价", "居室", "面积"};
    private String[] rendHeaders = {"租金", "居室", "面积"};
    private DaoSession daoSession;
    private FilterPriceRomeAdapter priceAdapter;
    private FilterPriceRomeAdapter houseAdapter;
    /**
     * Filled by updateData from the response's "more" section, like priceList and houseList.
     */
    private List<FilterEntity.FilterDataBean.MoreFilterBean> moreList = new ArrayList<>();
    /**
     * priceList and houseList are the backing lists of priceAdapter and houseAdapter, so
     * updateData clears and refills them rather than assigning new lists.
     */
    private List<FilterEntity.FilterDataBean.Pms> priceList = new ArrayList();
    private List<FilterEntity.FilterDataBean.Pms> houseList = new ArrayList();

    private FilterPriceRomeAdapter squareAdapter;
    private List<FilterEntity.FilterDataBean.Pms> squareList = new ArrayList();

    /**
     * One of the from_ constants below, defaulting to 1; it is sent as a string with every
     * statistics event in senor.
     */
    private int from;


    /**
     * 二手房详情页面
     */
    public static final int from_seonc_detail = 1;
    /**
     * 租房详情页面
     */
    public static final int from_rent_detail = 2;
    /**
     * 小区详情页面
     */
    public static final int from_borough_detail = 3;

    /**
     * @param housetype  1二手房 2 租房
     * @param city       城市
     */
    public static void startActivity(Activity mActivity, String borough_id,
                                     String borough_name, String city, String house_room,
                                     HashMap<String, FilterFactor> filter, int housetype, int from) {
        // Every extra key written here must match the key read in onCreate; the filter map goes
        // through as a Serializable.
        Intent intent = new Intent(mActivity, BoroughCompleActivity.class);
        intent.putExtra("borough_id", borough_id);
        intent.putExtra("borough_name", borough_name);
        intent.putExtra("city", city);
        intent.putExtra("houseType", housetype);
        intent.putExtra("house_room", house_room);
        intent.putExtra("filter", filter);
        intent.putExtra("from", from);
        mActivity.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_borough_list;
    }

    @Override
    protected String getTitleString() {
        return "小区成交记录";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        houseType = getIntent().getIntExtra("houseType", 1);
        from = getIntent().getIntExtra("from", 1);
        city = getIntent().getStringExtra("city");
        borough_id = getIntent().getStringExtra("borough_id");
        borough_name = getIntent().getStringExtra("borough_name");
        // Unchecked cast; the result is null when the caller passed no filter.
        filter = (HashMap<String, FilterFactor>) getIntent().getSerializableExtra("filter");

        house_room = getIntent().getStringExtra("house_room");
        // A borough id is needed for every query, so without one the screen closes; the return
        // also skips building the menu and the adapters.
        if (TextUtils.isEmpty(borough_id)) {
            showToast("小区不存在");
            finish();
            return;
        }
        if (TextUtils.isEmpty(city)) {
            // Falls back to the app's current city when the caller gave none.
            city = App.getApp().getCurCity().getCity();
        }


        daoSession = App.getApp().getDaoSession();
        // The adapters must exist before initDropDownMenu attaches them to list views and before
        // updateData notifies them.
        priceAdapter = new FilterPriceRomeAdapter(this, priceList);
        houseAdapter = new FilterPriceRomeAdapter(this, houseList);
        squareAdapter = new FilterPriceRomeAdapter(this, squareList);

        initDropDownMenu(true);
        // Passing false means that, with no cached row, the matching option request is sent and
        // initMore returns right away.
        initMore(houseType, false);
    }

    /**
     * Pairs each display title with the parameter string at the same index of a second resource
     * array. If the two arrays differ in length, nothing is added and the area popup stays empty.
     * Each call appends, so calling it twice would duplicate the options.
     */
    private void initSquData() {
        String[] squareArray = getResources().getStringArray(R.array.square_array);

        String[] squareArrayPms = getResources().getStringArray(R.array.square_array_pms);

        int len = squareArray.length;

        int pmsLen = squareArrayPms.length;

        if (len == pmsLen) {

            for (int i = 0; i < len; i++) {
                FilterEntity.FilterDataBean.Pms pms = new FilterEntity.FilterDataBean.Pms();
                pms.setTitle(squareArray[i]);
                pms.setPms(squareArrayPms[i]);
                squareList.add(pms);
            }
            squareAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化dropMenu
     */
    public void initDropDownMenu(boolean init) {

        // init Popup Views
        final View priceView = LayoutInflater.from(this).inflate(R.layout.price_layout, null);
        final ListView priceListView = priceView.findViewById(R.id.price_list_view);
        final EditText priceMax = priceView.findViewById(R.id.price_max);
        final EditText priceMin = priceView.findViewById(R.id.price_min);
        TextView priceOk = priceView.findViewById(R.id.price_ok);
        // Custom price range: both fields must hold integers, neither may be negative, and min
        // must be below max. For example, 100 and 200 give the parameter "100-200" and the label
        // "100-200万", or "100-200元" for rentals. Equal values such as 200 and 200, or non-numeric
        // text, which throws NumberFormatException and is caught, show the error toast.
        priceOk.setOnClickListener(view -> {
            String min = priceMin.getText().toString();
            String max = priceMax.getText().toString();
            boolean error = false;
            if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
                error = true;
            } else {
                try {
                    int m = Integer.parseInt(min);
                    int m2 = Integer.parseInt(max);
                    if (m < 0 || m2 < 0 || m >= m2) {
                        error = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    error = true;
                }
            }
            if (error) {
                ToastUtils.show("输入有误");
                // The click tracking call is made on both the error exit and the success path.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Hides the keyboard that was opened by typing in the range fields before the menu
            // closes.
            mInputMethodManager.hideSoftInputFromWindow(priceMax.getWindowToken(), 0);
            String string = min + "-" + max;

            Map<String, Object> properties2 = new HashMap<>();
            properties2.put("name", "房源列表:价格筛选");
            StatisticsUtils.statisticsSensorsData(BoroughCompleActivity.this, properties2);
            String append_str = "万";
            if (houseType == 2) {
                append_str = "元";
            }
            // The second argument is false because a typed range is never the "no limit" choice.
            searchHouseFragment.editFilterTag(new SearchType("price", string + append_str, string), false);
            // Empties both fields so the next time the popup opens it starts blank.
            clearMinMaxPrice(priceMin, priceMax);
            dropDownMenu.closeMenu();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        priceListView.setAdapter(priceAdapter);
        final View layout3 = LayoutInflater.from(this).inflate(R.layout.house_type_layout, null);
        final ListView lv_house_type = layout3.findViewById(R.id.house_type_list_view);
        lv_house_type.setAdapter(houseAdapter);
        //面积
        final View layout5 = LayoutInflater.from(this).inflate(R.layout.square_type_layout, null);
        final ListView lv_square = layout5.findViewById(R.id.lv_square);
        lv_square.setAdapter(squareAdapter);
        initSquData();
        popupViews.add(priceView);
        popupViews.add(layout3);
        popupViews.add(layout5);

        popupViewHeights.add(getResources().getDimensionPixelSize(R.dimen.drop_down_menu_height));
        popupViewHeights.add(getResources().getDimensionPixelSize(R.dimen.drop_down_menu_height));
        popupViewHeights.add(getResources().getDimensionPixelSize(R.dimen.drop_down_menu_height));

        // Position 0 is passed as the reset case (second argument true) to editFilterTag; every
        // other row sets its title and parameter as the price filter. The typed range fields are
        // cleared either way so they don't show a stale value.
        priceListView.setOnItemClickListener((adapterView, view, position, id) -> {
            priceAdapter.setCheckItem(position);
            dropDownMenu.setTxt(priceList.get(position).getTitle(), 0);
            Map<String, Object> properties = new HashMap<>();
            properties.put("name", "房源列表:价格筛选");
            StatisticsUtils.statisticsSensorsData(BoroughCompleActivity.this, properties);
            searchHouseFragment.editFilterTag(new SearchType("price", priceList.get(position).getTitle(), priceList.get(position).getPms()), position == 0);
            clearMinMaxPrice(priceMin, priceMax);
            dropDownMenu.closeMenu();
            senor("price", priceList.get(position).getTitle());
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
        });
        // Same flow as the price list, for the room column (menu index 1), sending the filter key
        // "room" and the statistics key "house_room".
        lv_house_type.setOnItemClickListener((adapterView, view, position, id) -> {
            houseAdapter.setCheckItem(position);
            dropDownMenu.closeMenu();
            String title = houseList.get(position).getTitle();
            dropDownMenu.setTxt(title, 1);
            SearchType searchType = new SearchType("room", title, houseList.get(position).getPms());
            searchHouseFragment.editFilterTag(searchType, position == 0);
            Map<String, Object> properties = new HashMap<>();
            properties.put("name", "房源列表:户型筛选");
            StatisticsUtils.statisticsSensorsData(BoroughCompleActivity.this, properties);
            senor("house_room", title);
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
        });

        // Same flow for the area column (menu index 2), using the resource-built squareList and
        // the filter key "size".
        lv_square.setOnItemClickListener((adapterView, view, position, id) -> {
            squareAdapter.setCheckItem(position);

            dropDownMenu.closeMenu();

            dropDownMenu.setTxt(squareList.get(position).getTitle(), 2);
            Map<String, Object> properties = new HashMap<>();
            properties.put("name", "房源列表:更多筛选");
            StatisticsUtils.statisticsSensorsData(BoroughCompleActivity.this, properties);
            SearchType searchType1 = new SearchType("size", squareList.get(position).getTitle(), squareList.get(position).getPms());
            searchHouseFragment.editFilterTag(searchType1, position == 0);
            senor("house_totalarea", squareList.get(position).getTitle());
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
        });

        // The fragment is created after the listeners above, which only use it once a popup item
        // is clicked, and that happens after setDropDownMenu has shown it.
        searchHouseFragment = BorCompleFragment.newInstance(borough_id, borough_name, city, houseType);
        searchHouseFragment.setHouseType(houseType);

        searchHouseFragment.setCity(city);
        if (filter != null) {
            searchHouseFragment.setFilterFactor(filter);
        }

        // Adds the borough id and name to the fragment's filter map under "borough_id", so its
        // queries carry this borough.
        FilterFactor filterFactor = new FilterFactor();
        filterFactor.setContent(borough_id);
        filterFactor.setName(borough_name);
        searchHouseFragment.getHashMap().put("borough_id", filterFactor);


        // Only types 1 and 2 build the menu; any other value leaves the drop-down menu without
        // columns or content.
        if (houseType == 1) {
            if (!TextUtils.isEmpty(house_room)) {
                headers[1] = house_room;
            }
            dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, popupViewHeights, searchHouseFragment, getSupportFragmentManager());
        } else if (houseType == 2) {
            if (!TextUtils.isEmpty(house_room)) {
                rendHeaders[1] = house_room;
            }
            dropDownMenu.setDropDownMenu(Arrays.asList(rendHeaders), popupViews, popupViewHeights, searchHouseFragment, getSupportFragmentManager());
        }
    }


    public void clearMinMaxPrice(EditText priceMin, EditText priceMax) {
        priceMin.setText("");
        priceMax.setText("");
    }


    /**
     * Looks up the cached option JSON for the app's current city and the given type, and applies
     * the first match through updateData. Every path then sends a request: after a cache hit it
     * falls through to the request below, which refreshes the cache; after a miss with finish
     * false it sends the request and returns; after a miss with finish true it also falls through.
     * The cache key uses the houseType parameter and the app city, while the request uses
     * this.houseType and the city field.
     */
    public void initMore(int houseType, boolean finish) {
        List<MoreFilterInfo> moreFilterInfoList = null;
        if (daoSession != null) {
            QueryBuilder<MoreFilterInfo> moreFilterInfoQueryBuilder = daoSession.getMoreFilterInfoDao().queryBuilder();
            moreFilterInfoQueryBuilder.where(MoreFilterInfoDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
            moreFilterInfoQueryBuilder.where(MoreFilterInfoDao.Properties.Type.eq(houseType));
            moreFilterInfoList = moreFilterInfoQueryBuilder.list();
        }
        if (moreFilterInfoList != null && !moreFilterInfoList.isEmpty()) {
            updateData(moreFilterInfoList.get(0).getData());
        } else {
            if (!finish) {
                if (this.houseType == 1) {
                    moreRequest(city);
                } else {
                    rentMoreRequest(city);
                }
                return;
            }
        }

        if (this.houseType == 1) {
            moreRequest(city);
        } else {
            rentMoreRequest(city);
        }
    }


    /**
     * Fetches second-hand filter options for the given city. A response with code 200 and error 0
     * is turned back into JSON, applied through updateData, and stored as a type 1 row with
     * insertOrReplace. Errors are ignored, so the lists keep what the cache gave them.
     */
    private void moreRequest(String city) {
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        FindBoroughListApi.getInstance()
                .getBoroughHouseTerm(params)
                .subscribe(new ExceptionObserver<FilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the Disposable to addSubscription in BaseActivity.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(FilterEntity searchFilterEntity) {
                        // A result that arrives while the activity is finishing is dropped, so the
                        // adapters are not touched.
                        if (isFinishing()) {
                            return;
                        }
                        if (searchFilterEntity != null && searchFilterEntity.getCode() == 200
                                && searchFilterEntity.getError() == 0) {
                            MoreFilterInfo moreFilterInfo = new MoreFilterInfo();
                            updateData(new Gson().toJson(searchFilterEntity));

                            moreFilterInfo.setCity(App.getApp().getCurCity().getCity());
                            moreFilterInfo.setData(new Gson().toJson(searchFilterEntity));
                            moreFilterInfo.setType(1);
                            // The row id is taken from this new object's hashCode, while the
                            // rental path uses the city string's hashCode.
                            moreFilterInfo.setId((long) moreFilterInfo.hashCode());
                            if (App.getApp().getDaoSession() != null) {
                                App.getApp().getDaoSession().getMoreFilterInfoDao().insertOrReplace(moreFilterInfo);
                            }


                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });
    }

    /**
     * 更新数据
     */
    private void updateData(String json) {
        // The lists are cleared first, so empty JSON, a code other than 200 or a parse failure
        // leaves them empty; a parse exception is only printed. The finally block notifies both
        // adapters in every case. squareList is not touched here, because its options come from
        // resources.
        try {
            moreList.clear();
            priceList.clear();
            houseList.clear();
            if (!TextUtil.isEmpty(json)) {
                FilterEntity searchFilterEntity = new Gson().fromJson(json, FilterEntity.class);

                if (searchFilterEntity != null && searchFilterEntity.getCode() == 200) {
                    if (searchFilterEntity.getData() != null) {
                        List<FilterEntity.FilterDataBean.MoreFilterBean> more = searchFilterEntity.getData().getMore();
                        if (more != null && !more.isEmpty()) {
                            moreList.addAll(more);
                        }
                        List<FilterEntity.FilterDataBean.Pms> price = searchFilterEntity.getData().getPrice();
                        if (price != null && !price.isEmpty()) {
                            priceList.addAll(price);
                        }
                        List<FilterEntity.FilterDataBean.Pms> room = searchFilterEntity.getData().getRoom();
                        if (room != null && !room.isEmpty()) {
                            houseList.addAll(room);
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            houseAdapter.notifyDataSetChanged();
            priceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rental version of moreRequest, using the rental options endpoint and storing the result as a
     * type 2 row.
     */
    private void rentMoreRequest(String city) {
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        FindBoroughListApi.getInstance()
                .getRentHouseTerm(params)
                .subscribe(new ExceptionObserver<FilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(FilterEntity searchFilterEntity) {
                        if (isFinishing()) {
                            return;
                        }
                        if (searchFilterEntity != null && searchFilterEntity.getCode() == 200
                                && searchFilterEntity.getError() == 0) {
                            MoreFilterInfo moreFilterInfo = new MoreFilterInfo();
                            updateData(new Gson().toJson(searchFilterEntity));
                            //首先拿到当前城市是谁
                            String cur_city = App.getApp().getCurCity().getCity();
                            moreFilterInfo.setCity(cur_city);
                            moreFilterInfo.setData(new Gson().toJson(searchFilterEntity));
                            moreFilterInfo.setType(2);
                            // Keying the id on the city string makes insertOrReplace overwrite the
                            // rental row stored earlier for the same city.
                            moreFilterInfo.setId((long) cur_city.hashCode());
                            if (App.getApp().getDaoSession() != null) {
                                App.getApp().getDaoSession().getMoreFilterInfoDao().insertOrReplace(moreFilterInfo);
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a popup is open, the first back press (repeat count 0) only closes the menu and
        // consumes the key; otherwise the default back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)
                && dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }


    /**
     * 神策统计
     */
    public void senor(String title, String conent) {
        // Sends the "C_Watch_DoneHistory" event with the borough name, id, city and source screen,
        // plus one entry for the chosen filter, such as "price" with the picked title.
        HashMap map = new HashMap();
        map.put("name", borough_name);
        map.put("borough_id", borough_id);
        map.put("city", city);
        map.put(title, conent);
        map.put("from", from + "");
        StatisticsUtils.statisticsSensorsData(this, "C_Watch_DoneHistory", map);
    }
}
