/*
 * Shows a paged list of new-house complexes with a header of removable filter tags, loads the
 * pages from the server, and places one promotional card into a page. The current conditions live
 * in the ordered hashMap. changeFactor, setWord, both editFilterTag overloads, tag deletes and
 * card taps edit it. resetTags rebuilds the header chips from it, and each autoRefresh leads
 * through onRefresh to reQ, which sends it as JSON. pageStart counts pages from zero: loadData
 * resets or advances it, replies replace or append adapter rows, and a network error on a later
 * page steps it back. A host Activity that implements OnInteractiveListener hears about hint
 * changes, added or removed conditions, and whether the list is near its top.
 */
package com.galtavo.newhouse.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.adapter.FilterTagsAdapter;
import com.zhuge.common.adapter.SortAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.entity.BannerEntity;
import com.zhuge.common.entity.BaseEntity;
import com.zhuge.common.entity.ClientVirtualPhoneEntity;
import com.zhuge.common.entity.HomeTopTopicEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.entity.NewHouseEntity;
import com.zhuge.common.entity.SearchOtherSeeEntity;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.Location;
import com.zhuge.common.model.NHListModel;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.net.NetManager;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.HomeDividerItemDecoration;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.common.widget.MyLayoutManager;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.activity.newhousedetail.NewHouseDetailActivity;
import com.galtavo.newhouse.adapter.HomeOldNewHouseAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The fragment is its own listener for tag chip deletes, view clicks, taps inside adapter cards,
 * and the refresh layout's pull-down and pull-up gestures.
 */
public class NewHouseFragment extends BaseFragment implements FilterTagsAdapter.OnRecyclerViewListener, View.OnClickListener, HomeOldNewHouseAdapter.Listener, OnRefreshLoadMoreListener {




    /**
     * 排序样式的popWindow
     */
    private PopupWindow popupWindow;
    /**
     * 排序样式的popWindow true 为开 false为关
     */
    private boolean flag = false;

    /**
     * 列表的排序
     */
    private SortAdapter sortAdapter;


    /**
     * Labels from the sort_new_house array, filled only when the popup is first built; sort
     * indexes into it by the tapped row position.
     */
    private String[] sortArray;


    /**
     * Set by setSearchData only when it gets a non-empty list; when it is non-null at view
     * creation, the first network load is skipped.
     */
    private NewHouseEntity.DataBean dataSearch;
    /**
     * Divider decoration that is told the first fully visible row on every scroll-state change.
     */
    private HomeDividerItemDecoration mDividerLine;



    public static final int DEFAULT_SORT = 0;
    public static final int INVALID_SORT = -1;
    public static final int OPEN_TIME_ASC = 1;
    public static final int OPEN_TIME_DESC = 2;
    public static final int PRICE_ASC = 3;
    public static final int PRICE_DESC = 4;
    @BindView(R2.id.iv_back_top)
    ImageView iv_back_top;
    @BindView(R2.id.sort_img)
    ImageView sort_img; //右边的sort图片
    @BindView(R2.id.root)
    View root;
    /**
     * Each autoRefresh on this layout reaches onRefresh and so loadData(true); this is how every
     * filter edit below reloads the list.
     */
    @BindView(R2.id.refresh_house_list)
    public SmartRefreshLayout refresh_house_list;


    /**
     * Zero-based page counter; reQ turns it into a one-based row offset, so page 2 with a limit of
     * 10 sends pageStart 21.
     */
    private int pageStart = 0;



    /**
     * Rows per page; a reply with fewer rows than this sets noRequest so that load-more stops
     * asking.
     */
    private int pageLimit = 10;



    @BindView(R2.id.rv_houselist)
    public RecyclerView rv_houselist;
    View filter_tag_layout;
    /**
     * Current filter conditions keyed by request field name, such as borough_id, subway or word.
     * The LinkedHashMap keeps insertion order, so chips appear in the order they were added and
     * the JSON in reQ follows the same order.
     */
    public HashMap<String, FilterFactor> hashMap = new LinkedHashMap<>();
    private FilterTagsAdapter tagsAdapter;
    /**
     * Rows behind tagsAdapter, rebuilt from hashMap by resetTags; onTagsItemDeleteClick indexes
     * into it by chip position.
     */
    List<SearchType> tagsList = new ArrayList<>();
    RecyclerView recyclerView; //标签的

/**
 * Recomputed on every non-empty reply as "fewer rows than pageLimit"; while true, onLoadMore
 * closes the footer and shows a no-more-data toast instead of requesting.
 */
private boolean noRequest;


    //搜索
    private String word;
    private AlertDialog dialog;


    //房源标签的显示
     LinearLayout ll_empty;
    TextView tv_cleartiaojian;
     /**
      * Subscribe icon in the header; resetTags hides it whenever the tag list becomes empty.
      */
     ImageView house_subscribe;
    /**
     * Set by initFactorLayout for type_id 1, 2 and 7. In changeFactor it decides whether the
     * cityarea2_id, community_id and source cases clear the search word, in place of the isDelete
     * check the other cases use.
     */
    private boolean shangquan;
    //房源订阅

    private boolean subscribeStatus;


    /**
     * Passed as the third SearchType argument when initFactorLayout seeds the entry condition; set
     * through setOther_id.
     */
    private String other_id;
//是否是推荐
    private boolean isRecommend;

    //是否推荐toast

    private boolean isRecommendToast;

    /**
     * Loading animation, hidden once the first reply or error arrives, or at once when search data
     * was preset.
     */
    @BindView(R2.id.imageview_loading)
    ImageViewLoading imageview_loading;
    /**
     * Chooses the key initFactorLayout seeds: 1 cityarea_id, 2 cityarea2_id, 3 borough_id, 4
     * subwayline, 5 subway, 6 complex_id, 7 source.
     */
    private String type_id;


/**
 * One-shot flag. A filtered first page that comes back empty sets it, and the next reQ leaves out
 * the filter and clears it.
 */
private boolean hashMapNot;
    /**
     * JSON object text from setFilter; parseFileter turns each key whose value is an object with
     * name and content into a condition.
     */
    private String filter;
    //增加空布局
    @BindView(R2.id.empty_layout)
    RelativeLayout emptyLayout;
    /**
     * 布局数据
     */
    List<NHListModel> dataList = new ArrayList<>();
    /**
     * Allows the result-count toast after a first page; setShowToast can switch it off for one
     * load. Every reply path resets it to true except the empty-filter retry and the early return
     * for a detached fragment.
     */
    private boolean showToast=true;
    /**
     * Assigned in onAttach only when the Activity implements the interface and cleared in
     * onDetach, so every use is null-checked.
     */
    private OnInteractiveListener onInteractiveListener;


