/*
 * Serves as the presenter for a borough detail screen. Each request method builds a string
 * parameter map, calls one endpoint on BoroughDetailApi or CommonApi, and hands the result or a
 * failure signal to the View kept in mView. Values stored by the constructor, such as id, name,
 * city and houseType, fill in parameters that callers do not pass. setName lets the view supply
 * the borough name later, and addSubscribeRequest will not send until it has one. Most callbacks
 * first check mView.isFinish(), but the disclaimer, nearby, trend and same-area callbacks do not.
 * addInfo and initMap do no network work; they turn a JSON array of basic facts into an ordered
 * list.
 */
package com.zhuge.secondhouse.borough.activity.boroughdetali;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhuge.common.api.CommonApi;
import com.zhuge.common.app.App;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.entity.AddSubscribeEntity;
import com.zhuge.common.entity.AroundBoroughEntity;
import com.zhuge.common.entity.BoroughBasicInfo;
import com.zhuge.common.entity.BoroughBrokerVideoDataEntity;
import com.zhuge.common.entity.BoroughReportEntity;
import com.zhuge.common.entity.ExpertExplainDataEntity;
import com.zhuge.common.entity.SeprateRecomEntity;
import com.zhuge.common.entity.SubscribeStatusEntity;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.Location;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.borough.api.BoroughDetailApi;
import com.zhuge.secondhouse.entitys.BoroughAskEntity;
import com.zhuge.secondhouse.entitys.BoroughRentTrendEntity;
import com.zhuge.secondhouse.entitys.BoroughRoomEntity;
import com.zhuge.secondhouse.entitys.CmsNewHouseEntity;
import com.zhuge.secondhouse.entitys.SecondTrendEntity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BoroughDetailPresenter extends AbstractBasePresenter<BoroughDetailContract.View> implements BoroughDetailContract.Presenter {
    /**
     * Every callback reports to this view. It is assigned once in the constructor and never
     * replaced.
     */
    private BoroughDetailContract.View mView;
    /**
     * id and city fill parameters in several requests. name must be non-empty before
     * addSubscribeRequest sends anything, and setName can replace it. The two subscribe requests
     * fall back to the app's current city when city is empty; the other methods send city as it
     * is.
     */
    private String id, name, city;
    private String brokerId, houseId, minPrice;
    /**
     * recBrokerRequest sends this as house_type. addSubscribeRequest uses its own parameter of the
     * same name instead.
     */
    private int houseType;

    /**
     * Only stores arguments; no request is sent until the view calls one of the request methods.
     */
    public BoroughDetailPresenter(BoroughDetailContract.View view, String id, String name,
                                  String city, String brokerId, String houseId, String minPrice,
                                  int houseType, int source) {
        this.mView = view;
        this.id = id;
        this.name = name;
        this.city = city;
        this.brokerId = brokerId;
        this.houseId = houseId;
        this.minPrice = minPrice;
        this.houseType = houseType;
    }

    /**
     * Left empty, so nothing loads on start and the view must call each request method itself.
     */
    @Override
    public void start() {
    }

    @Override
    public void recBrokerRequest(String boroughId, String city) {
        // Always asks for page 1 with a limit of 100, so at most 100 recommended items are
        // fetched. house_type comes from the stored field, not from an argument.
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("borough_id", boroughId);
        params.put("house_type", "" + houseType);
        params.put("page", "1");
        params.put("limit", "100");

        BoroughDetailApi.getInstance()
                .getSelectManySource(params)
                .subscribe(new ExceptionObserver<SeprateRecomEntity.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the Disposable to the base presenter's addSubscription; every
                        // request in this class repeats this step.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(SeprateRecomEntity.DataBean dataBean) {
                        // Drops the result when the view reports it is finishing, so a closing
                        // screen is not updated.
                        if (mView.isFinish())
                            return;
                        mView.recBrokerSuccess(dataBean);


                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView.isFinish())
                            return;
                        // Failure has its own callback and carries no error detail.
                        mView.recBrokerFaile();
                    }
                });
    }

    @Override
    public void getFactorSubscribeStatusRequest(String content, String name) {
        // An empty borough id returns at once, and the view gets no callback of any kind.
        if (TextUtils.isEmpty(content))
            return;
        Map<String, String> params = new HashMap<>();
        params.put("username", UserInfoUtils.getInstance().getUserName());
        // house_type is fixed to 1 here, unlike addSubscribeRequest, which takes it as an
        // argument.
        params.put("house_type", "1");
        params.put("platformType", "4");
        // The filter is sent as bracket-style form keys, while addSubscribeRequest sends the same
        // data as one JSON string.
        params.put("filter[borough_id][content]", content);
        params.put("filter[borough_id][name]", name);
        // Uses the app's current city when the presenter was built without one.
        if (TextUtils.isEmpty(city)) {
            params.put("city", App.getApp().getCurCity().getCity());
        } else {
            params.put("city", city);
        }

        BoroughDetailApi.getInstance()
                .getFactorSubscribeStatus(params)
                .subscribe(new ExceptionObserver<SubscribeStatusEntity.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(SubscribeStatusEntity.DataBean dataBean) {
                        if (mView.isFinish())
                            return;
                        mView.getFactorSubscribeStatusSuccess(dataBean);
                    }

                    // Errors are ignored, so the view keeps whatever subscription state it already
                    // showed.
                    @Override
                    protected void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void addSubscribeRequest(int houseType) {
        // name may only arrive later through setName. Until then a loading toast is shown and
        // nothing is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("数据加载中...");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("house_type", "" + houseType);
        params.put("platformType", "4");
        // For id "123" and name "A", the map serializes to a JSON object with a single borough_id
        // key whose value holds content "123" and name "A", in the form Gson gives FilterFactor.
        // The LinkedHashMap keeps insertion order in the output.
        Map<String, FilterFactor> filterFactorMap = new LinkedHashMap<>();
        FilterFactor boroughFactor = new FilterFactor();
        boroughFactor.setContent(id);
        boroughFactor.setName(name);
        filterFactorMap.put("borough_id", boroughFactor);
        String filter = new Gson().toJson(filterFactorMap);
        if (!TextUtils.isEmpty(filter)) {
            params.put("filter", filter);
        }
        if (TextUtils.isEmpty(city)) {
            params.put("city", App.getApp().getCurCity().getCity());
        } else {
            params.put("city", city);
        }

        // Position is optional. The two pos keys are only added when the app has a location.
        Location location = App.getApp().getLocation();
        if (location != null) {
            params.put("pos[latitude]", "" + location.getmLatitude());
            params.put("pos[longitude]", "" + location.getmLongitude());
        }

        BoroughDetailApi.getInstance()
                .getAddFactorSubscribe(params)
                .subscribe(new ExceptionObserver<AddSubscribeEntity.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(AddSubscribeEntity.DataBean dataBean) {
                        if (mView.isFinish())
                            return;
                        mView.addFactorSubscribeSuccess(dataBean);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView.isFinish())
                            return;
                        // Tells the view before showing a toast. An empty display message is
                        // treated as a network problem and shows the net_bad string. Any other
                        // message shows a fixed subscribe-failure text, so the server's own
                        // wording is never shown.
                        mView.addFactorSubscribeFaile();
                        if (TextUtil.isEmpty(e.getDisplayMessage())) {
                            ToastUtils.show(R.string.net_bad);
                        } else {
                            ToastUtils.show("添加订阅失败");
                        }
                    }
                });
    }

    @Override
    public void neighborhoodRequest(String id, String name, String city) {

        // Uses only its arguments, not the stored fields. name is left out of the request when it
        // is empty.
        Map<String, String> params = new HashMap<>();

        params.put("id", id);
        if (!TextUtil.isEmpty(name)) {
            params.put("name", name);
        }
        params.put("city", city);

        BoroughDetailApi.getInstance()
                .getBoroughdata(params)
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (mView.isFinish())
                            return;
                        // The raw JsonObject is passed on as a string, so the view must parse it
                        // again.
                        mView.getBoroughDataSuccess(jsonObject.toString());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView.isFinish())
                            return;
                        mView.getBoroughDataFaile();
                    }
                });
    }


    @Override
    public void getDisclaimerData(String boroughid, String cityId) {
        // house_type is fixed to 1. The stored city is sent together with the cityId argument.
        HashMap<String, String> params = new HashMap<>();
        params.put("house_type", "1");
        params.put("cityid", cityId);
        params.put("city", city);

        BoroughDetailApi.getInstance()
                .disclaimerRequest(params)
                .subscribe(new ExceptionObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(String disclaimerString) {

                        // No isFinish check here, so the string reaches the view even while it is
                        // finishing.
                        mView.setDisclaimerDataToView(disclaimerString);
                    }

                    // Errors produce no callback, and the view keeps whatever disclaimer it had.
                    @Override
                    protected void onError(ApiException e) {
                    }
                });
    }

    @Override
    public void setName(String borouhName) {
        // Only affects addSubscribeRequest. The name arguments of getFactorSubscribeStatusRequest
        // and neighborhoodRequest are separate.
        this.name = borouhName;
    }


    /**
     * 获取附近小区列表
     */
    @Override
    public void getNearBoroughList(String city, String lng, String lat, String distance, String boroughId) {
        // Coordinates, distance and ids are passed through as given strings, with no check or
        // conversion.
        HashMap<String, String> params = new HashMap<>();
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("distance", distance);
        params.put("borough_id", boroughId);
        params.put("city", city);

        BoroughDetailApi
                .getInstance()
                .getNearBoroughList(params)
                .subscribe(new ExceptionObserver<List<AroundBoroughEntity>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Failure arrives through the success callback as null, so the view must
                        // treat null as "no nearby boroughs".
                        mView.getNearBoroughListSuccess(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<AroundBoroughEntity> aroundBoroughEntities) {
                        // The list is forwarded unchanged, so an empty list reaches the view as
                        // empty, not null.
                        mView.getNearBoroughListSuccess(aroundBoroughEntities);
                    }
                });
    }

    /**
     * 获取小区租金走势，各户型均无数据时回传 null
     */
    @Override
    public void getRentBoroughTrend(String city, String boroughId) {
        // Uses the city and borough id arguments rather than the stored fields.
        HashMap<String, String> params = new HashMap<>();
        params.put("borough_id", boroughId);
        params.put("city", city);

        BoroughDetailApi
                .getInstance()
                .getRentBoroughTrend(params)
                .subscribe(new ExceptionObserver<BoroughRentTrendEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        // An error gives the view the same null it gets when every room type is
                        // empty.
                        mView.getRentBoroughTrendSuccess(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(BoroughRentTrendEntity boroughRentTrendEntity) {

                        // && binds tighter than ||, so each line is one full test of a room type:
                        // present, has a list, and the list is non-empty. If room1 and room2 are
                        // empty but room3 has two points, the whole entity is passed on, empty
                        // rooms included. Only when all four tests fail does the view get null.
                        if (boroughRentTrendEntity.getRoom1() != null && boroughRentTrendEntity.getRoom1().getList() != null && boroughRentTrendEntity.getRoom1().getList().size() != 0 ||
                                boroughRentTrendEntity.getRoom2() != null && boroughRentTrendEntity.getRoom2().getList() != null && boroughRentTrendEntity.getRoom2().getList().size() != 0 ||
                                boroughRentTrendEntity.getRoom3() != null && boroughRentTrendEntity.getRoom3().getList() != null && boroughRentTrendEntity.getRoom3().getList().size() != 0 ||
                                boroughRentTrendEntity.getRoom4() != null && boroughRentTrendEntity.getRoom4().getList() != null && boroughRentTrendEntity.getRoom4().getList().size() != 0) {
                            mView.getRentBoroughTrendSuccess(boroughRentTrendEntity);
                        } else
                            mView.getRentBoroughTrendSuccess(null);
                    }
                });
    }

    /**
     * 获取二手房板块均价走势：
     */
    @Override
    public void getSecondCityTrend(String city, String cityareaId) {
        // One area id plus city. The presenter's stored fields are not used.
        HashMap<String, String> params = new HashMap<>();
        params.put("cityarea_id", cityareaId);
        params.put("city", city);

        BoroughDetailApi
                .getInstance()
                .getSecondCityTrend(params)
                .subscribe(new ExceptionObserver<List<SecondTrendEntity>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Null on error. A successful empty list still arrives as a list, so the
                        // view sees two different empty cases.
                        mView.getSecondCityTrendSuccess(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<SecondTrendEntity> secondTrendEntities) {
                        // Forwarded without filtering, unlike the rent trend, which checks for
                        // data first.
                        mView.getSecondCityTrendSuccess(secondTrendEntities);
                    }
                });
    }

    /**
     * 获取二手房商圈均价走势：
     */
    @Override
    public void getSecondCity2Trend(String city, String city2areaId) {
        // Mirrors getSecondCityTrend but keys the request by cityarea2_id and reports through its
        // own callback.
        HashMap<String, String> params = new HashMap<>();
        params.put("cityarea2_id", city2areaId);
        params.put("city", city);

        BoroughDetailApi
                .getInstance()
                .getSecondCity2Trend(params)
                .subscribe(new ExceptionObserver<List<SecondTrendEntity>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // As in the other trend calls, failure is signalled with null through the
                        // success callback.
                        mView.getSecondCity2TrendSuccess(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<SecondTrendEntity> secondTrendEntities) {
                        mView.getSecondCity2TrendSuccess(secondTrendEntities);
                    }
                });

    }

    /**
     * 获取二手房楼盘均价走势：
     */
    @Override
    public void getSecondBoroughTrend(String city, String boroughId) {
        // Same pattern again, keyed by borough_id. The result goes to
        // getSecondBoroughTrendSuccess.
        HashMap<String, String> params = new HashMap<>();
        params.put("borough_id", boroughId);
        params.put("city", city);

        BoroughDetailApi
                .getInstance()
                .getSecondBoroughTrend(params)
                .subscribe(new ExceptionObserver<List<SecondTrendEntity>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Null tells the view the borough-level trend failed. An empty list means
                        // the request worked but returned nothing.
                        mView.getSecondBoroughTrendSuccess(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<SecondTrendEntity> secondTrendEntities) {
                        mView.getSecondBoroughTrendSuccess(secondTrendEntities);
                    }
                });
    }

    @Override
    public void getNewHouseSameArea(String region) {
        // city comes from the stored field; only region is taken from the argument.
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("region", region);

        BoroughDetailApi
                .getInstance()
                .getCityAreaHouse(params)
                .subscribe(new ExceptionObserver<CmsNewHouseEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.setSameAreaComplex(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsNewHouseEntity cmsNewHouseEntity) {
                        // A null entity, missing data and an empty list all become null, so the
                        // view handles a single "nothing found" case. An error gives the same
                        // null.
                        if (cmsNewHouseEntity != null && cmsNewHouseEntity.getData() != null && cmsNewHouseEntity.getData().size() > 0) {
                            mView.setSameAreaComplex(cmsNewHouseEntity.getData());
                        } else {
                            mView.setSameAreaComplex(null);
                        }
                    }
                });
    }

    @Override
    public void getBoroughRoomList(String boroughId) {

        // Pairs the stored city with the boroughId argument.
        Map<String, String> params = new HashMap<>();

        params.put("city", city);
        params.put("borough_id", boroughId);

        BoroughDetailApi
                .getInstance()
                .getBoroughRoomList(params)
                .subscribe(new ExceptionObserver<List<BoroughRoomEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<BoroughRoomEntity> boroughRoomEntity) {
                        if (mView.isFinish())
                            return;
                        mView.getBoroughRoomList(boroughRoomEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView.isFinish())
                            return;
                        // Failure reuses the success callback with null. Unlike the result, it is
                        // still skipped when the view is finishing.
                        mView.getBoroughRoomList(null);
                    }
                });

    }

    @Override
    public void getWenda(String city, String name, String boroughId) {

        // Asks for a first batch of three entries for the borough, keyed by business_id, with
        // business set to 1.
        Map<String, String> params = new HashMap<>();

        params.put("city", city);
        params.put("start", "1");
        params.put("limit", "3");
        params.put("business", "1");
        params.put("business_id", boroughId);

        BoroughDetailApi
                .getInstance()
                .getBoroughWenda(params)
                .subscribe(new ExceptionObserver<BoroughAskEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(BoroughAskEntity boroughAskEntity) {
                        if (mView.isFinish())
                            return;
                        mView.getWendaSuccess(boroughAskEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView.isFinish())
                            return;
                        // Errors reach the view as null through getWendaSuccess.
                        mView.getWendaSuccess(null);
                    }
                });

    }

    @Override
    public void addInfo(JSONArray array, List<BoroughBasicInfo> strs) {
        // The output order is fixed by initMap, not by the order of the array. An array that lists
        // the fifth label before the first still puts the first label first in strs.
        LinkedHashMap<String, BoroughBasicInfo> map = new LinkedHashMap<>();
        initMap(map);
        // optJSONObject returns null for an element that is not an object. The loop then stops, so
        // any later entries are ignored.
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null)
                break;

            String column = object.optString("column");
            String name = object.optString("name");
            String value = object.optString("value");

            // Only labels seeded by initMap are kept, and empty values are skipped. If a label
            // appears twice, the later entry replaces the earlier one but keeps its original
            // position, because put on an existing LinkedHashMap key does not change the order.
            if (!TextUtil.isEmpty(value) && map.containsKey(name)) {
                BoroughBasicInfo info = new BoroughBasicInfo();
                info.setColumn(column);
                info.setName(name);
                info.setValue(value);
                map.put(name, info);
            }
        }
        // Labels still null were never filled; they are removed and not added. The others are
        // appended to strs, which is added to, not cleared, so repeated calls with the same list
        // will duplicate entries.
        Iterator<Map.Entry<String, BoroughBasicInfo>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, BoroughBasicInfo> item = it.next();
            BoroughBasicInfo info = item.getValue();
            if (info == null) {
                it.remove();
            } else {
                strs.add(info);
            }

        }
    }

    /**
     * Seeds eighteen labels with null in display order. The keys serve addInfo both as the set of
     * accepted names and as the output order.
     */
    private void initMap(LinkedHashMap<String, BoroughBasicInfo> map) {
        map.put("建筑年代", null);
        map.put("产权年限", null);
        map.put("物业类型", null);
        map.put("建筑类型", null);
        map.put("开发商", null);
        map.put("供暖类型", null);
        map.put("供暖费用", null);
        map.put("用水类型", null);
        map.put("用电类型", null);
        map.put("总楼栋数", null);
        map.put("总户数", null);
        map.put("车位信息", null);
        map.put("绿化率", null);
        map.put("容积率", null);
        map.put("有无电梯", null);
        map.put("物业公司", null);
        map.put("物业费用", null);
        map.put("物业电话", null);
    }


    @Override
    public void getExpertReadList() {
        // Asks for one item on page 1 for the stored borough id. uid is only added for a logged-in
        // user.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("id", id);
        parameter.put("city", city);
        parameter.put("page","1");
        parameter.put("pageLen","1");

        if (UserInfoUtils.getInstance().isLogin()) {
            parameter.put("uid", UserInfoUtils.getInstance().getUserId());
        }

        CommonApi.getInstance().getExpertReadList(parameter)
                .subscribe(new ExceptionObserver<ExpertExplainDataEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ExpertExplainDataEntity params) {
                        if (mView.isFinish()) return;
                        // A null body is reported with a fixed error message. The view normally
                        // gets either data or a message, not both.
                        if (params != null) {
                            mView.getExpertReadListResult(params, null);
                        } else {
                            mView.getExpertReadListResult(null, "数据出错");
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView.isFinish()) return;
                        // Passes the exception's display message as the error text, with no data.
                        mView.getExpertReadListResult(null, e.getDisplayMessage());
                    }
                });
    }

    @Override
    public void thumbExpertExplain(String id) {
        // The id argument shadows the stored borough id and names the item to like. uid is only
        // sent when the user is logged in.
        Map<String, String> params = new HashMap<>();
        if (UserInfoUtils.getInstance().isLogin()) {
            params.put("uid", UserInfoUtils.getInstance().getUserId());
        }
        params.put("id", id);

        CommonApi.getInstance().thumbExpertExplain(params)
                .subscribe(new ExceptionObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Boolean s) {
                        if (mView.isFinish()) return;
                        // true means success and is reported with a null message; false is
                        // reported with a fixed failure text.
                        if (s) {
                            mView.thumbExpertReadResult(null);
                        } else {
                            mView.thumbExpertReadResult("点赞失败");
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView.isFinish()) return;
                        // Network or API errors hand the display message to the same result
                        // callback.
                        mView.thumbExpertReadResult(e.getDisplayMessage());
                    }
                });
    }

    @Override
    public void getBrokerVideoList() {
        // Uses the stored borough id and city, so the view passes no arguments.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("borough_id", id);
        parameter.put("city", city);
        CommonApi.getInstance().getBoroughBrokerVideoList(parameter)
                .subscribe(new ExceptionObserver<BoroughBrokerVideoDataEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(BoroughBrokerVideoDataEntity params) {
                        if (mView.isFinish()) return;
                        // Same convention as the expert list: data with a null message, or null
                        // with a fixed error text.
                        if (params != null) {
                            mView.getBrokerVideoListResult(params, null);
                        } else {
                            mView.getBrokerVideoListResult(null, "数据出错");
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView.isFinish()) return;
                        // The error text comes from the exception's display message.
                        mView.getBrokerVideoListResult(null, e.getDisplayMessage());
                    }
                });
    }

    /**
     * 获取小区报告
     */
    @Override
    public void getBoroughReport(String boroughId, String city) {

        // Unlike getBrokerVideoList, this takes the city and borough id as arguments rather than
        // using the stored fields.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("city", city);
        parameter.put("borough_id", boroughId);
        CommonApi.getInstance().getBoroughReport(parameter)

                .subscribe(new ExceptionObserver<BoroughReportEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(BoroughReportEntity params) {
                        if (mView.isFinish()) return;
                        // A null body becomes an error with a fixed text, so the view does not
                        // have to tell a null report apart from a failed call.
                        if (params != null) {
                            mView.getBoroughReportResult(params, null);
                        } else {
                            mView.getBoroughReportResult(null, "数据出错");
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView.isFinish()) return;
                        // Failure is reported with null data and the exception's display message.
                        mView.getBoroughReportResult(null, e.getDisplayMessage());
                    }
                });

    }

    /**
     * 上报小区报告统计
     */
    @Override
    public void boroughReportStatistic(String boroughId,String city) {

        // source is fixed to 2. The response is read as a BoroughReportEntity and handled exactly
        // like getBoroughReport, through its own callback.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("city", city);
        parameter.put("borough_id", boroughId);
        parameter.put("source",  "2");
        CommonApi.getInstance().boroughReportStatistic(parameter)

                .subscribe(new ExceptionObserver<BoroughReportEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(BoroughReportEntity params) {
                        if (mView.isFinish()) return;
                        // The null check and fixed error text match the other report-style calls,
                        // so the view handles every response with a single two-argument callback.
                        if (params != null) {
                            mView.boroughReportStatisticResult(params, null);
                        } else {
                            mView.boroughReportStatisticResult(null, "数据出错");
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView.isFinish()) return;
                        // Errors go to the same callback with null data and the exception's
                        // display message.
                        mView.boroughReportStatisticResult(null, e.getDisplayMessage());
                    }
                });
    }

}
