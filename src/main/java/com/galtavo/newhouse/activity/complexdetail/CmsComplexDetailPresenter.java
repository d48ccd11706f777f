/*
 * Loads one complex's detail for a house id and city and hands it to the view. detailReq builds
 * the request parameters and subscribes to the API call. It registers the subscription with the
 * base presenter so the subscription can be disposed together with the presenter. Both success and
 * error hide the loading indicator.
 */
package com.galtavo.newhouse.activity.complexdetail;

import android.view.View;

import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.CmsComplexDetailEntity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class CmsComplexDetailPresenter extends AbstractBasePresenter implements CmsComplexDetailContract.Presenter {

    private final CmsComplexDetailContract.View mView;

    CmsComplexDetailPresenter(CmsComplexDetailContract.View view) {
        mView = view;
    }

    /**
     * Sends the city under the key city and the house id under the key aid; a HashMap stores null
     * arguments as given.
     */
    void detailReq(String houseId, String city) {
        HashMap<String, String> options = new HashMap<>();
        options.put("city", city);
        options.put("aid", houseId);

        CmsNewHouseApi.getInstance()
                .getNHComplexDetail(options)
                .subscribe(new ExceptionObserver<CmsComplexDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsComplexDetailEntity result) {
                        // The indicator is hidden before the null check, so a null result still
                        // clears it but leaves the shown data unchanged.
                        mView.setImgLoading(View.GONE);
                        if (result!=null)
                        {
                            mView.setData(result);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // An error only hides the indicator; nothing is shown to the user and the
                        // request is not retried.
                        mView.setImgLoading(View.GONE);
                    }
                });

    }


}
