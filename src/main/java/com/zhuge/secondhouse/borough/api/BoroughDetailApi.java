/*
 * Gives the borough detail screen one shared entry point for its network calls. Each method asks
 * RetrofitManager for a proxy of either BoroughHouseService or the common DefautService, passes
 * the caller's parameter map through unchanged, and composes a TransformUtils transformer onto the
 * result. Nothing is sent until someone subscribes to the returned Observable. The methods share
 * no state apart from the singleton instance, so they can be called in any order. The transformer
 * sets the emitted type: defaultSchedulers turns Observable<Result<X>> into Observable<X>, while
 * jsonSchedulers and strSchedulers keep the raw JsonObject or String.
 */
package com.zhuge.secondhouse.borough.api;

import com.google.gson.JsonObject;
import com.zhuge.common.entity.AddSubscribeEntity;
import com.zhuge.common.entity.AroundBoroughEntity;
import com.zhuge.common.entity.BrokerTelEntity;
import com.zhuge.common.entity.SeprateRecomEntity;
import com.zhuge.common.entity.SubscribeStatusEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.entitys.BoroughAskEntity;
import com.zhuge.secondhouse.entitys.BoroughRentTrendEntity;
import com.zhuge.secondhouse.entitys.BoroughRoomEntity;
import com.zhuge.secondhouse.entitys.CmsNewHouseEntity;
import com.zhuge.secondhouse.entitys.SecondTrendEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class BoroughDetailApi {
    /**
     * Lazily created singleton. It is volatile so that a thread seeing a non-null reference in the
     * unsynchronized first check also sees a fully constructed object.
     */
    private static volatile BoroughDetailApi instance;

    private BoroughDetailApi() {

    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating an instance.
     */
    public static BoroughDetailApi getInstance() {
        if (instance == null) {
            synchronized (BoroughDetailApi.class) {
                if (instance == null) {
                    instance = new BoroughDetailApi();
                }
            }
        }
        return instance;
    }

    /**
     * 经纪人电话
     *
     * @param params
     * @return
     */
    public Observable<BrokerTelEntity.DataBean> getBrokerTel(Map<String, String> params) {
        // A service proxy is requested from RetrofitManager on every call. The service returns
        // Result<BrokerTelEntity.DataBean>, and defaultSchedulers removes that wrapper, so
        // subscribers receive the DataBean alone.
        return RetrofitManager.getInstance().create(BoroughHouseService.class)
                .getBrokerTel(params)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * 获取分拆推荐数据
     * @param params
     * @return
     */
    public Observable<SeprateRecomEntity.DataBean> getSelectManySource(Map<String, String> params) {
        // Goes through the shared DefautService rather than BoroughHouseService, as do the two
        // subscription methods below. The params map reaches the service as is.
        return RetrofitManager.getInstance().create(DefautService.class)
                .getSelectManySource(params)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * 订阅状态判断
     * @param params
     * @return
     */
    public Observable<SubscribeStatusEntity.DataBean> getFactorSubscribeStatus(Map<String, String> params) {
        return RetrofitManager.getInstance().create(DefautService.class)
                .getFactorSubscribeStatus(params)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * 添加订阅
     * @param params
     * @return
     */
    public Observable<AddSubscribeEntity.DataBean> getAddFactorSubscribe(Map<String, String> params) {
        return RetrofitManager.getInstance().create(DefautService.class)
                .getAddFactorSubscribe(params)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * 小区数据
     *
     * @param map
     * @return
     */
    public Observable<JsonObject> getBoroughdata(Map<String, String> map) {
        // Uses jsonSchedulers because the service declares a bare JsonObject with no Result
        // wrapper, so picking fields out of it is left to the subscriber. getBoroughRoomTypeList
        // below works the same way.
        return RetrofitManager.getInstance().create(BoroughHouseService.class).getBoroughdata(map).compose(TransformUtils.jsonSchedulers());
    }

    /**
     * 免责声明
     *
     * @param map
     * @return
     */
    public Observable<String> disclaimerRequest(Map<String, String> map) {
        // The service declares a String body here, so strSchedulers is used and the subscriber
        // receives that String.
        return RetrofitManager.getInstance().create(BoroughHouseService.class).getDisclaimerStr(map).compose(TransformUtils.strSchedulers());
    }

    /**
     * 附近小区
     *
     * @param map
     * @return
     */
    public Observable<List<AroundBoroughEntity>> getNearBoroughList(Map<String, String> map) {
        // The service wraps the list in Result, so defaultSchedulers emits
        // List<AroundBoroughEntity> directly.
        return RetrofitManager.getInstance().create(BoroughHouseService.class).getNearBoroughList(map).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * 租房走势
     *
     * @param map
     * @return
     */
    public Observable<BoroughRentTrendEntity> getRentBoroughTrend(Map<String, String> map) {
        return RetrofitManager.getInstance().create(BoroughHouseService.class).getRentBoroughTrend(map).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * 城市走势
     *
     * @param map
     * @return
     */
    public Observable<List<SecondTrendEntity>> getSecondCityTrend(Map<String, String> map) {
        // The city, city-area and borough trend methods differ only in the service call. All three
        // emit List<SecondTrendEntity> after the Result wrapper is removed.
        return RetrofitManager.getInstance().create(BoroughHouseService.class).getSecondCityTrend(map).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * 城市区域走势
     *
     * @param map
     * @return
     */
    public Observable<List<SecondTrendEntity>> getSecondCity2Trend(Map<String, String> map) {
        return RetrofitManager.getInstance().create(BoroughHouseService.class).getSecondCity2Trend(map).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * 小区走势
     *
     * @param map
     * @return
     */
    public Observable<List<SecondTrendEntity>> getSecondBoroughTrend(Map<String, String> map) {
        return RetrofitManager.getInstance().create(BoroughHouseService.class).getSecondBoroughTrend(map).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * 同区域在售新房
     *
     * @param map
     * @return
     */
    public Observable<CmsNewHouseEntity> getCityAreaHouse(Map<String, String> map) {
        return RetrofitManager.getInstance().create(BoroughHouseService.class).getCityAreaHouse(map).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * 成交
     *
     * @param map
     * @return
     */
    public Observable<List<BoroughRoomEntity>> getBoroughRoomList(Map<String, String> map) {
        return RetrofitManager.getInstance().create(BoroughHouseService.class).getBoroughRoomList(map).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * 在售
     *
     * @param map
     * @return
     */
    public Observable<JsonObject> getBoroughRoomTypeList(Map<String, String> map) {
        // Calls the form-encoded endpoint whose reply is a raw JsonObject, so no Result unwrapping
        // takes place.
        return RetrofitManager.getInstance().create(BoroughHouseService.class).getBoroughRoomTypeList(map).compose(TransformUtils.jsonSchedulers());
    }

    /**
     * 小区问答
     *
     * @param map
     * @return
     */
    public Observable<BoroughAskEntity> getBoroughWenda(Map<String, String> map) {
        // Calls the service's getWenda, and defaultSchedulers unwraps Result<BoroughAskEntity>.
        return RetrofitManager.getInstance().create(BoroughHouseService.class).getWenda(map).compose(TransformUtils.defaultSchedulers());
    }

}
