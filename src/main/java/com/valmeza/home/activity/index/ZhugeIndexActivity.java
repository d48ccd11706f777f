/*
 * Shows a city housing-market index screen. It resolves a city code and display name, adds price
 * and room distribution fragments, and sets up an agency bar list, a hot-borough list and a
 * week/month pager, all before handing the city to the presenter and starting it. Results come
 * back through the contract callbacks, which hide each loading view and fill their section. The
 * new/up/down callback also stores three filters that later clicks turn into a JSON "filter" extra
 * for the house-list route. The city, cityName, share text, filters and allHouseSource are filled
 * by callbacks and read by click handlers and the share action.
 */
package com.valmeza.home.activity.index;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.adapter.HorizontalBarAdapter;
import com.zhuge.common.adapter.TodayHotRecycleViewAdapter;
import com.zhuge.common.adapter.TodayViewPagerAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.IndexInfo;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.city.CityUtils;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.entity.HorizontalBar;
import com.zhuge.common.entity.HouseSourceEntity;
import com.zhuge.common.entity.TodayBoroughEntity;
import com.zhuge.common.entity.TodayNewUpDownEntity;
import com.zhuge.common.greendao.NewCityDao;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.utils.BitmapUtils;
import com.zhuge.common.utils.EncodingUtil;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.common.widget.RiseNumberTextView;
import com.valmeza.R;
import com.valmeza.home.fragment.TodayMonthFragment;
import com.valmeza.home.fragment.TodayPriceRoomFragment;
import com.valmeza.home.fragment.TodayWeekFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * mPresenter, used in onCreate, has this presenter type, and getPresenter supplies a new
 * ZhugeIndexPresenter; the view callbacks below implement ZhugeIndexContract.View.
 */
public class ZhugeIndexActivity extends BaseMVPActivity<ZhugeIndexPresenter> implements ZhugeIndexContract.View {
    public final String TAG = getClass().getSimpleName();

