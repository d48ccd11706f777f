/*
 * A lazily created singleton for owner-side second-hand house requests: correcting house info,
 * listing homes for sale, changing the asking price, price-cut records and checking whether a city
 * is open. Each method builds a Retrofit service proxy and composes a scheduler transformer. Calls
 * returning JsonObject use jsonSchedulers, and calls returning typed entities use
 * defaultSchedulers. Callers must subscribe to start a request.
 */
package com.zhuge.secondhouse.api;

import com.google.gson.JsonObject;
import com.zhuge.common.entity.OpenCityEntity;
import com.zhuge.common.network.services.CommonService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.entitys.EntrustDetailInfo;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;
import com.zhuge.secondhouse.entitys.PriceRecordInfo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 描述:二手房相关接口
 */
public class SecondHouseApi {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile SecondHouseApi mInstance;

    public static SecondHouseApi getInstance() {
        // The second check inside the lock stops two threads from each creating an instance.
        if (mInstance == null) {
            synchronized (SecondHouseApi.class) {
                if (mInstance == null) {
                    mInstance = new SecondHouseApi();
                }
            }
        }
        return mInstance;
    }

    private SecondHouseApi() {

    }

    /**
     * 修改房源信息(房源纠错)
     */
    public Observable<JsonObject> changeHouseInfoRequest(Map<String, String> request) {
        // The response is kept as a JsonObject for the caller to read.
        return RetrofitManager.getInstance().create(SecondHouseService.class).changeHouseInfo(request)
                .compose(TransformUtils.jsonSchedulers());
    }

    /**
     * 查看出售列表(降价列表，房主端)
     */
    public Observable<EntrustHouseInfo> getEntrustHouseInfoRequest(Map<String, String> request) {
        // Parsed into an EntrustHouseInfo, which getEntrustListRequest also returns.
        return RetrofitManager.getInstance().create(SecondHouseService.class).getEntrustHouseInfo(request)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * 修改出售价
     */
    public Observable<JsonObject> updateOwnerPriceRequest(Map<String, String> request) {
        return RetrofitManager.getInstance().create(SecondHouseService.class).updateOwnerPrice(request)
                .compose(TransformUtils.jsonSchedulers());
    }

    /**
     * 房主端接口
     * 降价记录详情
     */
    public Observable<EntrustDetailInfo> getEntrustDetailsRequest(Map<String, String> request) {
        return RetrofitManager.getInstance().create(SecondHouseService.class).getEntrustDetails(request)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * 房主端接口
     * 降价记录列表
     */
    public Observable<EntrustHouseInfo> getEntrustListRequest(Map<String, String> request) {
        return RetrofitManager.getInstance().create(SecondHouseService.class).getEntrustList(request)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * 判断城市是否开通
     */
    public Observable<OpenCityEntity> checkOpenCityRequest(Map<String, String> request) {
        // Uses the common module's service rather than SecondHouseService.
        return RetrofitManager.getInstance().create(CommonService.class).checkOpenCity(request)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * 获取降价记录
     */
    public Observable<PriceRecordInfo> ownerPriceRecordRequest(Map<String, String> request) {
        return RetrofitManager.getInstance().create(SecondHouseService.class).ownerPriceRecord(request)
                .compose(TransformUtils.defaultSchedulers());
    }
}
