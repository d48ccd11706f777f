package com.zhuge.secondhouse.activity.seconddetail;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.zhuge.common.adapter.HouseDescriptionAdapter;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.entity.DetailTimeMachineEntity;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.utils.AgencyColors;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ViewToBitmapUtils;
import com.zhuge.common.utils.chartviewmanager.LineChartManager;
import com.zhuge.common.widget.PriceIntervalView;
import com.zhuge.common.widget.chartviewmarker.BoroughMarkerView;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.adapter.DetailRecBrokerAdapter;
import com.zhuge.secondhouse.entitys.VrBean;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 房屋详情
 */
@SuppressWarnings("all")
public class SecondHandHouseDetailActivity extends BaseMVPActivity<SecondHandDetailPresenter>
        implements View.OnClickListener, ImagesFragment.OnFragmentInteractionListener,
        HouseDescriptionAdapter.ItemClickListener, DetailRecBrokerAdapter.MediumPhoneClickListener, SecondHandDetailContract.View {

    protected TextureMapView baiduMapAll;
    protected String boroughIdAll;
    public String boroughName;
    public String city;
    protected HouseSourceInfoEntity.DataBean dataBean;
    private HouseSourceInfoEntity houseSourceInfoEntity;
    private VrBean vrBean;

    /***************************************安居指数******************************************/
    @BindView(R2.id.rl_rating_bar)
    RelativeLayout rlRatingBar;
    @BindView(R2.id.rating_bar)
    AppCompatRatingBar ratingBar;

    /***************************************小区价格区间******************************************/
    @BindView(R2.id.price_interval_layout)
    LinearLayout priceIntervalLayout;
    @BindView(R2.id.housePriceDestTitleAll)
    TextView housePriceDescAll;
    @BindView(R2.id.price_interval)
    PriceIntervalView priceInterval;

    /***************************************时光机******************************************/
    @BindView(R2.id.chart0)
    LineChart chart0;

    /***************************************小区价格走势******************************************/
    @BindView(R2.id.chart2)
    LineChart chart2;

    /***************************************地图******************************************/
    @BindView(R2.id.contain_baidu_map)
    RelativeLayout containBaiduMap;

    /***************************************小区名称,地址********************************************/
    @BindView(R2.id.neighbor_name_view)
    TextView neighborNameView;
    @BindView(R2.id.tv_neigh_address_view)
    TextView tvNeighAddressView;
    @BindView(R2.id.tvMapaddress)
    TextView tvMapaddress;



    @OnClick({R2.id.rl_vrInfo, R2.id.rlSameBoroughHouse, R2.id.rlSamePriceHouse, R2.id.rlSameRoomHouse, R2.id.iv_second_vr})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_vrInfo || id == R.id.iv_second_vr) {
            // The VR row and the VR icon both route here. Nothing is tracked or opened until
            // vrBean is set.
            if (vrBean != null) {
                HashMap<String, Object> properties = new HashMap<>(16);
                properties.put("element_type", "跳转按钮");
                properties.put("element_name", "oldhouse_vr_button");
                properties.put("element_class_name", "图片按钮");
                properties.put("element_content", vrBean.getVr_url());
                properties.put("screen_name", "oldhouse_detail_page");
                properties.put("title", "二手房详情");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", properties);
                ARouter.getInstance().build("/common/web_view").withString("app_url", vrBean.getVr_url()).navigation();
            }
        } else if (id == R.id.rlSameBoroughHouse) {//同小区房源
            // The map key matches the factor's key. Gson serialises the map as the "filter" extra
            // read by the child list page.
            Map<String, FilterFactor> mapBorough = new LinkedHashMap<>();

            FilterFactor filterFactorBorough = new FilterFactor();
            filterFactorBorough.setName(boroughName);
            filterFactorBorough.setContent(boroughIdAll);
            filterFactorBorough.setKey("borough_id");

            mapBorough.put("borough_id", filterFactorBorough);

            // The result is a JSON object with one entry, keyed "borough_id".
            String filterBoroughTemp = new Gson().toJson(mapBorough);

            ARouter.getInstance().build("/second/childlist")
                    .withString("filter", filterBoroughTemp)
                    .navigation();
        } else if (id == R.id.rlSamePriceHouse) {
            // An empty minimum price makes the click do nothing. The entity must already be loaded
            // when this row is clicked.
            String min_price = houseSourceInfoEntity.getData().getMin_price();
            if (TextUtils.isEmpty(min_price)) {
                return;
            }

            // A fractional price is truncated toward zero before the range is computed.
            int price_from = (int) Float.parseFloat(min_price);
            Map<String, FilterFactor> mapBorough = new LinkedHashMap<>();

            FilterFactor filterFactorBorough = new FilterFactor();
            // Range is the price ±10%, each end truncated by the int cast: 300 gives "270-330万";
            // 155 gives 139.5 and 170.5, shown as "139-170万". Content carries the same range
            // without the unit.
            filterFactorBorough.setName((int) (price_from - price_from * 0.1) + "-" + (int) (price_from + price_from * 0.1) + "万");
            filterFactorBorough.setContent((int) (price_from - price_from * 0.1) + "-" + (int) (price_from + price_from * 0.1));
            filterFactorBorough.setKey("price");

            mapBorough.put("price", filterFactorBorough);

            String filterPriceTemp = new Gson().toJson(mapBorough);

            ARouter.getInstance().build("/second/childlist")
                    .withString("filter", filterPriceTemp)
                    .navigation();
        } else if (id == R.id.rlSameRoomHouse) {

            HouseSourceInfoEntity.DataBean data = houseSourceInfoEntity.getData();
            String house_room = data.getHouse_room() + "";
            String room_cn = "";
            // Any count above five collapses into one label.
            if (data.getHouse_room() > 5) {
                room_cn = "五居室以上";
            } else {
                // Replaces digits in the count's text. Counts 1 to 5 become their labels; 0 stays
                // "0".
                room_cn = house_room.replaceAll("5", "五居室").replaceAll("1", "一居室")
                        .replaceAll("2", "二居室").replaceAll("3", "三居室")
                        .replaceAll("4", "四居室");
            }

            Map<String, FilterFactor> mapBorough = new LinkedHashMap<>();

            FilterFactor filterFactorBorough = new FilterFactor();
            filterFactorBorough.setName(room_cn);
            filterFactorBorough.setContent(data.getHouse_room() + "");
            filterFactorBorough.setKey("room");

            mapBorough.put("room", filterFactorBorough);

            String filterbedRoomTemp = new Gson().toJson(mapBorough);

            ARouter.getInstance().build("/second/childlist")
                    .withString("filter", filterbedRoomTemp)
                    .navigation();
        }

    }


    /**
     * 安居指数
     */
    protected void initRatingBar(HouseSourceInfoEntity houseSourceInfoEntity) {
        if (houseSourceInfoEntity != null) {
            HouseSourceInfoEntity.DataBean data = houseSourceInfoEntity.getData();
            String beehooinfo_cnt = data.getBeehooinfo_cnt();
            if (!TextUtils.isEmpty(beehooinfo_cnt)) {
                // Only emptiness is checked; non-numeric text throws NumberFormatException here.
                float i = Float.parseFloat(beehooinfo_cnt);
                float tempRating = 0;
                // A higher count gives a lower rating: 181 and up is 1, 102 up to 181 is 2, 89 up
                // to 102 is 3, 56 up to 89 is 4, anything below 56 (negatives too) is 5. A count
                // of 120 gives 2.
                if (i >= 181) {
                    tempRating = 1;
                } else if (i < 181 && i >= 102) {
                    tempRating = 2;
                } else if (i >= 89 && i < 102) {
                    tempRating = 3;
                } else if (i >= 56 && i < 89) {
                    tempRating = 4;
                } else {
                    tempRating = 5;
                }

                rlRatingBar.setVisibility(View.GONE);
                ratingBar.setRating(tempRating);
            }
        }
        // Runs even when the entity is null, so the bar is always display-only.
        ratingBar.setIsIndicator(true);
    }

    /**
     * 初始化小区价格区间
     */
    protected void initHousePriceInterval(int minValue, int maxValue, HouseSourceInfoEntity houseSourceInfoEntity) {
        if (minValue <= maxValue) {
            return;
        }

        String min_price = houseSourceInfoEntity.getData().getMin_price();
        String house_totalarea = houseSourceInfoEntity.getData().getHouse_totalarea();

        int boroughAverage = 0;
        if (!TextUtils.isEmpty(min_price) && !TextUtils.isEmpty(house_totalarea)) {
            float min_price_f = Float.parseFloat(min_price);
            float house_totalarea_f = Float.parseFloat(house_totalarea);
            if (house_totalarea_f != 0) {
                // Example: min price 300 over an area of 100 gives 30000, truncated to int. A zero
                // or missing area or price leaves the average at 0.
                boroughAverage = (int) (10000 * min_price_f / house_totalarea_f);
            }
        }

        priceInterval.setIntervalParams(minValue, maxValue, boroughAverage);
        priceIntervalLayout.setVisibility(View.VISIBLE);

        //小区报价解析
        housePriceDescAll.setText(changeHousePriceDesc(minValue, maxValue, houseSourceInfoEntity));
    }

    /**
     * 初始化时光机
     */
    protected void initTimeMachineLineChartView(List<DetailTimeMachineEntity.DataBean.PriceArrBean> listData) {


        if (listData == null || listData.size() == 0) {
            return;
        }
        List<String> xAxisValue = new ArrayList<>();

        List<List<Float>> yValue = new ArrayList<>();
        List<String> namesList = new ArrayList<>();
        List<Integer> colours = new ArrayList<>();

        // Keyed by the day's index. Days with no source rows are skipped and get no key, though
        // their date label was already added. A day whose date fails to parse still stores its
        // prices.
        Map<Integer, Map<String, Float>> mapHashMapMap = new HashMap<>();
        for (int i = 0; i < listData.size(); i++) {
            DetailTimeMachineEntity.DataBean.PriceArrBean dataBeans = listData.get(i);
            long time = dataBeans.getDate();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            SimpleDateFormat simpleDateFormatTemp = new SimpleDateFormat("MM/dd", Locale.CHINA);
            try {
                // The long date is read as yyyyMMdd and shown as MM/dd on the x axis.
                Date simpleDateTemp = simpleDateFormat.parse(time + "");
                String currentTime = simpleDateFormatTemp.format(simpleDateTemp);
                xAxisValue.add(currentTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            List<DetailTimeMachineEntity.DataBean.PriceArrBean.DataBeanTimeMachine> sroucelist = ObjectUtil.changeToList(dataBeans.getData(), DetailTimeMachineEntity.DataBean.PriceArrBean.DataBeanTimeMachine[].class);
            if (sroucelist == null || sroucelist.isEmpty()) {
                continue;
            }

            //每一天的数据
            Map<String, Float> sourceNow = new HashMap<>();
            for (DetailTimeMachineEntity.DataBean.PriceArrBean.DataBeanTimeMachine sroucer : sroucelist) {
                String source_name = sroucer.getSource_name();
                String now_house_price = sroucer.getNow_house_price();
                // An empty price counts as 0; non-numeric text throws.
                Float aFloat = !TextUtil.isEmpty(now_house_price) ? Float.parseFloat(now_house_price) : 0f;
                sourceNow.put(source_name, aFloat);

                // First-seen order of source names fixes the order of series and colours.
                if (!namesList.contains(source_name)) {
                    namesList.add(source_name);
                }
            }

            mapHashMapMap.put(i, sourceNow);
        }

        for (String source : namesList) {
            // The colour string must be a decimal integer, otherwise Integer.valueOf throws.
            colours.add(Integer.valueOf(AgencyColors.getInstance().getColorStr(source)));

            List<Float> oneFloat = new ArrayList<>();
            for (Integer j : mapHashMapMap.keySet()) {
                Map<String, Float> stringFloatMap = mapHashMapMap.get(j);
                // A source missing on a day is plotted as 0, so every series has one value per
                // stored day.
                if (!stringFloatMap.containsKey(source)) {
                    oneFloat.add(0f);
                } else {
                    oneFloat.add(stringFloatMap.get(source));
                }
            }

            yValue.add(oneFloat);
        }

        LineChartManager lineChartManager = new LineChartManager(chart0);
        lineChartManager.showLineChartNew(xAxisValue, yValue, namesList, colours);
        lineChartManager.setShowLegend(true);

        BoroughMarkerView boroughMarkerView = new BoroughMarkerView(this);
        // Must come after showLineChartNew, which builds the line data the marker reads.
        boroughMarkerView.setLineData(chart0.getLineData());
        boroughMarkerView.setUnit("万");
        lineChartManager.setMarkerView(boroughMarkerView);
        lineChartManager.setLeftFormatter(new ValueFormatter() {
            @Override

            public String getFormattedValue(float value) {
                DecimalFormat decimalFormat = new DecimalFormat("###");

                // Zero is shown bare. Other values are rounded to a whole number by "###" and get
                // the 万 unit.
                if (value == 0) {
                    return "0";
                }
                return decimalFormat.format(value) + "万";
            }
        });

        // Highlights and scrolls to index getEntryCount() - 1. This relies on the chart already
        // having line data.
        chart0.highlightValue(chart0.getLineData().getEntryCount() - 1, 0);
        chart0.moveViewToX(chart0.getLineData().getEntryCount() - 1);
        lineChartManager.setMaxShowNum(6);
        lineChartManager.setYLables(3);
        lineChartManager.setxAxisWhite();

        // The redraw is posted 100 ms later so it runs after the settings above have been applied.
        // Handler() binds to the calling thread's looper.
        new Handler().postDelayed(() -> {
            chart0.invalidate();
        }, 100);
    }

    /**
     * 填充数据
     */
    protected void initViewData(HouseSourceInfoEntity houseSourceInfoEntity) {

        //安居指数
        initRatingBar(houseSourceInfoEntity);

        //小区走势
        Object borough_houseprcie = houseSourceInfoEntity.getData().getBorough_houseprcie();
        // When the raw field can't be converted, the price trend is skipped entirely.
        HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean boroughHouseprcieBean = ObjectUtil.changeT(borough_houseprcie, HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean.class);
        if (boroughHouseprcieBean != null) {
            generateChart2DataLine(boroughHouseprcieBean);
        }

        //小区信息
        HouseSourceInfoEntity.DataBean.BoroughSellFinishListBean borough_sell_finish_list = houseSourceInfoEntity.getData().getBorough_sell_finish_list();
        // Without a sell-finish list, the borough section is not filled.
        if (borough_sell_finish_list != null) {
            initBoroughView(borough_sell_finish_list);
        }
    }

    /**
     * chart2数据
     */
    protected void generateChart2DataLine(HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean boroughHouseprcieBean) {
        List<HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean.BaseBean> tagout_price = ObjectUtil.changeToList(boroughHouseprcieBean.getTagout_price(), HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean.BaseBean[].class);
        List<HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean.BaseBean> done_price = ObjectUtil.changeToList(boroughHouseprcieBean.getDone_price(), HouseSourceInfoEntity.DataBean.BoroughHouseprcieBean.BaseBean[].class);

        List<List<Float>> yValue = new ArrayList<>();
        List<Integer> colours = new ArrayList<>();
        List<String> namesList = new ArrayList<>();            //折线名字
        List<String> createTimeList = new ArrayList<>();

        if (tagout_price != null && tagout_price.size() > 0) {
            List<Float> tagoutValue = new ArrayList<>();
            // Reverses the parsed list in place, so points are drawn in the opposite of the
            // delivered order.
            Collections.reverse(tagout_price);
            for (int i = 0; i < tagout_price.size(); i++) {
                int price = tagout_price.get(i).getPrice();
                // Zero prices are dropped from the series, but their date label above is still
                // added, so labels can outnumber values.
                if (price != 0) {
                    tagoutValue.add(price + 0.0f);
                }

                String date = tagout_price.get(i).getDate() + "";
                // Turns a yyyyMM value into yy/MM, so a six-digit value gives four characters.
                // Values shorter than four characters make substring throw. Only listing dates
                // feed the x axis; deal prices add no labels.
                createTimeList.add(date.substring(2, 4) + "/" + date.substring(4));
            }
            yValue.add(tagoutValue);
            colours.add(Color.parseColor("#878787"));
            namesList.add("挂牌价");
        }

        if (done_price != null && done_price.size() > 0) {
            List<Float> doneValue = new ArrayList<>();
            Collections.reverse(done_price);
            for (int i = 0; i < done_price.size(); i++) {
                int price = done_price.get(i).getPrice();
                if (price != 0) {
                    doneValue.add(price + 0.0f);
                }
            }
            yValue.add(doneValue);
            colours.add(Color.parseColor("#ff8400"));
            namesList.add("成交价");
        }

        // When neither series has data, the chart is hidden.
        if (namesList.size() > 0) {
            chart2.setVisibility(View.VISIBLE);
            //动态生成折线数量
            LineChartManager lineChartManager = new LineChartManager(chart2);
            lineChartManager.showLineChartNew(createTimeList, yValue, namesList, colours);
            BoroughMarkerView boroughMarkerView = new BoroughMarkerView(this);
            boroughMarkerView.setUnit("(元/m²)");
            boroughMarkerView.setLineData(chart2.getLineData());
            lineChartManager.setMarkerView(boroughMarkerView);
            lineChartManager.setYLables(3);

            chart2.highlightValue(chart2.getLineData().getEntryCount() - 1, 0);
            chart2.moveViewToX(chart2.getLineData().getEntryCount() - 1);
            new Handler().postDelayed(() -> {
                chart2.invalidate();
            }, 100);
        } else {
            chart2.setVisibility(View.GONE);
        }
    }

    /**
     * Fallback coordinates, restored when the coordinate string fails to parse.
     */
    private double lat = 39.915168, lng = 116.403875;
    private String address, mapAddress = "";

    /**
     * 设置mark
     */
    protected void initBaiduMap(String latAndLng, String address, String neighMetrics) {

        // The map view is created only once; later calls reconfigure the same instance.
        if (baiduMapAll == null) {
            baiduMapAll = new TextureMapView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            baiduMapAll.setMinimumHeight(layoutParams.height);
            baiduMapAll.setMinimumWidth(layoutParams.width);
        }

        baiduMapAll.showScaleControl(false);//比例尺
        baiduMapAll.showZoomControls(false);//隐藏缩放控件
        //隐藏百度地图Logo
        View childAt = baiduMapAll.getChildAt(1);
        // && binds tighter than ||, so this reads (non-null ImageView) or ZoomControls. instanceof
        // is false for null, so a null child never reaches setVisibility.
        if (childAt != null && childAt instanceof ImageView || childAt instanceof ZoomControls) {
            childAt.setVisibility(View.INVISIBLE);
        }

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_icon);

        //坐标串格式: 经度,纬度
        int lastIndex = latAndLng.indexOf(",");
        // With no comma, indexOf gives -1, so substring(0, -1) below throws; the catch then
        // restores the fallback point. A null string throws before the try.
        String lat_S = latAndLng.substring(lastIndex + 1);

        try {
            lat = Double.valueOf(lat_S);
            lng = Double.valueOf(latAndLng.substring(0, lastIndex));
        } catch (Exception e) {
            lat = 39.915168;
            lng = 116.403875;
        }

        LatLng point = new LatLng(lat, lng);

        View markerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.map_detail_marker_layout, null);
        TextView markername = markerView.findViewById(R.id.tv_markername);
        TextView markeraddress = markerView.findViewById(R.id.tv_markeraddress);
        markeraddress.setVisibility(View.GONE);
        // dataBean must be set before this runs; the click listeners below read it again.
        markername.setText(dataBean.getBorough_name());
        markeraddress.setText(address);
        tvMapaddress.setText(address);

        // The marker view is turned into a bitmap once, so its texts must be set before this call.
        Bitmap viewBitmap = ViewToBitmapUtils.getViewBitmap(markerView);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(viewBitmap);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions options = new MarkerOptions()
                .position(point)
                .icon(bitmapDescriptor);

        MapStatusUpdate u1;
        u1 = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(16).build());
        BaiduMap mBaiduMap = baiduMapAll.getMap();
        // Listeners read the lat and lng fields at click time, so they use the coordinates from
        // the latest call. Returning false leaves the map's default marker handling in place.
        mBaiduMap.setOnMarkerClickListener(marker -> {
            ARouter.getInstance().build("/common/aroundmap")
                    .withString("city", city)
                    .withString("id", dataBean.getBorough_id())
                    .withString("address", mapAddress + this.address)
                    .withString("name", dataBean.getBorough_name())
                    .withDouble("lat", lat)
                    .withDouble("lng", lng)
                    .navigation();
            return false;
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                ARouter.getInstance().build("/common/aroundmap")
                        .withString("city", city)
                        .withString("id", dataBean.getBorough_id())
                        .withString("address", mapAddress + SecondHandHouseDetailActivity.this.address)
                        .withString("name", dataBean.getBorough_name())
                        .withDouble("lat", lat)
                        .withDouble("lng", lng)
                        .navigation();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });

        mBaiduMap.addOverlay(options);
        mBaiduMap.setMapStatus(u1);
        // A second marker with the same icon is added at the same point with zIndex 6.
        OverlayOptions overlayOptions = new MarkerOptions().position(point).icon(bitmapDescriptor).zIndex(6);
        mBaiduMap.addOverlay(overlayOptions);

        if (!TextUtils.isEmpty(address)) {
            tvNeighAddressView.setText(address);
        } else {
            tvNeighAddressView.setText("");
        }

        // A missing metric shows an empty string rather than null.
        neighborNameView.setText(TextUtils.isEmpty(neighMetrics) ? "" : neighMetrics);
        // A view can have only one parent, and the map view is reused across calls, so it must be
        // detached before addView or addView throws IllegalStateException.
        containBaiduMap.removeAllViews();
        containBaiduMap.addView(baiduMapAll);

        UiSettings settings = mBaiduMap.getUiSettings();
        settings.setAllGesturesEnabled(true);
    }

}
