/*
 * Gives one shared entry point for login-related network calls: verification codes, login,
 * subscription lists and member status. Each method builds its service through RetrofitManager and
 * returns the Observable with a shared scheduler transform applied. The methods returning raw
 * JsonObject use the JSON transform, and the ones returning typed beans use the default transform.
 * Callers subscribe to the returned stream themselves.
 */
package com.valmeza.login.api;

import com.google.gson.JsonObject;
import com.zhuge.common.bean.LoginResultBean;
import com.zhuge.common.entity.login.NewUser;
import com.zhuge.common.model.Subscribe;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class PhoneLoginApi {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance
     * across threads.
     */
    private volatile static PhoneLoginApi instance;

    public static PhoneLoginApi getInstance() {
        if (instance == null) {
            synchronized (PhoneLoginApi.class) {
                if (instance == null) instance = new PhoneLoginApi();
            }
        }
        return instance;
    }

    public Observable<List<Subscribe.DataBean>> getGetSubscribeListByUserid(Map<String, String> map) {
        return RetrofitManager.getInstance().create(DefautService.class).getGetSubscribeListByUserid(map).compose
                (TransformUtils.defaultSchedulers());
    }

    /**
     * Returns the raw JsonObject, so callers parse the fields themselves.
     */
    public Observable<JsonObject> getPostPath(Map<String, String> map) {
        return RetrofitManager.getInstance().create(DefautService.class).getPostPath(map).compose(TransformUtils
                .jsonSchedulers());
    }

    /**
     * This is the only call here taking Object values, so non-string parameters can be sent.
     */
    public Observable<LoginResultBean> getCode(Map<String, Object> map) {
        return RetrofitManager.getInstance().create(DefautService.class).getCode(map).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Like getPostPath, this returns raw JSON through the JSON transform, while phoneLogin below
     * returns a typed LoginResultBean.
     */
    public Observable<JsonObject> doLogin(Map<String, String> map) {
        return RetrofitManager.getInstance().create(DefautService.class).doLogin(map).compose(TransformUtils
                .jsonSchedulers());
    }

    public Observable<LoginResultBean> phoneLogin(Map<String, String> map) {
        return RetrofitManager.getInstance().create(DefautService.class).phoneLogin(map).compose(TransformUtils
                .defaultSchedulers());
    }

    public Observable<NewUser> getMemberStatus(Map<String, String> map) {
        return RetrofitManager.getInstance().create(DefautService.class).getMemberStatus(map).compose(TransformUtils
                .defaultSchedulers());
    }
}
