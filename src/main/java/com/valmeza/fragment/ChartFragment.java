/*
 * Shows a housing market dashboard for either resale (houseType 1) or rental (houseType 2). It has
 * four counters with an average price and change line, a line chart of monthly prices, and a
 * horizontal bar chart of listings per source. onCreateView binds views, configures the bar chart,
 * paints cached JSON replies for houseType 1, then calls loadData to fire three requests for the
 * chosen type. Each successful reply is parsed with Gson, drawn by a show method and written to
 * the IndexInfo table keyed by reply kind, house type and city. All requests share the fragment's
 * tag, which onDestroy uses to cancel them.
 */
package com.valmeza.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.c.f;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.h;
import com.github.mikephil.charting.data.i;
import com.github.mikephil.charting.h.j;
import com.networkbench.com.google.gson.Gson;
import com.networkbench.com.google.gson.JsonSyntaxException;
import com.valmeza.R;
import com.valmeza.activity.HouseListActivity;
import com.valmeza.app.AppContext;
import com.valmeza.api.ApiUrls;
import com.valmeza.bean.City;
import com.valmeza.bean.IndexInfo;
import com.valmeza.bean.IndexInfoDao;
import com.valmeza.entity.ActualHousePriceEntity;
import com.valmeza.entity.HouseCategoryEntity;
import com.valmeza.entity.HouseSourceEntity;
import com.valmeza.entity.RentActualHousePriceEntity;
import com.valmeza.http.HttpManager;
import com.valmeza.model.FilterFactor;
import com.valmeza.model.HouseCategory;
import com.valmeza.utils.LogUtils;
import com.valmeza.utils.TimeUtil;
import com.valmeza.widget.ImageViewLoading;
import com.valmeza.widget.MyMarkerView;
import com.valmeza.widget.RiseNumberTextView;
import com.zhy.http.okhttp.b.c;

import de.greenrobot.dao.query.QueryBuilder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.e;

