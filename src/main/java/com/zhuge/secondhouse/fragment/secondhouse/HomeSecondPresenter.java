/*
 * Builds the filter menus of a second-hand housing list from four server requests: area, subway,
 * nearby, and one reply that holds the more, price and room options. Each reply is parsed from
 * JSON into MenuData trees, handed to the view with a tab index, and saved through SpUtils under a
 * fixed prefix plus the city name. When a request fails or a section comes back empty, the list
 * saved under that key is read back and shown instead. The city and isCompanyRecommend fields feed
 * every request, so setContent should run before start. Area, subway and nearby each edit their
 * own entry in the list the view's DropDownMenu holds, found by its show content, then send that
 * whole list for tab 1.
 */
package com.zhuge.secondhouse.fragment.secondhouse;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.Area;
import com.zhuge.common.bean.AreaSubway;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.bean.Subway;
import com.zhuge.common.entity.AreaEntity;
import com.zhuge.common.entity.FilterEntity;
import com.zhuge.common.entity.NearbyEntity;
import com.zhuge.common.entity.SubwayEntity;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.api.SecondHouseService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each request registers its Disposable with the base presenter through addSubscription in
 * onSubscribe.
 */
public class HomeSecondPresenter extends AbstractBasePresenter<HomeSecondContract.View> implements HomeSecondContract.Presenter {
    public final String TAG = getClass().getSimpleName();

    public String city;
    public String cityId;
    public boolean isCompanyRecommend;
    /**
     * A null or empty city or cityId is later filled in by start from the app's current city. A
     * true flag adds company_recommend=1 to the parameters of all four requests.
     */
    public void setContent(String city, String cityId,   boolean isCompanyRecommend) {
        this.city = city;
        this.cityId = cityId;
        this.isCompanyRecommend = isCompanyRecommend;
    }

    @Override
    public void start() {
        // The fallback applies only to empty values, so anything given through setContent is kept.
        if (TextUtils.isEmpty(city)){
            city = App.getApp().getCurCity().getCity();
        }
        if (TextUtils.isEmpty(cityId)){
            cityId = App.getApp().getCurCity().getCityid();
        }
        // Nothing here waits for one request before starting the next. Three of them write into
        // the same drop-down list for tab 1, so each callback sends the full list again after
        // changing only its own entry.
        areaRequest(city);
        subwayRequest(city);
        moreRequest(city);
        nearbyReq(city);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wraps each distinct line of the subway reply as a SUBWAY_LINE AreaSubway. A null or empty
     * input gives an empty list, never null.
     */
    private List<AreaSubway> getSubways(List<Subway> subways) {
        List<AreaSubway> subwaysNew = new ArrayList<>();
        if (subways == null || subways.isEmpty()) {
            return subwaysNew;
        }

        // one entry per line id, keeping the first-seen order
        Map<Integer, Subway> map = new LinkedHashMap<>();
        for (Subway value : subways) {
            // put keeps the map position where a line id was first seen but replaces the value, so
            // each line is held by its last station; e.g. stations A(lid 1), B(lid 2), C(lid 1)
            // give [C, B].
            map.put(value.getLid(), value);
        }
        Collection<Subway> values = map.values();
        List<Subway> sList = new ArrayList<>(values);
        for (Subway subway : sList) {
            AreaSubway areaSubway = new AreaSubway();
            areaSubway.setSubway(subway);
            areaSubway.setType(AreaSubway.SUBWAY_LINE);
            subwaysNew.add(areaSubway);
        }
        return subwaysNew;
    }

    /**
     * 更多
     */
    public void moreRequest(String city) {
        // One reply fills three tabs: more (4), price (2) and room (3), each saved under its own
        // key prefix plus the city.
        Map<String, String> param = new HashMap<>();
        param.put("city",city);
        if (isCompanyRecommend){
            param.put("company_recommend","1");
        }
        RetrofitManager.getInstance().create(SecondHouseService.class).getGetHouseTermRequest(param)
                .compose(TransformUtils.strSchedulers())
                .subscribe(new ExceptionObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        // On failure all three tabs are restored from the saved lists for this
                        // city.
                        mView.initMenuData(SpUtils.getListData(mView.getContext(), "996" + city, MenuData.class), 3);
                        mView.initMenuData(SpUtils.getListData(mView.getContext(), "995" + city, MenuData.class), 2);
                        mView.initMenuData(SpUtils.getListData(mView.getContext(), "997" + city, MenuData.class), 4);
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(String ele) {
                        Gson gson = new Gson();
                        FilterEntity entity = gson.fromJson(ele, FilterEntity.class);
                        List<FilterEntity.FilterDataBean.MoreFilterBean> more = entity.getData().getMore();
                        // Each section is checked on its own, so an empty section falls back to
                        // its saved list while the other sections still use fresh data.
                        if (more != null && !more.isEmpty()) {
                            //初始化更多条件
                            initMoreData(more);
                        } else {
                            mView.initMenuData(SpUtils.getListData(mView.getContext(), "997" + city, MenuData.class), 4);
                        }
                        List<FilterEntity.FilterDataBean.Pms> priceList = entity.getData().getPrice();
                        if (priceList != null && !priceList.isEmpty()) {
                            //初始化价格
                            initPriceData(priceList);
                        } else {
                            mView.initMenuData(SpUtils.getListData(mView.getContext(), "995" + city, MenuData.class), 2);
                        }
                        List<FilterEntity.FilterDataBean.Pms> pms = entity.getData().getRoom();
                        if (pms != null && !pms.isEmpty()) {
                            //初始化户型
                            initRoomData(pms);
                        } else {
                            mView.initMenuData(SpUtils.getListData(mView.getContext(), "996" + city, MenuData.class), 3);
                        }
                    }
                });
    }

