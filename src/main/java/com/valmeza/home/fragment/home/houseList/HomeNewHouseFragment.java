/*
 * Shows a paged, pull-to-refresh list of new-house listings and opens a listing's detail screen
 * when a row is tapped. The presenter's start calls loadData(true). loadData sets the page counter
 * and builds the request map in addParams (page, limit, city, sort order, login status and any
 * filter selections), and addParams also sends an analytics event. The presenter's response comes
 * back through setHouseListData for page 1 or setAdapterData for later pages. Those methods keep
 * dataList in step with the adapter, and the click handler reads rows from dataList. The page
 * counter goes up in loadData and is stepped back in requestListError when a load fails.
 */
package com.valmeza.home.fragment.home.houseList;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPFragment;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.dropdownmenu.CmsDropDownMenu;
import com.galtavo.newhouse.adapter.CmsSortAdapter;
import com.galtavo.newhouse.adapter.HomeCmsHouseAdapter;
import com.galtavo.newhouse.adapter.TagsAdapter;
import com.galtavo.newhouse.entity.CmsNHListModel;
import com.galtavo.newhouse.entity.CmsOrderTerm;
import com.galtavo.newhouse.fragment.cmsnewhouselist.CmsNewHouseContract;
import com.valmeza.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeNewHouseFragment extends BaseMVPFragment<HomeNewHousePresenter> implements CmsNewHouseContract.View, CmsDropDownMenu.OnUpDateSelectedListener {

    @BindView(R.id.refresh_house_list)
    public SmartRefreshLayout refreshHouseList;
    @BindView(R.id.llFloating)
    public LinearLayout llFloating;
    /**
     * Not injected by the view binding, so each use checks it for null first.
     */
    LinearLayout llEmpty;
    @BindView(R.id.rv_houselist)
    public RecyclerView rvHouselist;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.maskView)
    public View maskView;
    /**
     * Holds the same rows as the adapter so that clicks can look up the model by position; cleared
     * only in setHouseListData.
     */
    List<CmsNHListModel> dataList = new ArrayList<>();


    @BindView(R.id.imageview_loading)
    ImageViewLoading imageviewLoading;


    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    private HomeCmsHouseAdapter newHouseAdapter;
    /**
     * One-based page number; loadData(false) advances it before the request, and requestListError
     * rolls it back on failure.
     */
    private int page = 1;
    /**
     * Filter selections keyed by request parameter name; addParams sends a single selection as is
     * and joins several with commas.
     */
    HashMap<String, List<MenuData>> searchParams = new HashMap<>();
    boolean isSearch;
    private boolean isHome;
    /**
     * When true, addParams leaves out every filter in searchParams; a pull-to-refresh resets it to
     * false.
     */
    public boolean hashMapNot;
    private String city;
    private boolean isRecommendToast;
    /**
     * One-shot: the next setHouseListData puts a type 12 row at the top and shows llEmpty, then
     * clears this flag.
     */
    private boolean isRecommend;
    private boolean isChild;
    /**
     * One-shot: swallows the next item click and is then reset.
     */
    private boolean isShowMark;
    public static final int DEFAULT_SORT = 0;
    TextView tvCleartiaojian;
    RecyclerView rlTags;
    private TagsAdapter tagsAdapter;
    private CmsSortAdapter sortAdapter;
    private PopupWindow popupWindow;
    private boolean flag;
    @BindView(R.id.sort_img)
    ImageView sortImg;
    /**
     * Index into cmsOrderTerms; 0 (DEFAULT_SORT) sends no order parameter.
     */
    private int sortType;
    private ArrayList<CmsOrderTerm> cmsOrderTerms;
    ImageView houseSubscribe;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home_new_house, container, false);
        // Fields must be bound before the lines below touch imageviewLoading or the refresh
        // layout.
        ButterKnife.bind(this, inflate);
        // A city set through setCity before the view is created wins; otherwise the app's current
        // city is used.
        if (TextUtils.isEmpty(city)) {
            city = App.getApp().getCurCity().getCity();
        }
        if (!isFinish()) {
            imageviewLoading.setImageView(getActivity());
        }
        imageviewLoading.setVisibility(View.GONE);
        // The listener and the adapter must exist before start triggers loadData, because the
        // response handlers write into newHouseAdapter.
        initRefreshLayout();
        initNewHouseAdapter();
        mPresenter.start();
        return inflate;
    }

    public void refreshData() {
        Log.e("fadffdsfsdfdsadaff", "refreshData");
        // Re-runs the first-page load only once a presenter is attached.
        if (mPresenter != null)
            mPresenter.start();
    }

    private void initNewHouseAdapter() {
        newHouseAdapter = new HomeCmsHouseAdapter(dataList);

        rvHouselist.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHouselist.setAdapter(newHouseAdapter);
        newHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A tap while the mask shows or isShowMark is set is consumed, and isShowMark is
                // cleared so that only one tap is lost.
                if (maskView.isShown() || isShowMark) {
                    isShowMark = false;
                    return;
                }
                if (i > dataList.size())
                    return;
                if (dataList.get(i) != null && dataList.get(i).getListBean() != null) {
                    CmsNHListModel newHouseBean = dataList.get(i);
                    // Only type 11 rows, which the presenter builds from real listings, open the
                    // detail screen; the type 12 recommend row does nothing.
                    if (newHouseBean.getType() == 11) {
                        String city = HomeNewHouseFragment.this.city;
                        String id = newHouseBean.getListBean().getId();
                        // record the opened house in the read history
                        ReadHistory rh = new ReadHistory();
                        rh.setCity(city);
                        rh.setHouseid(id);
                        rh.setHouseType(3);
                        // The id is the record's own hashCode, taken after city, house id and type
                        // are set, so insertOrReplace writes under that value.
                        rh.setId(Long.valueOf(rh.hashCode()));
                        try {
                            // A failure to write history is ignored so that navigation to the
                            // detail screen still happens.
                            App.getApp().getDaoSession().getReadHistoryDao().insertOrReplace(rh);
                        } catch (Exception e) {

                        }

                        ARouter.getInstance().build("/new/cms_newhoustdetai")
                                .withString("city", city)
                                .withString("complex_id", id)
                                .navigation();
                    }
                }

            }
        });
    }

    @Override
    public void autoRefresh() {

    }

    @Override
    public void emptyData() {

    }

    @Override
    public void loadData(boolean isRefresh) {
        // Example: page is 3 and loadData(false) makes it 4; if that request fails,
        // requestListError brings it back to 3.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        addParams(stringStringHashMap);
        if (mPresenter != null)
            mPresenter.getHouseList(stringStringHashMap, page);
    }


    private void addParams(HashMap<String, String> paramsMap) {
        paramsMap.put("page", "" + page);
        paramsMap.put("limit", 10 + "");
        paramsMap.put("city", city);
        // The order term is read only when the index fits the list; for example, sortType 2 with
        // three terms sends get(2).getPms().
        if (this.sortType != 0) {
            if (cmsOrderTerms != null && !cmsOrderTerms.isEmpty())
                if (cmsOrderTerms.size() > this.sortType)
                    paramsMap.put("order", cmsOrderTerms.get(this.sortType).getPms());
        }
        // Login state is sent as status "1" when logged in and "2" otherwise.
        if (UserInfoUtils.getInstance().isLogin()) {
            paramsMap.put("status", "1");
        } else {
            paramsMap.put("status", "2");
        }


        // A separate analytics map that gets the raw filter values plus readable labels under
        // reporting keys; house_type is fixed to "2".
        HashMap<String, String> statParams = new HashMap<>();
        statParams.put("house_type", "2");
        if (!searchParams.isEmpty() && !hashMapNot) {
            for (Map.Entry<String, List<MenuData>> entry : searchParams.entrySet()) {
                // Single selection: the raw content goes to the request and showContent gives the
                // readable label.
                if (entry.getValue().size() == 1) {
                    paramsMap.put(entry.getKey(), entry.getValue().get(0).getContent());
                    statParams.put(entry.getKey(), entry.getValue().get(0).getContent());

                    // The price label is reported under two keys with the same value.
                    if ("price".equals(entry.getKey())) {
                        statParams.put("complex_price", entry.getValue().get(0).getShowContent());
                        statParams.put("complex_total_price", entry.getValue().get(0).getShowContent());
                    } else if ("cate_type".equals(entry.getKey())) {
                        statParams.put("property_type", entry.getValue().get(0).getShowContent());
                    } else if ("tslp".equals(entry.getKey())) {// 特色
                        if (!statParams.containsKey("complex_feature"))
                            statParams.put("complex_feature", entry.getValue().get(0).getShowContent());
                        else
                            statParams.put("complex_feature", statParams.get("complex_feature") + "," + entry.getValue().get(0).getShowContent());
                    } else if ("zhuge_tag".equals(entry.getKey())) {// 特色
                        if (!statParams.containsKey("complex_feature"))
                            statParams.put("complex_feature", entry.getValue().get(0).getShowContent());
                        else
                            statParams.put("complex_feature", statParams.get("complex_feature") + "," + entry.getValue().get(0).getShowContent());
                    } else if ("cate_metro".equals(entry.getKey())) {//地铁
                        // Without a parent, a nonzero pid marks a station and pid 0 marks a line;
                        // with a parent, the parent gives the line and the item gives the station.
                        if (entry.getValue().get(0).getParentData() == null) {
                            if (entry.getValue().get(0).getPid() != 0) {// 地铁站
                                statParams.put("subway_station", entry.getValue().get(0).getShowContent());
                            } else {// 地铁线
                                statParams.put("subway_line", entry.getValue().get(0).getShowContent());
                            }

                        } else {
                            // 地铁线和地铁站
                            statParams.put("subway_line", entry.getValue().get(0).getParentData().getShowContent());
                            statParams.put("subway_station", entry.getValue().get(0).getShowContent());
                        }
                    } else if ("sale_status".equals(entry.getKey())) {
                        statParams.put("house_state", entry.getValue().get(0).getShowContent());
                    } else if ("first_saletime".equals(entry.getKey())) {
                        statParams.put("newly_deliver", entry.getValue().get(0).getShowContent());
                    } else if ("room".equals(entry.getKey())) {
                        statParams.put("room_type", entry.getValue().get(0).getShowContent());
                    } else if ("cate_circle".equals(entry.getKey())) {//区域
                        // Same split for areas: a nonzero pid means a sub-area, and its parent
                        // name comes from getParentName when there is no parent object.
                        if (entry.getValue().get(0).getParentData() == null) {
                            // 行政区和商圈
                            if (entry.getValue().get(0).getPid() != 0) {
                                statParams.put("cityarea2_name", entry.getValue().get(0).getShowContent());
                                statParams.put("cityarea2_id", entry.getValue().get(0).getContent());
                                if (!TextUtil.isEmpty(entry.getValue().get(0).getParentName()))
                                    statParams.put("cityarea_name", entry.getValue().get(0).getParentName());
                            } else {
                                statParams.put("cityarea_name", entry.getValue().get(0).getShowContent());
                                statParams.put("cityarea_id", entry.getValue().get(0).getContent());
                            }
                        } else {
                            statParams.put("cityarea2_name", entry.getValue().get(0).getShowContent());
                            statParams.put("cityarea2_id", entry.getValue().get(0).getContent());
                            statParams.put("cityarea_name", entry.getValue().get(0).getParentData().getShowContent());
                            statParams.put("cityarea_id", entry.getValue().get(0).getParentData().getContent());
                        }
                    } else {
                        // Any other key is reported as its key plus "_name".
                        statParams.put(entry.getKey() + "_name", entry.getValue().get(0).getShowContent());
                    }

                    // A parent's raw value is added only if its key is not already set, but its
                    // "_name" label is always overwritten.
                    MenuData parentData = entry.getValue().get(0).getParentData();
                    if (parentData != null) {
                        if (!statParams.containsKey(parentData.getKey()))
                            statParams.put(parentData.getKey(), parentData.getContent());
                        statParams.put(parentData.getKey() + "_name", parentData.getShowContent());
                    }
                } else {
                    // Multiple selections: each value and each label is followed by a comma, so
                    // contents "a" and "b" give "a,b," with a trailing comma.
                    StringBuilder sb1 = new StringBuilder();
                    StringBuilder sb2 = new StringBuilder();
                    for (MenuData menuData : entry.getValue()) {
                        sb1.append(menuData.getContent()).append(",");
                        sb2.append(menuData.getShowContent()).append(",");

                        MenuData parentData = menuData.getParentData();
                        if (parentData != null) {
                            // Unlike the single-value branch, this overwrites the parent key each
                            // time, so the last item's parent is the one reported.
                            statParams.put(parentData.getKey(), parentData.getContent());
                            statParams.put(parentData.getKey() + "_name", parentData.getShowContent());
                        }


                    }
                    // sale_status, first_saletime and cate_circle have no special case in this
                    // branch and fall through to the "_name" fallback.
                    paramsMap.put(entry.getKey(), sb1.toString());
                    statParams.put(entry.getKey(), sb1.toString());
                    if ("price".equals(entry.getKey())) {
                        statParams.put("complex_price", sb2.toString());
                        statParams.put("complex_total_price", sb2.toString());
                    } else if ("cate_type".equals(entry.getKey())) {
                        statParams.put("property_type", sb2.toString());
                    } else if ("tslp".equals(entry.getKey())) {
                        if (!statParams.containsKey("complex_feature"))
                            statParams.put("complex_feature", sb2.toString());
                        else
                            statParams.put("complex_feature", statParams.get("complex_feature") + "," + sb2.toString());
                    } else if ("zhuge_tag".equals(entry.getKey())) {
                        if (!statParams.containsKey("complex_feature"))
                            statParams.put("complex_feature", sb2.toString());
                        else
                            statParams.put("complex_feature", statParams.get("complex_feature") + "," + sb2.toString());
                    } else if ("cate_metro".equals(entry.getKey())) {
                        // For several metro selections, the line name is taken from the first
                        // item's parent when there is one.
                        if (!entry.getValue().isEmpty() && entry.getValue().get(0).getParentData() != null)
                            statParams.put("subway_line", entry.getValue().get(0).getParentData().getShowContent());
                        statParams.put("subway_station", sb2.toString());
                    } else if ("room".equals(entry.getKey())) {
                        statParams.put("room_type", sb2.toString());
                    } else {
                        statParams.put(entry.getKey() + "_name", sb2.toString());
                    }
                }
            }
        }
        // Sent on every addParams call, so every refresh and every load-more reports the current
        // filters.
        StatisticsUtils.statisticsSensorsDataApi(statParams, 1);
    }

    @Override
    public void setAdapterData(List<CmsNHListModel> list) {
        // A null list is ignored, which leaves both dataList and the adapter unchanged.
        if (list == null) {
            return;
        }
        // dataList is appended to in both cases, so for page 1 it depends on setHouseListData
        // having cleared it first.
        dataList.addAll(list);
        if (page == 1) {
            newHouseAdapter.setNewData(list);
        } else {
            newHouseAdapter.addData(list);
        }
    }

    @Override
    public void setAdBanner(ArrayList<AdEntity> list) {
    }

    @Override
    public void setHouseListData(List<CmsNHListModel> list, CmsNewHouseEntity dataBeans) {

        // Page-1 results replace everything, so the rows kept for click lookups are reset before
        // setAdapterData appends.
        dataList.clear();
        if (isRecommend) {
            if (llEmpty != null)
                llEmpty.setVisibility(View.VISIBLE);

            CmsNHListModel recommend = new CmsNHListModel();
            recommend.setType(12);
            // Inserts into the caller's list, so the list must be mutable; the presenter passes an
            // ArrayList.
            list.add(0, recommend);
            isRecommend = false;
        } else {
            if (llEmpty != null)
                llEmpty.setVisibility(View.GONE);
            isRecommendToast = false;
        }
        setAdapterData(list);
    }

    @Override
    public HomeNewHousePresenter getPresenter() {
        return new HomeNewHousePresenter();
    }


    @Override
    public void requestListError() {
        if (llEmpty != null)
            llEmpty.setVisibility(View.GONE);
        // Undoes the page increment from a failed load-more, so that the next load-more asks for
        // the same page again.
        if (page > 1)
            page--;
        // Ends any running refresh or load-more animation and hides the loading image.
        smartRefresh(true);
    }

    @Override
    public void smartRefresh(boolean enable) {
        if (refreshHouseList != null) {
            // Finishes whichever of refresh or load-more is running, passing the success flag
            // through.
            if (refreshHouseList.isRefreshing()) {
                refreshHouseList.finishRefresh(enable);
            }
            if (refreshHouseList.isLoading()) {
                refreshHouseList.finishLoadMore(enable);
            }
        }
        if (imageviewLoading != null) {
            imageviewLoading.setVisibility(View.GONE);
        }
    }


    public static HomeNewHouseFragment newInstance() {
        HomeNewHouseFragment fragment = new HomeNewHouseFragment();
        // Arguments are an empty Bundle; the city is given afterwards through setCity.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initRefreshLayout() {
        refreshHouseList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e("fadffdsfsdfdsadaff", "onLoadMore");
                // Load-more requests the next page while keeping the current rows.
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.e("fadffdsfsdfdsadaff", "RefreshLayout");
                // Filters are turned back on before the first page is reloaded through the
                // presenter.
                hashMapNot = false;
                mPresenter.start();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setCity(String city) {
        // addParams reads this field on each load, so a new city takes effect on the next
        // loadData.
        this.city = city;
    }

    @Override
    public void upDateSelectedData(HashMap<String, List<MenuData>> map) {

    }
}
