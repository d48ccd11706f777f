/*
 * Fetches a rental house's price history and passes it to the view. houseInfoTimeMachine builds a
 * request map and subscribes to RentHouseDetailPageApi. On success, the entity's price_arr list
 * goes to View.setTimeMachine. On an API error, the view is told to hide the section instead.
 */
package com.zhuge.renthouse.fragment.renthousedetail;

import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.renthouse.api.RentHouseDetailPageApi;
import com.zhuge.renthouse.entity.HouseDetailTimeMachineEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HouseDetailTimeMachinePresenter extends AbstractBasePresenter implements HouseDetailTimeMachineContract.Presenter {

    /**
     * Receives either the price list or the hide call, once per response.
     */
    private final HouseDetailTimeMachineContract.View mView;

    public HouseDetailTimeMachinePresenter(HouseDetailTimeMachineContract.View view) {
        this.mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void houseInfoTimeMachine(String house_id, String city) {
        Map<String, String> map = new HashMap<>();
        map.put("house_id", house_id);
        map.put("city", city);
        // house_type is always sent as the string "2", whatever house is asked for.
        map.put("house_type", String.valueOf(2));
        RentHouseDetailPageApi.getInstance().houseinfotimemachine(map).subscribe(new ExceptionObserver<HouseDetailTimeMachineEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the Disposable to the base presenter's subscription tracking as soon as
                // the request starts.
                addSubscription(d);
            }

            @Override
            public void onNext(HouseDetailTimeMachineEntity entity) {
                ArrayList<HouseDetailTimeMachineEntity.PriceArrBean> data = entity.getPrice_arr();
                // price_arr is passed on as returned, without a null or empty check.
                mView.setTimeMachine(data);
            }

            @Override
            protected void onError(ApiException ex) {
                mView.timeMachineHide();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
