/*
 * Loads the filter and sort menus for a new-house listing screen and hands them to the view as
 * MenuData trees. start fires the area, subway, filter-term and sort-order requests together, plus
 * a shortcut-entry request when neither isHome nor isChild is set. Each result is converted into a
 * menu tree and passed to mView.initMenuData with a menu index: 1 for area and subway, 2 for
 * price, 3 for room type, 4 for more filters and 5 for sort order. Successful results for indexes
 * 1 to 4 are also written to SpUtils under keys built from a prefix, the key field and city, and
 * those stored lists are read back when a request fails or returns nothing usable. setCity,
 * setIsHome and setIsChild must be called before start, because city goes into every request and
 * cache key and the flags are read only there.
 */
package com.galtavo.newhouse.fragment.newhouse;

import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.entity.CmsTermNewHouseEntity;
import com.zhuge.common.entity.FilterEntity;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.dropdownmenu.CmsDropDownMenu;
import com.zhuge.net.ApiUtil;
import com.zhuge.net.OnResponseListener;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.api.NewhouseService;
import com.galtavo.newhouse.entity.CmsArea;
import com.galtavo.newhouse.entity.CmsAreaEntity;
import com.galtavo.newhouse.entity.CmsOrderTerm;
import com.galtavo.newhouse.entity.CmsSubway;
import com.galtavo.newhouse.entity.ShortCutentryEntity;
import com.galtavo.newhouse.entity.xiaokong.XiaoKongEntranceEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeCmsNewHousePresenter extends AbstractBasePresenter<HomeCmsNewHouseContract.View> implements HomeCmsNewHouseContract.Presenter {

    /**
     * City sent with every request and appended to every cache key; if it is never set it stays
     * null, and string concatenation then turns the price cache key into "2newHousenull".
     */
    private String city;
    /**
     * When true, together with isChild, this makes start skip the shortcut-entry request.
     */
    private boolean isHome;
    /**
     * When true, this also makes start skip the shortcut-entry request; either flag alone is
     * enough.
     */
    private boolean isChild;
    /**
     * Fixed middle part of every SpUtils cache key; with city "x" the price cache key is
     * "2newHousex" and the subway one is "linenewHousex". The local variable of the same name in
     * initMoreData hides it only inside that method's loop.
     */
    private String key = "newHouse";

    /**
     * Subscribes each request one after another without waiting, so their callbacks can arrive in
     * any order. The area and subway callbacks both edit and resend the same dropdown menu list.
     */
    @Override
    public void start() {
        // Shortcut entries are only requested on a standalone screen; if either flag is true,
        // showScLayout and hideScLayout are never called from this presenter.
        if (!isHome && !isChild) {
            getShortcutentry();
        }
        // These four run on every start, whatever the flags are.
        getNHArea();
        getNHLine();
        getNHTerm();
        getOrderterm();
    }

    /**
     * 获取快速入口
     */
    public void getShortcutentry() {
        // Unlike the other requests, this one goes through NewhouseService with the default
        // schedulers from TransformUtils applied here. A failure, a null list or an empty list
        // hides the shortcut layout; any other list is shown.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("city", city);
        map.put("on_off", "1");
        RetrofitManager.getInstance().create(NewhouseService.class)
                .getShortcutentry(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<ArrayList<ShortCutentryEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // As in every request of this presenter, the Disposable is handed to
                        // addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.hideScLayout();
                    }

                    @Override
                    public void onNext(ArrayList<ShortCutentryEntity> shortCutentryEntities) {
                        if (shortCutentryEntities != null && !shortCutentryEntities.isEmpty()) {
                            mView.showScLayout(shortCutentryEntities);
                        } else {
                            mView.hideScLayout();
                        }
                    }
                });
    }

    /**
     * Builds the sort-order menu, index 5. The result is never cached and onError is empty, so on
     * failure the view receives nothing and keeps whatever order menu it had.
     */
    private void getOrderterm() {
        CmsNewHouseApi.getInstance().getOrderterm(city)
                .subscribe(new ExceptionObserver<ArrayList<CmsOrderTerm>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(ArrayList<CmsOrderTerm> list) {
                        if (list != null && !list.isEmpty()) {
                            // The raw terms go to the view as well as the MenuData list built
                            // below.
                            mView.setOrderterm(list);
                            ArrayList<MenuData> orderData = new ArrayList<>();
                            for (CmsOrderTerm term : list) {
                                MenuData data = new MenuData("order", term.getPms(), term.getTitle());
                                // A term whose title contains "默认" (default) becomes a checked
                                // no-limit entry that shows its own title. If several titles
                                // match, each one is marked checked. Every entry gets isMulti "2"
                                // and data type 5.
                                if (term.getTitle().contains("默认")) {
                                    data.setNoLimit(true);
                                    data.setChecked(true);
                                    data.setShowNoLimitContent(term.getTitle());
                                } else {
                                    data.setNoLimit(false);
                                    data.setChecked(false);
                                }
                                data.setIsMulti("2");
                                data.setDataType(5);
                                orderData.add(data);
                            }
                            mView.initMenuData(orderData, 5);
                        }
                    }
                });
    }

    /**
     * One request supplies three menus: price (2), room type (3) and more filters (4). On error
     * all three are restored from cache. If the response code is not 200, error is not 0, or data
     * is null, nothing at all is sent to the view. Each init method below falls back to its own
     * cache when its list is null or empty.
     */
    public void getNHTerm() {
        CmsNewHouseApi.getInstance().getNHTerm(city)
                .subscribe(new ExceptionObserver<CmsTermNewHouseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        //新房 过滤菜单
                        List array = SpUtils.getListData(mView.getContext(), "4" + key + city, MenuData.class);
                        mView.initMenuData(array, 4);
                        //新房 价格
                        List array2 = SpUtils.getListData(mView.getContext(), "2" + key + city, MenuData.class);
                        mView.initMenuData(array2, 2);
                        //新房 户型
                        List array3 = SpUtils.getListData(mView.getContext(), "3" + key + city, MenuData.class);
                        mView.initMenuData(array3, 3);
                    }

                    @Override
                    public void onNext(CmsTermNewHouseEntity entity) {
                        if (entity != null && entity.getCode() == 200 && entity.getError() == 0) {
                            FilterEntity.FilterDataBean data = entity.getData();
                            if (data != null) {
                                List<FilterEntity.FilterDataBean.Pms> price = data.getPrice();
                                initPriceData(price);

                                List<FilterEntity.FilterDataBean.Pms> room = data.getRoom();
                                initHouseType(room);
                                List<FilterEntity.FilterDataBean.MoreFilterBean> more = data.getMore();
                                initMoreData(more);
                            }
                        }
                    }
                });
    }

    /**
     * Turns each filter group into a parent MenuData with item type 2 and four columns. Its
     * children carry the group key, the item key and the item value, plus the group name as parent
     * name. Groups with no items or an empty key are dropped. If every group is dropped, an empty
     * list is still sent and cached, replacing any earlier cache.
     */
    private void initMoreData(List<FilterEntity.FilterDataBean.MoreFilterBean> list) {
        if (list != null && !list.isEmpty()) {
            ArrayList<MenuData> mDropdownCategories = new ArrayList<>();
            ArrayList<MenuData> mMoreChildList;
            for (FilterEntity.FilterDataBean.MoreFilterBean bean : list) {
                List<FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> data = bean.getData();
                String key = bean.getKey();
                if (data != null && !data.isEmpty() && !TextUtil.isEmpty(key)) {
                    String name = bean.getName();
                    String is_checkbox = bean.getIs_checkbox();
                    // is_checkbox "2" maps to isMulti "1"; any other value, null included, maps to
                    // "2". initHouseType and initPriceData use the same rule.
                    String is_Multi = "2".equals(is_checkbox) ? "1" : "2";
                    MenuData data1 = new MenuData(name);
                    data1.setItemType(2);
                    data1.setDataType(4);
                    data1.setNumColumns(4);
                    data1.setKey(key);
                    mMoreChildList = new ArrayList<>();
                    for (FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem item : data) {
                        MenuData child = new MenuData(key, item.getKey(), item.getValue());
                        child.setIsMulti(is_Multi);
                        child.setItemType(2);
                        child.setDataType(4);
                        child.setParentName(name);
                        mMoreChildList.add(child);
                    }
                    data1.setChildList(mMoreChildList);
                    mDropdownCategories.add(data1);
                }
            }
            // Here key again means the field, because the loop's local key is out of scope; with
            // city "x" the cache key is "4newHousex".
            mView.initMenuData(mDropdownCategories, 4);
            SpUtils.putListData(mView.getContext(), "4" + key + city, mDropdownCategories);
        } else {
            List array = SpUtils.getListData(mView.getContext(), "4" + key + city, MenuData.class);
            mView.initMenuData(array, 4);
        }
    }

    /**
     * Room-type menu. A checked no-limit entry showing "不限" comes first, followed by one "room"
     * entry per term. The list is cached under "3" + key + city, and a null or empty list reloads
     * that cache instead.
     */
    private void initHouseType(List<FilterEntity.FilterDataBean.Pms> list) {
        if (list != null && !list.isEmpty()) {
            ArrayList<MenuData> mHouseTypeDatas = new ArrayList<>();
            MenuData terms = new MenuData();
            terms.setShowNoLimitContent("不限");
            terms.setNoLimit(true);
            terms.setChecked(true);
            terms.setDataType(3);
            mHouseTypeDatas.add(terms);
            for (FilterEntity.FilterDataBean.Pms room : list) {
                MenuData data = new MenuData("room", room.getPms(), room.getTitle());
                String is_checkbox = room.getIs_checkbox();
                String isMulti = "2".equals(is_checkbox) ? "1" : "2";
                data.setIsMulti(isMulti);
                data.setDataType(3);
                mHouseTypeDatas.add(data);
            }
            mView.initMenuData(mHouseTypeDatas, 3);
            SpUtils.putListData(mView.getContext(), "3" + key + city, mHouseTypeDatas);
        } else {
            List array = SpUtils.getListData(mView.getContext(), "3" + key + city, MenuData.class);
            mView.initMenuData(array, 3);
        }
    }

    /**
     * Same shape as initHouseType, for the price menu, with entries keyed "price", data type 2 and
     * cache prefix "2".
     */
    private void initPriceData(List<FilterEntity.FilterDataBean.Pms> list) {
        if (list != null && !list.isEmpty()) {
            ArrayList<MenuData> mPriceDatas = new ArrayList<>();
            MenuData terms = new MenuData();
            terms.setShowNoLimitContent("不限");
            terms.setDataType(2);
            terms.setNoLimit(true);
            terms.setChecked(true);
            mPriceDatas.add(terms);
            for (FilterEntity.FilterDataBean.Pms price : list) {
                MenuData data = new MenuData("price", price.getPms(), price.getTitle());
                String is_checkbox = price.getIs_checkbox();
                String isMulti = "2".equals(is_checkbox) ? "1" : "2";
                data.setIsMulti(isMulti);
                data.setDataType(2);
                mPriceDatas.add(data);
            }
            mView.initMenuData(mPriceDatas, 2);
            SpUtils.putListData(mView.getContext(), "2" + key + city, mPriceDatas);
        } else {
            List array = SpUtils.getListData(mView.getContext(), "2" + key + city, MenuData.class);
            mView.initMenuData(array, 2);
        }
    }

    //新房-区域 获取接口
    public void getNHArea() {
        // Area menu. An error, a response that is not code 200 with error 0, or an empty data list
        // all reload the list cached under "1" + key + city.
        CmsNewHouseApi.getInstance().getNHArea(city)
                .subscribe(new ExceptionObserver<CmsAreaEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        //缓存
                        List array = SpUtils.getListData(mView.getContext(), "1" + key + city, MenuData.class);
                        mView.initMenuData(array, 1);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsAreaEntity entity) {
                        if (entity.getCode() == 200 && entity.getError() == 0) {
                            List<CmsArea> areaEntities = entity.getData();
                            if (areaEntities != null && !areaEntities.isEmpty()) {
                                //区域数据
                                //区域父数据
                                ArrayList<MenuData> parentArea = initAreaData(areaEntities);
                                //二级 区域数据
                                initChildAreaData(areaEntities, parentArea);
                                //更新下拉菜单中的区域项
                                CmsDropDownMenu dropDownMenu = mView.getDropDownMenu();
                                // The built tree is attached to the first entry of the dropdown's
                                // own area data that is titled "区域". The whole list is then sent
                                // as menu 1 and cached. With no dropdown, or no such entry, the
                                // tree is discarded and nothing is shown or cached.
                                if (dropDownMenu != null) {
                                    List<MenuData> mMenuList = dropDownMenu.getAreaData();
                                    for (MenuData data : mMenuList) {
                                        String showContent = data.getShowContent();
                                        if ("区域".equals(showContent)) {
                                            data.setKeys(new String[]{"region", "cate_circle"});
                                            data.setChildList(parentArea);
                                            mView.initMenuData(mMenuList, 1);
                                            SpUtils.putListData(mView.getContext(), "1" + key + city, mMenuList);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                //缓存
                                List array = SpUtils.getListData(mView.getContext(), "1" + key + city, MenuData.class);
                                mView.initMenuData(array, 1);
                            }
                        } else {
                            //缓存
                            List array = SpUtils.getListData(mView.getContext(), "1" + key + city, MenuData.class);
                            mView.initMenuData(array, 1);
                        }
                    }

                    //二级数据
                    private void initChildAreaData(List<CmsArea> areaEntities, ArrayList<MenuData> parentArea) {
                        // For each parent, scans every area and appends as "cate_circle" children
                        // those whose pid equals the parent's content, which is its id. Parents
                        // with empty content are skipped. The cost grows as parents times areas.
                        for (MenuData data : parentArea) {
                            String parentid = data.getContent();
                            if (TextUtil.isEmpty(parentid)) {
                                continue;
                            }
                            for (CmsArea area : areaEntities) {
                                String pid = area.getPid();
                                if (parentid.equals(pid)) {
                                    List<MenuData> mChildList = data.getChildList();
                                    // The first match also creates a checked "不限" entry keyed
                                    // "region" that carries the parent's id, so choosing it
                                    // filters by the whole region. Example: areas {id 10, pid 0}
                                    // and {id 11, pid 10} give parent 10 the children [不限, 11].
                                    if (mChildList == null) {
                                        mChildList = new ArrayList<>();
                                        MenuData limit = new MenuData(data.getShowContent(), "不限");
                                        limit.setKey("region");
                                        limit.setContent(parentid);
                                        limit.setDataType(1);
                                        limit.setChecked(true);
                                        limit.setNoLimit(true);
                                        mChildList.add(limit);
                                    }
                                    MenuData subway = new MenuData("cate_circle", area.getId(), area.getName());
                                    subway.setDataType(1);
                                    subway.setParentData(data);
                                    mChildList.add(subway);
                                    data.setChildList(mChildList);
                                }
                            }
                        }
                    }

                    //父区域数据
                    private ArrayList<MenuData> initAreaData(List<CmsArea> areaEntities) {
                        // Top-level areas are those with pid "0" and a non-empty id, listed after
                        // a leading checked no-limit entry. Areas with other pids appear only as
                        // children, and any whose pid matches no top-level id are left out.
                        ArrayList<MenuData> parentArea = new ArrayList<>();
                        MenuData aLimit = new MenuData();
                        aLimit.setShowNoLimitContent("不限");
                        aLimit.setNoLimit(true);
                        aLimit.setChecked(true);
                        aLimit.setDataType(1);
                        parentArea.add(aLimit);
                        for (CmsArea parent : areaEntities) {
                            String id = parent.getId();
                            if (TextUtil.isEmpty(id)) {
                                continue;
                            }
                            String pid = parent.getPid();
                            if ("0".equals(pid)) {
                                MenuData of = new MenuData("region", id, parent.getName());
                                of.setDataType(1);
                                parentArea.add(of);
                            }
                        }
                        return parentArea;
                    }
                });

    }

    //新房-地铁 获取接口
    public void getNHLine() {
        // Subway menu: lines become parents and stations their children. If the line list is null
        // or empty, delLine is called, even when stations exist. The result is cached under "line"
        // + key + city, which is separate from the area cache, although both store the whole
        // dropdown list.
        CmsNewHouseApi.getInstance().getNHLine(city)
                .subscribe(new ExceptionObserver<CmsSubway>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsSubway subway1) {
                        // Stations and lines arrive together in one response object.
                        List<CmsSubway> subway2 = subway1.getStation();
                        List<CmsSubway> subwayline = subway1.getSubwayline();
                        if (subwayline != null && !subwayline.isEmpty()) {
                            //地铁数据
                            //父地铁数据
                            ArrayList<MenuData> parentLine = initLineData(subwayline);
                            //二级 地铁数据
                            initChildLineData(subway2, parentLine);
                            //更新下拉菜单中的地铁项
                            CmsDropDownMenu dropDownMenu = mView.getDropDownMenu();
                            if (dropDownMenu != null) {
                                List<MenuData> mMenuList = dropDownMenu.getAreaData();
                                for (MenuData data : mMenuList) {
                                    String showContent = data.getShowContent();
                                    // Only the first entry titled "地铁" gets the keys cate_line and
                                    // cate_metro and the line tree; the list is then sent as menu
                                    // 1.
                                    if ("地铁".equals(showContent)) {
                                        data.setKeys(new String[]{"cate_line", "cate_metro"});
                                        data.setChildList(parentLine);
                                        mView.initMenuData(mMenuList, 1);
                                        SpUtils.putListData(mView.getContext(), "line" + key + city, mMenuList);
                                        break;
                                    }
                                }
                            }
                        } else {
                            mView.delLine();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        //缓存
                        List array = SpUtils.getListData(mView.getContext(), "line" + key + city, MenuData.class);
                        mView.initMenuData(array, 1);
                    }
                });
    }


    //更新二级 地铁数据
    private void initChildLineData(List<CmsSubway> subway2, ArrayList<MenuData> parentLine) {
        // With no stations, every parent is left without a child list. Otherwise every station is
        // checked against every line, so the cost grows as lines times stations.
        if (subway2 != null && !subway2.isEmpty()) {
            for (MenuData data : parentLine) {
                String content = data.getContent();
                if (TextUtil.isEmpty(content)) {
                    continue;
                }
                for (CmsSubway cmsSubway : subway2) {
                    String pid = cmsSubway.getPid();
                    if (pid.contains(",")) {
                        String[] strings = pid.split(",");
                        for (String subpid : strings) {
                            addLineData(data, content, cmsSubway, subpid);
                        }
                    } else {
                        addLineData(data, content, cmsSubway, pid);
                    }
                }
            }
        }
    }

    /**
     * Acts only when subpid equals the line's content, which is its id. The first matching station
     * creates the line's child list, led by a checked "不限" entry keyed "cate_line" that carries
     * the line id.
     */
    private void addLineData(MenuData data, String content, CmsSubway cmsSubway, String subpid) {
        if (content.equals(subpid)) {
            List<MenuData> mChildList = data.getChildList();
            if (mChildList == null) {
                mChildList = new ArrayList<>();
                MenuData limit = new MenuData(data.getShowContent(), "不限");
                limit.setKey("cate_line");
                limit.setContent(content);
                limit.setChecked(true);
                limit.setDataType(1);
                limit.setNoLimit(true);
                mChildList.add(limit);
            }
            MenuData subway = new MenuData("cate_metro", cmsSubway.getId(), cmsSubway.getName());
            subway.setDataType(1);
            subway.setParentData(data);
            // Because subpid equals content at this point, a line id that is not a plain integer
            // makes parseInt throw NumberFormatException.
            subway.setPid(Integer.parseInt(subpid));
            mChildList.add(subway);
            data.setChildList(mChildList);
        }
    }

    //父地铁数据
    private ArrayList<MenuData> initLineData(List<CmsSubway> subwayline) {
        // Unlike the area list, every line with a non-empty id becomes a parent; there is no pid
        // filter. A checked no-limit entry comes first.
        ArrayList<MenuData> parentLine = new ArrayList<>();
        MenuData lines = new MenuData();
        lines.setShowNoLimitContent("不限");
        lines.setNoLimit(true);
        lines.setDataType(1);
        lines.setChecked(true);
        parentLine.add(lines);
        for (CmsSubway subway : subwayline) {
            String id = subway.getId();
            if (TextUtil.isEmpty(id)) {
                continue;
            }
            MenuData of = new MenuData("cate_line", id, subway.getName());
            of.setDataType(1);
            parentLine.add(of);
        }
        return parentLine;
    }

    /**
     * Not called from start, so callers must invoke it separately. It sends city with a fixed "2"
     * and passes the list to xiaokongRequest as received. No onError override is given here.
     */
    public void initXiaokong() {
        NewhouseService service = ApiUtil.getService(NewhouseService.class);
        ApiUtil.getResponse(service.getXiaokongEntrance(city, "2"), new OnResponseListener<List<XiaoKongEntranceEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(List<XiaoKongEntranceEntity> xiaoKongEntranceEntities) {
                mView.xiaokongRequest(xiaoKongEntranceEntities);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Must be called before start, since city is read each time a request or cache key is built.
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Read only by start, so it has to be set before start is called.
     */
    public void setIsHome(boolean isHome) {
        this.isHome = isHome;
    }

    /**
     * Read only by start, so it has to be set before start is called.
     */
    public void setIsChild(boolean isChild) {
        this.isChild = isChild;
    }
}
