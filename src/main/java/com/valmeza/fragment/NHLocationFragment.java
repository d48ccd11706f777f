/*
 * Lists up to five points of interest near a given coordinate that match a keyword, using the
 * Baidu map PoiSearch nearby search. onCreateView binds views, attaches the adapter to the
 * entities list, then starts the search; the result listener fills entities, each with a letter
 * label and a distance from the centre, and toggles between the list and the empty text.
 * calculateDistance computes that distance with the haversine formula. The PoiSearch created by
 * the search is destroyed in onDestroyView.
 */
package com.valmeza.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.valmeza.R;
import com.valmeza.adapter.NHLocationAdapter;
import com.valmeza.entity.NHLocationEntity;
import com.valmeza.utils.DecimalUtil;
import com.valmeza.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NHLocationFragment extends BaseFragment {

    @Bind(R.id.empty_tv)
    TextView empty_tv;
    @Bind(R.id.rv)
    MyRecyclerView rv;

    private NHLocationAdapter adapter;
    private String keyword;
    private double latitude;
    private double longitude;
    private PoiSearch poiSearch;

    List<NHLocationEntity> entities = new ArrayList<>();
    /**
     * Indexed by the result position, not the row count, so a skipped result leaves a gap: if the
     * second POI has no name the rows read A, C, D, E.
     */
    private String[] orderLabels = {"A", "B", "C", "D", "E"};

    /**
     * The keys keyWord, lat and lng must match the ones read in onCreate.
     */
    public static NHLocationFragment newInstance(String keyWord, double lat, double lng) {
        NHLocationFragment fragment = new NHLocationFragment();
        Bundle args = new Bundle();
        args.putString("keyWord", keyWord);
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the keyword stays null and the centre stays at 0,0.
        if (getArguments() != null) {
            keyword = getArguments().getString("keyWord");
            latitude = getArguments().getDouble("lat");
            longitude = getArguments().getDouble("lng");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nhlocation, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        searchNearbyPois();
        return view;
    }

    private void setupRecyclerView() {
        // Vertical scrolling is turned off, so the list never scrolls by itself and shows every
        // row it lays out, at most five.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        adapter = new NHLocationAdapter(getContext(), entities);
        rv.setAdapter(adapter);
    }

    private void searchNearbyPois() {
        // Clearing first keeps a repeated search from appending to old rows.
        entities.clear();
        poiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // Results arriving after the activity is gone or finishing are dropped, including
                // the empty-state update.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<PoiInfo> poiList = result.getAllPoi();
                    if (poiList != null && !poiList.isEmpty()) {
                        // Only the first five results are used, which keeps i inside the five
                        // entries of orderLabels.
                        int maxCount = Math.min(5, poiList.size());
                        for (int i = 0; i < maxCount; i++) {
                            PoiInfo entity = poiList.get(i);
                            // A name that is null, empty or the literal text "null" skips the
                            // entry.
                            if (entity != null && !"null".equals(entity.name) && !TextUtils.isEmpty(entity.name)) {
                                NHLocationEntity nhLocationEntity = new NHLocationEntity();
                                nhLocationEntity.setName(entity.name + "(" + entity.address + ")");
                                LatLng locat = entity.location;
                                if (locat != null) {
                                    // Each point is passed longitude first, matching
                                    // calculateDistance's parameter order; a POI without a
                                    // location gets no distance set.
                                    nhLocationEntity.setDistance(DecimalUtil.formatDecimal(calculateDistance(locat.longitude, locat.latitude, longitude, latitude)));
                                }
                                nhLocationEntity.setOrderNum(orderLabels[i]);
                                entities.add(nhLocationEntity);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                // Runs for errors and empty results too, so a failed search shows empty_tv.
                updateEmptyState();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {
            }
        };
        poiSearch.setOnGetPoiSearchResultListener(listener);
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        LatLng mapCenter = new LatLng(latitude, longitude);
        // Searches within a radius of 1000 around the passed coordinate, nearest first, so the
        // rows kept are the first five of that order.
        option.keyword(keyword).location(mapCenter).radius(1000).sortType(PoiSortType.distance_from_near_to_far);
        poiSearch.searchNearby(option);
    }

    private void updateEmptyState() {
        if (entities.isEmpty()) {
            empty_tv.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            empty_tv.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // poiSearch is assigned in searchNearbyPois, which onCreateView always calls, so it is set
        // by the time the view is destroyed.
        poiSearch.destroy();
    }

    /**
     * 计算两个经纬度之间的距离，单位：米
     */
    public static double calculateDistance(double longitude,
                                           double latitude,
                                           double long2,
                                           double lat2) {
        double a, b, R;
        // 6378137 is the WGS-84 equatorial radius in metres.
        R = 6378137; // 地球半径
        latitude = toRadians(latitude);
        lat2 = toRadians(lat2);
        a = latitude - lat2;
        b = toRadians(longitude) - toRadians(long2);
        // Haversine: 2·asin(sqrt(sin²(Δlat/2) + cos lat1·cos lat2·sin²(Δlng/2))) gives the central
        // angle in radians, which R then scales to an arc length.
        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(latitude) * Math.cos(lat2) * Math.pow(Math.sin(b / 2), 2)));
        distance = distance * R;
        // Rounds to four decimal places, for example 123.456789 becomes 123.4568.
        distance = Math.round(distance * 10000) / 10000.0;
        return distance;
    }

    private static double toRadians(double degree) {
        // Degrees to radians, so 180 becomes π.
        return degree * Math.PI / 180.0;
    }

}
