/*
 * Reads a JSON object whose keys become x-axis labels and whose values are RoomInfo records, and
 * draws up to three price lines in a LineChart through LineChartManager. The lines are the borough
 * price, the first cityarea2 price and the cityarea price. The JSON text and the house type come
 * in as arguments from newInstance, are read in onCreate, and are charted in onCreateView once the
 * chart view exists. If the host context implements OnPriceDataParseFinishListener, it is told
 * after a successful parse whether any point is above zero. Empty data hides the chart, and any
 * exception skips the rest of the setup and the callback.
 */
package com.zhuge.secondhouse.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.bean.RoomInfo;
import com.zhuge.common.utils.chartviewmanager.LineChartManager;
import com.zhuge.common.widget.chartviewmarker.BoroughMarkerView;
import com.zhuge.secondhouse.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The simple avg chart fragment.
 */
public class SimpleAvgChartFragment extends BaseFragment {
    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same keys, or
     * onCreate reads null and 0.
     */
    private static final String ARG_DATA = "data";
    private static final String ARG_HOUSE_TYPE = "house_type";

    /**
     * Raw JSON text to chart; it stays null when the fragment has no arguments, and initChartView
     * then hides the chart.
     */
    private String data;
    /**
     * Picks the marker unit: 1 or 6 gives yuan per square metre, 2 gives yuan per month, and any
     * other value gives no unit.
     */
    private int houseTypeAll;
    private LineChart lineChart;
    /**
     * Set in onAttach only when the host context implements the interface; otherwise it stays null
     * and no result is reported.
     */
    private OnPriceDataParseFinishListener mOnPriceDataParseFinishListener;