    @BindView(R.id.ll_all_layout)
    LinearLayout mAllLayout;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.appbar)
    AppBarLayout appbarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.nest_scroll_view)
    NestedScrollView mScrollView;

    @BindView(R.id.tv_avg)
    TextView tvAvg;
    @BindView(R.id.riseNumberTextView_rew)
    RiseNumberTextView riseNumberRew;
    @BindView(R.id.riseNumberTextView_up)
    RiseNumberTextView riseNumberUp;
    @BindView(R.id.riseNumberTextView_sown)
    RiseNumberTextView riseNumberSown;
    @BindView(R.id.riseNumberTextView_avg)
    RiseNumberTextView averagePriceDesc;
    @BindView(R.id.iv_loading_today)
    ImageViewLoading ivLoadingToday;

    @BindView(R.id.rv_horizontalbar)
    RecyclerView rvHorizontalbar;
    /**
     * Created in initBarChart with an empty list; initLineData later fills it through replaceData,
     * and the error paths clear its data in place.
     */
    private HorizontalBarAdapter horizontalBarAdapter;
    @BindView(R.id.iv_index_line_bottom_arrow)
    ImageView mIndexLineBottomArrow;
    @BindView(R.id.card_view_line_bottom)
    CardView mLineBottom;

    @BindView(R.id.tv_hot_date)
    TextView tvHotDate;
    @BindView(R.id.tv_hot_title)
    TextView tvHotTitle;
    @BindView(R.id.rv_hot_borough)
    RecyclerView rvHotBorough;
    @BindView(R.id.cv_hot)
    View cvHot;
    /**
     * Wraps hotDataList itself, so the hot list is refreshed by mutating hotDataList in place and
     * notifying, never by reassigning the field.
     */
    private TodayHotRecycleViewAdapter hotAdapter;
    @BindView(R.id.iv_loading_hot)
    ImageViewLoading ivLoadingHot;

    @BindView(R.id.vp_week_month_year)
    ViewPager vpWeekMonthYear;
    @BindView(R.id.cb_week)
    CheckBox cbWeek;
    @BindView(R.id.cb_month)
    CheckBox cbMonth;
    @BindView(R.id.tv_week_date)
    TextView tvWeekDate;
    @BindView(R.id.tv_week_title)
    TextView tvWeekTitle;
    /**
     * Holds the shared fragments list; fillActualHousePriceUI appends the week fragment then the
     * month fragment, so page 0 is week and page 1 is month, matching the indices in TxtListener
     * and TodayPageChangeListener.
     */
    private TodayViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.iv_loading_week_month)
    ImageViewLoading ivLoadingWeekMonth;

    @BindView(R.id.tv_change_date)
    TextView tvChangeDate;
    @BindView(R.id.tv_change_title)
    TextView tvChangeTitle;

    @BindView(R.id.tv_agency_title)
    TextView tvAgencyTitle;
    @BindView(R.id.tv_agency_date)
    TextView tvAgencyDate;
    @BindView(R.id.iv_loading_agency)
    ImageViewLoading ivLoadingAgency;

    /**
     * City code taken from the intent or the current city; it is the key for the city-name query,
     * the hot-borough cache, the route extras, the share URL and the saved IndexInfo row.
     */
    private String city;

    /**
     * Combined, name-filtered agency sources; bar positions index straight into this list, so its
     * order must match the order in which initLineData builds bars.
     */
    List<HouseSourceEntity.HouseSource> allHouseSource = new ArrayList<>();
    /**
     * Backing list for hotAdapter; item clicks read it by adapter position.
     */
    List<TodayBoroughEntity.DataBean.ListBean> hotDataList = new ArrayList<>();

    /**
     * Total listing count across every entry of allHouseSource, recomputed by each initLineData
     * call and used as the denominator of every bar ratio and percentage.
     */
    int sum = 0;
    /**
     * Raw average-price string from newUpDownRequestSuccess; showShare refuses to share while it
     * is empty.
     */
    private String shareAvg;
    /**
     * Change text built by formatPrice, such as the month-on-month rise or fall plus percent,
     * reused in the share message.
     */
    private String shareRate;
    /**
     * Display name from the NewCity table, falling back to the current city's name; used in
     * section titles and the share text.
     */
    private String cityName;

    /**
     * Values passed to formatNewLowUp to pick which counter to animate; only TYPE_NEW, TYPE_UP and
     * TYPE_DOWN have cases there.
     */
    public static final int TYPE_AVG = 0;//均价
    public static final int TYPE_NEW = 1;//新上
    public static final int TYPE_UP = 2;//涨价
    public static final int TYPE_DOWN = 3;//降价
    /**
     * Filters captured in newUpDownRequestSuccess: heighFilter from the rising listings feeds
     * ll_up, lowFilter feeds ll_down and newFilter feeds ll_new. They stay null until that
     * callback runs.
     */
    private TodayNewUpDownEntity.DataBean.NewLowUpBean.FilterBean heighFilter;
    private TodayNewUpDownEntity.DataBean.NewLowUpBean.FilterBean lowFilter;
    private TodayNewUpDownEntity.DataBean.NewLowUpBean.FilterBean newFilter;

    /**
     * Shared with viewPagerAdapter; it starts empty, so the pager shows nothing until the
     * week/month data arrives.
     */
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen-view analytics event is sent first, independent of whether any data later
        // loads.
        Map<String, Object> map = new HashMap<>();
        map.put("screen_name", "index_page");
        map.put("title", "诸葛行情");
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", map);
        setSupportActionBar(toolBar);
        // A non-empty intent extra wins; a missing or empty one falls back to the app's current
        // city.
        city = getIntent().getStringExtra("city");
        if (TextUtils.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        // Looks up the city code in the local NewCity table and uses the first match's name. If
        // there is no row or the name is empty, the current city's name is used, even when the
        // code came from the intent.
        List<NewCity> cityList = App.getApp().getDaoSession().getNewCityDao().queryBuilder().where(NewCityDao.Properties.City.eq(city)).list();
        if (null != cityList && !cityList.isEmpty()) {
            cityName = cityList.get(0).getCity_name();
        }
        if (TextUtils.isEmpty(cityName)) {
            cityName = App.getApp().getCurCity().getCity_name();
        }
        // Run for this city up front; showShare later branches on CityUtils.isOpenCity().
        CityUtils.checkOpenCity(city);
        collapsingToolbar.setTitle("诸葛行情");
        // Two separate transactions each replace a container with the same fragment class, one in
        // price mode and one in room mode, both bound to the same city.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_price, TodayPriceRoomFragment.newInstance(TodayPriceRoomFragment.PRICE_DISCRIBUTION, city)).commit();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_room, TodayPriceRoomFragment.newInstance(TodayPriceRoomFragment.ROOM_DISCRIBUTION, city)).commit();
        ivLoadingToday.setImageView(this);
        ivLoadingWeekMonth.setImageView(this);
        ivLoadingHot.setImageView(this);
        ivLoadingAgency.setImageView(this);
        // Adapters, pager and listeners are set up before the presenter starts, so callbacks that
        // touch hotAdapter, horizontalBarAdapter or viewPagerAdapter find them initialised.
        initBarChart();
        initViewPager();
        initRecycleViewHot();
        // setCity must precede start so the presenter's requests use the resolved code rather than
        // no city.
        mPresenter.setCity(city);
        mPresenter.start();
    }

    @Override
    protected void initStatusBarColor(int color) {
        // The color argument is ignored; the status bar always gets color_FF8400.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor((R.color.color_FF8400)));
    }

    @Override
    public ZhugeIndexPresenter getPresenter() {
        return new ZhugeIndexPresenter();
    }

    //点击"新上" "涨价" "降价跳转二手房列表 过滤
    private void newUpDownStartActivity(TodayNewUpDownEntity.DataBean.NewLowUpBean.FilterBean filter) {
        // A null filter means the matching data has not loaded, so nothing is opened.
        if (null == filter) {
            return;
        }
        String filterJson;
        // A single-entry map under key "tag", with the filter's value as the name and its key as
        // the content; Gson turns it into a JSON object keyed "tag", passed as the house-list
        // filter along with the city.
        Map<String, FilterFactor> maps = new LinkedHashMap<>();
        FilterFactor factor = new FilterFactor();
        factor.setName(filter.getValue());
        factor.setContent(filter.getKey());
        maps.put("tag", factor);
        filterJson = new Gson().toJson(maps);
        ARouter.getInstance().build("/second/house_list")
                .withString("filter", filterJson)
                .withString("city", city)
                .navigation();
    }

    //格式化新上 涨价 降价
    public void formatNewLowUp(int type, TodayNewUpDownEntity.DataBean.NewLowUpBean bean) {
        // Does nothing for a null bean; otherwise only the counter chosen by type changes.
        if (null == bean) {
            return;
        }
        try {
            String count_house = bean.getCount_house();
            // An empty count or the literal string "null" leaves the counter untouched.
            if (!TextUtils.isEmpty(count_house) && !"null".equals(count_house)) {
                // Parsed as a float and truncated toward zero, so "12.7" becomes 12; a malformed
                // value throws and is swallowed by the catch below, leaving the counter unchanged.
                int number = (int) (Float.parseFloat(count_house));
                switch (type) {
                    case TYPE_DOWN:
                        //降价
                        riseNumberSown.initAnimator(0, number, 1000);
                        riseNumberSown.start();
                        break;
                    case TYPE_NEW:
                        //新上
                        riseNumberRew.initAnimator(0, number, 1000);
                        riseNumberRew.start();
                        break;
                    case TYPE_UP:
                        //涨价
                        riseNumberUp.initAnimator(0, number, 1000);
                        riseNumberUp.start();
                        break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * 格式化均价
     *
     * @param number
     */
    public void formatAveragePrice(String number) {
        try {
            // Same truncation as the counts: "35210.6" becomes 35210. A null or non-numeric string
            // throws inside the try, and the average view keeps its previous text.
            int newsNumber = (int) (Float.parseFloat(number));
            averagePriceDesc.initAnimator(0, newsNumber, 1000);
            averagePriceDesc.start();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public CharSequence formatPrice(String price, String status) {
        String changeText = "";
        // Only status "1" reads as a rise; any other value, null included, is shown as a fall.
        if ("1".equals(status)) {
            changeText += "涨";
        } else {
            changeText += "降";
        }
        // Stored as a side effect for showShare. With price "2.5" and status "1" it is the rise
        // prefix followed by "2.5%".
        shareRate = "环比上月" + changeText + price + "%";
        String bottom = shareRate + "\n元/m²";
        SpannableString priceSpannable = new SpannableString(bottom);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // The bold span covers the last five characters, which are exactly the newline plus the
        // four-character unit "元/m²", so the unit line is bold and the rate text is not.
        priceSpannable.setSpan(styleSpan, bottom.length() - 5, bottom.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return priceSpannable;
    }

    private void initRecycleViewHot() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHotBorough.setLayoutManager(manager);
        // Nested scrolling is turned off so the list scrolls as part of the outer NestedScrollView
        // instead of on its own.
        rvHotBorough.setNestedScrollingEnabled(false);
        hotAdapter = new TodayHotRecycleViewAdapter(this, hotDataList);
        rvHotBorough.setAdapter(hotAdapter);
        rvHotBorough.addOnItemTouchListener(new ItemClickListener(rvHotBorough, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TodayBoroughEntity.DataBean.ListBean listBean = hotDataList.get(position);
                // Appending "" turns a null id into the string "null", which the check below
                // rejects.
                String boroughId = listBean.getOther_id() + "";
                String keyword = listBean.getKeyword();
                Map<String, Object> map = new HashMap<>();
                // The click event is logged before validation, so invalid items are still counted.
                map.put("name", "诸葛指数-热门小区-" + keyword);
                StatisticsUtils.statisticsSensorsData(ZhugeIndexActivity.this, map);
                // Both the borough id and the keyword must be non-empty and not the text "null";
                // otherwise only a toast is shown.
                if (!"null".equals(boroughId) && !TextUtils.isEmpty(boroughId) && !"null".equals(keyword) && !TextUtils.isEmpty(keyword)) {
                    String filter_json = null;
                    Map<String, FilterFactor> maps = new LinkedHashMap<>();
                    FilterFactor boroughFilter = new FilterFactor();
                    boroughFilter.setContent(boroughId);
                    boroughFilter.setName(keyword);
                    // Filtered by the "borough_id" key; the extra hotBorough flag is set true on
                    // this route only.
                    maps.put("borough_id", boroughFilter);
                    try {
                        filter_json = new Gson().toJson(maps);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ARouter.getInstance().build("/second/house_list")
                            .withString("filter", filter_json)
                            .withBoolean("hotBorough", true)
                            .withString("city", city)
                            .navigation();
                } else {
                    ToastUtils.show("参数传递错误");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    //设置诸葛指数实际住房价格
    private void fillActualHousePriceUI(JSONObject dataObj) {
        // A missing "data" object from weekMonthYearSuccess leaves the section as it was.
        if (null == dataObj) {
            return;
        }
        tvWeekTitle.setText(getString(R.string.today_week_month, cityName));
        String updatetime = dataObj.optString("updatetime");
        if (!TextUtils.isEmpty(updatetime)) {
            tvWeekDate.setText(getString(R.string.today_date, updatetime));
        }

        // Week data goes in first and month data second, fixing the page indices. A missing object
        // still adds a fragment built from null, so both pages always exist. Each call appends two
        // fragments to the shared list.
        JSONObject weekObj = dataObj.optJSONObject("tagout_done_prcie_week");
        if (null != weekObj) {   //Fragment 获取数据
            fragments.add(TodayWeekFragment.newInstance(weekObj.toString()));
        } else {
            fragments.add(TodayWeekFragment.newInstance(null));
        }
        JSONObject yearObj = dataObj.optJSONObject("tagout_done_prcie");
        if (null != yearObj) {
            fragments.add(TodayMonthFragment.newInstance(yearObj.toString()));
        } else {
            fragments.add(TodayMonthFragment.newInstance(null));
        }
        viewPagerAdapter.notifyDataSetChanged();
        // Opens on page 1, the month page, matching the month checkbox checked by default in
        // initViewPager.
        vpWeekMonthYear.setCurrentItem(1);   //默认选中月数据
    }

    private void initViewPager() {
        // Each checkbox gets a TxtListener with its page index: 0 for week, 1 for month.
        cbWeek.setOnClickListener(new TxtListener(0));
        cbMonth.setOnClickListener(new TxtListener(1));
        cbWeek.setTextColor(getResources().getColor(R.color.color_FF8400));//设置cb颜色
        cbWeek.setChecked(false);
        cbMonth.setTextColor(getResources().getColor(R.color.white));  //默认月明亮
        cbMonth.setChecked(true);
        viewPagerAdapter = new TodayViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpWeekMonthYear.setAdapter(viewPagerAdapter);
        vpWeekMonthYear.addOnPageChangeListener(new TodayPageChangeListener());
        // A limit of 3 is above the two pages, so neither fragment is torn down when the other is
        // shown.
        vpWeekMonthYear.setOffscreenPageLimit(3);
    }


    /**
     * Handles a tap on the week or month checkbox by moving the pager and restyling both boxes, so
     * the selected one is white and checked. setCurrentItem also fires onPageSelected when the
     * page changes, which applies the same styling. The analytics event is sent only here, so
     * swipes are not logged.
     */
    public class TxtListener implements View.OnClickListener {
        private int index = 0;

        TxtListener(int i) {
            index = (i);
        }

        @Override
        public void onClick(View v) {
            vpWeekMonthYear.setCurrentItem(index);
            switch (index) {
                case 0:
                    cbWeek.setTextColor(getResources().getColor(R.color.white));
                    cbWeek.setChecked(true);

                    cbMonth.setTextColor(getResources().getColor(R.color.color_FF8400));
                    cbMonth.setChecked(false);
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", "诸葛指数-价格趋势-周");
                    StatisticsUtils.statisticsSensorsData(ZhugeIndexActivity.this, map);
                    break;
                case 1:
                    cbWeek.setTextColor(getResources().getColor(R.color.color_FF8400));
                    cbWeek.setChecked(false);

                    cbMonth.setTextColor(getResources().getColor(R.color.white));
                    cbMonth.setChecked(true);
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("name", "诸葛指数-价格趋势-月");
                    StatisticsUtils.statisticsSensorsData(ZhugeIndexActivity.this, map2);
                    break;
            }
            // Reached on every path, so each tap is reported to the auto-tracker whatever the
            // index.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Keeps the checkbox styling in step with swipes; only pages 0 and 1 have cases.
     */
    public class TodayPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int index) {
            switch (index) {
                case 0:
                    cbWeek.setTextColor(getResources().getColor(R.color.white));
                    cbWeek.setChecked(true);
                    cbMonth.setTextColor(getResources().getColor(R.color.color_FF8400));
                    cbMonth.setChecked(false);
                    break;
                case 1:
                    cbWeek.setTextColor(getResources().getColor(R.color.color_FF8400));
                    cbWeek.setChecked(false);

                    cbMonth.setTextColor(getResources().getColor(R.color.white));
                    cbMonth.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    @Override
    public void loadingWeekMonthGone() {
        ivLoadingWeekMonth.setVisibility(View.GONE);
    }

    @Override
    public void weekMonthYearSuccess(String result) {
        // The loader is hidden before parsing, so a malformed response still removes the spinner;
        // the exception is only printed.
        try {
            ivLoadingWeekMonth.setVisibility(View.GONE);
            JSONObject jsonObject = new JSONObject(result);
            JSONObject dataObj = jsonObject.optJSONObject("data");
            fillActualHousePriceUI(dataObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //热门小区
    @Override
    public void getTodayBoroughError() {
        // On error the whole hot card is hidden, not just the spinner.
        ivLoadingHot.setVisibility(View.GONE);
        cvHot.setVisibility(View.GONE);
    }

    @Override
    public void getTodayBoroughSuccess(TodayBoroughEntity.DataBean dataBean) {
        ivLoadingHot.setVisibility(View.GONE);
        try {
            if (null != dataBean) {
                // Title and date are only set when data is present; a null bean or an empty list
                // hides the card.
                tvHotTitle.setText(getString(R.string.today_marke_hot_borough, cityName));
                String updatetime = dataBean.getUpdate_time();
                if (!TextUtils.isEmpty(updatetime)) {
                    tvHotDate.setText(getString(R.string.today_date, updatetime));
                }

                List<TodayBoroughEntity.DataBean.ListBean> boroughData = dataBean.getList();
                if (null != boroughData && !boroughData.isEmpty()) {
                    TodayBoroughEntity.DataBean.ListBean listBean = boroughData.get(0);
                    // Cleared before refilling so repeated callbacks do not duplicate rows.
                    hotDataList.clear();
                    // Only the first item is checked. A null first item or an average price of 0
                    // marks the response as unusable, and the list cached for this city (key
                    // "top_borough" plus the city code) is shown instead.
                    if (null == listBean || 0 == listBean.getAvg_price()) {
                        List<TodayBoroughEntity.DataBean.ListBean> tempData = SpUtils.getListData(ZhugeIndexActivity.this, "top_borough" + city, TodayBoroughEntity.DataBean.ListBean.class);
                        hotDataList.addAll(tempData);
                    } else {
                        // A usable response overwrites that city's cache before being shown, so
                        // the next unusable response falls back to it.
                        SpUtils.putListData(ZhugeIndexActivity.this, "top_borough" + city, boroughData);
                        hotDataList.addAll(boroughData);
                    }
                    hotAdapter.notifyDataSetChanged();
                } else {
                    cvHot.setVisibility(View.GONE);
                }
            } else {
                cvHot.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void newUpDownRequestSuccess(TodayNewUpDownEntity.DataBean dataBean) {
        //加载动画
        ivLoadingToday.setVisibility(View.GONE);
        // dataBean is used without a null check, unlike the other callbacks.
        tvChangeTitle.setText(getString(R.string.today_change, cityName));
        String date = dataBean.getDate();
        if (!TextUtils.isEmpty(date)) {
            tvChangeDate.setText(getString(R.string.today_date, date));
        }

        //平均价格
        shareAvg = dataBean.getAverage_price();
        formatAveragePrice(shareAvg);
        formatNewLowUp(TYPE_NEW, dataBean.getNew_house());
        formatNewLowUp(TYPE_UP, dataBean.getHeig_house());
        formatNewLowUp(TYPE_DOWN, dataBean.getLow_house());
        // formatPrice also sets shareRate, so after this callback both share fields are filled.
        tvAvg.setText(formatPrice(dataBean.getPercentage(), dataBean.getStatus()));
        //涨价 降价 新上
        TodayNewUpDownEntity.DataBean.NewLowUpBean bean = dataBean.getHeig_house();
        // Each filter is replaced only when its bean is present; otherwise the earlier filter, or
        // null, stays.
        if (null != bean) {
            heighFilter = bean.getFilter_heig_count();
        }

        bean = dataBean.getLow_house();
        if (null != bean) {
            lowFilter = bean.getFilter_low_count();
        }

        bean = dataBean.getNew_house();
        if (null != bean) {
            newFilter = bean.getFilter_new_count();
        }
    }

    @Override
    public void newUpDownRequestError() {
        ivLoadingToday.setVisibility(View.GONE);
    }

    @Override
    public void houseSourceRequestSuccess(String mResult) {
        ivLoadingAgency.setVisibility(View.GONE);
        try {
            HouseSourceEntity houseSourceEntity = new Gson().fromJson(mResult, HouseSourceEntity.class);
            // Success requires a parsed entity with code 200 and error 0. Only then are the bars
            // rebuilt and the raw JSON saved, with type 3 and house type 1, under this city.
            if (null != houseSourceEntity && houseSourceEntity.getCode() == 200 && houseSourceEntity.getError() == 0) {
                HouseSourceEntity.SixHouseSource dataBean = houseSourceEntity.getData();
                setBarChartData(dataBean);
                insertIndexInfo(mResult, 3, 1, city);
            } else {
                // Any other response, or an exception during parsing or bar building, clears the
                // adapter's list in place and refreshes, leaving an empty chart.
                horizontalBarAdapter.getData().clear();
                horizontalBarAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
            horizontalBarAdapter.getData().clear();
            horizontalBarAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void houseSourceRequestError() {
        ivLoadingAgency.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_marke_new;
    }

    @OnClick({R.id.tv_hot_more, R.id.ll_down, R.id.ll_up, R.id.ll_new,
            R.id.iv_back, R.id.iv_share, R.id.iv_explain
    })
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_hot_more) {
            //进入小区列表页
            ARouter.getInstance().build("/borough/list")
                    .withString("city", city)
                    .withInt("houseType", 1)
                    .navigation();
        } else if (id == R.id.ll_down) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", "诸葛指数-(降价房源更多)");
            StatisticsUtils.statisticsSensorsData(ZhugeIndexActivity.this, map);
            // A counter still showing the no-data text opens nothing. The click is tracked before
            // the early return because the shared trackViewOnClick at the end would be skipped.
            if ("暂无".equals(riseNumberSown.getText())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Down maps to lowFilter, up to heighFilter and new to newFilter; a null filter is
            // ignored inside newUpDownStartActivity.
            newUpDownStartActivity(lowFilter);
        } else if (id == R.id.ll_up) {
            Map<String, Object> map2 = new HashMap<>();
            map2.put("name", "诸葛指数-(涨价房源更多)");
            StatisticsUtils.statisticsSensorsData(ZhugeIndexActivity.this, map2);
            if ("暂无".equals(riseNumberUp.getText())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            newUpDownStartActivity(heighFilter);
        } else if (id == R.id.ll_new) {
            Map<String, Object> map3 = new HashMap<>();
            map3.put("name", "诸葛指数-(新上房源更多)");
            StatisticsUtils.statisticsSensorsData(ZhugeIndexActivity.this, map3);
            if ("暂无".equals(riseNumberRew.getText())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            newUpDownStartActivity(newFilter);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_share) {
            showShare();
        } else if (id == R.id.iv_explain) {
            // The explanation page URL comes from a string resource and opens in the shared
            // web-view route.
            ARouter.getInstance().build("/common/web_view")
                    .withString("app_url", getString(R.string.yaowen_url))
                    .navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //分享
    private void showShare() {
        // Sharing waits for newUpDownRequestSuccess to fill shareAvg; until then only a toast is
        // shown.
        if (TextUtils.isEmpty(shareAvg)) {
            ToastUtils.show("数据加载中，请稍后分享");
            return;
        }
        // Calendar.MONTH is zero-based, so 1 is added: January gives "1月".
        String fullYearMonth = (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月";
        // The share link is the configured base URL with the city code appended directly.
        String url = APIConstants.getInstance().getShareZhugeIndex() + city;
        String content = String.format(getString(R.string.share_zhugeindex), cityName, fullYearMonth,
                shareAvg, shareRate);
        Bundle bundle = new Bundle();
        bundle.putString("shareUrl", url);
        bundle.putString("content", content);
        bundle.putString("shareFriendTitle", content);
        bundle.putString("city", city);
        bundle.putString("title", content);

        // For an open city the share uses type 11 and attaches a screenshot of the activity; other
        // cities swap the content for a generic slogan, while the title and friend title keep the
        // formatted text.
        if (CityUtils.isOpenCity()) {
            Bitmap backBitmap;
            bundle.putInt("type", 11);
            if (null != mScrollView) {
                // Scrolled to the top before the capture so the image starts at the top of the
                // page; a null bitmap is just not attached.
                mScrollView.scrollTo(0, 0);
                backBitmap = BitmapUtils.activityShot(this);
                if (null != backBitmap) {
                    bundle.putParcelable("shareBitmap", backBitmap);
                }
            }
            String path = EncodingUtil.encodeURIComponent("/pages/market/city/index?city=" + city);
            path = "/pages/home/index?city=" + city + "&url=" + path;
            bundle.putString("path", path);
        } else {
            content = "找房比价，诸葛一下！提供最新最全的本地房源信息和房产价格行情";
            bundle.putString("content", content);
        }
        // The inner market path, with city code X as "/pages/market/city/index?city=X", is
        // URL-encoded and carried as the url parameter of the home path, so its "?" and "=" do not
        // split the outer query.
        String path = EncodingUtil.encodeURIComponent("/pages/market/city/index?city=" + city);
        path = "/pages/home/index?city=" + city + "&url=" + path;
        bundle.putString("path", path);
        WechatShareActivity.startActivity(ZhugeIndexActivity.this, bundle);
    }


    //存储诸葛指数信息
    private void insertIndexInfo(String jsonData, int is_new, int type, String keyword) {
        // Arguments are stored crosswise: is_new becomes type, type becomes house_type and keyword
        // becomes the city.
        IndexInfo model = new IndexInfo();
        model.setCity(keyword);
        model.setType(is_new);
        model.setHouse_type(type);
        model.setData(jsonData);
        // The row id is model.hashCode(), so whether a later save replaces this row depends on
        // that hashCode; insertOrReplace overwrites any row with the same id.
        model.setId((long) model.hashCode());
        App.getApp().getDaoSession().getIndexInfoDao().insertOrReplace(model);
    }

    /**
     * True when the agency list shows every source, false when it shows only the first ten; the
     * arrow click flips it.
     */
    private boolean isOpenEd = false;

    private void initBarChart() {
        rvHorizontalbar.setLayoutManager(new LinearLayoutManager(getContext()));
        horizontalBarAdapter = new HorizontalBarAdapter(new ArrayList<>());
        rvHorizontalbar.setAdapter(horizontalBarAdapter);
        horizontalBarAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Position indexes allHouseSource directly, so bar i must have been built from
            // allHouseSource.get(i).
            HouseSourceEntity.HouseSource item = allHouseSource.get(position);
            String name = item.getSource();
            String filter_json = null;
            Map<String, FilterFactor> maps = new LinkedHashMap<>();
            FilterFactor filter = new FilterFactor();
            // Filters by the "source" key, with the item's source as the content and its display
            // name as the name.
            filter.setContent(name);
            filter.setName(item.getName());
            maps.put("source", filter);
            try {
                filter_json = new Gson().toJson(maps);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Map<String, Object> map = new HashMap<>();
            map.put("name", "诸葛指数-中介公司有效房源分布-" + item.getName());
            StatisticsUtils.statisticsSensorsData(ZhugeIndexActivity.this, map);
            ARouter.getInstance().build("/second/house_list")
                    .withString("filter", filter_json)
                    .withString("city", city)
                    .navigation();
        });
    }

    private void setBarChartData(HouseSourceEntity.SixHouseSource dataBean) {
        // A null data object leaves the previous bars, title and date in place.
        if (null == dataBean) {
            return;
        }
        String date = dataBean.getDate();
        if (!TextUtils.isEmpty(date)) {
            tvAgencyDate.setText(getString(R.string.today_date, date));
        }
        tvAgencyTitle.setText(getString(R.string.today_marke_agency_desc, cityName));

        //初始化经纪人表
        List<HouseSourceEntity.HouseSource> six_new_house_source = dataBean.getSix_new_house_source();
        List<HouseSourceEntity.HouseSource> last_other = dataBean.getLast_other();

        // The list is cleared rather than replaced so it stays the same object that the click
        // handlers read.
        if (null != allHouseSource) {
            allHouseSource.clear();
        } else {
            allHouseSource = new ArrayList<>();
        }

        // The two lists are concatenated in order, first the six-source list then the rest,
        // dropping entries with an empty name; that order is the bar order.
        if (null != six_new_house_source && !six_new_house_source.isEmpty()) {
            for (HouseSourceEntity.HouseSource source : six_new_house_source) {
                if (TextUtils.isEmpty(source.getName())) {
                    continue;
                }
                allHouseSource.add(source);
            }
        }

        if (null != last_other && !last_other.isEmpty()) {
            for (HouseSourceEntity.HouseSource source : last_other) {
                if (TextUtils.isEmpty(source.getName())) {
                    continue;
                }
                allHouseSource.add(source);
            }
        }
        if (null != allHouseSource && allHouseSource.size() == 0) {
            mIndexLineBottomArrow.setVisibility(View.GONE);
        } else {
            mIndexLineBottomArrow.setVisibility(View.VISIBLE);
        }
        // More than ten sources start collapsed at ten with a down arrow. Ten or fewer hide the
        // arrow and show all, so the toggle cannot be reached.
        if (allHouseSource.size() > 10) {
            isOpenEd = false;
            mIndexLineBottomArrow.setVisibility(View.VISIBLE);
            mIndexLineBottomArrow.setBackgroundResource(R.mipmap.ic_arrow_down_light);
            initLineData(10);
        } else {
            mIndexLineBottomArrow.setVisibility(View.GONE);
            initLineData(allHouseSource.size());
        }
        // The toggle switches between the first ten and all sources. With 14 sources: 10 shown,
        // tap gives 14, tap again gives 10. requestLayout lets the card resize to the new row
        // count.
        mIndexLineBottomArrow.setOnClickListener((view) -> {
            if (isOpenEd) {  //关闭
                mIndexLineBottomArrow.setBackgroundResource(R.mipmap.ic_arrow_down_light);
                initLineData(10);
                mLineBottom.requestLayout();
                isOpenEd = false;
            } else {
                mIndexLineBottomArrow.setBackgroundResource(R.mipmap.ic_arrow_up_light);
                initLineData(allHouseSource.size());
                mLineBottom.requestLayout();
                isOpenEd = true;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private int newIndex = 0;

    /**
     * number must not exceed allHouseSource.size(), because bars are read from index 0 to number
     * minus 1.
     */
    private void initLineData(int number) {
        newIndex = number;

        // Reset first; the total always covers every source, not only the shown ones, so
        // percentages stay shares of the full total when collapsed.
        sum = 0;

        for (int i = 0; i < allHouseSource.size(); i++) {
            HouseSourceEntity.HouseSource houseSource = allHouseSource.get(allHouseSource.size() - i - 1);
            // Each count is truncated before summing, and a non-numeric count here throws out of
            // the method; the second loop instead skips such an entry.
            int num = (int) Float.parseFloat(houseSource.getNum());
            sum += num;
        }

        List<HorizontalBar> list = new ArrayList<>();
        for (int j = 0; j < number; j++) {
            HorizontalBar horizontalBar = new HorizontalBar();
            HouseSourceEntity.HouseSource houseSource = allHouseSource.get(j);
            String num = houseSource.getNum();
            try {
                float fNum = Float.parseFloat(num);
                horizontalBar.setCompanyName(houseSource.getName());
                // Worked case: counts "30", "50", "20" give sum 100, so the first bar has ratio
                // 0.3 and label "30套(30.0%)", with one decimal from "#0.0".
                horizontalBar.setRatio(fNum / sum);
                DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                horizontalBar.setCompanyNum((int) (fNum) + "套(" + decimalFormat.format((sum == 0 ? 0 : (100 * fNum / sum))) + "%)");
                list.add(horizontalBar);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            horizontalBarAdapter.replaceData(list);
        }

    }

}
