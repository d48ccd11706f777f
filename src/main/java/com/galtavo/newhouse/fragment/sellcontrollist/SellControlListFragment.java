/*
 * Shows a paged list of sell-control entries for one entrance entity and city, both passed in
 * through the arguments bundle. onCreateView binds the RecyclerView, sets up the adapter and
 * requests page 1, and the adapter's load-more callback requests each later page. Each request
 * builds a parameter map from the entity's key and value plus page, limit and city, and the
 * presenter answers through showList or showListError. The request builder and these callbacks
 * share mPage and mDataList, and mDataList also backs the item-click navigation.
 */
package com.galtavo.newhouse.fragment.sellcontrollist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.internal.LinkedTreeMap;
import com.zhuge.common.base.BaseMVPFragment;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.widget.ZgLoadMoreView;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.adapter.SellControlListAdapter;
import com.galtavo.newhouse.entity.xiaokong.SellControlListEntity;
import com.galtavo.newhouse.entity.xiaokong.XiaoKongEntranceEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SellControlListFragment
        extends BaseMVPFragment<FragmentSellControlListPresenter>
        implements FragmentSellControlListContract.View {

    /**
     * Read from the arguments in onCreate; its key decides how the filter parameters are built,
     * and its name appears in the empty-data log.
     */
    private XiaoKongEntranceEntity mEntityInfo;
    private String mCity;
    private SellControlListAdapter mListAdapter;
    /**
     * Set to the first page's list, then appended to on later pages; item clicks look up entries
     * in it by adapter position.
     */
    private List<SellControlListEntity.SellControlInfo> mDataList;
    /**
     * Page number sent with each request: reset to 1 for a first load, incremented for load-more,
     * and decremented again if that load-more fails.
     */
    private int mPage = 1;
    @BindView(R.id.recycle_view_show_list)
    RecyclerView recycleViewShowList;

    /**
     * Stores the entity and city under "info" and "city" in the arguments bundle, which onCreate
     * reads back.
     */
    public static SellControlListFragment newInstance(XiaoKongEntranceEntity entityInfo, String city) {
        SellControlListFragment fragment = new SellControlListFragment();
        Bundle args = new Bundle();
        args.putParcelable("info", entityInfo);
        args.putString("city", city);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, so the fragment needs to be created through
        // newInstance, because loadDataByType reads mEntityInfo's key.
        if (getArguments() != null) {
            mEntityInfo = getArguments().getParcelable("info");
            mCity = getArguments().getString("city");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_sell_control_list, container, false);
        // Binding has to come before initView, which uses recycleViewShowList.
        ButterKnife.bind(this, inflate);
        initView();
        loadDataByType(false);
        return inflate;
    }

    private void initView() {
        recycleViewShowList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListAdapter = new SellControlListAdapter(mEntityInfo);
        mListAdapter.setLoadMoreView(new ZgLoadMoreView());
        // Registered together with the RecyclerView, so the adapter's load-more trigger requests
        // the next page.
        mListAdapter.setOnLoadMoreListener(() -> {
            loadDataByType(true);
        }, recycleViewShowList);
        recycleViewShowList.setAdapter(mListAdapter);
        // The position is used directly as an index into mDataList, which receives the same items
        // in the same order as the adapter.
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/new/cms_newhoustdetai")
                    .withString("city", mCity)
                    .withString("complex_id", mDataList.get(position).getId())
                    .navigation();
        });
    }

    /**
     * Example: the first load sends page 1, a load-more then sends page 2, and if that page fails
     * showListError sets mPage back to 1, so the next load-more asks for page 2 again.
     */
    private void loadDataByType(boolean loadmore){
        Map<String, String> map = new HashMap<>();
        if (loadmore){
            mPage++;
        } else {
            mPage = 1;
        }
        map.put("page", String.valueOf(mPage));
        // For the "registering" key the value must be a Gson LinkedTreeMap, and each of its
        // entries is copied as its own parameter. If the cast fails, the exception is printed and
        // the request goes out with only page, limit and city.
        if (TextUtils.equals(mEntityInfo.getKey(), "registering")) {
            try {
                LinkedTreeMap<String, String> tempMap = (LinkedTreeMap<String, String>) mEntityInfo.getValue();
                Set<Map.Entry<String, String>> entries = tempMap.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            // Any other key is sent as one parameter whose value is cast to String; a value of
            // another type throws ClassCastException here, and nothing catches it.
            map.put(mEntityInfo.getKey(), (String) mEntityInfo.getValue());
        }

        // limit and city are put after the entity's entries, so they overwrite any entries with
        // those names, and page is overwritten the same way.
        map.put("limit", "10");
        map.put("city", mCity);
        mPresenter.loadData(map, loadmore);
    }

    @Override
    public void showList(List<SellControlListEntity.SellControlInfo> mList, boolean isLoadMore) {
        // A null or empty list counts as the end of the data, for the first page and for later
        // pages alike.
        if (mList != null && mList.size()>0) {
            if (isLoadMore) {
                mListAdapter.loadMoreComplete();
                mDataList.addAll(mList);
            } else {
                mDataList = mList;
            }
            // Both branches also add the items to the adapter, which keeps the adapter's positions
            // lined up with mDataList.
            mListAdapter.addData(mList);
        } else {
            // On empty data an empty view is installed. For the first page it is switched on with
            // isUseEmpty, while for a later page only the load-more footer is completed. Load-more
            // is then disabled either way, so no further pages are requested.
            View emptyView = View.inflate(getContext(), R.layout.layout_empty_cell_control, null);
            mListAdapter.setEmptyView(emptyView);
            if (!isLoadMore) {
                mListAdapter.isUseEmpty(true);
            } else {
                mListAdapter.loadMoreComplete();
            }
            LogUtils.d("hyh 空数据 "+mEntityInfo.getName());
            mListAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showListError(boolean isLoadMore) {
        // A failed later page rolls mPage back and shows the retry footer, so the next load-more asks
        // for the same page. A failed first page shows the empty view.
        if (isLoadMore) {
            mPage--;
            mListAdapter.loadMoreFail();
        } else {
            showList(null, false);
        }
    }

    /**
     * Returns a new presenter instance on each call.
     */
    @Override
    public FragmentSellControlListPresenter getPresenter() {
        return new FragmentSellControlListPresenter();
    }
}
