/*
 * Shows a short list of houses for one borough and lets the user open a house's detail page or the
 * full borough list. newInstance packs the borough id, name, city and house type into arguments,
 * and onCreate reads them back. onCreateView binds the views, sets up the list and starts
 * loadHouses. The response callback refills houseList in place, since the adapter shares that
 * list, and then updates the header count. The request carries this fragment's tag, and onDestroy
 * cancels by that same tag.
 */
package com.valmeza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.activity.BoroughListActivity;
import com.valmeza.activity.RentHouseDetailActivity;
import com.valmeza.adapter.HouseListRecycleviewAdapter;
import com.valmeza.api.ApiUrls;
import com.valmeza.app.AppContext;
import com.valmeza.bean.ReadHistory;
import com.valmeza.entity.HourseListEntity;
import com.valmeza.http.HttpManager;
import com.valmeza.model.FilterFactor;
import com.valmeza.model.Hourse;
import com.valmeza.model.HourseFilter;
import com.valmeza.model.HouseModel;
import com.valmeza.model.Location;
import com.valmeza.secondhandhouse.activity.SecondHandHouseDetailActivity;
import com.valmeza.utils.LogUtils;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.widget.DividerItemDecoration;
import com.valmeza.widget.ItemClickListener;
import com.valmeza.widget.MyRecyclerView;
import com.zhy.http.okhttp.b.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.e;

@NBSInstrumented
public class BoroughRecommendHouseFragment extends BaseFragment {

    @Bind(R.id.rv_recom)
    MyRecyclerView rv_recom;
    @Bind(R.id.ll_feature_fragment)
    LinearLayout ll_feature_fragment;
    @Bind(R.id.selected_house)
    TextView tv_selected_house;
    @Bind(R.id.tv_recommend_house)
    TextView tv_recommend_house;

    /**
     * These four fields are filled from the arguments in onCreate. Without arguments they stay
     * null, and houseType stays 0.
     */
    private String boroughId;
    private String boroughName;
    private String city;
    private int houseType;
    private HouseListRecycleviewAdapter adapter;
    /**
     * Only page "1" with a limit of "3" is ever requested, and nothing in this class changes these
     * values.
     */
    private String pageStart = "1";
    private String pageLimit = "3";
    /**
     * The adapter is given this same list instance, so the response handler clears and refills it
     * rather than assigning a new list, which the adapter would not see.
     */
    private List<HouseModel> houseList = new ArrayList<>();

