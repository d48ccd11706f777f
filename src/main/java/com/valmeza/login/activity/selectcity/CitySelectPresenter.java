/*
 * Drives city selection: loading the city list, checking whether a chosen city has service,
 * fetching its data and committing the choice. Results return through mView, and every
 * subscription is registered with addSubscription so it can be disposed with the presenter. A
 * typical path runs showCityModule, which on success calls jumpActivity. That either routes
 * straight to the main screen or stores the city and starts the view's animation. Most callbacks
 * check mView.isFinish() before touching the view.
 */
package com.valmeza.login.activity.selectcity;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.zhuge.common.app.App;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.entity.CityAnimationEntity;
import com.zhuge.common.entity.SpecialCityEntity;
import com.zhuge.common.entity.home.HomePermissions;
import com.zhuge.common.event.CityChangeEvent;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.valmeza.home.api.HomeApi;
import com.valmeza.login.api.CitySelectApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CitySelectPresenter extends AbstractBasePresenter<CitySelectContract.View> implements CitySelectContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    public void getCitys() {
        // Sends no parameters; on failure the view falls back to readCityFromGreenDao instead of
        // showing an error.
        CitySelectApi.getInstance().getCitys(new HashMap<>()).subscribe(new ExceptionObserver<List<NewCity>>() {
            @Override
            protected void onError(ApiException e) {
                if (mView.isFinish()) return;
                mView.readCityFromGreenDao();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(List<NewCity> data) {
                if (mView.isFinish()) return;
                List<NewCity> mDataList = new ArrayList<>();
                for (NewCity city : data) {
                    // A city is kept when not_show is empty or lacks "3" anywhere. "1,2" is kept,
                    // while "3" and "13" are both dropped because contains matches substrings.
                    if (TextUtil.isEmpty(city.getNot_show())) {
                        mDataList.add(city);
                    } else {
                        if (!city.getNot_show().contains("3")) mDataList.add(city);
                    }
                }
                mView.getCitysSuccess(mDataList);
            }
        });
    }

    @Override
    public void getCityHouse(String city) {
        // The progress dialog opened here is hidden on both the success path and the error path.
        mView.showProgress("城市切换中...");
        Map<String, String> map = new HashMap<>();
        // An empty or null city sends the request with no city parameter at all.
        if(!TextUtil.isEmpty(city)){
            map.put("city", city);
        }
        CitySelectApi.getInstance().getCityHouseData(map).subscribe(new ExceptionObserver<CityAnimationEntity.DataBean>() {
            @Override
            protected void onError(ApiException e) {
                if (mView.isFinish()) return;
                mView.hideProgress();
                // A failed fetch still moves on to the main screen rather than leaving the user on
                // this one.
                mView.goMainActivity();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(CityAnimationEntity.DataBean data) {
                if (mView.isFinish()) return;
                // The result is handed over after a one-second timer on the main thread. The timer
                // is registered too, so disposing the subscriptions cancels a pending delivery.
                addSubscription(Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(num -> {
                    mView.hideProgress();
                    mView.getCityHouseSuccess(data, city);
                }));
            }
        });
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Checks that the chosen city has service before switching to it. city must be non-null; an
     * empty id shows a toast and makes no request.
     */
    public void showCityModule(NewCity city, NewCity curCity, boolean isGuide) {
        String cityId = city.getId();

        if (!TextUtils.isEmpty(cityId)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("cityid", cityId);
            map.put("city", city.getCity());
            HomeApi.getInstance().showCityModule(map).subscribe(new ExceptionObserver<HomePermissions>() {
                @Override
                protected void onError(ApiException e) {
                    mView.showToast("城市加载失败");
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onNext(HomePermissions homePermissions) {
                    // A null response, a missing house-type list or an empty one all count as no
                    // service in this city.
                    if (homePermissions == null || homePermissions.getHouseType() == null ||
                            homePermissions.getHouseType().isEmpty()) {
                        mView.showToast("该城市暂未开通服务");
                    } else {
                        //保存城市配置
                        SpUtils.saveObject("permissions" + city.getCity(), homePermissions);
                        // The permissions are saved just before this, under "permissions" plus the
                        // city value (city X gives key "permissionsX"), so they exist by the time
                        // the switch happens.
                        jumpActivity(city, curCity, isGuide);
                    }
                }
            });
        } else {
            mView.showToast("城市数据异常");
        }


    }

    @Override
    public void jumpActivity(NewCity city, NewCity curCity, boolean isGuide) {
        // Does nothing once the view is finishing.
        if (mView.isFinish()) return;
        // Guide mode only records a statistics event. Otherwise RESULT_OK is set only when the
        // current city has a real id (not empty and not the text "null") that differs from the new
        // one.
        if (isGuide) {
            //界面跳转埋点
            Map statisticsMap = new HashMap<>();
            statisticsMap.put("name", "引导页城市:" + city.getCity_name());
            StatisticsUtils.statisticsSensorsData(mView.getContext(), statisticsMap);
        } else {
            if (curCity != null && (!TextUtils.isEmpty(curCity.getId()) && !"null".equals(curCity.getId())
                    && !curCity.getId().equals(city.getId()))) {
                ((Activity) mView.getContext()).setResult(Activity.RESULT_OK);
            }

        }


        //已选过城市且为同一城市时直接回主页，否则切换城市并播放动画
        if (curCity != null && SpUtils.isSelectCityComplete() && curCity.getId().equals(city.getId())) {
            // With a selection already completed and the same city chosen again, this only returns
            // to the main route, without updating the stored city or animating.
            ARouter.getInstance().build("/main/main").withBoolean("change_city", true).navigation();

        } else {
            // Commits the new city app-wide and marks selection done, so a later pick of this same
            // city takes the shortcut above.
            App.getApp().setCurCity(city);
            SpUtils.setSelectCityComplete(true);
            mView.startAnim(city.getCity());
        }

        // Posted in both branches, even when the city did not change.
        CityChangeEvent citychangeEvent = new CityChangeEvent();
        EventBus.getDefault().post(citychangeEvent);
    }

    public void getSpecialCity(BDLocation location) {
        // The returned data is not used; success only forwards the given location to the view, and
        // failure shows the error's display message.
        CitySelectApi.getInstance().getSpecialCity().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<SpecialCityEntity.DataBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(SpecialCityEntity.DataBean data) {
                        mView.readSpecialCity(location);
                    }
                });
    }
}
