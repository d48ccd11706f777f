/*
 * Runs both network calls for the broker-selection screen through SecondHouseService and reports
 * results back to the view. toGetInterRequest adds the current city id to the query and, on
 * success or error, first stops the refresh animation and then hands the view a broker list, or
 * null on error. toRequestInter submits the map built by the activity and calls requestSecceed
 * only on a non-null response. Each subscription is registered through addSubscription.
 */
package com.zhuge.secondhouse.ownertrust.activitys.selectIntermediary;

import com.google.gson.JsonObject;
import com.zhuge.common.app.App;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.api.SecondHouseService;
import com.zhuge.secondhouse.entitys.TrustInterimdiaryInfo;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class TrustSelectIntermediaryPresenter extends AbstractBasePresenter<TrustSelectIntermediaryCotract.ISelectIntermediary> implements TrustSelectIntermediaryCotract.ISelectIntermediaryPresenter {

    @Override
    public void toRequestInter(Map<String, String> pMap) {
        RetrofitManager.getInstance().create(SecondHouseService.class)
                .changeHouseInfo(pMap)
                .compose(TransformUtils.jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    protected void onError(ApiException e) {
                        // A failed submit only shows the error's display message, so the user
                        // stays on the screen and can try again.
                        mView.showToast(e.getDisplayMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // A null body is ignored, with no toast and no navigation.
                        if (jsonObject != null) {
                            mView.requestSecceed();
                        }
                    }
                });
    }

    @Override
    public void toGetInterRequest(String borough, String page, String pageSize, String phone) {
        Map<String, String> pMap = new HashMap<>();
        pMap.put("borough_id", borough);
        // The city comes from the app-wide current city at request time, not from the activity.
        pMap.put("city_id", App.getApp().getCurCity().getId());
        pMap.put("page", page);
        pMap.put("page_size", pageSize);
        pMap.put("phone", phone);
        RetrofitManager.getInstance().create(SecondHouseService.class)
                .getInterimdiary(pMap)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<TrustInterimdiaryInfo.DataBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.finishRefresh();
                        // On error the view still gets updateListView, with null, so the adapter
                        // decides how to show an empty or failed page.
                        mView.updateListView(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(TrustInterimdiaryInfo.DataBean infoList) {
                        mView.finishRefresh();
                        // A null payload leaves the list unchanged, though the refresh has already
                        // been stopped.
                        if (infoList != null) {
                            mView.updateListView(infoList.getBrokerList());
                        }
                    }
                });
    }


    @Override
    public void start() {

    }

}
