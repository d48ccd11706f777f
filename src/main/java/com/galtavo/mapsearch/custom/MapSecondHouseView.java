/*
 * Shows a paged list of sale or rent houses as an overlay above a map, with a bottom list panel
 * whose top margin moves between its inflated value and zero. Dragging the panel moves that
 * margin; releasing snaps it open or closed, and fully opening reveals a title bar and a drop-down
 * filter menu. The caller sets the city, subscriptions and listener first, then calls
 * setHouseType, which stores the filters, requests page 0 and builds the menu. Each request builds
 * its query from the page index, city, location, login state, borough keyword and filter
 * selections, and hands the converted models to the panel. Filter changes replace the selections,
 * refresh the panel and send an analytics event.
 */
package com.galtavo.mapsearch.custom;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.bean.MenuParams;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.HouseFilter;
import com.zhuge.common.model.HouseModel;
import com.zhuge.common.model.Location;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.mapsearch.R;
import com.galtavo.mapsearch.api.MapService;
import com.galtavo.mapsearch.entity.SecondRentCityAreaEntity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 二手房列表页
 */
public class MapSecondHouseView extends LinearLayout {

    /**
     * List panel; its RelativeLayout top margin is the value that dragging and animation change.
     */
    private MapSecondItemView bottomlayout;
    private LinearLayout topLayout;
    private RelativeLayout mapLayout;

    private Context context;
    /**
     * Inflated top margin of the panel: the closed position, and the divisor that turns a margin
     * into a background alpha.
     */
    private int originMarginTop;
    /**
     * Base margin that drag offsets are added to; it is reset to lastMargin whenever the drag
     * direction flips.
     */
    private int changMargin;
    /**
     * Margin most recently applied to the panel, whether by a drag or by an animation frame.
     */
    private int lastMargin;
    /**
     * Direction of the previous drag callback, used to detect a reversal.
     */
    private boolean isDirection = false;
    private ValueAnimator valueAnimator;
    private String city;
    /**
     * Tab labels; initDropDownMenu replaces them according to houseType before the menu is built.
     */
    private String[] headers = {"总价", "户型", "更多"};
    private DropDownMenu mapDropMenu;


    /**
     * Zero-based page index; setParams sends it as a 1-based item offset.
     */
    protected int pageStart = 0;
    protected int pageLimit = 10;
    private TextView tvTitle;
    private View rlTitle;
    private ImageView itemReturn;

    /**
     * Filter key mapped to the selected menu entries; the menu listener replaces the whole map
     * rather than copying into it.
     */
    private HashMap<String, List<MenuData>> searchParams = new HashMap<>();
    /**
     * 1 selects the sale request and the 万 unit, 2 the rent request and the 元/月 unit; any other
     * value loads nothing.
     */
    private int houseType;
    private SecondRentCityAreaEntity.SecondCityAreaList secondCityAreaData;
    /**
     * Supplied by the caller; loadData clears it so an earlier in-flight request is disposed
     * before a new one starts.
     */
    private CompositeDisposable subscriptions;

    public MapSecondHouseView(Context context) {
        this(context, null);
    }

