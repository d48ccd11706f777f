/*
 * Gives one shared entry point for the city-selection network calls. Each method builds its
 * service through RetrofitManager and returns the resulting Observable with the shared default
 * scheduler transform applied. Callers subscribe to the returned stream themselves.
 */
package com.valmeza.login.api;

import com.zhuge.common.bean.NewCity;
import com.zhuge.common.entity.CityAnimationEntity;
import com.zhuge.common.entity.SpecialCityEntity;
import com.zhuge.common.network.services.CMSService;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class CitySelectApi {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static CitySelectApi instance;

    private CitySelectApi() {
    }

    public static CitySelectApi getInstance() {
        if (instance == null) {
            synchronized (CitySelectApi.class) {
                // The second null check inside the lock stops two racing threads from each
                // creating an instance.
                if (instance == null) instance = new CitySelectApi();
            }
        }
        return instance;
    }

    /**
     * A service proxy is created on every call; the map becomes the request's parameters.
     */
    public Observable<List<NewCity>> getCitys(Map<String, String> map) {
        return RetrofitManager.getInstance().create(CMSService.class).getCitys(map)
                .compose(TransformUtils.defaultSchedulers());
    }

    public Observable<CityAnimationEntity.DataBean> getCityHouseData(Map<String, String> map) {
        return RetrofitManager.getInstance().create(DefautService.class).getCityHouseData(map).compose
                (TransformUtils.defaultSchedulers());
    }

    public Observable<SpecialCityEntity.DataBean> getSpecialCity() {
        return RetrofitManager.getInstance().create(DefautService.class).getSpecialCity()
                .compose(TransformUtils.defaultSchedulers());
    }
}
