/*
 * Fetches the four data sets of the index screen for one city and delivers each result or failure
 * to the view. start fires all four requests one after another without waiting, so their callbacks
 * can arrive in any order. setCity must run before start or before any single request, because
 * each request copies the current city into its parameter map when it is issued. Each
 * subscription's Disposable goes to the base presenter's addSubscription. Every callback first
 * checks mView.isFinish(), so a finished view gets no updates.
 */
package com.valmeza.home.activity.index;

import com.google.gson.JsonObject;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.entity.TodayBoroughEntity;
import com.zhuge.common.entity.TodayNewUpDownEntity;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.valmeza.home.api.ZhugeIndexApi;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ZhugeIndexPresenter extends AbstractBasePresenter<ZhugeIndexContract.View> implements ZhugeIndexContract.Presenter {
    /**
     * Read when a request is built. Until setCity runs it is null, and a null "city" value goes
     * into the map.
     */
    private String city;

    @Override
    public void start() {
        // Calling start again issues four fresh requests; nothing here cancels or merges earlier
        // ones.
        newUpDownRequest();
        hotBoroughRequest();
        weekMonthYearRequest();
        houseSourceRequest();
    }


    @Override
    public void newUpDownRequest() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("city", city);
        // The key is spelled house_type here but houseType in hotBoroughRequest, and each map is
        // sent as it is built.
        hashMap.put("house_type", "1");
        ZhugeIndexApi.getInstance().getHouseChangeToday(hashMap).subscribe(new ExceptionObserver<TodayNewUpDownEntity.DataBean>() {
            @Override
            protected void onError(ApiException e) {
                if (mView.isFinish()) {
                    return;
                }
                mView.newUpDownRequestError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Handing the Disposable to the base class links this request to the presenter's
                // subscription tracking.
                addSubscription(d);
            }


            @Override
            public void onNext(TodayNewUpDownEntity.DataBean dataBean) {
                // Results that arrive after the view has finished are dropped, not queued.
                if (mView.isFinish()) {
                    return;
                }
                mView.newUpDownRequestSuccess(dataBean);
            }
        });
    }

    @Override
    public void hotBoroughRequest() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("city", city);
        hashMap.put("pageStart", "1");
        // Asks for the first page, with a page size of five.
        hashMap.put("pageLimit", "5");
        hashMap.put("houseType", "1");
        ZhugeIndexApi.getInstance().getTodayBorough(hashMap).subscribe(new ExceptionObserver<TodayBoroughEntity.DataBean>() {
            @Override
            protected void onError(ApiException e) {
                if (mView.isFinish()) {
                    return;
                }
                mView.getTodayBoroughError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }


            @Override
            public void onNext(TodayBoroughEntity.DataBean dataBean) {
                if (mView.isFinish()) {
                    return;
                }
                mView.getTodayBoroughSuccess(dataBean);

            }
        });
    }


    //获取实际房价周，月，年跌  图标数据
    @Override
    public void weekMonthYearRequest() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("city", city);
        hashMap.put("platformType", "4");
        ZhugeIndexApi.getInstance().getActualHousePrice(hashMap).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            protected void onError(ApiException e) {
                if (mView.isFinish()) {
                    return;
                }
                // loadingWeekMonthGone is the only failure callback for this request; the view has
                // no separate error method for it.
                mView. loadingWeekMonthGone();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }


            @Override
            public void onNext(JsonObject jsonObject) {
                if (mView.isFinish()) {
                    return;
                }
                // The JsonObject is turned back into text, so the view receives the emitted object
                // as a JSON string to parse itself.
                mView.weekMonthYearSuccess(jsonObject.toString());

            }
        });
    }

    @Override
    public void houseSourceRequest() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("city", city);
        hashMap.put("platformType", "4");
        ZhugeIndexApi.getInstance().getHouseSource(hashMap).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            protected void onError(ApiException e) {
                if (mView.isFinish()) {
                    return;
                }
                mView.houseSourceRequestError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }


            @Override
            public void onNext(JsonObject jsonObject) {
                if (mView.isFinish()) {
                    return;
                }
                mView.houseSourceRequestSuccess(jsonObject.toString());
            }
        });
    }

    /**
     * Only affects later requests; requests already sent keep the city they were built with.
     */
    public void setCity(String city) {
        this.city = city;
    }
}
