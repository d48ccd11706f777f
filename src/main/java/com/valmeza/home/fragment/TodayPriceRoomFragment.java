/*
 * Shows a bar chart of today's listing counts for one city, split either by price band or by room
 * count depending on the type argument. newInstance stores type and city in the arguments, and
 * onCreate reads them back. onCreateView then binds the views, configures the chart and its tap
 * listener, and sends the network request. The response fills the title, the date and the bars,
 * and setBarChartData also refills allHouseSourceList, which the tap listener reads so that each
 * bar's x index maps to its item. Tapping a bar logs an analytics event and opens the second-hand
 * house list, filtered by that item.
 */
package com.valmeza.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.zhuge.common.api.CommonApi;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.entity.TodayPriceRoomEntity;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.chartviewmanager.BarChartManager;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.secondhouse.activity.list.SecondHouseListActivity;
import com.valmeza.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 今日房源价格分布及居室分布
 */

public class TodayPriceRoomFragment extends BaseFragment {
    /**
     * Pass only one of these two values. The request, the chart setup and the tap handling test
     * only for PRICE_DISCRIBUTION, while the title tests only for ROOM_DISCRIBUTION.
     */
    public static final int PRICE_DISCRIBUTION = 1;
    public static final int ROOM_DISCRIBUTION = 2;
    private int type;
    private String city;//当前城市
    @BindView(R.id.ivloading_price)
    ImageViewLoading ivloading_price;//加载控件
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.barChart)
    BarChart barChart;//图表
    /**
     * Type and city travel only through the arguments Bundle, so the fragment gets them back when
     * Android recreates it.
     */
    public static TodayPriceRoomFragment newInstance(int type,String city) {
        TodayPriceRoomFragment appCenterFragment = new TodayPriceRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("city", city);
        appCenterFragment.setArguments(bundle);
        return appCenterFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            // getString with a default also returns the default when the stored value is null, so
            // newInstance(type, null) falls back to the app's current city.
            city = getArguments().getString("city", App.getApp().getCurCity().getCity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today_price_rome, container, false);
        ButterKnife.bind(this, view);

        // The chart and its listener are set up before the request is sent, so the listener is
        // already in place when data arrives.
        initBarChart(type);

        if (getActivity() != null) {
            ivloading_price.setImageView(getActivity());
        }

        priceRoomRequest();

        return view;
    }

    /**
     * 初始化标题、日期
     */
    private void initTitleDate(int type, String priceRoomDate) {
        String subTitle;
        // The title uses the app's current city name, not the city field, so it can name a
        // different city from the one requested.
        String curCity = App.getApp().getCurCity().getCity_name();
        if (type == ROOM_DISCRIBUTION) {
            subTitle = "居室";
        } else {
            subTitle = "价格";
        }
        tvTitle.setText(getString(R.string.today_marke_distribution_desc, curCity, subTitle));
        // The literal string "null" is treated the same as an empty value: in both cases tvDate
        // keeps the text it already had.
        if (!TextUtils.isEmpty(priceRoomDate) && !"null".equals(priceRoomDate)) {
            tvDate.setText(getString(R.string.today_date, priceRoomDate));
        }
    }

    /**
     * 请求房价或者居室
     */
    private void priceRoomRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("house_type", "1");
        Observable<TodayPriceRoomEntity.DataBean> priceRoomEntityObservable;
        // The price type calls the price endpoint, and every other type calls the room endpoint.
        if (type == PRICE_DISCRIBUTION) {
            priceRoomEntityObservable = CommonApi.getInstance().getHousePriceToday(params);
        } else {
            priceRoomEntityObservable = CommonApi.getInstance().getHouseRoomToday(params);
        }
        priceRoomEntityObservable.subscribe(new ExceptionObserver<TodayPriceRoomEntity.DataBean>() {
            @Override
            protected void onError(ApiException e) {
                // On failure only the loading indicator is hidden and the chart stays empty; the
                // activity check skips view work once the activity is gone or finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ivloading_price.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(TodayPriceRoomEntity.DataBean data) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ivloading_price.setVisibility(View.GONE);
                    if (data != null) {
                        // A null body only hides the loader; the title, date and bars are set only
                        // when data is present.
                        initTitleDate(type, data.getUpdate_time());
                        // Any type other than PRICE_DISCRIBUTION plots the room list.
                        setBarChartData(type == PRICE_DISCRIBUTION ? data.getPrice_list() : data.getRoom_list());
                    }
                }
            }
        });
    }

    /**
     * The bars in x order: the entry at i backs the bar at x = i. setBarChartData refills it and
     * the tap listener reads it, and because it starts empty, taps before any data arrives do
     * nothing.
     */
    List<TodayPriceRoomEntity.DataBean.PriceRoomListBean> allHouseSourceList = new ArrayList<>();

    /**
     * 初始化图表
     */
    private void initBarChart(int type) {
        // Both callbacks open the same list screen. onValueSelected uses the tapped bar, and
        // onNothingSelected reuses the last index stored in index.
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            // Index of the last selected bar. It starts at 0, so if onNothingSelected fires before
            // any selection, it opens the first bar whenever the list is non-empty.
            int index;

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Bar x values are list indexes, and the range check ignores an entry with no
                // matching item, e.g. x = 5 when only 5 items exist.
                if (e.getX() >= 0 && e.getX() < allHouseSourceList.size()) {
                    index = (int) e.getX();
                    TodayPriceRoomEntity.DataBean.PriceRoomListBean item = allHouseSourceList.get((int) e.getX());

                    // The filter is a JSON object with a single key, "price" or "room". Its value
                    // is a FilterFactor holding the item's pms as content and its title as name,
                    // and it is sent as the "filter" extra.
                    Map<String, FilterFactor> params = new LinkedHashMap<>();
                    FilterFactor filterFactor = new FilterFactor();
                    filterFactor.setContent(item.getPms());
                    filterFactor.setName(item.getTitle());
                    String filterParam;

                    Map<String, Object> dataMap = new HashMap<>();
                    String param;
                    if (type == PRICE_DISCRIBUTION) {
                        // The event name includes the bar's title, so each bar is logged under its
                        // own name.
                        dataMap.put("name", "示例指数-价格分布-(" + item.getTitle() + ")");
                        param = "price";
                    } else {
                        dataMap.put("name", "示例指数-居室分布-(" + item.getTitle() + ")");
                        param = "room";
                    }

                    StatisticsUtils.statisticsSensorsData(getActivity(), dataMap);
                    params.put(param, filterFactor);
                    filterParam = new Gson().toJson(params);

                    Intent intent = new Intent(getActivity(), SecondHouseListActivity.class);
                    intent.putExtra("filter", filterParam);
                    startActivity(intent);
                }
            }

            @Override
            public void onNothingSelected() {
                // Same steps as onValueSelected, but for the remembered index. The bounds check
                // matters because a later response may have shortened the list.
                if (index >= 0 && index < allHouseSourceList.size()) {
                    TodayPriceRoomEntity.DataBean.PriceRoomListBean item = allHouseSourceList.get(index);
                    Map<String, FilterFactor> params = new LinkedHashMap<>();
                    FilterFactor filterFactor = new FilterFactor();
                    filterFactor.setContent(item.getPms());
                    filterFactor.setName(item.getTitle());
                    String filterParam;

                    Map<String, Object> dataMap = new HashMap<>();
                    String param;
                    if (type == PRICE_DISCRIBUTION) {
                        dataMap.put("name", "示例指数-价格分布-(" + item.getTitle() + ")");
                        param = "price";
                    } else {
                        dataMap.put("name", "示例指数-居室分布-(" + item.getTitle() + ")");
                        param = "room";
                    }

                    StatisticsUtils.statisticsSensorsData(getActivity(), dataMap);
                    params.put(param, filterFactor);
                    filterParam = new Gson().toJson(params);

                    Intent intent = new Intent(getActivity(), SecondHouseListActivity.class);
                    intent.putExtra("filter", filterParam);
                    startActivity(intent);
                }
            }
        });
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextSize(10);
        // Only price labels are rotated, by -45 degrees; setBarChartData applies the same rotation
        // again through the manager after the data is set.
        if (type == PRICE_DISCRIBUTION) {
            xAxis.setLabelRotationAngle(-45);
        }
        try {
            xAxis.setTextColor(Color.parseColor("#878787"));
            xAxis.setGridColor(Color.parseColor("#e7e7e7"));
            xAxis.setAxisLineColor(Color.parseColor("#e7e7e7"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        YAxis axisLeft = barChart.getAxisLeft();
        // setSpaceTop takes a percentage of the axis range, so the tallest bar gets 40% headroom
        // above it for its value label.
        axisLeft.setSpaceTop(40f);
        axisLeft.setDrawAxisLine(true);
        // Dashed grid lines with 10 units drawn, 10 units skipped and a phase of 0.
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        axisLeft.setTextColor(Color.parseColor("#a9a9a9"));

        try {
            axisLeft.setGridColor(Color.parseColor("#e7e7e7"));
            axisLeft.setAxisLineColor(Color.parseColor("#e7e7e7"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 给图表设置数据
     */
    private void setBarChartData(List<TodayPriceRoomEntity.DataBean.PriceRoomListBean> priceRoomList) {
        // Filters and parses the items, builds parallel name, value and color lists, marks the
        // largest bar, sizes the chart and passes everything to BarChartManager.
        BarChartManager barChartManager = new BarChartManager(barChart);
        List<String> names = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        float maxValues = 0f;
        int maxIndex = 0;
        // Cleared first so the list always matches the bars of the latest response, including when
        // that response is null or empty.
        allHouseSourceList.clear();
        if (priceRoomList != null && !priceRoomList.isEmpty()) {
            for (TodayPriceRoomEntity.DataBean.PriceRoomListBean item : priceRoomList) {
                // Items without a title are dropped before indexing, so they never get a bar.
                if (!TextUtils.isEmpty(item.getTitle())) {
                    allHouseSourceList.add(item);
                }
            }
        }
        // A count that fails to parse removes its item and steps i back, which keeps
        // allHouseSourceList aligned index for index with names, values and colors. For example,
        // with counts "3", "x", "7", the "7" item moves to index 1 and becomes bar 1.
        for (int i = 0; i < allHouseSourceList.size(); i++) {
            TodayPriceRoomEntity.DataBean.PriceRoomListBean item = allHouseSourceList.get(i);
            String numString = item.getCount_house();
            try {
                float num = Float.parseFloat(numString);
                // With <= the last of several equal maxima wins: counts 5, 9, 9 give maxIndex 2.
                // maxValues starts at 0, so if every count is negative, maxIndex stays 0.
                if (maxValues <= num) {
                    maxValues = num;
                    maxIndex = i;
                }
                names.add(item.getTitle());
                values.add(num);
                colors.add(Color.parseColor("#F9AD5B"));
            } catch (Exception e) {
                e.printStackTrace();
                allHouseSourceList.remove(i--);
            }
        }

        // 数量最多的柱子高亮显示
        try {
            // Puts the darker color at maxIndex. When there are no bars, remove throws and the
            // exception is caught, leaving colors empty.
            colors.remove(maxIndex);
            colors.add(maxIndex, Color.parseColor("#FF8400"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        float textSize = getResources().getDimension(R.dimen.text_size);
        // The height grows with the number of bars, at twice the text size per bar: 6 bars with a
        // 14 px text size give 168 px.
        int needHeight = (int) (names.size() * textSize * 2);
        resetBarHeight(barChart, needHeight);
        barChartManager.showBarChart(names, values, "", colors);
        barChartManager.setBarDateFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Only bars equal to the data's Y max get a label, shown as the truncated whole
                // number plus a unit suffix. Tied maxima all get a label, and every other bar
                // shows an empty string.
                if (value == barChart.getBarData().getYMax()) {
                    return (int) value + "套";
                } else {
                    return "";
                }
            }
        });
        if (type == PRICE_DISCRIBUTION) {
            barChartManager.setLabelRotationAngle(-45);
        }
    }

    /**
     * Sets an exact pixel height, so the chart must already have layout params, which it gets from
     * being inflated inside its parent layout.
     */
    private void resetBarHeight(final BarChart barChart, final int height) {
        ViewGroup.LayoutParams layoutParams = barChart.getLayoutParams();
        layoutParams.height = height;
        barChart.requestLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
