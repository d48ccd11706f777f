/*
 * Reports a failed API request to the server, one report per queued intent, on the IntentService
 * worker thread. Each report joins fixed app fields with the request URL, error source and request
 * parameters from the intent extras. The report is sent through CommonApi, and its JSON form is
 * logged along with the result.
 */
package com.zhuge.common.service;

import android.app.IntentService;
import android.content.Intent;

import com.google.gson.Gson;
import com.zhuge.common.api.CommonApi;
import com.zhuge.common.utils.DevicesUtil;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 异常请求上报服务
 */
public class TraceApiExceptionService extends IntentService {

    /**
     * Extra keys that callers use to pass the failed request's details; a missing extra is sent as
     * a null value.
     */
    public static final String REQUEST_PARAMS = "requestParams";
    public static final String REQUEST_URL = "requestUrl";
    public static final String ERROR_SOURCE = "errSource";

    private Gson gson;

    public TraceApiExceptionService() {
        super("TraceApiExceptionService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtils.d("===异常请求上报服务启动成功");
        // Gson is created lazily and released in onDestroy, so a service started again after being
        // destroyed builds it anew.
        if (gson == null) {
            gson = new Gson();
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("os", "android");
        paramsMap.put("appEnv", "release");
        paramsMap.put("appName", "zgzf");
        paramsMap.put("appVersion", DevicesUtil.getInstance().getVersionName());
        if (intent != null) {
            String requestUrl = intent.getStringExtra(REQUEST_URL);
            String errSource = intent.getStringExtra(ERROR_SOURCE);
            String requestParams = intent.getStringExtra(REQUEST_PARAMS);
            paramsMap.put("requestUrl", requestUrl);
            paramsMap.put("errSource", errSource);
            paramsMap.put("params", requestParams);
        }
        // The JSON string is only logged; the request itself is sent the map.
        String paramsMapStr = gson.toJson(paramsMap);
        CommonApi.getInstance().traceApiException(paramsMap)
                .subscribe(new ExceptionObserver<String>() {
                    @Override
                    public void onNext(String dataModel) {
                        LogUtils.d("===异常请求上报结果1：" + paramsMapStr);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        LogUtils.d("===异常请求上报结果2：" + paramsMapStr);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        LogUtils.d("===异常请求上报服务销毁");
        this.gson = null;
        super.onDestroy();
    }

}
