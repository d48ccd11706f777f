/*
 * Draws a weekly price trend line chart from a JSON string passed in through the arguments.
 * newInstance stores the string and onCreate reads it back. onCreateView binds the chart and calls
 * generateDataLine, which uses Gson to parse the JSON into a listing-price series and a deal-price
 * series. It configures the chart through LineChartManager, attaches a marker view, and highlights
 * the latest point and scrolls to it. The remaining overrides pass fragment visibility events to
 * the analytics auto-tracking helper.
 */
package com.valmeza.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.entity.DataPrice;
import com.zhuge.common.entity.HomeIndexWeekLineEntity;
import com.zhuge.common.utils.chartviewmanager.LineChartManager;
import com.zhuge.common.widget.chartviewmarker.BoroughMarkerView;
import com.valmeza.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 本周价格趋势
 */

public class TodayWeekFragment extends Fragment{
    /**
     * Raw JSON for HomeIndexWeekLineEntity; a null or empty value leaves the chart without data.
     */
    private String data;
    @BindView(R.id.lineChart)
    LineChart lineChart;//图表
    public static TodayWeekFragment newInstance(String data) {
        TodayWeekFragment appCenterFragment = new TodayWeekFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        appCenterFragment.setArguments(bundle);
        return appCenterFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = getArguments().getString("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today_week, container, false);
        ButterKnife.bind(this, view);

        generateDataLine(data);

        return view;
    }

    /**
     * 设置价格趋势折线图
     *
     * @param dateString 折线数据的JSON
     */
    private void generateDataLine(String dateString) {
        // Empty or null input returns before the manager is created, so the chart stays in its
        // default empty state.
        if (TextUtils.isEmpty(dateString)) {
            return;
        }
        LineChartManager lineChartManager = new LineChartManager(lineChart);
        HomeIndexWeekLineEntity homeIndexWeekLineEntity = new Gson().fromJson(dateString, HomeIndexWeekLineEntity.class);
        List<DataPrice> price7Days = homeIndexWeekLineEntity.getTagout_price_week();//挂牌价格
        List<DataPrice> priceWeeks = homeIndexWeekLineEntity.getDone_price_week();//成交价格

        //X轴的日期
        List<String> names = new ArrayList<>();
        //所有资源点的Y轴点的值
        List<List<Float>> numLists = new ArrayList<>();
        //每条折线的名字
        List<String> numStringLists = new ArrayList<>();

        List<Integer> colours = new ArrayList<>();
        // Dates arrive as yyyyMMdd and are shown as month and day. Only the listing series
        // supplies X labels, so the deal series is drawn against those labels by position.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        if (price7Days != null && price7Days.size() > 0) {
            List<Float> price7DayFloats = new ArrayList<>();
            for (DataPrice item : price7Days) {
                // The date and the price are parsed separately: a bad date drops only its label
                // and a bad price drops only its value, so the number of labels and points can
                // differ.
                try {
                    names.add(dateFormat.format(format.parse(item.getDate())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    float num = Float.parseFloat(item.getPrice());
                    price7DayFloats.add(num);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // numLists, numStringLists and colours are parallel, with index 0 holding the first
            // series added. If listing prices are empty, the deal series takes index 0 together
            // with the orange color.
            numLists.add(price7DayFloats);
            numStringLists.add("挂牌均价");
            colours.add(Color.parseColor("#878787"));
        }

        if (priceWeeks != null && priceWeeks.size() > 0) {
            List<Float> priceWeekFloats = new ArrayList<>();
            for (DataPrice weekItem : priceWeeks) {
                try {
                    float num = Float.parseFloat(weekItem.getPrice());
                    priceWeekFloats.add(num);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            numLists.add(priceWeekFloats);
            numStringLists.add("成交均价");
            colours.add(Color.parseColor("#ff8400"));
        }
        //初始化折线
        lineChartManager.showLineChartNew(names, numLists, numStringLists, colours);
        //设置最大显示数量
        lineChartManager.setMaxShowNum(12);
        //设置Y左坐标轴显示图形样式
        lineChartManager.setLeftFormatter(new ValueFormatter() {
            // DecimalFormat("###") drops the decimals using half-even rounding, so 52345.6 becomes
            // "￥52346".
            @Override
            public String getFormattedValue(float value) {
                return "￥" + new DecimalFormat("###").format(value);
            }
        });

        // The marker shows values with a per-square-metre unit and is given the chart's line data,
        // so showLineChartNew must have set that data first.
        BoroughMarkerView mv = new BoroughMarkerView(getContext());
        mv.setUnit("(元/m²)");
        mv.setLineData(lineChart.getLineData());
        lineChartManager.setMarkerView(mv);
        lineChartManager.setShowLegend(true);
        lineChartManager.setXColor(Color.parseColor("#ffffff"));
        // Highlights the last X value on dataset 0 so the marker opens on the latest point, then
        // scrolls the viewport to that end.
        lineChart.highlightValue(lineChart.getLineData().getXMax(),0);
        lineChart.moveViewToX(lineChart.getLineData().getXMax());
        // Handler() attaches to the main looper here because onCreateView runs on it. The chart is
        // redrawn once more 100 ms after setup.
        new Handler().postDelayed(() -> lineChart.invalidate(),100);
    }

    /**
     * Each of these overrides calls super first and then reports the lifecycle or visibility event
     * to the analytics auto-tracking helper.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }
}
