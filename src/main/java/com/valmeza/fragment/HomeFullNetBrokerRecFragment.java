/*
 * Loads a page of houses from one of two list endpoints, chosen by the "type" argument, and shows
 * them in a vertical list. Tapping a row opens that house's detail screen and stores a
 * read-history row. onCreate reads the type. onCreateView then binds the views, sets up the list
 * and its adapter, starts a loading image and sends the request, in that order, because the
 * response handler uses the adapter. The response callback fills houseList and redraws the
 * adapter. A LoadingListener, when one is set, is told when the request ends on success or on
 * error, and onDestroy cancels the request by its tag.
 */
package com.valmeza.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.adapter.HomeFullNetSelectAdapter;
import com.valmeza.api.ApiUrls;
import com.valmeza.app.AppContext;
import com.valmeza.bean.ReadHistory;
import com.valmeza.entity.HourseListEntity;
import com.valmeza.http.HttpManager;
import com.valmeza.model.Hourse;
import com.valmeza.secondhandhouse.activity.SecondHandHouseDetailActivity;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.widget.DividerItemDecoration;
import com.valmeza.widget.ItemClickListener;
import com.valmeza.widget.MyItemDecoration;
import com.zhy.http.okhttp.b.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HomeFullNetBrokerRecFragment extends BaseFragment {

    @Bind(R.id.iv_loading_image)
    ImageView iv_loading_image;

    @Bind(R.id.rv_full_net_select)
    RecyclerView rv_full_net_select;

    /**
     * Stays 0 when no arguments are given. Then the full-net endpoint is used and the status
     * parameter is added; any other value selects the broker recommendation endpoint and sends no
     * status.
     */
    private int type;
    LoadingListener loadingListener;
    HomeFullNetSelectAdapter adapter;

    /**
     * The rows the adapter shows. The response handler clears and refills it, and the click
     * handler indexes it by row position.
     */
    private List<Hourse> houseList = new ArrayList<>();

    /**
     * Used with pageSize to build a 1-based start index: page 0 of 10 starts at 1, and page 2
     * would start at 21.
     */
    private int pageIndex = 0;
    private int pageSize = 10;

    /**
     * This class passes true on both success and error.
     */
    public interface LoadingListener {
        void onLoadingChanged(boolean isFinish);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_full_net_broker_rec, container, false);
        // Must run before initRecyclerView, which uses the bound rv_full_net_select.
        ButterKnife.bind(this, view);
        initRecyclerView();

        Glide.with(getActivity()).load(Integer.valueOf(R.mipmap.icon_loading)).k().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_loading_image);

        // Runs after initRecyclerView so that the adapter is non-null by the time a response
        // arrives.
        loadData(type);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, so a late response checks iv_loading_image for
        // null before hiding it.
        ButterKnife.unbind(this);
    }

    private void loadData(final int type) {
        Map<String, String> params = new HashMap<>();
        // The arithmetic runs before the string concatenation: 0 * 10 + 1 = 1, which is sent as
        // "1".
        params.put("pageStart", pageIndex * pageSize + 1 + "");
        params.put("pageLimit", pageSize + "");
        params.put("city", AppContext.getInstance().getCityInfo().getCity());
        params.put("houseType", "1");
        if (type == 0) {
            // Only type 0 sends status, as "1" or "2" depending on the app-wide flag.
            if (AppContext.getInstance().hasStatusFlag()) {
                params.put("status", "1");
            } else {
                params.put("status", "2");
            }
        }
        // The same tag is later cancelled in onDestroy.
        HttpManager.getInstance().request(tag, type == 0 ? ApiUrls.getInstance().getFullNetHouseListUrl() : ApiUrls.getInstance().getBrokerRecHouseListUrl(), params, new c() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the listener is notified, and houseList is left as it was.
                if (getActivity() != null && !getActivity().isFinishing() && loadingListener != null) {
                    loadingListener.onLoadingChanged(true);
                }
            }

            public void handleResponse(String response, int id) {
                // Drops the response when the hosting activity is gone or closing, so no view or
                // adapter is touched then.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (loadingListener != null) {
                    loadingListener.onLoadingChanged(true);
                }
                if (iv_loading_image != null) {
                    iv_loading_image.setVisibility(View.GONE);
                }
                // If the JSON parse throws, the error is printed and swallowed before houseList is
                // touched.
                try {
                    Gson gson = new Gson();
                    HourseListEntity listEntity = gson.fromJson(response, HourseListEntity.class);
                    // Only a non-null body with code 200 changes the list; any other code leaves
                    // the rows as they were.
                    if (listEntity != null && listEntity.getCode() == 200) {
                        HourseListEntity.DataEntity data = listEntity.getData();
                        if (data != null) {
                            List<Hourse> hourses = data.getList();
                            // The first page replaces earlier rows. The adapter is notified when
                            // rows are cleared or added.
                            if (pageIndex == 0) {
                                houseList.clear();
                                adapter.notifyDataSetChanged();
                            }
                            if (hourses != null && !hourses.isEmpty()) {
                                for (Hourse hourse : hourses) {
                                    // Every fetched row is given house type 1 and the unit "万"
                                    // before it is shown.
                                    hourse.setHousetype(1);
                                    hourse.setQuan("万");
                                }
                                houseList.addAll(hourses);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_full_net_select.setLayoutManager(layoutManager);

        // Two decorations are stacked: the first is given 1 px converted to dp, and the second is
        // given 0.5 dp converted to px.
        rv_full_net_select.addItemDecoration(new MyItemDecoration(getActivity(), 1, Color.parseColor("#DDDDDD"), PxAndDp.px2dip(getActivity(), 1.0f)));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), 1, getResources().getColor(R.color.color_EEEEEE), PxAndDp.dip2px(getActivity(), 0.5f));
        rv_full_net_select.addItemDecoration(divider);
        adapter = new HomeFullNetSelectAdapter(getActivity(), houseList, 1);
        rv_full_net_select.setAdapter(adapter);
        rv_full_net_select.addOnItemTouchListener(new ItemClickListener(rv_full_net_select, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                StatisticsUtils.statistics(getActivity(), "首页", "查看房源详情");
                HashMap<String, Object> eventProperties = new HashMap<String, Object>();
                eventProperties.put("name", "首页-精选房源-点击房源");
                StatisticsUtils.statisticsSensorsData(getActivity(), eventProperties);

                // pos comes from the RecyclerView and is used directly as an index into houseList,
                // so the adapter rows must stay in houseList order.
                Hourse hourse = houseList.get(pos);
                Intent intent = new Intent(getActivity(), SecondHandHouseDetailActivity.class);
                intent.putExtra("houseId", hourse.getId());
                intent.putExtra("tradeArea", hourse.getTrade_area());
                intent.putExtra("thumb", hourse.getHouse_thumb());
                intent.putExtra("from_channel", "4");
                startActivity(intent);

                ReadHistory readHistory = new ReadHistory();
                readHistory.setCity(AppContext.getInstance().getCityInfo().getCity());
                readHistory.setHouseid(hourse.getId());
                readHistory.setHouseType(1);
                // The id is the object's hashCode, taken after the city, house id and type are
                // set. insertOrReplace then overwrites any stored row with the same id instead of
                // adding a second one.
                readHistory.setId((long) readHistory.hashCode());
                AppContext.getInstance().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
                // Redraws every row after the history write.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int pos) {

            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the request started in loadData if the fragment is destroyed before it is
        // answered.
        HttpManager.getInstance().cancelTag(tag);
    }

}
