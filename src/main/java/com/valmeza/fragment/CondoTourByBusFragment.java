/*
 * Shows a list in a RecyclerView inside a SmartRefreshLayout, with the fragment itself registered
 * as the object whose onRefresh and onLoadMore it implements. onCreateView inflates and binds the
 * views, then calls setupRefresh. setupRefresh adds a ClassicsHeader and a ClassicsFooter,
 * registers the fragment, and attaches a CondoTourByBusAdapter over the items list.
 */
package com.valmeza.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valmeza.R;
import com.valmeza.adapter.CondoTourByBusAdapter;
import com.valmeza.widget.ImageViewLoading;

import java.util.ArrayList;
import java.util.List;

public class CondoTourByBusFragment extends BaseFragment implements d {

    @Bind(R.id.refresh_condo_tour)
    SmartRefreshLayout refresh_condo_tour;
    @Bind(R.id.recycler_condo_tour)
    RecyclerView recycler_condo_tour;
    @Bind(R.id.imageview_loading)
    ImageViewLoading imageview_loading;

    private CondoTourByBusAdapter adapter;
    /**
     * Handed to the adapter by reference in setupRefresh, so later changes must modify this
     * instance in place rather than reassign it.
     */
    private List<?> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_condo_tour_by_bus, container, false);
        ButterKnife.bind(this, view);

        setupRefresh();
        return view;
    }

    private void setupRefresh() {
        refresh_condo_tour.a(new ClassicsHeader(getContext()).c(0));
        refresh_condo_tour.a(new ClassicsFooter(getContext()).c(0));
        // Passes this fragment, which implements d, so the onRefresh and onLoadMore methods below
        // are the ones registered with the refresh layout.
        refresh_condo_tour.a(this);

        adapter = new CondoTourByBusAdapter(getContext(), items);
        recycler_condo_tour.setAdapter(adapter);
    }

    @Override
    public void onRefresh(j refreshLayout) {
    }

    @Override
    public void onLoadMore(j refreshLayout) {
    }
}
