/*
 * Shows a list of earlier map searches, kept per house type and current city in SpUtils list
 * storage, and lets the user tap an entry or clear the whole list. newInstance puts the house type
 * into the arguments and onCreate reads it back. onCreateView binds the views, sets up the
 * RecyclerView and adds the click handlers, and onResume reloads the list each time the fragment
 * comes back to the front. Tapping an entry passes it to the listener set through
 * setIAllSearchFragmentListtener, while the clear button deletes the stored list and hides the
 * section. The storage key is rebuilt from house type and city on every load and clear.
 */
package com.galtavo.mapsearch.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.entity.AllSearchEntity;
import com.zhuge.common.entity.AllSearchHotEntity;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.common.widget.MyLayoutManager;
import com.galtavo.mapsearch.R;
import com.galtavo.mapsearch.R2;
import com.galtavo.mapsearch.adapters.MapSearchHistoryRecordAdapter;
import com.galtavo.mapsearch.adapters.MapSearchHotRecordAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapHistorySearchFragment extends BaseFragment{

    @BindView(R2.id.tv_clear_history)
    LinearLayout tvClearHistory;
    @BindView(R2.id.rv_history_view)
    RecyclerView rvHistoryView;
    @BindView(R2.id.history_rel_layout)
    RelativeLayout historyRelLayout;
    /**
     * House type taken from the arguments; it forms part of the storage key, so each type keeps
     * its own history, and it stays null when no arguments were given.
     */
    private String hourseType;
    /**
     * Backing list given to the history adapter at setup; later loads reach the adapter through
     * updateView instead.
     */
    private List<AllSearchEntity.DataBean.ListBean> othersList = new ArrayList<>();
    private List<AllSearchHotEntity.DataBean.ListBean> hotList = new ArrayList<>();
    private MapSearchHistoryRecordAdapter historyRecordAdapter;
    private MapSearchHotRecordAdapter hotRecordAdapter;
    private Unbinder unbinder;
    /**
     * Receives the tapped history entry; the tap handler calls it directly, so it has to be set
     * through setIAllSearchFragmentListtener before the list can be touched.
     */
    public MapHistorySearchFragment.IAllSearchFragmentListtener iAllSearchFragmentListtener;

    /**
     * Keeping the house type in the arguments lets it survive fragment re-creation; onCreate reads
     * it back under the same key.
     */
    public static MapHistorySearchFragment newInstance(String hourseType) {
        MapHistorySearchFragment fragment = new MapHistorySearchFragment();
        Bundle args = new Bundle();
        args.putString("hourseType", hourseType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hourseType = getArguments().getString("hourseType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.map_search_history_fragment,container,false);
        // Binding has to come before the two setup calls, which use the bound views; the unbinder
        // is released again in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initHistoryRecycleView();
        setOnClickListener();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, not only at view creation, picks up entries stored while another screen
        // was in front.
        loadHistory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initHistoryRecycleView() {
        MyLayoutManager myLayoutManager = new MyLayoutManager();
        myLayoutManager .setAutoMeasureEnabled(true);
        historyRecordAdapter = new MapSearchHistoryRecordAdapter(getActivity(),othersList);

        rvHistoryView.setLayoutManager(myLayoutManager);

        rvHistoryView.setAdapter(historyRecordAdapter);

    }

    private void setOnClickListener() {
        rvHistoryView.addOnItemTouchListener(new ItemClickListener(rvHistoryView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position is an adapter position, so after loadHistory it indexes the reversed
                // list.
                AllSearchEntity.DataBean.ListBean bean = historyRecordAdapter.getItem(position);
                iAllSearchFragmentListtener.inSertDao(bean);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }

        }));

        tvClearHistory.setOnClickListener(v -> {
            // Key must match the one built in loadHistory, e.g. type "1" in city "X" gives
            // "map_search_history1X"; only storage and visibility change here, and the adapter
            // keeps its items until the next load, which then finds nothing and keeps the section
            // hidden.
            SpUtils.removeListData(getActivity(), "map_search_history"+hourseType+App.getApp().getCurCity().getCity());
            historyRelLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    });


    }

    public void setIAllSearchFragmentListtener(MapHistorySearchFragment.IAllSearchFragmentListtener iAllSearchFragmentListtener) {
        this.iAllSearchFragmentListtener = iAllSearchFragmentListtener;
    }

    public void loadHistory(){
        // Reads the stored entries for this house type and the current city as ListBean objects.
        List<AllSearchEntity.DataBean.ListBean> listHistory =SpUtils.getListData(getActivity(),"map_search_history"+hourseType+App.getApp().getCurCity().getCity(),AllSearchEntity.DataBean.ListBean.class);
        if(null != listHistory && listHistory.size()>0){
            // Reversed in place so the last stored entry is shown at the top.
            Collections.reverse(listHistory);
            historyRecordAdapter.updateView(listHistory);
            historyRelLayout.setVisibility(View.VISIBLE);
        }else{
            // A null or empty result hides the whole history section.
            historyRelLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Callbacks to the host; within this fragment only inSertDao is called, with the tapped
     * history entry.
     */
    public interface IAllSearchFragmentListtener{
        void insert(int tagA, String str, String hourseType, AllSearchHotEntity.DataBean.ListBean mAllSearchEntity);
        void inSertDao(AllSearchEntity.DataBean.ListBean dataBean);
    }

}
