/*
 * Draws a month-by-month price line chart from a JSON string passed in the arguments. newInstance
 * stores the string, onCreate reads it back, and onCreateView binds lineChart and builds the chart
 * with up to two series: listing average and deal average. The remaining overrides forward
 * lifecycle and visibility events to SensorsData tracking.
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
import com.zhuge.common.entity.HomeIndexMonthLineEntity;
import com.zhuge.common.utils.chartviewmanager.LineChartManager;
import com.zhuge.common.widget.chartviewmarker.BoroughMarkerView;
import com.valmeza.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TodayMonthFragment extends Fragment {
    private String data;
    /**
     * Assigned by the generated binding class during ButterKnife.bind.
     */
    @BindView(R.id.lineChart)
    LineChart lineChart;

    public static TodayMonthFragment newInstance(String homeIndexMonthLineEntity) {
        TodayMonthFragment fragment = new TodayMonthFragment();
        Bundle args = new Bundle();
        args.putString("data", homeIndexMonthLineEntity);
        fragment.setArguments(args);
        return fragment;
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
        // Must follow ButterKnife.bind, because generateDataLine draws into lineChart.
        generateDataLine(data);
        return view;
    }

    /**
     * Empty JSON leaves the chart untouched. X-axis labels come only from the listing series, with
     * each yyyyMM date rewritten in year-and-month form. A date that fails to parse adds no label,
     * while its price may still be added.
     */
    private void generateDataLine(String dataJson) {
        if (TextUtils.isEmpty(dataJson)) {
            return;
        }
        LineChartManager manager = new LineChartManager(lineChart);
        HomeIndexMonthLineEntity data = new Gson().fromJson(dataJson, HomeIndexMonthLineEntity.class);
        List<DataPrice> guPaiPrice = data.getTagout_price();
        List<DataPrice> chengJiaoPrice = data.getDone_price();

        List<String> xValues = new ArrayList<>();//x轴坐标对应的数据
        List<List<Float>> yValues = new ArrayList<>();//y轴坐标对应的数据
        List<String> label = new ArrayList<>();//图标上方每条折线对应的标记
        List<Integer> colour = new ArrayList<>();//每一条折线对应的颜色
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyyMM", Locale.CHINA);
        SimpleDateFormat appFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);

        if (guPaiPrice != null && guPaiPrice.size() > 0) {
            List<Float> gp = new ArrayList<>();
            for (DataPrice price : guPaiPrice) {
                try {
                    xValues.add(appFormat.format(serverFormat.parse(price.getDate())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A price that fails to parse is skipped.
                try {
                    gp.add(Float.parseFloat(price.getPrice()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            yValues.add(gp);
            label.add("挂牌均价");
            colour.add(Color.parseColor("#878787"));
        }
        // The deal series adds no labels of its own, so it is plotted against the listing series'
        // labels.
        if (chengJiaoPrice != null && chengJiaoPrice.size() > 0) {
            List<Float> cj = new ArrayList<>();
            for (DataPrice price : chengJiaoPrice) {
                try {
                    cj.add(Float.parseFloat(price.getPrice()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            yValues.add(cj);
            label.add("成交均价");
            colour.add(Color.parseColor("#ff8400"));
        }

        manager.showLineChartNew(xValues, yValues, label, colour);
        manager.setMaxShowNum(12);
        manager.setLeftFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The left axis shows a yuan sign and a whole number, so 12345.6 is shown as
                // "￥12346".
                return "￥" + new DecimalFormat("###").format(value);
            }
        });
        BoroughMarkerView boroughMarkerView = new BoroughMarkerView(getContext());
        boroughMarkerView.setUnit("(元/m²)");
        // The marker reads lineChart's data, which showLineChartNew has already set.
        boroughMarkerView.setLineData(lineChart.getLineData());
        manager.setMarkerView(boroughMarkerView);
        manager.setShowLegend(true);
        manager.setXColor(Color.parseColor("#ffffff"));
        // Highlights the last x value in dataset 0 and scrolls to it, so the latest month shows
        // first with its marker.
        lineChart.highlightValue(lineChart.getLineData().getXMax(), 0);
        lineChart.moveViewToX(lineChart.getLineData().getXMax());
        // The chart is redrawn again 100 ms later through a Handler on the current thread's
        // looper.
        new Handler().postDelayed(() -> lineChart.invalidate(), 100);

    }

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
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
