/*
 * Supplies the data for the borough list filters: subway lines, districts, extra search
 * conditions, and the new or second-hand and rent search terms. Requests go through a lazily
 * created singleton. Most methods follow the same pattern as the other Api classes: a Retrofit
 * proxy from RetrofitManager, then a TransformUtils transformer. The two search-term methods
 * instead build their RxJava chain by hand.
 */
package com.zhuge.secondhouse.borough.api;

import com.google.gson.JsonObject;
import com.zhuge.common.bean.Area;
import com.zhuge.common.bean.Subway;
import com.zhuge.common.entity.FilterEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.rx.HttpResultFunc;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class FindBoroughListApi {
    /**
     * Volatile so that a thread skipping the lock in getInstance never sees a partly built object.
     */
    private static volatile FindBoroughListApi instance;

    private FindBoroughListApi() {
    }

    public static FindBoroughListApi getInstance() {
        if (instance == null) {
            synchronized (FindBoroughListApi.class) {
                if (instance == null) {
                    instance = new FindBoroughListApi();
                }
            }
        }
        return instance;
    }

    /**
     * 地铁请求
     *
     * @param params
     * @return
     */
    public Observable<ArrayList<Subway>> getSubwayRequest(Map<String, String> params) {
        // The DefautService result is unwrapped by defaultSchedulers into the ArrayList of Subway
        // lines.
        return RetrofitManager.getInstance().create(DefautService.class).getLine(params).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * more_result
     *
     * @param map
     * @return
     */
    public Observable<JsonObject> moreResult(Map<String, String> map) {
        // Calls BoroughHouseService's getBoroughTerm, which answers with a raw JsonObject, so
        // jsonSchedulers is used and the caller parses the conditions.
        return RetrofitManager.getInstance().create(BoroughHouseService.class)
                .getBoroughTerm(map).compose(TransformUtils.jsonSchedulers());
    }

    /**
     * 行政区
     *
     * @param params
     * @return
     */
    public Observable<ArrayList<Area>> getArea(Map<String, String> params) {
        return RetrofitManager.getInstance().create(DefautService.class).getArea(params).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * 新/二手房搜索
     *
     * @param params
     * @return
     */
    public Observable<FilterEntity> getBoroughHouseTerm(Map<String, String> params) {
        // Builds its own chain instead of a TransformUtils transformer, because the service
        // already yields FilterEntity with no Result to unwrap. Errors are passed to
        // HttpResultFunc, whose returned Observable takes over the stream. The request runs on the
        // io scheduler, the results arrive on the Android main thread, and unsubscribeOn(io) moves
        // disposal off the caller's thread.
        return RetrofitManager.getInstance().create(DefautService.class).getBoroughHouseTerm(params).unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(new HttpResultFunc<>()).unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 租房搜索
     *
     * @param params
     * @return
     */
    public Observable<FilterEntity> getRentHouseTerm(Map<String, String> params) {
        // Same chain as getBoroughHouseTerm, but it calls DefautService's getRentHouseTerm.
        return RetrofitManager.getInstance().create(DefautService.class).getRentHouseTerm(params).unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(new HttpResultFunc<>()).unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
