/*
 * Shows the analysis screen for one second-hand house: two price line charts, a match radar chart,
 * a star rating, a price interval, a price description and a neighbourhood map. onCreate builds
 * two GET requests from the houseId argument. onCreateView binds the views and puts both requests
 * on the app's queue. Each successful response is parsed with Gson, rendered into the views and
 * then handed to the host activity through OnInteractiveListener. onDestroyView cancels the
 * requests and the next onCreateView rebuilds them. The lazily created map view follows the
 * fragment's resume, pause and destroy calls.
 */
package com.valmeza.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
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
import com.baidu.mapapi.map.UiSettings;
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
import com.valmeza.net.BaseVolleyListener;
import com.valmeza.utils.DateUtils;
import com.valmeza.entity.HouseMatchInfoEntity;
import com.valmeza.entity.HouseSourceInfoEntity;
import com.valmeza.widget.MyMarkerView;
import com.valmeza.widget.PriceIntervalView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SecondHandHouseChartFragment extends BaseFragment {

    @Bind(R.id.chart3)
    RadarChart chart3;
    @Bind(R.id.chart0)
    LineChart chart0;
    @Bind(R.id.chart2)
    LineChart chart2;
    /**
     * Host activity cast to BaseActivity in onCreate; used for the loading message and for error
     * toasts.
     */
    BaseActivity activity;
    /**
     * Set in onAttach and cleared in onDetach; receives each parsed entity after this fragment has
     * rendered it.
     */
    OnInteractiveListener listener;
    @Bind(R.id.contain_baidu_map)
    RelativeLayout contain_baidu_map;
    @Bind(R.id.rl_rating_bar)
    RelativeLayout rl_rating_bar;

    @Bind(R.id.ll_match_second_hand)
    LinearLayout ll_match_second_hand;

    /**
     * Created on the first setupMap call and reused afterwards; the lifecycle overrides forward to
     * it only once it exists.
     */
    private TextureMapView mapView;
    /**
     * Read from the "houseId" argument in onCreate and put into both request URLs; stays null when
     * the fragment has no arguments.
     */
    private String houseId;
    /**
     * Built in requestData but enqueued only in onCreateView; onDestroyView cancels it, and a
     * cancelled request is rebuilt before it is enqueued again.
     */
    private StringRequest houseInfoRequest;
    /**
     * Same lifecycle as houseInfoRequest, for the match-info endpoint.
     */
    private StringRequest matchRequest;
    // 统计线
    private int[] chartColors = {
            Color.parseColor("#14b218"),
            Color.parseColor("#fa891b"),
            Color.parseColor("#581FC5"),
            Color.parseColor("#ff5c36"),
            Color.parseColor("#DB3838"),
            Color.parseColor("#0A84EC"),
            Color.parseColor("#EF0037"),
            Color.parseColor("#2F38A0")
    };
    @Bind(R.id.price_interval_layout)
    LinearLayout price_interval_layout;
    @Bind(R.id.tv_neigh_address)
    TextView tv_neigh_address;
    @Bind(R.id.neighbor_name)
    TextView neighbor_name;
    @Bind(R.id.map_and_neigh)
    LinearLayout map_and_neigh;
    @Bind(R.id.ratingBar)
    AppCompatRatingBar ratingBar;
    @Bind(R.id.house_price_interval)
    PriceIntervalView priceInterval;
    @Bind(R.id.match_desc)
    TextView matchDesc;
    @Bind(R.id.house_price_desc)
    TextView house_price_desc;

    /**
     * Stores the id under the key "houseId", which is the key onCreate reads back.
     */
    public static Fragment newInstance(String houseId) {
        Fragment fragment = new SecondHandHouseChartFragment();
        Bundle args = new Bundle();
        args.putString("houseId", houseId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the two-line chart of deal price and listing price. The lists the getters return are
     * reversed in place and then paired by index, so done_price must hold at least as many items
     * as tagout_price. The x labels come from the listing dates only.
     */
    private LineData buildPriceLineData(HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean data) {
        List<HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean.TagoutPriceBean> tagout_price = data.getTagout_price();
        List<HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean.DonePriceBean> done_price = data.getDone_price();

        Collections.reverse(tagout_price);
        Collections.reverse(done_price);

        // 数据具体值
        List<Entry> Y1 = new ArrayList<>();
        List<Entry> Y2 = new ArrayList<>();
        // 横坐标
        List<String> X = new ArrayList<>();

        // Index i is the x position of both points and of the label, so the two lines share one
        // axis.
        for (int i = 0; i < tagout_price.size(); i++) {
            Y1.add(new Entry(done_price.get(i).getPrice(), i));
            Y2.add(new Entry(tagout_price.get(i).getPrice(), i));
            String date = String.valueOf(tagout_price.get(i).getDate());
            // Needs a date of at least four characters; for example 201703 gives year "2017" and
            // the rest "03", labelled "2017/03".
            String year = date.substring(0, 4);
            String moon = date.substring(4);
            X.add(new StringBuffer(year).append("/").append(moon).toString());
        }

        // Deal-price line in green. Values are not drawn on the points, and a tap shows only the
        // vertical highlight line.
        LineDataSet lineDataSet = new LineDataSet(Y1, "成交价");
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setCircleRadius(4.5f);
        lineDataSet.setColor(Color.parseColor("#14B218"));
        lineDataSet.setCircleColor(Color.parseColor("#14B218"));
        lineDataSet.setDrawValues(false);
        lineDataSet.setHighLightColor(Color.parseColor("#878787"));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        // Listing-price line, styled like the first but orange; being added second makes it data
        // set index 1.
        LineDataSet lineDataSet2 = new LineDataSet(Y2, "挂牌价");
        lineDataSet2.setLineWidth(2.5f);
        lineDataSet2.setCircleRadius(4.5f);
        lineDataSet2.setColor(Color.parseColor("#FA891B"));
        lineDataSet2.setCircleColor(Color.parseColor("#FA891B"));
        lineDataSet2.setDrawValues(false);
        lineDataSet2.setHighLightColor(Color.parseColor("#878787"));
        lineDataSet2.setDrawHorizontalHighlightIndicator(false);

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet);
        lineDataSets.add(lineDataSet2);
        LineData lineData = new LineData(X, lineDataSets);
        return lineData;
    }

    /**
     * Builds one line per price source. Each source's points are reversed in place and placed at
     * their own index k. The x labels are the union of all sources' dates, deduplicated by the
     * LinkedHashSet in first-seen order, so labels line up with points only when the sources share
     * one date sequence.
     */
    private LineData buildAnalysisLineData(List<HouseSourceInfoEntity.DataBean.AnalysisPrcieBean.SourceDataBean> listData) {
        Set<String> set = new LinkedHashSet<>();
        SparseArray<List<Entry>> dataSets = new SparseArray<>();

        int size = listData.size();
        for (int i = 0; i < size; i++) {
            List<HouseSourceInfoEntity.DataBean.AnalysisPrcieBean.SourceDataBean.DataBeanTwo> data = listData.get(i).getData();// 获取数据
            Collections.reverse(data);
            List<Entry> entries = new ArrayList<>();
            dataSets.put(i, entries);
            int subSize = data.size();
            for (int k = 0; k < subSize; k++) {
                float price = data.get(k).getPrice();
                // A price of zero or below adds no point at index k, leaving a gap in that line;
                // its date still becomes a label.
                if (price > 0) {
                    entries.add(new Entry(price, k));
                }
                // formatDate turns "20170315" into "03/15". Every unparseable date maps to "未知",
                // which the set keeps only once.
                set.add(formatDate(data.get(k).getDate() + ""));
            }
        }

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            LineDataSet lineDataSet = new LineDataSet(dataSets.get(i), listData.get(i).getSource_name());
            lineDataSet.setLineWidth(2.5f);
            lineDataSet.setCircleRadius(4.5f);
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setHighLightColor(Color.parseColor("#878787"));
            // Colors cycle through the eight chartColors, so the ninth source (i = 8) reuses the
            // first color.
            lineDataSet.setColor(chartColors[i % chartColors.length]);
            lineDataSet.setCircleColor(chartColors[i % chartColors.length]);
            lineDataSets.add(i, lineDataSet);
        }

        // Label order follows first appearance, scanning the first source first.
        List<String> keyList = new ArrayList<>(set);
        LineData lineData = new LineData(keyList, lineDataSets);
        return lineData;
    }

    /**
     * Fails at attach time with a ClassCastException when the host does not implement
     * OnInteractiveListener, since both response handlers call it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnInteractiveListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement onInteractiveListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws unless the host is a BaseActivity. The loading message appears before
        // the requests even exist.
        activity = (BaseActivity) getActivity();
        activity.showLoading("玩命儿加载中......");
        if (getArguments() != null) {
            houseId = getArguments().getString("houseId");
        }
        // Only builds the requests. They start when onCreateView adds them to the queue, after the
        // views they render into are bound.
        requestData();
    }

    /**
     * Creates the source-info and match-info requests from the current token, houseId, the city
     * and house_type=1. On success the body is parsed with Gson, rendered and then passed to the
     * listener. A failure reported through BaseVolleyListener.onFaile, or a Volley error, shows a
     * toast through the activity.
     */
    private void requestData() {
        String token = App.getInstance().getToken();
        String url = ApiUrls.HOUSE_SOURCE_INFO + "?token=" + token + "&house_id=" + houseId + "&city=" + App.getInstance().getCityInfo().getCity() + "&house_type=1";
        // 日志中不输出 token
        Log.d("aaa", "请求详情:" + url.replace("token=" + token, "token=***"));
        houseInfoRequest = new StringRequest(Request.Method.GET, url, new BaseVolleyListener(App.getInstance(), ApiUrls.REQUEST_TAG) {
            @Override
            protected void onSuccess(String ret) {
                // A body Gson cannot map throws here, before any view is touched.
                HouseSourceInfoEntity entity = new Gson().fromJson(ret, HouseSourceInfoEntity.class);

                // Views are filled before the host activity is handed the entity.
                renderSourceInfo(entity);
                listener.showSourceInfo(entity);
            }

            @Override
            protected void onFaile(Context context, String errorMsg) {
                activity.showToast(errorMsg);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                activity.showToast("网络异常");
            }
        });

        // Token read again for the second URL; the replace below masks this value in the log.
        token = App.getInstance().getToken();
        String url1 = ApiUrls.HOUSE_MATCH_INFO + "?token=" + token +
                "&house_id=" + houseId + "&city=" + App.getInstance().getCityInfo().getCity() + "&house_type=1";
        Log.d("aaa", "匹配度:" + url1.replace("token=" + token, "token=***"));
        matchRequest = new StringRequest(Request.Method.GET, url1, new BaseVolleyListener(App.getInstance(), ApiUrls.REQUEST_TAG) {
            @Override
            protected void onSuccess(String ret) {
                HouseMatchInfoEntity entity = new Gson().fromJson(ret, HouseMatchInfoEntity.class);

                renderMatchInfo(entity);
                listener.showMatchInfo(entity);
            }

            @Override
            protected void onFaile(Context context, String errorMsg) {
                activity.showToast(errorMsg);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                activity.showToast("网络异常");
            }
        });
    }

    /**
     * Converts a yyyyMMdd string to MM/dd, for example "20170315" to "03/15". On ParseException it
     * prints the trace and returns "未知". Both formatters are created fresh on each call.
     */
    private String formatDate(String mills) {
        String value = "未知";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat format1 = new SimpleDateFormat("MM/dd");
        try {
            value = format1.format(format.parse(mills));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Configures chart0 for the per-source analysis lines. A tap highlights a point, while
     * dragging and zoom are off. A marker view that holds the same LineData shows values with the
     * unit "万". The chart starts with the last x position of the first data set highlighted.
     */
    private void setupPriceChart(LineData data) {
        chart0.setDescription("");
        chart0.setTouchEnabled(true);
        chart0.setDragEnabled(false);
        chart0.setScaleEnabled(false);
        chart0.setHighlightPerTapEnabled(true);
        chart0.setPinchZoom(false);

        MyMarkerView markerView = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        markerView.setLineData(data);
        markerView.setUnit("万");
        chart0.setMarkerView(markerView);
        chart0.setDrawMarkerViews(true);

        /**
         * 横坐标轴设置
         */
        XAxis xAxis = chart0.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(Color.parseColor("#e7e7e7"));//网格线颜色
        xAxis.setAxisLineColor(Color.parseColor("#e7e7e7"));//轴颜色
        // Keeps about eight labels visible. With 24 labels, 24 / 8 = 3 labels are skipped between
        // shown ones; with fewer than eight labels, none are skipped.
        xAxis.setLabelsToSkip(data.getXVals().size() / 8);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setTextColor(Color.parseColor("#707070"));

        /**
         * 数值坐标轴设置
         */
        YAxis yAxis = chart0.getAxisLeft();
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        // Zero and negative values show as "0". Others get thousands grouping with no decimals,
        // for example 12345.6 shows as "12,346".
        yAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, YAxis axis) {
                String value = "0";
                if (v > 0) {
                    value = new DecimalFormat("#,###").format(v);
                }
                return value + "";
            }
        });
        yAxis.setLabelCount(5, true);//数值个数
        yAxis.setGridColor(Color.parseColor("#e7e7e7"));//网格线颜色
        yAxis.setAxisLineColor(Color.parseColor("#e7e7e7"));//轴颜色
        // The axis runs from 0 up to the value DateUtils.toAxisMax returns for the largest y value
        // in the data.
        yAxis.setAxisMaxValue(DateUtils.toAxisMax(data.getYMax()));
        yAxis.setTextColor(Color.parseColor("#707070"));
        yAxis.setAxisMinValue(0f);

        YAxis yAxisRight = chart0.getAxisRight();
        yAxisRight.setEnabled(false);

        Legend legend = chart0.getLegend();
        legend.setTextSize(14f);
        legend.setXEntrySpace(15f);
        legend.setForm(Legend.LegendForm.CIRCLE);//图示
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        legend.setWordWrapEnabled(true);

        // Data is set only after the axes and marker are configured. highlightValue needs data
        // present, so it must follow setData.
        chart0.setData(data);
        chart0.highlightValue(data.getXValCount() - 1, 0);
        ((LineData) chart0.getData()).setHighlightEnabled(true);
        chart0.animateX(500);
    }

    /**
     * Only draws the radar chart; the description text is set inside setupMatchChart.
     */
    private void renderMatchInfo(HouseMatchInfoEntity entity) {
        setupMatchChart(entity);
    }

    /**
     * Fills every source-info view in a fixed order. An exception in one step, such as a
     * non-numeric count in updateRating, stops all the steps after it.
     */
    private void renderSourceInfo(HouseSourceInfoEntity entity) {
        LineData analysisLineData = buildAnalysisLineData(entity.getData().getAnalysis_prcie().getSourceData());
        // chart0 gets the per-source analysis lines; chart2 gets the deal and listing lines built
        // below.
        setupPriceChart(analysisLineData);
        // 推荐指数
        updateRating(entity);
        // 小区信息
        setupMap(entity);
        // 周边二手房成交挂牌价
        LineData lineData = buildPriceLineData(entity.getData().getBorough_houseprcie());
        setupDealChart(lineData);
        // 价格区间
        updatePriceInterval(entity);

        house_price_desc.setText(buildPriceDesc(entity));
    }

    /**
     * Returns null when the entity has no matchType list, which setupMatchChart treats as nothing
     * to show. Otherwise each item becomes a point at its index, with its term as value and its
     * name as axis label. One filled orange data set holds all points, with highlighting and value
     * text turned off.
     */
    private RadarData buildRadarData(HouseMatchInfoEntity entity) {
        RadarData data = null;

        List<HouseMatchInfoEntity.DataBean.MatchTypeBean> listData = entity.getData().getMatchType();
        if (listData != null) {

            List<String> keyList = new ArrayList<>();

            List<Entry> Y1 = new ArrayList<>();
            for (int i = 0, len = listData.size(); i < len; i++) {
                Y1.add(new Entry(listData.get(i).getTerm(), i));
                keyList.add(listData.get(i).getName());
            }

            RadarDataSet set1 = new RadarDataSet(Y1, "匹配度");
            set1.setColor(Color.parseColor("#FA891B"));
            set1.setFillColor(Color.parseColor("#FA891B"));
            set1.setHighlightCircleStrokeColor(Color.parseColor("#FA891B"));
            set1.setHighlightCircleStrokeWidth(2f);
            set1.setDrawFilled(true);
            set1.setHighlightEnabled(false);
            set1.setLineWidth(2f);

            List<IRadarDataSet> sets = new ArrayList<>();
            sets.add(set1);

            data = new RadarData(keyList, sets);
            data.setValueTextSize(8f);
            data.setDrawValues(false);
        }
        return data;
    }

    /**
     * Maps the beehooinfo_cnt count to stars, with lower counts earning more stars. At least 181
     * gives 1, at least 102 gives 2, at least 89 gives 3, at least 56 gives 4, and anything lower
     * gives 5; for example 95 yields 3. The rating row is made visible only for a non-empty count,
     * and a non-numeric count throws NumberFormatException. The bar is made read-only even for a
     * null entity or an empty count.
     */
    private void updateRating(HouseSourceInfoEntity entity) {
        if (entity != null) {
            String ranking = entity.getData().getBeehooinfo_cnt();
            if (!TextUtils.isEmpty(ranking)) {
                float ratingValue = -1f;
                float value = Float.parseFloat(ranking);
                if (value >= 181) {
                    ratingValue = 1f;
                } else if (value < 181 && value >= 102) {
                    ratingValue = 2f;
                } else if (value < 102 && value >= 89) {
                    ratingValue = 3f;
                } else if (value < 89 && value >= 56) {
                    ratingValue = 4f;
                } else {
                    ratingValue = 5f;
                }
                rl_rating_bar.setVisibility(View.VISIBLE);
                ratingBar.setRating(ratingValue);
            }
        }
        ratingBar.setIsIndicator(true);
    }

    /**
     * Does nothing when buildRadarData returns null, leaving ll_match_second_hand at its layout
     * visibility. Otherwise it shows the section and fixes the hidden value axis to 0–100, so
     * terms plot on that scale. It also hides the legend, turns rotation off, highlights the last
     * axis and writes the description.
     */
    private void setupMatchChart(final HouseMatchInfoEntity entity) {
        final RadarData radarData = buildRadarData(entity);
        if (radarData != null) {

            ll_match_second_hand.setVisibility(View.VISIBLE);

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
            yAxis.setAxisMaxValue(100f);
            yAxis.setEnabled(false);

            Legend l = chart3.getLegend();
            l.setEnabled(false);

            MyMarkerView markerView = new MyMarkerView(getContext(), R.layout.custom_marker_view);
            chart3.setMarkerView(markerView);
            // When the marker view reports onFinish, each data set's fill flag is read and written
            // back and the chart is redrawn. The description is cleared if the last data set has
            // fill disabled, and rebuilt otherwise.
            markerView.setCallBack(new MyMarkerView.MarkerViewCallBack() {
                @Override
                public void onFinish() {
                    RadarData data = radarData;
                    List<IRadarDataSet> radarDataSets = data.getDataSets();
                    boolean isHide = false;
                    for (IRadarDataSet radarDataSet : radarDataSets) {
                        radarDataSet.setDrawFilled(!(isHide = !radarDataSet.isDrawFilledEnabled()));
                    }

                    chart3.invalidate();

                    matchDesc.setText(isHide ? "" : buildMatchDesc(entity));
                }
            });
            chart3.setDrawMarkerViews(true);

            chart3.setData(radarData);
            // The last axis index starts highlighted, so with marker views enabled the marker is
            // drawn for it from the start.
            chart3.highlightValue(radarData.getXValCount() - 1, 0);
            chart3.setRotationEnabled(false);
            matchDesc.setText(buildMatchDesc(entity));
        }
    }

    /**
     * Hides the interval row when high_price equals low_price. Otherwise it derives a unit price
     * from min_price times 10000 divided by house_totalarea, for example "300" and "100" give 300
     * * 10000 / 100 = 30000. That value goes to priceInterval along with the high and low totals.
     * An empty price or area, or an area of 0, leaves the unit price at 0; a non-integer min_price
     * throws NumberFormatException.
     */
    private void updatePriceInterval(HouseSourceInfoEntity entity) {
        int maxTotalPrice = entity.getData().getHouse_price().getHigh_price();
        int minTotalPrice = entity.getData().getHouse_price().getLow_price();
        if (maxTotalPrice == minTotalPrice) {
            price_interval_layout.setVisibility(View.GONE);
        } else {
            entity.getData().getHouse_price().getHouse_price();
            String min_price = entity.getData().getMin_price();
            String house_totalarea = entity.getData().getHouse_totalarea();
            int minPerPrice = 0;
            if (!TextUtils.isEmpty(min_price) && !TextUtils.isEmpty(house_totalarea)) {
                int intprice = Integer.parseInt(min_price);
                float totalarea = Float.parseFloat(house_totalarea);
                if (totalarea != 0) {
                    minPerPrice = (int) (intprice * 10000 / totalarea);
                }
            }

            int maxPerPrice = minPerPrice;
            priceInterval.setIntervalParams(maxTotalPrice, minTotalPrice, maxPerPrice);
        }
    }

    /**
     * Creates the map view once, then on every call hides its scale bar, zoom buttons and one
     * child view. It places two markers at the house's coordinates and centres the map there at
     * zoom 16. It then fills the neighbourhood name and address and attaches the map to
     * contain_baidu_map. A marker tap shows the tag image and may open the booking dialog; a map
     * tap hides the tag.
     */
    private void setupMap(final HouseSourceInfoEntity entity) {
        if (mapView == null) {
            mapView = new TextureMapView(getActivity());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // 设置mapView样式
            mapView.setMinimumHeight(params.height);
            mapView.setMinimumWidth(params.width);
        }
        mapView.showScaleControl(false);// 隐藏比例尺
        mapView.showZoomControls(false);// 隐藏缩放按钮
        // 隐藏logo和缩放控件
        View view = mapView.getChildAt(1);
        // Only the child at index 1 is checked, and it is hidden only if it is an ImageView or
        // ZoomControls. INVISIBLE keeps the space it takes up.
        if (view != null
                && (view instanceof ImageView || view instanceof ZoomControls)) {
            view.setVisibility(View.INVISIBLE);
        }

        BitmapDescriptor localBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_icon);
        // 默认坐标
        double mLatitude = 39.915168;
        double mLongitude = 116.403875;

        // 当前选择地址，格式为 "经度,纬度"
        final String layout_map = entity.getData().getLayout_map();
        // Text after the first comma is read as latitude and text before it as longitude, so
        // "120.5,30.2" gives latitude 30.2 and longitude 120.5. A null layout_map throws here,
        // outside the try.
        int i = layout_map.indexOf(",");

        // Any failure keeps both defaults, such as a missing comma (indexOf gives -1, so
        // substring(0, -1) throws) or a non-numeric part. Both coordinates are assigned only after
        // both have parsed.
        try {
            String substring = layout_map.substring(i + 1);
            double h1 = Double.valueOf(substring);
            double h2 = Double.valueOf(layout_map.substring(0, i));

            mLatitude = h1;
            mLongitude = h2;
        } catch (Exception e) {
        }
        LatLng latLng = new LatLng(mLatitude, mLongitude);
