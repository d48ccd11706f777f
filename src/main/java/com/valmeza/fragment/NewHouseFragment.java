/*
 * Shows a paged list of new-house listings with removable filter tags, pull-to-refresh and
 * load-more, and reacts to taps on the list and on cards mixed into it. Filters live in the
 * insertion-ordered filterFactors map. applyFilterForType, setKeyword, addFilters, onTagRemoved
 * and the card handlers change that map; toSearchTypes turns it into the tag row, and
 * loadHouseList sends it as JSON together with the page window. Responses become listModels rows
 * typed 11 for a house, 12 for the one-key row and 13 for a server card, which houseAdapter
 * renders. The host activity must implement OnInteractiveListener. Network callbacks return early
 * once the activity is gone or finishing.
 */
package com.valmeza.fragment;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valmeza.R;
import com.valmeza.activity.BrowseHouseActivity;
import com.valmeza.activity.LoginAtensitionActivity;
import com.valmeza.activity.NewHouseDetailActivity;
import com.valmeza.adapter.NewHouseAdapter;
import com.valmeza.adapter.SearchTypeAdapter;
import com.valmeza.adapter.SortAdapter;
import com.valmeza.app.AppContext;
import com.valmeza.constant.ApiUrls;
import com.valmeza.constant.StatisticsKeys;
import com.valmeza.bean.CollectionHouse;
import com.valmeza.bean.ReadHistory;
import com.valmeza.entity.BannerEntity;
import com.valmeza.entity.BaseEntity;
import com.valmeza.entity.ClientVirtualPhoneEntity;
import com.valmeza.entity.ComplexCollecEntity;
import com.valmeza.entity.HomeTopTopicEntity;
import com.valmeza.entity.HourseListEntity;
import com.valmeza.entity.NewHouseEntity;
import com.valmeza.entity.SearchOtherSeeEntity;
import com.valmeza.net.HttpManager;
import com.valmeza.net.JsonUtils;
import com.valmeza.model.FilterFactor;
import com.valmeza.model.HourseFilter;
import com.valmeza.model.Location;
import com.valmeza.model.NHListModel;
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@NBSInstrumented
public class NewHouseFragment
        extends BaseFragment
        implements View.OnClickListener,
        OnRefreshLoadMoreListener,
        NewHouseAdapter.OnTagClickListener,
        SearchTypeAdapter.OnTagRemovedListener
{

    @Bind(R.id.root)
    View root;//根view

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
     * Set true when a broker card's virtual-number request starts. The error callback sets it back
     * to false, and so does the response callback if the activity is still alive.
     */
    boolean isPhoneRequesting;
    /**
     * Set by applyInitialFilter for filter types 1, 2 and 7. For the community_id, cityarea2_id
     * and source keys, this flag decides whether applyFilterForType clears the keyword; whether a
     * tag is being added plays no part for those keys.
     */
    private boolean clearOnChange;
    /**
     * Display text paired with keyword when applyInitialFilter builds the starting SearchType.
     */
    private String showContent;
    /**
     * Current search word. setKeyword mirrors it into filterFactors under "word", and it is passed
     * to the host as the search hint.
     */
    private String keyword;
    /**
     * A JSON object whose values are objects with name and content. parseFilterJson merges it into
     * filterFactors in onCreateView and in refresh.
     */
    private String filterJson;

    private SearchTypeAdapter searchTypeAdapter;

    /**
     * Zero-based page counter. reloadList resets or advances it, and the list error callback steps
     * it back so that a failed load-more asks for the same page again.
     */
    private int pageIndex = 0;
    private int pageLimit = 10;// 每页个数
    /**
     * String code "1" to "7". applyInitialFilter uses it to turn keyword into a location, complex
     * or source filter.
     */
    private String filterType;
    /**
     * The host activity, set in onAttach and cleared in onDetach. Every call on it below is
     * guarded by a null check.
     */
    private OnInteractiveListener listener;
    private NewHouseAdapter houseAdapter;
    /**
     * The one collect dialog being tracked. showCollectDialog and onDestroyView dismiss it before
     * dropping the reference.
     */
    private AlertDialog dialog;

    // 筛选参数
    public HashMap<String, FilterFactor> filterFactors = new LinkedHashMap<>();
    /**
     * Tag rows shown in recyclerView, rebuilt from filterFactors by updateSearchTypes.
     * onTagRemoved indexes this list by adapter position, so it must stay in step with
     * searchTypeAdapter.
     */
    List<SearchType> searchTypes = new ArrayList<>();
    /**
     * Rows for houseAdapter across all loaded pages. Page 0 clears it and later pages append;
     * click handlers index it by adapter position.
     */
    List<NHListModel> listModels = new ArrayList<>();
    /**
     * One-shot flag that makes the next list request omit the filter parameter; loadHouseList
     * clears it when it is used. Only the empty-result fallback sets it.
     */
    private boolean skipFilterParam;
    /**
     * True from the moment the unfiltered retry is sent until its first page arrives, at which
     * point that page gets the one-key row.
     */
    private boolean showOneKey;
    /**
     * Whether page 0 currently starts with the one-key row. While it is true, the subscription
     * toast is skipped.
     */
    private boolean hasOneKeyCard;

    private PopupWindow sortPopup;
    private ListView sortListView;
    /**
     * The popup's dismiss listener also resets this flag, so dismissals by outside taps keep it in
     * step with the popup.
     */
    private boolean popupShowing;//标识排序弹框是否显示
    private SortAdapter sortAdapter;
    private View popupLayout;//排序弹框布局
    /**
     * Last position chosen in the sort popup, stored by onSortSelected.
     */
    private int sortIndex;//排序选中项
    private String[] sortOptions;//排序选项

    /**
     * Callbacks the host activity must provide; onAttach enforces this.
     */
    public interface OnInteractiveListener {
        void updateToolbarStatus(boolean isOnTop);
        /**
         * add is true when a filter key was applied and false when its tag was removed.
         */
        void onMoreRefresh(String key, String content, String showContent, boolean add);
        void updateSearchHint(String hint);
    }

    /**
     * Starts with an empty arguments bundle. The filter inputs are set through setFilterType,
     * setShowContent, setKeyword and setFilterJson, and they shape the first load only if set
     * before onCreateView; otherwise refresh() must follow.
     */
    public static NewHouseFragment newInstance() {
        NewHouseFragment newHouseFragment =new NewHouseFragment();
        Bundle args = new Bundle();
        newHouseFragment.setArguments(args);
        return newHouseFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and bound first, because every statement below uses the bound
        // fields.
        View root = inflater.inflate(R.layout.fragment_new_house, container, false);
        ButterKnife.bind(this, root);
        sort_img.setOnClickListener(this);
        iv_back_top.setOnClickListener(this);
        sort_img.setVisibility(View.GONE);
        iv_subscribe_quick_entry.setVisibility(View.GONE);
        iv_browse_history.setOnClickListener(this);
        house_subscribe.setOnClickListener(this);
        refresh_house_list.a(new ClassicsHeader(getContext()).c(0x00000000));
        refresh_house_list.a(new ClassicsFooter(getContext()).c(0x00000000));
        refresh_house_list.a(this);

        //筛选项
        applyInitialFilter();
        // Filters are applied before searchTypeAdapter exists, which is why updateSearchTypes
        // null-checks the adapter. When filterJson is set, addFilters already sends a page-0
        // request from here, in addition to the one at the end of this method.
        parseFilterJson();

        searchTypeAdapter = new SearchTypeAdapter(getContext(), searchTypes);
        searchTypeAdapter.setOnTagRemovedListener(this);
        // The tag row uses MyLayoutManager with auto-measure turned on, so the RecyclerView can
        // size itself to the tags it holds.
        RecyclerView.LayoutManager layoutManager = new MyLayoutManager();
        ((MyLayoutManager) layoutManager).setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(searchTypeAdapter);

        // The loading image is set up only while the activity is not finishing.
        if (!getActivity().isFinishing()) {
            imageview_loading.setImageView(getActivity());
        }

        houseAdapter = new NewHouseAdapter(getContext(), listModels);
        // The display mode comes from shared preferences; setMultiLayout can later switch it
        // between 1 and 0.
        int display = SpUtils.getPreferenceIntValue(getActivity(), "NEWHOUSE_MULTI", "NEWHOUSE_MULTI_KEY");
        houseAdapter.setDisplayMode(display);

        houseAdapter.setOnTagClickListener(this);
        //列表加载初始化
        LinearLayoutManager rvhouseLayoutmanager = new LinearLayoutManager(getActivity());
        rvhouseLayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_houselist.setLayoutManager(rvhouseLayoutmanager);
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), 1,
                getResources().getColor(R.color.color_EEEEEE), PxAndDp.dip2px(getActivity(), 0.5f));
        rv_houselist.addItemDecoration(dividerItemDecoration);
        rv_houselist.setAdapter(houseAdapter);
        // Taps and long presses arrive as adapter positions into listModels. Only house rows, type
        // 11, react to them here.
        rv_houselist.addOnItemTouchListener(new ItemClickListener(rv_houselist, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                NHListModel model = listModels.get(position);
                // Stores the view in the local read-history table with house type 3. The row id is
                // the bean's hashCode, taken after city, house id and type are set, and
                // insertOrReplace overwrites any row with that id. The adapter is then refreshed
                // and the detail screen opened.
                if (model.getType() == 11) {
                    ReadHistory readBean = new ReadHistory();
                    readBean.setCity(AppContext.getInstance().getCityInfo().getCity());
                    readBean.setHouseid(model.getListBean().getComplex_id());
                    readBean.setHouseType(3);
                    readBean.setId((long) readBean.hashCode());
                    AppContext.getInstance().getDaoSession().getReadHistoryDao().insertOrReplace(readBean);
                    //更新浏览历史
                    houseAdapter.notifyDataSetChanged();
                    //跳转新房详情页
                    NewHouseDetailActivity.startActivity(getActivity(), AppContext.getInstance().getCityInfo().getCity(), model.getListBean().getComplex_id(), model.getListBean().getPic_url());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                //长按楼盘，先访问后台是否收藏，如果未收藏，弹框提示是否加入收藏
                NHListModel model = listModels.get(position);
                if (model.getType() == 11) {
                    // A long press never collects directly; it first asks the server for the
                    // current collect state.
                    checkCollectStatus(model.getListBean().getComplex_id());
                }
            }
        }));
        initScrollListener();
        //加载默认列表
        reloadList(true);

        return root;
    }

    /**
     * Asks the server whether the complex is already collected for the current user and city.
     * Status "1" only shows an already-collected toast, and any other status opens the collect
     * dialog. An empty id sends nothing. Errors are ignored, and responses other than code 200
     * with data do nothing.
     */
    protected void checkCollectStatus(String houseId) {
        if (!StringEmptyUtil.isEmpty(houseId)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("city", AppContext.getInstance().getCityInfo().getCity());
            params.put("user_id", AppContext.getInstance().getUserId());
            params.put("complex_id", houseId);
            HttpManager.getInstance().request(ApiUrls.getInstance().getCollectStatusUrl(), params, new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    parseResponse(response, id);
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                public void parseResponse(String response, int id) {
                    // Returns early once the activity is gone, since both the toast and the dialog
                    // need a live context.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    try {
                        ComplexCollecEntity collectionEntity = new Gson().fromJson(response, ComplexCollecEntity.class);
                        if (collectionEntity == null) {
                            return;
                        }
                        int code = collectionEntity.getCode();
                        if (code == 200) {
                            if (collectionEntity.getData() != null) {
                                String status = collectionEntity.getData().getStatus();
                                if (status != null && "1".equals(status)) {
                                    toast.showToast("已收藏");
                                } else {
                                    showCollectDialog(houseId);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Shows a dialog with a single "collect" item. Choosing it sends a logged-out user to the
     * login screen and otherwise calls collectHouse. Any earlier dialog is dismissed first so that
     * only one is tracked.
     */
    private void showCollectDialog(final String houseId) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(getContext()).setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, new String[]{"收藏"}), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //如果没有登录，则跳转登录界面，否则收藏楼盘
                if (!AppContext.getInstance().isLogin()) {
                    Intent intent = new Intent(getContext(), LoginAtensitionActivity.class);
                    getContext().startActivity(intent);
                } else {
                    collectHouse(houseId);
                }
            }
        }).create();
        dialog.show();
        // The width is set after show(), once the dialog window is laid out, to make the dialog
        // 300dp wide.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = PxAndDp.dip2px(getContext(), 300);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Posts the collect request for the current user, token and city. Only code 200 with error 0
     * counts as success, which also writes a CollectionHouse row with type 3 to the local
     * database. Any other server answer shows a failure toast. Transport errors and parse
     * exceptions show the no-network or bad-network message, depending on current connectivity.
     */
    protected void collectHouse(final String houseId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", AppContext.getInstance().getUserId());
        params.put("like_type", "1");
        params.put("token", AppContext.getInstance().getToken());
        params.put("city", AppContext.getInstance().getCityInfo().getCity());
        params.put("house_type", "3");//楼盘列表
        params.put("complex_id", houseId);
        params.put("platformType", "4");
        params.put("version", ApiUrls.VERSION);

        HttpManager.getInstance().request(ApiUrls.getInstance().getCollectUrl(), params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                //网络未连接
                if (!NetUtils.isConnected(getActivity())) {
                    AppContext.getInstance().getToast().showToast(getResources().getString(R.string.net_no));
                } else {
                    AppContext.getInstance().getToast().showToast(getResources().getString(R.string.net_bad));
                }

            }

            public void parseResponse(String response, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    // Parsing failures land in the catch below and are reported like network
                    // errors.
                    BaseEntity collectionEntity = new Gson().fromJson(response, BaseEntity.class);
                    if (collectionEntity == null) {
                        return;
                    }
                    int code = collectionEntity.getCode();
                    int error = collectionEntity.getError();
                    if (code == 200 && error == 0) {
                        //更新收藏表
                        CollectionHouse collectionBean = new CollectionHouse();
                        collectionBean.setCity(AppContext.getInstance().getCityInfo().getCity());
                        collectionBean.setHouseid(houseId);
                        collectionBean.setType(3);
                        AppContext.getInstance().getDaoSession().getCollectionHouseDao()
                                .insertInTx(collectionBean);
                        AppContext.getInstance().getToast().showToast("收藏成功");
                    } else {
                        AppContext.getInstance().getToast().showToast("收藏失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //网络未连接
                    if (!NetUtils.isConnected(getActivity())) {
                        AppContext.getInstance().getToast().showToast(getResources().getString(R.string.net_no));
                    } else {
                        AppContext.getInstance().getToast().showToast(getResources().getString(R.string.net_bad));
                    }
                }
            }
        });
    }

    /**
     * On each scroll state change, estimates the scrolled distance as (first visible position + 1)
     * × first child height − that child's decorated bottom, which assumes rows of equal height.
     * Example: position 0, height 200, bottom 150 gives 50, which is under 100, so the host is
     * told the list is on top and back-to-top hides. Position 2 with bottom 120 gives 480, so the
     * button shows.
     */
    private void initScrollListener() {
        rv_houselist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    View firstVisiableChildView = recyclerView.getChildAt(0);
                    int itemHeight = firstVisiableChildView.getHeight();
                    int position = (firstVisibleItemPosition + 1) * itemHeight - layoutManager.getDecoratedBottom(firstVisiableChildView);
                    if (listener != null) {
                        listener.updateToolbarStatus(position < 100);
                    }
                    if (position < 100) {
                        iv_back_top.setVisibility(View.GONE);
                    } else {
                        iv_back_top.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    //获取列表数据
    public void reloadList(boolean refresh) {
        // Passing true restarts from page 0; otherwise the next page is requested. After two
        // successful load-mores, pageIndex is 2.
        if (refresh) {
            pageIndex = 0;
        } else {
            pageIndex++;
        }
        loadHouseList();
    }


    /**
     * Builds one list request from the page window, filters, location and login state, and applies
     * the response to listModels and the views.
     */
    private void loadHouseList() {
        HashMap<String, String> params = new HashMap<>();
        // pageStart is 1-based. With pageLimit 10, pageIndex 0 asks from item 1 and pageIndex 2
        // asks from item 21.
        params.put("pageStart", "" + (pageIndex * pageLimit + 1));
        params.put("pageLimit", "" + pageLimit);
        params.put("platformType", "4");
        params.put("city", AppContext.getInstance().getCityInfo().getCity());
        // The whole map goes out as JSON only when it is not empty, and not when the one-shot skip
        // flag is set; that flag is consumed here. With an empty map, no filter parameter is sent
        // and the flag stays as it is.
        String newFilterJson = new Gson().toJson(filterFactors);
        if (!filterFactors.isEmpty()) {
            if (skipFilterParam) {
                skipFilterParam = false;
            } else {
                params.put("filter", newFilterJson);
            }
        }
        Location location = AppContext.getInstance().getLocation();
        // Coordinates are sent only when both are positive, so a zero or missing location sends
        // none.
        if (location != null && location.getmLatitude() > 0 && location.getmLongitude() > 0) {
            params.put("pos[latitude]", "" + location.getmLatitude());
            params.put("pos[longitude]", "" + location.getmLongitude());
        }
        // status is 1 for a logged-in user and 2 otherwise.
        if (AppContext.getInstance().isLogin()) {
            params.put("status", "1");
        } else {
            params.put("status", "2");
        }
        HttpManager.getInstance().request(ApiUrls.getInstance().getNewHouseListUrl(), params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The view check matters because the fields below are used; other callbacks in
                // this class check only the activity.
                if (getActivity() == null || getActivity().isFinishing() || getView() == null) {
                    return;
                }
                // Steps the page back so that the next load-more retries the page that failed;
                // page 0 stays at 0.
                if (pageIndex > 0) {
                    pageIndex--;
                }
                imageview_loading.setVisibility(View.GONE);
                tv_one_key.setVisibility(View.GONE);
                finishRefreshing(false);
                if (!NetUtils.isConnected(getActivity())) {
                    AppContext.getInstance().getToast().showToast(getResources().getString(R.string.net_no));
                } else {
                    AppContext.getInstance().getToast().showToast(getResources().getString(R.string.net_bad));
                }
                updateEmptyState();
            }

            public void parseResponse(String response, int id) {
                if (getActivity() == null || getActivity().isFinishing() || getView() == null) {
                    return;
                }
                // Ends the refresh or load-more indicator before parsing, so it stops even if
                // parsing throws.
                finishRefreshing(true);
                imageview_loading.setVisibility(View.GONE);
                try {
                    NewHouseEntity newHouseEntity = new Gson().fromJson(response, NewHouseEntity.class);
                    if (newHouseEntity == null) {
                        updateEmptyState();
                        return;
                    }
                    int code = newHouseEntity.getCode();
                    if (code == 200) {
                        NewHouseEntity.DataBean data = newHouseEntity.getData();
                        if (data == null) {
                            updateEmptyState();
                            return;
                        }
                        List<NewHouseEntity.DataBean.ListBean> list = data.getList();
                        // Empty-result fallback, in two steps. First, page 0 comes back empty with
                        // filters set and showOneKey false, so the list is reloaded once without
                        // filters and showOneKey is set. Second, if that retry returns rows, they
                        // get the one-key row on top; if it is also empty, showOneKey is reset and
                        // the empty state shows.
                        if (list == null || list.isEmpty()) {
                            //如果筛选得不到结果，则不带筛选条件重新加载一次列表
                            if (pageIndex == 0 && !filterFactors.isEmpty()) {
                                if (!showOneKey) {
                                    skipFilterParam = true;
                                    showOneKey = true;
                                    reloadList(true);
                                    return;
                                }
                                showOneKey = false;
                            }
                            updateEmptyState();
                            return;
                        }
                        List<NHListModel> nhListModels = new ArrayList<>();
                        // Page 0 replaces the list and later pages only append. The one-key row
                        // and the text above the list appear only for the first page of the
                        // unfiltered retry.
                        if (pageIndex == 0) {
                            listModels.clear();
                            //筛选无结果时展示一键委托
                            if (showOneKey) {
                                String string = getActivity().getString(R.string.nh_one_key);
                                tv_one_key.setText(string);
                                tv_one_key.setVisibility(View.VISIBLE);
                                NHListModel nhbean = new NHListModel();
                                nhbean.setType(12);
                                nhListModels.add(0, nhbean);
                                hasOneKeyCard = true;
                                showOneKey = false;
                            } else {
                                tv_one_key.setVisibility(View.GONE);
                                hasOneKeyCard = false;
                            }
                        }
                        // Null entries in the server list are skipped, so a page can hold fewer
                        // rows than pageLimit.
                        for (NewHouseEntity.DataBean.ListBean bean : list) {
                            if (bean != null) {
                                NHListModel model = new NHListModel();
                                model.setType(11);
                                model.setListBean(bean);
                                nhListModels.add(model);
                            }
                        }

                        // A card is inserted only when the payload for its type is present: a
                        // broker for type 4, a hot topic for 6, a non-empty tag list for 5, and a
                        // big-image list that parses to at least one banner for 7.
                        HourseListEntity.DataEntity.CardDataBean cardDataBean = data.getCard_data();
                        if (cardDataBean != null) {
                            int type = cardDataBean.getType();
                            if (type == 4 && cardDataBean.getCard_broker() != null) {
                                insertCardModel(nhListModels, cardDataBean);
                            } else if (type == 6 && cardDataBean.getCard_hot_topic() != null) {
                                insertCardModel(nhListModels, cardDataBean);
                            } else if (type == 5 && cardDataBean.getCard_tag() != null && !cardDataBean.getCard_tag().isEmpty()) {
                                insertCardModel(nhListModels, cardDataBean);
                            } else if (type == 7 && cardDataBean.getBig_img() != null) {
                                List<BannerEntity.DataBean> dataBeanList = JsonUtils.parseList(cardDataBean.getBig_img(), BannerEntity.DataBean[].class);
                                if (dataBeanList != null && !dataBeanList.isEmpty()) {
                                    insertCardModel(nhListModels, cardDataBean);
                                }
                            }
                        }
                        // Only this page's rows are appended, so a card's index counts from the
                        // start of the page, including the one-key row if present.
                        listModels.addAll(nhListModels);
                        houseAdapter.notifyDataSetChanged();

                        // The subscription toast with the complex count appears only for a first
                        // page that has no one-key row.
                        if (pageIndex == 0 && !hasOneKeyCard) {
                            HourseFilter hourseFilter = data.getHousefilter();
                            AppContext.getInstance().getToast().showMySubscribeToast(hourseFilter.getCount_complex(), 3, "重组多家委托楼盘");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The empty state is rechecked after every response that gets past the early
                // returns above, including when parsing throws.
                updateEmptyState();
            }
        });
    }

    /**
     * Places a type-13 card row at the card's index within this page's rows. Example: index 3 in
     * 10 rows inserts at 3; index 12 in 10 rows appends at 10; an empty page gets no card.
     */
    private void insertCardModel(List<NHListModel> nhListModels, HourseListEntity.DataEntity.CardDataBean cardDataBean) {
        NHListModel cardModel = new NHListModel();
        cardModel.setType(13);
        cardModel.setCardDataBean(cardDataBean);
        int index = cardDataBean.getIndex();
        int size = nhListModels.size();
        if (size > index) {
            nhListModels.add(index, cardModel);
        } else if (size <= index && size >= 1) {
            nhListModels.add(size, cardModel);
        }
    }

    /**
     * 处理SearchType操作通知
     *
     * @param searchType
     * @param isRemove   是否移除
     */
    public void applySearchType(SearchType searchType, boolean isRemove) {
        // Applies one filter change, rebuilds the tag row from the whole map and reloads page 0.
        applyFilterForType(searchType, isRemove);
        List<SearchType> result = toSearchTypes(filterFactors);
        updateSearchTypes(result);
        refresh_house_list.k();
        reloadList(true);
    }

    /**
     * 根据表格数据判断是否显示空界面
     */
    protected void updateEmptyState() {
        // Shows the empty layout exactly when no rows are loaded, whatever the cause.
        if (listModels == null || listModels.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the tag rows. The subscribe button is hidden when no tags remain.
     */
    private void updateSearchTypes(List<SearchType> result) {
        searchTypes.clear();
        if (result != null && !result.isEmpty()) {
            searchTypes.addAll(result);
        }
        if (searchTypeAdapter != null) {
            searchTypeAdapter.notifyDataSetChanged();
        }

        if (searchTypes.isEmpty()) {
            house_subscribe.setVisibility(View.GONE);
        }
    }

    /**
     * Walks the map in its iteration order. For the LinkedHashMap in filterFactors this is
     * insertion order, so tags keep the order in which their keys were first added.
     */
    public List<SearchType> toSearchTypes(HashMap<String, FilterFactor> factors) {
        Iterator<Map.Entry<String, FilterFactor>> iterator = factors.entrySet().iterator();
        List<SearchType> factorList = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<String, FilterFactor> next = iterator.next();
            String key = next.getKey();
            FilterFactor filter = next.getValue();
            SearchType searchType = new SearchType(key, filter.getName(), filter.getContent());
            factorList.add(searchType);
        }
        return factorList;
    }

    public void applyFilterForType(SearchType searchType, boolean isRemove) {
        // The location keys borough_id, cityarea_id, cityarea2_id, subwayline, subway, distance,
        // complex_id and community_id exclude one another. Changing one removes the others, and
        // the key itself is then put or removed below. Most cases clear the keyword only when a
        // tag is added; community_id, cityarea2_id and source clear it only when clearOnChange is
        // set. Example: adding subway while cityarea_id and word are set removes both, then puts
        // subway. Keys outside this switch remove nothing.
        switch (searchType.getKey()) {
            case "borough_id"://行政区
                if (!isRemove) {
                    setKeyword(null);
                }
                filterFactors.remove("cityarea_id");
                filterFactors.remove("cityarea2_id");
                filterFactors.remove("subwayline");
                filterFactors.remove("subway");
                filterFactors.remove("distance");
                filterFactors.remove("complex_id");
                filterFactors.remove("community_id");
                break;
            // Also removes community_id itself; when the tag is being added, the put below brings
            // it back with the new value.
            case "community_id":
                if (clearOnChange) {
                    setKeyword(null);
                }
                filterFactors.remove("borough_id");
                filterFactors.remove("cityarea2_id");
                filterFactors.remove("subwayline");
                filterFactors.remove("subway");
                filterFactors.remove("distance");
                filterFactors.remove("cityarea_id");
                filterFactors.remove("community_id");
                break;
            case "cityarea_id"://商圈
                if (!isRemove) {
                    setKeyword(null);
                }
                filterFactors.remove("borough_id");
                filterFactors.remove("cityarea2_id");
                filterFactors.remove("subwayline");
                filterFactors.remove("subway");
                filterFactors.remove("distance");
                filterFactors.remove("complex_id");
                filterFactors.remove("community_id");
                break;
            case "cityarea2_id"://商街
                if (clearOnChange) {
                    setKeyword(null);
                }
                filterFactors.remove("borough_id");
                filterFactors.remove("cityarea_id");
                filterFactors.remove("subwayline");
                filterFactors.remove("subway");
                filterFactors.remove("distance");
                filterFactors.remove("complex_id");
                filterFactors.remove("community_id");
                break;
            case "subwayline"://地铁线路
                if (!isRemove) {
                    setKeyword(null);
                }
                filterFactors.remove("borough_id");
                filterFactors.remove("cityarea_id");
                filterFactors.remove("cityarea2_id");
                filterFactors.remove("subway");
                filterFactors.remove("distance");
                filterFactors.remove("complex_id");
                filterFactors.remove("community_id");
                break;
            case "subway"://地铁站点
                if (!isRemove) {
                    setKeyword(null);
                }
                filterFactors.remove("borough_id");
                filterFactors.remove("cityarea_id");
                filterFactors.remove("cityarea2_id");
                filterFactors.remove("subwayline");
                filterFactors.remove("community_id");
                filterFactors.remove("distance");
                filterFactors.remove("complex_id");
                break;
            case "distance":
                if (!isRemove) {
                    setKeyword(null);
                }
                filterFactors.remove("borough_id");
                filterFactors.remove("cityarea_id");
                filterFactors.remove("cityarea2_id");
                filterFactors.remove("subwayline");
                filterFactors.remove("subway");
                filterFactors.remove("complex_id");
                filterFactors.remove("community_id");
                break;
            case "complex_id"://具体某个盘
                if (!isRemove) {
                    setKeyword(null);
                }
                filterFactors.remove("borough_id");
                filterFactors.remove("cityarea_id");
                filterFactors.remove("cityarea2_id");
                filterFactors.remove("subwayline");
                filterFactors.remove("subway");
                filterFactors.remove("distance");
                filterFactors.remove("community_id");
                break;
            // source clears all eight location keys but stays in the map, and the host is always
            // told the source filter was applied, even when it is being removed.
            case "source"://房源来源
                if (clearOnChange) {
                    setKeyword(null);
                }
                filterFactors.remove("borough_id");
                filterFactors.remove("cityarea_id");
                filterFactors.remove("cityarea2_id");
                filterFactors.remove("subwayline");
                filterFactors.remove("subway");
                filterFactors.remove("distance");
                filterFactors.remove("community_id");
                filterFactors.remove("complex_id");
                if (listener != null) {
                    listener.onMoreRefresh(searchType.getKey(), searchType.getContent(), searchType.getShowContent(), true);
                }
                break;
        }
        // The hint is sent after any clearing above, so a cleared keyword reaches the host as
        // null.
        if (listener != null) {
            listener.updateSearchHint(keyword);
        }
        // The stored entry takes the SearchType's show content as name and its content as content.
        // Putting a key that is already present keeps its position in the order.
        if (isRemove) {
            filterFactors.remove(searchType.getKey());
        } else {
            FilterFactor factor = new FilterFactor();
            factor.setName(searchType.getShowContent());
            factor.setContent(searchType.getContent());
            filterFactors.put(searchType.getKey(), factor);
        }
    }

    /**
     * An empty or null word removes the "word" filter and clears the host's hint. Otherwise the
     * word becomes both the name and the content of the "word" entry; the hint is not sent in that
     * branch.
     */
    public void setKeyword(String keyWord) {
        this.keyword = keyWord;
        if (TextUtils.isEmpty(keyWord)) {
            filterFactors.remove("word");
            if (listener != null) {
                listener.updateSearchHint(null);
            }
        } else {
            FilterFactor factor = new FilterFactor();
            factor.setContent(keyWord);
            factor.setName(keyWord);
            filterFactors.put("word", factor);
        }
    }

    /**
     * Empties the list at once, rebuilds the filters from filterType, keyword and filterJson, and
     * reloads page 0. When filterJson is set, addFilters inside parseFilterJson also reloads, so
     * two page-0 requests go out.
     */
    public void refresh() {
        if (houseAdapter != null) {
            listModels.clear();
            houseAdapter.notifyDataSetChanged();
        }
        applyInitialFilter();
        parseFilterJson();
        LogUtils.d("aaa", "refresh:" + filterFactors);
        refresh_house_list.k();
        reloadList(true);
    }

    /**
     * Each key whose value is a JSON object becomes a filter with that object's name and content;
     * other values are skipped. Nothing happens for an empty string. A parse error is printed and
     * leaves filterFactors as it was, with no reload.
     */
    private void parseFilterJson() {
        if (!TextUtils.isEmpty(filterJson)) {
            LinkedHashMap<String, FilterFactor> jsonFactors = new LinkedHashMap<>();
            try {
                JSONObject object = NBSJSONObjectInstrumentation.init(filterJson);
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject json = object.optJSONObject(key);
                    if (json != null) {
                        String name = json.optString("name");
                        String content = json.optString("content");
                        FilterFactor factor = new FilterFactor();
                        factor.setName(name);
                        factor.setContent(content);
                        jsonFactors.put(key, factor);
                    }
                }
                addFilters(jsonFactors);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onKeywordSelected(String keyword) {

    }

    /**
     * Merges the given entries over filterFactors, replacing values for keys already present. The
     * tag row is rebuilt only when something was given, but page 0 always reloads, so null or
     * empty input just reloads.
     */
    public void addFilters(HashMap<String, FilterFactor> factors) {
        if (factors != null && !factors.isEmpty()) {
            filterFactors.putAll(factors);
            updateSearchTypes(toSearchTypes(filterFactors));
        }
        refresh_house_list.k();
        reloadList(true);
    }

    /**
     * position is the tag's index in searchTypes. Removing the word tag also clears keyword and
     * the host's hint; other keys are only removed from the map. The tag row is then rebuilt, page
     * 0 reloads, and the host is told with add set to false.
     */
    @Override
    public void onTagRemoved(int position) {
        SearchType searchType = searchTypes.get(position);
        if ("word".equals(searchType.getKey())) {
            keyword = null;
            filterFactors.remove("word");
            if (listener != null) {
                listener.updateSearchHint(null);
            }
        } else {
            filterFactors.remove(searchType.getKey());
        }
        updateSearchTypes(toSearchTypes(filterFactors));
        refresh_house_list.k();
        reloadList(true);
        if (listener != null) {
            listener.onMoreRefresh(searchType.getKey(), searchType.getContent(), searchType.getShowContent(), false);
        }
    }

    /**
     * Fails at attach time with a ClassCastException naming the activity when it does not
     * implement OnInteractiveListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnInteractiveListener) activity;
        } catch (ClassCastException cce) {
            throw new ClassCastException(activity.toString() + "must implement onInteractiveListener");
        }
    }

    /**
     * Dropping the host here keeps late callbacks from reaching a detached activity, because every
     * use is null-checked.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public void setShowContent(String mShowContent) {
        this.showContent = mShowContent;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    /**
     * Maps filterType "1" to "7" to a filter key built from keyword and showContent, and sets
     * clearOnChange for types 1, 2 and 7, then applies it as an added tag. The tag row is
     * refreshed from the map in every case.
     */
    private void applyInitialFilter() {
        if (!TextUtils.isEmpty(filterType)) {
            SearchType searchType = null;
            switch (filterType) {
                case "1":// 商圈
                    searchType = new SearchType("cityarea_id", keyword, showContent);
                    clearOnChange = true;
                    break;
                case "2":// 商街
                    searchType = new SearchType("cityarea2_id", keyword, showContent);
                    clearOnChange = true;
                    break;
                case "3":// 行政区域
                    searchType = new SearchType("borough_id", keyword, showContent);
                    break;
                case "4":// 地铁线路
                    searchType = new SearchType("subwayline", keyword, showContent);
                    break;
                case "5":// 地铁站点
                    searchType = new SearchType("subway", keyword, showContent);
                    break;
                case "6":// 楼盘
                    searchType = new SearchType("complex_id", keyword, showContent);
                    break;
                case "7":// 房源来源
                    searchType = new SearchType("source", keyword, showContent);
                    clearOnChange = true;
                    break;
            }

            applyFilterForType(searchType, false);
        } else if (!TextUtils.isEmpty(keyword)) {
            // With only a keyword, the location, complex and source filters are dropped so the
            // keyword search stands alone. borough_id is not in this list and survives.
            filterFactors.remove("cityarea_id");
            filterFactors.remove("cityarea2_id");
            filterFactors.remove("subwayline");
            filterFactors.remove("subway");
            filterFactors.remove("distance");
            filterFactors.remove("complex_id");
            filterFactors.remove("source");
            filterFactors.remove("community_id");
        }
        updateSearchTypes(toSearchTypes(filterFactors));
    }

    /**
     * item.getPosition() indexes listModels, and the tag type selects the action: 15 for a tag
     * inside a tag card, 13 for chatting with the card's broker, 14 for calling that broker, and 6
     * for a hot-topic card.
     */
    @Override
    public void onTagClick(TagItem item) {
        int type = item.getType();
        int position = item.getPosition();
        NHListModel model = listModels.get(position);
        switch (type) {
            // innerPosition picks the tapped tag from the card's tag list. That tag is added as a
            // single filter, which reloads page 0, the list scrolls to the top, and two analytics
            // events record it.
            case 15:
                int innerPosition = item.getInnerPosition();
                List<SearchOtherSeeEntity.DataBean> cards = model.getCardDataBean().getCard_tag();
                FilterFactor factor = new FilterFactor();
                SearchOtherSeeEntity.DataBean card = cards.get(innerPosition);
                if (listener != null) {
                    listener.onMoreRefresh(card.getKey(), card.getContent(), card.getName(), true);
                }
                factor.setName(card.getName());
                factor.setContent(card.getContent());
                HashMap<String, FilterFactor> factors = new HashMap<>();
                factors.put(card.getKey(), factor);
                addFilters(factors);
                scrollToTop();

                HashMap<String, Object> metaClick = new HashMap<>();
                metaClick.put(StatisticsKeys.NAME, card.getName());
                metaClick.put(StatisticsKeys.CONTENT, card.getContent());
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_List_Tag", metaClick);

                HashMap<String, Object> meta_Ads_Click = new HashMap<>();
                meta_Ads_Click.put(StatisticsKeys.NAME, StatisticsKeys.AD_TYPE_TAG);
                meta_Ads_Click.put(StatisticsKeys.AD_POSITION, "标签-列表页");
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", meta_Ads_Click);
                break;
            // Records the ad click and a chat event with the user's phone and id, then opens chat
            // with the card's broker, but only while the activity is alive.
            case 13:
                HashMap<String, Object> meta_Ads_Click2 = new HashMap<>();
                meta_Ads_Click2.put(StatisticsKeys.AD_TYPE, StatisticsKeys.AD_TYPE_BROKER);
                meta_Ads_Click2.put(StatisticsKeys.AD_POSITION, "经纪人卡片-聊天-列表页");
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", meta_Ads_Click2);

                HashMap<String, Object> meta_AgentChat = new HashMap<>();
                meta_AgentChat.put(StatisticsKeys.ENTRY, "列表页-广告位聊天");
                meta_AgentChat.put(StatisticsKeys.USER_PHONE, AppContext.getInstance().getUserPhone());
                meta_AgentChat.put(StatisticsKeys.USER_ID, AppContext.getInstance().getUserId());
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_AgentChat", meta_AgentChat);

                HourseListEntity.DataEntity.CardDataBean.CardBrokerBean agent = model.getCardDataBean().getCard_broker();
                //判断页面是否被销毁
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
                    chatPhoneUtil.chatWitchBroker(getActivity(), agent.getBroker_id(), agent.getOwner_name(), AppContext.getInstance().getCityInfo().getCity_name(), AppContext.getInstance().getCityInfo().getCity(), agent.getOwner_phone(), agent.getSource_logo(), agent.getSource_name(), agent.getSource());
                }
                break;
            // Asks the server for a virtual number using the broker's city, phone, id, house type
            // and house id; nothing is sent if the card has no broker. A 200 response with a
            // non-empty virtual_phone hands it, with the broker details, to
            // ChatPhoneUtil.phoneToBroker. A 200 response without it shows the bad-network toast,
            // and any other code shows the server's message.
            case 14:
                HashMap<String, Object> meta_Ads_Click3 = new HashMap<>();
                meta_Ads_Click3.put(StatisticsKeys.AD_TYPE, StatisticsKeys.AD_TYPE_BROKER);
                meta_Ads_Click3.put(StatisticsKeys.AD_POSITION, "经纪人卡片-打电话-列表页");
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", meta_Ads_Click3);

                // 标记虚拟号请求中
                isPhoneRequesting = true;
                //获取经纪人对象
                HourseListEntity.DataEntity.CardDataBean.CardBrokerBean broker = model.getCardDataBean().getCard_broker();
                if (broker != null) {
                    String houseId = broker.getHouse_id();
                    String houseType = broker.getHouse_type();
                    //业务方电话
                    final String ownerPhone = broker.getOwner_phone();
                    String brokerId = broker.getBroker_id();
                    String city = broker.getCity();
                    //获取服务器配置虚拟号
                    final Map<String, String> params = new HashMap<>();
                    params.put("city", city);
                    params.put("broker_phone", ownerPhone);
                    params.put("broker_id", brokerId);
                    params.put("house_type", houseType);
                    params.put("house_id", houseId);
                    HttpManager.getInstance().request(ApiUrls.getInstance().getVirtualPhoneUrl(), params, new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            parseResponse(response, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            isPhoneRequesting = false;
                            toast.showToast(R.string.net_bad);
                        }

                        public void parseResponse(String response, int id) {
                            //页面销毁，拦截回调
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            isPhoneRequesting = false;
                            try {
                                ClientVirtualPhoneEntity entity = new Gson().fromJson(response, ClientVirtualPhoneEntity.class);
                                if (entity == null) {
                                    return;
                                }
                                int code = entity.getCode();
                                if (code == 200) {
                                    ClientVirtualPhoneEntity.DataBean dataBean = JsonUtils.parseObject(entity.getData(), ClientVirtualPhoneEntity.DataBean.class);
                                    if (dataBean == null) {
                                        toast.showToast(R.string.net_bad);
                                    } else {
                                        //服务器返回虚拟号
                                        String booleanVirtual = dataBean.getVirtual_phone();
                                        if (!TextUtils.isEmpty(booleanVirtual)) {
                                            //启动拨号界面
                                            ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
                                            chatPhoneUtil.phoneToBroker(getActivity(), houseId, booleanVirtual, ownerPhone, broker.getOwner_name(), brokerId, AppContext.getInstance().getUserPhone(), broker.getGov_id(), broker.getSource(), 3, city, 7, "列表页广告位", false);
                                        } else {
                                            toast.showToast(R.string.net_bad);
                                        }
                                    }
                                } else {
                                    toast.showToast(entity.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                break;
            // For a hot-topic card with a type list, every non-null entry becomes a filter and is
            // reported to the host. The analytics event for the topic is sent whenever the topic
            // is present.
            case 6:
                HomeTopTopicEntity.DataBean cardTopTopic = model.getCardDataBean().getCard_hot_topic();
                if (cardTopTopic != null) {
                    HashMap<String, Object> metaPoint = new HashMap<>();
                    metaPoint.put(StatisticsKeys.AD_TYPE, StatisticsKeys.AD_TYPE_HOT_TOPIC);
                    metaPoint.put(StatisticsKeys.AD_POSITION,
                            getString(R.string.buried_point_hot_houselist, cardTopTopic.getName()));
                    StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", metaPoint);

                    HashMap<String, FilterFactor> factors2 = new LinkedHashMap<>();
                    List<HomeTopTopicEntity.DataBean.TypeBean> typeBeanList = cardTopTopic.getType();
                    HashMap<String, Object> metaCharter = new HashMap<>();
                    metaCharter.put(StatisticsKeys.NAME, cardTopTopic.getName());
                    metaCharter.put(StatisticsKeys.AD_POSITION, StatisticsKeys.POSITION_LIST_PAGE);

                    if (typeBeanList != null && !typeBeanList.isEmpty()) {
                        for (int i = 0; i < typeBeanList.size(); i++) {
                            HomeTopTopicEntity.DataBean.TypeBean typeBean = typeBeanList.get(i);
                            if (typeBean != null) {
                                FilterFactor factor2 = new FilterFactor();
                                factor2.setName(typeBean.getName());
                                factor2.setContent(typeBean.getContent());
                                factors2.put(typeBean.getKey(), factor2);
                                metaCharter.put(typeBean.getKey(), typeBean.getContent());
                                if (listener != null) {
                                    listener.onMoreRefresh(typeBean.getKey(), typeBean.getContent(), typeBean.getName(), true);
                                }
                            }
                        }

                        if (!factors2.isEmpty()) {
                            // The topic's filters replace all current ones rather than merging
                            // with them. If every entry was null, the existing filters are kept,
                            // but the list still scrolls to the top.
                            filterFactors.clear();
                            addFilters(factors2);
                        }
                        scrollToTop();
                    }
                    StatisticsUtils.statisticsSensorsData(getActivity(), "C_Hot_Sub", metaCharter);

                }
                break;
        }
    }

    /**
     * Scrolls the list to its first row and also expands the app bar, so the tag row comes back
     * into view.
     */
    public void scrollToTop() {
        rv_houselist.smoothScrollToPosition(0);
        appbar_tag.setExpanded(true);
    }

    /**
     * A load-more asks for the next page; the error callback undoes the step if the request fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        reloadList(false);
    }

    /**
     * Pull-to-refresh reloads from page 0 with the current filters.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        reloadList(true);
    }

    /**
     * Every branch runs between the click-trace enter and exit calls, so the exit call must stay
     * last.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.sort_img:
                // The sort popup is built on first use and then reused.
                if (sortPopup == null) {
                    initSortPopup();
                }
                if (popupShowing) {
                    sortPopup.dismiss();
                } else {
                    sortPopup.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                // Flips the flag after showing or dismissing. The popup's own dismiss listener
                // also clears it, which covers closes that bypass this button.
                popupShowing = !popupShowing;
                break;
            case R.id.iv_back_top:
                scrollToTop();
                //统计房源列表:回到顶部按钮
                HashMap<String, Object> map4 = new HashMap<>();
                map4.put("name", "房源列表:回到顶部按钮");
                StatisticsUtils.statisticsSensorsData(getActivity(), map4);
                break;
            case R.id.iv_browse_history:
                //统计房源列表:我的订阅快捷入口
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("name", "房源列表:我的订阅快捷入口");
                StatisticsUtils.statisticsSensorsData(getActivity(), map2);
                BrowseHouseActivity.startActivity(getActivity(), 3);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Builds the sort popup from the sort_new_house string array. A tap on the outer layout closes
     * it; choosing an option closes it, scrolls to the top, reloads through onSortSelected and
     * records analytics.
     */
    private void initSortPopup() {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.popup_window, null);
        // The last argument makes the popup focusable, so it takes input while it is open.
        sortPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupShowing = false;
            }
        });
        sortListView = (ListView) contentView.findViewById(R.id.sort_list_view);
        popupLayout = contentView.findViewById(R.id.popup_window_layout);
        popupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                popupShowing = false;
                sortPopup.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        sortOptions =getActivity().getResources().getStringArray(R.array.sort_new_house);
        sortAdapter = new SortAdapter(getActivity(), sortOptions);
        sortListView.setAdapter(sortAdapter);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                popupShowing = false;
                // The selection is marked before dismissing so the adapter shows it the next time
                // the popup opens.
                sortAdapter.setSelectedPosition(position);
                sortPopup.dismiss();
                scrollToTop();
                onSortSelected(position);
                StatisticsUtils.statistics(getActivity(), "房源列表", (String) parent.getAdapter().getItem(position));
                String clickName = (String) parent.getAdapter().getItem(position);
                Map<String, Object> sensorMap = new HashMap<>();
                sensorMap.put("name", "房源列表排序：" + clickName);
                StatisticsUtils.statisticsSensorsData(getActivity(), sensorMap);
                NBSEventTraceEngine.onItemClickExit();
            }

        });
    }

    /**
     * Stores the chosen position and reloads page 0. position must be a valid index into
     * sortOptions, which it is for taps from the popup built above.
     */
    public void onSortSelected(int position) {
        this.sortIndex = position;
        refresh_house_list.k();
        reloadList(true);
        String sortOption = sortOptions[position];
        Map<String, Object> map = new HashMap<>();
        map.put("name", "房源列表排序:" + sortOption);
    }

    //数据刷新后结束刷新操作
    private void finishRefreshing(boolean isupdate) {
        // isupdate is true when called from the list response callback and false when called from
        // its error callback.
        if (refresh_house_list.i()) {
            refresh_house_list.c(isupdate);
        }
        if (refresh_house_list.j()) {
            refresh_house_list.d(isupdate);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null. The list response also checks the view; other
        // callbacks check only the activity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // The dialog is dismissed so it does not outlive the fragment's view.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * isSingle selects display mode 1; false selects mode 0. The same mode values are read from
     * preferences in onCreateView.
     */
    public void setMultiLayout(boolean isSingle) {
        if (isSingle) {
            houseAdapter.setDisplayMode(1);
        } else {
            houseAdapter.setDisplayMode(0);
        }
    }

    /**
     * The new value is read by parseFilterJson at the next onCreateView or refresh.
     */
    public void setFilterJson(String filterJson) {
        this.filterJson = filterJson;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
