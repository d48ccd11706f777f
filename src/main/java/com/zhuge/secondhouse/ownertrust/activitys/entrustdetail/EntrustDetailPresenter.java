/*
 * Sends an owner's listing requests through SecondHouseApi and pushes the answers into the
 * EntrustDetailContract.View: one call loads the listing detail, and two others change its sale
 * status or its price. Each request is subscribed with an ExceptionObserver. That observer hands
 * its disposable to addSubscription and turns API errors into a toast of the display message. On
 * success, both change calls show a toast, close the view's popup and post EDIT_COMMIT_SUCCESS on
 * the default EventBus.
 */
package com.zhuge.secondhouse.ownertrust.activitys.entrustdetail;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.event.AppEvent;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.secondhouse.api.SecondHouseApi;
import com.zhuge.secondhouse.entitys.EntrustDetailInfo;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EntrustDetailPresenter extends AbstractBasePresenter<EntrustDetailContract.View> implements EntrustDetailContract.Presenter {


    @Override
    public void start() {
        super.start();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * 获取委托详情
     */
    void getEntrustDetail(EntrustHouseInfo entrustHouseInfo) {
        // A null listing sends no request and gives the view no feedback.
        if (null != entrustHouseInfo) {
            Map<String,String> map = new HashMap<>();
            // The detail request is keyed by the listing id together with its borough id.
            map.put("oid", entrustHouseInfo.getId());
            map.put("borough_id", entrustHouseInfo.getBorough_id());
            SecondHouseApi.getInstance().getEntrustDetailsRequest(map).subscribe(new ExceptionObserver<EntrustDetailInfo>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    // Passed to addSubscription so the base presenter holds this request's
                    // disposable.
                    addSubscription(disposable);
                }

                @Override
                protected void onError(ApiException exception) {
                    mView.showToast(exception.getDisplayMessage());
                }

                @Override
                public void onNext(EntrustDetailInfo ujiaResult) {
                    // A null result leaves the view untouched; otherwise the detail, price, chart
                    // and completion sections are filled in that order.
                    if (ujiaResult != null) {
                        mView.initDetaiInfo(ujiaResult.getEntrust_info());
                        mView.initPriceInfo(ujiaResult.getPrice_info());
                        try {
                            // Trends are serialised with Gson and re-parsed into an org.json
                            // JSONObject because initAvgChart takes that type. If getTrends() is
                            // null, Gson writes "null" and the JSONObject constructor throws. The
                            // exception is only printed, so the chart is skipped while the
                            // completion degree below is still set.
                            String s = new Gson().toJson(ujiaResult.getTrends());
                            JSONObject json = new JSONObject(s);
                            mView.initAvgChart(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mView.initCompletionDegree(ujiaResult.getCompletion_degree());
                    }
                }
            });
        }
    }

    /**
     * 暂停出售确定 改变出售状态
     *
     * @param info      房源
     * @param saleSatus 停售状态
     */
    void changeEntrustStatus(EntrustHouseInfo info, String saleSatus) {
        if (null != info) {
            Map<String,String> map = new HashMap<>();
            map.put("oid", info.getId());
            map.put("city", info.getCity());
            // saleSatus is sent exactly as the caller gave it, next to the listing id and city.
            map.put("sale_status", saleSatus);
            SecondHouseApi.getInstance().changeHouseInfoRequest(map).subscribe(new ExceptionObserver<JsonObject>() {
                @Override
                protected void onError(ApiException exception) {
                    mView.showToast(exception.getDisplayMessage());
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    addSubscription(disposable);
                }

                @Override
                public void onNext(JsonObject jsonObject) {
                    // The response body is not read; any emission reaching onNext is treated as
                    // success.
                    mView.showToast("修改成功");
                    mView.popDismiss();
                    // The list screen handles EDIT_COMMIT_SUCCESS by reloading from page 1, so it shows the new
                    // status. This is posted after the toast and popup dismissal.
                    EventBus.getDefault().post(new AppEvent(AppEvent.AppEventConstants.EDIT_COMMIT_SUCCESS, null));
                }
            });
        }
    }

    /**
     * 变价
     */
    void adjustPrice(EntrustHouseInfo info, String fromPrice, String toPrice) {
        if (null != info) {
            Map<String,String> map = new HashMap<>();
            // Both prices travel as the strings the caller passed, unchecked here, alongside the
            // listing id.
            map.put("from_price", fromPrice);
            map.put("to_price", toPrice);
            map.put("oid", info.getId());
            SecondHouseApi.getInstance().updateOwnerPriceRequest(map).subscribe(new ExceptionObserver<JsonObject>() {
                @Override
                protected void onError(ApiException exception) {
                    mView.showToast(exception.getDisplayMessage());
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    addSubscription(disposable);
                }

                @Override
                public void onNext(JsonObject result) {
                    // Same success sequence as a status change: toast, popup dismissal, then the
                    // EDIT_COMMIT_SUCCESS event.
                    mView.showToast("修改成功");
                    mView.popDismiss();
                    EventBus.getDefault().post(new AppEvent(AppEvent.AppEventConstants.EDIT_COMMIT_SUCCESS, null));
                }
            });
        }
    }
}
