/*
 * Sends a one-off user initialization request, carrying the stored device identifier when there is
 * one. The request uses the default schedulers from TransformUtils, and the observer ignores both
 * the response and any error, so the caller gets no result.
 */
package com.galtavo.newhouse.utils;

import android.text.TextUtils;

import com.zhuge.common.utils.SpUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.newhouse.api.NewhouseService;
import com.galtavo.newhouse.entity.Collectinitiali;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 用户初始化请求
 */

public class UserInitialize {

    /**
     * 携带设备标识请求用户初始化接口
     */
    public static void initialize( ) {
        HashMap<String, String> map = new HashMap<>();
        String mDeviceIdShuMeng = SpUtils.getDeviceIdShuMeng();
        // An empty or missing stored id leaves userid out of the map entirely rather than sending
        // an empty value.
        if (!TextUtils.isEmpty(mDeviceIdShuMeng)) {
            map.put("userid", mDeviceIdShuMeng);
        }
        RetrofitManager
                .getInstance()
                .create(NewhouseService.class)
                .initialize(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<Collectinitiali.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Collectinitiali.DataBean dataBean) {
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }
                });
    }
}
