/*
 * Asks the server whether a city is open and keeps the answer in one static flag that isOpenCity
 * returns. checkOpenCity sends the city under the key "city", runs the request on TransformUtils'
 * default schedulers, and then sets the flag from the reply's status or clears it on error. The
 * method returns before the reply arrives, so isOpenCity keeps giving the earlier value until the
 * callback runs.
 */
package com.zhuge.common.city;

import android.text.TextUtils;

import com.zhuge.common.entity.OpenCityEntity;
import com.zhuge.common.network.services.CommonService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class CityUtils {

    /**
     * Static, so one value is shared by the whole process. It reads false until a check succeeds
     * and is set back to false when a check fails.
     */
    private static boolean openCity;

    /**
     * Asynchronous: if two checks for different cities overlap, whichever reply is handled last
     * decides the flag.
     */
    public static void checkOpenCity(String city) {
        HashMap<String, String> map = new HashMap<>();
        map.put("city", city);
        RetrofitManager.getInstance()
                .create(CommonService.class)
                .checkOpenCity(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<OpenCityEntity>() {
                    // The Disposable is not stored, so the request cannot be cancelled from this
                    // class.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(OpenCityEntity value) {
                        String status = value.getStatus();
                        // A null or empty status clears the flag; otherwise only the exact string
                        // "1" sets it, so "0" or "true" both give false.
                        if (TextUtils.isEmpty(status)) {
                            CityUtils.setOpenCity(false);
                        } else {
                            CityUtils.setOpenCity("1".equals(status));
                        }
                    }

                    // Errors set openCity to false.
                    @Override
                    protected void onError(ApiException e) {
                        CityUtils.setOpenCity(false);
                    }
                });
    }


    public static boolean isOpenCity() {
        return openCity;
    }

    /**
     * Public, so the flag can also be set directly without a server check.
     */
    public static void setOpenCity(boolean openCity) {
        CityUtils.openCity = openCity;
    }

}
