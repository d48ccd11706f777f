/*
 * Shows a short, non-scrolling list of recommended houses for a given city and house type, with a
 * header that opens the full recommendation screen. newInstance packs the city, house id and type
 * into arguments, and onCreate reads them back. onCreateView sets up the list and calls
 * loadHouses, whose callback turns each returned house into a HouseModel for the adapter, or hides
 * the whole section when the result is empty. Tapping a row records a read-history entry and opens
 * the matching detail screen. Pending requests are cancelled by tag in onDestroy.
 */
package com.valmeza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.activity.DetailRecommendActivity;
import com.valmeza.activity.RentHouseDetailActivity;
import com.valmeza.adapter.HouseListRecycleviewAdapter;
import com.valmeza.api.ApiUrls;
import com.valmeza.app.AppContext;
import com.valmeza.bean.ReadHistory;
import com.valmeza.entity.HourseListEntity;
import com.valmeza.http.HttpManager;
import com.valmeza.model.Hourse;
import com.valmeza.model.HouseModel;
import com.valmeza.model.Location;
import com.valmeza.secondhandhouse.activity.SecondHandHouseDetailActivity;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.widget.DividerItemDecoration;
import com.valmeza.widget.ItemClickListener;
import com.zhy.http.okhttp.b.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.e;

/**
 * 推荐房源的片段
 */

@NBSInstrumented
public class DetailRecommendHouseFragment extends BaseFragment implements AdapterView.OnItemClickListener {


    @Bind(R.id.rv_recom)
    RecyclerView rv_recom;

    @Bind(R.id.ll_feature_fragment)
    LinearLayout ll_feature_fragment;

    private String houseId;

    /**
     * Both are sent as request parameters, so together they ask for the first page of at most
     * three houses.
     */
    public String pageStart = "1";   //当前页
    public String pageLimit = "3";   //每页数据条数
    /**
     * Sets the unit text given to each loaded house and decides which full-list screen the header
     * opens.
     */
    public int houseType;//1 二手房 2 租房
    public String city;

    /**
     * Backing list handed to the adapter. Row clicks look up positions here, so it must stay in
     * step with the rows shown.
     */
    public List<HouseModel> houseModels = new ArrayList<>();
    public HouseListRecycleviewAdapter houseAdapter;

