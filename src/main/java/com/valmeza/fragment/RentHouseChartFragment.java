/*
 * Shows analysis for one rental house, identified by the id passed to `newInstance`. `onCreate`
 * builds two Volley GET requests, one for house details and one for match scores. `onCreateView`
 * binds the views and only then enqueues both requests, so every response handler finds its views.
 * A successful detail response fills the per-source price chart (chart0), the one/two/three-room
 * trend chart (chart2), the rating, the map, the price interval and the advice text. A successful
 * match response fills the radar chart (chart3) and its description. Both responses update the
 * host BaseActivity's loading dialog and load status, and they forward the parsed entity to the
 * host's InteractiveListener.
 */
package com.valmeza.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.google.gson.Gson;
import com.valmeza.App;
import com.valmeza.R;
import com.valmeza.activity.BaseActivity;
import com.valmeza.api.ApiUrls;
import com.valmeza.util.DateUtils;
import com.valmeza.entity.HouseMatchInfoEntity;
import com.valmeza.entity.HouseSourceInfoEntity;
import com.valmeza.widget.MyMarkerView;
import com.valmeza.widget.PriceIntervalView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The host activity must be a BaseActivity, because `onCreate` casts to it. It must also implement
 * InteractiveListener, because `onAttach` casts to it.
 */
public class RentHouseChartFragment extends BaseFragment {
    /**
     * Bundle key that `newInstance` writes and `onCreate` reads back into `houseId`.
     */
    private static final String ARG_PARAM_HOUSE_SOURCE_ID = "houseId";
    @Bind(R.id.chart0)
    LineChart chart0;
    @Bind(R.id.rl_rating_bar)
    RelativeLayout rl_rating_bar;
    @Bind(R.id.house_price_interval)
    PriceIntervalView priceInterval;
    @Bind(R.id.price_interval_layout)
    LinearLayout price_interval_layout;

    /**
     * Empty container that receives the map view built in `setupMap`.
     */
    @Bind(R.id.contain_baidu_map)
    RelativeLayout contain_baidu_map;
    @Bind(R.id.chart2)
    LineChart chart2;
    /**
     * Shown only after `setupMatchChart` has built non-null radar data.
     */
    @Bind(R.id.ll_math)
    LinearLayout ll_math;
    @Bind(R.id.chart3)
    RadarChart chart3;

    @Bind(R.id.neighbor_name)
    TextView neighbor_name;
    @Bind(R.id.tv_residential_rental_trend)
    TextView tv_residential_rental_trend;
    @Bind(R.id.tv_neigh_address)
    TextView tv_neigh_address;

    @Bind(R.id.map_and_neigh)
    LinearLayout map_and_neigh;
    @Bind(R.id.tv_apartment_price_rent)
    TextView tvApartmentPriceRent;
    @Bind(R.id.ratingBar)
    AppCompatRatingBar ratingBar;
    @Bind(R.id.match_desc)
    TextView matchDesc;

    /**
     * Set by casting `getActivity()` in `onCreate`. Every response handler uses it to dismiss the
     * loading dialog and set the load status.
     */
    BaseActivity baseActivity;
    /**
     * Assigned in `onAttach` and cleared in `onDetach`, which is why both response handlers check
     * it for null before calling.
     */
    InteractiveListener listener;
    /**
     * Built by `requestDetails` in `onCreate` and enqueued in `onCreateView`. The same pair of
     * objects is enqueued again each time the view is recreated.
     */
    private StringRequest sourceRequest;
    private StringRequest matchRequest;
    @Bind(R.id.house_price_desc)
    TextView house_price_desc;

    /**
     * Stays null when the fragment has no arguments, and then goes into the request URLs as the
     * text "null".
     */
    private String houseId;
    /**
     * Boolean[0]:房源详情已返回
     * Boolean[1]:匹配度已返回
     */
    Boolean[] sourceFlags = {Boolean.FALSE, Boolean.FALSE};
    /**
     * Created on first use by `setupMap` and reused afterwards. The lifecycle methods forward to
     * it only once it exists.
     */
    private TextureMapView mapView;
    /**
     * Eight line colors. Source i uses `markerColors[i % 8]`, so source 8 gets the same color as
     * source 0.
     */
    private int[] markerColors = {Color.parseColor("#14b218"), Color.parseColor("#fa891b"),
            Color.parseColor("#581FC5"), Color.parseColor("#ff5c36"),
            Color.parseColor("#DB3838"), Color.parseColor("#0A84EC"),
            Color.parseColor("#EF0037"), Color.parseColor("#2F38A0")};


