/*
 * A lazily created singleton that builds the requests used by the second-hand detail page. Each
 * method asks RetrofitManager for a service proxy, calls one endpoint with the caller's parameter
 * map, and composes a scheduler transformer. getVrUrl returns a parsed VrBean through
 * defaultSchedulers, while the other methods return raw String bodies through strSchedulers. No
 * request runs until the caller subscribes to the returned Observable.
 */
package com.zhuge.secondhouse.api;

import com.zhuge.net.RetrofitManager;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.borough.api.BoroughHouseService;
import com.zhuge.secondhouse.entitys.VrBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 二手房详情用到的请求
 */
public class SecondHandDetailApi {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile SecondHandDetailApi mInstance;

    public static SecondHandDetailApi getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from each creating one.
        if (mInstance == null) {
            synchronized (SecondHandDetailApi.class) {
                if (mInstance == null) {
                    mInstance = new SecondHandDetailApi();
                }
            }
        }
        return mInstance;
    }

    /**
     * Private so instances come only from getInstance.
     */
    private SecondHandDetailApi() {

    }


    public Observable<VrBean> getVrUrl(Map<String, String> request) {
        // The only method here that returns a typed body rather than a String. The service proxy
        // is created again on every call.
        return RetrofitManager.getInstance().create(SecondHouseService.class).getVrUrl(request)
                .compose(TransformUtils.defaultSchedulers());
    }

    public Observable<String> neighborhoodRequest(Map<String, String> request) {
        return RetrofitManager.getInstance().create(SecondHouseService.class).getBoroughdataStr(request)
                .compose(TransformUtils.strSchedulers());
    }

    /**
     * Uses the borough service, unlike the other methods here.
     */
    public Observable<String> disclaimerRequest(Map<String, String> request) {
        return RetrofitManager.getInstance().create(BoroughHouseService.class).getDisclaimerStr(request)
                .compose(TransformUtils.strSchedulers());
    }

    public Observable<String> houseInfoTimeMachineRequest(Map<String, String> request) {
        // The String body is left for the caller to parse.
        return RetrofitManager.getInstance().create(SecondHouseService.class).getHouseInfoTimeMachineStr(request)
                .compose(TransformUtils.strSchedulers());
    }

    public Observable<String> likeattitudeRequest(Map<String, String> request) {
        return RetrofitManager.getInstance().create(SecondHouseService.class).getLikeattitudeStr(request)
                .compose(TransformUtils.strSchedulers());
    }

    public Observable<String> userDeleteLikeRequest(Map<String, String> request) {
        return RetrofitManager.getInstance().create(SecondHouseService.class).getUserDeleteLikeStr(request)
                .compose(TransformUtils.strSchedulers());
    }

    public Observable<String> houseSourceInfoRequest(Map<String, String> request) {
        return RetrofitManager.getInstance().create(SecondHouseService.class).getHouseSourceInfoStr(request)
                .compose(TransformUtils.strSchedulers());
    }

    public Observable<String> houseDescriptionRequest(Map<String, String> request) {
        return RetrofitManager.getInstance().create(SecondHouseService.class).getHouseDescriptionStr(request)
                .compose(TransformUtils.strSchedulers());
    }

    public Observable<String> getCompanyRecommendBrokerCommentList(Map<String, String> request) {
        return RetrofitManager.getInstance().create(SecondHouseService.class).getCompanyRecommendBrokerCommentList(request)
                .compose(TransformUtils.strSchedulers());
    }

    //推荐经纪人
    public Observable<String> recBrokerRequest(int page, int all, Map<String, String> request) {
        // Only one of these holds a chain on any call, depending on the branch taken.
        Observable<String> observable1;
        Observable<String> observable2;
        // When page equals all, the platform broker list is requested, otherwise the broker claim
        // list. Page 2 of 2 takes the platform list, and page 1 of 2 takes the claim list.
        if (page == all) {
            observable1 = RetrofitManager.getInstance().create(SecondHouseService.class).getGetBrokerListByPlatformStr(request)
                    .compose(TransformUtils.strSchedulers())
                    .compose(TransformUtils.strSchedulers());
            return observable1;
        } else {
            observable2 = RetrofitManager.getInstance().create(SecondHouseService.class).getHouseBrokerClaimStr(request)
                    .compose(TransformUtils.strSchedulers());
            return observable2;
        }
    }

    public Observable<String> getCompanyRecommendBrokerList(Map<String, String> request) {
        return RetrofitManager.getInstance().create(SecondHouseService.class).getCompanyRecommendBrokerList(request)
                .compose(TransformUtils.strSchedulers());
    }

    public Observable<String> brokerTelRequest(Map<String, String> request) {
        // Returns the broker phone response as raw text.
        return RetrofitManager.getInstance().create(SecondHouseService.class).getBrokerTelStr(request)
                .compose(TransformUtils.strSchedulers());
    }


    public Observable<String> detailsCompareRequest(Map<String, String> request) {
        return RetrofitManager.getInstance().create(SecondHouseService.class).getDetailsCompareStr(request)
                .compose(TransformUtils.strSchedulers());
    }

    public Observable<String> boroughInfoRequest(Map<String, String> request) {
        return RetrofitManager.getInstance().create(SecondHouseService.class).getBoroughInfoStr(request)
                .compose(TransformUtils.strSchedulers());
    }

    public Observable<String> factorSubscribeStatusRequest(Map<String, String> request) {
        // Reads the current subscription status, while addFactorSubscribeRequest below creates a
        // subscription.
        return RetrofitManager.getInstance().create(SecondHouseService.class).getFactorSubscribeStatusStr(request)
                .compose(TransformUtils.strSchedulers());
    }

    public Observable<String> addFactorSubscribeRequest(Map<String, String> request) {
        return RetrofitManager.getInstance().create(SecondHouseService.class).getAddFactorSubscribeStr(request)
                .compose(TransformUtils.strSchedulers());
    }

}
