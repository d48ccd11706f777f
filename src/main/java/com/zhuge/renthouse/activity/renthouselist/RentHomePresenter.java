/*
 * Builds the filter menus of the rent-house list screen and, on request, its top ads. start()
 * sends separate requests for the area, subway line, nearby and price/room/more filters and,
 * outside the home screen, the list modules. Each reply is turned into a MenuData tree and handed
 * to the view with a menu index: 1 for the area, nearby and subway tabs, 2 for price, 3 for room
 * type, 4 for more. setCity and setIsHome must be called before start(), because every request and
 * every cache key reads the city. Most successful replies are also saved under a key made of a
 * menu prefix, "rentHouse" and the city, and most errors or empty replies restore that saved list.
 * Every subscription is handed to addSubscription.
 */
package com.zhuge.renthouse.activity.renthouselist;

import android.text.TextUtils;

import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.FilterEntity;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.renthouse.api.RentHouseHomeApi;
import com.zhuge.common.bean.Area;
import com.zhuge.renthouse.entity.AreaSubway;
import com.zhuge.renthouse.entity.RentFilterEntity;
import com.zhuge.renthouse.entity.RentListModuleEntity;
import com.zhuge.renthouse.entity.RentNearyEntity;
import com.zhuge.common.bean.Subway;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class RentHomePresenter extends AbstractBasePresenter<RentHomeContract.View> implements RentHomeContract.Presenter {

    /**
     * Middle part of every cache key. For a city named c, price data is stored under "2" +
     * "rentHouse" + c and nearby data under "nearby" + "rentHouse" + c. A local named key in
     * initMoreData shadows this field, which is why that method writes this.key.
     */
    private String key = "rentHouse";
    /**
     * Sent as the "city" request value and appended to every cache key. Callbacks read this field
     * when the reply arrives, so a setCity call made while a request is in flight changes the key
     * that request's reply is cached under. Until setCity runs it is null, and string
     * concatenation then yields keys ending in "null".
     */
    private String city;
    private String cityId;
    /**
     * When true, addCompanyRecommendParams adds company_recommend=1 to every request map built or
     * passed here.
     */
    private boolean mIsCompanyRecommend;
    /**
     * When true, start() leaves out city_id and skips the list module request.
     */
    private boolean isHome;

    @Override
    public void setCity(String cityName, String cityId, boolean isCompanyRecommend) {
        // Only stores the values. They take effect on the next start() or request call.
        city = cityName;
        this.cityId = cityId;
        this.mIsCompanyRecommend = isCompanyRecommend;
    }

    /**
     * Must be set before start(), which reads it to decide whether to add city_id and load the
     * list modules.
     */
    public void setIsHome(boolean isHome){
        this.isHome = isHome;
    }

    /**
     * One params map is shared by the module, area, line and more requests, and each request
     * method adds company_recommend to it. Those requests read it on io threads, so house_type
     * goes into a copy for the nearby request.
     */
    @Override
    public void start() {
        HashMap<String, String> params = new HashMap<>();
        params.put("city", city);
        // Off the home screen, the shared map gains city_id and the module request goes out first.
        // On the home screen, the area, line and more requests carry only city, plus
        // company_recommend when enabled.
        if (!isHome) {
            params.put("city_id", cityId);
            getRentListModule(params);
        }
        getArea(params);
        getLine(params);
        getMoreTerm(params);
        params = new HashMap<>(params);
        // getNearbyReq copies the map again and only defaults house_type to "1" when the key is
        // absent, so the "2" set here is what the nearby request sends.
        params.put("house_type", "2");
        getNearbyReq(params);
    }

    /**
     * Changes the given map in place. A null map is ignored. Putting the same pair again only
     * overwrites it with the same value, so the shared map in start() stays consistent across the
     * four calls.
     */
    private void addCompanyRecommendParams(Map<String, String> params) {
        if (params != null && mIsCompanyRecommend) {
            params.put("company_recommend", "1");
        }
    }

    @Override
    public void getNearbyReq(HashMap<String, String> params) {
        // Works on a copy, so the caller's map is never changed by the house_type default or by
        // company_recommend.
        HashMap<String, String> map = new HashMap<>();
        if (params != null) {
            map.putAll(params);
        }
        if (!map.containsKey("house_type")) {
            map.put("house_type", "1");
        }
        addCompanyRecommendParams(map);
        RentHouseHomeApi.getInstance()
                .getNearby(map)
                .subscribe(new ExceptionObserver<RentNearyEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(final RentNearyEntity nearyEntity) {
                        // A null reply or an empty nearby list shows the whole area-tab list last
                        // cached for this city instead.
                        if (nearyEntity == null
                                || nearyEntity.getNeabey() == null
                                || nearyEntity.getNeabey().isEmpty()) {
                            mView.initMenuData(SpUtils.getListData(mView.getContext(), "nearby" + key + city, MenuData.class), 1);
                            return;
                        }

                        final List<RentNearyEntity.NearbyBean> items = nearyEntity.getNeabey();
                        if (items == null || items.isEmpty()) {
                            mView.delNearbyItem();
                            return ;
                        }
                        // initNearData removes every "不限" entry from items. The menu key below is
                        // therefore taken from the first remaining item, or from the reply's first
                        // when the reply held only "不限".
                        String firstKey = items.get(0).getKey();
                        // initNearData also changes items. After this call the list no longer
                        // holds the server's "不限" entries.
                        ArrayList<MenuData> nearData = initNearData(items);
                        // The "附近" entry among the DropDownMenu's area entries is updated in place
                        // with the new children and its single query key. The full entry list is
                        // then handed to the view and cached. With no menu, or no such entry, the
                        // view is not updated and nothing is cached.
                        DropDownMenu dropDownMenu = mView.getDropDownMenu();
                        if (dropDownMenu != null) {
                            List<MenuData> areaData = dropDownMenu.getAreaData();
                            Iterator<MenuData> iterator = areaData.iterator();
                            while (iterator.hasNext()) {
                                MenuData areaData1 = iterator.next();
                                if ("附近".equals(areaData1.getShowContent())) {
                                    areaData1.setChildList(nearData);
                                    areaData1.setKeys(new String[]{items.isEmpty() ? firstKey : items.get(0).getKey()});
                                    mView.initMenuData(areaData, 1);
                                    // The whole area-tab list is cached under the nearby key, not
                                    // just the nearby children. A later fallback therefore
                                    // restores every entry as it stood at this point.
                                    SpUtils.putListData(mView.getContext(), "nearby" + key + city, areaData);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        mView.initMenuData(SpUtils.getListData(mView.getContext(), "nearby" + key + city, MenuData.class), 1);
                    }
                });
    }

    /**
     * Returns a checked no-limit entry followed by one dataType-1 entry per remaining item, in
     * reply order. Each "不限" value is removed from the caller's list through the iterator. For
     * example, a reply of [不限, A, B] leaves items as [A, B] and returns [no-limit, A, B].
     */
    private ArrayList<MenuData> initNearData(final List<RentNearyEntity.NearbyBean> items) {
        ArrayList<MenuData> nearData = new ArrayList<>();
        MenuData md = new MenuData();
        md.setShowNoLimitContent("不限");
        md.setNoLimit(true);
        md.setChecked(true);
        md.setDataType(1);
        nearData.add(md);
        for (ListIterator<RentNearyEntity.NearbyBean> iterator = items.listIterator(); iterator.hasNext(); ) {
            RentNearyEntity.NearbyBean item = iterator.next();
            if ("不限".equals(item.getValue())) {
                iterator.remove();
                continue;
            }
            MenuData menuData = new MenuData(item.getKey(), item.getContent(), item.getValue());
            menuData.setDataType(1);
            nearData.add(menuData);
        }
        return nearData;
    }

    @Override
    public void getMoreTerm(HashMap<String, String> params) {
        /*获取本地缓存的更多数据*/
        final List<MenuData> moreList = SpUtils.getListData(mView.getContext(), "4" + key + city, MenuData.class);
        if (moreList != null && !moreList.isEmpty()) {
            mView.initMenuData(moreList, 4);
        }
        // Adds to the map passed in. When called from start(), that is the map shared with the
        // other requests.
        addCompanyRecommendParams(params);
        RentHouseHomeApi.getInstance()
                .getMoreTerm(params)
                .subscribe(new ExceptionObserver<RentFilterEntity.FilterDataBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(RentFilterEntity.FilterDataBean result) {
                        // A single reply carries price, room and more data, and each part updates
                        // its own menu index and cache separately.
                        initPriceData(result.getPrice());
                        initHouseType(result.getRoom());
                        initMoreData(result.getMore(), moreList);
                    }


                    @Override
                    protected void onError(ApiException apiException) {
                        // On failure, all three menus this request feeds are restored from their
                        // caches: more (4), price (2) and room (3).
                        apiException.printStackTrace();
                        mView.initMenuData(SpUtils.getListData(mView.getContext(), "4" + key + city, MenuData.class), 4);
                        mView.initMenuData(SpUtils.getListData(mView.getContext(), "2" + key + city, MenuData.class), 2);
                        mView.initMenuData(SpUtils.getListData(mView.getContext(), "3" + key + city, MenuData.class), 3);
                    }

                });
    }

    /**
     * Each group with a key and at least one item becomes a titled parent entry shown as a
     * four-column grid. Its moreKeys list starts with the group key, and getChildData extends it
     * with every other key the group uses.
     */
    private void initMoreData(final List<RentFilterEntity.FilterDataBean.MoreFilterBean> more, List<MenuData> moreList) {
        if (more != null && !more.isEmpty()) {
            List<RentFilterEntity.FilterDataBean.MoreFilterBean> moreFilters = dealMoreData(more);

            ArrayList<MenuData> moreData = new ArrayList<>();
            for (RentFilterEntity.FilterDataBean.MoreFilterBean moreFilterBean : moreFilters) {
                List<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> data = moreFilterBean.getData();
                String key = moreFilterBean.getKey();
                // Groups with no items or no key are left out entirely.
                if (data == null || data.isEmpty() || TextUtil.isEmpty(key)) {
                    continue;
                }
                String isCheckbox = moreFilterBean.getIs_checkbox();
                String parentName = moreFilterBean.getName();
                final MenuData menuData = new MenuData(parentName);
                menuData.setItemType(2);
                menuData.setDataType(4);
                menuData.setNumColumns(4);
                menuData.setKey(key);
                ArrayList<String> moreKeys = new ArrayList<>();
                moreKeys.add(key);
                menuData.setMoreKeys(moreKeys);
                ArrayList<MenuData> childData = getChildData(moreFilterBean, data, key, isCheckbox, menuData, parentName);

                menuData.setChildList(childData);
                moreData.add(menuData);

            }
            // The view is only refreshed when no cached list was shown before the request, so an
            // already visible menu is not swapped out. The new data is always cached, so it
            // appears on the next load.
            if (moreList == null || moreList.isEmpty()) {
                mView.initMenuData(moreData, 4);
            }
            SpUtils.putListData(mView.getContext(), "4" + this.key + city, moreData);
        } else {
            // With no "more" data in the reply, the cached list read before the request is passed
            // on, and it may be null or empty.
            mView.initMenuData(moreList, 4);
        }

    }

    /**
     * Builds one child per item of the group. An item without value_ext is built from the group
     * key and the item key. An item with value_ext is built from a null first argument and
     * value_ext. A value_ext of "2" marks the item and everything nested under it as apartment
     * entries. Along the way, every item key, data_ext key and apartment_type key is added once to
     * the parent's moreKeys.
     */
    private ArrayList<MenuData> getChildData(RentFilterEntity.FilterDataBean.MoreFilterBean moreFilterBean
            , List<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> data
            , String key, String isCheckbox
            , MenuData parentMenuData
            , String parentName) {
        ArrayList<MenuData> children = new ArrayList<>();
        Iterator<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> dataIterator = data.iterator();
        while (dataIterator.hasNext()) {
            RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem item = dataIterator.next();
            String valueExt = item.getValue_ext();
            // This is the parent's own list, so keys added here accumulate across all items of the
            // group.
            List<String> moreKeys = parentMenuData.getMoreKeys();
            if (!moreKeys.contains(item.getKey())) {
                moreKeys.add(item.getKey());
            }
            MenuData menuData;
            if (TextUtils.isEmpty(valueExt)) {
                menuData = new MenuData(key, item.getKey(), item.getValue());
            } else {
                menuData = new MenuData(null, valueExt, item.getValue());
            }
            menuData.setIsMulti(isCheckbox);
            menuData.setParentName(parentName);
            menuData.setItemType(2);
            menuData.setNumColumns(4);
            menuData.setDataType(4);
            if ("2".equals(valueExt)) {
                menuData.setApartment(true);
            }
            List<RentFilterEntity.FilterDataBean.MoreFilterBean> dataExt = moreFilterBean.getData_ext();
            // Without data_ext the child is added as a leaf. Otherwise its child list is set
            // below, and it can be empty.
            if (dataExt == null || dataExt.isEmpty()) {
                children.add(menuData);
                continue;
            }
            ArrayList<MenuData> moreChild = new ArrayList<>();
            Iterator<RentFilterEntity.FilterDataBean.MoreFilterBean> iterator = dataExt.iterator();
            while (iterator.hasNext()) {
                RentFilterEntity.FilterDataBean.MoreFilterBean ext = iterator.next();
                if (TextUtils.isEmpty(ext.getKey()) || TextUtils.isEmpty(ext.getName())) {
                    continue;
                }
                String dataExtKey = ext.getKey();
                // Each data_ext key is recorded before the name check, so keys of groups that
                // belong to other items are collected as well.
                if (!moreKeys.contains(ext.getKey())) {
                    moreKeys.add(ext.getKey());
                }
                // A data_ext group attaches only to the item whose value equals the group's name.
                if (!item.getValue().equals(ext.getName())) {
                    continue;
                }
                List<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> extData = ext.getData();
                if (extData != null && !extData.isEmpty()) {
                    for (RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem ext_item : extData) {
                        if (TextUtils.isEmpty(ext_item.getValue())) {
                            continue;
                        }
                        MenuData moreChildData;
                        // A "不限" entry in the sub-group becomes a checked no-limit child. It
                        // carries the parent item's key and value_ext instead of the sub-group's
                        // key.
                        if ("不限".equals(ext_item.getValue())) {
                            moreChildData = new MenuData(item.getValue(), ext_item.getValue());
                            moreChildData.setKey(item.getKey());
                            moreChildData.setContent(valueExt);
                            moreChildData.setChecked(true);
                            moreChildData.setNoLimit(true);
                        } else {
                            moreChildData = new MenuData(dataExtKey, ext_item.getKey(), ext_item.getValue());
                            moreChildData.setIsMulti(ext.getIs_checkbox());
                        }
                        if ("2".equals(valueExt)) {
                            moreChildData.setApartment(true);
                        }
                        moreChildData.setItemType(2);
                        moreChildData.setDataType(4);
                        moreChildData.setParentName(parentName);
                        moreChildData.setMoreChild(true);
                        moreChild.add(moreChildData);
                    }
                }
                // An apartment_type block becomes one extra titled submenu with one entry per
                // type. It is attached through setMoreChild, separate from the regular child list.
                RentFilterEntity.FilterDataBean.MoreFilterBean apartmentType = ext.getApartment_type();
                if (apartmentType != null) {
                    if (!moreKeys.contains(apartmentType.getKey())) {
                        moreKeys.add(apartmentType.getKey());
                    }
                    List<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> apartmentTypeData = apartmentType.getData();
                    if (apartmentTypeData != null && !apartmentTypeData.isEmpty()) {
                        ArrayList<MenuData> apartmentChild = new ArrayList<>();

                        MenuData apartmentMenu = new MenuData(apartmentType.getName());
                        apartmentMenu.setItemType(2);
                        apartmentMenu.setDataType(4);
                        apartmentMenu.setNumColumns(4);
                        apartmentMenu.setParentName(parentName);
                        if ("2".equals(valueExt)) {
                            apartmentMenu.setApartment(true);
                        }

                        for (RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem apartmentItem : apartmentTypeData) {
                            MenuData apartmentMenuData = new MenuData(apartmentType.getKey(), apartmentItem.getKey(), apartmentItem.getValue());
                            apartmentMenuData.setItemType(2);
                            apartmentMenuData.setDataType(4);
                            apartmentMenuData.setParentName(parentName);
                            apartmentMenuData.setMoreChild(true);
                            if ("2".equals(valueExt)) {
                                apartmentMenuData.setApartment(true);
                            }
                            apartmentChild.add(apartmentMenuData);
                        }
                        apartmentMenu.setChildList(apartmentChild);
                        ArrayList<MenuData> moreMenuData = new ArrayList<>();
                        moreMenuData.add(apartmentMenu);
                        menuData.setMoreChild(moreMenuData);
                    }
                }
            }
            // Set even when no data_ext group matched, in which case the item gets an empty child
            // list rather than none.
            menuData.setChildList(moreChild);
            children.add(menuData);
        }
        return children;
    }

    /**
     * Returns the given list as it is. initMoreData builds the menu from whatever this returns.
     */
    public List<RentFilterEntity.FilterDataBean.MoreFilterBean> dealMoreData(List<RentFilterEntity.FilterDataBean.MoreFilterBean> more) {

        return more;
    }

    /**
     * An empty or missing room list restores the cached room menu. Otherwise only the first "不限"
     * entry is removed from the reply, with the loop stopping there. A checked no-limit entry is
     * then put in front, and each room becomes a multi-select entry under the "room" key. For
     * example, [不限, A, B] gives [no-limit, A, B].
     */
    private void initHouseType(List<FilterEntity.FilterDataBean.Pms> pmsList) {
        if (pmsList == null || pmsList.isEmpty()) {
            mView.initMenuData(SpUtils.getListData(mView.getContext(), "3" + key + city, MenuData.class), 3);
            return;
        }

        for (ListIterator<FilterEntity.FilterDataBean.Pms> iterator = pmsList.listIterator(); iterator.hasNext(); ) {
            FilterEntity.FilterDataBean.Pms pms = iterator.next();
            if ("不限".equals(pms.getTitle())) {
                iterator.remove();
                break;
            }

        }
        ArrayList<MenuData> houseTypeData = new ArrayList<>();
        MenuData houseTypeAll = new MenuData();
        houseTypeAll.setShowNoLimitContent("不限");
        houseTypeAll.setNoLimit(true);
        houseTypeAll.setChecked(true);
        houseTypeAll.setDataType(3);
        houseTypeData.add(houseTypeAll);
        for (FilterEntity.FilterDataBean.Pms pms : pmsList) {
            MenuData houseTypeMenu = new MenuData("room", pms.getPms(), pms.getTitle());
            houseTypeMenu.setIsMulti("1");
            houseTypeMenu.setDataType(3);
            houseTypeData.add(houseTypeMenu);
        }
        mView.initMenuData(houseTypeData, 3);
        SpUtils.putListData(mView.getContext(), "3" + key + city, houseTypeData);
    }

    /**
     * Same steps as initHouseType for menu 2. Entries use the "price" key and are multi-select,
     * and only the first "不限" entry is dropped. The result is shown, then cached under "2" + key +
     * city.
     */
    private void initPriceData(List<FilterEntity.FilterDataBean.Pms> price) {
        if (price == null || price.isEmpty()) {
            mView.initMenuData(SpUtils.getListData(mView.getContext(), "2" + key + city, MenuData.class), 2);
            return;
        }
        for (ListIterator<FilterEntity.FilterDataBean.Pms> iterator = price.listIterator(); iterator.hasNext(); ) {
            FilterEntity.FilterDataBean.Pms pms = iterator.next();
            if ("不限".equals(pms.getTitle())) {
                iterator.remove();
                break;
            }
        }
        ArrayList<MenuData> priceData = new ArrayList<>();
        MenuData priceAll = new MenuData();
        priceAll.setShowNoLimitContent("不限");
        priceAll.setDataType(2);
        priceAll.setNoLimit(true);
        priceAll.setChecked(true);
        priceData.add(priceAll);
        for (FilterEntity.FilterDataBean.Pms pms : price) {
            MenuData priceMenu = new MenuData("price", pms.getPms(), pms.getTitle());
            priceMenu.setIsMulti("1");
            priceMenu.setDataType(2);
            priceData.add(priceMenu);
        }
        mView.initMenuData(priceData, 2);
        SpUtils.putListData(mView.getContext(), "2" + key + city, priceData);
    }

    @Override
    public void getArea(HashMap<String, String> params) {
        // Adds to the map passed in. When called from start(), that map is shared.
        addCompanyRecommendParams(params);
        RentHouseHomeApi.getInstance().getArea(params)
                .subscribe(new ExceptionObserver<ArrayList<Area>>() {

                    @Override
                    protected void onError(ApiException apiException) {
                        mView.initMenuData(SpUtils.getListData(mView.getContext(), "1" + key + city, MenuData.class), 1);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(ArrayList<Area> data) {
                        if (data == null || data.isEmpty()) {
                            mView.initMenuData(SpUtils.getListData(mView.getContext(), "1" + key + city, MenuData.class), 1);
                            return;
                        }
                        // Builds the top level first, then hangs sub-areas under it. The "区域"
                        // entry of the menu's area list receives the result with its two query
                        // keys, and the full list is shown and cached under "1" + key + city.
                        ArrayList<MenuData> areaData = initAreaData(data);

                        initChildAreaData(data, areaData);
                        DropDownMenu dropDownMenu = mView.getDropDownMenu();
                        if (dropDownMenu != null) {
                            List<MenuData> menuData = dropDownMenu.getAreaData();
                            Iterator<MenuData> iterator = menuData.iterator();
                            while (iterator.hasNext()) {
                                MenuData menu = iterator.next();
                                if ("区域".equals(menu.getShowContent())) {
                                    menu.setKeys(new String[]{"cityarea_id", "cityarea2_id"});
                                    menu.setChildList(areaData);
                                    mView.initMenuData(menuData, 1);
                                    SpUtils.putListData(mView.getContext(), "1" + key + city, menuData);
                                    break;
                                }

                            }
                        }

                    }

                    // Only areas whose pid is 0 become top-level entries, keyed "cityarea_id" with
                    // the area id as content. A checked no-limit entry comes first.
                    private ArrayList<MenuData> initAreaData(ArrayList<Area> data) {
                        ArrayList<MenuData> areaData = new ArrayList<>();
                        MenuData md = new MenuData();
                        md.setShowNoLimitContent("不限");
                        md.setNoLimit(true);
                        md.setChecked(true);
                        md.setDataType(1);
                        areaData.add(md);
                        for (Area area : data) {
                            if (TextUtil.isEmpty(String.valueOf(area.getId()))) {
                                continue;
                            }
                            if ("0".equals(String.valueOf(area.getPid()))) {
                                MenuData menuData = new MenuData("cityarea_id", String.valueOf(area.getId()), area.getName());
                                menuData.setDataType(1);
                                areaData.add(menuData);
                            }
                        }
                        return areaData;
                    }


                    // For each top-level entry with content, scans every area for a pid equal to
                    // that entry's id. The first match creates the child list, which starts with a
                    // checked no-limit entry keyed cityarea_id with the parent id. Each match then
                    // adds a multi-select cityarea2_id child. For example, a parent with id 5 and
                    // areas 51 and 52 of pid 5 gets [no-limit(5), 51, 52]. A parent with no
                    // matches keeps a null child list.
                    private void initChildAreaData(ArrayList<Area> data, ArrayList<MenuData> areaData) {
                        for (MenuData area : areaData) {
                            String content = area.getContent();
                            if (TextUtil.isEmpty(content)) {
                                continue;
                            }
                            for (Area area1 : data) {
                                if (content.equals(String.valueOf(area1.getPid()))) {
                                    List<MenuData> children = area.getChildList();
                                    if (children == null) {
                                        children = new ArrayList<>();
                                        MenuData childAll = new MenuData(area.getShowContent(), "不限");
                                        childAll.setKey("cityarea_id");
                                        childAll.setContent(content);
                                        childAll.setDataType(1);
                                        childAll.setChecked(true);
                                        childAll.setNoLimit(true);
                                        children.add(childAll);
                                    }
                                    MenuData child = new MenuData("cityarea2_id", String.valueOf(area1.getId()), area1.getName());
                                    child.setIsMulti("1");
                                    child.setDataType(1);
                                    child.setParentData(area);
                                    // pid is a boxed number here, and intValue throws if an area
                                    // has a null pid.
                                    child.setPid(area1.getPid().intValue());
                                    children.add(child);

                                    area.setChildList(children);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void getLine(HashMap<String, String> params) {
        addCompanyRecommendParams(params);
        RentHouseHomeApi.getInstance().getLine(params)
                .subscribe(new ExceptionObserver<ArrayList<Subway>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(ArrayList<Subway> data) {
                        if (data == null || data.isEmpty()) {
                            mView.initMenuData(SpUtils.getListData(mView.getContext(), "line" + key + city, MenuData.class), 1);
                            return;
                        }
                        // Collapses the station rows to one entry per line id.
                        List<AreaSubway> stationList = getStationList(data);
                        // Returns without showing or restoring anything. Since data is non-empty
                        // at this point, the list here has at least one line.
                        if (stationList == null || stationList.isEmpty()) {
                            return;
                        }

                        // Top-level line entries come first, then each line's stations are
                        // attached. The "地铁" entry then receives them with its two query keys, and
                        // the full list is shown and cached under "line" + key + city.
                        ArrayList<MenuData> lineData = initLineData(stationList);

                        initChildLineData(data, lineData);

                        DropDownMenu dropDownMenu = mView.getDropDownMenu();
                        if (dropDownMenu != null) {
                            List<MenuData> menuData = dropDownMenu.getAreaData();
                            Iterator<MenuData> iterator = menuData.iterator();
                            while (iterator.hasNext()) {
                                MenuData area = iterator.next();
                                if ("地铁".equals(area.getShowContent())) {
                                    area.setKeys(new String[]{"subway", "subwayline"});
                                    area.setChildList(lineData);
                                    mView.initMenuData(menuData, 1);
                                    SpUtils.putListData(mView.getContext(), "line" + key + city, menuData);
                                    break;
                                }

                            }
                        }

                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        mView.initMenuData(SpUtils.getListData(mView.getContext(), "line" + key + city, MenuData.class), 1);
                    }
                });
    }


    /**
     * Groups stations by line id. A LinkedHashMap keeps lines in the order each lid first appears,
     * and a later row with the same lid replaces the stored Subway. For example, rows [L1:a, L1:b,
     * L2:c] give [L1 holding b, L2 holding c].
     */
    private List<AreaSubway> getStationList(ArrayList<Subway> data) {
        List<AreaSubway> stationList = new ArrayList<>();
        LinkedHashMap<Object, Subway> map = new LinkedHashMap<>();
        for (Subway item : data) {
            map.put(item.getLid(), item);
        }
        Collection<Subway> values = map.values();
        if (!values.isEmpty()) {
            ArrayList<Subway> list = new ArrayList<>(values);
            for (Subway subway : list) {
                AreaSubway areaSubway = new AreaSubway();
                areaSubway.setSubway(subway);
                stationList.add(areaSubway);
            }
        }
        return stationList;
    }

    /**
     * One entry per line, keyed "subwayline", with the line id as content and the line name as
     * label, after a checked no-limit entry.
     */
    private ArrayList<MenuData> initLineData(List<AreaSubway> stationList) {
        ArrayList<MenuData> lineData = new ArrayList<>();
        MenuData md = new MenuData();
        md.setShowNoLimitContent("不限");
        md.setNoLimit(true);
        md.setDataType(1);
        md.setChecked(true);
        lineData.add(md);
        for (AreaSubway subway : stationList) {
            if (TextUtil.isEmpty(String.valueOf(subway.getSubway().getLid()))) {
                continue;
            }
            MenuData menuData = new MenuData("subwayline", String.valueOf(subway.getSubway().getLid()), subway.getSubway().getLinename());
            menuData.setDataType(1);
            lineData.add(menuData);
        }
        return lineData;
    }

    /**
     * For every line entry with content, every station row is offered to addLineData, so the cost
     * grows with lines times stations.
     */
    private void initChildLineData(ArrayList<Subway> data, ArrayList<MenuData> lineData) {
        if (data == null || data.isEmpty()) {
            return;
        }
        for (MenuData line : lineData) {
            String content = line.getContent();
            if (TextUtil.isEmpty(content)) {
                continue;
            }
            for (Subway subway : data) {
                addLineData(line, content, subway, String.valueOf(subway.getLid()));
            }
        }
    }

    /**
     * Adds the station only when the entry's content equals the station's line id as a string. The
     * first match creates the child list with a checked no-limit entry keyed "subway" that holds
     * the line id. Each station becomes a multi-select "subway" child with its station id and a
     * link to the line entry. value must parse as an int, or Integer.parseInt throws.
     */
    private void addLineData(MenuData menuData, String content, Subway subway, String value) {
        if (content.equals(value)) {
            List<MenuData> children = menuData.getChildList();
            if (children == null) {
                children = new ArrayList<>();
                MenuData childAll = new MenuData(menuData.getShowContent(), "不限");
                childAll.setKey("subway");
                childAll.setContent(content);
                childAll.setChecked(true);
                childAll.setDataType(1);
                childAll.setNoLimit(true);
                children.add(childAll);
            }
            MenuData child = new MenuData("subway", String.valueOf(subway.getId()), subway.getStationname());
            child.setIsMulti("1");
            child.setDataType(1);
            child.setParentData(menuData);
            child.setPid(Integer.parseInt(value));
            children.add(child);

            menuData.setChildList(children);
        }
    }

    @Override
    public void getRentListModule(HashMap<String, String> params) {
        // Adds to the map passed in. The reply is not cached, and an empty reply or an error both
        // hand null to the view.
        addCompanyRecommendParams(params);
        RentHouseHomeApi.getInstance().getRentListModule(params).subscribe(new ExceptionObserver<ArrayList<RentListModuleEntity>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(ArrayList<RentListModuleEntity> data) {
                if (data == null || data.isEmpty()) {
                    mView.fillRentListModule(null);
                    return;
                }
                mView.fillRentListModule(data);
            }

            @Override
            protected void onError(ApiException apiException) {
                mView.fillRentListModule(null);
            }
        });
    }

    /**
     * Builds its own map from the given city and type, not from the city field. smartFinish runs
     * on success and on error, and it runs before the ads are set. An empty or null ad list leaves
     * the top view unchanged.
     */
    @Override
    public void getRentHouseListTopAdData(String city, String type) {
        HashMap<String, String> param = new HashMap<>();
        param.put("city", city);
        param.put("type", type);
        addCompanyRecommendParams(param);
        RentHouseHomeApi.getInstance()
                .getRentHomeListTopAd(param)
                .subscribe(new ExceptionObserver<ArrayList<AdEntity>>() {
                    @Override
                    protected void onError(ApiException apiException) {
                        mView.smartFinish();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(ArrayList<AdEntity> adEntities) {
                        mView.smartFinish();
                        if (null == adEntities || adEntities.isEmpty()) {
                            return;
                        }
                        mView.setAdToTopView(adEntities);
                    }
                });
    }
}
