/*
 * Shows a paged list of new-house projects with filter tags, a sort popup, a back-to-top button
 * and pull-to-refresh, and sends the current query to a presenter that fetches the pages. Filter
 * choices arrive from an attached CmsDropDownMenu or from putSearchTypeList and are kept in
 * searchParams, a map from filter key to selected MenuData entries. loadData turns page, sort,
 * city, login state and those filters into request parameters and a parallel analytics map, then
 * asks the presenter for that page. Replies come back through setHouseListData, setAdapterData,
 * emptyData and requestListError, which move the page counter and the adapter state. When a
 * filtered first page comes back empty, the fragment reloads once without filters and puts a
 * recommendation row at the top of the results. Several setters (city, child, home, search,
 * from-list) are only read in onCreateView, so they must be called before the view is created.
 */
package com.galtavo.newhouse.fragment.cmsnewhouselist;

import android.graphics.drawable.BitmapDrawable;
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPFragment;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.MyLayoutManager;
import com.zhuge.common.widget.ZgLoadMoreView;
import com.zhuge.common.widget.dropdownmenu.CmsDropDownMenu;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.activity.CmsNewHouseListActivity;
import com.galtavo.newhouse.adapter.CmsSortAdapter;
import com.galtavo.newhouse.adapter.HomeCmsHouseAdapter;
import com.galtavo.newhouse.adapter.TagsAdapter;
import com.galtavo.newhouse.entity.CmsNHListModel;
import com.galtavo.newhouse.entity.CmsOrderTerm;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * MVP view for the new-house list, and a listener for drop-down menu selections. Behaviour changes
 * with the host: when hosted by CmsNewHouseListActivity, refresh, scroll-to-top, empty view and
 * loading state go through the activity; otherwise the fragment drives its own SmartRefreshLayout
 * and back-to-top logic.
 */
public class CmsNewHouseFragment extends BaseMVPFragment<CmsNewHousePresenter> implements CmsNewHouseContract.View, CmsDropDownMenu.OnUpDateSelectedListener {

    /**
     * Sort index that means "no explicit order", so addParams sends no order parameter while
     * sortType equals it.
     */
    public static final int DEFAULT_SORT = 0;
    @BindView(R2.id.rv_houselist)
    public RecyclerView rvHouselist;
    @BindView(R2.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R2.id.refresh_house_list)
    public SmartRefreshLayout refreshHouseList;
    /**
     * Cleared only to hide the result-count toast for one load; setHouseListData and
     * requestListError set it back to true after each reply.
     */
    public boolean isShowToast = true;
    @BindView(R2.id.imageview_loading)
    ImageViewLoading imageviewLoading;
    @BindView(R2.id.ll_floating)
    public LinearLayout llFloating;
    @BindView(R2.id.sort_img)
    ImageView sortImg;
    @BindView(R2.id.mask_view)
    public View maskView;
    /**
     * Rows currently backing the list, used by the item click handler to look up the tapped
     * project by position.
     */
    List<CmsNHListModel> dataList = new ArrayList<>();
    @BindView(R2.id.root)
    View root;
    private boolean flag;
    /**
     * 1-based page counter: loadData resets it to 1 or increments it, and requestListError
     * decrements it when a later page fails, so a retry asks for the same page again.
     */
    private int page = 1;
    // 标签数据
    HashMap<String, List<MenuData>> searchParams = new HashMap<>();
    /**
     * Created in initNewHouseAdapter over dataList, with the tag header view added as its only
     * header.
     */
    private HomeCmsHouseAdapter newHouseAdapter;
    /**
     * Sort options supplied by setOrderterm; sortType indexes into this list.
     */
    private ArrayList<CmsOrderTerm> cmsOrderTerms;
    /**
     * Set by emptyData before its unfiltered reload; setHouseListData consumes it by adding a
     * recommendation row and clearing it.
     */
    private boolean isRecommend;
    /**
     * Suppresses the result-count toast for the unfiltered fallback load; setHouseListData clears
     * it on the next ordinary reply.
     */
    private boolean isRecommendToast;
    private PopupWindow popupWindow;
    private CmsSortAdapter sortAdapter;
    /**
     * Index of the chosen entry in cmsOrderTerms, changed by sort, putSearchTypeList and the popup
     * list.
     */
    private int sortType;
    /**
     * Optional menu injected by setDropDownMenu; every use is null-checked except resetOldPosition
     * in the item click handler.
     */
    private CmsDropDownMenu dropDownMenu;
    private String city;
    private boolean isChild;
    private boolean isHome;
    boolean isSearch;
    ImageView houseSubscribe;
    /**
     * When true, addParams leaves searchParams out of the request; emptyData sets it after an
     * empty filtered first page, and new selections or a pull-to-refresh clear it.
     */
    public boolean hashMapNot;
    RecyclerView rlTags;
    LinearLayout llEmpty;
    TextView tvCleartiaojian;
    private TagsAdapter tagsAdapter;
    private boolean isFromCmslist;
    /**
     * Set from outside to make the next list tap only close the drop-down instead of opening a
     * project.
     */
    private boolean isShowMark;