    /**
     * The keys written here must match the ones read in onCreate: houseType is stored as an int,
     * city and houseId as strings.
     */
    public static DetailRecommendHouseFragment newInstance(String city, String houseId, int houseType) {
        DetailRecommendHouseFragment fragment = new DetailRecommendHouseFragment();
        Bundle args = new Bundle();
        args.putString("city", city);
        args.putString("house_id", houseId);
        args.putInt("house_type", houseType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            city = getArguments().getString("city");
            houseId = getArguments().getString("house_id");
            houseType = getArguments().getInt("house_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recommend_detail, container, false);
        ButterKnife.bind(this, view);

        // Vertical scrolling is turned off, which, together with setNestedScrollingEnabled below,
        // leaves drags to the enclosing scroll container.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recom.setLayoutManager(manager);
        // Draws a 0.5dp divider in colour EEEEEE between rows; dip2px converts the dp value to
        // pixels for this screen.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.color_EEEEEE), PxAndDp.dip2px(getActivity(), 0.5f));
        rv_recom.addItemDecoration(itemDecoration);

        // The field list outlives the view, so it is emptied before a new adapter is built;
        // otherwise a second onCreateView would keep the rows from the previous view.
        houseModels.clear();
        houseAdapter = new HouseListRecycleviewAdapter(getActivity(), houseModels);
        houseAdapter.setItemType(12);
        rv_recom.setAdapter(houseAdapter);
        rv_recom.setNestedScrollingEnabled(false);
        rv_recom.addOnItemTouchListener(new ItemClickListener(rv_recom, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row position indexes houseModels directly, so the house read here must be
                // the one shown in the tapped row.
                Hourse house = houseModels.get(position).getHouse();
                StatisticsUtils.statistics(getActivity(), "房源列表", "选择房源");

                ReadHistory readHistory = new ReadHistory();
                readHistory.setCity(AppContext.getInstance().getCityInfo().getCity());
                readHistory.setHouseid(house.getId());
                readHistory.setHouseType(house.getHousetype());
                // The entry's own hash code serves as its id, and insertOrReplace overwrites any
                // row already stored under that id.
                readHistory.setId((long) readHistory.hashCode());
                AppContext.getInstance().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
                houseAdapter.notifyDataSetChanged();

                // A housetype of 2 opens the rent detail screen and any other value opens the
                // second-hand one; handleResponse stamps the type on each house.
                Intent intent = new Intent(getContext(), house.getHousetype() == 2 ? RentHouseDetailActivity.class : SecondHandHouseDetailActivity.class);
                intent.putExtra("houseId", house.getId());
                intent.putExtra("tradeArea", house.getTrade_area());
                intent.putExtra("thumb", house.getHouse_thumb());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        loadHouses(city, houseType);

        return view;
    }

    /**
     * Builds the query map and posts it under the fragment's tag so that onDestroy can cancel it;
     * the callback fills the adapter from the reply.
     */
    public void loadHouses(String city, final int houseType) {
        Map<String, String> map = new HashMap<>();
        map.put("pageStart", pageStart);
        map.put("pageLimit", pageLimit);
        map.put("platformType", "4");
        map.put("token", "" + AppContext.getInstance().getToken());

        // An empty or null city falls back to the city currently held by the app context.
        if (TextUtils.isEmpty(city)) {
            map.put("city", AppContext.getInstance().getCityInfo().getCity());
        } else {
            map.put("city", city);
        }
        map.put("houseType", "" + houseType);

        Location location = AppContext.getInstance().getLocation();
        // Coordinates are sent only when a location exists and both latitude and longitude are
        // positive; otherwise the position keys are left out.
        if (location != null && location.getmLatitude() > 0 && location.getmLongitude() > 0) {
            map.put("pos[latitude]", "" + location.getmLatitude());
            map.put("pos[longitude]", "" + location.getmLongitude());
        }

        if (AppContext.getInstance().isLogin()) {
            map.put("status", "1");
        } else {
            map.put("status", "2");
        }

        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getRecommendHouseUrl(), map, new c() {
            @Override
            public void onError(e call, Exception e, int id) {
                // A failed request shows no message, and the section keeps its inflated state.
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                // The reply can arrive after the fragment has left its activity, so the callback
                // stops before touching any view.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    HourseListEntity houseEntity = new Gson().fromJson(response, HourseListEntity.class);
                    if (houseEntity != null && houseEntity.getCode() == 200) {
                        HourseListEntity.DataEntity dataEntiry = houseEntity.getData();
                        // Rows are added only when the code is 200 and searchStatus is "1"; any
                        // other reply leaves the section unchanged.
                        if ("1".equals(dataEntiry.getSearchStatus())) {
                            List<Hourse> houses = dataEntiry.getList();
                            if (houses != null && !houses.isEmpty()) {
                                List<HouseModel> addHouseList = new ArrayList<>();
                                for (Hourse house : houses) {
                                    HouseModel houseModel = new HouseModel();
                                    // Each house is tagged with the requested type, which the row
                                    // click uses to pick a detail screen. It also gets a unit: 万
                                    // for type 1, 元/月 for type 2, none otherwise.
                                    house.setHousetype(houseType);
                                    if (houseType == 1) {
                                        house.setQuan("万");
                                    } else if (houseType == 2) {
                                        house.setQuan("元/月");
                                    }
                                    houseModel.setHouse(house);
                                    addHouseList.add(houseModel);
                                }
                                houseAdapter.addModels(addHouseList);

                            }else{
                                // An empty result hides the whole recommendation container.
                                ll_feature_fragment.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or reading the reply, such as a null data
                    // object, is only printed, and the section stays as it was.
                    e.printStackTrace();
                }

            }
        });
    }

    @OnClick({R.id.rl_feature_house, R.id.tv_recommend_house})
    public void onClick(View view) {
        // The enter and exit calls bracket the handler for the click-tracing agent, so every path
        // must reach the exit at the end.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_recommend_house:
            case R.id.rl_feature_house:
                // Both ids lead to the full recommendation list. Type 2 logs rent events and
                // passes 2; any other type logs second-hand events and passes 1.
                if (houseType == 2) {
                    StatisticsUtils.statistics(getActivity(), "整租房房源详情", "推荐房源");

                    Map<String, Object> properties = new HashMap<>();
                    properties.put("name", "房源详情:整租房，查看全部推荐房源");
                    StatisticsUtils.statisticsSensorsData(getActivity(), properties);

                    DetailRecommendActivity.startActivity(getActivity(), houseId, city, 2);
                } else {
                    StatisticsUtils.statistics(getActivity(), "二手房房源详情", "推荐房源");

                    Map<String, Object> properties = new HashMap<>();
                    properties.put("name", "房源详情:二手房，查看全部推荐房源");
                    StatisticsUtils.statisticsSensorsData(getActivity(), properties);

                    DetailRecommendActivity.startActivity(getActivity(), houseId, city, 1);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Views are unbound here in onDetach, which runs after onDestroyView, so the bound fields
        // stay set until the fragment leaves its activity.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only reports to the tracing agent; row taps are handled by the touch listener set in
        // onCreateView.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests posted under this fragment's tag by loadHouses.
        HttpManager.getInstance().cancelTag(tag);
    }
}