    /**
     * Use this factory so the house id reaches `onCreate` through the arguments Bundle.
     */
    public static Fragment newInstance(String houseId) {
        RentHouseChartFragment fragment = new RentHouseChartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_HOUSE_SOURCE_ID, houseId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the trend chart data with one x label per month of the one-room list. The two-room
     * and three-room lists are read at the same index, so each must be at least as long as the
     * one-room list, or `get(i)` throws.
     */
    private LineData buildRoomPriceData(HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean boroughHouseprcie) {
        //获取每月一居的租房数据
        List<HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean.OneRoomPriceBean> oneRoomPriceBeanList = boroughHouseprcie.getOne_room_price();
        //获取每月二居的租房数据
        List<HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean.TwoRoomPriceBean> twoRoomPriceBeanList = boroughHouseprcie.getTwo_room_price();
        //获取每月三居的租房数据
        List<HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean.ThreeRoomPriceBean> threeRoomPricBeanList = boroughHouseprcie.getThree_room_price();

        //反转数据源（按照历史时间先后排序）
        Collections.reverse(oneRoomPriceBeanList);
        // The reversal is done in place, so the entity's own lists stay reordered after this
        // method returns.
        Collections.reverse(twoRoomPriceBeanList);
        Collections.reverse(threeRoomPricBeanList);
        //Entry集合 ----->y轴上的数据
        List<Entry> oneYVals = new ArrayList<>();
        List<Entry> twoYVals = new ArrayList<>();
        List<Entry> threeYVals = new ArrayList<>();
        //X轴数据集合
        List<String> xVals = new ArrayList<>();
        //便利一居的数据
        for (int i = 0; i < oneRoomPriceBeanList.size(); i++) {
            //一居的数据源放入
            oneYVals.add(new Entry(oneRoomPriceBeanList.get(i).getPrice(), i));
            //二居的数据源放入
            twoYVals.add(new Entry(twoRoomPriceBeanList.get(i).getPrice(), i));
            //三居的数据源放入
            threeYVals.add(new Entry(threeRoomPricBeanList.get(i).getPrice(), i));
            //处理数据，在年份后插入"/"
            String timestamp = oneRoomPriceBeanList.get(i).getDate();
            // The date must have at least four characters. For example, "201603" splits into
            // "2016" and "03" and becomes the label "2016/03".
            String year = timestamp.substring(0, 4);
            String month = timestamp.substring(4);
            StringBuffer sb = new StringBuffer();
            sb.append(year).append("/").append(month);
            //x轴数据
            xVals.add(sb.toString());
        }
        // The three sets share width, radius and highlight settings and differ only in label and
        // color. Values are not drawn on the points, and only the vertical highlight line shows.
        LineDataSet oneSet = new LineDataSet(oneYVals, "一室");
        oneSet.setLineWidth(2.5f);
        oneSet.setCircleRadius(4.5f);
        oneSet.setColor(Color.parseColor("#14B218"));
        oneSet.setCircleColor(Color.parseColor("#14B218"));
        oneSet.setDrawValues(false);
        oneSet.setHighLightColor(Color.parseColor("#878787"));
        oneSet.setDrawHorizontalHighlightIndicator(false);

        LineDataSet twoSet = new LineDataSet(twoYVals, "二室");
        twoSet.setLineWidth(2.5f);
        twoSet.setCircleRadius(4.5f);
        twoSet.setColor(Color.parseColor("#FA891B"));
        twoSet.setCircleColor(Color.parseColor("#FA891B"));
        twoSet.setDrawValues(false);
        twoSet.setHighLightColor(Color.parseColor("#878787"));
        twoSet.setDrawHorizontalHighlightIndicator(false);

        LineDataSet threeSet = new LineDataSet(threeYVals, "三室");
        threeSet.setLineWidth(2.5f);
        threeSet.setCircleRadius(4.5f);
        threeSet.setColor(Color.parseColor("#ff5c36"));
        threeSet.setCircleColor(Color.parseColor("#ff5c36"));
        threeSet.setDrawValues(false);
        threeSet.setHighLightColor(Color.parseColor("#878787"));
        threeSet.setDrawHorizontalHighlightIndicator(false);

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(oneSet);
        lineDataSets.add(twoSet);
        lineDataSets.add(threeSet);
        // Set order is one, two, three rooms, so set index 0 is the one-room line that the charts
        // highlight first.
        return new LineData(xVals, lineDataSets);
    }

    /**
     * 动态的初始化源数据
     */
    private LineData buildSourceLineData(List<HouseSourceInfoEntity.DataBean.AnalysisPrcieBean.SourceDataBean> sourceDataBeanList) {
        // Collects distinct x labels across all sources in first-seen order. Sources A(0301, 0302)
        // and B(0302, 0303) give the labels [03/01, 03/02, 03/03], and B's points land at indices
        // 1 and 2.
        Set<String> dates = new LinkedHashSet<>();
        List<String> dateLabels = new ArrayList<>();
        // Holds each source's entry list, keyed by its position in `sourceDataBeanList`.
        SparseArray<List<Entry>> yVals = new SparseArray<>();
        int listSize = sourceDataBeanList.size();
        //构造每一个中介的数据
        for (int i = 0; i < listSize; i++) {
            //拿到每一根y折线的数据
            List<HouseSourceInfoEntity.DataBean.AnalysisPrcieBean.SourceDataBean.DataBeanTwo> yOriginalList = sourceDataBeanList.get(i).getData();
            // Reversed in place like the room-price lists, which changes the entity's data too.
            Collections.reverse(yOriginalList);
            //创建y折线（中介）的数据结构，并保存
            List<Entry> entryList = new ArrayList<>();
            yVals.put(i, entryList);
            //遍历每个中介的中对应的每个x轴的值
            int dataSize = yOriginalList.size();
            for (int j = 0; j < dataSize; j++) {
                float price = yOriginalList.get(j).getPrice();
                String date = "" + yOriginalList.get(j).getDate();
                // Dates that fail to parse all become the same "未知" label and therefore share one
                // x position.
                String result = formatDate(date);
                // `Set.add` returns true only for a new label, so `dateLabels` holds each label
                // once, in the same order as `dates`.
                if (dates.add(result)) {
                    dateLabels.add(result);
                }
                // Prices of zero or below get no point. Each point sits at the index of its own
                // date label, so the line skips that x position instead of shifting left.
                if (price > 0) {
                    entryList.add(new Entry(price, dateLabels.indexOf(result)));
                }
            }
        }

        //将y轴中介名字和颜色保存
        List<ILineDataSet> iLineDataSets = new ArrayList<>();
        for (int i = 0; i < listSize; i++) {
            // The first loop stored a list for every index from 0 to `listSize - 1`, so
            // `yVals.get(i)` is never missing here. The source name becomes the legend text.
            LineDataSet lineDataSet = new LineDataSet(yVals.get(i), sourceDataBeanList.get(i).getSource_name());
            lineDataSet.setLineWidth(2.5f);
            lineDataSet.setCircleRadius(4.5f);
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setHighLightColor(Color.parseColor("#878787"));
            lineDataSet.setColor(markerColors[i % markerColors.length]);
            lineDataSet.setCircleColor(markerColors[i % markerColors.length]);
            iLineDataSets.add(i, lineDataSet);
        }
        // A LinkedHashSet iterates in insertion order, so this label list has the same order as
        // `dateLabels`. That keeps each entry's x index pointing at its own date.
        return new LineData(new ArrayList<>(dates), iLineDataSets);
    }

    /**
     * Only builds the two requests and does not send them; `onCreateView` adds them to the queue.
     * Both URLs carry the app token, the house id, the current city and `house_type=2`.
     */
    private void requestDetails() {
        String urlRequest = ApiUrls.HOUSE_DETAIL_URL + "?token=" + App.getInstance().getToken() + "&house_id=" + houseId + "&city="
                + App.getInstance().getCityInfo().getCity() + "&house_type=2";
        Log.d("aaa", "整租请求详情:" + houseId);
        // A non-empty body with `error == 0` is handed to `handleSourceInfo` and then to the
        // listener. A null parse result, a non-zero error or any thrown exception sets
        // STATUS_NETWORK_ERROR instead.
        sourceRequest = new StringRequest(Request.Method.GET, urlRequest, new Response.Listener<String>() {
            @Override
            public void onResponse(final String s) {
                // The flag is set before parsing. A body that is empty or fails to parse therefore
                // still counts as returned.
                sourceFlags[0] = Boolean.TRUE;
                if (!TextUtils.isEmpty(s)) {
                    baseActivity.dismissLoadingDialog();
                    baseActivity.setLoadStatus(BaseActivity.STATUS_NORMAL);
                    Gson gson = new Gson();
                    try {
                        HouseSourceInfoEntity originData = gson.fromJson(s, HouseSourceInfoEntity.class);
                        if (originData != null) {
                            if (originData.getError() == 0) {
                                handleSourceInfo(originData);
                                if (listener != null)
                                    listener.onSourceInfoLoaded(originData);
                                // `sourceFlags[0]` is already true at this point, so the check
                                // depends only on whether the match response has arrived.
                                if (sourceFlags[0] && sourceFlags[1]) {
                                    baseActivity.dismissLoadingDialog();
                                }
                            } else {
                                baseActivity.setLoadStatus(BaseActivity.STATUS_NETWORK_ERROR);
                                baseActivity.dismissLoadingDialog();
                            }
                        } else {
                            baseActivity.setLoadStatus(BaseActivity.STATUS_NETWORK_ERROR);
                            baseActivity.dismissLoadingDialog();
                        }
                    } catch (Exception e) {
                        baseActivity.setLoadStatus(BaseActivity.STATUS_NETWORK_ERROR);
                        baseActivity.dismissLoadingDialog();
                    }

                } else {
                    baseActivity.setLoadStatus(BaseActivity.STATUS_NETWORK_ERROR);
                    baseActivity.dismissLoadingDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                baseActivity.dismissLoadingDialog();
                baseActivity.setLoadStatus(BaseActivity.STATUS_NETWORK_ERROR);
                // Marking the detail response as returned on failure also stops the match handler
                // from later resetting the status to normal. If this failure comes first and the
                // match succeeds afterwards, the error status stays.
                sourceFlags[0] = Boolean.TRUE;
            }
        });
        String urlRequest2 = ApiUrls.HOUSE_MATCH_URL + "?token=" + App.getInstance().getToken() + "&house_id=" + houseId + "&city="
                + App.getInstance().getCityInfo().getCity() + "&house_type=2";
        Log.d("aaa", "匹配度:" + houseId);
        // `sourceFlags[1]` is set only for a non-empty body. The error listener below leaves it
        // false.
        matchRequest = new StringRequest(Request.Method.GET, urlRequest2, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (!TextUtils.isEmpty(s)) {
                    baseActivity.dismissLoadingDialog();
                    // Sets STATUS_NORMAL only while the detail response is still outstanding, so a
                    // status that the detail handler already set is not overwritten.
                    if (!sourceFlags[0]) {
                        baseActivity.setLoadStatus(BaseActivity.STATUS_NORMAL);
                    }
                    sourceFlags[1] = Boolean.TRUE;
                    Gson gson = new Gson();
                    try {
                        HouseMatchInfoEntity originData = gson.fromJson(s, HouseMatchInfoEntity.class);
                        if (originData != null) {
                            if (originData.getError() == 0) {
                                handleMatchInfo(originData);
                                if (listener != null)
                                    listener.onMatchInfoLoaded(originData);
                                if (sourceFlags[0] && sourceFlags[1]) {
                                    baseActivity.dismissLoadingDialog();
                                }
                            } else {
                                baseActivity.setLoadStatus(BaseActivity.STATUS_NETWORK_ERROR);
                                baseActivity.dismissLoadingDialog();
                            }
                        } else {
                            baseActivity.setLoadStatus(BaseActivity.STATUS_NETWORK_ERROR);
                            baseActivity.dismissLoadingDialog();
                        }
                    } catch (Exception e) {
                        baseActivity.setLoadStatus(BaseActivity.STATUS_NETWORK_ERROR);
                        baseActivity.dismissLoadingDialog();
                    }

                } else {
                    baseActivity.setLoadStatus(BaseActivity.STATUS_NETWORK_ERROR);
                    baseActivity.dismissLoadingDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                baseActivity.dismissLoadingDialog();
                baseActivity.setLoadStatus(BaseActivity.STATUS_NETWORK_ERROR);
            }
        });
    }

    /**
     * @param time yyyyMMdd 格式的日期
     */
    private String formatDate(String time) {
        // Returned unchanged when parsing fails. "20160315" becomes "03/15". SimpleDateFormat is
        // lenient by default, so "20161315" rolls over to January of the next year and gives
        // "01/15".
        String date = "未知";
        SimpleDateFormat fromSf = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat toSF = new SimpleDateFormat("MM/dd");
        try {
            Date fromDate = fromSf.parse(time);
            date = toSF.format(fromDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Configures chart0 for taps only, with no drag or zoom. A marker view shows values in 元, and
     * the last x position starts highlighted.
     */
    private void setupRoomPriceChart(LineData lineData) {
        chart0.setDescription("");
        chart0.setTouchEnabled(true);
        chart0.setDragEnabled(false);
        chart0.setScaleEnabled(false);
        chart0.setHighlightPerTapEnabled(true);
        chart0.setPinchZoom(false);
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setUnit("元");
        mv.setLineData(lineData);
        chart0.setMarkerView(mv);
        chart0.setDrawMarkerViews(true);
        //x坐标初始化
        XAxis x = chart0.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setDrawGridLines(false);
        x.setGridColor(Color.parseColor("#e7e7e7"));
        x.setAxisLineColor(Color.parseColor("#e7e7e7"));
        // Skips one less label than an eighth of the total. With 24 labels it skips 3 between
        // drawn labels, and with fewer than 8 labels every label is drawn.
        int xAxisSpacing = lineData.getXVals().size() / 8;
        x.setLabelsToSkip(xAxisSpacing);
        x.setAvoidFirstLastClipping(true);
        x.setTextColor(Color.parseColor("#707070"));
        //y坐标左初始化
        YAxis yLeft = chart0.getAxisLeft();
        yLeft.enableGridDashedLine(10f, 10f, 0f);
        yLeft.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis axis) {
                // The cast applies before the integer division, so 4500 gives "4k" and 999 gives
                // "0k".
                int result = (int) value / 1000;
                StringBuilder sb = new StringBuilder();
                sb.append(result).append("k");
                return sb.toString();
            }
        });
        yLeft.setLabelCount(5, true);
        yLeft.setGridColor(Color.parseColor("#e7e7e7"));
        yLeft.setAxisLineColor(Color.parseColor("#e7e7e7"));
        // The axis runs from 0 up to whatever `DateUtils.getAxisMax` returns for the data's
        // largest y value.
        int max = DateUtils.getAxisMax(lineData.getYMax());
        Log.e("rent", "lineData.getYMax()" + lineData.getYMax() + "max-->" + max);
        yLeft.setAxisMaxValue(max);
        yLeft.setTextColor(Color.parseColor("#707070"));
        yLeft.setAxisMinValue(0);
        //y坐标右不画
        YAxis yRight = chart0.getAxisRight();
        yRight.setEnabled(false);
        //图例
        Legend legend = chart0.getLegend();
        legend.setTextSize(14f);
        legend.setXEntrySpace(15f);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        legend.setWordWrapEnabled(true);
        chart0.setData(lineData);
        // Highlights the last x index of dataset 0, so the marker first appears on the newest
        // point of the first source.
        chart0.highlightValue(lineData.getXValCount() - 1, 0);
        LineData mAllLineData = chart0.getData();
        mAllLineData.setHighlightEnabled(true);
        chart0.animateX(500);
    }


    private void handleMatchInfo(HouseMatchInfoEntity matchInfo) {
        //处理匹配度数据
        setupMatchChart(matchInfo);
    }

    /**
     * The steps run in this order, and all of them read from `sourceInfo.getData()`. An exception
     * in any step skips the remaining steps and lands in the catch in `requestDetails`.
     */
    private void handleSourceInfo(HouseSourceInfoEntity sourceInfo) {
        //处理整租数据
        setupRoomPriceChart(buildSourceLineData(sourceInfo.getData().getAnalysis_prcie().getSourceData()));
        updateRating(sourceInfo);
        setupMap(sourceInfo);
        setupPriceTrendChart(buildRoomPriceData(sourceInfo.getData().getBorough_houseprcie()));
        updatePriceInterval(sourceInfo);
        house_price_desc.setText(buildSourceDescription(sourceInfo));
    }

    /**
     * Returns null when the match type list is null. Otherwise it builds one entry per type, with
     * `term` as the value and the list position as the x index.
     */
    private RadarData buildMatchRadarData(HouseMatchInfoEntity matchInfo) {
        List<HouseMatchInfoEntity.DataBean.MatchTypeBean> matchTypeList = matchInfo.getData().getMatchType();
        RadarData mRadarData = null;
        if (matchTypeList != null) {
            List<String> labels = new ArrayList<>();
            List<Entry> entries = new ArrayList<>();
            int listSize = matchTypeList.size();
            for (int i = 0; i < listSize; i++) {
                entries.add(new Entry(matchTypeList.get(i).getTerm(), i));
                String label = matchTypeList.get(i).getName();
                labels.add(label);
            }
            RadarDataSet dataSet = new RadarDataSet(entries, "匹配度");
            dataSet.setColor(Color.parseColor("#FA891B"));
            dataSet.setFillColor(Color.parseColor("#FA891B"));
            dataSet.setHighlightCircleStrokeColor(Color.parseColor("#FA891B"));
            dataSet.setHighlightCircleStrokeWidth(2f);
            dataSet.setDrawFilled(true);
            dataSet.setHighlightEnabled(false);
            dataSet.setLineWidth(2f);
            List<IRadarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            mRadarData = new RadarData(labels, dataSets);
            mRadarData.setValueTextSize(8f);
            mRadarData.setDrawValues(false);
        }
        return mRadarData;
    }

    /**
     * 根据 beehooinfo_cnt 设置该房源的评分 5星制
     */
    private void updateRating(HouseSourceInfoEntity source) {
        // Lower counts give more stars. A count of 181 or more gives 1 star, 102–180 gives 2,
        // 89–101 gives 3, 56–88 gives 4, and anything below 56, including negative values, gives
        // 5; for example 95 gives 3 stars. A non-numeric count makes `parseFloat` throw into the
        // request handler's catch.
        if (source != null) {
            String beehooinfoCnt = source.getData().getBeehooinfo_cnt();
            if (!TextUtils.isEmpty(beehooinfoCnt)) {
                float cnt = Float.parseFloat(beehooinfoCnt);
                float rating;
                if (cnt >= 181) {
                    rating = 1;
                } else if (cnt < 181 && cnt >= 102) {
                    rating = 2;
                } else if (cnt < 102 && cnt >= 89) {
                    rating = 3;
                } else if (cnt < 89 && cnt >= 56) {
                    rating = 4;
                } else {
                    rating = 5;
                }
                // The rating row becomes visible only when a count is present.
                rl_rating_bar.setVisibility(View.VISIBLE);
                ratingBar.setRating(rating);
            }
        }
        // Runs even without data, so the bar is never user-editable.
        ratingBar.setIsIndicator(true);
    }

    /**
     * Does nothing when `buildMatchRadarData` returns null, so `ll_math` and `matchDesc` keep
     * their layout state.
     */
    private void setupMatchChart(final HouseMatchInfoEntity matchInfo) {
        final RadarData mRadarData = buildMatchRadarData(matchInfo);
        if (mRadarData != null) {
            ll_math.setVisibility(View.VISIBLE);
            chart3.setDescription("");

            chart3.setWebLineWidth(1f);
            chart3.setWebAlpha(100);
            chart3.setWebLineWidthInner(0.75f);
            chart3.setDrawWeb(true);

            XAxis xAxis = chart3.getXAxis();
            xAxis.setTextSize(12f);
            xAxis.setSpaceBetweenLabels(3);
            xAxis.setPosition(XAxis.XAxisPosition.TOP);

            YAxis yAxis = chart3.getYAxis();
            yAxis.setLabelCount(5, true);
            yAxis.setTextSize(9f);
            yAxis.setAxisMinValue(0f);
            // The scale is fixed at 0–100 so every `term` value is plotted on the same range. The
            // axis itself is hidden.
            yAxis.setAxisMaxValue(100f);
            yAxis.setEnabled(false);

            chart3.getLegend().setEnabled(false);

            MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
            chart3.setMarkerView(mv);
            mv.setCallBack(new MyMarkerView.MarkerViewCallBack() {
                @Override
                public void refreshContent(Entry e, int dataSetIndex, TextView tv) {
                    int index = e.getXIndex();
                    tv.setText(mRadarData.getXVals().get(index) + " " + matchInfo.getData().getMatchType().get(index).getScore() + "%");
                }
            });
            chart3.setDrawMarkerViews(true);
            chart3.setData(mRadarData);
            chart3.highlightValue(mRadarData.getXValCount() - 1, 0);//初始选择显示最后一个
            chart3.setRotationEnabled(false);
            chart3.animateX(500);

            matchDesc.setText(buildMatchDescription(matchInfo));
        }
    }

    /**
     * Titles the block with the room count: 2 gives "小区2居室整租租金区间". Equal high and low prices hide
     * the interval layout. Otherwise the parsed `min_price` is passed to the interval view along
     * with high and low, and a non-numeric value throws.
     */
    private void updatePriceInterval(HouseSourceInfoEntity sourceInfo) {
        int houseRoom = sourceInfo.getData().getHouse_room();
        String text = "小区" + houseRoom + "居室整租租金区间";
        tvApartmentPriceRent.setText(text);
        int high_price = sourceInfo.getData().getHouse_price().getHigh_price();
        int low_price = sourceInfo.getData().getHouse_price().getLow_price();
        if (high_price == low_price) {
            price_interval_layout.setVisibility(View.GONE);
        } else {

            int min_price = Integer.parseInt(sourceInfo.getData().getMin_price());
            priceInterval.setIntervalParams(high_price, low_price, min_price, "月");

        }
    }

    /**
     * Creates the map view once and then, on every call, re-places it in the container, adds
     * markers and wires its clicks.
     */
    private void setupMap(final HouseSourceInfoEntity entity) {
        if (mapView == null) {
            mapView = new TextureMapView(getActivity());
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mapView.setMinimumHeight(layoutParams.height);
            mapView.setMinimumWidth(layoutParams.width);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        // Child index 1 is hidden only when it is an ImageView or ZoomControls.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        final String layout_map = entity.getData().getLayout_map();
        //截取经纬度，解析失败时使用默认坐标
        double latitude = 39.915168;
        double longitude = 116.403875;
        int indexOf = layout_map.indexOf(",");
        String lat = layout_map.substring(indexOf + 1);
        try {
            latitude = Double.valueOf(lat);
            longitude = Double.valueOf(layout_map.substring(0, indexOf));
        } catch (Exception e) {
            latitude = 39.915168;
        }
        final LatLng latLng = new LatLng(latitude, longitude);
        BitmapDescriptor smallIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.map_icon);
        OverlayOptions ooA = new MarkerOptions().position(latLng).icon(smallIcon);
        // Centers the camera on the house at zoom level 16.
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(16).build());
        final BaiduMap baiduMap = mapView.getMap();
        // A tap on a marker or anywhere on the map opens the full map with the raw coordinate
        // string and the entity. Returning true marks the marker tap as handled.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                App.getInstance().showHouseMap(layout_map, entity);
                return true;
            }
        });
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                App.getInstance().showHouseMap(layout_map, entity);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        // Two markers with the same icon are placed at the same point. The second one has zIndex
        // 6, which draws it above the first.
        baiduMap.addOverlay(ooA);
        baiduMap.setMapStatus(mMapStatusUpdate);
        BitmapDescriptor centerIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.map_icon);
        baiduMap.addOverlay(new MarkerOptions()
                .position(latLng).icon(centerIcon).zIndex(6));
        String addr = entity.getData().getAddr();
        tv_neigh_address.setText(addr);
        neighbor_name.setText(entity.getData().getBorough_name());
        // A view that already has a parent cannot be added to another ViewGroup, so the reused map
        // view is detached first.
        if (mapView.getParent() != null) {
            ((ViewGroup) mapView.getParent()).removeView(mapView);
        }
        contain_baidu_map.addView(mapView);
        baiduMap.getUiSettings().setAllGesturesEnabled(true);
        // Returning false leaves every touch unconsumed, so it still reaches the map.
        contain_baidu_map.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

    }

    /**
     * Sorts match type names into three groups, term ≥ 80, 50–79 and below 50, each joined with
     * "，". It then appends an overall verdict from the total term: ≥ 90 is 非常匹配, 80–89 比较匹配, 50–79
     * 不太匹配, and below 50 相去甚远. If no type reaches 80, the text keeps the short prefix and goes
     * straight on to the other groups.
     */
    public CharSequence buildMatchDescription(HouseMatchInfoEntity matchInfo) {
        List<HouseMatchInfoEntity.DataBean.MatchTypeBean> matchTypeList = matchInfo.getData().getMatchType();
        SpannableString spanString = null;
        if (matchTypeList != null) {
            String boldText = "房探AI为您客观地分析下";
            /**
             * 描述规则：
             * term ≥ 80，某非常合适，term 80 ~ 50，某和您的预期有所不同，term <50，某和您的预期相去甚远
             * 整体上可分为几种情况
             */
            StringBuilder head = new StringBuilder();
            StringBuilder mid = new StringBuilder();
            StringBuilder foot = new StringBuilder();
            for (HouseMatchInfoEntity.DataBean.MatchTypeBean matchType : matchTypeList) {
                if (matchType.getTerm() >= 80) {
                    if (TextUtils.isEmpty(head.toString())) {
                        head.append(matchType.getName());
                    } else {
                        head.append("，" + matchType.getName());
                    }
                } else if (matchType.getTerm() >= 50) {
                    if (TextUtils.isEmpty(mid.toString())) {
                        mid.append(matchType.getName());
                    } else {
                        mid.append("，" + matchType.getName());
                    }
                } else {
                    if (TextUtils.isEmpty(foot.toString())) {
                        foot.append(matchType.getName());
                    } else {
                        foot.append("，" + matchType.getName());
                    }
                }
            }
            String overalPerformence = "";
            int term = matchInfo.getData().getTerm();
            if (term >= 90) {
                overalPerformence = "非常匹配";
            } else if (term >= 80) {
                overalPerformence = "比较匹配";
            } else if (term >= 50) {
                overalPerformence = "不太匹配";
            } else {
                overalPerformence = "相去甚远";
            }
            if (!TextUtils.isEmpty(head.toString())) {
                boldText = "房探AI为您客观地分析下该房源的" + head.toString() + "非常合适。";
            }
            if (!TextUtils.isEmpty(mid.toString())) {
                boldText += mid.toString() + "和您的预期有所不同。";
            }
            if (!TextUtils.isEmpty(foot.toString())) {
                boldText += foot.toString() + "相去甚远。";
            }
            boldText += "整体上和您的需求" + overalPerformence + "。";

        /* 将描述中效果以及名称设置为橘黄色 */
            spanString = new SpannableString(boldText);
            // `indexOf("")` returns 0, which fails the `> 0` check, so an empty group gets no
            // color. A non-empty group always follows the prefix, so its index is positive. Only
            // the first occurrence of each group's text is colored.
            int index = boldText.indexOf(head.toString());
            if (index > 0) {
                spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA891B")), index, index + head.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            index = boldText.indexOf(mid.toString());
            if (index > 0) {
                spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA891B")), index, index + mid.toString().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            index = boldText.indexOf(foot.toString());
            if (index > 0) {
                spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA891B")), index, index + foot.toString().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Null only when the match type list is null.
        return spanString;
    }

    /**
     * Builds the advice text from the child sources and the price band. With children [业主, A, B]
     * it reports 2 agencies plus direct contact with the owner, which assumes only one child is
     * the owner. Returns an empty string when there are no children and no price band.
     */
    public CharSequence buildSourceDescription(HouseSourceInfoEntity sourceInfo) {
        List<HouseSourceInfoEntity.DataBean.ChildrenBean> children = sourceInfo.getData().getChildren();
        StringBuilder sb = new StringBuilder();
        if (children != null && !children.isEmpty()) {
            //第一次算出来当前房源里面有业主还是没有
            boolean flag_owner = false;
            boolean flag_agent = false;

            for (HouseSourceInfoEntity.DataBean.ChildrenBean child : children) {
                if ("业主".equals(child.getSource_name())) {
                    flag_owner = true;
                } else {
                    flag_agent = true;
                }
            }
            if (flag_owner && flag_agent) {
                sb.append("本房源已委托" + (children.size() - 1) + "个经纪公司出租，您也可以直接联系业主。");
            } else if (flag_owner && !flag_agent) {
                sb.append("本房源为直租房源，您可以直接联系业主。");
            } else if (!flag_owner && flag_agent) {
                sb.append("本房源已委托" + children.size() + "个经纪公司出租。");
            }

            //遍历当前子房源集合，找出其中价格最低的
            HouseSourceInfoEntity.DataBean.ChildrenBean childOfCompany1 = Collections
                    .min(children, new Comparator<HouseSourceInfoEntity.DataBean.ChildrenBean>() {
                        @Override
                        public int compare(HouseSourceInfoEntity.DataBean.ChildrenBean lhs, HouseSourceInfoEntity.DataBean.ChildrenBean rhs) {
                            return (int) (lhs.getTotalprice() - rhs.getTotalprice());
                        }
                    });
            StringBuilder realHead = new StringBuilder();
            realHead.append("当前最低报价为来自");
            //收集报价和最低值一样的公司
            for (HouseSourceInfoEntity.DataBean.ChildrenBean childOfCompany : children) {
                if (childOfCompany.getTotalprice() == childOfCompany1.getTotalprice()) {
                    if (TextUtils.isEmpty(realHead.toString())) {
                        realHead.append(childOfCompany.getSource_name());
                    } else {
                        realHead.append("" + childOfCompany.getSource_name());
                    }
                }
            }

        }
        // Compares the parsed minimum price against the band, for example with low 3500 and high
        // 5000. A minimum of 3000 gives the low-price advice, 4000 gives the reasonable-price
        // advice, and 5000, equal to high, falls through to the high-price advice.
        HouseSourceInfoEntity.DataBean.HousePriceBean house_price = sourceInfo.getData().getHouse_price();
        if (house_price != null) {
            int high_price = house_price.getHigh_price();
            int low_price = house_price.getLow_price();
            int min_price = Integer.parseInt(sourceInfo.getData().getMin_price());
            if (min_price < low_price) {
                sb.append("该房源当前价格偏低，建议尽快预约看房。");
            } else if (min_price < high_price) {
                sb.append("该房源当前价格合理，建议预约看房，综合周边情况考虑。");
            } else {
                sb.append("该套房源当前价格偏高，建议与房东/经纪人砍价。");
            }
        }
        return sb.toString();
    }

    /**
     * Configured like `setupRoomPriceChart`, with three differences: it uses 4 y labels instead of
     * 5, x-axis labels may clip at the edges, and the legend does not wrap. Its no-data text is
     * cleared once data is set.
     */
    public void setupPriceTrendChart(LineData lineData) {
        chart2.setNoDataText("");
        chart2.setDescription("");
        chart2.setTouchEnabled(true);
        chart2.setDragEnabled(false);
        chart2.setScaleEnabled(false);
        chart2.setHighlightPerTapEnabled(true);
        chart2.setPinchZoom(false);
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setUnit("元");
        mv.setLineData(lineData);
        chart2.setMarkerView(mv);
        chart2.setDrawMarkerViews(true);
        //x坐标初始化
        XAxis x = chart2.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setDrawGridLines(false);
        x.setGridColor(Color.parseColor("#e7e7e7"));
        x.setAxisLineColor(Color.parseColor("#e7e7e7"));
        // Same rule as chart0: 12 monthly labels give `12 / 8 = 1`, so every other label is drawn.
        int xAxisSpacing = lineData.getXVals().size() / 8;
        x.setLabelsToSkip(xAxisSpacing);
        x.setTextColor(Color.parseColor("#707070"));
        //y坐标左初始化
        YAxis yLeft = chart2.getAxisLeft();
        yLeft.enableGridDashedLine(10f, 10f, 0f);
        yLeft.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis axis) {
                int result = (int) value / 1000;
                StringBuilder sb = new StringBuilder();
                sb.append(result).append("k");
                return sb.toString();
            }
        });
        yLeft.setLabelCount(4, true);
        yLeft.setGridColor(Color.parseColor("#e7e7e7"));
        yLeft.setAxisLineColor(Color.parseColor("#e7e7e7"));
        int max = DateUtils.getAxisMax(lineData.getYMax());
        Log.d("aaa", max + ">>>");
        yLeft.setAxisMaxValue(max);
        yLeft.setTextColor(Color.parseColor("#707070"));
        yLeft.setAxisMinValue(0);
        //y坐标右不画
        YAxis yRight = chart2.getAxisRight();
        yRight.setEnabled(false);
        //图例
        Legend legend = chart2.getLegend();
        legend.setTextSize(14f);
        legend.setXEntrySpace(15f);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        chart2.setData(lineData);
        // Starts with the one-room line's newest month highlighted.
        chart2.highlightValue(lineData.getXValCount() - 1, 0);
        LineData mAllLineData = chart2.getData();
        mAllLineData.setHighlightEnabled(true);
        chart2.animateX(500);
    }

    /**
     * Fails fast when the host does not implement InteractiveListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (InteractiveListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement onInteractiveListener");
        }
    }

    /**
     * Only builds the requests. Sending waits for `onCreateView`, so Volley's main-thread
     * responses always arrive after the views are bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActivity = (BaseActivity) getActivity();
        if (getArguments() != null) {
            houseId = getArguments().getString(ARG_PARAM_HOUSE_SOURCE_ID);
        }
        requestDetails();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before enqueueing, because the response handlers write to the bound
        // views.
        View v = inflater.inflate(R.layout.fragment_rent_hourse_source_chart, container, false);
        ButterKnife.bind(this, v);
        baseActivity.showLoadingDialog("玩命儿加载中......");
        App.getInstance().requestQueue.add(sourceRequest);
        App.getInstance().requestQueue.add(matchRequest);
        // Each pre-draw listener runs once: it fades its chart to full opacity over the platform's
        // short animation time, removes itself, and returns true so the frame still draws.
        chart2.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                float startTime = chart2.getResources().getInteger(android.R.integer.config_shortAnimTime);
                chart2.animate().alpha(1f).setDuration((long) startTime);
                chart2.requestLayout();
                chart2.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        chart0.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                float startTime = chart0.getResources().getInteger(android.R.integer.config_shortAnimTime);
                chart0.animate().alpha(1f).setDuration((long) startTime);
                chart0.requestLayout();
                chart0.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        chart3.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                float startTime = chart3.getResources().getInteger(android.R.integer.config_shortAnimTime);
                chart3.animate().alpha(1f).setDuration((long) startTime);
                chart3.requestLayout();
                chart3.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        // This text shows on each chart until its data is set.
        chart0.setNoDataText("暂无数据");
        chart2.setNoDataText("暂无数据");
        chart3.setNoDataText("暂无数据");
        return v;
    }

    /**
     * The map view exists only if `setupMap` ran, so the call is guarded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * Response handlers that arrive after detach skip the listener callbacks because they check
     * for null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * The map view is paused and resumed together with the fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
    }

    /**
     * Called by the response handlers after a successful parse and after the fragment has filled
     * its own views.
     */
    public interface InteractiveListener {
        void onSourceInfoLoaded(HouseSourceInfoEntity sourceInfo);

        void onMatchInfoLoaded(HouseMatchInfoEntity matchInfo);
    }
}