    /**
     * 地铁
     */
    public void subwayRequest(String city) {
        // Subway lines become first-level entries and their stations become children; the result
        // goes to tab 1.
        Map<String, String> param = new HashMap<>();
        param.put("city",city);
        if (isCompanyRecommend){
            param.put("company_recommend","1");
        }
        RetrofitManager.getInstance().create(SecondHouseService.class).getSubwayRequest(param)
                .compose(TransformUtils.strSchedulers())
                .subscribe(new ExceptionObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.initMenuData(SpUtils.getListData(mView.getContext(), "998" + city, MenuData.class), 1);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(String ele) {
                        try {
                            Gson gson = new Gson();
                            SubwayEntity entity = gson.fromJson(ele, SubwayEntity.class);
                            // Any reply other than code 200 with error 0 leaves the subway entry
                            // as it is and reads nothing from the saved list; parse failures are
                            // caught below the same way.
                            if (entity.getCode() == 200 && entity.getError() == 0) {
                                List<Subway> subways = entity.getData();
                                // Lines come from the de-duplicated list, but stations are then
                                // attached by matching each line id against the full station list,
                                // so every station is kept.
                                List<AreaSubway> subwayList = getSubways(subways);
                                if (subwayList != null && !subwayList.isEmpty()) {
                                    ArrayList<MenuData> lineMenuList = initLineData(subwayList);
                                    initChildLineData(subways, lineMenuList);
                                    // If the view has no drop-down yet, the parsed menu is neither
                                    // shown nor saved.
                                    DropDownMenu dropDownMenu = mView.getDropDownMenu();
                                    if (dropDownMenu != null) {
                                        List<MenuData> list = dropDownMenu.getAreaData();
                                        for (MenuData menuData : list) {
                                            if ("地铁".equals(menuData.getShowContent())) {
                                                // The line level is sent under subwayline and the
                                                // station level under subway.
                                                menuData.setKeys(new String[]{"subwayline", "subway"});
                                                menuData.setChildList(lineMenuList);
                                                mView.initMenuData(list, 1);
                                                // Saving happens only after a successful edit, so
                                                // the "998" key holds the whole tab-1 list as it
                                                // stood at that moment.
                                                SpUtils.putListData(mView.getContext(), "998" + city, list);
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    // A reply with no lines asks the view to drop the subway
                                    // entry.
                                    mView.delLine();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 附近
     */
    public void nearbyReq( String city) {
        Map<String, String> param = new HashMap<>();
        param.put("city",city);
        // house_type=1 is sent only by this request and areaRequest sends type=1; the other two
        // requests send neither.
        param.put("house_type","1");
        if (isCompanyRecommend){
            param.put("company_recommend","1");
        }
        RetrofitManager.getInstance().create(SecondHouseService.class)
                .getNearbyTermRequest(param)
                .compose(TransformUtils.strSchedulers())
                .subscribe(new ExceptionObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.initMenuData(SpUtils.getListData(mView.getContext(), "999" + city, MenuData.class), 1);
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                    @Override
                    public void onNext(String ele) {
                        Gson gson = null;
                        try {
                            gson = new Gson();
                            NearbyEntity entity = gson.fromJson(ele, NearbyEntity.class);
                            if (entity.getCode() == 200 && entity.getError() == 0) {
                                // A null data block falls through with nothing shown and no saved
                                // list read.
                                if (entity.getData() != null) {
                                    List<NearbyEntity.DataBean.NearbyBean> near = entity.getData().getNeabey();
                                    if (near != null && !near.isEmpty()) {
                                        // Read before initNearData, which removes this first entry
                                        // from the list passed in.
                                        String firstKey = near.get(0).getKey();
                                        ArrayList<MenuData> nearMenuList = initNearData(near);
                                        DropDownMenu dropDownMenu = mView.getDropDownMenu();
                                        if (dropDownMenu != null) {
                                            List<MenuData> list = dropDownMenu.getAreaData();
                                            for (MenuData menuData : list) {
                                                if ("附近".equals(menuData.getShowContent())) {
                                                    menuData.setChildList(nearMenuList);
                                                    // initNearData has already removed the reply's first
                                                    // entry, so this key comes from what was the second
                                                    // entry of the reply, or the first when it was alone.
                                                    menuData.setKeys(new String[]{near.isEmpty() ? firstKey : near.get(0).getKey()});
                                                    mView.initMenuData(list, 1);
                                                    SpUtils.putListData(mView.getContext(), "999" + city, list);
                                                    break;
                                                }
                                            }
                                        } else {
                                            // With no drop-down to edit, the saved tab-1 list for
                                            // this city is shown instead.
                                            mView.initMenuData(SpUtils.getListData(mView.getContext(), "999" + city, MenuData.class), 1);
                                        }
                                    } else {
                                        mView.initMenuData(SpUtils.getListData(mView.getContext(), "999" + city, MenuData.class), 1);
                                    }
                                }
                            } else {
                                // A reply that is not code 200 with error 0 shows the saved list,
                                // unlike the subway request, which shows nothing in that case.
                                mView.initMenuData(SpUtils.getListData(mView.getContext(), "999" + city, MenuData.class), 1);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 二手房区域接口
     */
    public void areaRequest( String city) {
        Map<String, String> param = new HashMap<>();
        param.put("city",city);
        // The area reply is a flat list in which a pid of 0 marks a top-level area and any other
        // pid names its parent's id.
        param.put("type","1");
        if (isCompanyRecommend){
            param.put("company_recommend","1");
        }
        RetrofitManager.getInstance().create(SecondHouseService.class).getCityRequest(param)
                .compose(TransformUtils.strSchedulers())
                .subscribe(new ExceptionObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        // The application context is used to read the saved list here, while the
                        // success path below uses the view's context.
                        mView.initMenuData(SpUtils.getListData(BaseApplication.getApp(), "994" + city, MenuData.class), 1);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(String ele) {
                        Gson gson = new Gson();
                        AreaEntity entity = gson.fromJson(ele, AreaEntity.class);
                        // Other codes leave the area entry untouched and do not read the saved
                        // list.
                        if (entity.getCode() == 200 && entity.getError() == 0) {
                            List<Area> areas = entity.getData();
                            if (areas != null && !areas.isEmpty()) {
                                // Top-level entries must exist before initChildAreaData runs,
                                // because it finds each parent by that entry's content.
                                ArrayList<MenuData> areaMenuList = initAreaData(areas);
                                initChildAreaData(areas, areaMenuList);

                                DropDownMenu dropDownMenu = mView.getDropDownMenu();
                                if (dropDownMenu != null) {
                                    List<MenuData> list = dropDownMenu.getAreaData();
                                    for (MenuData menuData : list) {
                                        if ("区域".equals(menuData.getShowContent())) {
                                            // The first level is sent under cityarea_id and the
                                            // second under cityarea2_id.
                                            menuData.setKeys(new String[]{"cityarea_id", "cityarea2_id"});
                                            menuData.setChildList(areaMenuList);
                                            mView.initMenuData(list, 1);
                                            SpUtils.putListData(mView.getContext(), "994" + city, list);
                                            break;
                                        }
                                    }
                                } else {
                                    mView.initMenuData(SpUtils.getListData(mView.getContext(), "994" + city, MenuData.class), 1);
                                }
                            } else {
                                mView.initMenuData(SpUtils.getListData(mView.getContext(), "994" + city, MenuData.class), 1);
                            }
                        }
                    }
                });
    }

    //region 区域数据
    private ArrayList<MenuData> initAreaData(List<Area> areas) {
        // The list starts with a checked "不限" head and then holds each area whose pid is 0, in
        // reply order, keyed cityarea_id with the area id as content.
        ArrayList<MenuData> menuList = new ArrayList<>();
        MenuData allData = new MenuData();
        allData.setShowNoLimitContent("不限");
        allData.setNoLimit(true);
        allData.setChecked(true);
        allData.setDataType(1);
        menuList.add(allData);
        for (Area area : areas) {
            if (!TextUtil.isEmpty(String.valueOf(area.getId())) && "0".equals(String.valueOf(area.getPid()))) {
                MenuData data = new MenuData("cityarea_id", String.valueOf(area.getId()), area.getName());
                data.setDataType(1);
                menuList.add(data);
            }
        }
        return menuList;
    }

    /**
     * For each top-level entry, every area whose pid equals that entry's content becomes a
     * multi-select child keyed cityarea2_id. The child list is created on the first match and
     * starts with its own checked "不限" entry keyed cityarea_id that carries the parent id. A
     * parent with no children keeps a null child list. E.g. parent 5 with areas (7, pid 5) and (8,
     * pid 5) gets [不限 for 5, 7, 8].
     */
    private void initChildAreaData(List<Area> areas, ArrayList<MenuData> menuList) {
        for (MenuData parent : menuList) {
            String pid = parent.getContent();
            // Entries whose content is empty, as checked here, get no children.
            if (TextUtil.isEmpty(pid)) continue;
            for (Area child : areas) {
                // Each parent scans the whole area list, so the work grows as parents times areas.
                if (pid.equals(String.valueOf(child.getPid()))) {
                    List<MenuData> childList = parent.getChildList();
                    if (childList == null) {
                        childList = new ArrayList<>();
                        MenuData allMenu = new MenuData(parent.getShowContent(), "不限");
                        allMenu.setKey("cityarea_id");
                        allMenu.setContent(pid);
                        allMenu.setDataType(1);
                        allMenu.setChecked(true);
                        allMenu.setNoLimit(true);
                        childList.add(allMenu);
                    }
                    MenuData data = new MenuData("cityarea2_id", String.valueOf(child.getId()), child.getName());
                    data.setDataType(1);
                    // The child keeps both its pid and a link to the parent entry.
                    data.setPid(child.getPid());
                    data.setIsMulti("1");
                    data.setParentData(parent);
                    childList.add(data);
                    parent.setChildList(childList);
                }
            }
        }
    }

    //endregion

    //region 线路数据
    private ArrayList<MenuData> initLineData(List<AreaSubway> subwayList) {
        // Same shape as the area list: a checked "不限" head, then one entry per line keyed
        // subwayline with the line id as content and the line name as its text.
        ArrayList<MenuData> lineMenuList = new ArrayList<>();
        MenuData allData = new MenuData();
        allData.setShowNoLimitContent("不限");
        allData.setNoLimit(true);
        allData.setDataType(1);
        allData.setChecked(true);
        lineMenuList.add(allData);

        for (AreaSubway subway : subwayList) {
            if (!TextUtil.isEmpty(String.valueOf(subway.getSubway().getLid()))) {
                MenuData data = new MenuData("subwayline", String.valueOf(subway.getSubway().getLid()), subway.getSubway().getLinename());
                data.setDataType(1);
                lineMenuList.add(data);
            }
        }

        return lineMenuList;
    }

    /**
     * Each line entry is compared with every station of the full reply, so stations attach in
     * reply order. A null or empty station list leaves all lines without children.
     */
    private void initChildLineData(List<Subway> areas, ArrayList<MenuData> menuList) {
        if (areas == null || areas.isEmpty()) return;
        for (MenuData parent : menuList) {
            String lid = parent.getContent();
            if (TextUtil.isEmpty(lid)) continue;
            for (Subway child : areas) {
                String pid = String.valueOf(child.getLid());
                addLineData(parent, lid, child, pid);
            }
        }
    }

    /**
     * Adds the station as a multi-select child only when its line id matches the parent's content.
     * The child list is created on the first match, and it is saved back on the parent after each
     * add.
     */
    private void addLineData(MenuData parent, String lid, Subway child, String pid) {
        if (lid.equals(pid)) {
            List<MenuData> childList = parent.getChildList();
            if (childList == null) {
                childList = new ArrayList<>();
                // This is created when the first station of the line matches. The "不限" entry keyed
                // subway carries the line id rather than a station id; the server reads a line id
                // under subway as the whole line, and the rent list sends it the same way.
                MenuData allMenu = new MenuData(parent.getShowContent(), "不限");
                allMenu.setKey("subway");
                allMenu.setContent(lid);
                allMenu.setChecked(true);
                allMenu.setDataType(1);
                allMenu.setNoLimit(true);
                childList.add(allMenu);
            }
            MenuData data = new MenuData("subway", String.valueOf(child.getId()), child.getStationname());
            data.setDataType(1);
            data.setIsMulti("1");
            data.setParentData(parent);
            // pid is the decimal text of an integer line id here, so parseInt turns it back into
            // that number.
            data.setPid(Integer.parseInt(pid));
            childList.add(data);
            parent.setChildList(childList);
        }
    }
    //endregion

    //region 附近数据
    private ArrayList<MenuData> initNearData(List<NearbyEntity.DataBean.NearbyBean> near) {
        // Removes the first reply entry from the caller's list, which nearbyReq depends on when it
        // reads near.get(0) afterwards, and puts its own head at the front in its place.
        if (near != null && near.size() > 0) {
            NearbyEntity.DataBean.NearbyBean nearbyBean = near.get(0);
            if (nearbyBean != null) {
                "不限".equals(nearbyBean.getValue());
                near.remove(0);
            }
        }
        ArrayList<MenuData> menuList = new ArrayList<>();
        MenuData allData = new MenuData();
        allData.setShowNoLimitContent("不限");
        allData.setDataType(1);
        allData.setNoLimit(true);
        allData.setChecked(true);
        menuList.add(allData);

        for (NearbyEntity.DataBean.NearbyBean nearby : near) {
            // Entries with an empty value are skipped.
            if (!TextUtil.isEmpty(nearby.getValue())) {
                // Each entry keeps the key it had in the reply, while the area and subway entries
                // use fixed keys.
                MenuData data = new MenuData(nearby.getKey(), nearby.getContent(), nearby.getValue());
                data.setDataType(1);
                menuList.add(data);
            }
        }
        if (menuList.size()>0){
            menuList.get(0).setChecked(true);
        }
        return menuList;
    }
    //endregion

    //region 价格数据
    private void initPriceData(List<FilterEntity.FilterDataBean.Pms> priceList) {
        // Drops the first reply entry and puts a data-type-2 "不限" head in its place. Every other
        // entry becomes a multi-select item keyed price, with pms as its content and the title as
        // its text. E.g. titles [T0, T1, T2] become [head, T1, T2]. The list is shown on tab 2 and
        // saved under "995" plus the city.
        if (priceList != null && priceList.size() > 0) {
            FilterEntity.FilterDataBean.Pms nearbyBean = priceList.get(0);
            if (nearbyBean != null) {
                "不限".equals(nearbyBean.getTitle());
                priceList.remove(0);
            }
        }
        ArrayList<MenuData> menuList = new ArrayList<>();
        MenuData allData = new MenuData();
        allData.setShowNoLimitContent("不限");
        allData.setDataType(2);
        allData.setNoLimit(true);
        allData.setChecked(true);
        menuList.add(allData);

        // Unlike the nearby list, entries with an empty title are not skipped here.
        for (FilterEntity.FilterDataBean.Pms price : priceList) {
            MenuData data = new MenuData("price", price.getPms(), price.getTitle());
            data.setIsMulti("1");
            data.setDataType(2);
            menuList.add(data);
        }

        mView.initMenuData(menuList, 2);
        SpUtils.putListData(mView.getContext(), "995" + city, menuList);
    }
    //endregion

    //region 户型数据
    private void initRoomData(List<FilterEntity.FilterDataBean.Pms> priceList) {
        // Same steps as initPriceData, but items are keyed room with data type 3; the list is
        // shown on tab 3 and saved under "996" plus the city.
        if (priceList != null && priceList.size() > 0) {
            FilterEntity.FilterDataBean.Pms nearbyBean = priceList.get(0);
            if (nearbyBean != null) {
                "不限".equals(nearbyBean.getTitle());
                priceList.remove(0);
            }
        }
        ArrayList<MenuData> menuList = new ArrayList<>();
        MenuData allData = new MenuData();
        allData.setShowNoLimitContent("不限");
        allData.setNoLimit(true);
        allData.setChecked(true);
        allData.setDataType(3);
        menuList.add(allData);

        for (FilterEntity.FilterDataBean.Pms price : priceList) {
            MenuData data = new MenuData("room", price.getPms(), price.getTitle());
            data.setIsMulti("1");
            data.setDataType(3);
            menuList.add(data);
        }

        mView.initMenuData(menuList, 3);
        SpUtils.putListData(mView.getContext(), "996" + city, menuList);
    }
    //endregion

    //region 更多数据
    private void initMoreData(List<FilterEntity.FilterDataBean.MoreFilterBean> more) {
        // Builds one parent per section of the more reply, with no head added and no entry
        // removed. Sections with no items or an empty key are skipped. Each parent is a 3-column
        // group, item type 2 and data type 4, keyed by its section key. Its children share that
        // key and use the item key as their content.
        ArrayList<MenuData> menuList = new ArrayList<>();
        for (FilterEntity.FilterDataBean.MoreFilterBean moreFilterBean : more) {
            List<FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> data = moreFilterBean.getData();
            String key = moreFilterBean.getKey();
            if (data == null || data.isEmpty() || TextUtil.isEmpty(key)) continue;

            String isCheckBox = moreFilterBean.getIs_checkbox();
            MenuData parentData = new MenuData(moreFilterBean.getName());//父级-更多
            parentData.setItemType(2);
            parentData.setDataType(4);
            parentData.setNumColumns(3);
            parentData.setKey(key);

            ArrayList<MenuData> childList = new ArrayList<>();//子集
            for (FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem childData : data) {
                MenuData child = new MenuData(key, childData.getKey(), childData.getValue());

                // An item whose key is "0" becomes the section's no-limit entry, with "0" as its
                // isMulti value and its own text as the no-limit label. Every other item takes the
                // section's is_checkbox value as isMulti.
                if ("0".equals(childData.getKey())) {
                    child.setIsMulti(childData.getKey());
                    child.setNoLimit(true);
                    child.setShowNoLimitContent(childData.getValue());
                } else {
                    child.setIsMulti(isCheckBox);
                }
                child.setItemType(2);
                child.setDataType(4);
                childList.add(child);
            }
            parentData.setChildList(childList);
            menuList.add(parentData);
        }

        // Shown on tab 4 and saved under "997" plus the city, the key that moreRequest reads back
        // on failure.
        mView.initMenuData(menuList, 4);
        SpUtils.putListData(mView.getContext(), "997" + city, menuList);
    }
    //endregion
}
