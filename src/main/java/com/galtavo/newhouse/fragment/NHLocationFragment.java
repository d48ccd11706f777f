/*
 * Lists up to five points of interest near a given coordinate that match a keyword, each with a
 * letter and its distance from that coordinate. onCreate reads the arguments; onCreateView builds
 * a non-scrolling list and starts a nearby search. The search callback rebuilds dataList, notifies
 * the adapter and toggles the empty text. getData exposes the same list, getDistance gives
 * great-circle metres, and onDestroyView releases the search object.
 */
package com.galtavo.newhouse.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.utils.DecimalUtil;
import com.zhuge.common.widget.MyRecyclerView;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.NHLocationAdapter;
import com.galtavo.newhouse.entity.NHLocationEntity;

import java.util.ArrayList;
import java.util.List;

public class NHLocationFragment extends BaseFragment {
    @BindView(R2.id.empty_tv)
    TextView empty_tv;
    @BindView(R2.id.rv)
    MyRecyclerView rv;

    private NHLocationAdapter adapter;
    /**
     * Rebuilt on every search result; getData returns this same list.
     */
    List<NHLocationEntity> dataList = new ArrayList<>();

    private String keyWord;
    private double lat;
    private double lng;
    private static final double EARTH_RADIUS = 6378137;//赤道半径(单位m)
    /**
     * Five letters match the cap of five results, so orders[i] stays within 0..4. The letter
     * follows the raw result position, so skipping result 1 labels the rows A, C, D.
     */
    private String[] orders = {"A", "B", "C", "D", "E"};

    public static NHLocationFragment newInstance(String word, double wgsLat, double wgsLng) {
        Bundle arguments = new Bundle();
        arguments.putString("keyWord", word);
        arguments.putDouble("lat", wgsLat);
        arguments.putDouble("lng", wgsLng);
        NHLocationFragment fragment = new NHLocationFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, keyWord stays null and lat and lng stay 0.0.
        if (getArguments() != null) {
            keyWord = getArguments().getString("keyWord");
            lat = getArguments().getDouble("lat");
            lng = getArguments().getDouble("lng");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nhlocation, container, false);
        ButterKnife.bind(this, view);

        initRecycleview();
        initPoi();
        return view;
    }

    private void initRecycleview() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                //列表自身不滚动
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        adapter = new NHLocationAdapter(getContext(), dataList);
        rv.setAdapter(adapter);
    }

    /**
     * Returns the field itself, so a caller sees any later rebuild by the search callback.
     */
    public List<NHLocationEntity> getData() {
        return dataList;
    }

    //去库加载周边信息
    private PoiSearch mPoiSearch;
    /**
     * Must run after initRecycleview, since the listener uses adapter; the search is asynchronous
     * and its rows arrive through onGetPoiResult.
     */
    public void initPoi() {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                if (isFinish()) return;
                // Clearing comes before the error check, so a failed or empty search leaves an
                // empty list and the empty text shows.
                dataList.clear();
                adapter.notifyDataSetChanged();
                if (poiResult != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<PoiInfo> allPoi = poiResult.getAllPoi();
                    if (allPoi != null && !allPoi.isEmpty()) {
                        int len = Math.min(5, allPoi.size());//最多取周边5个
                        for (int i = 0; i < len; i++) {
                            PoiInfo poiInfo = allPoi.get(i);
                            // Skips a missing result or one whose name is empty or the literal
                            // text "null"; its letter is not reused.
                            if (poiInfo == null || "null".equals(poiInfo.name) || TextUtils.isEmpty(poiInfo.name)) {
                                continue;
                            }
                            NHLocationEntity entity = new NHLocationEntity();
                            // Row text is the name followed by the address in brackets, e.g.
                            // "Park(1 Road)".
                            entity.setName(poiInfo.name + "(" + poiInfo.address + ")");
                            LatLng loc = poiInfo.location;//百度
                            if (loc != null) {
                                // getDistance takes longitude before latitude for each point; the
                                // distance is left unset when the result has no location.
                                double distance = getDistance(loc.longitude, loc.latitude, lng, lat);
                                entity.setDistance(DecimalUtil.formatDecimal(distance));
                            }
                            entity.setOrderNum(orders[i]);
                            // dataList is cleared when a result arrives, so each search replaces
                            // any rows already present.
                            dataList.add(entity);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                // Runs on every result, error or not, so the empty text always matches dataList.
                updateEmpty();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        });
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        LatLng baiduLatLng = new LatLng(lat, lng);
        // Searches for keyWord within radius 1000 around the point, nearest first, so the first
        // five results are the closest five.
        option.keyword(keyWord).location(baiduLatLng).radius(1000).sortType(PoiSortType.distance_from_near_to_far);
        mPoiSearch.searchNearby(option);
    }

    private void updateEmpty() {
        if (dataList.isEmpty()) {
            empty_tv.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            empty_tv.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }

    //经纬度转成距离单位(m)
    public static double getDistance(double lon1, double lat1, double lon2, double lat2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lon1) - rad(lon2);
        // Haversine formula: a and b are the latitude and longitude differences in radians, and s
        // is the central angle. One degree of latitude at the same longitude gives s ≈ 0.0174533
        // rad.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));//弧度
        // Angle times equatorial radius gives metres: 0.0174533 × 6378137 ≈ 111319.49.
        s = s * EARTH_RADIUS;
        // Rounds to four decimals, e.g. 111319.490789 becomes 111319.4908.
        s = Math.round(s * 10000) / 10000.0;//保留四位小数
        return s;
    }

    private static double rad(double d) {
        // Degrees to radians, e.g. 180 gives π.
        return d * Math.PI / 180.0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the search made in initPoi; a recreated view runs initPoi again and gets a new
        // instance.
        mPoiSearch.destroy();
    }

}