    public SimpleAvgChartFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both values into the arguments Bundle rather than fields, so the framework can restore
     * them when it re-creates the fragment through the empty constructor.
     */
    public static SimpleAvgChartFragment newInstance(String data,int houseType) {
        SimpleAvgChartFragment fragment = new SimpleAvgChartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DATA, data);
        args.putInt(ARG_HOUSE_TYPE, houseType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = getArguments().getString(ARG_DATA);
            houseTypeAll = getArguments().getInt(ARG_HOUSE_TYPE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof OnPriceDataParseFinishListener){
            mOnPriceDataParseFinishListener = (OnPriceDataParseFinishListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple_avg_chart, container, false);
        lineChart = (LineChart) view.findViewById(R.id.simple_avg_line_chart);
        // lineChart must be assigned before this call; the chart is rebuilt from the same stored
        // JSON each time the view is created.
        initChartView(data);
        return view;
    }

    private void initChartView(String dataJson) {
        if (TextUtils.isEmpty(dataJson)) {
            lineChart.setVisibility(View.GONE);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(dataJson);

            JSONArray jsonKeys = jsonObject.names();

            List<String> jsonKeyList = new ArrayList<>();
            int jsonKeysLength = jsonKeys.length();
            for (int j = 0; j < jsonKeysLength; j++) {
                jsonKeyList.add((String) jsonKeys.get(j));
            }

            // Sorting is plain string order, so "10" comes before "9"; the x labels and every
            // series follow this order.
            Collections.sort(jsonKeyList);

            //x轴刻度名字
            List<String> xFormatLabels = new ArrayList<>();
            //图标表格的题目，显示在图标上方
            List<String> yTableNames = new ArrayList<>();
            // One colour per drawn series, in the same order as lineChartValueLists.
            List<Integer> colorList = new ArrayList<>();
            List<List<Float>> lineChartValueLists = new ArrayList<>();
            //图标表格的第一张表，表格的标题是从接口获取
            List<Float> chartList1 = new ArrayList<>();
            List<Float> chartList2 = new ArrayList<>();
            List<Float> chartList3 = new ArrayList<>();
            // Becomes true as soon as any of the three prices for any key is above 0.
            boolean isChartHaveValue = false;
            for (int i = 0; i < jsonKeysLength; i++) {
                String key = jsonKeyList.get(i);
                // The first empty key stops the loop, so no later key is read.
                if (TextUtils.isEmpty(key) || key == null) break;
                xFormatLabels.add(String.valueOf(key));
                // Each value is an object; optString gives its JSON text, which Gson then maps
                // onto RoomInfo.
                String jsonData = jsonObject.optString(key);
                Gson gson = new Gson();
                RoomInfo roomInfo = gson.fromJson(jsonData, RoomInfo.class);
                if (roomInfo == null) {
                    break;
                }
                // yTableNames gets the borough name first, so the first legend name matches
                // chartList1.
                RoomInfo.ConfigBean borough = roomInfo.borough;
                if (!yTableNames.contains(borough.name)) {
                    yTableNames.add(borough.name);
                }
                // A missing price is written back as 0 on the bean itself, so it is plotted as 0.
                if(borough.price == null){
                    borough.price = 0;
                }
                // The price goes through its text form: a price of 12345 becomes "12345" and then
                // 12345.0f.
                float price = Float.parseFloat(String.valueOf(borough.price));
                chartList1.add(price);
                isChartHaveValue |= price>0;
                List<RoomInfo.ConfigBean> cityarea2 = roomInfo.cityarea2;
                if(cityarea2 != null && cityarea2.size()>0){
                    //当区域不为空时
                    if(!yTableNames.contains(cityarea2.get(0).name)) {
                        //当这个标签名字（如：区域上周趋势参数变量）没有添加到图标title时，将它添加
                        yTableNames.add(cityarea2.get(0).name);
                    }

                    // Only the first entry in cityarea2 adds a point to chartList2.
                    for( int j = 0; j < cityarea2.size() && j < 1; j++ ){
                        RoomInfo.ConfigBean cityarea2Bean = cityarea2.get(j);
                        if(cityarea2Bean.price == null){
                            cityarea2Bean.price = 0;
                        }
                       float price2 = Float.parseFloat(String.valueOf(cityarea2Bean.price));
                        chartList2.add(price2);
                        isChartHaveValue |= price2>0;
                    }
                }else{
                    chartList2.add(Float.parseFloat("0")); //当莫个区域没有值的时候给一个0
                    // Until a key names the second series it keeps an empty name, so the cityarea
                    // name stays with the third series.
                    if(yTableNames.size() < 2){
                        yTableNames.add("");
                    }
                }

                // The cityarea price feeds the third series, with one point per key whether or not
                // the record has one.
                RoomInfo.ConfigBean cityarea = roomInfo.cityarea;
                if(cityarea != null){
                    //当片区不为空时
                    if(!yTableNames.contains(cityarea.name)) {
                        //当这个标签名字（如：区域上周趋势参数变量）没有添加到图标title时，将它添加
                        yTableNames.add(cityarea.name);
                    }
                    if(cityarea.price == null){
                        cityarea.price = 0;
                    }
                    float price2 = Float.parseFloat(String.valueOf(cityarea.price));
                    chartList3.add(price2);
                    isChartHaveValue |= price2>0;
                }else{
                    chartList3.add(Float.parseFloat("0")); //当每个区域没有值的时候给一个0
                }

            }
            // The order in which lists are added fixes the series index: 0 for borough, 1 for
            // cityarea2 and 2 for cityarea.
            lineChartValueLists.add(chartList1);
            lineChartValueLists.add(chartList2);
            lineChartValueLists.add(chartList3);
            colorList.add(Color.parseColor("#FF8400"));
            colorList.add(Color.parseColor("#FFD000"));
            // For example, chartList3 [0, 0, 0] has three zeros out of three, so the third line
            // stays hidden; [0, 5000, 0] has two zeros out of three, so it is drawn. An empty list
            // also stays hidden.
            boolean showThreeCity = false;
            // The third series is drawn only when some key has a cityarea price above 0; a
            // series of placeholders alone is left out.
            if(Collections.frequency(chartList3, 0f) < chartList3.size()){
                showThreeCity = true;
            }
            LineChartManager lineChartManager = new LineChartManager(lineChart);
            if(showThreeCity){
                // The third colour is added only here, so there is one colour per drawn series.
                colorList.add(Color.parseColor("#878787"));
                lineChartManager.showLineChartNew(xFormatLabels, lineChartValueLists,
                        yTableNames,colorList);
            } else {
                // subList is a view of the first two series; yTableNames is passed on as it is.
                List<List<Float>> showTwoCity = lineChartValueLists.subList(0, 2);
                lineChartManager.showLineChartNew(xFormatLabels, showTwoCity,
                        yTableNames,colorList);
            }
            String unit = "";
            if (houseTypeAll == 1 || houseTypeAll == 6) {
                unit = "(元/m²)";
            } else if (houseTypeAll == 2) {
                unit = "(元/月)";
            }

            // The marker copies the chart's line data, so it has to be built after
            // showLineChartNew has filled the chart.
            BoroughMarkerView boroughMarkerView = new BoroughMarkerView(getActivity());
            boroughMarkerView.setLineData(lineChart.getLineData());
            boroughMarkerView.setUnit(unit);
            lineChartManager.setMarkerView(boroughMarkerView);
            lineChartManager.setShowLegend(true);
            lineChartManager.setLeftFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Shows axis values in units of ten thousand: 25600 gives "2.56万" and 30000
                    // gives "3万".
                    return new DecimalFormat("0.##").format(value / 10000f) + "万";
                }
            });
            lineChartManager.setYLables(5);
            lineChartManager.setMaxShowNum(6);

            // Reached only when every step above ran without an exception.
            if(mOnPriceDataParseFinishListener != null){
                mOnPriceDataParseFinishListener.onPriceDataParseFinish(isChartHaveValue);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the host context to learn whether the chart has any point above zero.
     */
    public interface OnPriceDataParseFinishListener{
        void onPriceDataParseFinish(boolean isChartHaveValue);
    }
}
