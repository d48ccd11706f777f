/*
 * Fetches an estate's room types through BoroughDetailApi and passes the result to the view. The
 * view is called only while it does not report itself finished.
 */
package com.zhuge.secondhouse.borough.activity.boroughroomtypelist;

import com.google.gson.JsonObject;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.secondhouse.borough.api.BoroughDetailApi;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BoroughRoomTypeListPresenter extends AbstractBasePresenter<BoroughRoomTypeListContract.View> implements BoroughRoomTypeListContract.Presenter {


    @Override
    public void getBoroughRoomTypeList(String city, String boroughId) {
        // The request sends the keys "city" and "borough_id"; values are passed as given, even if
        // null.
        Map<String,String> map=new HashMap<>();
        map.put("city",city);
        map.put("borough_id",boroughId);
        BoroughDetailApi.getInstance().getBoroughRoomTypeList(map).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription goes to addSubscription so the presenter keeps hold of it.
                addSubscription(disposable);
            }
            @Override
            public void onNext(JsonObject response) {
                // Drops the response once the view reports finished, so a closed screen is not
                // updated.
                if (mView.isFinish()) {
                    return;
                }
                mView.getBoroughRoomTypeListSuccess(response);
            }
            @Override
            protected void onError(ApiException response) {
                if (mView.isFinish()) {
                    return;
                }
                // Errors reach the view as null, which it treats as nothing to show.
                mView.getBoroughRoomTypeListSuccess(null);
            }
        });
    }

    /**
     * Does nothing; loading starts only when the view calls getBoroughRoomTypeList.
     */
    @Override
    public void start() {

    }
}
