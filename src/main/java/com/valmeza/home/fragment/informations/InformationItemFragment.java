/*
 * Shows one news tab with pull-to-refresh and load-more paging: either a list of articles or, for
 * a recommendation tab, a separate recommendation list. The tab descriptor arrives as a
 * serializable argument. onCreateView binds views, wires adapters and click handlers, selects the
 * first sub-category, then requests the first page through the presenter. The presenter answers
 * through the view callbacks, which append to the backing lists or switch to the empty layout.
 * pageStart is the zero-based page shared by the refresh listener, the sub-category picker and the
 * result callbacks, and those callbacks clear the lists only while it is zero.
 */
package com.valmeza.home.fragment.informations;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPFragment;
import com.zhuge.common.entity.InformationChildEntity;
import com.zhuge.common.entity.InformationEntity;
import com.zhuge.common.entity.InformationTitleEntity;
import com.zhuge.common.entity.RecommendEntity;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.InformationDataView;
import com.zhuge.common.widget.ItemClickListener;
import com.valmeza.R;
import com.valmeza.home.adapter.InformationAdapter;
import com.valmeza.home.adapter.RecommendAdapter;
import com.valmeza.utils.HomeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class InformationItemFragment extends BaseMVPFragment<InformationItemPresenter> implements InformationConstract.InformationView , OnRefreshLoadMoreListener {
    @BindView(R.id.information_layout)
    InformationDataView informationLayout;

    @BindView(R.id.information_recycle_view)
    RecyclerView recyclerView;

    @BindView(R.id.information_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.information_empty_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.information_imageview_loading)
    ImageViewLoading imageViewLoading;

    /**
     * Currently selected sub-category. It is set to the first child in initLayout and replaced
     * when the user picks another. Whenever the tab has children, its modular, secondModular and
     * url drive every request.
     */
    private InformationChildEntity entity;
    private InformationAdapter informationAdapter;

    @BindView(R.id.information_recycle_Recommend)
    RecyclerView recommendView;

    private RecommendAdapter adapter;

    /**
     * Zero-based page index. loadData turns it into a one-based item offset of pageStart * 10 + 1,
     * so page 0 asks from item 1 and page 2 asks from item 21.
     */
    private int pageStart = 0;
    /**
     * The adapters receive these lists by reference, so in-place clear and addAll followed by
     * notifyDataSetChanged is what refreshes the screen.
     */
    private List<RecommendEntity.DataBean.ListBean> recommendEntities = new ArrayList<>();
    private List<InformationEntity.DataBean.ListBean> informationEntities = new ArrayList<>();
    /**
     * Tab descriptor read from the arguments; loadData does nothing while it is null.
     */
    private InformationTitleEntity.DataBean.ListBean bean;


    /**
     * Stores the tab descriptor under "bean" so onCreate can read it back, including when the
     * system recreates the fragment from its arguments.
     */
    public static InformationItemFragment newInstance(InformationTitleEntity.DataBean.ListBean bean) {
        InformationItemFragment fragment = new InformationItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public InformationItemPresenter getPresenter() {
        return new InformationItemPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bean = ( InformationTitleEntity.DataBean.ListBean ) getArguments().getSerializable("bean");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.information_item_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        // Order matters: initLayout must run before loadData, because loadData reads entity, which
        // initLayout sets to the first sub-category when the tab has any.
        initView();
        setOnClick();
        initLayout();
        if (mPresenter != null) {
            loadData(true);
        }
        return view;
    }


    private void initView() {
        // Without an attached activity, the adapters and the refresh listener are left unset.
        if (getActivity() == null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        informationAdapter = new InformationAdapter(getActivity() , informationEntities);
        recyclerView.setAdapter(informationAdapter);

        LinearLayoutManager recommendLayoutManager = new LinearLayoutManager(getActivity());
        recommendView.setLayoutManager(recommendLayoutManager);
        adapter = new RecommendAdapter(getActivity() , recommendEntities);
        recommendView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // A finish duration of 0 closes the header as soon as a refresh finishes.
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(Objects.requireNonNull(getContext())).setFinishDuration(0));
        imageViewLoading.setImageView(getActivity());
        // The loading image stays visible until the presenter's first success or error hides it.
        showAnimalDialog(true);

    }

    /**
     * With sub-categories, shows the picker and selects the first one. Otherwise it hides the
     * picker, and requests use the tab's own modular fields.
     */
    private void initLayout() {
        if (bean.getChildList() != null && bean.getChildList().size() > 0) {
            informationLayout.setVisibility(View.VISIBLE);
            informationLayout.setData(bean.getChildList());
            entity = bean.getChildList().get(0);
        } else {
            informationLayout.setVisibility(View.GONE);
        }
    }

    private void setOnClick() {
        // Picking a sub-category restarts from page 0 in refresh mode, so upDataResult clears the
        // old items before adding the new ones.
        informationLayout.setIClickListener(entity -> {
            LogUtils.d("InformationItemFragment" , entity.toString());
            InformationItemFragment.this.entity = entity;
            pageStart = 0;
            loadData(true);
        });
        recyclerView.addOnItemTouchListener(new ItemClickListener(recyclerView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the same list the article adapter displays.
                InformationEntity.DataBean.ListBean bean = informationEntities.get(position);
                if (bean != null) {
                    String url = "";
                    String thumb = "";
                    String title = "文章详情";
                    String shareTitle = "";
                    String shareContent = "";
                    // Ads (is_ad "1") take the link, image, title and share text from the ad
                    // fields. Other items use m_url, the first thumbnail or an empty string, and
                    // the article title and description, keeping the default page title.
                    if ("1".equals(bean.getIs_ad())) {
                        url = bean.getJump_url();
                        thumb = bean.getPic();
                        title = bean.getAd_title();
                        shareContent = bean.getAd_abstract();
                        shareTitle = bean.getAd_title();
                    } else {
                        url = bean.getM_url();
                        thumb = bean.getThumb() != null && bean.getThumb().size() > 0 ? bean.getThumb().get(0) : "";
                        shareTitle = bean.getTitle();
                        shareContent = bean.getDescription();
                    }
                    // Items whose link is empty or the literal text "null" are ignored. Otherwise
                    // the current city is added to the link as a "city" query parameter, a view
                    // event is recorded, and the web view route opens with the share data.
                    if (!TextUtils.isEmpty(url) && !"null".equals(url)) {
                        String share_url = HomeUtils.buildQueryParamToUrl(url, "city", App.getApp().getCurCity().getCity());
                        setStatisticsUtils(bean.getAuthor() , bean.getTitle());
                        ARouter.getInstance()
                                .build("/common/web_view")
                                .withString("app_url", share_url)
                                .withString("app_title", title)
                                .withString("share_title", shareTitle)
                                .withString("share_thumb", thumb)
                                .withString("share_content", shareContent)
                                .withBoolean("isCustomtitle", true)
                                .withBoolean("is_close", true)
                                .navigation();
                    }

                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        recommendView.addOnItemTouchListener(new ItemClickListener(recommendView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same handling as the article list, but the item is read from the recommendation
                // list.
                RecommendEntity.DataBean.ListBean bean = recommendEntities.get(position);
                if (bean != null) {
                    String url = "";
                    String thumb = "";
                    String title = "文章详情";
                    String shareTitle = "";
                    String shareContent = "";
                    if ("1".equals(bean.getIs_ad())) {
                        url = bean.getJump_url();
                        thumb = bean.getPic();
                        title = bean.getAd_title();
                        shareContent = bean.getAd_abstract();
                        shareTitle = bean.getAd_title();
                    } else {
                        url = bean.getM_url();
                        thumb = bean.getThumb() != null && bean.getThumb().size() > 0 ? bean.getThumb().get(0) : "";
                        shareTitle = bean.getTitle();
                        shareContent = bean.getDescription();
                    }
                    if (!TextUtils.isEmpty(url) && !"null".equals(url)) {
                        String share_url = HomeUtils.buildQueryParamToUrl(url, "city", App.getApp().getCurCity().getCity());
                        setStatisticsUtils(bean.getAuthor() , bean.getTitle());
                        ARouter.getInstance()
                                .build("/common/web_view")
                                .withString("app_url", share_url)
                                .withString("app_title", title)
                                .withString("share_title", shareTitle)
                                .withString("share_thumb", thumb)
                                .withString("share_content", shareContent)
                                .withBoolean("isCustomtitle", true)
                                .withBoolean("is_close", true)
                                .navigation();
                    }

                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Reports a "C_Watch_News" event with the item's author and title and a fixed page name.
     */
    private void setStatisticsUtils(String author, String title) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("author", author);
        params.put("title", title);
        params.put("pageName", "诸葛说");
        StatisticsUtils.statisticsSensorsData(getActivity(), "C_Watch_News", params);
    }

    @Override
    public void setRefreshLayoutStatus(boolean loadMode, boolean status) {
        // status true finishes the gesture as successful; loadMode selects whether the refresh
        // header or the load-more footer is finished.
        if (status) {
            if (loadMode) {
                smartRefreshLayout.finishRefresh(true);
            } else {
                smartRefreshLayout.finishLoadMore(true);
            }
        } else {
            if (loadMode) {
                smartRefreshLayout.finishRefresh(false);
            } else {
                smartRefreshLayout.finishLoadMore(false);
                // A failed load-more steps pageStart back so the next load-more asks for the same
                // page. For example, if page 2 fails, pageStart returns to 1 and the retry
                // requests page 2 again. The guard keeps the index from going below zero.
                if (pageStart > 0) {
                    pageStart -= 1;
                }
            }
        }
    }

    @Override
    public void showAnimalDialog(boolean show) {
        if (show) {
            imageViewLoading.setVisibility(View.VISIBLE);
        } else {
            imageViewLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void failed() {
        // Hides both lists and shows the empty layout; a later successful result hides it again.
        recyclerView.setVisibility(View.GONE);
        recommendView.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void upDataResult(List<InformationEntity.DataBean.ListBean> list) {
        // Page 0 means a refresh or a sub-category change, so earlier items are dropped; later
        // pages are appended.
        if (pageStart == 0) {
            informationEntities.clear();
        }
        // Showing the article list hides the recommendation list, since a tab shows only one of
        // the two.
        recommendView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
        relativeLayout.setVisibility(View.GONE);
        informationEntities.addAll(list);
        informationAdapter.notifyDataSetChanged();
    }

    @Override
    public void upDataRecommend(List<RecommendEntity.DataBean.ListBean> list) {
        // Same paging rule as upDataResult, with the visibility of the two lists swapped.
        if (pageStart == 0) {
            recommendEntities.clear();
        }
        recommendView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
        relativeLayout.setVisibility(View.GONE);
        recommendEntities.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before requesting; setRefreshLayoutStatus undoes this if the request
        // fails.
        pageStart += 1;
        loadData(false);
    }

    /**
     * 加载最新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 0 so the next result replaces the list instead of appending to it.
        pageStart = 0;
        loadData(true);
    }

    /**
     * status is the loadMode passed through the presenter: true for refresh, false for load-more.
     */
    private void loadData(boolean status) {
        if (bean == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // A tab with no modular and exactly this title uses the recommendation endpoint at the
        // tab's url; any other tab uses the news list endpoint.
        if (TextUtils.isEmpty(bean.getModular()) && "推荐".equals(bean.getTitle())) {
            map.clear();
            // Pages are ten items long, matching the multiplier in the offset.
            map.put("pageLimit", String.valueOf(10));
            map.put("pageStart", String.valueOf(pageStart * 10 + 1));
            mPresenter.getRecommendData(map, status, bean.getUrl());
        } else {
            map.clear();
            map.put("pageLimit", String.valueOf(10));
            map.put("pageStart", String.valueOf(pageStart * 10 + 1));
            // Tabs with sub-categories send the selected entity's modular, secondModular and url;
            // other tabs send their own. This relies on initLayout having set entity from the same
            // child list.
            if(bean.getChildList() != null && bean.getChildList().size() > 0 ){
                map.put("modular", entity.getModular() );
                map.put("secondModular", entity.getSecondModular());
                mPresenter.getResult(map, status , entity.getUrl());
            }else{
                map.put("modular", bean.getModular() );
                map.put("secondModular", bean.getSecondModular());
                mPresenter.getResult(map, status , bean.getUrl());
            }
        }
    }
}
