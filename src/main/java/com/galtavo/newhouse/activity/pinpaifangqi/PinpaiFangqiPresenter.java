/*
 * Requests all brand complexes for a city and hands the result to the view. It shows progress,
 * sends a map holding only the city, and registers the subscription with the base presenter. On
 * either outcome progress is hidden first. Success passes the entity to the view, while failure
 * only shows a retry toast and does not call the view.
 */
package com.galtavo.newhouse.activity.pinpaifangqi;

import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.pinpai.PinpaiEntity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PinpaiFangqiPresenter extends AbstractBasePresenter<PinpaiFangqiContract.View> implements PinpaiFangqiContract.Presenter {

    @Override
    public void getPinpaiFangqi(String city) {
        mView.showProgress("加载中");
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        CmsNewHouseApi.getInstance().getAllBrandComplex(map)
                .subscribe(new ExceptionObserver<PinpaiEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets the base presenter cancel the request,
                        // so no callback reaches a view that is gone.
                        addSubscription(d);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.hideProgress();
                        // The view gets no failure callback, so on an error the screen keeps its
                        // current content and only this toast appears.
                        ToastUtils.show("加载失败, 稍后重试");
                    }

                    @Override
                    public void onNext(PinpaiEntity pinpaiEntity) {
                        mView.hideProgress();
                        mView.getPinpaiFangqiResult(pinpaiEntity);
                    }
                });
    }
}