    /**
     * Set while a virtual-phone request for a broker card is in flight and cleared when it
     * answers.
     */
    boolean isRequesting;




    /**
     * Also read by the scroll listener to tell the divider which row is the first fully visible
     * one.
     */
    private LinearLayoutManager mLinearLayoutManager;



    /**
     * Holds one header view, so adapter positions are one ahead of dataList indexes; the click
     * handlers subtract 1.
     */
    private HomeOldNewHouseAdapter newHouseAdapter;


    /**
     * Attaches an empty argument Bundle. Configuration comes instead through setType_Id,
     * setOther_id, setFilter and setSearchData, which must run before the view is created (or
     * before refresh) for initFactorLayout and parseFileter to see it.
     */
    public static NewHouseFragment newInstance() {
        NewHouseFragment fragment = new NewHouseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters here. The adapter and its header must exist before initFactorLayout and
     * parseFileter, because resetTags uses tagsAdapter and house_subscribe from the header, and
     * parseFileter may call autoRefresh.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_new_house, container, false);
         ButterKnife.bind(this, root);
        sort_img.setOnClickListener(this);
        iv_back_top.setOnClickListener(this);
        // The sort icon starts hidden, so its popup path in onClick runs only once the icon has
        // been made visible.
        sort_img.setVisibility(View.GONE);

        // A pull-down calls onRefresh, which loads the first page; a pull-up calls onLoadMore,
        // which loads the next page.
        refresh_house_list.setOnRefreshLoadMoreListener(this);
        initNewHouseAdapter();
        initFactorLayout();
        parseFileter();


            if (!isFinish()){
                imageview_loading.setImageView(getActivity());
            }





    // Rows already put into dataList by setSearchData are shown without a first request; otherwise
    // page 0 is loaded now.
    if (dataSearch==null){
        //请求的数据
        loadData(true);

    }else {


        imageview_loading.setVisibility(View.GONE);

    }
        return root;
    }

    /**
     * Builds the list: an adapter over dataList, the saved layout mode, a vertical manager, a thin
     * divider, row-click handling, scroll tracking and the filter header.
     */
    private void initNewHouseAdapter() {
        newHouseAdapter = new com.galtavo.newhouse.adapter.HomeOldNewHouseAdapter(dataList);
        // Layout mode saved under NEWHOUSE_MULTI; updateMulit applies 1 for multi and 0 otherwise
        // at run time.
        int preferenceIntValue = SpUtils.getPreferenceIntValue(getActivity(), "NEWHOUSE_MULTI", "NEWHOUSE_MULTI_KEY");

        setLayoutType(preferenceIntValue);
        newHouseAdapter.setListener(this);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_houselist.setLayoutManager(mLinearLayoutManager);
        mDividerLine = new HomeDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider),
                PxAndDp.dip2px(getActivity(), 0.5f));
        rv_houselist.addItemDecoration(mDividerLine);
        rv_houselist.setAdapter(newHouseAdapter);
        rv_houselist.addOnItemTouchListener(new ItemClickListener(rv_houselist, new ItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is the header, and position n maps to dataList[n - 1], hence the
                // upper bound position <= size. With 10 rows, position 10 opens dataList[9] and
                // position 11 is ignored.
                if (position == 0) {
                    return;
                } else if (position <= dataList.size()) {

                    NHListModel nhListModel = dataList.get(position - 1);

                    // Only house rows open the detail page here; taps inside card rows go through
                    // onViewClick instead.
                    if (nhListModel.getType() == NHListModel.TYPE_HOUSE) {
                        ReadHistory history = new ReadHistory();
                        history.setCity(App.getApp().getCurCity().getCity());
                        history.setHouseid(nhListModel.getListBean().getComplex_id());
                        // Type 3 is the same house type this class sends in mCollectionRequest and
                        // stores with collections.
                        history.setHouseType(3);
                        history.setId((long) history.hashCode());

                        App.getApp().getDaoSession().getReadHistoryDao().insertOrReplace(history);
                        NewHouseDetailActivity.startActivity(getActivity(), App.getApp().getCurCity().getCity(), nhListModel.getListBean().getComplex_id(), nhListModel.getListBean().getPic_url());
                        // The tapped row is rebound only when RecyclerView is idle and not laying
                        // out, because notifying during a layout pass makes RecyclerView throw
                        // IllegalStateException.
                        if (rv_houselist.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !rv_houselist.isComputingLayout()){
                            newHouseAdapter.notifyItemChanged(position);
                        }
                    }

                }
            }


            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));



        slidingJudge();
        //初始化头部布局
        View headerView = initHeaderView();

        // From here on, every data row sits one adapter position after its dataList index.
        newHouseAdapter.addHeaderView(headerView);

    }

    /**
     * Passes the layout mode to the adapter and redraws every row when RecyclerView can accept a
     * notify; otherwise the new mode shows on the next bind. Does nothing before
     * initNewHouseAdapter has created the adapter.
     */
    private void setLayoutType(int preferenceIntValue) {



        if (newHouseAdapter != null) {

            newHouseAdapter.setLayoutType(preferenceIntValue);
            if (rv_houselist.getScrollState() == RecyclerView.SCROLL_STATE_IDLE&&rv_houselist.isComputingLayout()==false){
                newHouseAdapter.notifyDataSetChanged();
            }


        }
    }

    /**
     * Replaces every condition with the given list and skips entries whose key or name is empty;
     * when a key repeats, its last entry wins. The chips and the list are not touched until the
     * next resetTags or refresh.
     */
    public void putSearchTypeList(ArrayList<SearchType> list){
        hashMap.clear();

        for (SearchType searchType :list){
            if (!StringEmptyUtil.isEmpty(searchType.getKey())&&!StringEmptyUtil.isEmpty(searchType.getName())){
                FilterFactor filterFactor = new FilterFactor();
                filterFactor.setName(searchType.getName());
                filterFactor.setContent(searchType.getContent());

                hashMap.put(searchType.getKey(),filterFactor);
            }

        }


    }
