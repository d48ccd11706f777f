/*
 * Draws a line chart of listed prices over time for up to three series: a borough and two area
 * levels, each supplied by a setter before showLineView is called. onCreate reads the house type
 * argument, and onCreateView finds the chart and turns the tip text on. showLineView takes its
 * x-axis values from the first non-empty series, adds the series in the order borough, listArea2,
 * listArea with one name and one colour each, then sets up the marker, the axis formatting and the
 * legend, and highlights the last point.
 */
package com.zhuge.secondhouse.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.utils.chartviewmanager.LineChartManager;
import com.zhuge.common.widget.chartviewmarker.BoroughMarkerView;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.entitys.SecondTrendEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SecondTrendFragment extends BaseFragment {

    //获取区域数据
    private List<SecondTrendEntity> listArea;
    //获取区域数据2
    private List<SecondTrendEntity> listArea2;
    //获取小区数据
    private List<SecondTrendEntity> listBorough;
    private LineChart lineChart;

    private HouseSourceInfoEntity.DataBean data;
    /**
     * The names in this object label the series, so it must be set before showLineView whenever
     * any of the three lists is non-empty.
     */
    public void setHouseInfo(HouseSourceInfoEntity.DataBean data) {
        this.data = data;
    }
    private TextView tvSecondTip;
    private int houseTypeAll;

    public void setListArea(List<SecondTrendEntity> listArea) {
        this.listArea = listArea;
    }

    public void setListArea2(List<SecondTrendEntity> listArea2) {
        this.listArea2 = listArea2;
    }

    public void setListBorough(List<SecondTrendEntity> listBorough) {
        this.listBorough = listBorough;
    }

    /**
     * The house type is the only argument stored; the trend lists and house info are passed
     * through setters and are not restored from the bundle.
     */
    public static SecondTrendFragment newInstance(int houseTypeAll) {
        SecondTrendFragment fragment = new SecondTrendFragment();
        Bundle args = new Bundle();
        args.putInt("house_type", houseTypeAll);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            houseTypeAll = getArguments().getInt("house_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple_avg_chart, container, false);
        lineChart = (LineChart) view.findViewById(R.id.simple_avg_line_chart);
        tvSecondTip = view.findViewById(R.id.tv_second_tip);
        tvSecondTip.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Must run after onCreateView because it writes to tvSecondTip and lineChart, and on a thread
     * with a Looper because of the Handler created at the end.
     */
    public void showLineView() {
        Calendar ca=Calendar.getInstance();
        int year=ca.get(Calendar.YEAR);
        int month=ca.get(Calendar.MONTH);
        // Calendar.MONTH counts from zero, so one is added to show the usual month number.
        month=month+1;
        int day=ca.get(Calendar.DAY_OF_MONTH);
        tvSecondTip.setText("近一个年挂牌走势数据来源示例平台官网，更新时间" + year + "年" + month + "月" +day + "日");

        final List<String> outList = new ArrayList<>();
        final List<Integer> colourList = new ArrayList<>();
        final List<String> namelist = new ArrayList<>();
        final List<List<Float>> list = new ArrayList<>();
        int index = 0;
        // The three series are appended in a fixed order, and their position in list is also their
        // data-set index for the highlight below.
        if (listBorough != null && listBorough.size() > 0){
            List<Float> list0 = new ArrayList<>();
            for (SecondTrendEntity b : listBorough) {
                outList.add(b.getYear());
                list0.add(0f + b.getListed_price());
            }
            list.add(list0);
            namelist.add(data.getBorough_name());
            colourList.add(Color.parseColor("#FF8400"));
        }
        if (listArea2 != null && listArea2.size() > 0){
            List<Float> list1 = new ArrayList<>();
            // Year values are collected only from the first non-empty series, so every series is
            // expected to cover the same points in the same order.
            boolean addYears1 = outList.size() == 0;
            for (int i = 0; i < listArea2.size(); i++) {
                SecondTrendEntity b = listArea2.get(i);
                if (addYears1) outList.add(b.getYear());
                list1.add(0f + b.getListed_price());
                // index ends up as the data-set position of the last area series whose final price
                // is non-zero; listArea runs after listArea2 and overrides it. With a borough
                // present, a non-zero final price in listArea2 and a zero one in listArea, index
                // stays 1.
                if (i == listArea2.size() - 1 && b.getListed_price() != 0) {
                    index = list.size();
                }
            }
            list.add(list1);
            namelist.add(data.getCityarea2_name());
            colourList.add(Color.parseColor("#5A5A5A"));
        }
        if (listArea != null && listArea.size() > 0){
            List<Float> list2 = new ArrayList<>();
            boolean addYears2 = outList.size() == 0;
            for (int i = 0; i < listArea.size(); i++) {
                SecondTrendEntity b = listArea.get(i);
                if (addYears2) outList.add(b.getYear());
                list2.add(0f + b.getListed_price());
                if (i == listArea.size() - 1 && b.getListed_price() != 0) {
                    index = list.size();
                }
            }
            list.add(list2);
            namelist.add(data.getCityarea_name());
            colourList.add(Color.parseColor("#878787"));
        }

        final LineChartManager lineChartManager = new LineChartManager(lineChart);

        List<String> outDateList = new ArrayList<>();
        List<String> showList = new ArrayList<>();
        for (int i = 0; i < outList.size(); i++) {
            // Each year value must have at least four characters: a value whose last characters
            // are 07 gives a marker date of its first four characters, a dash and 07, and an axis
            // label of 7 followed by the month character.
            outDateList.add(outList.get(i).substring(0, 4) + "-" + outList.get(i).substring(4));
            showList.add(getNoZero(outList.get(i).substring(4)) + "月");
        }

        lineChartManager.showLineChartNew(showList, list, namelist, colourList);

        BoroughMarkerView myMarkerView = new BoroughMarkerView(getActivity());
        myMarkerView.setLineData(lineChart.getLineData());
        myMarkerView.setUnit("(元/m²)");
        myMarkerView.setDateList(outDateList);
        lineChartManager.setMarkerView(myMarkerView);
        lineChartManager.setShowLegend(true);
        // Left-axis values are shown in units of ten thousand with at most two decimals, so 35000
        // becomes 3.5 followed by the ten-thousand character.
        lineChartManager.setLeftFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                DecimalFormat decimalFormat = new DecimalFormat("0.##");
                return decimalFormat.format(value / 10000f) + "万";
            }
        });
        lineChartManager.setMaxShowNum(6);
        lineChartManager.setYLables(5);
        lineChartManager.setShowRightY(true);
        // Highlights the last x position in the series chosen by index, which stays 0 when neither
        // area series ends with a non-zero price.
        lineChart.highlightValue(outList.size() - 1, index);
        lineChart.moveViewToX(outList.size() - 1);  //将图表展示到特定位置

        // Schedules a redraw 100 ms later on this thread's looper so the highlight and viewport
        // changes made above are drawn.
        new Handler().postDelayed(() -> lineChart.invalidate(), 100);
    }

    /**
     * Strips a single leading zero, so 03 becomes 3 while 12 is unchanged; the string must not be
     * empty.
     */
    private String getNoZero(String s) {
        return s.substring(0, 1).equals("0") ? s.substring(1) : s;
    }
}