    /**
     * The keys "id", "name", "city" and "house_type" must match the keys read in onCreate.
     */
    public static BoroughRecommendHouseFragment newInstance(String id, String name, String city, int houseType) {
        BoroughRecommendHouseFragment fragment = new BoroughRecommendHouseFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("name", name);
        args.putString("city", city);
        args.putInt("house_type", houseType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, loadHouses later sends no borough filter and falls back to the app's
        // current city.
        if (getArguments() != null) {
            boroughId = getArguments().getString("id");
            boroughName = getArguments().getString("name");
            city = getArguments().getString("city");
            houseType = getArguments().getInt("house_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_borough, container, false);
        // Binding has to happen before rv_recom is used on the following lines, because the fields
        // are null until then.
        ButterKnife.bind(this, view);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recom.setLayoutManager(lm);
        rv_recom.setNestedScrollingEnabled(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), 1, getResources().getColor(R.color.color_EEEEEE), PxAndDp.dip2px(getActivity(), 0.5f));
        rv_recom.addItemDecoration(dividerItemDecoration);
        adapter = new HouseListRecycleviewAdapter(getActivity(), houseList);
        rv_recom.setAdapter(adapter);
        adapter.setShowMode(12);
        rv_recom.addOnItemTouchListener(new ItemClickListener(rv_recom, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes houseList, the same list the adapter shows, so a tap maps
                // to the row on screen.
                HouseModel model = houseList.get(position);
                // Only rows of TYPE_HOUSE respond to a tap; any other row type is ignored.
                if (model.getType() == HouseModel.TYPE_HOUSE) {
                    Hourse item = model.getHouse();
                    StatisticsUtils.statistics(getActivity(), "房源列表", "选择房源");
                    ReadHistory readHistory = new ReadHistory();
                    readHistory.setCity(AppContext.getInstance().getCityModel().getCity());
                    readHistory.setHouseid(item.getId());
                    readHistory.setHouseType(item.getHousetype());
                    // The record's id is its own hashCode, taken after its fields are set, and
                    // insertOrReplace writes over any stored row with that same id.
                    readHistory.setId((long) readHistory.hashCode());
                    AppContext.getInstance().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
                    adapter.notifyDataSetChanged();
                    Intent intent = null;
                    // house type 2 is a rental, anything else opens the second-hand detail page
                    if (item.getHousetype() == 2) {
                        intent = new Intent(getContext(), RentHouseDetailActivity.class);
                    } else {
                        intent = new Intent(getContext(), SecondHandHouseDetailActivity.class);
                    }
                    // Both detail activities get the same extras, and "from_channel" is always
                    // "16" from this screen.
                    intent.putExtra("houseId", item.getId());
                    intent.putExtra("tradeArea", item.getTrade_area());
                    intent.putExtra("thumb", item.getHouse_thumb());
                    intent.putExtra("from_channel","16");
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        // A fresh request goes out each time the view is created, using the values read in
        // onCreate.
        loadHouses(boroughId, boroughName, city, houseType);
        return view;
    }

    /**
     * The label depends on the fragment's houseType field. A value of 2 gives the rental texts and
     * any other value gives the for-sale texts. For example, a count of 5 with houseType 2 shows
     * "在租房源(5套)".
     */
    private void updateHouseCount(int houseCount) {
        if (houseType == 2) {
            tv_selected_house.setText("在租房源(" + houseCount + "套)");
            tv_recommend_house.setText("更多在租房源");
        } else {
            tv_selected_house.setText("在售二手房源(" + houseCount + "套)");
            tv_recommend_house.setText("更多在售二手房源");
        }
    }

    /**
     * Builds the query parameters, sends them through HttpManager under tag, and hands a
     * successful reply to handleResponse.
     */
    private void loadHouses(String id, String name, String city, final int houseType) {
        Map<String, String> params = new HashMap<>();
        // A filter is added only when an id is present. It is a one-entry map under "borough_id"
        // holding the name and the id, turned into JSON by Gson. With no id the request carries no
        // filter at all.
        if (!TextUtils.isEmpty(id)) {
            Map<String, FilterFactor> map = new LinkedHashMap<>();
            FilterFactor factor = new FilterFactor();
            factor.setName(name);
            factor.setContent(id);
            map.put("borough_id", factor);
            String filter = new Gson().toJson(map);
            params.put("filter", filter);
        }
        params.put("pageStart", pageStart);
        params.put("pageLimit", pageLimit);
        params.put("platformType", "4");
        params.put("token", AppContext.getInstance().getToken() + "");
        // The city comes from the arguments when one was given; a null or empty value falls back
        // to the app's current city.
        if (TextUtils.isEmpty(city)) {
            params.put("city", AppContext.getInstance().getCityModel().getCity());
        } else {
            params.put("city", city);
        }
        params.put("houseType", houseType + "");
        Location location = AppContext.getInstance().getLocation();
        // Coordinates are sent only when both values are greater than zero; otherwise neither key
        // is added.
        if (location != null && location.getmLatitude() > 0 && location.getmLongitude() > 0) {
            params.put("pos[latitude]", location.getmLatitude() + "");
            params.put("pos[longitude]", location.getmLongitude() + "");
        }
        // The status is "1" when the app-wide flag is set and "2" otherwise.
        if (AppContext.getInstance().isStatusFlag()) {
            params.put("status", "1");
        } else {
            params.put("status", "2");
        }
        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getHouseListUrl(), params, new c() {
            @Override
            public void onError(e call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                // The reply object is cast to String before parsing.
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                LogUtils.d(tag, "-----" + response);
                // The reply is dropped once the fragment has no activity or the activity is
                // finishing, so the views are not touched.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    HourseListEntity list = gson.fromJson(response, HourseListEntity.class);
                    // Only a reply with code 200 and searchStatus "1" changes anything; any other
                    // reply leaves the section as it was.
                    if (list != null && list.getCode() == 200) {
                        HourseListEntity.DataEntity dataEntity = list.getData();
                        if ("1".equals(dataEntity.getSearchStatus())) {
                            // This local houseList hides the field of the same name, which is why
                            // the field is reached through BoroughRecommendHouseFragment.this
                            // below.
                            List<Hourse> houseList = dataEntity.getList();
                            if (houseList == null || houseList.isEmpty()) {
                                // A null or empty list hides the whole section, and nothing in
                                // this class makes it visible again.
                                ll_feature_fragment.setVisibility(View.GONE);
                            } else {
                                List<HouseModel> temp = new ArrayList<HouseModel>();
                                for (Hourse h : houseList) {
                                    HouseModel model = new HouseModel();
                                    // Each house is stamped with the request's houseType, and the
                                    // tap handler later picks the detail activity from this value.
                                    h.setHousetype(houseType);
                                    // price unit: 1 is second-hand sale, 2 is rental
                                    if (houseType == 1) {
                                        h.setQuan("万");
                                    } else if (houseType == 2) {
                                        h.setQuan("元/月");
                                    }
                                    model.setHouse(h);
                                    model.setType(HouseModel.TYPE_HOUSE);
                                    temp.add(model);
                                }
                                // Clearing and then refilling the shared list in place keeps the
                                // adapter's reference valid before notifyDataSetChanged.
                                BoroughRecommendHouseFragment.this.houseList.clear();
                                BoroughRecommendHouseFragment.this.houseList.addAll(temp);
                                adapter.notifyDataSetChanged();
                            }
                            // The count is updated even when the list came back empty, as long as
                            // housefilter is present.
                            HourseFilter houseFilter = dataEntity.getHousefilter();
                            if (houseFilter != null) {
                                updateHouseCount(houseFilter.getCount_house());
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse or UI exception is printed and the section stays unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both ids take the same branch below, so the arrow row and the "more" text open the same
     * list.
     */
    @OnClick({R.id.rl_jump_borough_house_list, R.id.tv_recommend_house})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_jump_borough_house_list:
            case R.id.tv_recommend_house:
                // With houseType 2 the rental list opens with a fixed 2. Any other value is passed
                // through unchanged, which is 0 when the fragment had no arguments.
                if (houseType == 2) {
                    StatisticsUtils.statistics(getActivity(), "小区内按钮", "在租房源列表");
                    Map<String, Object> map3 = new HashMap<>();
                    map3.put("name", "小区:在租房源列表");
                    StatisticsUtils.statisticsSensorsData(getActivity(), map3);
                    BoroughListActivity.startActivity(getActivity(), boroughId, boroughName, city, 2);
                } else {
                    StatisticsUtils.statistics(getActivity(), "小区内按钮", "在售房源列表");
                    Map<String, Object> map3 = new HashMap<>();
                    map3.put("name", "小区:在售房源列表");
                    StatisticsUtils.statisticsSensorsData(getActivity(), map3);
                    BoroughListActivity.startActivity(getActivity(), boroughId, boroughName, city, houseType);
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unbinding runs the view binder's unbind, which sets the four bound view fields back to
        // null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests made under tag, the same tag passed to request in loadHouses.
        HttpManager.getInstance().cancel(tag);
    }
}