    private void setLayoutType(int type) {
    }

    @Override
    public void upDateSelectedData(HashMap<String, List<MenuData>> tagData) {
        // A new selection always brings filters back into requests, undoing any earlier unfiltered
        // fallback.
        hashMapNot = false;
        if (tagData != null && !tagData.isEmpty()) {
            // The map given by the menu replaces searchParams by reference instead of being
            // copied.
            searchParams = tagData;
            refreshTagData(tagData, false);
        } else {
            // No selection left: clear the chips, hide the tag row, and tell the presenter this is
            // no longer a search.
            tagsAdapter.setNewData(new ArrayList<>());
            rlTags.setVisibility(View.GONE);
            mPresenter.setIsSearch(false);
        }

        // The reload is routed through the host activity when it is CmsNewHouseListActivity and
        // still alive; otherwise the fragment scrolls its own list and triggers its own refresh.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof CmsNewHouseListActivity) {
            ((CmsNewHouseListActivity) getActivity()).scrollToTopAutoRefresh();
        } else {
            scrollToTopRefresh();
        }

    }

    /**
     * Rebuilds searchParams from a list of SearchType entries; a null or empty list leaves the
     * existing filters untouched.
     */
    public void putSearchTypeList(ArrayList<SearchType> searchTypes) {
        if (searchTypes == null || searchTypes.isEmpty()) {
            return;
        }
        searchParams.clear();
        for (SearchType searchType : searchTypes) {
            // An "order" entry does not become a filter; it selects the sort whose pms is
            // "kpdate|asc" and marks it in the popup if that adapter exists. When cmsOrderTerms
            // has no such entry, sortType stays as it was.
            if ("order".equals(searchType.getKey())) {
                if (cmsOrderTerms != null && !cmsOrderTerms.isEmpty()) {
                    for (int i = 0; i < cmsOrderTerms.size(); i++) {
                        if ("kpdate|asc".equals(cmsOrderTerms.get(i).getPms())) {
                            sortType = i;
                            if (sortAdapter != null) {
                                sortAdapter.setCheckItem(sortType);
                            }
                            break;
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(searchType.getKey())){
                List<MenuData> menuDatas = new ArrayList<>();
                // The chip label is showContent when present and name otherwise; content is the
                // value that goes to the server.
                if (TextUtil.isEmpty(searchType.getShowContent())) {
                    MenuData menuData = new MenuData(searchType.getKey(), searchType.getContent(), searchType.getName());
                    if (!TextUtils.isEmpty(searchType.getPid())) {
                        // pid must be numeric here, since Integer.parseInt throws
                        // NumberFormatException on any other non-empty text.
                        menuData.setPid(Integer.parseInt(searchType.getPid()));
                    }
                    menuDatas.add(menuData);
                } else {
                    MenuData menuData = new MenuData(searchType.getKey(), searchType.getContent(), searchType.getShowContent());
                    if (!TextUtils.isEmpty(searchType.getPid())) {
                        menuData.setPid(Integer.parseInt(searchType.getPid()));
                    }
                    menuDatas.add(menuData);
                }
                // Several entries with the same key add up in one list, so two "room" entries give
                // a list of two and addParams later joins them with commas.
                if (searchParams.containsKey(searchType.getKey())) {
                    List<MenuData> list = searchParams.get(searchType.getKey());
                    if (list != null) {
                        list.addAll(menuDatas);
                    }
                } else {
                    searchParams.put(searchType.getKey(), menuDatas);
                }

            }
        }
    }

    /**
     * 更新筛选条件
     *
     * @param tagData
     */
    private void refreshTagData(HashMap<String, List<MenuData>> tagData, boolean isFirstEnter) {
        // Flattens every key's selections into one list for the chip adapter, e.g. {region:[A],
        // price:[B, C]} gives three chips in the map's iteration order.
        Iterator iterator = tagData.entrySet().iterator();
        List<MenuData> list = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<String, List<MenuData>> mapEntry = (Map.Entry<String, List<MenuData>>) iterator.next();
            List<MenuData> value = mapEntry.getValue();
            list.addAll(value);
        }
        tagsAdapter.setNewData(list);
        // The chip row stays hidden even after its data is replaced; only the adapter contents
        // change here.
        rlTags.setVisibility(View.GONE);
        // Only the first-entry call pushes the map into the drop-down menu so it shows the
        // preselected filters.
        if (isFirstEnter && dropDownMenu != null) {
            dropDownMenu.setSearchParams(tagData);
        }
    }

    /**
     * Inflates the list header holding the filter chips, the empty-result notice with its
     * clear-conditions link, and a subscribe icon that is hidden. It also assigns rlTags, llEmpty,
     * tvCleartiaojian and tagsAdapter, which later methods use without creating them.
     */
    private View initHeaderView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_new_house_header, (ViewGroup) rvHouselist.getParent(), false);
        rlTags = headerView.findViewById(R.id.recycle_view);
        llEmpty = headerView.findViewById(R.id.ll_empty);
        tvCleartiaojian = headerView.findViewById(R.id.tv_cleartiaojian);
        houseSubscribe = headerView.findViewById(R.id.house_subscribe);
        houseSubscribe.setVisibility(View.GONE);
        tagsAdapter = new TagsAdapter(new ArrayList<>());
        MyLayoutManager myLayoutManager = new MyLayoutManager();
        myLayoutManager.setAutoMeasureEnabled(true);
        rlTags.setLayoutManager(myLayoutManager);
        rlTags.setAdapter(tagsAdapter);
        // Tapping a chip removes it at once and tells the menu to deselect it; this handler does
        // not start a reload.
        tagsAdapter.setOnItemClickListener((adapter, view, position) -> {
            MenuData menuData = (MenuData) adapter.getData().get(position);
            adapter.remove(position);
            adapter.notifyItemRemoved(position);
            if (dropDownMenu != null) dropDownMenu.removeSelect(menuData);
        });
        // Clear-conditions resets the menu, hides the count toast for the next reply, drops every
        // filter and reloads from page 1.
        tvCleartiaojian.setOnClickListener(v -> {
            if (dropDownMenu != null) dropDownMenu.reset();
            isShowToast = false;
            searchParams.clear();
            loadData(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        return headerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Field-based settings such as city, isChild, isHome and isSearch are read below, so their
        // setters have to run before this method.
        View view = inflater.inflate(R.layout.fragment_new_house, container, false);
        ButterKnife.bind(this, view);
        // Without an injected city, the app's current city is used.
        if (TextUtils.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        if (!isFinish())
            imageviewLoading.setImageView(getActivity());
        // When opened from the CMS list, the host activity shows the loading state, so this
        // spinner is hidden.
        if (isFromCmslist) {
            imageviewLoading.setVisibility(View.GONE);
        }
        initRefreshLayout();
        initNewHouseAdapter();
        String curLocalCity = SpUtils.getString(getActivity(), "curLocalCity");
        String city_name = App.getApp().getCurCity().getCity_name();
        // Only when a local-city preference is saved and the current city is the one named here:
        // any existing region filter is emptied, or a new list is made, and a region entry with a
        // fixed code is added for each of three listed local cities. For any other local city the
        // region filter ends up as an empty list.
        if (!TextUtil.isEmpty(curLocalCity)&&city_name.equals("金华")) {
            List<MenuData> region = null;
            if (!searchParams.isEmpty() && searchParams.containsKey("region")) {
                region = searchParams.get("region");
                if (region != null && region.size() > 0) {
                    region.clear();
                }
                else{
                    region= new ArrayList<>();
                }
            }
            else{
                region= new ArrayList<>();
            }
            if (curLocalCity.equals("义乌")) {
                MenuData menuData = new MenuData();
                menuData.setKey("region");
                menuData.setContent("8");
                menuData.setShowContent(curLocalCity);
                region.add(menuData);
            } else if (curLocalCity.equals("永康")) {
                MenuData menuData = new MenuData();
                menuData.setKey("region");
                menuData.setContent("9");
                menuData.setShowContent(curLocalCity);
                region.add(menuData);
            } else if (curLocalCity.equals("东阳")) {
                MenuData menuData = new MenuData();
                menuData.setKey("region");
                menuData.setContent("1");
                menuData.setShowContent(curLocalCity);
                region.add(menuData);
            }
            searchParams.put("region", region);
        }

        // With filters already set, chips are built after a 1300 ms timer and delivered on the
        // main thread, with isFirstEnter true so the drop-down menu, if set by then, gets the same
        // map.
        if (!searchParams.isEmpty()) {
            addSubscription(Observable.timer(1300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(aLong -> refreshTagData(searchParams, true)));
        }
        // The presenter gets its flags and city before start(), which begins loading.
        mPresenter.setIsChild(isChild);
        mPresenter.setIsHome(isHome);
        mPresenter.setIsSearch(isSearch);
        mPresenter.setCity(city);
        mPresenter.start();
        return view;
    }

    /**
     * Restarts loading through the presenter; does nothing until the presenter exists.
     */
    public void refreshData() {
        if (mPresenter != null)
            mPresenter.start();
    }


    private void initNewHouseAdapter() {
        newHouseAdapter = new HomeCmsHouseAdapter(dataList);
        // The stored layout preference is passed to setLayoutType.
        setLayoutType(SpUtils.getPreferenceIntValue(getActivity(), "NEWHOUSE_MULTI", "NEWHOUSE_MULTI_KEY"));

        newHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While the drop-down mask is shown, or a mark was requested, the first tap only
                // closes the menu and is consumed, and isShowMark is cleared.
                if (maskView.isShown() || isShowMark) {
                    isShowMark = false;
                    dropDownMenu.resetOldPosition();
                    return;
                }
                // Guards positions that fall outside dataList, such as footer rows.
                if (position >= dataList.size()) {
                    return;
                }
                if (dataList.get(position) != null && dataList.get(position).getListBean() != null) {
                    final CmsNHListModel cmsNHListModel = dataList.get(position);
                    // Only house rows open details; rows of other types, such as the
                    // recommendation row, ignore taps.
                    if (cmsNHListModel.getType() == CmsNHListModel.TYPE_HOUSE) {
                        String city = CmsNewHouseFragment.this.city;
                        String id = cmsNHListModel.getListBean().getId();
                        final ReadHistory readHistory = new ReadHistory();
                        readHistory.setCity(city);
                        readHistory.setHouseid(id);
                        readHistory.setHouseType(3);
                        // The history id comes from the record's hashCode, so saving the same
                        // house again replaces the earlier row; insert failures are ignored so
                        // navigation still happens.
                        readHistory.setId((long) readHistory.hashCode());
                        try {
                            App.getApp().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
                        } catch (Exception e) {
                        }
                        // Opens the detail route with the city and the complex_id of the tapped
                        // project.
                        ARouter.getInstance().build("/new/cms_newhoustdetai").withString("city", city).withString("complex_id", id).navigation();
                        // position counts data rows, and adding 1 targets the adapter row behind
                        // the one header view. The refresh is skipped while the list scrolls or
                        // lays out, as RecyclerView rejects change notifications during layout.
                        if (rvHouselist.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !rvHouselist.isComputingLayout()) {
                            newHouseAdapter.notifyItemChanged(position + 1);
                        }
                    }
                }
            }
        });

        rvHouselist.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHouselist.setAdapter(newHouseAdapter);
        slidingJudge();
        newHouseAdapter.setLoadMoreView(new ZgLoadMoreView());
        // Two load-more listeners are registered in sequence, and the second one loads the next
        // page through loadData(false).
        newHouseAdapter.setOnLoadMoreListener(this::refreshData, rvHouselist);
        newHouseAdapter.setOnLoadMoreListener(() -> loadData(false), rvHouselist);
        // The header goes in last, after the adapter is attached to the list.
        newHouseAdapter.addHeaderView(initHeaderView());

    }

    /**
     * Adds the back-to-top toggle only when the host is not CmsNewHouseListActivity, because that
     * activity handles scrolling to the top itself.
     */
    private void slidingJudge() {
        if (!(getActivity() instanceof CmsNewHouseListActivity)) {
            rvHouselist.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    try {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            //获取首个显示position
                            int firstPosition = layoutManager.findFirstVisibleItemPosition();
                            // 获取 绑定 holder 显示内容高度
                            View view = recyclerView.getChildAt(0);
                            // 获取显示滑动距离
                            int fraction = 0;
                            if (view != null) {
                                int titleHeight = view.getHeight();
                                int bottom = layoutManager.getDecoratedBottom(view);
                                // Estimates scrolled distance from the first visible child's
                                // height, assuming rows of equal height: with firstPosition 2,
                                // height 300 and decorated bottom 250, fraction = 3*300-250 = 650,
                                // so the button shows; anything under 100 hides it.
                                fraction = (firstPosition + 1) * titleHeight - bottom;
                                if (fraction < 100) {
                                    ivBackTop.setVisibility(View.GONE);
                                } else {
                                    ivBackTop.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // No child laid out yet, so the button is left as it is.
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // A refresh restarts at page 1; load-more moves to the next page before the request is
        // built, so addParams sends the new page number.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        HashMap<String, String> params = new HashMap<>();
        addParams(params);
        if (mPresenter != null) {
            mPresenter.getHouseList(params, page);
        }
    }

    /**
     * Fills the request parameters and builds a second map of the same selections for analytics,
     * which is sent at the end of every call.
     */
    private void addParams(HashMap<String, String> params) {
        params.put("page", page + "");
        // Fixed page size of 10 rows per request.
        params.put("limit", 10 + "");
        params.put("city", city);

        // An order is sent only for a non-default sort whose index is inside cmsOrderTerms, e.g.
        // sortType 2 needs at least 3 terms; otherwise the server's own ordering applies.
        if (sortType != DEFAULT_SORT) {
            if (cmsOrderTerms != null && !cmsOrderTerms.isEmpty() && cmsOrderTerms.size() > sortType) {
                params.put("order", cmsOrderTerms.get(sortType).getPms());
            }
        }

        if (UserInfoUtils.getInstance().isLogin()) {
            params.put("status", "1");//登陆
        } else {
            params.put("status", "2");//未登陆
        }

        HashMap<String, String> sensorsDataMap = new HashMap<>();
        sensorsDataMap.put("house_type", "2");
        // Filters are left out entirely during the unfiltered fallback that emptyData starts.
        if (!searchParams.isEmpty() && !hashMapNot) {
            Iterator<Map.Entry<String, List<MenuData>>> iterator = searchParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<MenuData>> mapEntry = iterator.next();
                List<MenuData> value = mapEntry.getValue();
                // A single selection sends its content as is, and its showContent is copied under
                // the analytics key that matches the filter key.
                if (value.size() == 1) {
                    params.put(mapEntry.getKey(), searchParams.get(mapEntry.getKey()).get(0).getContent());
                    sensorsDataMap.put(mapEntry.getKey(), searchParams.get(mapEntry.getKey()).get(0).getContent());
                    if ("price".equals(mapEntry.getKey())) {
                        sensorsDataMap.put("complex_price", searchParams.get(mapEntry.getKey()).get(0).getShowContent());
                        sensorsDataMap.put("complex_total_price", searchParams.get(mapEntry.getKey()).get(0).getShowContent());
                    } else if ("cate_type".equals(mapEntry.getKey())) {
                        sensorsDataMap.put("property_type", searchParams.get(mapEntry.getKey()).get(0).getShowContent());
                    } else if ("tslp".equals(mapEntry.getKey())) {
                        // "tslp" and "zhuge_tag" both go into complex_feature; whichever comes
                        // second is appended after a comma.
                        if (!sensorsDataMap.containsKey("complex_feature"))
                            sensorsDataMap.put("complex_feature", searchParams.get(mapEntry.getKey()).get(0).getShowContent());
                        else {
                            String property = sensorsDataMap.get("complex_feature");
                            property = property + "," + searchParams.get(mapEntry.getKey()).get(0).getShowContent();
                            sensorsDataMap.put("complex_feature", property);
                        }
                    }else if ("zhuge_tag".equals(mapEntry.getKey())) {
                        if (!sensorsDataMap.containsKey("complex_feature"))
                            sensorsDataMap.put("complex_feature", searchParams.get(mapEntry.getKey()).get(0).getShowContent());
                        else {
                            String property = sensorsDataMap.get("complex_feature");
                            property = property + "," + searchParams.get(mapEntry.getKey()).get(0).getShowContent();
                            sensorsDataMap.put("complex_feature", property);
                        }
                    } else if ("cate_metro".equals(mapEntry.getKey())) {
                        // With no parent, a metro pick with non-zero pid counts as a station and
                        // one with pid 0 counts as a line; with a parent, the parent names the
                        // line and the pick names the station.
                        if (searchParams.get(mapEntry.getKey()).get(0).getParentData() == null) {
                            if (searchParams.get(mapEntry.getKey()).get(0).getPid() != 0) {
                                sensorsDataMap.put("subway_station", searchParams.get(mapEntry.getKey()).get(0).getShowContent());
                            } else {
                                sensorsDataMap.put("subway_line", searchParams.get(mapEntry.getKey()).get(0).getShowContent());
                            }
                        } else {
                            sensorsDataMap.put("subway_line", searchParams.get(mapEntry.getKey()).get(0).getParentData().getShowContent());
                            sensorsDataMap.put("subway_station", searchParams.get(mapEntry.getKey()).get(0).getShowContent());
                        }
                    } else if ("sale_status".equals(mapEntry.getKey())) {
                        sensorsDataMap.put("house_state", searchParams.get(mapEntry.getKey()).get(0).getShowContent());
                    } else if ("first_saletime".equals(mapEntry.getKey())) {
                        sensorsDataMap.put("newly_deliver", searchParams.get(mapEntry.getKey()).get(0).getShowContent());
                    } else if ("room".equals(mapEntry.getKey())) {//意向户型
                        sensorsDataMap.put("room_type", searchParams.get(mapEntry.getKey()).get(0).getShowContent());
                    } else if ("cate_circle".equals(mapEntry.getKey())) {
                        // Circle picks follow the same rule: non-zero pid or a parent means a
                        // second-level area, whose parent name or parent data fills the
                        // first-level fields when present.
                        if (searchParams.get(mapEntry.getKey()).get(0).getParentData() == null) {
                            if (searchParams.get(mapEntry.getKey()).get(0).getPid() != 0) {
                                sensorsDataMap.put("cityarea2_name", searchParams.get(mapEntry.getKey()).get(0).getShowContent());
                                sensorsDataMap.put("cityarea2_id", searchParams.get(mapEntry.getKey()).get(0).getContent());
                                if (!TextUtil.isEmpty(searchParams.get(mapEntry.getKey()).get(0).getParentName())) {
                                    sensorsDataMap.put("cityarea_name", searchParams.get(mapEntry.getKey()).get(0).getParentName());
                                }
                            } else {
                                sensorsDataMap.put("cityarea_name", searchParams.get(mapEntry.getKey()).get(0).getShowContent());
                                sensorsDataMap.put("cityarea_id", searchParams.get(mapEntry.getKey()).get(0).getContent());
                            }
                        } else {
                            sensorsDataMap.put("cityarea2_name", searchParams.get(mapEntry.getKey()).get(0).getShowContent());
                            sensorsDataMap.put("cityarea2_id", searchParams.get(mapEntry.getKey()).get(0).getContent());
                            sensorsDataMap.put("cityarea_name", searchParams.get(mapEntry.getKey()).get(0).getParentData().getShowContent());
                            sensorsDataMap.put("cityarea_id", searchParams.get(mapEntry.getKey()).get(0).getParentData().getContent());
                        }
                    } else {
                        // Keys without a special case are recorded as key + "_name".
                        sensorsDataMap.put(mapEntry.getKey() + "_name", searchParams.get(mapEntry.getKey()).get(0).getShowContent());
                    }

                    // A single pick's parent is recorded under its own key, but its content never
                    // overwrites an existing entry with that key; its name is always written.
                    MenuData parentData = searchParams.get(mapEntry.getKey()).get(0).getParentData();
                    if (parentData != null) {
                        if (!sensorsDataMap.containsKey(parentData.getKey())) {
                            sensorsDataMap.put(parentData.getKey(), parentData.getContent());
                        }
                        sensorsDataMap.put(parentData.getKey() + "_name", parentData.getShowContent());
                    }
                } else {
                    // Several selections are joined with a trailing comma, e.g. contents "3" and
                    // "5" give "3,5," in both the request and the analytics map. An empty list
                    // also takes this branch and sends an empty string.
                    StringBuilder sb = new StringBuilder();
                    StringBuilder sbName = new StringBuilder();
                    for (MenuData menuData : value) {
                        sb.append(menuData.getContent());
                        sb.append(",");
                        sbName.append(menuData.getShowContent());
                        sbName.append(",");
                        MenuData parentData = menuData.getParentData();
                        if (parentData != null) {
                            sensorsDataMap.put(parentData.getKey(), parentData.getContent());
                            sensorsDataMap.put(parentData.getKey() + "_name", parentData.getShowContent());
                        }
                    }
                    params.put(mapEntry.getKey(), sb.toString());
                    sensorsDataMap.put(mapEntry.getKey(), sb.toString());

                    if ("price".equals(mapEntry.getKey())) {
                        sensorsDataMap.put("complex_price", sbName.toString());
                        sensorsDataMap.put("complex_total_price", sbName.toString());
                    } else if ("cate_type".equals(mapEntry.getKey())) {
                        sensorsDataMap.put("property_type", sbName.toString());
                    } else if ("tslp".equals(mapEntry.getKey())) {
                        if (!sensorsDataMap.containsKey("complex_feature"))
                            sensorsDataMap.put("complex_feature", sbName.toString());
                        else {
                            String property = sensorsDataMap.get("complex_feature");
                            property = property + "," + sbName.toString();
                            sensorsDataMap.put("complex_feature", property);
                        }
                    }
                    else if ("zhuge_tag".equals(mapEntry.getKey())) {
                        if (!sensorsDataMap.containsKey("complex_feature"))
                            sensorsDataMap.put("complex_feature", sbName.toString());
                        else {
                            String property = sensorsDataMap.get("complex_feature");
                            property = property + "," + sbName.toString();
                            sensorsDataMap.put("complex_feature", property);
                        }
                    } else if ("cate_metro".equals(mapEntry.getKey())) {
                        // For several metro picks, the line comes from the first pick's parent,
                        // and all the names are joined as stations.
                        if (searchParams.get(mapEntry.getKey()).get(0).getParentData() != null) {
                            sensorsDataMap.put("subway_line", searchParams.get(mapEntry.getKey()).get(0).getParentData().getShowContent());
                        }
                        sensorsDataMap.put("subway_station", sbName.toString());
                    } else if ("room".equals(mapEntry.getKey())) {//意向户型
                        sensorsDataMap.put("room_type", sbName.toString());
                    } else {
                        sensorsDataMap.put(mapEntry.getKey() + "_name", sbName.toString());
                    }
                }
            }
        }
        StatisticsUtils.statisticsSensorsDataApi(sensorsDataMap, 1);
    }


    @Override
    public void setHouseListData(List<CmsNHListModel> items, CmsNewHouseEntity bean) {
        // Page 1 drops the old rows before new ones are added.
        if (page == 1) {
            dataList.clear();
        }
        // Fallback reply after an empty filtered search: shows the empty notice in the header and
        // puts a recommendation row first in the received items.
        if (isRecommend) {
            if (llEmpty != null)
                llEmpty.setVisibility(View.VISIBLE);
            CmsNHListModel cmsNHListModel = new CmsNHListModel();
            cmsNHListModel.setType(CmsNHListModel.TYPE_RECOMMEND);
            items.add(0, cmsNHListModel);
            isRecommend = false;
        } else {
            if (llEmpty != null)
                llEmpty.setVisibility(View.GONE);
            // An ordinary reply ends fallback mode, so the count toast may show again.
            isRecommendToast = false;
        }

        // Shows the total count from the reply unless this is the fallback load or the toast was
        // turned off for this load.
        if (!isRecommendToast && isShowToast)
            ToastUtils.showMySubscribeToast(bean.getCount_complex(), 3, "");


        setAdapterData(items);
        // Turns the toast back on after one suppressed load.
        isShowToast = true;
    }

    @Override
    public void emptyData() {
        // An empty first page with active filters starts one unfiltered reload with the
        // recommendation flags set. An empty first page without filters, or one already in
        // fallback, shows the empty view and only the rows the presenter's setAd returns for an
        // empty list. An empty later page ends load-more.
        if (page == 1) {
            // The filter state is read before hashMapNot is set, so the fallback runs only once:
            // its own empty reply sees wasFiltered false.
            boolean wasFiltered = !hashMapNot;
            hashMapNot = true;
            if (!searchParams.isEmpty() && wasFiltered) {
                if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof CmsNewHouseListActivity) {
                    ((CmsNewHouseListActivity) getActivity()).setEmptyView(View.GONE);
                }
                isRecommend = true;
                isRecommendToast = true;
                loadData(true);
            } else {
                if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof CmsNewHouseListActivity) {
                    ((CmsNewHouseListActivity) getActivity()).setEmptyView(View.VISIBLE);
                }
                dataList.clear();
                dataList.addAll(mPresenter.setAd(new ArrayList<>()));
                newHouseAdapter.setNewData(dataList);
            }
        } else {
            if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof CmsNewHouseListActivity) {
                ((CmsNewHouseListActivity) getActivity()).setEmptyView(View.GONE);
            }
            newHouseAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setAdapterData(List<CmsNHListModel> items) {
        // Rows are appended to dataList; page 1 replaces the adapter's contents with the received
        // items, later pages append them, and the footer leaves its loading state in both cases.
        if (items == null) return;
        dataList.addAll(items);
        if (page == 1) {
            newHouseAdapter.setNewData(items);
        } else {
            newHouseAdapter.addData(items);
        }
        newHouseAdapter.loadMoreComplete();
    }


    @Override
    public void setAdBanner(ArrayList<AdEntity> adResp) {
        // The banner is shown only when the host activity can display it; other hosts ignore it.
        if (getActivity() instanceof CmsNewHouseListActivity) {
            ((CmsNewHouseListActivity) getActivity()).initCycleImg(adResp);
        }
    }

    @Override
    public void smartRefresh(boolean isRefresh) {
        // Ends whichever refresh or load-more indicator is running, passing isRefresh as the
        // success flag, and then hides the loading image.
        if (getActivity() instanceof CmsNewHouseListActivity) {
            ((CmsNewHouseListActivity) getActivity()).smartFinish();
        } else {
            if (refreshHouseList != null) {
                if (refreshHouseList.isRefreshing()) {
                    refreshHouseList.finishRefresh(isRefresh);
                }

                if (refreshHouseList.isLoading()) {
                    refreshHouseList.finishLoadMore(isRefresh);
                }

            }
        }

        if (imageviewLoading != null) {
            imageviewLoading.setVisibility(View.GONE);
            // This cast assumes that a fragment marked from-list is hosted by
            // CmsNewHouseListActivity.
            if (isFromCmslist) {
                ((CmsNewHouseListActivity) getActivity()).setGoneLoading();
            }
        }
    }

    public void smoothToTop() {
        rvHouselist.smoothScrollToPosition(0);
    }

    @OnClick({R2.id.iv_back_top, R2.id.sort_img})
    public void onClick(View view) {
        // Back-to-top scrolls through the activity when it is the host and records an analytics
        // event.
        if (view.getId() == R.id.iv_back_top) {
            if (getActivity() instanceof CmsNewHouseListActivity) {
                ((CmsNewHouseListActivity) getActivity()).slideToTheTop();
            } else {
                smoothToTop();
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", "房源列表:回到顶部按钮");
            StatisticsUtils.statisticsSensorsData(getActivity(), map);
        } else if (view.getId() == R.id.sort_img) {
            // The sort popup opens only once sort terms exist; it is built on first use and shown
            // across the bottom of the root view.
            if (cmsOrderTerms != null && !cmsOrderTerms.isEmpty()) {
                if (popupWindow == null) {
                    initSortPopupWindow();
                }

                if (flag) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

                StatisticsUtils.sdAppClick(getActivity(), "newhouse_list", "list_sort", "排序");
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Stores the list by reference; if the popup already exists, its adapter was built from the
     * list passed earlier.
     */
    public void setOrderterm(ArrayList<CmsOrderTerm> cmsOrderTerms) {
        this.cmsOrderTerms = cmsOrderTerms;
    }

    private void initSortPopupWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_window, null);
        // A full-screen, focusable popup; the dismiss listener clears flag however it is closed.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOnDismissListener(() -> flag = false);

        ListView listView = (ListView) contentView.findViewById(R.id.sort_list_view);
        // Tapping the dimmed area outside the list closes the popup.
        contentView.findViewById(R.id.popup_window_layout).setOnClickListener(view -> {
            flag = false;
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        sortAdapter = new CmsSortAdapter(getActivity(), cmsOrderTerms);
        listView.setAdapter(sortAdapter);
        sortAdapter.setCheckItem(sortType);
        // Picking a term checks it, closes the popup, scrolls to the top and starts a sorted
        // reload through sort.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            flag = false;
            sortAdapter.setCheckItem(position);
            popupWindow.dismiss();
            smoothToTop();
            sort(cmsOrderTerms.get(position), position);
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /**
     * Records the new sort index and reloads, through the activity or this fragment's refresh
     * layout; the parameters pick up the order in addParams.
     */
    public void sort(CmsOrderTerm cmsOrderTerm, int sortType) {
        this.sortType = sortType;
        if (getActivity() instanceof CmsNewHouseListActivity) {
            ((CmsNewHouseListActivity) getActivity()).scrollToTopAutoRefresh();
        } else {
            refreshHouseList.autoRefresh();
        }
        StatisticsUtils.sdAppClick(getActivity(), "newhouse_list", "list_sort_content", cmsOrderTerm.getTitle());
    }

    /**
     * Links two flags: turning toasts off also marks the list as home-embedded, which onCreateView
     * reads to enable pull-to-refresh.
     */
    public void setShowToast(boolean showToast) {
        isShowToast = showToast;
        isHome = !showToast;
    }

    /**
     * Maps the multi-column switch to layout type 1 and single-column to 0.
     */
    public void updateMulit(boolean multi) {
        if (multi) {
            setLayoutType(1);
        } else {
            setLayoutType(0);
        }
    }


    @Override
    public CmsNewHousePresenter getPresenter() {
        return new CmsNewHousePresenter();
    }

    /**
     * On failure, page 1 falls back to the rows returned by setAd for an empty list; a later page
     * rolls page back by one and marks load-more as failed, so the next attempt asks for the same
     * page.
     */
    @Override
    public void requestListError() {
        llEmpty.setVisibility(View.GONE);
        smartRefresh(true);
        if (page == 1) {
            dataList.clear();
            dataList.addAll(mPresenter.setAd(new ArrayList<>()));
            newHouseAdapter.setNewData(dataList);
        } else {
            page--;
            newHouseAdapter.loadMoreFail();
        }
        isShowToast = true;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    /**
     * Creates the fragment with an empty arguments bundle; its settings come through setters
     * instead.
     */
    public static CmsNewHouseFragment newInstance() {
        CmsNewHouseFragment fragment = new CmsNewHouseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initRefreshLayout() {
        // Only the home or child variant gets pull-to-refresh and scroll-to-load; any other host
        // turns all refresh gestures off and hides the floating controls.
        if (isHome || isChild) {
            //滑动加载
            refreshHouseList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    loadData(false);
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // A manual pull brings filters back before the presenter restarts.
                    hashMapNot = false;
                    mPresenter.start();
                }
            });
        } else {
            refreshHouseList.setEnableRefresh(false);
            refreshHouseList.setEnableLoadMore(false);
            refreshHouseList.setEnableAutoLoadMore(false);
            llFloating.setVisibility(View.GONE);
        }

    }

    /**
     * Scrolls instantly to the top, then triggers the refresh layout, whose refresh listener
     * reloads the data.
     */
    private void scrollToTopRefresh() {
        if (rvHouselist != null) {
            rvHouselist.scrollToPosition(0);
            refreshHouseList.autoRefresh();
        }
    }

    @Override
    public void autoRefresh() {
        // The bound refresh layout is used only as a sign that the view exists before restarting
        // the presenter.
        if (refreshHouseList != null)
            mPresenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setDropDownMenu(CmsDropDownMenu dropDownMenu) {
        this.dropDownMenu = dropDownMenu;
    }

    public void setCity(String city) {
        this.city = city;
    }


    public void setIsChild(boolean child) {
        isChild = child;
    }


    /**
     * Drops the keyword filter and reloads the first page with the remaining filters.
     */
    public void removeKey() {
        searchParams.remove("keyword");
        loadData(true);
    }

    public void setFromCmsList(boolean fromCmslist) {
        this.isFromCmslist = fromCmslist;
    }

    public void setShowMark(boolean isShowMark) {
        this.isShowMark = isShowMark;
    }
}
