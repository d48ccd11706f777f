/*
 * Shows a paged, pull-to-refresh list of new-house complexes for the current city and keeps the
 * active search filters in sync with a tag strip. Filters live in filterFactors, keyed by query
 * parameter name, and are copied into searchTypes for the tag adapter. requestList builds a GET
 * URL from the page, the limit, the filters, the sort order and the login state. It turns each
 * response into list models: type 11 for house rows, 12 for the one-key entry and 100 for banner
 * rows. The host activity must implement FilterListener. setFilterType, setFilterContent and
 * setFilterJson only take effect at the next onCreateView or refresh. A long press on a row checks
 * whether it is already a favourite and, if not, offers to add it.
 */
package com.valmeza.cms.newhouse.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valmeza.R;
import com.valmeza.activity.BrowseHouseActivity;
import com.valmeza.activity.LoginAtensitionActivity;
import com.valmeza.adapter.SortAdapter;
import com.valmeza.adapter.SearchTypeAdapter;
import com.valmeza.app.AppContext;
import com.valmeza.config.ApiUrls;
import com.valmeza.config.StatisticsKeys;
import com.valmeza.bean.CollectionHouse;
import com.valmeza.bean.ReadHistory;
import com.valmeza.cms.newhouse.activity.newhousedetail.CmsNewHouseDetailActivity;
import com.valmeza.cms.newhouse.adapter.CmsNewHouseAdapter;
import com.valmeza.cms.newhouse.entity.CmsNewHouseEntity;
import com.valmeza.entity.AdSameEntity;
import com.valmeza.entity.BaseEntity;
import com.valmeza.entity.ClientVirtualPhoneEntity;
import com.valmeza.entity.ComplexCollecEntity;
import com.valmeza.entity.HomeTopTopicEntity;
import com.valmeza.entity.HourseListEntity;
import com.valmeza.entity.SearchOtherSeeEntity;
import com.valmeza.fragment.BaseFragment;
import com.valmeza.http.HttpManager;
import com.valmeza.http.JsonUtils;
import com.valmeza.model.CmsNHListModel;
import com.valmeza.model.FilterFactor;
import com.valmeza.model.SearchType;
import com.valmeza.model.TagItem;
import com.valmeza.utils.ChatPhoneUtil;
import com.valmeza.utils.LogUtils;
import com.valmeza.utils.NetUtils;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.SpUtils;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.widget.DividerItemDecoration;
import com.valmeza.widget.ImageViewLoading;
import com.valmeza.widget.ItemClickListener;
import com.valmeza.widget.MyLayoutManager;
import com.zhy.http.okhttp.b.c;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Besides handling clicks, the fragment is the refresh layout's callback through onRefresh and
 * onLoadMore, the tag adapter's removal listener, and the house adapter's card click listener
 * through onItemClick2.
 */