    /**
     * initView must run before setOnClick, because the listeners are attached to views that
     * inflation creates.
     */
    public MapSecondHouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        setOnClick();
    }

    private void setOnClick() {
        itemReturn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing also turns off the panel's refresh layout.
                setVisibleGone();
                bottomlayout.setSmartRefreshLayout(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // The panel reports drag offsets through moveDistance and the release direction through
        // upScreen.
        bottomlayout.setISeconViewListener(new MapSecondItemView.ISeconViewListener() {

            // On release, true animates the margin to 0 (fully open) and shows the top bar; false
            // animates back to the inflated margin and resets the drag base.
            @Override
            public void upScreen(boolean direction) {
                //顶部栏已显示时不再处理
                if(topLayout.getVisibility()==VISIBLE){
                    return;
                }
                if (direction) {
                    setLayoutHeight(0, true);
                    topLayout.setVisibility(VISIBLE);

                } else {
                    setLayoutHeight(originMarginTop, true);
                    changMargin = originMarginTop;
                }
            }

            // Tracks a drag by adding move to the fixed base changMargin, not to the last margin,
            // and clamps the result. With an inflated margin of 600: base 100 and move -250 upward
            // gives -150, clamped to 0; base 500 and move 200 downward gives 700, clamped to 600.
            @Override
            public void moveDistance(int move, boolean direction) {
                //顶部栏已显示时不再处理
                if(topLayout.getVisibility()==VISIBLE){
                    return;
                }
                //当再一次改变方向的时候，就需要重新获取上一次的margin
                if ((isDirection && !direction) || (!isDirection && direction)) {
                    changMargin = lastMargin;
                }

                LogUtils.d("MapSecondItemView", "回调的距离====" + move + "lastMargin====" + lastMargin + "direction===" + direction + "changMargin===" + changMargin);
                isDirection = direction;

                if (direction) {
                    if (changMargin + move < 0) {
                        setLayoutHeight(0, false);
                    } else {
                        setLayoutHeight(changMargin + move, false);
                    }

                } else {
                    if (changMargin + move > originMarginTop) {
                        setLayoutHeight(originMarginTop, false);
                    } else {
                        setLayoutHeight(changMargin + move, false);
                    }

                }

            }
        });
    }


    /**
     * 给个关闭功能
     */
    public void setVisibleGone() {
        listener.gone();
        setFocusable(false);
        setClickable(false);
        this.setVisibility(GONE);
        setLayoutHeight(originMarginTop, false);
        if (bottomlayout != null && bottomlayout.ll_empty != null)
            bottomlayout.ll_empty.setVisibility(GONE);
        topLayout.setVisibility(INVISIBLE);
        bottomlayout.setTouch(true);
        bottomlayout.setRecycleViewToTop();
        changMargin = originMarginTop;
    }


    /**
     * Inflates the layout into this view and keeps the top bar invisible until the panel is fully
     * opened. It gives the panel a back reference to this view and the top bar, and reads the
     * inflated margins last, which needs the views found first.
     */
    private void initView() {

        LayoutInflater.from(context).inflate(R.layout.map_second_house_view_layout, this);
        topLayout = (LinearLayout) findViewById(R.id.second_top_layout);
        bottomlayout = (MapSecondItemView) findViewById(R.id.second_bottom_layout);
        mapLayout = (RelativeLayout) findViewById(R.id.map_layout);
        tvTitle = findViewById(R.id.tv_title);
        rlTitle = findViewById(R.id.rlTitle);
        itemReturn = findViewById(R.id.item_return);
        mapDropMenu = findViewById(R.id.map_drop_menu);
        topLayout.setVisibility(INVISIBLE);
        bottomlayout.setMapView(this);
        bottomlayout.setTouch(true);
        bottomlayout.setRecycleViewToTop();
        bottomlayout.setTopView(topLayout);
        initLayoutParams();

    }

    private void initLayoutParams() {
        // The cast needs the panel's parent in the inflated layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomlayout.getLayoutParams();
        // The inflated margin is the starting value of all three margin trackers.
        originMarginTop = layoutParams.topMargin;
        lastMargin = originMarginTop;
        changMargin = originMarginTop;
        // Alpha 0 makes the map background transparent at the closed position, matching the alpha
        // formula at margin originMarginTop.
        mapLayout.getBackground().setAlpha(0);
    }

    /**
     * 设置控件高度
     */
    private void setLayoutHeight(final int height, boolean isUpScreen) {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomlayout.getLayoutParams();
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        int topMargin = layoutParams.topMargin;

        if (isUpScreen) {

            valueAnimator = ValueAnimator.ofInt(topMargin, height);
            valueAnimator.setDuration(200);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    layoutParams.topMargin = value;
                    // lastMargin is updated on every frame, so a drag that starts mid-animation
                    // reverses from the margin actually shown.
                    lastMargin = value;
                    bottomlayout.setLayoutParams(layoutParams);
                    mapLayout.getBackground().setAlpha(128 - 128 * value / originMarginTop);
                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // ValueAnimator also calls onAnimationEnd after cancel, so this can run when
                    // an opening animation is interrupted. At margin 0 the title bar slides in
                    // from above its own height to y 0, and the menu slides from twice its height
                    // up to its height plus 1 dp; the view then becomes focusable and clickable.
                    if (height == 0) {
                        topLayout.setVisibility(VISIBLE);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(rlTitle, "y", -rlTitle.getHeight(), 0);
                        animator.setDuration(200);
                        animator.start();
                        ObjectAnimator animator5 = ObjectAnimator.ofFloat(mapDropMenu, "y", mapDropMenu.getHeight() * 2, mapDropMenu.getHeight() + applyDimension(1));
                        animator5.setDuration(200);
                        animator5.start();
                        setFocusable(true);
                        setClickable(true);

                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            if (!valueAnimator.isStarted()) {
                valueAnimator.start();
            }


        } else {
            // Immediate path used while dragging and when closing, without animation.
            layoutParams.topMargin = height;
            lastMargin = height;
            bottomlayout.setLayoutParams(layoutParams);
            mapLayout.getBackground().setAlpha(128 - 128 * height / originMarginTop);

        }

        LogUtils.d("MapSecondItemView", "透明度hhh:" + height);

    }


    /**
     * 回调事件
     */
    public IHouseViewLIstener listener;

    public void setIHouseViewLIstener(IHouseViewLIstener listener) {
        this.listener = listener;
    }


    public void setCity(String city) {
        this.city = city;
    }

    public void setSubscriptions(CompositeDisposable subscriptions) {
        this.subscriptions = subscriptions;
    }

    /**
     * Entry point that starts a search. secondCityAreaData must be non-null because its keyword is
     * read for the title. houseType is stored before loadData, since loadData picks the request by
     * type. city and subscriptions should already be set, because the request reads both.
     */
    public void setHouseType(int houseType, SecondRentCityAreaEntity.SecondCityAreaList secondCityAreaData, HashMap<String, List<MenuData>> map) {
        this.secondCityAreaData = secondCityAreaData;
        if (!searchParams.isEmpty()) {
            searchParams.clear();
        }
        // The caller's map is copied into the existing map, so later changes to the caller's map
        // do not affect these filters.
        searchParams.putAll(map);
        if (tvTitle != null)
            tvTitle.setText(secondCityAreaData.getKeyword());
        this.houseType = houseType;
        loadData(true);
        initDropDownMenu();
        // The loading image is shown and the empty view hidden until the first response or error
        // arrives.
        if (bottomlayout != null && bottomlayout.imageviewLoading != null) {
            bottomlayout.imageviewLoading.setImageView(context);
            bottomlayout.imageviewLoading.setVisibility(VISIBLE);
            bottomlayout.ll_empty.setVisibility(GONE);
        }
    }

    /**
     * 隐藏 loading
     */
    private void hideLoading() {
        if (bottomlayout != null && bottomlayout.imageviewLoading != null) {
            bottomlayout.imageviewLoading.setVisibility(GONE);
        }
    }


    /**
     * Rebuilds the filter menu for the current houseType: first the tab labels and tab params,
     * then the cached option lists for each tab, then the selection listener and current
     * selections. Finally it moves the title bar and menu off-screen.
     */
    private void initDropDownMenu() {

        if (mapDropMenu == null) return;
        //初始化tab
        if (houseType == 1) {
            headers = new String[]{"总价", "户型", "更多"};
        } else {
            headers = new String[]{"租金", "户型", "更多"};
        }
        mapDropMenu.setDropDownMenu(initMenuParams());
        /*根据房屋类型取出对应的数据*/
        if (houseType == 1) {
            // Cached option lists are read under a key made of a fixed prefix plus the city; the
            // second argument of initMenuData goes to DropDownMenu.setData unchanged. For any
            // houseType other than 1 or 2 no lists are loaded.
            List<MenuData> shiwa = SpUtils.getListData(context, "996" + city, MenuData.class);
            initMenuData(shiwa, 3);

            List<MenuData> shiwa1 = SpUtils.getListData(context, "995" + city, MenuData.class);
            initMenuData(shiwa1, 2);


            List<MenuData> shiwa2 = SpUtils.getListData(context, "997" + city, MenuData.class);
            initMenuData(shiwa2, 4);

        } else if (houseType == 2) {
            List<MenuData> shiwa = SpUtils.getListData(context, "4rentHouse_map" + city, MenuData.class);
            initMenuData(shiwa, 4);

            List<MenuData> shiwa1 = SpUtils.getListData(context, "2rentHouse_map" + city, MenuData.class);
            initMenuData(shiwa1, 2);


            List<MenuData> shiwa2 = SpUtils.getListData(context, "3rentHouse_map" + city, MenuData.class);
            initMenuData(shiwa2, 3);
        }

        //筛选条件变化后刷新列表并埋点
        mapDropMenu.setOnUpDateSelectedDataListener(selectorData -> {
            // The menu's map becomes the live filter set used by setParams on the next request.
            searchParams = selectorData;
            if (bottomlayout != null) {
                bottomlayout.refreshData();
            }
            dealSearchParams();
        });
        mapDropMenu.setSearchParams(searchParams);

        // Posted so the positions are set after layout, since getHeight returns 0 before the views
        // are measured. Zero-length animations place the title bar just above the top and the menu
        // one menu height lower, which are the start points of the reveal in setLayoutHeight.
        topLayout.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(rlTitle, "y",  0,-rlTitle.getHeight());
                animator.setDuration(0);
                animator.start();
                ObjectAnimator animator5 = ObjectAnimator.ofFloat(mapDropMenu, "y", mapDropMenu.getHeight(),mapDropMenu.getHeight() * 2 + applyDimension(1));
                animator5.setDuration(0);
                animator5.start();
            }
        });
    }

    /**
     * 设置神策埋点数据
     */
    private HashMap<String, String> sensorsData() {
        HashMap<String, String> sensorsData = new HashMap<>();
        switch (houseType) {
            case 3:
                sensorsData.put("house_type", "2");
                break;
            case 2:
                sensorsData.put("house_type", "4");
                break;
            case 1:
                sensorsData.put("house_type", "1");
                break;
        }
        return sensorsData;
    }

    /**
     * 选择筛选项之后，处理相关的数据埋点
     */
    private void dealSearchParams() {
        HashMap<String, String> sensorsData = sensorsData();
        if (searchParams != null && !searchParams.isEmpty()) {
            for (Map.Entry<String, List<MenuData>> entry : searchParams.entrySet()) {
                List<MenuData> menuData = entry.getValue();
                if (menuData.size() == 1) {
                    sensorsData.put(entry.getKey(), entry.getValue().get(0).getContent());
                    sensorsData.put(entry.getKey() + "_name", entry.getValue().get(0).getShowContent());
                    MenuData parentData = entry.getValue().get(0).getParentData();
                    if (parentData != null) {
                        sensorsData.put(parentData.getKey(), parentData.getContent());
                        sensorsData.put(parentData.getKey() + "_name", parentData.getShowContent());
                    }
                } else {
                    StringBuilder values = new StringBuilder();
                    StringBuilder valueNames = new StringBuilder();

                    for (MenuData menu :
                            menuData) {
                        values.append(menu.getContent()).append(",");
                        valueNames.append(menu.getShowContent()).append(",");
                        MenuData parentData = menu.getParentData();
                        if (parentData != null) {
                            sensorsData.put(parentData.getKey(), parentData.getContent());
                            sensorsData.put(parentData.getKey() + "_name", parentData.getShowContent());
                        }
                    }
                    sensorsData.put(entry.getKey(), values.toString());
                    sensorsData.put(entry.getKey() + "_name", valueNames.toString());
                }
            }
        }
        // The 3 is passed to StatisticsUtils unchanged together with the collected properties.
        StatisticsUtils.statisticsSensorsDataApi(sensorsData,3);
    }


    /**
     * Does nothing when the menu view was not found in the layout.
     */
    public void initMenuData(List<MenuData> menuData, int type) {
        if (mapDropMenu != null) {
            mapDropMenu.setData(menuData, type);
        }
    }

    /**
     * 封装tab
     */
    public ArrayList<MenuParams> initMenuParams() {
        ArrayList<MenuParams> params = new ArrayList<>();
        for (int i = 0; i < headers.length; i++) {
            MenuParams param = new MenuParams();
            param.setTabText(headers[i]);
            // Tab 0 gets type PRICE and is 260dp high, tab 1 gets type ROOM and is 322dp high, and every
            // later tab gets type MORE with wrap-content height.
            if (i == 0) {
                param.setViewHeight(applyDimension(260));
                param.setTabType(MenuParams.PRICE);
            } else if (i == 1) {
                param.setViewHeight(applyDimension(322));
                param.setTabType(MenuParams.ROOM);
            } else {
                param.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                param.setTabType(MenuParams.MORE);
            }
            param.setTabPosition(i);
            params.add(param);
        }
        return params;
    }

    /**
     * dp 转 px
     */
    private int applyDimension(int size) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, context.getResources().getDisplayMetrics());
    }


    /**
     * isClear true restarts at page 0, false advances one page. The page index changes even when
     * houseType matches no request.
     */
    public void loadData(boolean isClear) {
        if (subscriptions != null) {
            subscriptions.clear();
        }
        if (isClear) {
            pageStart = 0;
        } else {
            pageStart++;
        }
        if (houseType == 1) {
            secondListRequest();
        } else if (houseType == 2) {
            rentListRequest();
        }

    }


    /**
     * Requests the rent list with the parameters built now, so the current page, filters and
     * location are read when the call is made.
     */
    private void rentListRequest() {
        Map<String, String> params = setParams();
        RetrofitManager.getInstance().create(MapService.class).searchRentList(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<HouseListEntity.DataEntity>() {

                    @Override
                    protected void onError(ApiException e) {
                        // Undoes the increment from loadData so the next load asks for the same
                        // page again; page 0 is left alone.
                        if (pageStart > 0) {
                            pageStart--;
                        }

                        hideLoading();
                        if (bottomlayout != null) {
                            bottomlayout.smartFinish();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets the next loadData cancel this request
                        // through subscriptions.
                        if (subscriptions != null) {
                            subscriptions.add(d);
                        }
                    }

                    @Override
                    public void onNext(HouseListEntity.DataEntity houseListEntity) {
                        hideLoading();
                        if (bottomlayout != null) {
                            bottomlayout.smartFinish();
                            // The panel receives the page index along with the models, so it can
                            // tell a first page from a later one.
                            bottomlayout.setData(dealData(houseListEntity), pageStart);
                        }
                    }
                });


    }

    /**
     * 获取二手房列表
     */
    private void secondListRequest() {

        Map<String, String> params = setParams();
        RetrofitManager.getInstance().create(MapService.class).getBoroughSearch(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<HouseListEntity.DataEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        if (pageStart > 0) {
                            pageStart--;
                        }

                        hideLoading();
                        if (bottomlayout != null) {
                            bottomlayout.smartFinish();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (subscriptions != null) {
                            subscriptions.add(d);
                        }
                    }

                    @Override
                    public void onNext(HouseListEntity.DataEntity houseListEntity) {
                        hideLoading();
                        if (bottomlayout != null) {
                            bottomlayout.smartFinish();
                            bottomlayout.setData(dealData(houseListEntity), pageStart);
                        }
                    }
                });
    }

    /**
     * Converts a response into list models. Only page 0 gets a leading borough header model (type
     * 1), taken from the rent borough list for rent and the sale borough list otherwise. Each
     * house then becomes a type 2 model. A null or empty house list yields only the header, or an
     * empty list.
     */
    private List<HouseModel> dealData(HouseListEntity.DataEntity houseListEntity) {
        List<Hourse> hourseList = houseListEntity.getList();
        List<HouseModel> houseModels = new ArrayList<>();

        if (pageStart == 0) {
            if (houseType == 2) {
                List<HouseListEntity.DataEntity.BoroughBean> rentBorList = houseListEntity.getRent_list_bor();
                if (rentBorList != null && !rentBorList.isEmpty()) {
                    houseModels.add(dealBoroughData(rentBorList, houseListEntity.getHousefilter()));
                }

            } else {
                List<HouseListEntity.DataEntity.BoroughBean> boroughBean = houseListEntity.getList_bor();
                if (boroughBean != null && !boroughBean.isEmpty()) {
                    houseModels.add(dealBoroughData(boroughBean, houseListEntity.getHousefilter()));
                }
            }
        }

        if (hourseList != null && !hourseList.isEmpty()) {
            for (Hourse hourse : hourseList) {
                HouseModel houseModel = new HouseModel();
                houseModel.setType(2);
                // The response's house objects are changed in place to carry the type and price
                // unit the list row shows.
                hourse.setHousetype(houseType);
                if (houseType == 1) {
                    hourse.setQuan("万");
                } else if (houseType == 2) {
                    hourse.setQuan("元/月");
                }
                houseModel.setHouse(hourse);
                houseModels.add(houseModel);

            }
        }
        return houseModels;
    }

    /**
     * Uses only the first borough, so callers must pass a non-empty list; the house count is set
     * only when the filter block is present.
     */
    private HouseModel dealBoroughData(List<HouseListEntity.DataEntity.BoroughBean> boroughBean, HouseFilter housefilter) {
        HouseModel houseModel = new HouseModel();
        houseModel.setType(1);
        houseModel.setBoroughBean(boroughBean.get(0));
        houseModel.setHouseType(houseType);
        if (housefilter != null) {
            houseModel.setCount(housefilter.getCount_house());
        }
        return houseModel;
    }

    /**
     * 设置参数
     */
    private Map<String, String> setParams() {
        Map<String, String> params = new HashMap<>();

        params.put("pageStart", "" + (pageStart * pageLimit + 1));
        params.put("pageLimit", "" + pageLimit);
        if (TextUtils.isEmpty(city)) {
            params.put("city", App.getApp().getCurCity().getCity());
        } else {
            params.put("city", city);
        }
        params.put("houseType", "" + houseType);
        Location location = App.getApp().getLocation();
        if (location != null) {
            if (location.getmLatitude() > 0.0 && location.getmLongitude() > 0.0) {
                params.put("pos[latitude]", "" + location.getmLatitude());
                params.put("pos[longitude]", "" + location.getmLongitude());
            }
        }

        if (UserInfoUtils.getInstance().isLogin()) {
            params.put("status", "1");
        } else {
            params.put("status", "2");
        }
        if (houseType == 2) {
            params.put("filter[business_type][content]", "1");
        }

        if (secondCityAreaData != null) {
            String keyword = secondCityAreaData.getKeyword();
            if (!TextUtils.isEmpty(keyword)) {
                params.put("filter[borough_id][content]", "" + secondCityAreaData.getOther_id());
                params.put("filter[borough_id][name]", keyword);
            }
        }
        if (searchParams != null && !searchParams.isEmpty()) {
            putParams(searchParams, params);
        }

        return params;
    }

    /**
     * Turns each selection into filter[key][content] and filter[key][name] entries, joining
     * contents and show texts with commas and then cutting the final comma; contents a and b
     * become "a,b,", then "a,b".
     */
    private void putParams(HashMap<String, List<MenuData>> selectorData, Map<String, String> params) {

        Iterator<Map.Entry<String, List<MenuData>>> iterator = selectorData.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<MenuData>> entry = iterator.next();
            List<MenuData> values = entry.getValue();
            if (values == null || values.isEmpty()) {
                // Removing through the iterator avoids a ConcurrentModificationException; it also
                // removes the empty key from searchParams itself, not only from the query.
                iterator.remove();
                continue;
            }
            StringBuilder contents = new StringBuilder();
            StringBuilder names = new StringBuilder();

            for (MenuData data :
                    values) {
                contents.append(data.getContent());
                contents.append(",");
                names.append(data.getShowContent());
                names.append(",");
            }
            if (!TextUtil.isEmpty(contents.toString())) {
                StringBuilder content = new StringBuilder(contents.substring(0, contents.lastIndexOf(",")));
                StringBuilder name = new StringBuilder(names.substring(0, names.lastIndexOf(",")));
                params.put("filter[" + entry.getKey() + "][content]", content.toString());
                params.put("filter[" + entry.getKey() + "][name]", name.toString());
            }

        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
    }

    /**
     * Receives gone() when setVisibleGone closes the view.
     */
    public interface IHouseViewLIstener {
        public void gone();
    }
}
