/*
 * Shows one category's search results in a refreshable list, as one page of the search screen's
 * pager. In onCreate, the typePos argument becomes a search type on the fragment's own presenter.
 * reqData supplies the keyword and starts a first-page search, or stores the keyword when there is
 * no presenter yet, and initView then uses it. Results come back through onSearchListReturn, which
 * fills the list, sets the load-more state, and keeps the total that the activity reads when the
 * page is selected. Tapping an item opens its link in the web view route.
 */
package com.valmeza.home.activity.information;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPFragment;
import com.zhuge.common.entity.InformationEntity;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.widget.ItemClickListener;
import com.valmeza.R;
import com.valmeza.home.adapter.InformationAdapter;
import com.valmeza.utils.HomeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 资讯搜索结果
 */
public class InformationSearchFragment extends BaseMVPFragment<InformationSearchPresenter> implements InformationSearchContract.View {

    @BindView(R.id.information_search_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.information_search_rv)
    RecyclerView recyclerView;
    @BindView(R.id.information_search_layout_empty)
    ViewGroup layoutEmpty;
    private InformationAdapter adapter;
    private int typePos;
    private List<InformationEntity.DataBean.ListBean> adapterData = new ArrayList<>();
    /**
     * Total from the latest result. It is -1 after reqData until a response arrives, which makes
     * the activity leave its count line alone and lets page 0 report only its first response.
     */
    private int searchCount = -1;
    /**
     * Keyword held for a search that was requested before the presenter existed.
     */
    private String tempKeyWord;

    /**
     * Passes the position through arguments so that it survives the fragment being recreated.
     */
    public static InformationSearchFragment newInstance(int typePos){
        InformationSearchFragment fragment = new InformationSearchFragment();
        Bundle args = new Bundle();
        args.putInt("typePos",typePos);
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    public InformationSearchPresenter getPresenter() {
        return new InformationSearchPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, typePos stays 0 and no search type is set.
        if (getArguments() != null) {
            typePos = getArguments().getInt("typePos",0);
            String searchType = "";
            // Positions follow the activity's tab titles. Position 0, and any value not listed,
            // use an empty search type.
            switch (typePos) {
                case 0:
                    searchType = "";
                    break;
                case 1:
                    searchType = "zgyw";
                    break;
                case 2:
                    searchType = "zgbk";
                    break;
                case 3:
                    searchType = "zgzb";
                    break;
                case 4:
                    searchType = "zgzwb";
                    break;
            }
            mPresenter.setSearchType(searchType);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.information_search_fragment, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Without an activity, the list, the refresh listeners and the first search are all
        // skipped.
        if( getActivity() == null){
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        adapter = new InformationAdapter(getActivity(), adapterData);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ItemClickListener(recyclerView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                InformationEntity.DataBean.ListBean mModel = adapterData.get(position);

                if (mModel == null) {
                    return;
                }

                String actionUrl = "";
                String title = "";
                String imageUrl = "";
                String abstractStr = "";
                String name = "";

                // Ads (is_ad "1") take their link, image and titles from the ad fields and use the
                // ad title as the page name. Articles use the mobile URL, the first thumbnail if
                // there is one, and the description.
                if ("1".equals(mModel.getIs_ad())) {
                    actionUrl = mModel.getJump_url();
                    imageUrl = mModel.getPic();
                    title = mModel.getAd_title();
                    abstractStr = mModel.getAd_abstract();
                    name = mModel.getAd_title();
                } else {
                    actionUrl = mModel.getM_url();
                    if( mModel.getThumb() != null && mModel.getThumb().size() > 0){
                        imageUrl = mModel.getThumb().get(0);
                    }else{
                        imageUrl = "";
                    }
                    title = mModel.getTitle();
                    abstractStr = mModel.getDescription();
                    name = "文章详情";
                }

                // Items with no link, or whose link is the text "null", do nothing.
                if (TextUtils.isEmpty(actionUrl) || "null".equals(actionUrl)) {
                    return;
                }

                // Adds the current city as a query parameter before opening.
                actionUrl = HomeUtils.buildQueryParamToUrl(actionUrl, "city", App.getApp().getCurCity().getCity());
                setStatisticsUtils(mModel.getAuthor(),mModel.getTitle());

                // Opens the shared web view with a custom title bar and with the share title,
                // image and summary.
                ARouter.getInstance()
                        .build("/common/web_view")
                        .withString("app_url", actionUrl)
                        .withString("app_title", name)
                        .withString("share_title", title)
                        .withString("share_thumb", imageUrl)
                        .withString("share_content", abstractStr)
                        .withBoolean("isCustomtitle", true)
                        .withBoolean("is_close", true)
                        .navigation();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

        }));

        // Pull-to-refresh reloads from the first page; reaching the bottom asks for the next page.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.searchList(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.searchList(false);
        });
        refreshLayout.setEnableAutoLoadMore(true);
        // Starts the first search with the keyword that reqData last stored.
        mPresenter.setKeyWord(tempKeyWord);
        mPresenter.searchList(true);
    }

    private void setStatisticsUtils(String name,String title){
        //【统计】资讯搜索结果，点击文章。
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("author",name);
        properties.put("title",title);
        properties.put("pageName","诸葛说");
        StatisticsUtils.statisticsSensorsData(getActivity(),"C_Watch_News",properties);
    }

    @Override
    public void onSearchListReturn(boolean isRefresh, boolean hasNext, List<InformationEntity.DataBean.ListBean> data, int total, String msg) {
        // Both finish calls run for every response, so whichever of refresh or load-more is
        // running stops. Load-more stays enabled only while hasNext is true.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(hasNext);

        // Only page 0 pushes its total, and only for its first response after reqData. A later
        // load-more total, for example, is stored without updating the count line.
        if( typePos == 0 && this.searchCount < 0 ){
            this.searchCount = total;
            ((InformationSearchActivity)getActivity()).setSearchCountView(this.searchCount );
        }else {
            this.searchCount = total;
        }

        // A message means failure: it is shown as a toast and the list is left as it was.
        if( ! TextUtils.isEmpty(msg) ){
            showToast(msg);
        }else{
            if(data != null){
                // A refresh replaces the list; a load-more appends to it.
                if(isRefresh){
                    adapterData.clear();
                }
                adapterData.addAll(data);
                adapter.notifyDataSetChanged();
            }
        }
        // The empty view shows whenever the adapter ends up with no items, including after a
        // failed first search.
        boolean result = adapter.getItemCount() > 0;
        recyclerView.setVisibility(result ? View.VISIBLE : View.GONE );
        layoutEmpty.setVisibility(result ? View.GONE : View.VISIBLE );
    }

    @Override
    public void onSearchHistoryReturn(List<String> data) {

    }

    public void reqData(String keyWord){
        // Resets the count so that the activity ignores this page's old total until the new result
        // arrives.
        searchCount = -1;
        if( mPresenter != null ){
            mPresenter.setKeyWord(keyWord);
            mPresenter.searchList(true);
        }
        tempKeyWord = keyWord;
    }

    public int getSearchCount(){
        return searchCount;
    }
}
