/*
 * Draws a one-year listed-price trend chart with up to three series: borough, secondary area and
 * area. Callers fill the lists and boroughInfo through the setters, then call showLine. If the
 * views are not bound yet, showLine only records the request, and onCreateView replays it.
 * showLine turns each list into a series of floats and builds x-axis labels from the first
 * non-empty list. It then configures the chart, the marker and the axes through LineChartManager,
 * highlights the newest point and schedules a redraw.
 */
package com.zhuge.secondhouse.borough.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.entity.BoroughInfo;
import com.zhuge.common.utils.chartviewmanager.LineChartManager;
import com.zhuge.common.widget.chartviewmarker.BoroughMarkerView;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.entitys.SecondTrendEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SecondBoroughTrendFragment extends BaseFragment {

    @BindView(R2.id.linechart)
    LineChart linechart;
    @BindView(R2.id.tv_second_tip)
    TextView tvSecondTip;

    /**
     * Each list is one series. Each entry gives an x label through getYear and a y value through
     * getListed_price.
     */
    private List<SecondTrendEntity> listBorough;
    private List<SecondTrendEntity> listArea2;
    private List<SecondTrendEntity> listArea;
    private BoroughInfo boroughInfo;
    /**
     * Set by every showLine call, so a draw requested before the views exist is not lost.
     */
    private boolean lineAsked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_borough_trend, container, false);
        ButterKnife.bind(this, view);
        // Replays a showLine call that arrived before the views were bound.
        if (lineAsked) {
            showLine();
        }
        return view;
    }

    /**
     * Draws once the views are bound (asked before, onCreateView draws). Series are added in a fixed order:
     * borough, cityarea2, cityarea. A list that is null or empty is skipped. boroughInfo must be
     * non-null whenever any list has data.
     */
    public void showLine() {
        lineAsked = true;
        // A null tip view means ButterKnife has not bound the layout yet. The request stays
        // recorded in lineAsked and is drawn from onCreateView.
        if (tvSecondTip == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the month shown in the tip.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        tvSecondTip.setText("近一个年挂牌走势数据来源示例地产官网，更新时间" + year + "年" + month + "月" + day + "日");
        List<String> xLables = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<List<Float>> datas = new ArrayList<>();
        // index of the data set whose last point gets highlighted
        int index = 0;
        if (listBorough != null && listBorough.size() > 0) {
            List<Float> dataList = new ArrayList<>();
            for (SecondTrendEntity secondTrendEntity : listBorough) {
                xLables.add(secondTrendEntity.getYear());
                float data = 0 + secondTrendEntity.getListed_price();
                dataList.add(data);
            }
            datas.add(dataList);
            titles.add(boroughInfo.getName());
            colors.add(Color.parseColor("#FF8400"));
        }
        if (listArea2 != null && listArea2.size() > 0) {
            List<Float> dataList = new ArrayList<>();
            // Only the first non-empty list supplies x labels. Later series are plotted against
            // those labels, so their points line up by position.
            boolean addLables = xLables.size() == 0;
            for (int i = 0; i < listArea2.size(); i++) {
                SecondTrendEntity secondTrendEntity = listArea2.get(i);
                if (addLables) {
                    xLables.add(secondTrendEntity.getYear());
                }
                float data = 0 + secondTrendEntity.getListed_price();
                dataList.add(data);
                // The highlighted series becomes this one only when its last price is non-zero.
                // The borough series never sets index, so index keeps 0 unless a later series
                // qualifies. For example, if all three lists are present and only the area series
                // ends non-zero, index is 2.
                if (i == listArea2.size() - 1) {
                    if (secondTrendEntity.getListed_price() != 0) {
                        index = datas.size();
                    }
                }
            }
            datas.add(dataList);
            // Uses the first secondary-area entry of boroughInfo, so that list must be non-empty
            // whenever listArea2 has data.
            titles.add(boroughInfo.getCityarea2().get(0).getCityarea2_name());
            colors.add(Color.parseColor("#5A5A5A"));
        }
        if (listArea != null && listArea.size() > 0) {
            List<Float> dataList = new ArrayList<>();
            boolean addLables = xLables.size() == 0;
            for (int i = 0; i < listArea.size(); i++) {
                SecondTrendEntity secondTrendEntity = listArea.get(i);
                if (addLables) {
                    xLables.add(secondTrendEntity.getYear());
                }
                float data = 0 + secondTrendEntity.getListed_price();
                dataList.add(data);
                if (i == listArea.size() - 1) {
                    if (secondTrendEntity.getListed_price() != 0) {
                        index = datas.size();
                    }
                }
            }
            datas.add(dataList);
            titles.add(boroughInfo.getCityarea().getCityarea_name());
            colors.add(Color.parseColor("#878787"));
        }
        LineChartManager lineChartManager = new LineChartManager(linechart);
        List<String> xLableList = new ArrayList<>();
        List<String> xDateList = new ArrayList<>();
        for (int i = 0; i < xLables.size(); i++) {
            // Each label must have at least five characters. For example, "202403" becomes the
            // marker date "2024-03" and the axis label "3月".
            xDateList.add(xLables.get(i).substring(0, 4) + "-" + xLables.get(i).substring(4));
            xLableList.add(getNoZero(xLables.get(i).substring(4)) + "月");
        }
        // The chart must hold its data before the marker is built, because the marker reads
        // linechart.getLineData() on the next lines.
        lineChartManager.showLineChartNew(xLableList, datas, titles, colors);
        BoroughMarkerView markerView = new BoroughMarkerView(getActivity());
        markerView.setLineData(linechart.getLineData());
        markerView.setUnit("(元/m²)");
        markerView.setDateList(xDateList);
        lineChartManager.setMarkerView(markerView);
        lineChartManager.setShowLegend(true);
        lineChartManager.setLeftFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                DecimalFormat df = new DecimalFormat("0.##");
                // Shows the axis value in units of 10,000 with up to two decimals. For example,
                // 56789 becomes "5.68万".
                return df.format(value / 10000F) + "万";
            }
        });
        lineChartManager.setMaxShowNum(6);
        lineChartManager.setYLables(5);
        lineChartManager.setShowRightY(true);
        // Highlights the last x position on the series chosen by index and scrolls the viewport to
        // it.
        linechart.highlightValue(xLables.size() - 1, index);
        linechart.moveViewToX(xLables.size() - 1);
        // The redraw is posted to the looper of the calling thread and runs 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                linechart.invalidate();
            }
        }, 100);
    }

    /**
     * Drops one leading zero, so "03" becomes "3" and "12" stays "12". An empty string throws,
     * because substring(0, 1) needs one character.
     */
    private String getNoZero(String s) {
        if (s.substring(0, 1).equals("0")) {
            return s.substring(1);
        }
        return s;
    }

    /**
     * These setters only store their values and do not redraw. Call showLine afterwards to draw
     * the new data.
     */
    public void setListArea(List<SecondTrendEntity> listArea) {
        this.listArea = listArea;
    }

    public void setListArea2(List<SecondTrendEntity> listArea2) {
        this.listArea2 = listArea2;
    }

    public void setListBorough(List<SecondTrendEntity> listBorough) {
        this.listBorough = listBorough;
    }

    public void setBoroughInfo(BoroughInfo boroughInfo) {
        this.boroughInfo = boroughInfo;
    }
}