public class ChartFragment extends BaseFragment {
    /**
     * The fields below are filled by ChartFragment$$ViewBinder through ButterKnife.bind in
     * onCreateView and are null before that. No show method may run before the view is created.
     */
    @Bind(R.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @Bind(R.id.line_chart)
    LineChart lineChart;
    @Bind(R.id.horizontalBarChart)
    HorizontalBarChart horizontalBarChart;//横向条形图
    @Bind(R.id.one_text)
    RiseNumberTextView oneText;
    @Bind(R.id.two_text)
    RiseNumberTextView twoText;
    @Bind(R.id.three_text)
    RiseNumberTextView threeText;
    @Bind(R.id.four_text)
    RiseNumberTextView fourText;
    @Bind(R.id.char_fragment_average_price_desc)
    RiseNumberTextView averagePriceDesc;
    @Bind(R.id.char_fragment_price_desc)
    TextView priceDesc;
    @Bind(R.id.chart_fragment_desc_title)
    TextView chart_fragment_desc_title;
    @Bind(R.id.chart_fragment_desc_last_update_desc)
    TextView lastUpdateDesc;
    @Bind(R.id.chart_fragment_tagout_done_prcie_title)
    TextView chart_fragment_tagout_done_prcie_title;
    @Bind(R.id.chart_fragment_tagout_done_prcie_last_update_desc)
    TextView tagoutDonePrcieLastUpdateDesc;


    /**
     * 1 二手房首页图表 2 租房
     */
    private int houseType = 1;
    @Bind(R.id.chart_fragment_agency_last_update_desc)
    TextView agencyLastUpdateDesc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If arguments exist but carry no "house_type" key, getInt yields 0. That matches no
            // branch in loadData or showTitles, so nothing is requested and the titles stay empty.
            // Without any arguments the default of 1 stays.
            houseType = getArguments().getInt("house_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chart, container, false);
        // Binding must happen before any chart or text view is touched below, since every view
        // field is null until then.
        ButterKnife.bind(this, rootView);
        lineChart.setNoDataText("暂无数据");
        initBarChart();

        imageview_loading.setImageView(getActivity());
        // 第一次加载时先去使用本地数据
        if (houseType == 1) {
            // Cached rows are read only for houseType 1, so the rental type starts empty until its
            // replies arrive. Type 2 is the price line chart, 1 the category counters and 3 the
            // source bar chart, the same numbers saveIndexInfo writes.
            IndexInfo indexInfo = queryIndexInfo(2, houseType, AppContext.getInstance().getCurrentCity().getCity());
            if (indexInfo != null) {
                try {
                    ActualHousePriceEntity entity = new Gson().fromJson(indexInfo.getData(), ActualHousePriceEntity.class);
                    // A cached row is drawn only when its stored JSON still parses with code 200
                    // and error 0. Otherwise nothing is drawn, and a parse failure is only
                    // printed.
                    if (entity != null && entity.getCode() == 200) {
                        if (entity.getError() == 0) {
                            ActualHousePriceEntity.ActualHousePrice data = entity.getData();
                            showActualHousePrice(data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            IndexInfo indexInfo1 = queryIndexInfo(1, houseType, AppContext.getInstance().getCurrentCity().getCity());
            if (indexInfo1 != null) {
                try {
                    HouseCategoryEntity entity = new Gson().fromJson(indexInfo1.getData(), HouseCategoryEntity.class);
                    if (entity != null && entity.getCode() == 200) {
                        if (entity.getError() == 0) {
                            HouseCategory data = entity.getData();
                            showHouseCategory(data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With no cached category row, a placeholder HouseCategory is shown:
                // lastUpdateDesc gets the current time, while the 暂无 counter values fail to parse
                // in animateNumber and start no animation.
                showHouseCategory(createEmptyHouseCategory());
            }
            IndexInfo indexInfo2 = queryIndexInfo(3, houseType, AppContext.getInstance().getCurrentCity().getCity());
            if (indexInfo2 != null) {
                try {
                    HouseSourceEntity entity = new Gson().fromJson(indexInfo2.getData(), HouseSourceEntity.class);
                    if (entity != null && entity.getCode() == 200) {
                        if (entity.getError() == 0) {
                            HouseSourceEntity.SixHouseSource data = entity.getData();
                            showHouseSources(data);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
        // Requests go out after the cached paint, so successful replies overwrite whatever the
        // cache showed.
        loadData();

        // Registered once per created view. On every pre-draw it passes the chart's current size
        // to the marker that showLineChart installs, and returning true lets the frame draw. The
        // null check covers frames drawn before any marker has been set, and the cast holds
        // because showLineChart only sets MyMarkerView instances.
        lineChart.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        com.github.mikephil.charting.components.d mv = lineChart.getMarkerView();
                        if (mv != null) {
                            ((MyMarkerView) mv).setContainerSize(lineChart.getWidth(), lineChart.getHeight());
                        }
                        return true;
                    }
                });
        // A null current city falls back to 北京 inside showTitles.
        showTitles(AppContext.getInstance().getCurrentCity());
        return rootView;
    }

    /**
     * Requests the resale counters. The callback first checks for a missing or finishing activity,
     * because the reply can arrive after the user has left. Only a code 200, error 0 reply is
     * drawn and cached as type 1, house type 1, under the city that is current when the reply
     * arrives.
     */
    private void loadHouseCategory() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("city", AppContext.getInstance().getCurrentCity().getCity());
        params.put("token", AppContext.getInstance().getToken());
        params.put("platformType", "4");
        // Sending under tag lets onDestroy cancel this request together with its siblings.
        HttpManager.getInstance().get(tag, ApiUrls.getInstance().getHouseCategoryUrl(), params, new c() {
            @Override
            public void onError(e call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                LogUtils.d(tag, "onErrorResponse:");
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // The spinner is hidden by whichever of the three requests answers first, whether
                // it succeeded or not.
                imageview_loading.setVisibility(View.GONE);
                if (getActivity() != null) {
                    try {
                        HouseCategoryEntity entity = new Gson().fromJson(response, HouseCategoryEntity.class);
                        if (entity != null && entity.getCode() == 200) {
                            if (entity.getError() == 0) {
                                HouseCategory data = entity.getData();
                                showHouseCategory(data);
                                // 保存数据到数据库
                                saveIndexInfo(response, 1, 1, AppContext.getInstance().getCurrentCity().getCity());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Same flow as loadHouseCategory, for the resale price chart, cached as type 2, house type 1.
     * showActualHousePrice only sets the update text and the line chart, so on the resale side the
     * average price and change line come from the category reply.
     */
    private void loadActualHousePrice() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("city", AppContext.getInstance().getCurrentCity().getCity());
        params.put("token", AppContext.getInstance().getToken());
        params.put("platformType", "4");
        HttpManager.getInstance().get(tag, ApiUrls.getInstance().getActualHousePriceUrl(), params, new c() {
            @Override
            public void onError(e call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                LogUtils.d(tag, "onErrorResponse:");
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                if (getActivity() != null) {
                    try {
                        ActualHousePriceEntity entity = new Gson().fromJson(response, ActualHousePriceEntity.class);
                        if (entity != null && entity.getCode() == 200) {
                            if (entity.getError() == 0) {
                                ActualHousePriceEntity.ActualHousePrice data = entity.getData();
                                showActualHousePrice(data);
                                // 保存数据到数据库
                                saveIndexInfo(response, 2, 1, AppContext.getInstance().getCurrentCity().getCity());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Same flow, for the source bar chart, cached as type 3. Here code and error are tested in one
     * condition. A reply that fails it, or that throws while parsing or drawing, leads to
     * horizontalBarChart.u() instead of showHouseSources, and nothing is cached.
     */
    private void loadHouseSource() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("city", AppContext.getInstance().getCurrentCity().getCity());
        params.put("token", AppContext.getInstance().getToken());
        params.put("platformType", "4");

        HttpManager.getInstance().get(tag, ApiUrls.getInstance().getHouseSourceUrl(), params, new c() {
            @Override
            public void onError(e call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {

                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                if (getActivity() != null) {
                    try {
                        HouseSourceEntity entity = new Gson().fromJson(response, HouseSourceEntity.class);
                        if (entity != null && entity.getCode() == 200 && entity.getError() == 0) {
                            HouseSourceEntity.SixHouseSource data = entity.getData();
                            showHouseSources(data);
                            // 保存数据到数据库 sourcetype: 3 房源(棒图)
                            saveIndexInfo(response, 3, 1, AppContext.getInstance().getCurrentCity().getCity());
                        } else {

                            horizontalBarChart.u();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        horizontalBarChart.u();
                    }
                }
            }
        });
    }

    /**
     * Configures the bar chart once per created view; showHouseSources later supplies only data,
     * colors and height. The tap listener maps a selected bar back to houseSources and opens the
     * house list filtered by that source.
     */
    private void initBarChart() {
        horizontalBarChart.setNoDataText("暂无数据");
        horizontalBarChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.c() {
            @Override
            public void onValueSelected(Entry entry, int dataSetIndex, com.github.mikephil.charting.d.c highlight) {
                // The value of entry.e() is range-checked against houseSources before it is used
                // as an index, so a bar without a matching source is ignored. The filter map holds
                // one "source" entry and reaches HouseListActivity as JSON under the "filter"
                // extra. If serialization throws, filterJson stays null and so does the extra.
                if (entry.e() >= 0 && entry.e() < houseSources.size()) {
                    HouseSourceEntity.HouseSource item = houseSources.get(entry.e());
                    Map<String, FilterFactor> selectedFactor = new LinkedHashMap<String, FilterFactor>();
                    FilterFactor filterFactor = new FilterFactor();
                    filterFactor.setContent(item.getSource());
                    filterFactor.setName(item.getName());
                    selectedFactor.put("source", filterFactor);
                    String filterJson = null;
                    try {
                        filterJson = new Gson().toJson(selectedFactor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(getActivity(), HouseListActivity.class);
                    intent.putExtra("filter", filterJson);
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        horizontalBarChart.setDrawBarShadow(false);
        horizontalBarChart.setScaleEnabled(false);
        horizontalBarChart.setDrawValueAboveBar(true);//设置数据是否在BarChart头部
        horizontalBarChart.setDescription("");
        // 是否可以拖拽
        horizontalBarChart.setDragEnabled(false);
        // 是否可以触摸
        horizontalBarChart.setTouchEnabled(true);
        horizontalBarChart.setDoubleTapToZoomEnabled(false);
        horizontalBarChart.getAxisRight().c(false);
        horizontalBarChart.setMaxVisibleValueCount(60);
        horizontalBarChart.setPinchZoom(false);
        horizontalBarChart.setDrawGridBackground(false);
        XAxis xAxis = horizontalBarChart.getXAxis();
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.a(false);//是否绘制X 轴对应的刻度竖线
        xAxis.b(false);
        xAxis.e(15f);

        YAxis leftAxis = horizontalBarChart.getAxisLeft();
        leftAxis.b(true);
        leftAxis.f(30);
        leftAxis.c(false);
        /** 设置图表数据动画效果,动画的时间单位为毫秒 */
        horizontalBarChart.b(2500);
        horizontalBarChart.getLegend().c(false);
    }

    /**
     * Holds the sources in bar order for the tap listener. It must be rebuilt together with the
     * chart data, which showHouseSources does.
     */
    List<HouseSourceEntity.HouseSource> houseSources = new ArrayList<>();

    private void showHouseSources(HouseSourceEntity.SixHouseSource data) {
        // Null data leaves both the chart and houseSources as they were. Otherwise, entries with a
        // non-empty name are gathered from both lists, reversed, and position i becomes bar i.
        // This keeps houseSources.get(i) aligned with the index the tap listener checks.
        if (data != null) {

            List<HouseSourceEntity.HouseSource> six_new_house_source = data.getSix_new_house_source();
            List<HouseSourceEntity.HouseSource> last_other = data.getLast_other();
            List<String> names = new ArrayList<>();
            ArrayList<BarEntry> yvals = new ArrayList<BarEntry>();// 创建存储Bar的实体的集合
            ArrayList<Integer> colors = new ArrayList<Integer>();
            // Cleared before refilling, so sources from an earlier reply cannot be reached by a
            // tap.
            houseSources.clear();
            if (six_new_house_source != null && !six_new_house_source.isEmpty()) {
                for (HouseSourceEntity.HouseSource houseSource : six_new_house_source) {
                    if (!TextUtils.isEmpty(houseSource.getName())) {
                        houseSources.add(houseSource);
                    }
                }
            }
            if (last_other != null && !last_other.isEmpty()) {
                for (HouseSourceEntity.HouseSource houseSource : last_other) {
                    if (!TextUtils.isEmpty(houseSource.getName())) {
                        houseSources.add(houseSource);
                    }
                }
            }
            Collections.reverse(houseSources);
            // Reset before summing, so a repeated call does not add onto the previous total. The
            // percentage formatter reads this field when labels are drawn.
            totalHouseCount = 0;
            for (int i = 0; i < houseSources.size(); i++) {
                HouseSourceEntity.HouseSource houseSource = houseSources.get(i);
                String num = houseSource.getNum();
                try {
                    // A num that is not an integer throws NumberFormatException. That source then
                    // gets no bar, name or color, but keeps its slot in houseSources, and i still
                    // advances.
                    int sourceNum = Integer.parseInt(num);
                    totalHouseCount += sourceNum;
                    names.add(houseSource.getName());
                    yvals.add(new BarEntry(sourceNum, i, sourceNum + "套"));

                    // One color is added per bar, looked up by source name in the app's color
                    // config, so colors stay in step with yvals.
                    colors.add(AppContext.getInstance().getColorConfig().getColorStr(houseSource.getName()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
            com.github.mikephil.charting.data.b barDataSet = new com.github.mikephil.charting.data.b(yvals, " ");
            List<com.github.mikephil.charting.e.b.a> dataSets = new ArrayList<com.github.mikephil.charting.e.b.a>();
            barDataSet.a(colors);
            barDataSet.a(30f);//设置条形图的宽度
            dataSets.add(barDataSet);
            // getDimension returns pixels. This one size sets both the bar value text and the
            // chart height below.
            final float textSize = getResources().getDimension(R.dimen.text_size);
            barDataSet.b(textSize);

            com.github.mikephil.charting.data.a data1 = new com.github.mikephil.charting.data.a(names, dataSets);
            data1.a(10f);
            data1.a(colors);
            data1.a(new f() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, j viewPortHandler) {
                    float rate = 0.0f;
                    if (totalHouseCount != 0) {
                        rate =  (value * 100) / totalHouseCount;
                    }
                    DecimalFormat format = new DecimalFormat("#0.0");
                    String rateStr = format.format(rate);
                    Object data = entry.f();
                    String tag = "";
                    if (data != null) {
                        tag = data.toString();
                    }
                    return tag + "(" + rateStr + "%)";
                }
            });
            horizontalBarChart.getAxisLeft().f(40);//左侧信息距离
            // The height allows two text sizes per drawn bar. With a 24 px text size and 6 bars
            // the chart becomes 288 px high, and a reply with no bars sets the height to 0.
            int height = (int)(2*textSize*yvals.size());
            setChartHeight(horizontalBarChart, height);
            horizontalBarChart.setData(data1);
        }
    }
    /**
     * Sum of every parsed source count from the latest showHouseSources call; it stays 0 until the
     * first call.
     */
    int totalHouseCount = 0;

    /**
     * Edits the existing layout params in place, so the chart must already have params from its
     * parent. requestLayout makes the new height apply on the next layout pass.
     */
    private void setChartHeight(HorizontalBarChart hbChart, int height) {
        ViewGroup.LayoutParams lp = hbChart.getLayoutParams();
        lp.height = height;
        hbChart.requestLayout();
    }

    /**
     * Rental counterpart of loadHouseCategory, cached as type 1, house type 2. onCreateView reads
     * cached rows only for house type 1, so these rows are written but not read back by this
     * class.
     */
    private void loadRentHouseCategory() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("city", AppContext.getInstance().getCurrentCity().getCity());
        params.put("platformType", "4");
        params.put("token", AppContext.getInstance().getToken());
        HttpManager.getInstance().get(tag, ApiUrls.getInstance().getRentHouseCategoryUrl(), params, new c() {
            @Override
            public void onError(e call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                if (getActivity() != null) {
                    try {
                        HouseCategoryEntity entity = new Gson().fromJson(response, HouseCategoryEntity.class);
                        if (entity != null && entity.getCode() == 200) {
                            if (entity.getError() == 0) {
                                HouseCategory data = entity.getData();

                                showHouseCategory(data);
                                // 保存数据到数据库 sourcetype: 1 数量
                                saveIndexInfo(response, 1, 2, AppContext.getInstance().getCurrentCity().getCity());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Rental price request. Unlike the resale price reply, this one also carries the average price
     * and change figures, and it is cached as type 2, house type 2.
     */
    private void loadRentPrice() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("city", AppContext.getInstance().getCurrentCity().getCity());
        params.put("platformType", "4");
        params.put("token", AppContext.getInstance().getToken());
        HttpManager.getInstance().get(tag, ApiUrls.getInstance().getRentPriceUrl(), params, new c() {
            @Override
            public void onError(e call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                if (getActivity() != null) {
                    try {
                        RentActualHousePriceEntity entity = new Gson().fromJson(response, RentActualHousePriceEntity.class);
                        if (entity != null && entity.getCode() == 200) {
                            if (entity.getError() == 0) {
                                RentActualHousePriceEntity.DataBean data = entity.getData();
                                showRentPrice(data);
                                // 保存数据到数据库 sourcetype: 2 市场价格(折线图)
                                saveIndexInfo(response, 2, 2, AppContext.getInstance().getCurrentCity().getCity());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Same as loadHouseSource except that the reply is cached under house type 2.
     */
    private void loadRentHouseSource() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("city", AppContext.getInstance().getCurrentCity().getCity());
        params.put("token", AppContext.getInstance().getToken());
        params.put("platformType", "4");
        HttpManager.getInstance().get(tag, ApiUrls.getInstance().getRentHouseSourceUrl(), params, new c() {
            @Override
            public void onError(e call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                if (getActivity() != null) {
                    try {
                        HouseSourceEntity entity = new Gson().fromJson(response, HouseSourceEntity.class);
                        if (entity != null && entity.getCode() == 200 && entity.getError() == 0) {
                            HouseSourceEntity.SixHouseSource data = entity.getData();

                            showHouseSources(data);
                            // 保存数据到数据库 sourcetype: 3 房源(棒图)
                            saveIndexInfo(response, 3, 2, AppContext.getInstance().getCurrentCity().getCity());
                        } else {

                            horizontalBarChart.u();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        horizontalBarChart.u();
                    }
                }

            }
        });
    }

    /**
     * Looks up a cached row by an id equal to IndexInfo.hashCode of a record holding only city,
     * type and house type. The row saved by saveIndexInfo is found only when that hash matches the
     * one computed there, where data is also set. Returns null when no row has the id.
     */
    public IndexInfo queryIndexInfo(int type, int houseType, String city) {
        IndexInfo info = new IndexInfo();
        info.setCity(city);
        info.setType(type);
        info.setHouse_type(houseType);
        QueryBuilder<IndexInfo> r = AppContext.getInstance().getDaoSession().getIndexInfoDao().queryBuilder();
        r.where(IndexInfoDao.Properties.Id.eq(info.hashCode()));
        IndexInfo uniqueInfo = r.unique();
        return uniqueInfo;
    }

    /**
     * 保存数据库数据
     *
     * @param response
     * @param type
     */
    private void saveIndexInfo(String response, int type, int houseType, String city) {
        IndexInfo index = new IndexInfo();
        index.setCity(city);
        index.setType(type);
        index.setHouse_type(houseType);
        index.setData(response);
        // The id is taken after every field is set, because it is the record's own hashCode.
        // insertOrReplace then overwrites any row already stored under that id instead of failing
        // on a duplicate.
        index.setId((long) index.hashCode());
        AppContext.getInstance().getDaoSession().getIndexInfoDao().insertOrReplace(index);
    }

    /**
     * 更新成交均价，挂牌均价
     *
     * @param data 成交数据
     */
    private void showActualHousePrice(ActualHousePriceEntity.ActualHousePrice data) {
        // Null data changes nothing. An empty update time blanks the text instead of showing the
        // prefix alone.
        if (data != null) {
            String updatetime = data.getUpdatetime();// 更新时间
            String desc = TextUtils.isEmpty(updatetime) ? "" : "更新于" + updatetime;
            tagoutDonePrcieLastUpdateDesc.setText(desc);
            showLineChart(buildTagoutDoneChartData(data.getTagout_done_prcie()));
        }
    }

    /**
     * Expects non-null data. On the rental side this reply alone drives the average price, shown
     * with decimals, and the change line.
     */
    private void showRentPrice(RentActualHousePriceEntity.DataBean data) {
        tagoutDonePrcieLastUpdateDesc.setText("更新于" + data.getUpdatetime());
        animateAveragePriceDecimal(data.getAverage_price());
        priceDesc.setText(formatPriceChange(data.getPercentage(), data.getStatus()));
        showLineChart(buildRoomPriceChartData(data.getRoom_prcie()));
    }

    /**
     * Null data changes nothing. A count of exactly "0" is replaced by 暂无, which animateNumber
     * cannot parse, so that counter starts no animation; any other non-integer text is skipped the
     * same way. The average price is truncated to a whole number.
     */
    private void showHouseCategory(HouseCategory data) {
        if (data != null) {
            String date = data.getDate();
            if (TextUtils.isEmpty(date)) {
                date = "";
            }
            lastUpdateDesc.setText("更新于" + date);
            animateNumber(oneText, "0".equals(data.getHouse_count())? "暂无" : data.getHouse_count());
            animateNumber(twoText, "0".equals(data.getDay_house_filter())? "暂无" : data.getDay_house_filter());
            animateNumber(threeText, "0".equals(data.getDay_house_newadd())? "暂无" : data.getDay_house_newadd());
            animateNumber(fourText, "0".equals(data.getDay_house_done())? "暂无" : data.getDay_house_done());
            animateAveragePrice(data.getAverage_price());
            priceDesc.setText(formatPriceChange(data.getPercentage(), data.getStatus()));
        }
    }

    @NonNull
    private HouseCategory createEmptyHouseCategory() {
        // Used only when no cached category row exists. The four counts are 暂无 and the date is the
        // current time to the second; price and change fields are not set here.
        HouseCategory emptyHouseCategory = new HouseCategory();
        emptyHouseCategory.setDay_house_done("暂无");
        emptyHouseCategory.setDay_house_filter("暂无");
        emptyHouseCategory.setDay_house_newadd("暂无");
        emptyHouseCategory.setHouse_count("暂无");
        String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
        emptyHouseCategory.setDate(dateStr);
        return emptyHouseCategory;
    }

    /**
     * Animates from 0 to the value cut to an int over 1000 ms, so "8523.7" ends at 8523. A null or
     * non-numeric string throws inside the try, and no animation starts.
     */
    public void animateAveragePrice(String str) {
        try {
            float v = Float.parseFloat(str);
            averagePriceDesc.initAnimator(0, (int) v, 1000);
            averagePriceDesc.start();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Same as animateAveragePrice but keeps the fraction, so "52.5" ends at 52.5.
     */
    public void animateAveragePriceDecimal(String str) {
        try {
            float v = Float.parseFloat(str);
            averagePriceDesc.initAnimator(0f, v, 1000);
            averagePriceDesc.start();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Counts up from 0 to the parsed integer in 1000 ms. Text such as 暂无 or "1.5" fails to parse
     * and starts nothing.
     */
    public void animateNumber(RiseNumberTextView textView, String str) {
        try {
            int count = Integer.parseInt(str);
            textView.initAnimator(0, count, 1000);
            textView.start();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * With percentage "2.5", status "1" and houseType 1, the result is 环比上月涨2.5% followed by a
     * newline and 元/平. Any status other than "1", null included, shows 降. The bold span starts
     * unit.length() characters before the end, so it covers exactly the unit suffix with its
     * newline; rental adds /月 to that suffix.
     */
    public CharSequence formatPriceChange(String percentage, String status) {
        StringBuilder builder = new StringBuilder();
        String unit = "\n元/平" + (houseType == 1? "" : "/月");
        builder.append(unit);
        String strChange = "环比上月";
        String strPrice = "1".equals(status) ? "涨" : "降";
        strPrice += percentage + "%";
        String priceStr = strChange + strPrice + builder.toString();
        SpannableString spanString = new SpannableString(priceStr);
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        spanString.setSpan(span, priceStr.length() - unit.length(), priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Pairs both price lists by position. The loop runs over tagout_price, so done_price needs at
     * least as many items or get(i) throws; both callers catch that. Each x label is the last two
     * characters of the date with a leading zero dropped: a date ending in 03 gives 3月, one ending
     * in 12 gives 12月, and a date shorter than two characters throws.
     */
    private h buildTagoutDoneChartData(ActualHousePriceEntity.TagoutDonePrice data) {
        List<ActualHousePriceEntity.TagoutDoneBaseInfo> tagout_price = data.getTagout_price();
        List<ActualHousePriceEntity.TagoutDoneBaseInfo> done_price = data.getDone_price();
        ArrayList<Entry> doneDatas = new ArrayList<Entry>();
        ArrayList<Entry> tagoutDatas = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < tagout_price.size(); i++) {
            float price = done_price.get(i).getPrice();
            doneDatas.add(new Entry(price, i));
            float tagoutPrice = tagout_price.get(i).getPrice();
            tagoutDatas.add(new Entry(tagoutPrice, i));
            String date = tagout_price.get(i).getDate();
            String month = date.substring(date.length() - 2);
            if (month.startsWith("0")) {
                xVals.add(month.substring(1) + "月");
            } else {
                xVals.add(month + "月");
            }
        }
        // The done series is added before the tagout series, and both use the same x index i for a
        // given month.
        i d1 = new i(doneDatas, "成交均价");
        d1.c(2.5f);//线宽
        d1.a(4.5f);//圆点大小
        d1.d(Color.parseColor("#ff8400"));
        d1.j(Color.parseColor("#ff8400")); // 线条颜色
        d1.b(false);//设置是否画圆点
        d1.b(Color.parseColor("#878787"));
        d1.d(false); // 设置是否画数据点值

        i d2 = new i(tagoutDatas, "挂牌均价");
        d2.c(2.5f);//线宽
        d2.a(4.5f);//圆点大小
        d2.d(Color.parseColor("#878787"));
        d2.j(Color.parseColor("#878787")); // 线条颜色
        d2.b(false);//设置是否画圆点
        d2.b(Color.parseColor("#878787"));
        d2.d(false); // 设置是否画数据点值
        ArrayList<com.github.mikephil.charting.e.b.e> sets = new ArrayList<com.github.mikephil.charting.e.b.e>();
        sets.add(d1);
        sets.add(d2);

        h cd = new h(xVals, sets);
        return cd;
    }

    /**
     * Three series aligned by position. The loop length comes from one_room_price, so the two-room
     * and three-room lists need at least as many items. X labels come from the one-room dates with
     * the same last-two-characters rule as buildTagoutDoneChartData.
     */
    private h buildRoomPriceChartData(RentActualHousePriceEntity.DataBean.RoomPrcieBean data) {
        List<RentActualHousePriceEntity.DataBean.RoomPrcieBean.OneRoomPriceBean> one_room_price = data.getOne_room_price();
        List<RentActualHousePriceEntity.DataBean.RoomPrcieBean.TwoRoomPriceBean> two_room_price = data.getTwo_room_price();
        List<RentActualHousePriceEntity.DataBean.RoomPrcieBean.ThreeRoomPriceBean> three_room_price = data.getThree_room_price();
        ArrayList<Entry> oneRoomDatas = new ArrayList<Entry>();
        ArrayList<Entry> twoRoomDatas = new ArrayList<Entry>();
        ArrayList<Entry> threeRoomDatas = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < one_room_price.size(); i++) {
            float price = one_room_price.get(i).getPrice();
            oneRoomDatas.add(new Entry(price, i));
            float tagoutPrice = two_room_price.get(i).getPrice();
            twoRoomDatas.add(new Entry(tagoutPrice, i));
            float threePrice = three_room_price.get(i).getPrice();
            threeRoomDatas.add(new Entry(threePrice, i));
            String date = one_room_price.get(i).getDate();
            String month = date.substring(date.length() - 2);
            if (month.startsWith("0")) {
                xVals.add(month.substring(1) + "月");
            } else {
                xVals.add(month + "月");
            }
        }
        i d1 = new i(oneRoomDatas, "一室");
        d1.c(2.5f);//线宽
        d1.a(4.5f);//圆点大小
        d1.d(Color.parseColor("#59BE43"));
        d1.j(Color.parseColor("#59BE43")); // 线条颜色
        d1.b(false);//设置是否画圆点
        d1.b(Color.parseColor("#878787"));
        d1.d(false); // 设置是否画数据点值

        i d2 = new i(twoRoomDatas, "二室");
        d2.c(2.5f);//线宽
        d2.a(4.5f);//圆点大小
        d2.d(Color.parseColor("#878787"));
        d2.j(Color.parseColor("#878787")); // 线条颜色
        d2.b(false);//设置是否画圆点
        d2.b(Color.parseColor("#878787"));
        d2.d(false); // 设置是否画数据点值

        i d3 = new i(threeRoomDatas, "三室");
        d3.c(2.5f);//线宽
        d3.a(4.5f);//圆点大小
        d3.d(Color.parseColor("#ff8400"));
        d3.j(Color.parseColor("#ff8400")); // 线条颜色
        d3.b(false);//设置是否画圆点
        d3.b(Color.parseColor("#878787"));
        d3.d(false); // 设置是否画数据点值
        ArrayList<com.github.mikephil.charting.e.b.e> sets = new ArrayList<com.github.mikephil.charting.e.b.e>();
        sets.add(d1);
        sets.add(d2);
        sets.add(d3);

        h cd = new h(xVals, sets);
        return cd;
    }

    /**
     * Reconfigures the whole line chart on each call, including a new marker given this data and a
     * unit chosen by houseType. It then sets the data, highlights the entry at lineData.l() - 1
     * and animates. Runs once per successful price reply or cached price row.
     */
    public void showLineChart(h lineData) {
        lineChart.setNoDataText("暂无数据");
        lineChart.setDescription("");

        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(false);//拖曳的事件
        lineChart.setScaleEnabled(false);
        lineChart.setHighlightPerTapEnabled(true); // marker点击响应
        lineChart.setPinchZoom(false); //缩放

        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setChartView(lineChart); // For bounds control
        // Rental prices are per month, so the marker shows a monthly unit instead of per square
        // metre.
        if (houseType == 2) {
            mv.setUnit("(元/月)");
        } else {
            mv.setUnit("(元/平)");
        }
        mv.setLineData(lineData);
        lineChart.setMarkerView(mv);
        lineChart.setDrawMarkerViews(true);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.a(false);
        xAxis.a(Color.parseColor("#e7e7e7"));// x轴
        xAxis.b(Color.parseColor("#e7e7e7"));
        xAxis.e(0f);//设置文字距离x轴的距离值
        xAxis.c(Color.parseColor("#707070")); // 轴的字体颜色

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.a(10f, 5f, 0f);
        leftAxis.a(new com.github.mikephil.charting.c.h() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                DecimalFormat format = new DecimalFormat("###");
                String text = format.format(value);
                return "￥" + text;
            }
        });
        leftAxis.a(5, true);
        leftAxis.a(Color.parseColor("#e7e7e7")); // y网格
        leftAxis.b(Color.parseColor("#e7e7e7"));
        // The results of lineData.g() and lineData.f() are truncated to int and passed through
        // TimeUtil.num2Max and num2Min to set the axis bounds. Both houseType branches do the
        // same; any other houseType sets no bounds here.
        int max = (int) lineData.g();
        int min = (int) lineData.f();
        if (houseType == 1) {
            leftAxis.b((float) TimeUtil.num2Max(max, false));//y轴 第五个增量
            leftAxis.a((float) TimeUtil.num2Min(min, false));//y轴 第零个增量
        }else if(houseType == 2){
            leftAxis.b((float) TimeUtil.num2Max(max, false));//y轴 第五个增量
            leftAxis.a((float) TimeUtil.num2Min(min, false));//y轴 第零个增量
        }
        leftAxis.c(Color.parseColor("#707070")); // 轴的字体颜色

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.c(false);

        Legend lineLegend = lineChart.getLegend();

        lineLegend.e(14f);//设置字体大小
        lineLegend.a(15f);//设置x间距
        lineLegend.a(Legend.LegendForm.CIRCLE);
        //设置图例的位置在底部的中间
        lineLegend.a(Legend.LegendPosition.BELOW_CHART_CENTER);

        lineChart.u();
        lineChart.setData(lineData);//一次设置多条线,一次刷新
        lineChart.a(lineData.l() - 1, 0); // 默认拿最后一个数据
        ((h) lineChart.getData()).b(true);
        lineChart.a(500);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Fires all three requests for the current houseType at once, and each answers independently.
     * Every request reads the current city when it is built, so a later call picks up a changed
     * city.
     */
    public void loadData() {
        if (houseType == 1) {
            loadHouseCategory();
            loadActualHousePrice();
            loadHouseSource();
        } else if (houseType == 2) {
            loadRentHouseCategory();
            loadRentPrice();
            loadRentHouseSource();
        }
    }

    /**
     * Both titles come from format resources taking a city name and a label, with 北京 used when
     * city is null. For a houseType other than 1 or 2 both labels stay empty.
     */
    public void showTitles(City city) {
		String houseTypeStr = "";
		String text = "";
        if (houseType == 1) {
            houseTypeStr = getString(R.string.second_house);
            text = "成交/挂牌";
        } else if (houseType == 2) {
            houseTypeStr = getString(R.string.rent_house);
            text = "租房";
        }
        if (city == null) {
            chart_fragment_desc_title.setText(String.format(getString(R.string.today_market), "北京", houseTypeStr));
        } else {
            chart_fragment_desc_title.setText(String.format(getString(R.string.today_market), city.getCity_name(), houseTypeStr));
        }

        if (city == null) {
            chart_fragment_tagout_done_prcie_title.setText(String.format(getString(R.string.tagout_done_prcie), "北京", text));
        } else {
            chart_fragment_tagout_done_prcie_title.setText(String.format(getString(R.string.tagout_done_prcie), city.getCity_name(), text));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request sent under this fragment's tag. Callbacks that still run also
        // check the activity before touching views.
        HttpManager.getInstance().cancel(tag);
    }
}