/**
 * Wraps each non-null house of a ready search result as a house row in dataList and records the
 * result in dataSearch, so onCreateView skips its first load. An empty list changes neither. No
 * adapter notify is made here.
 */
public void setSearchData(NewHouseEntity.DataBean searchData){

    if (searchData.getList().size()>0){
        dataSearch = searchData;
        List<NewHouseEntity.DataBean.ListBean> list = searchData.getList();
        for (NewHouseEntity.DataBean.ListBean bean : list) {
            if (bean != null) {
                NHListModel listModel = new NHListModel();
                listModel.setType(NHListModel.TYPE_HOUSE);
                listModel.setListBean(bean);
                dataList.add(listModel);
            }
        }
    }


}
    /**
     * Inflates the header, which holds the chip strip, the no-result notice ll_empty, a clear-all
     * button and the subscribe icon, and wires tagsAdapter to tagsList with this fragment as its
     * delete listener.
     */
    private View initHeaderView() {
        // The parent is passed only so that layout params resolve; attachToRoot is false because
        // the adapter adds the header itself.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.item_new_house_header, (ViewGroup) (rv_houselist.getParent()), false);

        recyclerView = header.findViewById(R.id.recycle_view);
        ll_empty = header.findViewById(R.id.ll_empty);
        tv_cleartiaojian = header.findViewById(R.id.tv_cleartiaojian);
        house_subscribe = header.findViewById(R.id.house_subscribe);
        house_subscribe.setOnClickListener(this);
        tagsAdapter  = new FilterTagsAdapter(getContext(), tagsList);
        tagsAdapter.setOnRecyclerViewListener(NewHouseFragment.this);
        MyLayoutManager manager = new MyLayoutManager();
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(tagsAdapter);
        tv_cleartiaojian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tag goes as if its own delete was tapped: the host unchecks it and the hint is reset.
                for (SearchType searchType : changeData2Adapter(hashMap)) {
                    if (onInteractiveListener != null) {
                        onInteractiveListener.onMoreRefresh(searchType.getKey(), searchType.getContent(), searchType.getShowContent(), false);
                    }
                }
                // The loop has to run before the clear, since changeData2Adapter reads the
                // conditions that are about to go. The refresh then loads the first page with no
                // filter at all.
                setWord(null);
                hashMap.clear();
                resetTags(changeData2Adapter(hashMap));
                refresh_house_list.autoRefresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });

        return header;
    }
    /**
     * Posts a favourite for one complex for the current user and city. A reply with code 200 and
     * error 0 stores the complex locally with type 3 and shows a success toast; any other reply
     * shows a failure toast, and a parse error shows the network toast.
     */
    protected void mCollectionRequest(final String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfoUtils.getInstance().getUserId());
        map.put("like_type", "1");
        map.put("city", App.getApp().getCurCity().getCity());
        map.put("house_type", "3");
        map.put("complex_id", houseId);
        map.put("platformType", "4");
        String version = "/addon/V3_1_4";
        map.put("version", version);
        NetManager.getInstance().netRequest(APIConstants.getInstance().collectioncomplex(), map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Replies can arrive after the fragment has left its Activity, where getResources
                // would throw, so such callbacks return early.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (!NetUtils.isConnected(getActivity())) {
                    ToastUtils.show(getResources().getString(R.string.net_no));
                } else {
                    ToastUtils.show(getResources().getString(R.string.net_bad));
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    BaseEntity entity = new Gson().fromJson(response, BaseEntity.class);
                    if (entity == null)
                        return;
                    // Both checks must pass: code 200 alone with a non-zero error still counts as
                    // a failure.
                    if (entity.getCode() == 200 && entity.getError() == 0) {
                        CollectionHouse house = new CollectionHouse();
                        house.setCity(App.getApp().getCurCity().getCity());
                        house.setHouseid(houseId);
                        house.setType(3);
                        App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(house);
                        ToastUtils.show("收藏成功");
                    } else {
                        ToastUtils.show("收藏失败");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (!NetUtils.isConnected(getActivity())) {
                        ToastUtils.show(getResources().getString(R.string.net_no));
                    } else {
                        ToastUtils.show(getResources().getString(R.string.net_bad));
                    }
                }

            }
        });
    }

    /**
     * On every scroll-state change, estimates how far the list has scrolled and uses the estimate
     * to toggle the back-to-top button and the host toolbar.
     */
    private void slidingJudge() {
        rv_houselist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                mDividerLine.setFirstCompletelyVisibleItemPosition(mLinearLayoutManager.findFirstCompletelyVisibleItemPosition());
                // getChildAt(0) is null when no child is attached; the catch then logs the error
                // and leaves the button and toolbar as they were.
                try {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItem = manager.findFirstVisibleItemPosition();
                    // The offset assumes every row is as tall as the first visible child: (first +
                    // 1) * height - bottom. First 0, height 300, bottom 250 gives 50, under 100,
                    // so the button hides; first 3, height 300, bottom 120 gives 1080 and shows
                    // it.
                    int itemHeight = recyclerView.getChildAt(0).getHeight();
                    int top = recyclerView.getLayoutManager().getDecoratedBottom(recyclerView.getChildAt(0));
                    int x = (firstVisibleItem + 1) * itemHeight - top;
                    if (onInteractiveListener != null) {
                        onInteractiveListener.updateToolbarStatus(x < 100);
                    }
                    if (x < 100) {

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


    /**
     * true starts again at page 0 and false advances one page; both go straight to reQ.
     */
    public void loadData(boolean page){
        if(page){
            pageStart = 0;
        }else{
            pageStart++;
        }
        reQ();
    }

    /**
     * Builds the list request from the page, the current city, the device location, the login
     * state and, usually, the filter JSON, then handles the reply in the callback below.
     */
    private void reQ() {
        final HashMap<String, String> hashMap1 = new HashMap<>();

        // One-based row offset: page 0 sends 1, and page 1 sends 11 with pageLimit 10.
        hashMap1.put("pageStart", String.valueOf((pageStart * pageLimit) + 1));
        hashMap1.put("pageLimit", String.valueOf(pageLimit));
        hashMap1.put("platformType", "4");
        hashMap1.put("city", App.getApp().getCurCity().getCity());



        // Gson writes the ordered map as one JSON object keyed by condition, with each value
        // holding the FilterFactor fields.
        String filter = new Gson().toJson(hashMap);
        if (!hashMap.isEmpty()){
            // After a filtered first page comes back empty, the next request drops the filter once and clears the
            // flag. That is how the fallback to recommended houses is fetched without the user's
            // conditions.
            if (hashMapNot){
                hashMapNot = false;
            }else {
                hashMap1.put("filter", filter);
            }

        }
        Location location = App.getApp().getLocation();
        // Coordinates go out only when both are positive, so an unset or zero location is left
        // out.
        if (location != null && location.getmLatitude() > 0 && location.getmLongitude() > 0) {
            hashMap1.put("pos[latitude]", location.getmLatitude()+"");
            hashMap1.put("pos[longitude]", location.getmLongitude()+"");
        }
// status 1 for logged-in users, 2 otherwise.
if (UserInfoUtils.getInstance().isLogin()){
    hashMap1.put("status","1");
}else {
    hashMap1.put("status","2");
}

        NetManager.getInstance().netRequest(APIConstants.getInstance().getNewHouseBorough(), hashMap1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A reply for a detached fragment is dropped entirely, so pageStart and the
                // refresh state stay as they were.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                smartRefresh(true);
                setEnableRefresh(false);
                if (!NetUtils.isConnected(getActivity())) {
                    ToastUtils.show(getResources().getString(R.string.net_no));
                } else {
                    ToastUtils.show(getResources().getString(R.string.net_bad));
                }
                // A failed first page empties the list; a failed later page undoes the pageStart++
                // from loadData, so the next load-more asks for the same page again. Failing on
                // page 3 leaves pageStart at 2.
                if (pageStart == 0) {
                    dataList.clear();
                    newHouseAdapter.setNewData(new ArrayList<>());
                } else {
                    pageStart--;
                }
                showToast = true;
                setEnableRefresh(true);


            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                smartRefresh(true);
                setEnableRefresh(false);
                imageview_loading.setVisibility(View.GONE);
                // A first page drops the earlier rows from dataList before parsing; later pages
                // only append.
                if (pageStart == 0) {
                    dataList.clear();
                }
                try {
                    NewHouseEntity newHouseEntity = new Gson().fromJson(response, NewHouseEntity.class);
                    // A non-200 code or missing data ends the load quietly; the finally block
                    // below still re-enables the gestures.
                    if (newHouseEntity == null || newHouseEntity.getCode() != 200) {
                        showToast = true;
                        return;
                    }
                    NewHouseEntity.DataBean data = newHouseEntity.getData();
                    if (data == null) {
                        showToast = true;
                        return;
                    }
                    List<NewHouseEntity.DataBean.ListBean> lists = data.getList();

                    // If the request was a first page sent with the filter, hashMapNot is set and
                    // one more first-page request goes out without the filter, and its
                    // rows are shown as recommendations.
                    if (lists == null || lists.isEmpty()){
                        if (pageStart==0){
                        if (hashMap1.containsKey("filter")){
                            // 无结果时改为请求推荐数据，保留 showToast 的当前状态
                            hashMapNot = true;
                            isRecommend = true;
                            loadData(true);
                            return;
                        }

                        }

                        // Reached for an empty later page, or for an empty first page that went
                        // out without a filter; the adapter is not updated on this path.
                        isRecommend = false;
                        showToast = true;
                        return;

                    }

                    // 7 rows with pageLimit 10 marks the end; exactly 10 rows allows one more
                    // load-more, which may come back empty.
                    noRequest = lists.size() < pageLimit;
                    List<NHListModel> houseListModels = new ArrayList<>();
                    if(pageStart == 0){
                        // When this first page is the unfiltered retry, the header notice is shown
                        // and a TYPE_RECOMMEND marker leads the rows; isRecommendToast then holds
                        // back the result-count toast.
                        if(isRecommend){
                            ll_empty.setVisibility(View.VISIBLE);

                            NHListModel listModel = new NHListModel();
                            listModel.setType(NHListModel.TYPE_RECOMMEND);
                            houseListModels.add(0,listModel);
                            isRecommendToast = true;
                            isRecommend = false;
                        }else {
                            ll_empty.setVisibility(View.GONE);
                            isRecommendToast = false;
                        }

                    }

                    for (NewHouseEntity.DataBean.ListBean bean : lists) {
                        if (bean != null) {
                            NHListModel listModel = new NHListModel();
                            listModel.setType(NHListModel.TYPE_HOUSE);
                            listModel.setListBean(bean);
                            houseListModels.add(listModel);
                        }
                    }
                    // At most one card goes into a page, and only when its type carries its
                    // payload: 4 a broker, 5 a non-empty tag list, 6 a hot topic, 7 banner images.
                    // Any other type adds nothing.
                    HouseListEntity.DataEntity.CardDataBean card_data = data.getCard_data();
                    if (null != card_data) {
                        switch (card_data.getType()) {
                            case 4:// 经纪人
                                if (card_data.getCard_broker() != null) {
                                    fillCardData(houseListModels, card_data);
                                }
                                break;
                            case 5:
                                if (card_data.getCard_tag() != null && !card_data.getCard_tag().isEmpty()) {
                                    fillCardData(houseListModels, card_data);
                                }
                                break;
                            case 6:
                                if (card_data.getCard_hot_topic() != null) {
                                    fillCardData(houseListModels, card_data);
                                }
                                break;
                            case 7:// 广告位
                                if (null != card_data.getBig_img()) {
                                    // The banner data is turned into a list only to check that it
                                    // is non-empty; the card itself keeps the raw data.
                                    ArrayList<BannerEntity.DataBean> bannerEntities = ObjectUtil.changeToList(card_data.getBig_img(), BannerEntity.DataBean[].class);
                                    if (bannerEntities != null && !bannerEntities.isEmpty()) {
                                        fillCardData(houseListModels, card_data);
                                    }
                                }
                                break;
                        }
                    }
                    // dataList mirrors the adapter rows, so click positions can be mapped back to
                    // models.
                    dataList.addAll(houseListModels);

                    // A first page replaces the adapter rows, and a later page appends to them.
                    if (pageStart == 0) {
                        newHouseAdapter.setNewData(houseListModels);
                    } else {
                        newHouseAdapter.addData(houseListModels);
                    }
                    // The count toast appears only for a first page that is not the recommendation
                    // fallback, and only while showToast is on.
                    if(pageStart == 0&&!isRecommendToast&&showToast){
                        ToastUtils.showMySubscribeToast(data.getHousefilter().getCount_complex(), 3, "");

                    }


                } catch (Exception e) {
                    // Any parse or runtime error shows a data-error toast; for page 0, the rows
                    // already dropped from dataList stay dropped.
                    ToastUtils.show("数据异常");
                    e.printStackTrace();
                } finally {
                    // Refresh and load-more are switched on again 666 ms after each handled reply,
                    // on the main thread, through a subscription handed to BaseFragment's
                    // addSubscription.
                    addSubscription(Observable.timer(666, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> setEnableRefresh(true)));
                }
                showToast = true;

            }
        });
    }
    /**
     * Switches pull-to-refresh and load-more together; before the view is bound it does nothing.
     */
    public void setEnableRefresh(boolean refresh) {
        if (refresh_house_list != null) {
            refresh_house_list.setEnableRefresh(refresh);
            refresh_house_list.setEnableLoadMore(refresh);
        }
    }

    /**
     * Puts the card at the server index when that index falls inside the page and appends it
     * otherwise; an empty page gets no card. With 10 rows, index 3 goes before the fourth row and
     * index 12 lands at 10. The index also counts the recommendation marker when it is present.
     */
    private void fillCardData(List<NHListModel> houseListModels, HouseListEntity.DataEntity.CardDataBean card_data) {
        NHListModel nhListModel = new NHListModel();
        nhListModel.setType(NHListModel.TYPE_CARDDATA);
        nhListModel.setCardDataBean(card_data);
        int index = card_data.getIndex();
        int size = houseListModels.size();
        if (size > index) {
            houseListModels.add(index, nhListModel);
        } else if (size <= index && size >= 1) {
            houseListModels.add(size, nhListModel);
        }
    }
    /**
     * 编辑标签
     */
    public void editFilterTag(SearchType searchType, boolean isRemove) {

        changeFactor(searchType, isRemove);
        List<SearchType> changeData2Adapter = changeData2Adapter(hashMap);
        //更新适配器
        resetTags(changeData2Adapter);
        refresh_house_list.autoRefresh();

    }
    /**
     * Shows the full-page empty view while dataList has no rows and hides it otherwise.
     */
    protected void updateEmptyLayout(){
        if (dataList==null||dataList.isEmpty()){
            emptyLayout.setVisibility(View.VISIBLE);
        }else {

            emptyLayout.setVisibility(View.GONE);

        }

    }
    //更新适配器
    private void resetTags(List<SearchType> changeData2Adapter) {
        tagsList.clear();

        if (null != changeData2Adapter && !changeData2Adapter.isEmpty()) {
            tagsList.addAll(changeData2Adapter);

        }
        if (tagsAdapter != null) {
            tagsAdapter.notifyDataSetChanged();
        }
        // Only an empty result hides the subscribe icon; a non-empty one leaves its visibility as
        // it was.
        if (tagsList.isEmpty()){

            house_subscribe.setVisibility(View.GONE);
        }
    }

    /**
     * 从hashmap转换成list供adapter显示
     */

    public List<SearchType> changeData2Adapter(HashMap<String, FilterFactor> hashMap) {

        Iterator<Map.Entry<String, FilterFactor>> iterator = hashMap.entrySet().iterator();
     List<SearchType> datas = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<String, FilterFactor> next = iterator.next();
            String key = next.getKey();
            FilterFactor value = next.getValue();
            SearchType searchType = new SearchType(key, value.getName(), value.getContent());
            datas.add(searchType);
        }
        return datas;
    }


    /**
     * 内部修改标签
     */
    public void changeFactor(SearchType searchType, boolean isDelete) {
        switch (searchType.getKey()) {
            case "borough_id"://区域
                if (!isDelete)
                    setWord(null);
                hashMap.remove("cityarea_id");
                hashMap.remove("cityarea2_id");
                hashMap.remove("subwayline");
                hashMap.remove("subway");
                hashMap.remove("distance");
                hashMap.remove("complex_id");
                hashMap.remove("community_id");
                break;
            case "cityarea_id"://商圈
                if (!isDelete)
                    setWord(null);
                hashMap.remove("borough_id");
                hashMap.remove("cityarea2_id");
                hashMap.remove("subwayline");
                hashMap.remove("subway");
                hashMap.remove("distance");
                hashMap.remove("complex_id");
                hashMap.remove("community_id");

                break;
            case "subwayline"://地铁线路
                if (!isDelete)
                    setWord(null);
                hashMap.remove("borough_id");
                hashMap.remove("cityarea_id");
                hashMap.remove("cityarea2_id");
                hashMap.remove("subway");
                hashMap.remove("distance");
                hashMap.remove("complex_id");
                hashMap.remove("community_id");
                break;
            case "subway"://地铁站附近
                if (!isDelete)
                    setWord(null);
                hashMap.remove("borough_id");
                hashMap.remove("cityarea_id");
                hashMap.remove("cityarea2_id");
                hashMap.remove("subwayline");
                hashMap.remove("community_id");
                hashMap.remove("distance");
                hashMap.remove("complex_id");
                break;
            case "distance"://位置服务下市内查看
                if (!isDelete)
                    setWord(null);
                hashMap.remove("borough_id");
                hashMap.remove("cityarea_id");
                hashMap.remove("cityarea2_id");
                hashMap.remove("subwayline");
                hashMap.remove("subway");
                hashMap.remove("complex_id");
                hashMap.remove("community_id");
                break;
            // This case and the community_id and source cases below clear the word by shangquan
            // rather than by isDelete.
            case "cityarea2_id":
                if (shangquan)
                    setWord(null);
                hashMap.remove("borough_id"); // 区域
                hashMap.remove("cityarea_id");
                hashMap.remove("subwayline");
                hashMap.remove("subway");
                hashMap.remove("distance");
                hashMap.remove("complex_id");
                hashMap.remove("community_id");
                break;
            case "community_id":
                if (shangquan)
                    setWord(null);
                hashMap.remove("borough_id"); // 区域
                hashMap.remove("cityarea2_id");
                hashMap.remove("subwayline");
                hashMap.remove("subway");
                hashMap.remove("distance");
                hashMap.remove("cityarea_id");
                hashMap.remove("community_id");
                break;
            case "complex_id":
                if (!isDelete)
                    setWord(null);
                hashMap.remove("borough_id"); // 区域
                hashMap.remove("cityarea_id");
                hashMap.remove("cityarea2_id");
                hashMap.remove("subwayline");
                hashMap.remove("subway");
                hashMap.remove("distance");
                hashMap.remove("community_id");
                break;
            // The source case also reports the condition to the host with isAdd true.
            case "source":
                if (shangquan)
                    setWord(null);
                hashMap.remove("borough_id"); // 区域
                hashMap.remove("cityarea_id");
                hashMap.remove("cityarea2_id");
                hashMap.remove("subwayline");
                hashMap.remove("subway");
                hashMap.remove("distance");
                hashMap.remove("complex_id");
                hashMap.remove("community_id");
                if (this.onInteractiveListener!=null){
                    this.onInteractiveListener.onMoreRefresh(searchType.getKey(), searchType.getContent(), searchType.getShowContent(), true);

                }
                break;
        }
        // Sends the word left after the case above; it is null when the case has just cleared it.
        if (this.onInteractiveListener != null) {
            this.onInteractiveListener.updateSearchHint(word);
        }

        // An add stores showContent as the chip name and content as the request value, replacing
        // any earlier entry for the key; a delete removes only this key.
        if (isDelete) {
            hashMap.remove(searchType.getKey());

        } else {
            FilterFactor factor = new FilterFactor();
            factor.setName(searchType.getShowContent());
            factor.setContent(searchType.getContent());
            hashMap.put(searchType.getKey(), factor);
        }
    }

    /**
     * An empty or null word removes the word condition and clears the host hint. Any other word
     * becomes a condition whose name and content are both the word, replacing the previous one;
     * the host hint is not updated in that case.
     */
    public void setWord(String word) {
        this.word = word;
        if (TextUtils.isEmpty(word)) {
            hashMap.remove("word");
            if (this.onInteractiveListener != null) {
                this.onInteractiveListener.updateSearchHint(null);
            }

        } else {
            FilterFactor f = new FilterFactor();
            f.setContent(word);
            f.setName(word);
            hashMap.put("word", f);
        }
    }
    /**
     * Seeds the conditions again from type_id, word and the filter JSON, then starts a first-page
     * reload. dataList is emptied only once the adapter exists.
     */
    public void refresh() {
        if (newHouseAdapter != null) {
            dataList.clear();

        }
        initFactorLayout();
        parseFileter();
        refresh_house_list.autoRefresh();
    }
    /**
     * 解析过滤的参数
     */
    private void parseFileter() {
        if (!TextUtils.isEmpty(filter)) {
            // This local map shadows the field; only editFilterTag merges it into the real
            // conditions.
            LinkedHashMap<String, FilterFactor> hashMap = new LinkedHashMap<String, FilterFactor>();
            JSONObject filterJsonObj;
            try {
                filterJsonObj = new JSONObject(filter);
                @SuppressWarnings("unchecked")
                Iterator<String> keyIterator = filterJsonObj.keys();
                while (keyIterator.hasNext()) {
                    String key = keyIterator.next();
                    JSONObject factorObj = filterJsonObj.optJSONObject(key);
                    if (factorObj != null) {
                        String name = factorObj.optString("name");
                        String content = factorObj.optString("content");
                        FilterFactor factor = new FilterFactor();
                        factor.setName(name);
                        factor.setContent(content);
                        hashMap.put(key, factor);

                    }
                }
                editFilterTag(hashMap);

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }
    /**
     * 编辑筛选条件
     */
    public void editFilterTag(HashMap<String, FilterFactor> hashMap) {
        if (hashMap != null && !hashMap.isEmpty()) {
            this.hashMap.putAll(hashMap);
            List<SearchType> changeData2Adapter = changeData2Adapter(this.hashMap);
            //更新适配器
            resetTags(changeData2Adapter);

        }
        refresh_house_list.autoRefresh();

    }
    /**
     * position indexes tagsList, which matches hashMap after every resetTags. Every removal
     * rebuilds the chips, reloads page 0 and tells the host the condition is gone.
     */
    @Override
    public void onTagsItemDeleteClick(int position) {
        SearchType searchType = tagsList.get(position);
        // The word condition is set apart because removing it must also clear the host's search
        // hint.
        if ("word".equals(searchType.getKey())) {
            this.hashMap.remove("word");
            if (this.onInteractiveListener != null) {
                this.onInteractiveListener.updateSearchHint(null);
            }

        } else {
            this.hashMap.remove(searchType.getKey());
        }
        List<SearchType> datas = changeData2Adapter(hashMap);
        resetTags(datas);

        refresh_house_list.autoRefresh();
        if (this.onInteractiveListener != null) {
            this.onInteractiveListener.onMoreRefresh(searchType.getKey(), searchType.getContent(), searchType.getShowContent(), false);

        }
    }
    /**
     * The listener is cast only when the host Activity implements OnInteractiveListener; otherwise
     * it stays null.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (getActivity() instanceof OnInteractiveListener)
            onInteractiveListener = (OnInteractiveListener) context;
    }
    @Override
    public void onDetach() {
        super.onDetach();
        onInteractiveListener = null;
    }
    /**
     * Read by initFactorLayout, so it must be set before the view is created or before refresh.
     */
    public void setOther_id(String other_id) {

        this.other_id = other_id;

    }

    /**
     * Read by initFactorLayout, so it must be set before the view is created or before refresh.
     */
    public void setType_Id(String type_id) {

        this.type_id = type_id;

    }

    /**
     * With a type_id, seeds one location condition from word and other_id through changeFactor,
     * which applies the exclusivity rules; type_id 1, 2 and 7 also set shangquan. The chips are
     * rebuilt in every case.
     */
    private void initFactorLayout() {
        if (!TextUtils.isEmpty(type_id)) {
            SearchType searchType = null;
            switch (type_id) {
                case "1":// 商圈
                    searchType = new SearchType("cityarea_id", word, other_id);
                    shangquan = true;
                    break;
                case "2":
                    searchType = new SearchType("cityarea2_id", word, other_id);
                    shangquan = true;
                    break;
                case "3":// 区域
                    searchType = new SearchType("borough_id", word, other_id);
                    break;
                case "4":// 地铁线路
                    searchType = new SearchType("subwayline", word, other_id);
                    break;
                case "5":// 地铁站
                    searchType = new SearchType("subway", word, other_id);
                    break;
                case "6":// 楼盘名
                    searchType = new SearchType("complex_id", word, other_id);
                    break;
                case "7":
                    searchType = new SearchType("source", word, other_id);
                    shangquan = true;
                    break;
                default:
                    break;
            }
            changeFactor(searchType, false);
        } else if (!TextUtils.isEmpty(word)) {
            hashMap.remove("cityarea_id");
            hashMap.remove("cityarea2_id");
            hashMap.remove("subwayline");
            hashMap.remove("subway");
            hashMap.remove("distance");
            hashMap.remove("complex_id");
            hashMap.remove("source");
            hashMap.remove("community_id");
        }
        List<SearchType> datas = changeData2Adapter(hashMap);
        resetTags(datas);
    }

    /**
     * Handles taps inside card rows. Type 14 calls a broker through a virtual number, 13 opens a
     * broker chat, 15 applies one suggested tag and 6 applies a hot topic's conditions; other
     * types do nothing.
     */
    @Override
    public void onViewClick(TagItem tagItem) {
        int type = tagItem.getType();

        int position = tagItem.getPosition();

        if (position == 0) {
            return;
        }
        position--;
        // The position is an adapter position, so it is shifted down past the header: position 5
        // becomes dataList index 4, and an index past the end is ignored.
        if (position >= dataList.size()) {
            return;
        }

        NHListModel nhListModel = dataList.get(position);
        switch (type) {
            case 14:

                HashMap<String, Object> map4 = new HashMap<>();
                map4.put("ad_type", "borker");
                map4.put("pageName", "经纪人卡片-打电话-列表页");
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", map4);
                // Set before the request and cleared in both callbacks.
                isRequesting = true;

                HouseListEntity.DataEntity.CardDataBean.CardBrokerBean card_broker1 = nhListModel.getCardDataBean().getCard_broker();
                if (card_broker1 == null)
                    return;

                String house_id = card_broker1.getHouse_id();
                String house_type = card_broker1.getHouse_type();
                String broker_phone = card_broker1.getOwner_phone();
                String broker_id = card_broker1.getBroker_id();
                String city = card_broker1.getCity();
                HashMap<String, String> params = new HashMap<>();
                params.put("city", city);
                params.put("broker_phone", broker_phone);
                params.put("broker_id", broker_id);
                params.put("house_type", house_type);
                params.put("house_id", house_id);
                // The request sends the broker's own phone and ids; a call goes out only when the
                // reply holds a non-empty virtual_phone, and otherwise the network toast shows.
                NetManager.getInstance().netRequest(APIConstants.getInstance().getClientVirtualPhone(), params, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        isRequesting = false;
                        showToast(R.string.net_bad);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        isRequesting = false;
                        try {
                            ClientVirtualPhoneEntity phoneEntity = new Gson().fromJson(response, ClientVirtualPhoneEntity.class);
                            if (phoneEntity == null)
                                return;
                            ClientVirtualPhoneEntity phone = ObjectUtil.changeT(phoneEntity, ClientVirtualPhoneEntity.class);
                            if (phone == null) {
                                showToast(R.string.net_bad);
                                return;
                            }
                            String virtual_phone = phone.getVirtual_phone();
                            // The trailing arguments pass house type 3, a source code of 7 and the
                            // list-page ad label to the call helper.
                            if (!TextUtils.isEmpty(virtual_phone)) {
                                new ChatPhoneUtil().phoneToBroker(getActivity(), house_id, virtual_phone, broker_phone, card_broker1.getOwner_name(), broker_id, UserInfoUtils.getInstance().getUserName(), card_broker1.getGov_id(), card_broker1.getSource(), 3, city, 7, "列表页广告位", false);
                            } else {
                                showToast(R.string.net_bad);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(R.string.net_bad);
                        }
                    }
                });

                break;
            case 13:


                // 广告位置埋点
                HashMap<String, Object> hashMap1 = new HashMap<>();
                hashMap1.put("ad_type", "borker");
                hashMap1.put("pageName", "经纪人卡片-聊天-列表页");
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", hashMap1);

                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("from", "列表页-广告位聊天");
                hashMap.put("userPhone", UserInfoUtils.getInstance().getUserName());
                hashMap.put("userId", UserInfoUtils.getInstance().getUserId());
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_AgentChat", hashMap);
                HouseListEntity.DataEntity.CardDataBean.CardBrokerBean card_broker = nhListModel.getCardDataBean().getCard_broker();

                if (getActivity() == null || getActivity().isFinishing())
                    return;

                String owner_name = card_broker.getOwner_name();
                String city_name = App.getApp().getCurCity().getCity_name();
                String city1 = App.getApp().getCurCity().getCity();
                String owner_phone = card_broker.getOwner_phone();
                String source_logo = card_broker.getSource_logo();
                String source_name = card_broker.getSource_name();
                String brokerId = card_broker.getBroker_id();
                String source = card_broker.getSource();
                new ChatPhoneUtil().chatWitchBroker(getActivity(), brokerId, owner_name, city_name, city1, owner_phone, source_logo, source_name, source);
                break;
            case 15:
                // Selects which suggested tag inside the card was tapped.
                int change = tagItem.getInnerPosition();
                List<SearchOtherSeeEntity.DataBean> tagHouseList = nhListModel.getCardDataBean().getCard_tag();
                // 保存高级筛选参数
                FilterFactor f = new FilterFactor();
                SearchOtherSeeEntity.DataBean dataBean = tagHouseList.get(change);
                // The host hears of the tag first. The tag is then merged over the current
                // conditions without the exclusivity rules, the list reloads and it scrolls to the
                // top.
                if (onInteractiveListener != null) {
                    onInteractiveListener.onMoreRefresh(dataBean.getKey(), dataBean.getContent(), dataBean.getName(), true);
                }
                f.setName(dataBean.getName());
                f.setContent(dataBean.getContent());
                HashMap<String, FilterFactor> hs = new HashMap<>();
                hs.put(dataBean.getKey(), f);
                editFilterTag(hs);
                smoothToTop();
                //  事件埋点
                HashMap<String, Object> hashMap5 = new HashMap<>();
                hashMap5.put("name", dataBean.getName());
                hashMap5.put("content", dataBean.getContent());
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_List_Tag", hashMap5);
                HashMap<String, Object> hashMap6 = new HashMap<>();
                hashMap6.put("name", "label");
                hashMap6.put("pageName", "标签-列表页");
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", hashMap6);
                break;
            case 6:

                HomeTopTopicEntity.DataBean card_hot_topic = nhListModel.getCardDataBean().getCard_hot_topic();

                if (card_hot_topic == null) {
                    return;
                }

                HashMap<String, Object> map = new HashMap<>();
                map.put("ad_type", "subject");
                map.put("pageName", getString(R.string.buried_point_hot_houselist, card_hot_topic.getName()));
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_Ads_Click", map);

                HashMap<String, Object> hashMap3 = new HashMap<>();
                hashMap3.put("name", card_hot_topic.getName());
                hashMap3.put("pageName", "列表页");
                List<HomeTopTopicEntity.DataBean.TypeBean> type2 = card_hot_topic.getType();

                // A hot topic replaces every current condition, but hashMap is cleared only when
                // at least one usable entry was built; a topic whose entries are all null leaves
                // the filters as they were. The C_Hot_Sub event is sent in either case.
                if (type2 != null && !type2.isEmpty()) {

                HashMap<String, FilterFactor> hs1 = new LinkedHashMap<>();
                for (int p = 0; p < type2.size(); p++) {
                    HomeTopTopicEntity.DataBean.TypeBean typeBean = type2.get(p);
                    if (typeBean != null) {
                        FilterFactor factor1 = new FilterFactor();
                        factor1.setName(typeBean.getName());
                        factor1.setContent(typeBean.getContent());
                        hs1.put(typeBean.getKey(), factor1);
                        hashMap3.put(typeBean.getKey(), typeBean.getContent());

                        if (onInteractiveListener != null) {
                            onInteractiveListener.onMoreRefresh(typeBean.getKey(), typeBean.getContent(), typeBean.getName(), true);
                        }
                    }
                }
                if (!hs1.isEmpty()) {
                    this.hashMap.clear();
                    editFilterTag(hs1);
                }
                smoothToTop();
                }
                StatisticsUtils.statisticsSensorsData(getActivity(), "C_Hot_Sub", hashMap3);
                break;
        }


    }

    /**
     * Scrolls to adapter position 0, which is the header.
     */
    public void smoothToTop() {
        rv_houselist.smoothScrollToPosition(0);

    }
    /**
     * After a short page, load-more ends at once with a no-more-data toast and sends no request.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (noRequest) {
            smartRefresh(true);
            showToast("没有更多数据了");
            return;
        }
        loadData(false);
    }

    /**
     * Every autoRefresh in this class arrives here and reloads page 0 with the current conditions.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadData(true);
    }

    /**
     * Set to false to hold back the count toast for the next first page; reply handling turns it
     * back on.
     */
    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    /**
     * The back-to-top button scrolls up and logs an event; the sort icon toggles the popup.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back_top) {
            smoothToTop();

            HashMap<String, Object> map = new HashMap<>();
            map.put("name", "房源列表:回到顶部按钮");
            StatisticsUtils.statisticsSensorsData(getActivity(), map);
        } else if (id == R.id.sort_img) {
            // The popup is built lazily on the first tap, so sortArray and sortAdapter exist only
            // from then on.
            if (popupWindow == null) {
                initPopupWindow();
            }
            if (flag) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
            flag = !flag;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_window, null);
        popupWindow = new PopupWindow(contentView, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT, true);
        // The dismiss listener resets flag, so a dismissal that does not come from the icon keeps
        // the toggle in step.
        popupWindow.setOnDismissListener(() -> flag = false);
        ListView sortListView = (ListView) contentView.findViewById(R.id.sort_list_view);
        // Tapping the popup's backdrop layout closes it.
        contentView.findViewById(R.id.popup_window_layout).setOnClickListener(v -> {
            flag = false;
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 列表的排序
        sortArray = getActivity().getResources().getStringArray(R.array.sort_new_house);
        sortAdapter = new SortAdapter(getActivity(), sortArray);
        sortListView.setAdapter(sortAdapter);
        // Choosing a row marks it checked, closes the popup, scrolls up and calls sort with the
        // row index; the row's label is logged.
        sortListView.setOnItemClickListener((parent, view, position, id) -> {
            flag = false;
            sortAdapter.setCheckItem(position);
            popupWindow.dismiss();
            smoothToTop();
            sort(position);
            String text = (String) parent.getAdapter().getItem(position);
            Map<String, Object> map = new HashMap<>();
            map.put("name", "房源列表排序：" + text);
            StatisticsUtils.statisticsSensorsData(getActivity(), map);
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }
    /**
     * 排序方法
     */

    public void sort(int postion) {
        refresh_house_list.autoRefresh();
        String name = sortArray[postion];
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", "房源列表排序:" + name);
    }
    /**
     * Finishes only the animation that is running, so any reply can call it whether it came from a
     * pull-down or a pull-up.
     */
    private void smartRefresh(boolean success) {
        if (refresh_house_list.isRefreshing()) {
            refresh_house_list.finishRefresh(success);
        }
        if (refresh_house_list.isLoading()) {
            refresh_house_list.finishLoadMore(success);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The dialog is dismissed and released so that it does not outlive the view.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
    /**
     * Maps the toggle to layout type 1 for multi and 0 otherwise; the saved preference is not
     * written here.
     */
    public void updateMulit(boolean isMulti) {

        if (isMulti) {

            setLayoutType(1);


        } else {

            setLayoutType(0);
        }
    }

    /**
     * Stored for parseFileter, which runs in onCreateView and in refresh.
     */
    public void setFilter(String filter) {
        this.filter = filter;
    }

    /**
     * Drops one condition by key and rebuilds the chips, without reloading and without telling the
     * host.
     */
    public void remove(String value) {
        hashMap.remove(value);
        resetTags(changeData2Adapter(hashMap));
    }



    /**
     * Implemented by the host Activity and reached only through the null-checked
     * onInteractiveListener.
     */
    public interface OnInteractiveListener {
        void updateSearchHint(String searchHint);

        /**
         * isAdd is true when the fragment adds a condition (source seeding, tag cards, hot topics)
         * and false when a chip delete or clear-all removes one.
         */
        void onMoreRefresh(String key, String value, String name, boolean isAdd);

        /**
         * true while the estimated scroll offset is under 100, that is, near the top of the list.
         */
        void updateToolbarStatus(boolean toolbarStatus);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
