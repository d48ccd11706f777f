/*
 * Shows a list of condo tours by car inside a pull-to-refresh container. onCreateView inflates the
 * layout and binds the three annotated views, then initView sets up the refresh layout with a
 * header and footer, registers the fragment with it, and connects an adapter to the RecyclerView.
 * The adapter reads from tourList, which starts empty.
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
import com.valmeza.adapter.CondoTourByCarAdapter;
import com.valmeza.widget.ImageViewLoading;

import java.util.ArrayList;
import java.util.List;

public class CondoTourByCarFragment extends BaseFragment implements d {
    @Bind(R.id.refresh_condo_tour)
    SmartRefreshLayout refresh_condo_tour;
    @Bind(R.id.recycler_condo_tour)
    RecyclerView recycler_condo_tour;
    @Bind(R.id.imageview_loading)
    ImageViewLoading imageview_loading;

    private List<?> tourList = new ArrayList<>();
    private CondoTourByCarAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_condo_tour_by_car, container, false);
        // Binding has to happen before initView, because initView dereferences the bound fields.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private void initView() {
        refresh_condo_tour.a(new ClassicsHeader(getContext()).c(0));
        refresh_condo_tour.a(new ClassicsFooter(getContext()).c(0));
        // Passes the fragment itself, which implements the refresh and load-more callbacks below.
        refresh_condo_tour.a(this);

        adapter = new CondoTourByCarAdapter(getContext(), tourList);
        recycler_condo_tour.setAdapter(adapter);
    }

    @Override
    public void onRefresh(j refreshLayout) {

    }

    @Override
    public void onLoadMore(j refreshLayout) {

    }
}
