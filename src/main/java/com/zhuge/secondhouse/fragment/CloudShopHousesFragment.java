/*
 * Shows a broker's shop listings in a two-column grid, fetched with one network request each time
 * the view is created, and opens a house detail route when an item is tapped. onCreate copies
 * broker, city and source fields from the arguments bundle, and those fields serve both as request
 * parameters and as extras on the detail route. The grid adapter and the response observer share
 * cloudShopHouseList, which is refilled in place on each successful response. The host Context
 * must implement RefreshNumInterface, which receives the house count and the visitor count from
 * each successful response.
 */
package com.zhuge.secondhouse.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zhuge.common.adapter.CloudShopHouseAdapter;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.entity.BrokerShopListEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudShopHousesFragment extends BaseFragment {

    private String broker_id;
    private String city;
    private String broker_username;
    private String broker_realname;
    private String broker_header_pic;
    private String broker_source_name;
    private String broker_status;
    private String source;
    private String sourceDesc;
    @BindView(R2.id.imageview_loading)
    ImageViewLoading imageViewLoading;
    @BindView(R2.id.txt_select_house)
    TextView txtSelectHouse;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.txt_empty)
    TextView txtEmpty;

    /**
     * The adapter keeps a reference to this same list instance, so updates clear and refill it in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<BrokerShopListEntity.DataBean.ListBean> cloudShopHouseList = new ArrayList<>();

    private CloudShopHouseAdapter cloudShopHouseAdapter;

    /**
     * Puts only these three keys in the arguments, so every other field read in onCreate stays
     * null and travels as a null extra on the detail route.
     */
    public static CloudShopHousesFragment newInstance(String broker_id, String broker_username, String city) {
        CloudShopHousesFragment fragment = new CloudShopHousesFragment();
        Bundle args = new Bundle();
        args.putString("broker_id", broker_id);
        args.putString("broker_username", broker_username);
        args.putString("city", city);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The bundle is used as given; onCreate reads its keys broker_id, city, broker_username,
     * broker_realname, broker_header_pic, broker_source_name, broker_status, source and
     * sourceDesc.
     */
    public static CloudShopHousesFragment newInstance(Bundle param) {
        CloudShopHousesFragment fragment = new CloudShopHousesFragment();
        fragment.setArguments(param);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every broker and source field stays null, and the request and detail
        // route then carry null values.
        if (getArguments() != null) {
            broker_id = getArguments().getString("broker_id");
            city = getArguments().getString("city");
            broker_username = getArguments().getString("broker_username");
            broker_realname = getArguments().getString("broker_realname");
            broker_header_pic = getArguments().getString("broker_header_pic");
            broker_source_name = getArguments().getString("broker_source_name");
            broker_status = getArguments().getString("broker_status");
            source = getArguments().getString("source");
            sourceDesc = getArguments().getString("sourceDesc");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        rootView = inflater.inflate(R.layout.fragment_cloud_shop_houses, container, false);
        ButterKnife.bind(this, rootView);
        imageViewLoading.setImageView(getActivity());
        // Two columns per row; nested scrolling is turned off so the grid does not take part in
        // nested scrolling with an enclosing parent.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setNestedScrollingEnabled(false);
        cloudShopHouseAdapter = new CloudShopHouseAdapter(getActivity(), cloudShopHouseList);
        recyclerView.setAdapter(cloudShopHouseAdapter);
        recyclerView.addOnItemTouchListener(new ItemClickListener(recyclerView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the shared list directly, so it matches the adapter only
                // while the list is refilled in place.
                BrokerShopListEntity.DataBean.ListBean houseListBean = cloudShopHouseList.get(position);
                // The source description is read from the key sourceDesc but is sent to the detail
                // screen under source_desc, alongside a from_cloud flag set to true.
                ARouter.getInstance().build("/second/secondhoustdetai")
                        .withString("houseId", houseListBean.getId())
                        .withString("city", city)
                        .withString("broker_id", broker_id)
                        .withString("broker_username", broker_username)
                        .withString("broker_realname", broker_realname)
                        .withString("broker_header_pic", broker_header_pic)
                        .withString("broker_source_name", broker_source_name)
                        .withString("broker_status", broker_status)
                        .withString("source", source)
                        .withString("source_desc", sourceDesc)
                        .withBoolean("from_cloud", true)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // Runs on every onCreateView, so recreating the view issues a new request.
        loadData(true);

        return rootView;
    }

    /**
     * Shows the empty text only when the shared list holds no items; it is called after each
     * successful response.
     */
    public void updateEmptyView() {
        if (cloudShopHouseList.isEmpty()) {
            txtEmpty.setVisibility(View.VISIBLE);
        } else {
            txtEmpty.setVisibility(View.GONE);
        }
    }

    public void loadData(boolean force) {
        Map<String, String> params = new HashMap<>();
        params.put("broker_id", broker_id);
        params.put("username", broker_username);
        params.put("city", city);
        // The request is keyed by broker id, username and city, and its disposable is handed to
        // the base class's addSubscription when the subscription starts.
        RetrofitManager.getInstance().create(DefautService.class).getBrokerShopList(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<BrokerShopListEntity.DataBean>() {

                    @Override
                    protected void onError(ApiException e) {
                        // getActivity() is null once the fragment is detached, so this guard stops
                        // the callback from touching views after onDetach has cleared
                        // imageViewLoading.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        imageViewLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(BrokerShopListEntity.DataBean response) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        imageViewLoading.setVisibility(View.GONE);
                        try {
                            // The visitor count goes to the host before the list is processed, and
                            // only counts above zero are forwarded.
                            onRefVisitors(response.getShop_count_user_num());
                            List<BrokerShopListEntity.DataBean.ListBean> list = response.getList();
                            // A null or empty list leaves the previous items and heading text
                            // unchanged, and the empty view then reflects whatever the shared list
                            // still holds.
                            if (list != null && !list.isEmpty()) {
                                txtSelectHouse.setText(formatSelectHouse(list.size()));

                                cloudShopHouseList.clear();
                                cloudShopHouseList.addAll(list);
                                cloudShopHouseAdapter.notifyDataSetChanged();
                            }
                            updateEmptyView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Besides building the heading text, this also passes the count to the host; the result is the
     * formatted selected-count string for sizes above zero and the fixed fallback text otherwise.
     */
    private CharSequence formatSelectHouse(int size) {
        if (numInterface != null) {
            numInterface.onRefHouseNum(size);
        }
        if (size > 0) {
            return getString(R.string.selected_house_num_str, size);
        }
        return "精选房源";
    }

    private void onRefVisitors(int data) {
        // Zero or negative visitor counts are dropped, as is every count while no host listener is
        // attached.
        if (numInterface != null && data > 0) {
            numInterface.onRefVisitors(data);
        }
    }

    /**
     * Set in onAttach from the host Context and cleared in onDetach, so it is non-null only while
     * attached.
     */
    RefreshNumInterface numInterface;

    public interface RefreshNumInterface {
        void onRefHouseNum(int num);

        void onRefVisitors(int num);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement RefreshNumInterface makes attaching fail with a
            // ClassCastException carrying a new message.
            numInterface = (RefreshNumInterface) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException(
                    "must implement onInteractiveListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both references are dropped so late network callbacks cannot reach the host; they rely
        // on the getActivity() check above rather than on these null values.
        numInterface = null;
        imageViewLoading = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
