/*
 * Shows a paged list of articles loaded over HTTP for the city, sub_tag and API path given to
 * newInstance, with pull-to-refresh and load-more starting requests. Every load goes through
 * requestArticles, which turns the zero-based pageStart into a row offset, parses the reply with
 * Gson and replaces or extends the shared articles list; on refreshes it then overwrites slots
 * with banner items built from adSame. adSame comes from a sticky EventBus event or else from
 * AppContext. Taps look up the item in the same list and, by its type, open HouseListActivity with
 * a filter JSON or ZhuGeSayWebviewActivity with the article link.
 */
package com.valmeza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valmeza.R;
import com.valmeza.activity.HouseListActivity;
import com.valmeza.activity.ZhuGeSayWebviewActivity;
import com.valmeza.adapter.ArticleAdapter;
import com.valmeza.app.AppContext;
import com.valmeza.constant.StatisticsKeys;
import com.valmeza.constant.ApiUrls;
import com.valmeza.entity.AdSameEntity;
import com.valmeza.entity.HomeTopTopicEntity;
import com.valmeza.entity.ZhuGeNewsEntity;
import com.valmeza.net.HttpManager;
import com.valmeza.net.RemoteConfig;
import com.valmeza.model.FilterFactor;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.widget.ImageViewLoading;
import com.valmeza.widget.ItemClickListener;
import com.valmeza.widget.MyItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticlesFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @Bind(R.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.refresh_zhuge_say)
    SmartRefreshLayout refresh_zhuge_say;
    @Bind(R.id.house_empty_img)
    ImageView houseEmptyImg;
    @Bind(R.id.house_empty_text)
    TextView houseEmptyText;
    @Bind(R.id.empty_layout)
    RelativeLayout emptyLayout;
    private ArticleAdapter adapter;
    private String city;
    private String requestUrl;
    private String subTag;
    private AdSameEntity adSame;
    /**
     * Zero-based page index rather than a row offset; onRefresh and setUserVisibleHint reset it,
     * onLoadMore advances it, and a failed load-more steps it back.
     */
    protected int pageStart = 0;
    protected int pageLimit = 10;
    /**
     * The adapter and the click listener share this exact list, so every change to it must be
     * followed by notifyDataSetChanged to keep tapped positions in step with what is shown.
     */
    private List<ZhuGeNewsEntity.DataBean> articles = new ArrayList<>();
    private int articleType;
    /**
     * True from the end of onCreateView until onDestroyView, so setUserVisibleHint loads only
     * while views are bound.
     */
    private boolean viewCreated = false;

    /**
     * The argument keys must match the ones read in onCreate; requestUrl becomes the path segment
     * after /API/ in each request.
     */
    public static ArticlesFragment newInstance(int type, String city, String requestUrl, String subTag) {
        ArticlesFragment fragment = new ArticlesFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("city", city);
        args.putString("requestUrl", requestUrl);
        args.putString("sub_tag", subTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            articleType = getArguments().getInt("type");
            city = getArguments().getString("city");
            requestUrl = getArguments().getString("requestUrl");
            subTag = getArguments().getString("sub_tag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_articles, container, false);
        ButterKnife.bind(this, view);
        // Because the subscription is sticky, the last posted AdSameEntity is delivered during
        // this register call, so adSame may already be set before the first load at the end of
        // this method.
        EventBus.getDefault().register(this);
        imageview_loading.setImageView(getActivity());
        refresh_zhuge_say.a(this);
        refresh_zhuge_say.a(new ClassicsHeader(getContext()).c(0));
        refresh_zhuge_say.a(new ClassicsFooter(getContext()).c(0));
        adapter = new ArticleAdapter(getActivity(), articles,this);
        //创建默认的线性LayoutManager
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //创建并设置Adapter
        recycleView.setAdapter(adapter);
        recycleView.addItemDecoration(
                new MyItemDecoration(
                        getActivity(), 1,
                        getResources().getColor(R.color.homepage_diviver_color),
                        1
                ));

        // Positions from the touch listener index articles directly, which holds only because the
        // adapter is backed by the same list.
        recycleView.addOnItemTouchListener(new ItemClickListener(recycleView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ZhuGeNewsEntity.DataBean news = articles.get(position);
                if (null != news) {
                    int type = news.getType();
                    // Type 2 is a hot subscription that opens a filtered house list; types 0, 1
                    // and 3 open the article link; any other type, including the type-100 banner
                    // items added by applyBanners, ignores the tap.
                    switch (type) {
                        case 2:
                            ZhuGeNewsEntity.DataBean.HotSubDataBean hotSubData = news.getHotSubData();
                            if (null != hotSubData) {
                                HashMap<String, Object> hashMap = new HashMap<>();
                                hashMap.put(StatisticsKeys.KEY_ADS_TYPE, StatisticsKeys.ADS_TYPE_HOT_SUB);
                                hashMap.put(StatisticsKeys.KEY_SOURCE, getString(R.string.buried_point_hot_zhugesay, hotSubData.getName()));
                                // This ad-click event is sent for every type 2 tap that has
                                // hot-sub data, even when the type list below is empty and nothing
                                // opens.
                                StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", hashMap);

                                HashMap<String, Object> hashMap2 = new HashMap<>();
                                hashMap2.put(StatisticsKeys.KEY_HOT_SUB_NAME, hotSubData.getName());
                                hashMap2.put(StatisticsKeys.KEY_SOURCE, StatisticsKeys.SOURCE_ZHUGE_SAY);
                                List<HomeTopTopicEntity.DataBean.TypeBean> typeList = hotSubData.getType();
                                if (null != typeList && !typeList.isEmpty()) {
                                    // LinkedHashMap keeps the keys in typeList order in the JSON;
                                    // a repeated key overwrites the earlier FilterFactor but keeps
                                    // its first position. For keys price then area, the filter
                                    // string lists price first and area second.
                                    LinkedHashMap<String, FilterFactor> map = new LinkedHashMap<>();
                                    for (int i = 0; i < typeList.size(); ++i) {
                                        HomeTopTopicEntity.DataBean.TypeBean typeBean = typeList.get(i);
                                        if (null != typeBean) {
                                            FilterFactor factor = new FilterFactor();
                                            factor.setName(typeBean.getName());
                                            factor.setContent(typeBean.getContent());
                                            map.put(typeBean.getKey(), factor);
                                            // The same key and content pairs go into the C_Hot_Sub
                                            // event, next to the hot sub name and source.
                                            hashMap2.put(typeBean.getKey(), typeBean.getContent());
                                        }
                                    }
                                    String filter = new Gson().toJson(map);
                                    Intent intent = new Intent(getActivity(), HouseListActivity.class);
                                    intent.putExtra("filter", filter);
                                    StatisticsUtils.statisticsSensorsData(getActivity(), "C_Hot_Sub", hashMap2);
                                    startActivity(intent);
                                }
                            }
                            break;
                        case 0:
                        case 1:
                        case 3:
                            ZhuGeNewsEntity.DataBean.NewsDataBean newsData = news.getNewsData();
                            if (null != newsData) {
                                HashMap<String, Object> hashMap = new HashMap<>();
                                // This inner switch only chooses the analytics call; the link
                                // handling below is shared by all three types.
                                switch (type) {
                                    case 0:
                                    case 1:
                                        hashMap.put(StatisticsKeys.KEY_AUTHOR, newsData.getAuthor());
                                        hashMap.put(StatisticsKeys.KEY_TITLE, newsData.getTitle());
                                        hashMap.put(StatisticsKeys.KEY_SOURCE, StatisticsKeys.SOURCE_ZHUGE_SAY);
                                        StatisticsUtils.statisticsSensorsData(getActivity(), "C_Watch_News", hashMap);
                                        break;
                                    case 3:
                                        hashMap.put(StatisticsKeys.KEY_BANNER, getString(R.string.zhugesay_banner, StatisticsKeys.SOURCE_ZHUGE_SAY));
                                        // Type 3 uses the overload without an event name and sends
                                        // only the banner key.
                                        StatisticsUtils.statisticsSensorsData(getActivity(), hashMap);
                                        break;
                                }
                                String linkUrl = newsData.getLink();
                                // Empty links and the literal text null are rejected; the
                                // analytics above has already been sent, so such a tap records an
                                // event but opens nothing.
                                if (!TextUtils.isEmpty(linkUrl) && !"null".equals(linkUrl)) {
                                    Intent intent = new Intent(getActivity(), ZhuGeSayWebviewActivity.class);
                                    intent.putExtra("app_url", linkUrl);
                                    intent.putExtra("activity_name", "文章详情");
                                    intent.putExtra("title", newsData.getTitle());
                                    intent.putExtra("isShare", true);
                                    intent.putExtra("article_id", newsData.getId());
                                    startActivity(intent);
                                }
                            }
                            break;
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        // viewCreated turns true only after this first load, so a visibility change reported
        // before then does not start a second one.
        loadData(true);
        viewCreated = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding so setUserVisibleHint stops loading once views are released;
        // ButterKnife.unbind then nulls the bound fields, which the HTTP callbacks check.
        viewCreated = false;
        ButterKnife.unbind(this);
        // Pairs with the register in onCreateView; EventBus throws when an already registered
        // subscriber registers again, so a recreated view depends on this call.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 0 so the response path clears the list before adding the new rows.
        pageStart = 0;
        loadData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request is sent; onError takes the step back if the request fails.
        pageStart++;
        loadData(false);
    }

    /**
     * Exactly one of the list and the empty layout is visible, chosen only by whether articles
     * holds anything, banner items included.
     */
    void updateEmptyView() {
        if (!articles.isEmpty()) {
            recycleView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.GONE);
        }
    }

    /**
     * Every load passes through here; callers set pageStart first, because the request reads the
     * field instead of taking the page as an argument.
     */
    public void loadData(boolean isRefresh) {
        requestArticles(isRefresh);
    }

    private void requestArticles(final boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("sub_tag", subTag);
        params.put("pageLimit", "" + pageLimit);
        // The server gets a 1-based row offset: with pageLimit 10, page 0 sends 1, page 1 sends 11
        // and page 2 sends 21.
        params.put("pageStart", "" + (pageStart * pageLimit + 1));
        String url = RemoteConfig.getInstance().getBaseUrl() + "/API/" + requestUrl + ApiUrls.URL_SUFFIX;
        // Sent under tag, the same value that onDestroy passes to cancel.
        HttpManager.getInstance().request(tag, url, params, new com.zhy.http.okhttp.b.c() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes onLoadMore's increment so the next load-more asks for the same page
                // again: a failure at page 2 returns pageStart to 1, and the next swipe requests
                // page 2 with offset 21 once more.
                if (!isRefresh && pageStart > 0) {
                    pageStart--;
                }
                // The callback can arrive after the activity or view is gone. Views are touched
                // only while the activity is alive, not finishing, and the views are bound.
                if (null != getActivity() && !getActivity().isFinishing() && null != refresh_zhuge_say) {
                    if (isRefresh) {
                        refresh_zhuge_say.c(false);
                    } else {
                        refresh_zhuge_say.d(false);
                    }
                    imageview_loading.setVisibility(View.GONE);
                    // On error the list is left as it was, so already loaded articles stay on
                    // screen.
                    updateEmptyView();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (null != getActivity() && !getActivity().isFinishing() && null != refresh_zhuge_say) {
                    // Loading state is cleared before parsing, so it ends even when parsing throws
                    // or the reply reports an error.
                    imageview_loading.setVisibility(View.GONE);
                    if (isRefresh) {
                        refresh_zhuge_say.c(true);
                    } else {
                        refresh_zhuge_say.d(true);
                    }
                    try {
                        ZhuGeNewsEntity response_entity = new Gson().fromJson(response, ZhuGeNewsEntity.class);
                        // Only code 200 with error 0 is accepted; any other reply changes neither
                        // the list nor the empty view nor the banners.
                        if (null != response_entity && response_entity.getCode() == 200 &&
                                response_entity.getError() == 0) {
                            List<ZhuGeNewsEntity.DataBean> listDatas = response_entity.getData();
                            // Replace or append is chosen by pageStart, not isRefresh: page 0
                            // clears the list first and may show the empty layout, while a later
                            // page only appends, so an empty later page leaves everything as it
                            // was.
                            if (pageStart == 0) {
                                articles.clear();
                                if (null != listDatas && !listDatas.isEmpty()) {
                                    articles.addAll(listDatas);
                                    adapter.notifyDataSetChanged();
                                }
                                updateEmptyView();
                            } else {
                                if (null != listDatas && !listDatas.isEmpty()) {
                                    articles.addAll(listDatas);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // Runs after the list is updated, because banner items overwrite
                            // existing slots; on load-more it does nothing.
                            applyBanners(isRefresh);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure leaves articles unchanged, and the empty view is
                        // recomputed from it.
                        updateEmptyView();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpManager.getInstance().cancel(tag);
    }

    /**
     * Banners replace articles rather than being inserted, so each one drops an article.
     * news_xinxiliu takes the first slot from index 1 on whose type is not 0, or becomes the only
     * item of an empty list; news_hengfu then takes index 0. With both present, types [0, 0, 1, 3]
     * become [100, 0, 100, 3], and [0, 0] becomes [100, 0].
     */
    private void applyBanners(boolean isRefresh) {
        if (isRefresh) {
            if (null == articles) {
                articles = new ArrayList<>();
            }
            if (null == adSame) {
                // Falls back to the copy held by AppContext when no qualifying sticky event has
                // arrived.
                adSame = AppContext.getInstance().getAdSameEntity();
            }
            if (null != adSame) {
                ArrayList<String> news_hengfu = adSame.data.home.news_hengfu;
                ArrayList<String> news_xinxiliu = adSame.data.home.news_xinxiliu;
                if (null != news_xinxiliu && news_xinxiliu.size() > 0) {
                    ZhuGeNewsEntity.DataBean dataBean = new ZhuGeNewsEntity.DataBean();
                    dataBean.setBanner(news_xinxiliu);
                    dataBean.setType(100);
                    if (articles.size() > 0) {
                        for (int i = 1; i < articles.size(); ++i) {
                            if (articles.get(i).getType() != 0) {
                                articles.set(i, dataBean);
                                break;
                            }
                        }
                    } else {
                        articles.add(dataBean);
                    }
                }
                if (null != news_hengfu && news_hengfu.size() > 0) {
                    ZhuGeNewsEntity.DataBean dataBean = new ZhuGeNewsEntity.DataBean();
                    dataBean.setBanner(news_hengfu);
                    dataBean.setType(100);
                    articles.set(0, dataBean);
                }
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Delivered on the main thread, including the last sticky event at registration. Only entities
     * whose data.type is "1" are kept, and keeping one redraws nothing: it takes effect at the
     * next refresh's applyBanners.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveAdSame(AdSameEntity entity) {
        if (null != this.getActivity() && null != entity && null != entity.data && entity.data.type.equals("1")) {
            adSame = entity;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads with isRefresh true each time the page becomes visible once its view exists.
        // pageStart is reset to the first page.
        if (isVisibleToUser && viewCreated) {
            pageStart = 0;
            loadData(true);
        }
    }
}
