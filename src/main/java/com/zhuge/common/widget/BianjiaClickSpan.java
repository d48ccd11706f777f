/*
 * A clickable text span, drawn in red, that sends one of two requests for a house when tapped.
 * TYPE_BIANJIA subscribes the user to the house and fills the area name from the local city table.
 * Any other type collects the house; on a success code it posts a collection event and stores the
 * house in the local collection table on a background executor. Results are reported by toast, and
 * each tap is also sent to the analytics tracker.
 */
package com.zhuge.common.widget;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.entity.CmsCollectionEvent;
import com.zhuge.common.greendao.NewCityDao;
import com.zhuge.common.netservice.CommonService;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.HttpResultFunc;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 便家点击ClickableSpan
 */
public class BianjiaClickSpan extends ClickableSpan {

    /**
     * Chooses the branch in onClick; only TYPE_BIANJIA takes the subscribe path, and every other
     * value collects.
     */
    public static final int TYPE_BIANJIA = 0;
    public static final int TYPE_SHOUCANG = 1;
    private int type;
    private String city;
    private String houseid;

    public BianjiaClickSpan(int type, String city, String houseid) {
        this.type = type;
        this.city = city;
        this.houseid = houseid;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.RED);
    }

    @Override
    public void onClick(View widget) {
        if (type == TYPE_BIANJIA) {
            Map<String, String> map = new HashMap<>();
            map.put("tel", UserInfoUtils.getInstance().getUserName());
            map.put("type", "3");
            map.put("yid", "1");
            map.put("uid", UserInfoUtils.getInstance().getUserId());
            // The login state is sent as the string 1 or 0.
            map.put("is_login", UserInfoUtils.getInstance().isLogin() ? "1" : "0");
            map.put("aid", houseid);

            map.put("city", city);
            // Looks up the city record by its code synchronously on the click thread; the first
            // match supplies the display name.
            List<NewCity> cities = App.getApp().getDaoSession().getNewCityDao().queryBuilder().where(NewCityDao.Properties.City.eq(city)).list();
            String area = "";
            if (cities != null && !cities.isEmpty()) {
                area = cities.get(0).getCity_name();
            }

            // An empty or missing match falls back to the name of the app's current city.
            map.put("area", TextUtils.isEmpty(area) ? App.getApp().getCurCity().getCity_name() : area);
            // jsonSchedulers sets the threading for this call; the observer only shows a toast and
            // does not retry.
            RetrofitManager.getInstance().create(CommonService.class)
                    .subscribeNow(map)
                    .compose(TransformUtils.jsonSchedulers())
                    .subscribe(new ExceptionObserver<JsonObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            ToastUtils.show("订阅成功");
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            ToastUtils.show("订阅失败");
                        }
                    });
        } else {
            // The collect request uses type 1 and names the house by aid, user and city.
            HashMap<String, String> map = new HashMap<>();
            map.put("aid", houseid);
            map.put("uid", UserInfoUtils.getInstance().getUserId());
            map.put("type", "1");
            map.put("city", city);
            // Errors pass through HttpResultFunc, the request runs on the IO scheduler, and
            // results arrive on the main thread, so the toasts and the event post run there.
            RetrofitManager.getInstance().create(CommonService.class)
                    .getCmsCollect(map)
                    .onErrorResumeNext(new HttpResultFunc())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ExceptionObserver<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Result bean) {
                            // Success needs both a code of 200 and an error of 0; any other pair
                            // shows the failure toast.
                            if (bean.getCode() == 200 && bean.getError() == 0) {
                                CmsCollectionEvent event = new CmsCollectionEvent();
                                event.type = "1";
                                // Subscribers for CmsCollectionEvent on the default bus receive it
                                // with type 1.
                                EventBus.getDefault().post(event);

                                //添加到本地数据库
                                ExecutorTask.executorService.execute(() -> {
                                    // Runs on the shared executor so the database insert stays off
                                    // the main thread; the toast below does not wait for it.
                                    CollectionHouse house = new CollectionHouse();
                                    house.setCity(city);
                                    house.setHouseid(houseid);
                                    // The local record is stored with type 3, although the request
                                    // used type 1.
                                    house.setType(3);
                                    App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(house);
                                });
                                ToastUtils.show("收藏成功");
                            } else {
                                ToastUtils.show("收藏失败");
                            }
                        }

                        @Override
                        protected void onError(ApiException e) {
                            // Connectivity is checked when the error arrives, to choose between
                            // the no-network and bad-network messages.
                            if (!NetUtils.isConnected(BaseApplication.getApp())) {
                                ToastUtils.show(BaseApplication.getApp().getResources().getString(R.string.net_no));
                            } else {
                                ToastUtils.show(BaseApplication.getApp().getResources().getString(R.string.net_bad));
                            }
                        }
                    });
        }
        // Runs in both branches, right after the request starts rather than when it finishes.
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }
}
