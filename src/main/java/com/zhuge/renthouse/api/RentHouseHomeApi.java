/*
 * Wraps the rent-house home and list screen's server calls as RxJava streams behind one lazily
 * created shared instance. Most methods follow one pattern: get a RentService from
 * RetrofitManager, call the endpoint with the caller's map, and compose
 * TransformUtils.defaultSchedulers to turn Observable<Result<T>> into Observable<T>. getRentMyLike
 * goes through the common DefautService instead. delRentLike keeps the raw Result, handles errors
 * through HttpResultFunc and sets its own schedulers.
 */
package com.zhuge.renthouse.api;

import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.AddSubscribeEntity;
import com.zhuge.common.entity.CollectionsEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.bean.Result;
import com.zhuge.net.rx.HttpResultFunc;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.common.bean.Area;
import com.zhuge.renthouse.entity.RentFilterEntity;
import com.zhuge.renthouse.entity.RentListModuleEntity;
import com.zhuge.renthouse.entity.RentNearyEntity;
import com.zhuge.renthouse.entity.SubscribeStatusEntity;
import com.zhuge.common.bean.Subway;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class RentHouseHomeApi {
    /**
     * Volatile for the same reason as in the detail-page singleton: the unlocked check in
     * getInstance must never see a partly built object.
     */
    private static volatile RentHouseHomeApi mInstance;

    public static RentHouseHomeApi getInstance() {
        if (mInstance == null) {
            synchronized (RentHouseHomeApi.class) {
                if (mInstance == null) {
                    mInstance = new RentHouseHomeApi();
                }
            }
        }
        return mInstance;
    }

    private RentHouseHomeApi() {
    }

    /**
     * The map is posted as form fields; null keys or values are rejected by Retrofit when the
     * request is built.
     */
    public Observable<ArrayList<RentListModuleEntity>> getRentListModule(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .getRentListModule(map)
                .compose(TransformUtils.<ArrayList<RentListModuleEntity>>defaultSchedulers());
    }

    public Observable<RentFilterEntity.FilterDataBean> getMoreTerm(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .getMoreTerm(map)
                .compose(TransformUtils.<RentFilterEntity.FilterDataBean>defaultSchedulers());
    }

    /**
     * A GET endpoint, so the map entries travel as query parameters rather than a form body.
     */
    public Observable<ArrayList<Area>> getArea(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .getArea(map)
                .compose(TransformUtils.<ArrayList<Area>>defaultSchedulers());
    }

    public Observable<ArrayList<Subway>> getLine(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .getLine(map)
                .compose(TransformUtils.<ArrayList<Subway>>defaultSchedulers());
    }

    /**
     * The public name differs from the service method getNearbyTerm, which posts the map as form
     * fields.
     */
    public Observable<RentNearyEntity> getNearby(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .getNearbyTerm(map)
                .compose(TransformUtils.<RentNearyEntity>defaultSchedulers());
    }

    /**
     * Calls getRentHouseListTopAd, a GET under a different path root that also sends a fixed
     * Domain-Name header.
     */
    public Observable<ArrayList<AdEntity>> getRentHomeListTopAd(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .getRentHouseListTopAd(map)
                .compose(TransformUtils.<ArrayList<AdEntity>>defaultSchedulers());
    }
    /**
     * The only method here backed by the common DefautService rather than RentService, though it
     * applies the same transformer.
     */
    public Observable<ArrayList<CollectionsEntity.DataBean>> getRentMyLike(Map<String,String>map){
        return RetrofitManager.getInstance().create(DefautService.class).getRentMyLike(map)
                .compose(TransformUtils.<ArrayList<CollectionsEntity.DataBean>>defaultSchedulers());
    }
    public Observable<AddSubscribeEntity.DataBean> getAddFactorSubscribe(Map<String,String>map){

    return    RetrofitManager.getInstance().create(RentService.class).getAddFactorSubscribe(map)
                .compose(TransformUtils.<AddSubscribeEntity.DataBean>defaultSchedulers());
}

    /**
     * Hits the same endpoint as RentHouseDetailPageApi.getFactorSubscribeStatus, through a
     * separately declared service method.
     */
    public Observable<SubscribeStatusEntity.DataBean> getGetFactorSubscribeStatus(Map<String,String>map){
        return RetrofitManager.getInstance().create(RentService.class).getGetFactorSubscribeStatus(map)
                .compose(TransformUtils.<SubscribeStatusEntity.DataBean>defaultSchedulers());
    }

    /**
     * Unlike the other methods, the whole Result is emitted so the caller reads the status itself,
     * and any error is replaced by the Observable that HttpResultFunc returns. The request runs
     * and is disposed on the io scheduler, and emissions arrive on the Android main thread, so
     * subscribers may update views directly.
     */
    public Observable<Result> delRentLike(Map<String, String> params) {
        return RetrofitManager.getInstance().create(RentService.class).delRentLike(params).onErrorResumeNext(new HttpResultFunc()).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
