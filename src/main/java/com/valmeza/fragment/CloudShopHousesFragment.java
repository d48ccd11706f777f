/*
 * Shows a broker's selected houses in a two-column grid and opens a detail screen when a house is
 * tapped. onCreateView binds the views and requests the list at once, using the broker id,
 * username and city from the arguments. On an accepted reply, the visitor count and house count
 * are pushed to the host, which must implement OnHouseStatsListener; the house list is then
 * replaced and the empty text updated. The listener and loading view are cleared on detach, and
 * the code checks both for null before use.
 */
package com.valmeza.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.activity.BrokerJumpHouseDetailsActivity;
import com.valmeza.adapter.CloudShopHouseAdapter;
import com.valmeza.api.ApiUrls;
import com.valmeza.entity.BrokerShopListEntity;
import com.valmeza.http.HttpManager;
import com.valmeza.widget.ImageViewLoading;
import com.valmeza.widget.ItemClickListener;
import com.zhy.http.okhttp.b.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 云店房源 Fragment
 */

public class CloudShopHousesFragment extends BaseFragment {

    @Bind(R.id.imageview_loading)
    ImageViewLoading imageViewLoading;

    @Bind(R.id.txt_select_house)
    TextView txtSelectHouse;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.txt_empty)
    TextView txtEmpty;

    /**
     * All filled from the arguments bundle in onCreate; a missing key leaves its field null.
     */
    private String source;
    private String brokerId;
    private String city;
    private String cityName;
    private String brokerSourceName;
    private String brokerUsername;
    private String brokerRealname;
    private String brokerHeaderPic;
    /**
     * Adapter's backing list; it is replaced as a whole only when a non-empty server list arrives.
     */
    private List<BrokerShopListEntity.DataBean.ListBean> houses = new ArrayList<>();

    private CloudShopHouseAdapter adapter;

    /**
     * The host context, set in onAttach and cleared in onDetach; each use checks it for null
     * first.
     */
    OnHouseStatsListener listener;

    /**
     * Host callbacks: the house count comes from the list size, the visitor count from the
     * response.
     */
    public interface OnHouseStatsListener {

        void onRefHouseNum(int selectHouseNum);

        void onRefVisitors(int shopCountUserNum);
    }

    public static CloudShopHousesFragment newInstance(Bundle args) {
        CloudShopHousesFragment fragment = new CloudShopHousesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys read here must match the ones the caller puts in the bundle passed to newInstance.
        if (getArguments() != null) {
            brokerId = getArguments().getString("broker_id");
            city = getArguments().getString("city");
            brokerUsername = getArguments().getString("broker_username");
            brokerRealname = getArguments().getString("broker_realname");
            brokerHeaderPic = getArguments().getString("broker_header_pic");
            brokerSourceName = getArguments().getString("broker_source_name");
            cityName = getArguments().getString("cityName");
            source = getArguments().getString("source");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cloud_shop_houses, container, false);
        ButterKnife.bind(this, view);

        imageViewLoading.setImageView(getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CloudShopHouseAdapter(getActivity(), houses);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ItemClickListener(recyclerView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes houses, the same list the adapter shows.
                BrokerShopListEntity.DataBean.ListBean entity = houses.get(position);
                Intent intent = new Intent(getActivity(), BrokerJumpHouseDetailsActivity.class);
                intent.putExtra("houseId", entity.getId());
                intent.putExtra("city", city);
                // from_channel is always "22" for taps from this grid; the broker extras come
                // straight from the arguments.
                intent.putExtra("from_channel", "22");
                intent.putExtra("broker_username", brokerUsername);
                intent.putExtra("broker_id",brokerId);
                intent.putExtra("broker_realname", brokerRealname);
                intent.putExtra("broker_header_pic", brokerHeaderPic);
                intent.putExtra("broker_source_name", brokerSourceName);
                startActivity(intent);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // Loading starts only after the views are bound, since the response handler writes to
        // them.
        loadHouses(true);
        return view;
    }

    /**
     * Called after each accepted reply; an empty reply leaves houses untouched, so earlier houses
     * stay on screen and the text stays hidden.
     */
    public void updateEmptyView() {

        if (houses.isEmpty()) {
            txtEmpty.setVisibility(View.VISIBLE);
        } else {
            txtEmpty.setVisibility(View.GONE);
        }

    }

    /**
     * 经纪人精选房源列表
     */
    public void loadHouses(boolean ref) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("broker_id", brokerId);
        map.put("username", brokerUsername);
        map.put("city", city);

        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getBrokerShopListUrl(), map, new c() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // imageViewLoading is nulled in onDetach and by unbind, so this check keeps late
                // callbacks away from released views; on error only the loading image is hidden.
                if (getActivity() != null && !getActivity().isFinishing() && imageViewLoading != null) {
                    imageViewLoading.setVisibility(View.GONE);

                }
            }

            public void handleResponse(String response, int id) {
                if (getActivity() != null && !getActivity().isFinishing() && imageViewLoading != null) {
                    imageViewLoading.setVisibility(View.GONE);
                    try {
                        BrokerShopListEntity shopListEntity = new Gson().fromJson(response, BrokerShopListEntity.class);
                        // A reply counts only with code 200 and a data object; anything else, or a
                        // parse exception, just leaves the loading image hidden.
                        if (shopListEntity != null && 200 == shopListEntity.getCode() && shopListEntity.getData() != null) {

                            BrokerShopListEntity.DataBean dataBean = shopListEntity.getData();
                            int shopCountUserNum = dataBean.getShop_count_user_num();
                            // Visitors are reported before the list is checked, so they are sent
                            // even when the list is empty.
                            reportVisitorCount(shopCountUserNum);
                            List<BrokerShopListEntity.DataBean.ListBean> listBeen = dataBean.getList();

                            if (listBeen != null && !listBeen.isEmpty()) {
                                // Also reports the count: 5 houses gives onRefHouseNum(5) and the
                                // selected_house_num_str text formatted with 5.
                                txtSelectHouse.setText(formatSelectedHouseCount(listBeen.size()));
                                houses.clear();
                                houses.addAll(listBeen);
                                adapter.notifyDataSetChanged();
                            }
                            updateEmptyView();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Notifies the listener of the count before building the header text; a count of zero or less
     * returns the fixed label instead.
     */
    private CharSequence formatSelectedHouseCount(int selectHouseNum) {

        if(listener != null){
            listener.onRefHouseNum(selectHouseNum);
        }
        if (selectHouseNum > 0) {
            return getString(R.string.selected_house_num_str, selectHouseNum);
        }
        return "精选房源";
    }

    /**
     * 刷新浏览人数
     */
    private void reportVisitorCount(int shopCountUserNum) {
        // Counts of zero or less are not reported, so the host keeps what it showed before.
        if (listener != null && shopCountUserNum > 0) {
            listener.onRefVisitors(shopCountUserNum);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails fast with a ClassCastException carrying a fixed message when the host does not
            // implement OnHouseStatsListener.
            listener = (OnHouseStatsListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement onInteractiveListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // Clearing these two is what the null checks in the response callback and helpers rely on.
        imageViewLoading = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any requests still pending under this fragment's tag.
        HttpManager.getInstance().cancelRequest(tag);
    }
}
