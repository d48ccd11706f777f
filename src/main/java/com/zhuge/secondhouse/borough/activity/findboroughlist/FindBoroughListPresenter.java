/*
 * Loads the filter menus for a residential-complex list screen and hands each one to the view by
 * menu slot: 1 for area, 2 for price, 3 for room and 4 for more. The area menu comes from one
 * request and the price and more menus from another, and each result is turned into MenuData
 * trees. Every menu that is built is also cached through SpUtils under a numeric prefix followed
 * by the city. When a request fails or returns unusable data, the cached list for that slot is
 * shown instead. setCity must run before start, which fires both requests with no ordering between
 * them, and results are dropped once the view reports it is finished.
 */
package com.zhuge.secondhouse.borough.activity.findboroughlist;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.Area;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.entity.FilterEntity;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.secondhouse.borough.api.FindBoroughListApi;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindBoroughListPresenter extends AbstractBasePresenter<FindBoroughListContract.View> implements FindBoroughListContract.Presenter {

    /**
     * Set by setCity and read by start and by the cache writes in initPriceData, initRoomData and
     * initMoreData; the two request methods use their own city parameter instead.
     */
    private String city;

    @Override
    public void start() {
        // The two requests run independently, so the area menu and the price and more menus can
        // arrive in either order.
        areaRequest(city);
        moreRequest(city);
    }

    /**
     * 按区域
     * @param city
     */
    @Override
    public void areaRequest(final String city) {
        Map<String, String> params = new HashMap();
        params.put("city", city);
        params.put("platformType", "4");
        params.put("type", "1");
        FindBoroughListApi.getInstance().getArea(params)
                .subscribe(new ExceptionObserver<ArrayList<Area>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the disposable to the base presenter's subscription tracking,
                        // alongside the other request.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(ArrayList<Area> areaList) {
                        // Skips every menu update once the view is finished.
                        if (mView.isFinish()) {
                            return;
                        }
                        // A null or empty list leaves the menu unchanged and does not fall back to
                        // the cache.
                        if (areaList != null && !areaList.isEmpty()) {
                            // Builds the top-level districts first, then attaches their sub-areas
                            // to those same objects.
                            ArrayList<MenuData> areas = initAreaData(areaList);
                            initChildAreaData(areaList, areas);
                            DropDownMenu dropDownMenu = mView.getDropDownMenu();
                            if (dropDownMenu != null) {
                                List<MenuData> dataList = dropDownMenu.getAreaData();
                                // Finds the existing area entry by its display text 区域 and
                                // replaces its children; if no entry matches, the view is not
                                // updated and nothing is cached.
                                for (MenuData list : dataList) {
                                    if ("区域".equals(list.getShowContent())) {
                                        // These two keys pair with the cityarea_id key on the
                                        // district items and the cityarea2_id key on the sub-area
                                        // items.
                                        list.setKeys(new String[]{"cityarea_id", "cityarea2_id"});
                                        list.setChildList(areas);
                                        mView.initMenuData(dataList, 1);
                                        // The cache key is 994 followed by the city, e.g. city sh
                                        // gives 994sh; the fallback paths read the same key.
                                        SpUtils.putListData(mView.getContext(), String.valueOf(994) + city, dataList);
                                        return;
                                    }
                                }
                            } else {
                               // With no drop-down menu, the cached area list is shown instead of
                               // the fresh data.
                               mView.initMenuData(SpUtils.getListData(mView.getContext(), String.valueOf(994) + city, MenuData.class), 1);
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Reads the cache with the application context rather than the view's,
                        // under the same 994-plus-city key written on success.
                        mView.initMenuData(SpUtils.getListData(BaseApplication.getApp(), String.valueOf(994) + city, MenuData.class), 1);
                    }
                });
    }

    /**
     * 初始化区
     * @param areaList
     * @return
     */
    private ArrayList<MenuData> initAreaData(List<Area> areaList) {
        // The first entry is a checked 不限 option with no key or value, so the menu starts with
        // nothing narrowed.
        ArrayList<MenuData> areas = new ArrayList<>();
        MenuData menuData = new MenuData();
        menuData.setShowNoLimitContent("不限");
        menuData.setNoLimit(true);
        menuData.setChecked(true);
        menuData.setDataType(994);
        areas.add(menuData);

        for (Area area : areaList) {
            // Only items whose pid is 0 become districts; items with other pids are sub-areas that
            // initChildAreaData handles. Example: {id 5, pid 0} becomes cityarea_id=5, while {id
            // 51, pid 5} is skipped here.
            if (!TextUtil.isEmpty(String.valueOf(area.getId())) && "0".equals(String.valueOf(area.getPid()))) {
                MenuData data = new MenuData("cityarea_id", String.valueOf(area.getId()), area.getName());
                data.setDataType(994);
                areas.add(data);
            }
        }
        return areas;
    }

    /**
     * 区域下子项数据
     * @param areaList
     * @param areas
     */
    private void initChildAreaData(List<Area> areaList, ArrayList<MenuData> areas) {
        // Compares each district's content, its id as text, against every item's pid, so the work
        // grows as districts times items.
        for (MenuData area : areas) {
            String content = area.getContent();
            // Skips entries with no content, since they have no id to match.
            if (TextUtil.isEmpty(content)) {
                continue;
            }
            for (Area item : areaList) {
                if (content.equals(String.valueOf(item.getPid()))) {
                    List<MenuData> areaChildList = area.getChildList();
                    // The child list is created on the first match. It is headed by a checked 不限
                    // option that keeps the district id under cityarea_id, so choosing it filters
                    // by the whole district.
                    if (areaChildList == null) {
                        areaChildList = new ArrayList<>();
                        MenuData menuData = new MenuData(area.getShowContent(), "不限");
                        menuData.setKey("cityarea_id");
                        menuData.setContent(content);
                        menuData.setDataType(1);
                        menuData.setChecked(true);
                        menuData.setNoLimit(true);
                        areaChildList.add(menuData);
                    }
                    // Example: district 5 with items 51 and 52 ends with children [不限
                    // (cityarea_id=5), 51, 52]. Items 51 and 52 are keyed cityarea2_id, are
                    // multi-select and link back to district 5.
                    MenuData data = new MenuData("cityarea2_id", String.valueOf(item.getId()), item.getName());
                    data.setDataType(1);
                    data.setIsMulti("1");
                    data.setParentData(area);
                    areaChildList.add(data);
                    area.setChildList(areaChildList);
                }
            }
        }
    }

    /**
     * 筛选
     * @param city
     */
    @Override
    public void moreRequest(final String city) {
        Map<String, String> params = new HashMap();
        params.put("city", city);
        params.put("platformType", "4");
        // Unlike areaRequest, this request sends no type parameter.
        FindBoroughListApi.getInstance().moreResult(params)
                .subscribe(new ExceptionObserver<JsonObject>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (mView.isFinish()) {
                            return;
                        }
                        try {
                            // Gson parses the raw object; a code other than 200 or an error other
                            // than 0 returns without touching the menus or the cache.
                            FilterEntity moreData = new Gson().fromJson(jsonObject.toString(), FilterEntity.class);
                            if (moreData == null || moreData.getCode() != 200 || moreData.getError() != 0) {
                                return;
                            }
                            // An exception while reading the parsed data, such as a null data
                            // block, lands in the catch below, which restores both cached menus.
                            List<FilterEntity.FilterDataBean.MoreFilterBean> moreList = moreData.getData().getMore();
                            if (moreList != null && !moreList.isEmpty()) {
                                initMoreData(moreList);
                            } else {
                                // Empty more data restores slot 4 from the key 997 plus city.
                                mView.initMenuData(SpUtils.getListData(mView.getContext(), String.valueOf(997) + city, MenuData.class), 4);
                            }

                            List<FilterEntity.FilterDataBean.Pms> priceList = moreData.getData().getPrice();
                            if (priceList != null && !priceList.isEmpty()) {
                                initPriceData(priceList);
                            }else {
                                // Empty price data restores slot 2 from the key 995 plus city.
                                mView.initMenuData(SpUtils.getListData(mView.getContext(), String.valueOf(995) + city, MenuData.class), 2);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.initMenuData(SpUtils.getListData(mView.getContext(), String.valueOf(995) + city, MenuData.class), 2);
                            mView.initMenuData(SpUtils.getListData(mView.getContext(), String.valueOf(997) + city, MenuData.class), 4);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.initMenuData(SpUtils.getListData(mView.getContext(), String.valueOf(995) + city, MenuData.class), 2);
                        mView.initMenuData(SpUtils.getListData(mView.getContext(), String.valueOf(997) + city, MenuData.class), 4);
                    }
        });
    }

    /**
     * 价格数据
     * @param priceList
     */
    private void initPriceData(List<FilterEntity.FilterDataBean.Pms> priceList) {
        // Drops a leading 不限 item from the server list, changing the caller's list, because a
        // local 不限 option is added first below and would otherwise appear twice.
        if (priceList != null && priceList.size() > 0) {
            FilterEntity.FilterDataBean.Pms priceItem = priceList.get(0);
            if (priceItem != null) {
                if ("不限".equals(priceItem.getTitle())) {
                    priceList.remove(0);
                }
            }
        }
        ArrayList<MenuData> priceData = new ArrayList<>();
        MenuData menuData = new MenuData();
        menuData.setShowNoLimitContent("不限");
        menuData.setDataType(2);
        menuData.setNoLimit(true);
        menuData.setChecked(true);
        priceData.add(menuData);
        // Example: titles [不限, 100万以下] give [local 不限, price option for 100万以下].
        for (FilterEntity.FilterDataBean.Pms item : priceList) {
            MenuData data = new MenuData("price", item.getPms(), item.getTitle());
            data.setDataType(2);
            priceData.add(data);
        }
        mView.initMenuData(priceData, 2);
        // Cached after display so that later failures in moreRequest can show it again.
        SpUtils.putListData(mView.getContext(), String.valueOf(995) + city, priceData);
    }

    /**
     * 户型
     * @param roomList
     */
    private void initRoomData(List<FilterEntity.FilterDataBean.Pms> roomList) {
        // Handles a leading 不限 item the same way initPriceData does.
        if (roomList != null && roomList.size() > 0) {
            FilterEntity.FilterDataBean.Pms roomItem = roomList.get(0);
            if (roomItem != null) {
                if ("不限".equals(roomItem.getTitle())) {
                    roomList.remove(0);
                }
            }
        }

        ArrayList<MenuData> roomData = new ArrayList<>();
        MenuData menuData = new MenuData();
        menuData.setShowNoLimitContent("不限");
        menuData.setNoLimit(true);
        menuData.setChecked(true);
        menuData.setDataType(3);
        roomData.add(menuData);
        for (FilterEntity.FilterDataBean.Pms item : roomList) {
            MenuData data = new MenuData("room", item.getPms(), item.getTitle());
            // Room options are multi-select, unlike price options; the result goes to slot 3 and
            // to the cache key 996 plus city.
            data.setIsMulti("1");
            data.setDataType(3);
            roomData.add(data);
        }
        mView.initMenuData(roomData, 3);
        SpUtils.putListData(mView.getContext(), String.valueOf(996) + city, roomData);
    }

    /**
     * 更多
     *
     * @param dataList
     */

    private void initMoreData(List<FilterEntity.FilterDataBean.MoreFilterBean> dataList) {
        ArrayList<MenuData> tmpDatas = new ArrayList<>();
        // Each server group becomes one header entry in a three-column grid, with its items as
        // children.
        for (FilterEntity.FilterDataBean.MoreFilterBean jsonData : dataList) {
            List<FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> data = jsonData.getData();
            String key = jsonData.getKey();
            // Groups with no items or no key are left out entirely.
            if (data == null || data.isEmpty()) {
                continue;
            }
            if (TextUtil.isEmpty(key)) {
                continue;
            }
            String is_checkbox = jsonData.getIs_checkbox();
            MenuData tmpData = new MenuData(jsonData.getName());
            tmpData.setItemType(2);
            tmpData.setDataType(4);
            tmpData.setNumColumns(3);
            tmpData.setKey(key);
            ArrayList<MenuData> childList = new ArrayList<>();
            for (FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem item : data) {
                MenuData childData = new MenuData(key, item.getKey(), item.getValue());
                // An item keyed 0 becomes the group's no-limit option with isMulti set to 0, and
                // the other items take the group's is_checkbox flag. Example: a group with
                // is_checkbox 1 and items {0: 不限} and {1: x} gives one no-limit child and one
                // multi-select child.
                if ("0".equals(item.getKey())) {
                    childData.setIsMulti(item.getKey());
                    childData.setNoLimit(true);
                    childData.setShowNoLimitContent(item.getValue());
                }else{
                    childData.setIsMulti(is_checkbox);
                }
                childData.setItemType(2);
                childData.setDataType(4);
                childData.setParentName(jsonData.getName());
                childList.add(childData);
            }
            tmpData.setChildList(childList);
            tmpDatas.add(tmpData);
        }
        // The whole list replaces slot 4 and is cached under 997 plus city.
        mView.initMenuData(tmpDatas, 4);
        SpUtils.putListData(mView.getContext(), String.valueOf(997) + city, tmpDatas);
    }

    /**
     * Must be called before start, which reads this field for both requests; the later cache
     * writes also read it.
     */
    public void setCity(String city) {
        this.city = city;
    }
}
