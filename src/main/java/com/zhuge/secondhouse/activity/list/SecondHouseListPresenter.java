/*
 * Extends the home second-hand housing presenter for the secondary list page. start runs the
 * inherited start, then sends one request for the quick-entry module list and four ad requests,
 * all at once, with no order among their replies. The three CMS ad flows are not shown but are
 * cached per city through SpUtils, while the banner and the module list go straight to the view.
 * Every subscription is handed to addSubscription, and city, cityId and mView come from the parent
 * presenter.
 */
package com.zhuge.secondhouse.activity.list;

import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.network.services.CMSService;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.api.SecondHouseService;
import com.zhuge.secondhouse.entitys.QuickEntryEntity;
import com.zhuge.secondhouse.fragment.secondhouse.HomeSecondContract;
import com.zhuge.secondhouse.fragment.secondhouse.HomeSecondPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

/***
 * 二级页Presenter
 */
public class SecondHouseListPresenter extends HomeSecondPresenter implements HomeSecondContract.Presenter {

    @Override
    public void start() {
        super.start();
        // Both calls read the inherited city (and cityId) as they are when start runs.
        getHouseListModule();
        getSecondHouseAdFLow();
    }

    /**
     * 广告位
     */
    protected void getSecondHouseAdFLow() {
        // All four requests below share this one map of city plus type "1".
        HashMap<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("type", "1");

        RetrofitManager.getInstance().create(CMSService.class).getSecondHouseAdFlowOne(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<ArrayList<AdEntity>>() {
                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each Disposable goes to addSubscription as soon as its request is
                        // subscribed, so the parent presenter holds a handle to every request in
                        // flight.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ArrayList<AdEntity> adSecond1st) {
                        // A non-empty reply replaces the cached list under a key made of the slot
                        // name and the city, e.g. city "sh" gives "ad_second_onesh"; a null or
                        // empty reply deletes that key so an old ad is not kept.
                        if (adSecond1st != null && !adSecond1st.isEmpty()) {
                            SpUtils.putListData(mView.getContext(), "ad_second_one" + city, adSecond1st);
                        } else {
                            SpUtils.removeListData(mView.getContext(), "ad_second_one" + city);
                        }
                    }
                });

        RetrofitManager.getInstance().create(CMSService.class).getSecondHouseAdFlowTwo(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<ArrayList<AdEntity>>() {
                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ArrayList<AdEntity> adSecond1st) {
                        if (adSecond1st != null && !adSecond1st.isEmpty()) {
                            // Same rule as the first slot, keyed "ad_second_two" plus city.
                            SpUtils.putListData(mView.getContext(), "ad_second_two" + city, adSecond1st);
                        } else {
                            SpUtils.removeListData(mView.getContext(), "ad_second_two" + city);
                        }
                    }
                });
        RetrofitManager.getInstance().create(CMSService.class).getSecondHouseAdFlowThree(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<ArrayList<AdEntity>>() {
                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ArrayList<AdEntity> adSecond1st) {
                        if (adSecond1st != null && !adSecond1st.isEmpty()) {
                            // Same rule again, keyed "ad_second_three" plus city.
                            SpUtils.putListData(mView.getContext(), "ad_second_three" + city, adSecond1st);
                        } else {
                            SpUtils.removeListData(mView.getContext(), "ad_second_three" + city);
                        }
                    }
                });


        // Unlike the three cached flows, the banner goes straight to the view, and null is passed
        // for an error, an empty list or a null reply, so the view gets one signal for "no
        // banner".
        RetrofitManager.getInstance().create(SecondHouseService.class).getAdBanner(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<ArrayList<AdEntity>>() {

                    @Override
                    protected void onError(ApiException e) {
                        mView.showAdBanner(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ArrayList<AdEntity> adEntities) {
                        if (adEntities != null && !adEntities.isEmpty()) {
                            mView.showAdBanner(adEntities);
                        } else {
                            mView.showAdBanner(null);
                        }
                    }
                });
    }

    /**
     * 功能入口
     */
    protected void getHouseListModule() {
        HashMap<String, String> params = new HashMap<>();
        params.put("city", city);
        // Only this request also sends cityId; the ad requests send city and type.
        params.put("city_id", cityId);

        RetrofitManager.getInstance().create(SecondHouseService.class).getHouseListModule(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<QuickEntryEntity>() {

                    @Override
                    protected void onError(ApiException e) {
                        // A failed request hides the quick-entry layout, the same as an empty
                        // reply.
                        mView.hideScLayout();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(QuickEntryEntity entity) {
                        // The layout is shown only when the entity has a non-empty list; a null
                        // entity hides it.
                        if (entity != null && !entity.getList().isEmpty()) {
                            mView.showScLayout(entity.getList());
                        } else {
                            mView.hideScLayout();
                        }
                    }
                });
    }

}
