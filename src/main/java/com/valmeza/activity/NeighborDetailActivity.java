/*
 * Shows the detail page for one neighborhood: an image pager, a header with name, views and update
 * time, a three-line price chart, a grid of survey rows, and a map with nearby facilities.
 * onCreate queues a POST request for the detail data and then builds the map view inside
 * map_container. showDetail takes the parsed entity and fills each section in turn: pager, header,
 * chart through createPriceData and setupLineChart, survey rows, and finally the map.
 * showMapAndMatched relies on mapView and markerIcon, which initMap sets. The MapView's own
 * lifecycle is forwarded from onPause, onResume and onDestroy.
 */
package com.valmeza.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.Bind;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.valmeza.App;
import com.valmeza.R;
import com.valmeza.adapter.DetailTopViewPageAdapter;
import com.valmeza.api.ApiUrls;
import com.valmeza.entity.NeighborhoodDetailEntity;
import com.valmeza.util.DateUtils;
import com.valmeza.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

public class NeighborDetailActivity extends BaseActivity {
    public static final String TAG = NeighborDetailActivity.class.getSimpleName();
    @Bind(R.id.observable_scrollview)
    ObservableScrollView observable_scrollview;
    @Bind(R.id.vp_neighbor_detail)
    ViewPager vp_neighbor_detail;
    @Bind(R.id.currentNum)
    TextView currentNum;
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.count_tupian)
    LinearLayout count_tupian;
    @Bind(R.id.line_chart)
    LineChart line_chat;
    @Bind(R.id.tv_house_name)
    TextView tv_house_name;
    @Bind(R.id.tv_browse_num)
    TextView tv_browse_num;
    @Bind(R.id.tv_update_time)
    TextView tv_update_time;
    @Bind(R.id.trend_price)
    TextView trend_price;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.park)
    TextView park;
    @Bind(R.id.developer)
    TextView developer;
    @Bind(R.id.plot_ratio)
    TextView plot_ratio;
    @Bind(R.id.green_ratio)
    TextView green_ratio;
    @Bind(R.id.build_area)
    TextView build_area;
    @Bind(R.id.total_pople)
    TextView total_pople;
    @Bind(R.id.trade_time)
    TextView trade_time;
    @Bind(R.id.build_year)
    TextView build_year;
    @Bind(R.id.company)
    TextView company;
    @Bind(R.id.map_container)
    RelativeLayout map_container;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.address_name)
    TextView address_name;
    @Bind(R.id.traffic)
    TextView traffic;
    @Bind(R.id.traffic_name)
    TextView traffic_name;
    @Bind(R.id.edu)
    TextView edu;
    @Bind(R.id.edu_name)
    TextView edu_name;
    @Bind(R.id.doctor)
    TextView doctor;
    @Bind(R.id.doctor_name)
    TextView doctor_name;
    @Bind(R.id.shop)
    TextView shop;
    @Bind(R.id.shop_name)
    TextView shop_name;
    @Bind(R.id.play)
    TextView play;
    @Bind(R.id.play_name)
    TextView play_name;
    /**
     * Built in requestDetail and added to the application request queue in onCreate.
     */
    private StringRequest detailRequest;
    /**
     * Created in code by initMap. It is set back to null in onDestroy after the map is destroyed.
     */
    private MapView mapView;
    /**
     * Loaded once in initMap and reused for the location marker in showMapAndMatched.
     */
    private BitmapDescriptor markerIcon;

    NeighborhoodDetailEntity entity;

    int defaultCount = 11;

    /**
     * Supplies the layout resource that BaseActivity inflates for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_neigborhood_detail;
    }

    /**
     * Styles the chart, then hands it the data. Only the left axis is shown, fixed from 0 to 80000
     * and forced to exactly 5 evenly spaced labels: 0, 20000, 40000, 60000, 80000.
     */
    private void setupLineChart(LineData lineData) {
        line_chat.setDescription("");
        line_chat.setTouchEnabled(true);

        XAxis xAxis = line_chat.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(Color.parseColor("#e7e7e7"));
        xAxis.setAxisLineColor(Color.parseColor("#e7e7e7"));
        // A skip count of 0 draws every x label, so each month built by createPriceData gets its
        // own label.
        xAxis.setLabelsToSkip(0);
        xAxis.setTextColor(Color.parseColor("#707070"));

        YAxis leftAxis = line_chat.getAxisLeft();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setLabelCount(5, true);
        leftAxis.setGridColor(Color.parseColor("#e7e7e7"));
        leftAxis.setAxisLineColor(Color.parseColor("#e7e7e7"));
        leftAxis.setAxisMaxValue(80000);
        leftAxis.setTextColor(Color.parseColor("#707070"));
        leftAxis.setAxisMinValue(0f);

        line_chat.getAxisRight().setEnabled(false);

        Legend mLegend = line_chat.getLegend();
        mLegend.setTextSize(14);
        mLegend.setXEntrySpace(15f);
        mLegend.setForm(Legend.LegendForm.CIRCLE);
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);

        // getData returns the data set here, so setHighlightEnabled must come after setData.
        // Otherwise there is no data object to configure.
        line_chat.setData(lineData);
        line_chat.getData().setHighlightEnabled(true);

        // Animates the lines along x over 500 ms, which also triggers the first draw with the new
        // data.
        line_chat.animateX(500);
    }

    /**
     * Centers the map on the neighborhood at zoom 15 and places one marker there, then fills the
     * six facility rows from the matched list.
     */
    private void showMapAndMatched(NeighborhoodDetailEntity.DataBean data) {
        Double lat = Double.valueOf(data.getLat());
        Double lng = Double.valueOf(data.getLng());
        LatLng p = new LatLng(lat, lng);
        MapStatus mMapStatus = new MapStatus.Builder().target(p)
                .zoom(15).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        BaiduMap mBaiduMap = mapView.getMap();
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // Uses the markerIcon loaded in initMap. The zIndex of 6 orders this marker relative to
        // other overlays.
        OverlayOptions options = new MarkerOptions().position(p).icon(markerIcon)
                .zIndex(6);

        mBaiduMap.addOverlay(options);

        // Rows are filled by position, not by name: index 0 goes to the address row, 1 to traffic,
        // 2 to edu, 3 to doctor, 4 to shop and 5 to play. Entries past index 5 are ignored, and
        // rows with no entry keep their layout text.
        for (int i = 0; i < data.getMatched().size(); i++) {
            String name = data.getMatched().get(i).getName();
            // info must be a String or null, otherwise the cast throws a ClassCastException.
            String info = (String) data.getMatched().get(i).getInfo();
            switch (i) {
                case 0:
                    // For a name "X", the label reads "X :" and the value gets a leading space, so
                    // the two TextViews together read "X :" followed by " info".
                    address_name.setText(name + " :");
                    address.setText(" " + info);
                    break;
                case 1:
                    traffic_name.setText(name + " :");
                    traffic.setText(" " + info);
                    break;
                case 2:
                    edu_name.setText(name + " :");
                    edu.setText(" " + info);
                    break;
                case 3:
                    doctor_name.setText(name + " :");
                    doctor.setText(" " + info);
                    break;
                case 4:
                    shop_name.setText(name + " :");
                    shop.setText(" " + info);
                    break;
                case 5:
                    play_name.setText(name + " :");
                    play.setText(" " + info);
                    break;
            }
        }
    }

    /**
     * Fills the page from a parsed response. The pager and header come first, then the chart, the
     * survey rows and the map, which relies on initMap having created mapView.
     */
    void showDetail(NeighborhoodDetailEntity data) {
        NeighborhoodDetailEntity.DataBean detailData = data.getData();
        List<String> borough_images = detailData.getBorough_images();
        count_tupian.setVisibility(View.VISIBLE);
        // Shows the image count as "/N", for example "/5" for five images, next to the currentNum
        // view.
        total.setText("/" + borough_images.size());
        /**
         * 顶部pager setting
         */
        DetailTopViewPageAdapter adapter = new DetailTopViewPageAdapter(this, borough_images);
        vp_neighbor_detail.setAdapter(adapter);
        // The pager listeners each take this activity. The click listener also gets detailData,
        // and the page-change listener gets the image list.
        vp_neighbor_detail.setOnTouchListener(new PagerTouchListener(this));
        vp_neighbor_detail.setOnClickListener(new PagerClickListener(this, detailData));
        vp_neighbor_detail.addOnPageChangeListener(new PagerPageChangeListener(this, borough_images));

        tv_house_name.setText(detailData.getBorough_name());
        titleText.setText(detailData.getBorough_name());
        tv_browse_num.setText(detailData.getClick_num() + "人浏览");
        // Combines the text "更新于" with the date formatted by DateUtils.formatDate from the updated
        // value.
        tv_update_time.setText("更新于" + DateUtils.formatDate(detailData.getUpdated()));


        // The chart data is built from the house price lists before the chart is styled and given
        // that data.
        LineData lineData = createPriceData(detailData);

        setupLineChart(lineData);


        showSurvey(detailData);
        showMapAndMatched(detailData);
    }

    /**
     * Maps survey entries by position onto eleven TextViews, index 0 to type through index 10 to
     * company. Entries beyond index 10 are ignored, and each text is built by createSurveySpan.
     */
    private void showSurvey(NeighborhoodDetailEntity.DataBean data) {
        for (int i = 0; i < data.getSurvey().size(); i++) {
            String name = data.getSurvey().get(i).getName();
            String info = data.getSurvey().get(i).getInfo();
            switch (i) {
                case 0:
                    type.setText(createSurveySpan(name, info));
                    break;
                case 1:
                    price.setText(createSurveySpan(name, info));
                    break;
                case 2:
                    park.setText(createSurveySpan(name, info));
                    break;
                case 3:
                    developer.setText(createSurveySpan(name, info));
                    break;
                case 4:
                    plot_ratio.setText(createSurveySpan(name, info));
                    break;
                case 5:
                    green_ratio.setText(createSurveySpan(name, info));
                    break;
                case 6:
                    build_area.setText(createSurveySpan(name, info));
                    break;
                case 7:
                    total_pople.setText(createSurveySpan(name, info));
                    break;
                case 8:
                    trade_time.setText(createSurveySpan(name, info));
                    break;
                case 9:
                    build_year.setText(createSurveySpan(name, info));
                    break;
                case 10:
                    company.setText(createSurveySpan(name, info));
                    break;
            }
        }
    }

    /**
     * Builds three aligned series that share x index i: done price (set1), network sign price
     * (set2) and tagout price (set3). The tagout list sets the number of points, so the done list,
     * and the network list when present, must have at least as many entries.
     */
    private LineData createPriceData(NeighborhoodDetailEntity.DataBean detailData) {
        List<NeighborhoodDetailEntity.DataBean.BoroughHouseprcieBean.TagoutPriceBean> tagout_prices = detailData.getBorough_houseprcie().getTagout_price();
        List<NeighborhoodDetailEntity.DataBean.BoroughHouseprcieBean.DonePriceBean> done_prices = detailData.getBorough_houseprcie().getDone_price();
        List<NeighborhoodDetailEntity.DataBean.BoroughHouseprcieBean.NetworkSignPriceBean> neWork_prices = detailData.getBorough_houseprcie().getNetwork_sign_price();
        ArrayList<Entry> entries1 = new ArrayList<Entry>();
        ArrayList<Entry> entries2 = new ArrayList<Entry>();
        ArrayList<Entry> entries3 = new ArrayList<Entry>();


        ArrayList<String> xValues = new ArrayList<String>();
        for (int i = 0; i < tagout_prices.size(); i++) {

            entries1.add(new Entry(done_prices.get(i).getPrice(), i));

            // When the network sign list is null, entries2 stays empty. set2 is still added, so
            // its legend entry appears with no line.
            if (neWork_prices != null)
                entries2.add(new Entry(neWork_prices.get(i).getPrice(), i));

            entries3.add(new Entry(tagout_prices.get(i).getPrice(), i));

            // month label from the last two digits of the date
            String date = tagout_prices.get(i).getDate() + "";
            // Keeps the last two characters of the date as the month, for example 201603 becomes
            // "03", then "3", then the label "3月". The date text must be at least two characters
            // long.
            String substring = date.substring(date.length() - 2);
            if (substring.startsWith("0"))
                substring = substring.substring(1);

            xValues.add(substring + "月");
        }


        LineDataSet set1 = new LineDataSet(entries1, "成交价");

        set1.setLineWidth(2.5f);
        set1.setCircleRadius(4.5f);

        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setColor(Color.parseColor("#14B218"));
        set1.setCircleColor(Color.parseColor("#14B218"));
        set1.setDrawValues(false);


        LineDataSet set2 = new LineDataSet(entries2, "网签价");
        set2.setLineWidth(2.5f);
        set2.setCircleRadius(4.5f);
        set2.setHighLightColor(Color.rgb(244, 117, 117));
        set2.setColor(Color.parseColor("#c9c9c9"));
        set2.setCircleColor(Color.parseColor("#c9c9c9"));
        set2.setDrawValues(false);


        LineDataSet set3 = new LineDataSet(entries3, "挂牌价");
        set3.setLineWidth(2.5f);
        set3.setCircleRadius(4.5f);
        set3.setHighLightColor(Color.rgb(244, 117, 117));
        set3.setColor(Color.parseColor("#FA891B"));
        set3.setCircleColor(Color.parseColor("#FA891B"));
        set3.setDrawValues(false);

        // The order of dataSets is the order of the legend entries and the order in which the
        // lines are drawn.
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the datasets
        dataSets.add(set2);
        dataSets.add(set3);

        // xValues holds one label per point, matching the x index i used in all three entry lists.
        LineData lineData = new LineData(xValues, dataSets);

        return lineData;
    }

    /**
     * Creates the map in code with its zoom and scale controls turned off, fills map_container
     * with it, and loads the marker icon.
     */
    private void initMap() {
        BaiduMapOptions options = new BaiduMapOptions();
        options.zoomControlsEnabled(false);
        options.scaleControlEnabled(false);
        mapView = new MapView(this, options);
        RelativeLayout.LayoutParams layoutParmas = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        map_container.addView(mapView, layoutParmas);
        // hide the map's built-in logo or zoom control child view
        View child = mapView.getChildAt(1);
        if (child != null
                && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_icon);
        // Installs a touch listener on the map that gets a reference to this activity.
        mapView.setOnTouchListener(new MapTouchListener(this));
    }

    /**
     * Only builds the request with its response and error listeners. onCreate is what adds it to
     * the queue.
     */
    private void requestDetail() {
        detailRequest = new DetailRequest(this, Request.Method.POST,
                ApiUrls.NEIGHBORHOOD_DETAIL,
                new DetailResponseListener(this, App.getInstance(), ApiUrls.NEIGHBORHOOD_DETAIL),
                new DetailErrorListener(this));
    }

    /**
     * Builds "name :  info" with two colors. For name "ab" and info "cd", the text is "ab :  cd":
     * chars 0 to 2 get the name color, and chars 3 to 8, from the first colon to the end, get the
     * info color.
     */
    public SpannableString createSurveySpan(String name, String info) {
        String str = " :  " + info;
        String param = name + str;
        SpannableString spannableString = new SpannableString(param);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.neighborhood_survery_text_name)), 0, name.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // When info is null the text ends with "null" and only the name span is applied. A colon
        // inside name would move the start of the info span into the name.
        if (info != null)
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.neighborhood_survery_text_info)),
                    param.indexOf(":"), param.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleLayout.setBackgroundColor(Color.parseColor("#23243E"));
        // The request is built and queued before initMap runs, in the same onCreate call.
        requestDetail();
        App.getInstance().requestQueue.add(detailRequest);

        initMap();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset mean the map is destroyed at most once, even if onDestroy runs
        // again.
        if(mapView != null){
            mapView.onDestroy();
            mapView = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Baidu MapView expects the host activity's pause and resume to be forwarded to it.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }
}