//        latLng是标注显示的位置，marker是以及一张图片。对！没错就是这么简单！然后把这两个对象添加到mapview中。
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_icon);
        OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap);

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(16).build());

        final BaiduMap aMap = mapView.getMap();
        // strLatLng and layout_map come from the same string. A marker tap therefore always shows
        // the map_lg_tag image and, when belong is not 1, calls showBookRoomDialog(0).
        final String strLatLng = layout_map;
        aMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // 自定义布局
                boolean isSelected = strLatLng.equals(layout_map);
                ImageView iv_tag = (ImageView) map_and_neigh.findViewById(R.id.map_lg_tag);
                iv_tag.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                if (isSelected) {
                    boolean isBelong = entity.getData().getBelong() == 1;
                    if (!isBelong) {
                        showBookRoomDialog(0);
                    }
                }
                return false;
            }
        });

        // 点击地图关闭 弹出框
        aMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                ImageView iv_tag = (ImageView) map_and_neigh.findViewById(R.id.map_lg_tag);
                iv_tag.setVisibility(View.GONE);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        // Two markers with the same icon are placed at the same point; the second one has zIndex
        // 6.
        aMap.addOverlay(option);
        aMap.setMapStatus(mapStatusUpdate);

        OverlayOptions titleOverlayOptions = new MarkerOptions()
                .position(latLng).icon(localBitmap).zIndex(6);
        aMap.addOverlay(titleOverlayOptions);

        String borough_name = entity.getData().getAddr();
        tv_neigh_address.setText(borough_name);
        neighbor_name.setText(entity.getData().getBorough_name());
        // addView throws IllegalStateException if mapView already has a parent, so it is detached
        // from any earlier container first.
        if (mapView.getParent() != null) {
            ((ViewGroup) mapView.getParent()).removeView(mapView);
        }
        contain_baidu_map.addView(mapView);

        // All map gestures are enabled once the view is attached.
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setAllGesturesEnabled(true);// 手势功能全部开启
    }

    /**
     * Builds the colored match description, or returns null when matchType is null. Items with
     * term 80 or more join the first group, 50–79 the second, and the rest the third; names in a
     * group are joined with a full-width comma. A group's sentence is added only if the group is
     * non-empty. The overall term chooses the closing phrase at 90, 80 and 50, for example terms
     * 85, 60 and 30 put one name in each group.
     */
    public CharSequence buildMatchDesc(HouseMatchInfoEntity entity) {
        SpannableString s = null;
        List<HouseMatchInfoEntity.DataBean.MatchTypeBean> matchList = entity.getData().getMatchType();
        if (matchList != null) {
            String msg = "诸葛小AI为您客观地分析下";
            StringBuilder stron = new StringBuilder();
            StringBuilder stort = new StringBuilder();
            StringBuilder stort2 = new StringBuilder();
            for (HouseMatchInfoEntity.DataBean.MatchTypeBean info : matchList) {
                if (info.getTerm() >= 80) {
                    if (TextUtils.isEmpty(stron.toString())) {
                        stron.append(info.getName());
                    } else {
                        stron.append("，" + info.getName());
                    }
                } else if (info.getTerm() >= 50) {
                    if (TextUtils.isEmpty(stort.toString())) {
                        stort.append(info.getName());
                    } else {
                        stort.append("，" + info.getName());
                    }
                } else {
                    if (TextUtils.isEmpty(stort2.toString())) {
                        stort2.append(info.getName());
                    } else {
                        stort2.append("，" + info.getName());
                    }
                }
            }

            String status = entity.getData().getTerm() >= 90 ? "非常匹配" : entity.getData().getTerm() >= 80 ? "比较匹配" : entity.getData().getTerm() >= 50 ? "不太匹配" : "相去甚远";
            if (!TextUtils.isEmpty(stron.toString())) {
                msg += "该房源的" + stron.toString() + "非常合适。";
            }
            if (!TextUtils.isEmpty(stort.toString())) {
                msg += stort.toString() + "和您的预期有所不同。";
            }
            if (!TextUtils.isEmpty(stort2.toString())) {
                msg += stort2.toString() + "相去甚远。";
            }
            msg += "整体上和您的需求" + status + "。";

            s = new SpannableString(msg);

            // Each group's text is colored orange where it first occurs in msg. An empty group
            // gives indexOf 0, which the > 0 test skips, so no empty span is set.
            int indexof;
            indexof = msg.indexOf(stron.toString());
            if (indexof > 0)
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#FA891B")), indexof, indexof + stron.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            indexof = msg.indexOf(stort.toString());
            if (indexof > 0)
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#FA891B")), indexof, indexof + stort.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            indexof = msg.indexOf(stort2.toString());
            if (indexof > 0)
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#FA891B")), indexof, indexof + stort2.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /**
     * Builds a plain-text description from the entries in children and from the price range. The
     * first sentence says who sells: owner and agencies, owner only, or agencies only. The second
     * compares the unit price derived from min_price and house_totalarea with low_price and
     * high_price. Returns an empty string when there are no children and no usable price data.
     */
    public CharSequence buildPriceDesc(HouseSourceInfoEntity entity) {
        List<HouseSourceInfoEntity.DataBean.ChildrenBean> children = entity.getData().getChildren();
        StringBuilder messageBuilder = new StringBuilder();
        if (children != null && !children.isEmpty()) {

            // status[0] records an entry whose source_name is "业主", and status[1] records any
            // other source.
            boolean status[] = new boolean[2];
            for (HouseSourceInfoEntity.DataBean.ChildrenBean bean : children) {
                String source_novice = bean.getSource_name();
                if ("业主".equals(source_novice)) {
                    status[0] = true;
                } else {
                    status[1] = true;
                }
            }

            if (status[0] && status[1]) {
                // With four children, one of them "业主", the count shown is 4 - 1 = 3.
                messageBuilder.append("本房源已委托" + (children.size() - 1) + "个经纪公司出售，您也可以直接联系业主。");
            } else if (status[0] && !status[1]) {
                messageBuilder.append("本房源为直售房源，您可以直接联系业主。");
            } else if (!status[0] && status[1]) {
                messageBuilder.append("本房源已委托" + children.size() + "个经纪公司出售。");
            }

            /**
             * 当前最低报价
             * 价格 价格 来源
             */
            StringBuilder strbBuilder = new StringBuilder();
            HouseSourceInfoEntity.DataBean.ChildrenBean minBean = Collections.min(children, new Comparator<HouseSourceInfoEntity.DataBean.ChildrenBean>() {
                @Override
                public int compare(HouseSourceInfoEntity.DataBean.ChildrenBean o1, HouseSourceInfoEntity.DataBean.ChildrenBean o2) {
                    return o1.getTotalprice() - o2.getTotalprice();
                }
            });
            strbBuilder.append("当前最低报价为来自");
            for (HouseSourceInfoEntity.DataBean.ChildrenBean bean : children) {
                if (bean.getTotalprice() == minBean.getTotalprice()) {
                    if (TextUtils.isEmpty(strbBuilder.toString())) {
                        strbBuilder.append(bean.getSource_name());
                    } else {
                        strbBuilder.append("" + bean.getSource_name());
                    }
                }
            }
        }

        HouseSourceInfoEntity.DataBean.HousePriceBean house_price = entity.getData().getHouse_price();
        if (house_price != null) {
            int maxTotalPrice = house_price.getHigh_price();// 总价上限
            int minTotalPrice = house_price.getLow_price();// 总价下限
            house_price.getHouse_price();
            //当前房源单价
            String min_price = entity.getData().getMin_price();
            String house_totalarea = entity.getData().getHouse_totalarea();
            if (!TextUtils.isEmpty(min_price) && !TextUtils.isEmpty(house_totalarea)) {
                int intprice = Integer.parseInt(min_price);
                float totalarea = Float.parseFloat(house_totalarea);
                if (totalarea != 0) {
                    // Same unit price as in updatePriceInterval, for example 30000 from "300" and
                    // "100". Below low_price it reads as low, below high_price as reasonable, and
                    // otherwise as high.
                    int minPerPrice = (int) (intprice * 10000 / totalarea);
                    if (minPerPrice < minTotalPrice) {
                        messageBuilder.append("该房源当前价格偏低，建议尽快预约看房。");
                    } else if (minPerPrice < maxTotalPrice) {
                        messageBuilder.append("该房源当前价格合理，建议预约看房，综合周边情况考虑。");
                    } else {
                        messageBuilder.append("该套房源当前价格偏高，建议与房东/经纪人砍价。");
                    }
                }
            }
        }

        return messageBuilder.toString();
    }

    /**
     * Configures chart2 like setupPriceChart, but with these differences. It uses the unit "元" and
     * four y labels instead of five, with no first/last label clipping guard and no legend word
     * wrap. The no-data text is blanked here, replacing the text onCreateView set.
     */
    public void setupDealChart(LineData data) {
        chart2.setNoDataText("");
        chart2.setDescription("");
        chart2.setTouchEnabled(true);
        chart2.setDragEnabled(false);
        chart2.setScaleEnabled(false);
        chart2.setHighlightPerTapEnabled(true);
        chart2.setPinchZoom(false);

        MyMarkerView markerView = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        markerView.setUnit("元");
        markerView.setLineData(data);
        chart2.setMarkerView(markerView);
        chart2.setDrawMarkerViews(true);

        /**
         * 横坐标轴设置
         */
        XAxis xAxis = chart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(Color.parseColor("#e7e7e7"));//网格线颜色
        xAxis.setAxisLineColor(Color.parseColor("#e7e7e7"));//轴颜色
        // Same label thinning as chart0: size / 8 labels are skipped between shown ones.
        xAxis.setLabelsToSkip(data.getXVals().size() / 8);
        xAxis.setTextColor(Color.parseColor("#707070"));

        /**
         * 数值坐标轴设置
         */
        YAxis yAxis = chart2.getAxisLeft();
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, YAxis axis) {
                String value = "0";
                if (v > 0) {
                    value = new DecimalFormat("#,###").format(v);
                }

                return value + "";
            }
        });
        yAxis.setLabelCount(4, true);//数值个数
        yAxis.setGridColor(Color.parseColor("#e7e7e7"));//网格线颜色
        yAxis.setAxisLineColor(Color.parseColor("#e7e7e7"));//轴颜色
        int max = DateUtils.toAxisMax(data.getYMax());
        Log.d("aaa", max + ">>>");
        yAxis.setAxisMaxValue(max);
        yAxis.setTextColor(Color.parseColor("#707070"));
        yAxis.setAxisMinValue(0f);

        YAxis yAxisRight = chart2.getAxisRight();
        yAxisRight.setEnabled(false);

        Legend legend = chart2.getLegend();
        legend.setTextSize(14f);
        legend.setXEntrySpace(15f);
        legend.setForm(Legend.LegendForm.CIRCLE);//图示
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);

        chart2.setData(data);
        chart2.highlightValue(data.getXValCount() - 1, 0);
        ((LineData) chart2.getData()).setHighlightEnabled(true);
        chart2.animateX(500);
    }

    /**
     * Binds the views first because the response handlers write into them, then enqueues both
     * requests. If onDestroyView cancelled either request, requestData first builds fresh ones,
     * since Volley does not deliver a cancelled request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hourse_source_chart, container, false);
        ButterKnife.bind(this, view);

        if (houseInfoRequest.isCanceled() || matchRequest.isCanceled()) {
            requestData();
        }
        // Responses are delivered on the main thread, so the render code runs after this method
        // has returned.
        App.getInstance().requestQueue.add(houseInfoRequest);
        App.getInstance().requestQueue.add(matchRequest);

        // Measures priceInterval with size specs of 0, which means UNSPECIFIED mode with size 0.
        priceInterval.measure(0, 0);

        // Each of these listeners removes itself on the first pre-draw, so hardware acceleration
        // is turned on once per chart just before it first draws. Returning true lets that draw go
        // ahead.
        chart2.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                chart2.getViewTreeObserver().removeOnPreDrawListener(this);
                chart2.setHardwareAccelerationEnabled(true);
                return true;
            }
        });

        chart0.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                chart0.getViewTreeObserver().removeOnPreDrawListener(this);
                chart0.setHardwareAccelerationEnabled(true);
                return true;
            }
        });

        chart3.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                chart3.getViewTreeObserver().removeOnPreDrawListener(this);
                chart3.setHardwareAccelerationEnabled(true);
                return true;
            }
        });

        // Text shown while a chart has no data; setupDealChart later blanks chart2's text.
        chart0.setNoDataText("暂无数据");
        chart2.setNoDataText("暂无数据");
        chart3.setNoDataText("暂无数据");

        return view;
    }

    /**
     * Cancels both requests so a late response is not rendered into views that are being torn
     * down. onCreateView rebuilds them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        houseInfoRequest.cancel();
        matchRequest.cancel();
    }

    /**
     * Drops the host reference set in onAttach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Contract the host activity must implement; each method receives an entity after the fragment
     * has rendered it.
     */
    public interface OnInteractiveListener {
        void showSourceInfo(HouseSourceInfoEntity entity);
        void showMatchInfo(HouseMatchInfoEntity entity);
    }

    /**
     * mapView exists only after a source-info response reached setupMap, so each forward is
     * null-checked.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * The map view is destroyed with the fragment rather than with its view, since one instance is
     * reused across view recreations.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
