/*
 * Parses a JSON object of time-keyed price records into three line series and shows them in a
 * LineChart with a marker view. onCreate reads the JSON string and a house type from the
 * arguments. onCreateView finds the chart, hooks a pre-draw listener that hands the chart size to
 * the marker, and calls loadData. loadData sorts the keys and turns each key's record into one x
 * position across the borough, cityarea2 and cityarea series, then passes the built data to
 * setupChart. setupChart sets up the marker, axes and legend. houseType selects the marker layout
 * and the price unit text.
 */
package com.valmeza.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.d;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.h;
import com.github.mikephil.charting.data.i;
import com.github.mikephil.charting.e.b.e;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.bean.RoomInfo;
import com.valmeza.bean.RunChatInfo;
import com.valmeza.utils.TimeUtil;
import com.valmeza.widget.MyMarkerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class SimpleAvgChartFragment extends BaseFragment {
    private String data;
    private int houseType;
    private LineChart chart;
    /**
     * Each series takes its colour from this array by its position modulo four.
     */
    private int[] colors = new int[]{Color.parseColor("#FF8400"), Color.parseColor("#FFD000"), Color.parseColor("#FF5c36"), Color.parseColor("#878787")};

    public SimpleAvgChartFragment() {
    }

    public static SimpleAvgChartFragment newInstance(String data, int houseType) {
        SimpleAvgChartFragment fragment = new SimpleAvgChartFragment();
        Bundle args = new Bundle();
        args.putString("data", data);
        args.putInt("house_type", houseType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = getArguments().getString("data");
            houseType = getArguments().getInt("house_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple_avg_chart, container, false);
        chart = (LineChart) view.findViewById(R.id.simple_avg_line_chart);
        chart.setNoDataText("暂无数据");
        // Runs before every draw, so the marker always receives the chart's current width and
        // height. Returning true lets the draw go ahead.
        chart.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                d mv = chart.getMarkerView();
                if (mv != null) {
                    ((MyMarkerView) mv).setContainerSize(chart.getWidth(), chart.getHeight());
                }
                return true;
            }
        });
        loadData(data);
        return view;
    }

    private void loadData(String json) {
        // A null or empty string hides the chart and builds no data.
        if (TextUtils.isEmpty(json)) {
            chart.setVisibility(View.GONE);
            return;
        }
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
            JSONArray jsonArray = jsonObject.names();
            List<String> sortList = new ArrayList<>();
            int jsonLength = jsonArray.length();
            for (int i = 0; i < jsonLength; i++) {
                sortList.add((String) jsonArray.get(i));
            }
            // Keys are sorted as strings, so x order is lexicographic. Time keys in a fixed-width
            // format therefore come out in time order.
            Collections.sort(sortList);
            List<String> timeList = new ArrayList<>();
            List<RunChatInfo> runChatInfos = new ArrayList<>();
            // These are three accumulators: runChatInfo1 collects borough prices, runChatInfo2 the
            // cityarea2 entries, and runChatInfo3 the cityarea price. Each adds an Entry at x
            // index i.
            RunChatInfo runChatInfo1 = new RunChatInfo();
            RunChatInfo runChatInfo2 = new RunChatInfo();
            RunChatInfo runChatInfo3 = new RunChatInfo();
            for (int i = 0; i < jsonLength; i++) {
                String time = sortList.get(i);
                // A blank key or a record that Gson returns as null stops the loop. The series
                // then hold entries only up to that key.
                if (time == null || TextUtils.isEmpty(time)) {
                    break;
                }
                timeList.add(time);
                String itemJson = jsonObject.optString(time);
                RoomInfo roomInfo = new Gson().fromJson(itemJson, RoomInfo.class);
                if (roomInfo == null) {
                    break;
                }
                RoomInfo.ConfigBean borough = roomInfo.borough;
                runChatInfo1.name = borough.name;
                List<Entry> borEntries = runChatInfo1.entryList;
                if (borEntries == null) {
                    borEntries = new ArrayList<>();
                }
                if (borough.price == null) {
                    // A missing price is charted as 0, so a point still appears at this x index.
                    borough.price = 0;
                }
                // The price is converted to a float through its string form; for example, 12500
                // becomes 12500.0f.
                float boroughPrice = Float.parseFloat(String.valueOf(borough.price));
                borEntries.add(new Entry(boroughPrice, i));
                runChatInfo1.entryList = borEntries;
                List<RoomInfo.ConfigBean> cityarea2 = roomInfo.cityarea2;
                if (cityarea2 != null) {
                    // Every cityarea2 entry goes into the same series at the same x, and the
                    // series name ends up as the last entry's name. With two entries, one key adds
                    // two points at index i.
                    for (int j = 0; j < cityarea2.size(); j++) {
                        RoomInfo.ConfigBean childBean = cityarea2.get(j);
                        runChatInfo2.name = childBean.name;
                        List<Entry> chiEntries = runChatInfo2.entryList;
                        if (chiEntries == null) {
                            chiEntries = new ArrayList<>();
                        }
                        if (childBean.price == null) {
                            childBean.price = 0;
                        }
                        float childPrice = Float.parseFloat(String.valueOf(childBean.price));
                        chiEntries.add(new Entry(childPrice, i));
                        runChatInfo2.entryList = chiEntries;
                    }
                }
                RoomInfo.ConfigBean city = roomInfo.cityarea;
                if (city != null) {
                    runChatInfo3.name = city.name;
                    List<Entry> ciEntries = runChatInfo3.entryList;
                    if (ciEntries == null) {
                        ciEntries = new ArrayList<>();
                    }
                    if (city.price == null) {
                        city.price = 0;
                    }
                    float cityPrice = Float.parseFloat(String.valueOf(city.price));
                    ciEntries.add(new Entry(cityPrice, i));
                    runChatInfo3.entryList = ciEntries;
                }
            }
            // The fixed order borough, cityarea2, cityarea sets each series' position, and the
            // position sets its colour.
            runChatInfos.add(runChatInfo1);
            runChatInfos.add(runChatInfo2);
            runChatInfos.add(runChatInfo3);
            // count numbers the series for the colour lookup.
            ArrayList<e> dateSets = new ArrayList<>();
            int count = 0;
            for (RunChatInfo runChatInfo : runChatInfos) {
                List<Entry> entries = runChatInfo.entryList;
                String name = runChatInfo.name;
                i dataSet = new i(entries, name);
                dataSet.c(2.5f);
                dataSet.a(4.5f);
                dataSet.b(false);
                dataSet.d(false);
                dataSet.b(Color.parseColor("#878787"));
                dataSet.d(colors[count % 4]); //圆圈的颜色
                dataSet.j(colors[count % 4]); //圆点的颜色
                dateSets.add(dataSet);
                count++;
            }
            // the last series is always drawn in grey
            if (!dateSets.isEmpty()) {
                i dataSet = (i) dateSets.get(dateSets.size() - 1);
                dataSet.d(Color.parseColor("#878787"));
                dataSet.j(Color.parseColor("#878787"));
            }
            // timeList supplies one x label for each key that was processed before any break.
            h data = new h(timeList, dateSets);
            setupChart(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupChart(h data) {
        chart.u();
        chart.setData(data);
        chart.setDescription("");
        chart.setTouchEnabled(true);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        chart.setPinchZoom(false);
        MyMarkerView mv;
        // houseType 6 gets its own marker layout, and every other type shares the default one.
        if (houseType == 6) {
            mv = new MyMarkerView(getActivity(), R.layout.nh_custom_marker_view);
        } else {
            mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);
        }
        String unit = "";
        // Types 1 and 6 use the per-area unit text, type 2 uses the per-month unit text, and all
        // other types use an empty unit.
        if (houseType == 1 || houseType == 6) {
            unit = "(元/平)";
        } else if (houseType == 2) {
            unit = "(元/月)";
        }
        mv.setLineData(data);
        mv.setUnit(unit);
        chart.setMarkerView(mv);
        chart.setDrawMarkerViews(true);
        mv.setChartView(chart);
        XAxis xAxis = chart.getXAxis();
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.a(false);
        xAxis.d(10.0f);
        xAxis.a(Color.parseColor("#e7e7e7"));
        xAxis.b(Color.parseColor("#e7e7e7"));
        xAxis.e(data.j().size() / 8);
        xAxis.d(true);
        xAxis.c(Color.parseColor("#707070"));
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.a(10f, 10f, 0f);
        leftAxis.a(new com.github.mikephil.charting.c.h() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // Labels drop the fraction by an int cast, so 12500.7 shows as 12500.
                return "" + (int) value;
            }
        });
        leftAxis.a(3, true);
        leftAxis.a(Color.parseColor("#e7e7e7"));
        leftAxis.b(Color.parseColor("#e7e7e7"));
        // Both values read from the data are cast to int. A max of 0 is raised to 1 before it goes
        // to TimeUtil.num2Max, and the min goes to num2Min; their results set the axis bounds.
        int maxValue = (int) data.g();
        int minValue = (int) data.f();
        maxValue = maxValue == 0 ? 1 : maxValue;
        int newMaxValue = TimeUtil.num2Max(maxValue, false);
        leftAxis.b((float) newMaxValue);
        int newMinValue = TimeUtil.num2Min(minValue, false);
        leftAxis.a((float) newMinValue);
        leftAxis.c(Color.parseColor("#707070"));
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.c(false);

        Legend legend = chart.getLegend();
        legend.e(14f);
        legend.a(15f);
        legend.a(Legend.LegendForm.CIRCLE);
        legend.a(Legend.LegendPosition.BELOW_CHART_CENTER);
        legend.a(true);

        chart.a(data.l() - 1, 0);
        ((h) chart.getData()).b(true);

        chart.a(500);
    }

}
