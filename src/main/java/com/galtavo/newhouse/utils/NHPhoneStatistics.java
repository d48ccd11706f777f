/*
 * Reports phone-call events to the backend as fire-and-forget requests. Each method copies fields
 * from a Bundle into a parameter map under the server's names, sends it on the IO scheduler and
 * observes on the main thread, ignoring both the result and any error. The int constants are
 * values that callers put under the pageFrom and pageEntrance bundle keys.
 */
package com.galtavo.newhouse.utils;

import android.os.Bundle;

import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.api.NewhouseService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 拨打电话埋点工具
 */

public class NHPhoneStatistics {
    private static final String TAG = "NHPhoneStatistics";
    /**
     * Values for the pageFrom bundle entry, each sent as its decimal string.
     */
    public static final int PAGEFROM_NH_DETAIL = 1;
    public static final int PAGEFROM_COMPLEX_DETAIL = 2;
    public static final int PAGEFROM_HOUSETYPE_DETAIL = 3;
    public static final int PAGEFROM_DYNAMIC = 4;
    public static final int PAGEFROM_LOC = 5;
    public static final int PAGEFROM_PRICE_PARITY = 6;
    public static final int PAGEFROM_COMMENT = 7;
    public static final int PAGEFROM_DETAILBROKER=8;

    public static final int PAGEFROM_COMPLEX_ALBUM = 9;
    public static final int PAGEFROM_HOUSETYPEANALYSIS = 10;
    /**
     * Values for the pageEntrance bundle entry.
     */
    public static final int PAGEENTRANCE_PLATFORM = 10;
    public static final int PAGEENTRANCE_CONSULT = 11;
    public static final int PAGE_PINGCE = 12;
    public static final int PAGE_PINGCEPIC = 13;


    /**
     * 拨打电话统计
     * @param bundle pageFrom 来源页面，见PAGEFROM_*常量
     *               complex_id 楼盘id
     *               hot_line  绑定小号
     *               city 当前城市
     *               source_id  来源id
     *               pageEntrance 入口，见PAGEENTRANCE_*常量
     */
    public static void phoneStatistics(Bundle bundle) {
        // A missing string key gives a null value in the map, and a missing int key gives 0, so an
        // absent pageFrom is sent as "0".
        Map<String,String> map= new HashMap<>();
        map.put("city",bundle.getString("city"));
        map.put("complex_id",bundle.getString("complex_id"));
        // The bundle's hot_line value is sent under the name phone.
        map.put("phone",bundle.getString("hot_line"));
        map.put("pageFrom",bundle.getInt("pageFrom")+"");
        map.put("source_id",bundle.getString("source_id"));
        map.put("pageEntrance",bundle.getInt("pageEntrance")+"");
        // The Disposable given to onSubscribe is discarded, and onNext and onError are empty, so
        // the caller learns nothing about the outcome.
        RetrofitManager.getInstance().create(DefautService.class)
                .setComplexTel(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(Result result) {

                    }
                });
    }

    /**
     * Sends the call event to a different endpoint under different names: complex_id goes out as
     * aid, hot_line as virtualPhone, and the current user id is added as uid. pageFrom,
     * pageEntrance and source_id are not sent by this method.
     */
    public static void cmsPhoneStatistics(Bundle bundle) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("city",bundle.getString("city"));
        map.put("aid", bundle.getString("complex_id"));
        map.put("virtualPhone", bundle.getString("hot_line"));
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        RetrofitManager.getInstance().create(NewhouseService.class)
                .getPhonerecordburialpoint(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(Result result) {

                    }
                });
    }

}