@NBSInstrumented
public class CmsNewHouseFragment extends BaseFragment implements View.OnClickListener, d,
        SearchTypeAdapter.OnTagRemovedListener, CmsNewHouseAdapter.OnItemClickListener {

    @Bind(R.id.root)
    View root;
    @Bind(R.id.appbar_tag)
    AppBarLayout appbar_tag;
    @Bind(R.id.tv_one_key)
    TextView tv_one_key;
    @Bind(R.id.imageview_loading)
    ImageViewLoading imageview_loading;

    @Bind(R.id.iv_browse_history)
    View iv_browse_history;
    @Bind(R.id.iv_back_top)
    ImageView iv_back_top;
    @Bind(R.id.iv_subscribe_quick_entry)
    ImageView iv_subscribe_quick_entry;
    @Bind(R.id.sort_img)
    ImageView sort_img;
    @Bind(R.id.recycle_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_house_list)
    SmartRefreshLayout refresh_house_list;
    @Bind(R.id.rv_houselist)
    public RecyclerView rv_houselist;
    @Bind(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @Bind(R.id.house_subscribe)
    ImageView house_subscribe;
    @Bind(R.id.filter_tag_layout)
    View filter_tag_layout;

    /**
     * pageIndex is 1-based. loadData resets it to 1 or increments it before each request, and a
     * failed load-more steps it back. pageSize is sent as the limit parameter.
     */
    private int pageIndex = 1, pageSize = 10;

    /**
     * The LinkedHashMap keeps insertion order, so query parameters and tags appear in the order
     * filters were added. The key is the query parameter name, the FilterFactor content is the
     * value sent, and its name is the label shown on the tag.
     */
    public HashMap<String, FilterFactor> filterFactors = new LinkedHashMap<>();
    /**
     * This is the list the tag adapter displays. updateFilterTags refills it in place from
     * filterFactors, so a tag's index in onTagRemoved matches the list's order.
     */
    List<SearchType> searchTypes = new ArrayList<>();
    /**
     * listModels backs houseAdapter and mixes house rows, the one-key row and banner rows. Both
     * the touch listener and onItemClick2 index into it by adapter position.
     */
    List<CmsNHListModel> listModels = new ArrayList<>();
    private String keyword, filterType;
    /**
     * Set by initFilterFromType for filter types 1, 2, 7 and 8. The cate_circle and source
     * branches of applyFilter read it instead of the remove flag.
     */
    private boolean needClearWord;
    private String filterContent;
    private SearchTypeAdapter tagAdapter;
    private FilterListener listener;
    private CmsNewHouseAdapter houseAdapter;
    private AlertDialog dialog;
    private String filterJson;
    private boolean filterSelected = false;
    /**
     * skipFilterOnce makes the next request leave out all filters. showOneKeyEntry makes the next
     * first page start with the one-key row. oneKeyShown records whether the current first page
     * has that row.
     */
    private boolean skipFilterOnce, showOneKeyEntry, oneKeyShown;

    private PopupWindow sortPopup;
    private ListView sortListView;
    private SortAdapter sortAdapter;
    /**
     * Decides whether a sort_img click dismisses the popup or shows it. The dismiss listener and
     * both popup click handlers clear it.
     */
    private boolean sortPopupShowing;
    private View popupLayout;

    private ArrayList<String> xinxiliuBanners2;
    private ArrayList<String> hengfuBanners;
    private ArrayList<String> xinxiliuBanners1;
    /**
     * Holds the list position of the chosen sort option. requestList maps 1 to 4 onto order
     * parameters and adds no order for any other value, including the default 0.
     */
    private int sortOrder;
    private String[] sortOptions;
    //标记是否正在进行拨打电话流程
    boolean phoneCallPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Attaches an empty Bundle, so getArguments() is non-null but carries nothing. The filter
     * setters below supply the inputs instead.
     */
    public static CmsNewHouseFragment newInstance() {
        CmsNewHouseFragment fragment = new CmsNewHouseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_new_house, container, false);
        // Must run before any @Bind field is touched. Every view field used below is null until
        // this call fills it.
        ButterKnife.bind(this, view);
        sort_img.setOnClickListener(this);
        iv_back_top.setOnClickListener(this);
        // The subscribe quick-entry icon is hidden unconditionally; nothing else in this class
        // makes it visible.
        iv_subscribe_quick_entry.setVisibility(View.GONE);
        iv_browse_history.setOnClickListener(this);
        house_subscribe.setOnClickListener(this);
        refresh_house_list.a(new ClassicsHeader(getContext()).c(0));
        refresh_house_list.a(new ClassicsFooter(getContext()).c(0));
        refresh_house_list.a(this);
        // Both filter loaders run before tagAdapter exists on the first creation, so
        // updateFilterTags fills searchTypes without notifying. The adapter built next then starts
        // with those tags already in place.
        initFilterFromType();
        loadFilterFromJson();

        // The adapter receives the searchTypes list itself, which is why updateFilterTags clears
        // and refills that list instead of assigning a new one.
        tagAdapter = new SearchTypeAdapter(getContext(), searchTypes);
        tagAdapter.setOnTagRemovedListener(this);
        MyLayoutManager layoutManager =   new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tagAdapter);

        // The loading animation is only set up while the host activity is not finishing.
        if (!getActivity().isFinishing()) {
            imageview_loading.setImageView(getActivity());
        }

        houseAdapter = new CmsNewHouseAdapter(getActivity(), listModels);
        // The display mode is read from preferences at view creation. setMultiMode later changes
        // the adapter only and does not write this preference.
        int preferenceIntValue = SpUtils.getPreferenceIntValue(getActivity(), "NEWHOUSE_MULTI", "NEWHOUSE_MULTI_KEY");
        houseAdapter.setDisplayMode(preferenceIntValue);
        houseAdapter.setItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_houselist.setLayoutManager(linearLayoutManager);
        // Adds a divider 0.5dp thick, converted to pixels, in colour EEEEEE between house rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                1, getResources().getColor(R.color.color_EEEEEE),
                PxAndDp.dip2px(getActivity(), 0.5f));
        rv_houselist.addItemDecoration(dividerItemDecoration);
        rv_houselist.setAdapter(houseAdapter);
        // Handles taps and long presses on house rows. The position reported is used directly as
        // an index into listModels.
        rv_houselist.addOnItemTouchListener(new ItemClickListener(rv_houselist, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Banner and one-key rows carry no list bean, so taps on them return here.
                if (listModels == null || listModels.get(position) == null ||
                        listModels.get(position).getListBean() == null) {
                    return;
                }

                CmsNHListModel model = listModels.get(position);

                switch (model.getType()) {
                    case 11:

                        // A house row first stores a browse-history record for the current city,
                        // then opens the detail screen with the complex id and thumbnail.
                        String city = AppContext.getInstance().getCurrentCity().getCity();
                        CmsNewHouseEntity.DataBeanX.DataBean listBean = model.getListBean();
                        String complexId = listBean.getId();
                        // 保存浏览记录
                        ReadHistory readHistory = new ReadHistory();
                        readHistory.setCity(city);
                        readHistory.setHouseid(complexId);
                        readHistory.setHouseType(3);
                        // The id is taken from the record's hashCode after the three setters have
                        // run. insertOrReplace then overwrites any stored row that already has
                        // that id.
                        readHistory.setId((long) readHistory.hashCode());
                        AppContext.getInstance().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
                        // Redraws the list after the history row has been written, before the
                        // detail screen opens.
                        houseAdapter.notifyDataSetChanged();

                        CmsNewHouseDetailActivity.start(getActivity(), city,complexId,listBean.getThumb());

                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                if (listModels == null || listModels.get(position) == null ||
                        listModels.get(position).getListBean() == null) {
                    return;
                }

                // A row with an empty complex id cannot be favourited, so the long press is
                // ignored.
                if(TextUtils.isEmpty(listModels.get(position).getListBean().getId()))
                    return;

                CmsNHListModel model = listModels.get(position);
                favoriteComplex(model.getListBean().getId());
            }
        }));
        bindScrollListener();
        loadData(true);

        return view;
    }

    /**
     * Starts a two-step favourite flow. It first posts city, user id and complex id to the
     * collect-status URL. If the complex is already collected it shows a toast; otherwise it opens
     * showFavoriteDialog. Network errors are ignored.
     */
    protected void favoriteComplex(final String complexId) {
        if(StringEmptyUtil.isEmpty(complexId))
            return;
        Map<String,String> map = new HashMap<>();
        map.put("city", AppContext.getInstance().getCurrentCity().getCity());
        map.put("user_id", AppContext.getInstance().getUserId());
        map.put("complex_id",complexId);

        HttpManager.getInstance().post(ApiUrls.getInstance().getComplexCollectStatusUrl(),
                map, new c() {
                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response,id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    public void handleResponse(String response, int id) {

                        // The response arrives asynchronously, so it is dropped if the fragment's
                        // activity has gone or is finishing.
                        if (getActivity() == null || getActivity().isFinishing())
                            return;

                        try {
                            ComplexCollecEntity collecEntity = new Gson()
                                    .fromJson(response,
                                            ComplexCollecEntity.class);

                            if (collecEntity != null) {
                                if (collecEntity.getCode() == 200 && collecEntity.getData() != null) {
                                    // A status of "1" means the complex is already collected. Any
                                    // other status with code 200 and data opens the dialog, while
                                    // other codes do nothing.
                                    if ("1".equals(collecEntity.getData().getStatus())) {
                                        toast.showToast("已收藏");
                                        return;
                                    }else{
                                        // 未收藏时弹窗确认收藏
                                        showFavoriteDialog(complexId);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Keeps at most one dialog in the dialog field. An earlier dialog is dismissed before a new
     * one is built, and onDestroyView dismisses the current one.
     */
    private void showFavoriteDialog(final String complexId){

        if (dialog != null ) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = new AlertDialog.Builder(getContext()).setAdapter(
                new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1,
                        new String[]{"收藏"}
                ),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        //检测是否登陆,添加收藏
                        if (!AppContext.getInstance().isLogin()) {
                            getContext()
                                    .startActivity(new Intent(getContext(), LoginAtensitionActivity.class));
                            return;
                        }
                        //添加收藏
                        addFavorite(complexId);
                    }
                }).create();

        dialog.show();

        // The 300dp width is applied after show(), once the dialog's window exists, so it replaces
        // that window's default width.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = PxAndDp.dip2px(getContext(),300);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Posts the add-favourite request with fixed like_type 1, house_type 3 and platformType 4.
     * Success requires both code 200 and error 0. A success is also written to the local
     * CollectionHouse table with type 3, and every other outcome shows a toast.
     */
    protected void addFavorite(final String complexId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppContext.getInstance().getUserId());
        params.put("like_type", "1");
        params.put("token", AppContext.getInstance().getToken());
        params.put("city", AppContext.getInstance().getCurrentCity().getCity());
        params.put("house_type", "3");
        params.put("complex_id", complexId);
        params.put("platformType", "4");
        params.put("version", ApiUrls.VERSION);

        HttpManager.getInstance().post(ApiUrls.getInstance().getAddCollectionUrl(), params, new c() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The error toast is chosen by current connectivity: the no-network message when
                // offline, otherwise the bad-network message.
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if (!NetUtils.isConnected(getActivity())) {
                    AppContext.getInstance().getToast().showToast(getResources().getString(R.string.net_no));
                } else {
                    AppContext.getInstance().getToast().showToast(getResources().getString(R.string.net_bad));
                }
            }

            public void handleResponse(String response, int id) {

                if (getActivity() == null || getActivity().isFinishing())
                    return;
                try {
                    BaseEntity baseEntity = new Gson().fromJson(response, BaseEntity.class);

                    if (baseEntity != null) {

                        if (baseEntity.getCode() == 200 && baseEntity.getError() == 0) {

                            CollectionHouse house = new CollectionHouse();
                            house.setCity(AppContext.getInstance().getCurrentCity().getCity());
                            house.setHouseid(complexId);
                            house.setType(3);

                            AppContext.getInstance().getDaoSession().getCollectionHouseDao().insertInTx(house);
                            AppContext.getInstance().getToast().showToast("收藏成功");
                        } else {
                            AppContext.getInstance().getToast().showToast("收藏失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A response that cannot be parsed is also reported with the network messages
                    // rather than a parse error.
                    if (!NetUtils.isConnected(getActivity())) {
                        AppContext.getInstance().getToast().showToast(
                                getResources().getString(R.string.net_no));
                    } else {
                        AppContext.getInstance().getToast().showToast(getResources().getString(R.string.net_bad));
                    }
                }

            }
        });
    }

    /**
     * Recomputes back-top visibility only when the scroll state changes, not on every scrolled
     * frame.
     */
    private void bindScrollListener() {
        rv_houselist.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


                try {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // 获取第一个可见的条目
                    View itemView = recyclerView.getChildAt(0);
                    if (itemView != null) {
                        // 第一条可见条目的高度 * (第一条可见的角标 + 1)
                        int allHeight = itemView.getHeight() * (firstVisibleItemPosition + 1);
                        // 获取第一条可见条目的底部
                        int decoratedBottom = layoutManager.getDecoratedBottom(itemView);
                        // 得到刚好滑出屏幕的所有条目的高度
                        int allGoneHeight = allHeight - decoratedBottom;

                        if (listener != null) {
                            listener.onBackTopVisibilityChanged(allGoneHeight < 100);
                        }
                        if (allGoneHeight < 100) {
                            iv_back_top.setVisibility(View.GONE);
                        } else {
                            iv_back_top.setVisibility(View.VISIBLE);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //是否是下拉刷新
    public void loadData(boolean refresh) {

        // A refresh restarts at page 1. A load-more advances first, and requestList's error path
        // undoes that advance.
        if (refresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        requestList(refresh);
    }

    /**
     * Builds the list URL and issues the GET request. Each parameter is added with a leading '&'
     * after the base URL from ApiUrls.
     */
    private void requestList(final boolean refresh) {

        String url = ApiUrls.getInstance().getNewHouseListUrl(AppContext.getInstance().getCurrentCity().getCity());
        StringBuilder sb = new StringBuilder(url);

        //分页
        appendParam(sb, "page", pageIndex + "");
        appendParam(sb, "limit", pageSize + "");
        // Captures whether this request runs without filters before the flag is reset below, so
        // the response handler can tell an unfiltered retry from a normal load and does not retry
        // again.
        final boolean filtersSkipped = skipFilterOnce;
        //过滤
        if (!filterFactors.isEmpty()) {
            //无结果重新加载时跳过一次筛选条件
            if (skipFilterOnce) {
                skipFilterOnce = false;
            } else {
                Set<String> keySet = filterFactors.keySet();
                for (String key : keySet) {
                    // Entries with empty keys are skipped. Keys are appended as they are, while
                    // values are URL-encoded; a word value "a b" becomes &word=a+b.
                    if (!TextUtils.isEmpty(key)) {
                        sb.append("&");
                        sb.append(key);
                        sb.append("=");
                        sb.append(encodeValue(filterFactors.get(key).getContent()));
                    }
                }
            }
        }

        // 排序
        if (sortOrder != -1) {
            switch (sortOrder) {
                case 1:
                    appendParam(sb, "order", "dj|asc");
                    break;
                case 2:
                    appendParam(sb, "order", "dj|desc");
                    break;
                case 3:
                    appendParam(sb, "order", "kpdate|desc");
                    break;
                case 4:
                    appendParam(sb, "order", "kpdate|asc");
                    break;
            }
        }

        // The status parameter is 1 for a logged-in user and 2 otherwise.
        if (AppContext.getInstance().isLogin()) {
            //已登陆
            appendParam(sb, "status", "1");
        } else {
            //未登陆
            appendParam(sb, "status", "2");
        }

        //请求网络
        HttpManager.getInstance().get(sb.toString(), new c() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The page rollback comes before the activity check, so a failed load-more always
                // restores pageIndex and the next attempt asks for the same page.
                if (!refresh) {
                    pageIndex--;
                }
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                // Even on failure, a refresh re-inserts banner rows and the empty view is updated,
                // so the screen still shows banners and the empty state.
                addBanners(refresh);
                imageview_loading.setVisibility(View.GONE);
                tv_one_key.setVisibility(View.GONE);
                finishRefresh(false);
                if (!NetUtils.isConnected(getActivity())) {
                    AppContext.getInstance().getToast().showToast(getResources().getString(R.string.net_no));
                } else {
                    AppContext.getInstance().getToast().showToast(getResources().getString(R.string.net_bad));
                }

                updateEmptyView();
            }

            public void handleResponse(String response, int id) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;

                // The refresh indicator is ended as successful whenever a response arrives, even
                // if its body later reports an error.
                finishRefresh(true);
                imageview_loading.setVisibility(View.GONE);

                try {
                    CmsNewHouseEntity houseListEntity = new Gson()
                            .fromJson(response,
                                    CmsNewHouseEntity.class);

                    if (houseListEntity != null
                            && houseListEntity.getError() == 0) {
                        CmsNewHouseEntity.DataBeanX data = houseListEntity
                                .getData();
                        if (data != null) {

                            List<CmsNewHouseEntity.DataBeanX.DataBean> listBeanList = data.getData();

                            if (listBeanList != null) {
                                if (listBeanList == null || listBeanList.isEmpty()) {
                                    //第一页就无数据，如果有筛选条件，提示无数据并重载全部数据
                                    if (pageIndex == 1 && !filterFactors.isEmpty() && !filtersSkipped) {
                                        //重新刷新
                                        skipFilterOnce = true;
                                        showOneKeyEntry = true;
                                        loadData(true);
                                        return;
                                    }
                                    showOneKeyEntry = false;
                                } else {
                                        CmsNHListModel listModel;
                                        List<CmsNHListModel> listModelList = new ArrayList<>();

                                        //下拉刷新要加一键委托
                                        if (pageIndex == 1) {
                                            listModels.clear();
                                            if (showOneKeyEntry) {
                                                tv_one_key.setText(getActivity().getString(R.string.nh_one_key));
                                                tv_one_key.setVisibility(View.VISIBLE);
                                                listModel = new CmsNHListModel();
                                                listModel.setType(12);
                                                listModelList.add(0,listModel);
                                                oneKeyShown = true;
                                                showOneKeyEntry = false;
                                            } else {
                                                tv_one_key.setVisibility(View.GONE);
                                                oneKeyShown = false;
                                            }
                                        }

                                        // Null beans are skipped. Each remaining bean becomes a
                                        // type 11 row, which the touch listener opens on tap.
                                        for (CmsNewHouseEntity.DataBeanX.DataBean listBean : listBeanList) {
                                            if (listBean != null) {
                                                listModel = new CmsNHListModel();
                                                listModel.setType(11);
                                                listModel.setListBean(listBean);
                                                listModelList.add(listModel);
                                            }
                                        }
                                        listModels.addAll(listModelList);
                                        houseAdapter.notifyDataSetChanged();

                                        // The subscription toast with the complex count appears
                                        // only on a first page that has no one-key row.
                                        if (pageIndex == 1 && !oneKeyShown) {
                                            int count_rent = houseListEntity.getData().getCount_complex();
                                            AppContext.getInstance().getToast().showMySubscribeToast(count_rent, 3,"重组多家委托楼盘");
                                        }
                                }

                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Banners are re-inserted after the list has been rebuilt, so their positions are
                // counted against the fresh rows.
                addBanners(refresh);
                updateEmptyView();
            }
        });
    }

    /**
     * Runs only for refreshes and only when the app holds an ad entity. Old type 100 rows are
     * removed first, so repeated refreshes do not stack banners. Filtered mode uses the two search
     * lists, and normal mode uses the three list banners. Deeper banners are inserted first, then
     * shallower ones shift them down.
     */
    private void addBanners(boolean refresh) {
        if (refresh) {
            if (listModels == null) {
                listModels = new ArrayList<>();
            }
            AdSameEntity entity = AppContext.getInstance().getAdSameEntity();
            if (entity != null) {
                Iterator<CmsNHListModel> bannerIterator = listModels.iterator();
                while (bannerIterator.hasNext()) {
                    if (bannerIterator.next().getType() == 100) {
                        bannerIterator.remove();
                    }
                }
                if (filterSelected) {
                    ArrayList<String> search_xinxiliu = entity.data.home.search_xinxiliu;
                    ArrayList<String> search_hengfu = entity.data.home.search_hengfu;
                    if (search_hengfu != null && search_hengfu.size() > 0) {
                        CmsNHListModel model = new CmsNHListModel();
                        model.setBanner(search_hengfu);
                        model.setType(100);
                        // With ten house rows, the search hengfu banner goes to index 4, and the
                        // xinxiliu banner then inserted at 0 pushes it to 5. With fewer than four
                        // rows it is simply appended.
                        listModels.add(listModels.size() <= 4 ? listModels.size() : 4, model);
                    }
                    if (search_xinxiliu != null && search_xinxiliu.size() > 0) {
                        CmsNHListModel model = new CmsNHListModel();
                        model.setBanner(search_xinxiliu);
                        model.setType(100);
                        listModels.add(0, model);
                    }
                } else {
                    hengfuBanners = entity.data.home.list_hengfu;
                    xinxiliuBanners1 = entity.data.home.list_xinxiliu1;
                    xinxiliuBanners2 = entity.data.home.list_xinxiliu2;

                    // With ten house rows, xinxiliu2 goes to index 8 and xinxiliu1 to index 4,
                    // which moves xinxiliu2 to 9. Hengfu at 0 then leaves them at 5 and 10. With
                    // three rows, both xinxiliu banners are appended in that order.
                    if (xinxiliuBanners2 != null && xinxiliuBanners2.size() > 0) {
                        CmsNHListModel model = new CmsNHListModel();
                        model.setBanner(xinxiliuBanners2);
                        model.setType(100);
                        listModels.add(listModels.size() <= 8 ? listModels.size() : 8, model);
                    }
                    if (xinxiliuBanners1 != null && xinxiliuBanners1.size() > 0) {
                        CmsNHListModel model = new CmsNHListModel();
                        model.setBanner(xinxiliuBanners1);
                        model.setType(100);
                        listModels.add(listModels.size() <= 4 ? listModels.size() : 4, model);
                    }
                    if (hengfuBanners != null && hengfuBanners.size() > 0) {
                        CmsNHListModel model = new CmsNHListModel();
                        model.setBanner(hengfuBanners);
                        model.setType(100);
                        listModels.add(0, model);
                    }
                }
                houseAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Called on both success and failure so the header or footer indicator stops, passing whether
     * the load succeeded.
     */
    private void finishRefresh(boolean success) {

        if (refresh_house_list.i()) {
            refresh_house_list.c(success);
        }
        if (refresh_house_list.j()) {
            refresh_house_list.d(success);
        }
    }

    /**
     * Does not encode anything, so callers pass only values that are already URL-safe, such as
     * numbers and the fixed sort strings.
     */
    private void appendParam(StringBuilder sb, String key, String value) {
        sb.append("&");
        sb.append(key);
        sb.append("=");
        sb.append(value);
    }

    /**
     * Null passes through unchanged. UTF-8 is always supported by Java, so the catch branch that
     * returns the raw value does not run in practice.
     */
    private static String encodeValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Marks the list as filtered, so the next refresh shows search banners, then applies or
     * removes the filter and rebuilds the tags.
     */
    public void applySearchType(SearchType type, boolean remove) {
        filterSelected = true;
        applyFilter(type, remove);
        updateFilterTags(toSearchTypes(filterFactors));
        refresh_house_list.k();
    }

    protected void updateEmptyView() {
        // Banner rows count as content, so the empty layout only shows when not even a banner row
        // is present.
        if (listModels == null || listModels.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

    }

    private void updateFilterTags(List<SearchType> searchTypes) {
        this.searchTypes.clear();
        if (searchTypes != null && !searchTypes.isEmpty()) {
            this.searchTypes.addAll(searchTypes);
        }
        if (tagAdapter != null) {
            tagAdapter.notifyDataSetChanged();
        }

        // Hides the subscribe icon when no tags remain. Nothing in this method shows it again when
        // tags come back.
        if (this.searchTypes.isEmpty()) {
            house_subscribe.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces every filter with this single one. Unlike applySearchType, it does not rebuild the
     * tags or reload the list.
     */
    public void putFilter(SearchType type) {
        filterFactors.clear();

        FilterFactor factor = new FilterFactor();
        factor.setName(type.getShowContent());
        factor.setContent(type.getContent());

        filterFactors.put(type.getKey(), factor);
    }

    /**
     * Each SearchType is built as (key, name, content) in the map's iteration order, which for the
     * LinkedHashMap field is insertion order.
     */
    public List<SearchType> toSearchTypes(HashMap<String, FilterFactor> filters) {
        Iterator<Map.Entry<String, FilterFactor>> iterator = filters.entrySet().iterator();

        List<SearchType> searchTypes = new ArrayList<>();

        while (iterator.hasNext()) {
            Map.Entry<String, FilterFactor> next = iterator.next();
            FilterFactor filterFactor = next.getValue();
            searchTypes.add(new SearchType(next.getKey(), filterFactor.getName(), filterFactor.getContent()));
        }
        return searchTypes;
    }

    /**
     * 应用限制条件
     *
     * @param type searchType
     * @param remove 为true时移除该条件，否则添加
     */
    public void applyFilter(SearchType type, boolean remove) {
        switch (type.getKey()) {
            // 版块
            case "borough_id": {

                if (!remove) {
                    setKeyword(null);
                }

                filterFactors.remove("region");
                filterFactors.remove("cate_circle");
                filterFactors.remove("cate_line");
                filterFactors.remove("cate_metro");
                filterFactors.remove("distance");
                filterFactors.remove("complex_id");
            }
            break;
            // 区域
            case "region": {

                if (!remove) {
                    setKeyword(null);
                }

                filterFactors.remove("borough_id");
                filterFactors.remove("cate_circle");
                filterFactors.remove("cate_line");
                filterFactors.remove("cate_metro");
                filterFactors.remove("distance");
                filterFactors.remove("complex_id");
            }
            break;
            // 板块
            case "cate_circle": {
                // Unlike the other location keys, cate_circle clears the keyword only when
                // needClearWord is set, whether the filter is being added or removed.
                if (needClearWord) {
                    setKeyword(null);
                }

                filterFactors.remove("borough_id");
                filterFactors.remove("region");
                filterFactors.remove("cate_line");
                filterFactors.remove("cate_metro");
                filterFactors.remove("distance");
                filterFactors.remove("complex_id");
            }
            break;
            // 地铁
            case "cate_line": {

                if (!remove) {
                    setKeyword(null);
                }

                filterFactors.remove("borough_id");
                filterFactors.remove("region");
                filterFactors.remove("cate_circle");
                filterFactors.remove("cate_metro");
                filterFactors.remove("distance");
                filterFactors.remove("complex_id");
            }
            break;
            // 地铁站点
            case "cate_metro": {

                if (!remove) {
                    setKeyword(null);
                }

                filterFactors.remove("borough_id");
                filterFactors.remove("region");
                filterFactors.remove("cate_circle");
                filterFactors.remove("cate_line");
                filterFactors.remove("distance");
                filterFactors.remove("complex_id");
            }
            break;
            // 距选定地点
            case "distance": {

                if (!remove) {
                    setKeyword(null);
                }

                filterFactors.remove("borough_id");
                filterFactors.remove("region");
                filterFactors.remove("cate_circle");
                filterFactors.remove("cate_line");
                filterFactors.remove("cate_metro");
                filterFactors.remove("complex_id");
            }
            break;
            // 小区
            case "complex_id": {
                if (!remove) {
                    setKeyword(null);
                }

                filterFactors.remove("borough_id");
                filterFactors.remove("region");
                filterFactors.remove("cate_circle");
                filterFactors.remove("cate_line");
                filterFactors.remove("cate_metro");
                filterFactors.remove("distance");
            }
            break;
            case "source": {
                if (needClearWord) {
                    setKeyword(null);
                }
                filterFactors.remove("borough_id");
                filterFactors.remove("region");
                filterFactors.remove("cate_circle");
                filterFactors.remove("cate_line");
                filterFactors.remove("cate_metro");
                filterFactors.remove("distance");
                filterFactors.remove("complex_id");

                // Only source reports the change to the listener from inside applyFilter.
                if (listener != null) {
                    listener.onFilterChanged(type.getKey(), type.getContent(), type.getShowContent(), true);
                }
            }
            break;

        }

        // The listener always receives the current keyword after the switch, which is null when a
        // case above cleared it.
        if (listener != null) {
            listener.onKeywordChanged(keyword);
        }

        //添加或移除过滤条件
        if (remove) {
            filterFactors.remove(type.getKey());
        } else {
            FilterFactor factor = new FilterFactor();
            factor.setName(type.getShowContent());
            factor.setContent(type.getContent());
            filterFactors.put(type.getKey(), factor);
        }
    }

    /**
     * An empty or null keyword removes the word filter and tells the listener. A non-empty keyword
     * is stored under word without notifying the listener.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            filterFactors.remove("word");
            if (listener != null) {
                listener.onKeywordChanged(null);
            }
        } else {
            FilterFactor factor = new FilterFactor();
            factor.setContent(keyword);
            factor.setName(keyword);
            filterFactors.put("word", factor);
        }
    }

    public void onKeywordSet(String keyword) {

    }


    //刷新列表
    public void refresh() {

        // The list is only cleared once the adapter exists, meaning after onCreateView.
        // filterFactors itself is not cleared, so the type filter and the JSON filters are merged
        // into whatever filters are already active.
        if (houseAdapter != null) {
            listModels.clear();
            houseAdapter.notifyDataSetChanged();
        }
        initFilterFromType();
        loadFilterFromJson();
        LogUtils.d("aaa", "refresh:" + filterFactors);
        refresh_house_list.k();
    }

    /**
     * Expects a JSON object that maps each filter key to an object with name and content, for
     * example {"region":{"name":"A","content":"12"}}. Values that are not objects are skipped, and
     * a missing name or content becomes an empty string. If parsing fails, nothing is added.
     */
    private void loadFilterFromJson() {
        if (!TextUtils.isEmpty(filterJson)) {
            LinkedHashMap<String, FilterFactor> filters = new LinkedHashMap<>();
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(filterJson);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject object = jsonObject.optJSONObject(key);
                    if (object != null) {
                        String showContent = object.optString("name");
                        String content = object.optString("content");

                        FilterFactor filterFactor = new FilterFactor();
                        filterFactor.setName(showContent);
                        filterFactor.setContent(content);
                        filters.put(key, filterFactor);
                    }
                }
                addFilters(filters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addFilters(HashMap<String, FilterFactor> filterFactor) {
        // Merges into the current filters, with later values overwriting the same key. Tags are
        // rebuilt only when something was added.
        if (filterFactor != null && !filterFactor.isEmpty()) {
            filterFactors.putAll(filterFactor);
            updateFilterTags(toSearchTypes(filterFactors));
        }
        refresh_house_list.k();
    }

    @Override
    public void onTagRemoved(int position) {
        // The position comes from the tag adapter and indexes searchTypes, which mirrors
        // filterFactors. Removing the word tag also clears the keyword field and tells the
        // listener.
        SearchType type = searchTypes.get(position);
        if ("word".equals(type.getKey())) {
            keyword = null;
            filterFactors.remove("word");
            if (listener != null) {
                listener.onKeywordChanged(null);
            }
        } else {
            filterFactors.remove(type.getKey());
        }
        updateFilterTags(toSearchTypes(filterFactors));
        refresh_house_list.k();
        if (listener != null) {
            // The listener is told the filter was removed by passing false for add.
            listener.onFilterChanged(type.getKey(), type.getContent(), type.getShowContent(), false);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement FilterListener. Otherwise attaching fails with a
        // ClassCastException that names the activity.
        try {
            listener = (FilterListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    activity.toString() + "must implement onInteractiveListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener and resets filterSelected, so a later attach starts with the normal
        // list banners.
        listener = null;
        filterSelected = false;
    }

    public void setFilterContent(String filterContent) {
        // Becomes the content of the SearchType built in initFilterFromType, at the next
        // onCreateView or refresh.
        this.filterContent = filterContent;

    }

    /**
     * @param filterType 筛选类型：
     *                   1:region参数
     *                   2:cate_circle参数
     *                   3:borough_id参数
     *                   4:cate_line参数
     *                   5:cate_metro参数
     *                   6:complex_id参数
     *                   7:source参数
     *                   8:community_id参数
     */
    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    private void initFilterFromType() {
        if (!TextUtils.isEmpty(filterType)) {
            SearchType searchType = null;
            // Codes 1 to 8 map to query keys. The current keyword fills the SearchType's name slot
            // and filterContent its content. Codes 1, 2, 7 and 8 also set needClearWord, which is
            // never reset here. community_id has no case in applyFilter, so it is added without
            // removing other filters.
            switch (filterType) {
                case "1":
                    searchType = new SearchType("region", keyword, filterContent);
                    needClearWord = true;
                    break;
                case "2":
                    searchType = new SearchType("cate_circle", keyword, filterContent);
                    needClearWord = true;
                    break;
                case "3":
                    searchType = new SearchType("borough_id", keyword, filterContent);
                    break;
                case "4":
                    searchType = new SearchType("cate_line", keyword, filterContent);
                    break;
                case "5":
                    searchType = new SearchType("cate_metro", keyword, filterContent);
                    break;
                case "6":
                    searchType = new SearchType("complex_id", keyword, filterContent);
                    break;
                case "7":
                    searchType = new SearchType("source", keyword, filterContent);
                    needClearWord = true;
                    break;
                case "8":
                    searchType = new SearchType("community_id", keyword, filterContent);
                    needClearWord = true;
                    break;
            }
            // The filter is added with remove set to false. For location keys other than
            // cate_circle, this also clears the keyword that was just used as the tag's name.
            applyFilter(searchType, false);
        } else if (!TextUtils.isEmpty(keyword)) {
            // 有关键词时移除区域类筛选条件
            filterFactors.remove("region");
            filterFactors.remove("cate_circle");
            filterFactors.remove("cate_line");
            filterFactors.remove("cate_metro");
            filterFactors.remove("distance");
            filterFactors.remove("complex_id");
            filterFactors.remove("source");
        }
        updateFilterTags(toSearchTypes(filterFactors));
    }

    @Override
    public void onItemClick2(final TagItem tagItem) {

        int type = tagItem.getType();
        int position = tagItem.getPosition();

        CmsNHListModel listModel = listModels.get(position);
        switch (type) {
            case 6:
                //热搜标签
                HomeTopTopicEntity.DataBean dataBean = listModel.getCardDataBean().getCard_hot_topic();
                if (dataBean != null) {

                    HashMap<String, Object> params = new HashMap<>();

                    params.put(StatisticsKeys.AD_TYPE, StatisticsKeys.AD_TYPE_HOT_TOPIC);
                    params.put(StatisticsKeys.AD_POSITION, getString(R.string.buried_point_hot_houselist, dataBean.getName()));
                    StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", params);


                    HashMap<String, Object> sensorsParams = new HashMap<>();

                    sensorsParams.put(StatisticsKeys.TAG_NAME, dataBean.getName());
                    sensorsParams.put(StatisticsKeys.AD_POSITION, StatisticsKeys.POSITION_LIST_PAGE);

                    List<HomeTopTopicEntity.DataBean.TypeBean> searchs = dataBean.getType();

                    if (searchs != null && !searchs.isEmpty()) {

                        HomeTopTopicEntity.DataBean.TypeBean search;
                        FilterFactor filterFactor;

                        // This local map shadows the field. It collects the hot topic's filters
                        // and reports each one to the listener.
                        HashMap<String, FilterFactor> filterFactors = new LinkedHashMap<>();

                        for (int i = 0; i < searchs.size(); i++) {
                            search = searchs.get(i);
                            if (search != null) {

                                filterFactor = new FilterFactor();
                                filterFactor.setName(search.getName());
                                filterFactor.setContent(search.getContent());
                                filterFactors.put(search.getKey(), filterFactor);
                                sensorsParams.put(search.getKey(), search.getContent());

                                if (listener != null) {
                                    listener.onFilterChanged(search.getKey(), search.getContent(), search.getName(), true);
                                }
                            }
                        }

                        // Clearing before addFilters makes the topic's filters replace all active
                        // ones. This happens only when at least one entry was collected.
                        if (!filterFactors.isEmpty()) {
                            this.filterFactors.clear();
                            addFilters(filterFactors);
                        }
                        scrollToTop();
                    }

                    // The hot-topic event includes the tag name, the list-page position and every
                    // collected key with its content.
                    StatisticsUtils.statisticsSensorsData(getActivity(), "C_Hot_Sub", sensorsParams);

                }

                break;
            case 13:
                //聊天
                HashMap<String, Object> params = new HashMap<>();
                params.put(StatisticsKeys.AD_TYPE, StatisticsKeys.AD_TYPE_BROKER);
                params.put(StatisticsKeys.AD_POSITION, "经纪人卡片-聊天-列表页");
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", params);

                params = new HashMap<>();
                params.put(StatisticsKeys.SOURCE, "列表页-广告位聊天");
                params.put(StatisticsKeys.USER_ACCOUNT, AppContext.getInstance().getUserAccount());
                params.put(StatisticsKeys.USER_ID, AppContext.getInstance().getUserId());
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_AgentChat", params);

                // The chat action opens only while the activity is alive, using the broker details
                // and the current city.
                HourseListEntity.DataEntity.CardDataBean.CardBrokerBean card_broker = listModel.getCardDataBean().getCard_broker();

                if (getActivity() != null && !getActivity().isFinishing()) {
                    new ChatPhoneUtil().chatWitchBroker(getActivity(), card_broker.getBroker_id(), card_broker.getOwner_name(), AppContext.getInstance().getCurrentCity().getCity_name(), AppContext.getInstance().getCurrentCity().getCity(), card_broker.getOwner_phone(), card_broker.getSource_logo(), card_broker.getSource_name(), card_broker.getSource());
                }
                break;

            case 14:
                //打电话
                params = new HashMap<>();
                params.put(StatisticsKeys.AD_TYPE, StatisticsKeys.AD_TYPE_BROKER);
                params.put(StatisticsKeys.AD_POSITION, "经纪人卡片-打电话-列表页");
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", params);

                this.phoneCallPending = true;
                final HourseListEntity.DataEntity.CardDataBean.CardBrokerBean brokerBean = listModel.getCardDataBean().getCard_broker();
                if (brokerBean != null) {
                    final String houseId = brokerBean.getHouse_id();
                    final String house_type = brokerBean.getHouse_type();
                    final String broker_phone = brokerBean.getOwner_phone();
                    final String broker_id = brokerBean.getBroker_id();
                    final String city = brokerBean.getCity();

                    // The virtual-number request is keyed by the broker's city, phone, id, house
                    // type and house id.
                    final Map<String, String> params2 = new HashMap<>();
                    params2.put("city", city);
                    params2.put("broker_phone", broker_phone);
                    params2.put("broker_id", broker_id);
                    params2.put("house_type", house_type);
                    params2.put("house_id", houseId);

                    String phoneVirtualGetApiUrl = ApiUrls.getInstance().getVirtualPhoneUrl();
                    HttpManager.getInstance().post(phoneVirtualGetApiUrl, params2, new c() {
                        @Override
                        public void onResponse(Object response, int id) {
                            handleResponse((String) response,id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            phoneCallPending = false;
                            toast.showToast(R.string.net_bad);
                        }

                        public void handleResponse(String response, int id) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }

                            phoneCallPending = false;

                            try {
                                ClientVirtualPhoneEntity phoneEntity = new Gson()
                                        .fromJson(response, ClientVirtualPhoneEntity.class);
                                // Code 200 with a non-empty virtual number starts the call. A
                                // missing number or data shows the bad-network toast, and any
                                // other code shows the server's message.
                                if (phoneEntity != null && phoneEntity.getCode() == 200) {
                                    ClientVirtualPhoneEntity.DataBean dataBean = JsonUtils
                                            .convert(phoneEntity.getData(), ClientVirtualPhoneEntity.DataBean.class);
                                    if (dataBean == null) {
                                        toast.showToast(R.string.net_bad);
                                    } else {
                                        String virtualPhone = dataBean.getVirtual_phone();
                                        if (!TextUtils.isEmpty(virtualPhone)) {
                                            new ChatPhoneUtil().phoneToBroker(getActivity(), houseId,
                                                    virtualPhone, broker_phone, brokerBean.getOwner_name(), broker_id, AppContext.getInstance().getUserAccount(),
                                                    brokerBean.getGov_id(), brokerBean.getSource(), 3, city, 7, "列表页广告位", false);
                                        } else {
                                            toast.showToast(R.string.net_bad);
                                        }
                                    }
                                } else if (phoneEntity != null && phoneEntity.getCode() != 200) {
                                    toast.showToast(phoneEntity.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                break;

            case 15:
                // 标签
                int des = tagItem.getInnerPosition();

                // innerPosition picks one tag inside the card. Unlike the hot topic, its single
                // filter is merged into the active filters instead of replacing them.
                List<SearchOtherSeeEntity.DataBean> card_tag = listModel.getCardDataBean().getCard_tag();
                FilterFactor factor = null;
                SearchOtherSeeEntity.DataBean bean = card_tag.get(des);
                if (listener != null) {

                    listener.onFilterChanged(bean.getKey(), bean.getContent(), bean.getName(), true);
                }
                factor = new FilterFactor();
                factor.setName(bean.getName());
                factor.setContent(bean.getContent());
                HashMap<String, FilterFactor> filter = new HashMap<>();

                filter.put(bean.getKey(), factor);
                addFilters(filter);
                // Jumps back to the top so the newly added tag and the refreshed list are in view.
                scrollToTop();

                // 标签筛选统计
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put(StatisticsKeys.TAG_NAME, bean.getName());
                hashMap.put(StatisticsKeys.TAG_CONTENT, bean.getContent());
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_List_Tag", hashMap);


                params = new HashMap<>();
                params.put(StatisticsKeys.TAG_NAME, StatisticsKeys.AD_TYPE_TAG);
                params.put(StatisticsKeys.AD_POSITION, "标签-列表页");
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", params);


                break;
        }
    }

    public void scrollToTop() {
        // Expanding the app bar as well brings the filter-tag strip back into view.
        rv_houselist.smoothScrollToPosition(0);
        appbar_tag.setExpanded(true);
    }

    @Override
    public void onLoadMore(j refreshlayout) {
        // Load-more requests the next page, while onRefresh below restarts at page 1.
        loadData(false);
    }

    @Override
    public void onRefresh(j refreshlayout) {
        loadData(true);
    }

    @Override
    public void onClick(View v) {
        // The click handling is wrapped between the tracing engine's enter and exit calls, which
        // also surround the popup handlers.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_back_top:
                scrollToTop();
                HashMap<String, Object> param = new HashMap<>();
                param.put("name", "房源列表:回到顶部按钮");
                StatisticsUtils.statisticsSensorsData(getActivity(), param);
                break;

            case R.id.iv_browse_history:
                HashMap<String, Object> params = new HashMap<>();
                params.put("name", "房源列表:我的订阅快捷入口");
                StatisticsUtils.statisticsSensorsData(getActivity(), params);

                BrowseHouseActivity.startActivity(getActivity(), 3);
                break;
            case R.id.sort_img:
                // The popup is built on the first click and reused afterwards; it opens full width
                // at the bottom of root.
                if (sortPopup == null) {
                    showSortPopup();
                }
                if (sortPopupShowing) {
                    sortPopup.dismiss();
                } else {
                    sortPopup.showAtLocation(root, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
                }
                StatisticsUtils.sdAppClick(getActivity(), "newhouse_list", "list_sort", "排序");
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Builds the sort popup without showing it. Tapping the popup's background layout or picking
     * an option dismisses it.
     */
    private void showSortPopup() {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.popup_window, null);
        sortPopup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sortPopupShowing = false;
            }
        });
        sortListView = (ListView) contentView.findViewById(R.id.sort_list_view);
        popupLayout = contentView.findViewById(R.id.popup_window_layout);
        popupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                sortPopupShowing = false;
                sortPopup.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Each option's list position becomes sortOrder, so the order of the resource array must
        // match the 1 to 4 mapping in requestList; position 0 adds no order parameter.
        sortOptions = getActivity().getResources().getStringArray(R.array.cms_sort_new_house);
        sortAdapter = new SortAdapter(getActivity(), sortOptions);
        sortListView.setAdapter(sortAdapter);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                sortPopupShowing = false;
                sortAdapter.setSelectedPosition(position);
                sortPopup.dismiss();
                scrollToTop();
                onSortSelected(position);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * sortOptions is only filled by showSortPopup, so this must run after the popup has been
     * built.
     */
    public void onSortSelected(int position) {
        this.sortOrder = position;
        refresh_house_list.k();
        String sortOption = sortOptions[position];
        StatisticsUtils.sdAppClick(getActivity(), "newhouse_list", "list_sort_content", sortOption);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields; the dialog is then dismissed so it does not outlive the
        // view, after the fragment unregisters from the default EventBus.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Selected maps to display mode 1 and unselected to 0. houseAdapter must already exist, so
     * this only works after onCreateView.
     */
    public void setMultiMode(boolean selected) {
        if(selected) {
            houseAdapter.setDisplayMode(1);
        }else{
            houseAdapter.setDisplayMode(0);
        }
    }

    public void setFilterJson(String filterParams) {
        // The JSON is parsed by loadFilterFromJson at the next onCreateView or refresh.
        this.filterJson = filterParams;
    }

    /**
     * Callbacks to the host activity: keyword changes, filter additions and removals flagged by
     * add, and the scroll-position flag from bindScrollListener.
     */
    public interface FilterListener {
        void onKeywordChanged(String keyword);

        void onFilterChanged(String key, String content, String name, boolean add);

        void onBackTopVisibilityChanged(boolean show);
    }

}
