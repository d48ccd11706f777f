/*
 * Shows a bar chart of house counts grouped by price band (type 1) or by room count (type 2).
 * newInstance stores the type in the arguments and onCreate reads it back. onCreateView binds the
 * views, styles the chart for that type and starts the request. On a good reply, the header is
 * filled and showBars filters the list, builds the bars and resizes the chart. Tapping a bar looks
 * up the entry at the same index in priceRooms, logs a statistics event and opens
 * HouseListActivity with a filter JSON. onDestroyView unbinds the views and onDestroy cancels the
 * request by tag.
 */
package com.valmeza.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.b;
import com.github.mikephil.charting.h.j;
import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.activity.HouseListActivity;
import com.valmeza.app.AppContext;
import com.valmeza.config.ApiUrls;
import com.valmeza.config.StatisticsKeys;
import com.valmeza.entity.TodayPriceRoomEntity;
import com.valmeza.http.HttpManager;
import com.valmeza.model.FilterFactor;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.widget.ImageViewLoading;
import com.zhy.http.okhttp.b.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 今日行情价格分布和居室分布
 */
public class TodayPriceRoomFragment extends BaseFragment {

    @Bind(R.id.ivloading_price)
    ImageViewLoading ivloading_price;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.barChart)
    BarChart barChart;

    //价格--1  居室--2
    private int chartType;

    /**
     * Rebuilt on every showBars call. The tap listener calls into it, and bars only exist once it
     * has been set.
     */
    private b barDataSet;

    /**
     * Holds only entries with a non-empty title and a count that parses. Bar position i is the same as position i in this
     * list, which lets the tap listener look up the tapped item.
     */
    List<TodayPriceRoomEntity.DataBean.PriceRoomListBean> priceRooms = new ArrayList<>();

    /**
     * 新建一个实例
     * @param type 判断是居室分布还是价格分布
     */
    public static TodayPriceRoomFragment newInstance(int type){
        // The type goes into the arguments Bundle rather than a field, so it survives when the
        // system recreates the fragment.
        TodayPriceRoomFragment todayPriceRoomFragment = new TodayPriceRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        todayPriceRoomFragment.setArguments(bundle);
        return todayPriceRoomFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, chartType keeps its default of 0.
        if(getArguments() != null){
            chartType = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today_price_rome, container, false);
        // Must run before setupChart and setImageView, because both use the bound fields.
        ButterKnife.bind(this, view);
        setupChart(chartType);
        if (getActivity() != null) {
            ivloading_price.setImageView(getActivity());
        }
        // The request is started before the view is returned. Its callbacks check ivloading_price
        // for null in case the views are unbound first.
        loadData();
        return view;
    }

    /**
     * 设置顶部文字显示
     * @param chartType 1 价格, 2 居室
     * @param date 更新时间
     */
    private void showHeader(int chartType, String date) {
        String city = AppContext.getInstance().getCityInfo().getCity_name();
        if (chartType == 2) { // 居室
            tvTitle.setText(getString(R.string.today_marke_distribution_desc, city, "居室"));
        } else { // 价格
            tvTitle.setText(getString(R.string.today_marke_distribution_desc, city, "价格"));
        }
        // When the update time is empty or the literal text "null", tvDate is left as the layout
        // set it.
        if (!TextUtils.isEmpty(date) && !"null".equals(date)) {
            tvDate.setText(getString(R.string.today_date, date));
        }
    }
    /**
     * 请求网络 加载价格或居室分布数据
     */
    private void loadData() {

        // house_type is always "1". chartType 1 selects the price-list URL and any other value the
        // room-list URL.
        HashMap<String, String> params = new HashMap<>();
        params.put("city", AppContext.getInstance().getCityInfo().getCity());
        params.put("token", AppContext.getInstance().getToken());
        params.put("house_type", "1");
        String url = chartType == 1 ?
                ApiUrls.getInstance().getPriceListUrl() : ApiUrls.getInstance().getRoomListUrl();
        // tag ties this request to the fragment so that onDestroy can cancel it.
        HttpManager.getInstance().post(tag, url, params, new c() {
            @Override
            public void onResponse(String response, int id) {
                // Views may already be gone when the response arrives, so nothing is touched once
                // the activity is finishing or detached, or the views are unbound.
                if((getActivity() == null) || (getActivity().isFinishing()) || ivloading_price == null){// 页面已关闭时不再更新界面
                    return;
                }
                // The loading image is hidden on success and on failure alike, before the reply is
                // even parsed.
                ivloading_price.setVisibility(View.GONE);
                try {
                    TodayPriceRoomEntity entity = new Gson().fromJson(response, TodayPriceRoomEntity.class);
                    // Only a reply with error 0 and code 200 changes the chart. Any other reply, a
                    // null data part, or an exception caught below leaves the chart as it was.
                    if (entity != null && entity.getError() == 0 && entity.getCode() == 200) {
                        TodayPriceRoomEntity.DataBean dataBean = entity.getData();
                        if (dataBean != null) {
                            showHeader(chartType, dataBean.getUpdate_time());
                            // The list passed on matches the URL that was requested: price_list
                            // for type 1, room_list otherwise.
                            showBars(chartType == 1 ?
                                    dataBean.getPrice_list() : dataBean.getRoom_list());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                if((getActivity() == null) || (getActivity().isFinishing()) || ivloading_price == null){// 页面已关闭时不再更新界面
                    return;
                }
                ivloading_price.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 设置Chart样式和点击事件
     */
    private void setupChart(final int type){
        // The chart starts with no data, so this text shows until a good reply arrives, and stays
        // after a failed one.
        barChart.setNoDataText("暂无数据");
        barChart.setSaveEnabled(false);
        barChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.c() {

            // Index of the last tapped entry, kept for onNothingSelected. It starts at 0, so a
            // deselect before any tap uses the first entry if there is one.
            private int lastIndex;

            @Override
            public void onValueSelected(Entry e, int dataSetIndex, com.github.mikephil.charting.d.c h) {
                // The value is checked against priceRooms' bounds before it is used as an index.
                // Because bars and priceRooms share positions, an out-of-range value does nothing.
                if(e.e() >= 0 && e.e() < priceRooms.size()){
                    lastIndex = e.e();
                    barDataSet.a(Color.TRANSPARENT);
                    TodayPriceRoomEntity.DataBean.PriceRoomListBean item = priceRooms.get(e.e());
                    // The filter is a one-key map: "price" for type 1, "room" otherwise. Its value
                    // is a FilterFactor holding the item's pms and title.
                    Map<String, FilterFactor> selectMap = new LinkedHashMap<>();
                    FilterFactor filterFactor = new FilterFactor();
                    filterFactor.setContent(item.getPms());
                    filterFactor.setName(item.getTitle());
                    Map<String, String> event = new HashMap<String, String>();
                    String filterName = "";
                    if(type == 1){
                        event.put(StatisticsKeys.TITLE, "示例指数-价格分布-(" + item.getTitle() + ")");
                        filterName = "price";
                    } else {
                        event.put(StatisticsKeys.TITLE, "示例指数-居室分布-(" + item.getTitle() + ")");
                        filterName = "room";
                    }
                    // The event title carries the chart kind and the item's title, e.g. the room
                    // chart with title "2室" gives "示例指数-居室分布-(2室)".
                    StatisticsUtils.statisticsSensorsData(getActivity(), event);
                    selectMap.put(filterName, filterFactor);
                    String jsonStr = new Gson().toJson(selectMap);
                    Intent intent = new Intent(getActivity(), HouseListActivity.class);
                    // HouseListActivity receives the filter map as one JSON string under the extra
                    // "filter".
                    intent.putExtra("filter", jsonStr);
                    startActivity(intent);
                }
            }

            @Override
            public void onNothingSelected() {
                // Repeats onValueSelected's steps for the entry at lastIndex instead of a chosen
                // one, so clearing the selection also opens the list for the last tapped entry.
                if(lastIndex >= 0 && lastIndex < priceRooms.size()){
                    TodayPriceRoomEntity.DataBean.PriceRoomListBean item = priceRooms.get(lastIndex);
                    Map<String, FilterFactor> selectMap = new LinkedHashMap<>();
                    FilterFactor filterFactor = new FilterFactor();
                    filterFactor.setContent(item.getPms());
                    filterFactor.setName(item.getTitle());
                    Map<String, String> event = new HashMap<String, String>();
                    String filterName = "";
                    if(type == 1){
                        event.put(StatisticsKeys.TITLE, "示例指数-价格分布-(" + item.getTitle() + ")");
                        filterName = "price";
                    } else {
                        event.put(StatisticsKeys.TITLE, "示例指数-居室分布-(" + item.getTitle() + ")");
                        filterName = "room";
                    }
                    StatisticsUtils.statisticsSensorsData(getActivity(), event);
                    selectMap.put(filterName, filterFactor);
                    String jsonStr = new Gson().toJson(selectMap);
                    Intent intent = new Intent(getActivity(), HouseListActivity.class);
                    intent.putExtra("filter", jsonStr);
                    startActivity(intent);
                }
            }
        });
        barChart.setDrawBarShadow(false);
        barChart.setScaleEnabled(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setDescription("");
        barChart.setDragEnabled(false);
        // Touch stays on only so taps reach the listener; scaling, dragging, pinch zoom and
        // double-tap zoom are all turned off.
        barChart.setTouchEnabled(true);
        barChart.setDoubleTapToZoomEnabled(false);
        com.github.mikephil.charting.components.YAxis rightAxis = barChart.getAxisRight();
        rightAxis.c(false);
        // 设置最大显示个数
        barChart.setMaxVisibleValueCount(60);
        barChart.k();
        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        barChart.setExtraBottomOffset(20);
        // 修改x轴数据的显示位置
        XAxis xAxis = barChart.getXAxis();
        xAxis.a(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.a(false);
        xAxis.b(true);
        xAxis.e(10f);
        if(type == 1){
            xAxis.f(-45f);
        }

        // Color.parseColor throws on a bad string. The catch lets chart setup carry on, though the
        // later calls in the same block are skipped.
        try {
            xAxis.c(Color.parseColor("#878787"));
            xAxis.a(Color.parseColor("#e7e7e7"));
            xAxis.b(Color.parseColor("#e7e7e7"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        xAxis.d(1);
        xAxis.e(0);

        YAxis leftYaxis = barChart.getAxisLeft();
        leftYaxis.f(40f); // 左侧
        leftYaxis.b(true);
        leftYaxis.a(10f, 10f, 0f);
        leftYaxis.c(Color.parseColor("#a9a9a9"));

        try {
            leftYaxis.a(Color.parseColor("#e7e7e7"));
            leftYaxis.b(Color.parseColor("#e7e7e7"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        barChart.b(2500);
        barChart.getLegend().c(false);
    }


    /**
     * 设置柱状图数据
     */
    private void showBars(List<TodayPriceRoomEntity.DataBean.PriceRoomListBean> list) {
        List<String> xVals = new ArrayList<>();
        List<com.github.mikephil.charting.data.BarEntry> vals = new ArrayList<com.github.mikephil.charting.data.BarEntry>();
        ArrayList<Integer> colors = new ArrayList<>();

        // Cleared first so that indexes restart at 0 for each reply. Entries with an empty title
        // are dropped, and a null or empty list leaves priceRooms empty, giving no bars.
        priceRooms.clear();
        if (list != null && !list.isEmpty()) {
            for (TodayPriceRoomEntity.DataBean.PriceRoomListBean bean : list) {
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    priceRooms.add(bean);
                }
            }
        }

        // These track the tallest bar. The <= means ties go to the later index: counts 5, 9, 9
        // give maxPosition 2, and all zeros give the last index.
        int maxPosition = 0;
        int maxCount = 0;
        for (int i = 0; i < priceRooms.size(); i++) {
            TodayPriceRoomEntity.DataBean.PriceRoomListBean price = priceRooms.get(i);
            try {
                // A count that is not an int throws here. The catch removes the entry and steps i
                // back, so the next entry takes index i and bars, labels, colours and priceRooms
                // stay aligned. For example, counts "3", "x", "7" keep two entries, built with i 0
                // and 1.
                int count = Integer.parseInt(price.getCount_house());
                if(maxCount <= count){
                    maxCount = count;
                    maxPosition = i;
                }
                xVals.add(price.getTitle());
                // i is passed to BarEntry with the count, and the text count + "套" goes in as the
                // third argument.
                vals.add(new com.github.mikephil.charting.data.BarEntry(count, i, count + "套"));
                colors.add(Color.parseColor("#F9AD5B"));
            } catch (Exception e) {
                e.printStackTrace();
                priceRooms.remove(i--);
            }
        }

        try {
            // The tallest bar's colour is swapped for the darker orange. With no entries, colors
            // is empty, so the remove throws and the catch skips the swap.
            colors.remove(maxPosition);
            colors.add(maxPosition, Color.parseColor("#FF8400"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        barDataSet = new b(vals, " ");
        List<com.github.mikephil.charting.e.b.a> dataSets = new ArrayList<com.github.mikephil.charting.e.b.a>();
        barDataSet.a(colors);
        barDataSet.a(30f);
        dataSets.add(barDataSet);

        float textSize = getResources().getDimension(R.dimen.text_size);
        barDataSet.b(textSize);
        final com.github.mikephil.charting.data.a barChartData = new com.github.mikephil.charting.data.a(xVals, dataSets);
        barChartData.g();
        barChartData.a(10f);

        try {
            barChartData.b(Color.parseColor("#F9AD5B"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A bar gets a label, its value as a whole number plus "套", only when the value equals
        // barChartData.g(). Every other bar gets an empty string.
        barChartData.a(new com.github.mikephil.charting.c.f() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.data.Entry entry, int dataSetIndex, j handler) {
                return value == barChartData.g() ? (int) value + "套" : "";
            }
        });

        // The height grows with the bar count, two text sizes per bar: a text size of 12px and 5
        // bars give 120px. With no bars it becomes 0.
        setChartHeight(barChart, (int) (textSize * xVals.size() * 2));// 设置chart的高
        barChart.setData(barChartData);
    }

    /**
     * 设置chart的高度
     */
    private void setChartHeight(BarChart chart, int height) {
        // The chart was inflated with its parent, so it already has layout params to edit.
        // requestLayout makes the new height take effect.
        ViewGroup.LayoutParams barChartLayoutParams = chart.getLayoutParams();
        barChartLayoutParams.height = height;// 设置chart的高
        chart.requestLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the view fields to null. Callbacks that run after this see ivloading_price as null
        // and return early.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled here, after onDestroyView, so a reply arriving between the two is caught by
        // the null check in the callbacks.
        HttpManager.getInstance().cancelRequest(tag);
    }
}
