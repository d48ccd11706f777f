/*
 * Shows one ranking list in a RecyclerView on a page of an AutoHeightViewPager, and fetches it ten
 * entries at a time from NewhouseService. newInstance puts the rank type, city area id and city
 * into arguments. onViewCreated reads them, builds the adapter and requests page 1; scrolling to
 * the end requests the next page through the same method, which keeps the page counter in a field.
 * The host must call setViewPager before the view is created, because onCreateView registers the
 * root view with that pager. Each response also stores a share URL that the host can read back.
 */
package com.galtavo.newhouse.fragment.cmsbangdan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.widget.ZgLoadMoreView;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.CmsBangDanAdapter;
import com.galtavo.newhouse.api.NewhouseService;
import com.galtavo.newhouse.entity.CmsBangDanEntity;
import com.galtavo.newhouse.entity.RankType;
import com.galtavo.newhouse.widget.AutoHeightViewPager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CmsBangdanFragment extends BaseFragment {
    @BindView(R2.id.rv_bangdan)
    RecyclerView rvBangdan;
    /**
     * Read from the arguments in onViewCreated. Its rank_type goes both into the request
     * parameters and to the adapter.
     */
    RankType rankType;
    private CmsBangDanAdapter newHouseAdapter;
    private String city;
    private int cityAreaId;
    /**
     * Current 1-based page of the paged request. It is reset to 1 on refresh and increased by one
     * before each load-more request.
     */
    private int page = 1;
    /**
     * vpBangdan and position come only from setViewPager, never from arguments, so a re-created
     * instance holds null and 0 until setViewPager is called again.
     */
    private AutoHeightViewPager vpBangdan;
    private int position;
    private String shareUrl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cms_bangdan, container, false);
        ButterKnife.bind(this, rootView);
        // Registers the root view with the pager under this page's position. This needs
        // setViewPager to have run, otherwise vpBangdan is null here.
        vpBangdan.setObjectForPosition(rootView, position);
        return rootView;
    }

    public static CmsBangdanFragment newInstance(RankType rankType, int cityAreaId, String city) {
        Bundle args = new Bundle();
        CmsBangdanFragment fragment = new CmsBangdanFragment();
        args.putSerializable("rankType", rankType);
        args.putInt("cityAreaId", cityAreaId);
        args.putString("city", city);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        rankType = (RankType) bundle.getSerializable("rankType");
        city = bundle.getString("city");
        cityAreaId = bundle.getInt("cityAreaId");
        initBangDanAdapter();
        gethouserankinglist(true);
    }

    /**
     * True restarts at page 1 and false moves one page on. Example: after the first load page is
     * 1, so the first load-more sends page=2 with limit=10.
     */
    private void gethouserankinglist(boolean isrefresh) {
        if (isrefresh)
            page = 1;
        else
            page++;
        Map<String, String> param = new HashMap<>();
        param.put("city", city);
        param.put("rank_type", rankType.getRank_type() + "");
        param.put("cityarea_id", cityAreaId + "");
        param.put("limit", "10");
        param.put("page", page + "");
        RetrofitManager.getInstance().create(NewhouseService.class).gethouserankinglist(param)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<CmsBangDanEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        // A failed first page leaves the list as it is. A failed later page shows
                        // the end state in the load-more footer.
                        if (page != 1) {
                            newHouseAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }


                    @Override
                    public void onNext(CmsBangDanEntity response) {
                        if (response == null) return;
                        // The share URL is replaced on every non-null response, including later
                        // pages.
                        setShareUrl(response.getShare_url());
                        ArrayList<CmsBangDanEntity> houseRankingList = response.getData();
                        if (houseRankingList != null && !houseRankingList.isEmpty()) {
                            if (page == 1) {
                                newHouseAdapter.setNewData(houseRankingList);
                            } else {
                                newHouseAdapter.addData(houseRankingList);
                                //有可能已经到最后一页了
                            }
                            // A page shorter than the limit counts as the last one. With 10 items
                            // the footer resets for another request; with 7 it shows the end and
                            // load-more is switched off, so nothing is asked for after a short
                            // page.
                            if (houseRankingList.size() < 10){//limit=10
                                newHouseAdapter.loadMoreEnd();
                                newHouseAdapter.setEnableLoadMore(false);
                            }else {
                                newHouseAdapter.loadMoreComplete();
                            }
                        } else {
                            // An empty later page also ends paging. An empty first page leaves the
                            // list empty and does not touch the footer.
                            if (page != 1) {
                                newHouseAdapter.loadMoreEnd();
                                newHouseAdapter.setEnableLoadMore(false);
                            }
                        }

                    }
                });

    }

    private void initBangDanAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvBangdan.setLayoutManager(layoutManager);
        newHouseAdapter = new CmsBangDanAdapter(new ArrayList());
        newHouseAdapter.setRankType(rankType.getRank_type());
        rvBangdan.setAdapter(newHouseAdapter);
        // Opens the detail route with the city and the tapped entry's id as complex_id. The entry
        // is taken from the adapter's data at the clicked position.
        newHouseAdapter.setOnItemClickListener((adapter, view, position) -> {
            CmsBangDanEntity ranking = (CmsBangDanEntity) adapter.getData().get(position);
            ARouter.getInstance().build("/new/cms_newhoustdetai")
                    .withString("city", city)
                    .withString("complex_id", ranking.getId())
                    .navigation();
        });
        newHouseAdapter.setLoadMoreView(new ZgLoadMoreView());
        // The adapter calls this when the list scrolls to its end, and it fetches the following
        // page.
        newHouseAdapter.setOnLoadMoreListener(() -> gethouserankinglist(false), rvBangdan);
    }


    public void setViewPager(AutoHeightViewPager vpBangdan, int position) {
        this.vpBangdan = vpBangdan;
        this.position = position;
    }

    /**
     * Null until the first response arrives.
     */
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
