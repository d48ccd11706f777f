/*
 * Builds the query map for a paged house search and sends it to one of two list endpoints, one for
 * new houses and one for second-hand houses. The view receives the parsed result, or null. Both
 * methods take the same path: fill in the city when the caller gives none, add an optional phone,
 * set paging, merge the caller's extra filters, then subscribe. Each subscription is registered
 * through addSubscription in onSubscribe, so the base presenter holds it with its others.
 */
package com.galtavo.newhouse.activity.cmsfindhouse;

import com.zhuge.common.app.App;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.findhouse.NewHouseFindHouseResultEntity;
import com.galtavo.newhouse.entity.findhouse.SecondHouseFindResultEntity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CmsFindHouseResultPresenter extends AbstractBasePresenter<CmsFindHouseResultContract.View> implements CmsFindHouseResultContract.Presenter {

    /**
     * Searches new houses. page and pgaeLen are passed through as strings without checks. param
     * may be null or empty, and then only the fixed keys are sent.
     */
    @Override
    public void findHouse(String city, String page, String pgaeLen, Map<String, String> param, String brokerPhone) {
        Map<String, String> map = new HashMap<>();
        String fullPhone;
        // A null city falls back to the broker city id from the user store, then to the app's
        // current city; the local fullPhone only carries that city value here.
        if (city == null) {
            fullPhone = UserInfoUtils.getInstance().getBrokerCityId();
            if (fullPhone == null) {
                fullPhone = App.getApp().getCurCity().getCity();
            }
            city = fullPhone;
        }
        // The phone is sent only when it is exactly 11 characters long; null, or a 10 or 12
        // character value, leaves the key out entirely.
        if (brokerPhone != null && brokerPhone.length() == 11) {
            map.put("phone", brokerPhone);
        }
        map.put("city", city);
        map.put("page", page);
        map.put("pageLen", pgaeLen);
        // Extra filters are copied after the fixed keys, so a caller entry with the same key wins:
        // param {"page":"3"} with page "1" sends page 3.
        if (param != null && param.size() > 0) {
            Iterator iter = param.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                map.put(key, value);
            }
        }
        CmsNewHouseApi.getInstance().getNewHouseFindHouseResult(map)
                .subscribe(new ExceptionObserver<NewHouseFindHouseResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    // Any API failure reaches the view as null, so findHouseResult must treat null
                    // as a failed search.
                    @Override
                    protected void onError(ApiException e) {
                        mView.findHouseResult(null);
                    }

                    @Override
                    public void onNext(NewHouseFindHouseResultEntity cmsGuanyingEntity) {
                        mView.findHouseResult(cmsGuanyingEntity);
                    }
                });
    }

    /**
     * Same steps as findHouse, but the map goes to the second-hand search, and the result, or null
     * on error, goes to findSecondHouseResult.
     */
    @Override
    public void findSecondHouse(String city, String page, String pgaeLen, Map<String, String> param, String brokerPhone) {
        Map<String, String> map = new HashMap<>();
        String fullPhone;
        if (city == null) {
            fullPhone = UserInfoUtils.getInstance().getBrokerCityId();
            if (fullPhone == null) {
                fullPhone = App.getApp().getCurCity().getCity();
            }
            city = fullPhone;
        }
        if (brokerPhone != null && brokerPhone.length() == 11) {
            map.put("phone", brokerPhone);
        }
        map.put("city", city);
        map.put("page", page);
        map.put("pageLen", pgaeLen);
        if (param != null && param.size() > 0) {
            Iterator iter = param.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                map.put(key, value);
            }
        }
        CmsNewHouseApi.getInstance().getSeconHouseFindHouseResult(map)
                .subscribe(new ExceptionObserver<SecondHouseFindResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.findSecondHouseResult(null);
                    }

                    @Override
                    public void onNext(SecondHouseFindResultEntity cmsGuanyingEntity) {
                        mView.findSecondHouseResult(cmsGuanyingEntity);
                    }
                });
    }
}
