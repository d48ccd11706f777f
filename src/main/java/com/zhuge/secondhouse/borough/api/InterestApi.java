/*
 * Fetches recommendation lists through a lazily created, double-checked singleton.
 * getInterestNewHouseList posts to the service's getHotHouseInfo path under the new-house prefix,
 * and getInterestSecondHouseList posts to /API/Recommend/getLikeHouse. Both go through
 * BoroughHouseService, and defaultSchedulers strips each Result, so subscribers receive the
 * ArrayList of DataBean or the InterestSecondHouseBean directly.
 */
package com.zhuge.secondhouse.borough.api;

import com.zhuge.common.bean.InterestSecondHouseBean;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.entitys.InterestNewHouseBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.FieldMap;

public class InterestApi {
    private static volatile InterestApi mInstance;

    private InterestApi() {

    }

    public static InterestApi getInstance() {
        if (mInstance == null) {
            synchronized (InterestApi.class) {
                if (mInstance == null) {
                    mInstance = new InterestApi();
                }
            }
        }
        return mInstance;
    }

    /**
     * The map is forwarded unchanged as the form fields of the service call.
     */
    public Observable<ArrayList<InterestNewHouseBean.DataBean>> getInterestNewHouseList(@FieldMap Map<String, String> map) {
        return RetrofitManager.getInstance().create(BoroughHouseService.class)
                .getNewInterestSecondHouseList(map).compose(TransformUtils.defaultSchedulers());
    }

    public Observable<InterestSecondHouseBean> getInterestSecondHouseList(@FieldMap Map<String, String> map) {
        return RetrofitManager.getInstance().create(BoroughHouseService.class)
                .getInterestSecondHouseList(map).compose(TransformUtils.defaultSchedulers());
    }
}
