/*
 * Reacts to Rong IM connection status changes. On connect while logged in it schedules a push of
 * the local user's name and portrait to Rong IM and posts app event 273. When the account is
 * kicked off by another device it calls the logout API, then, whatever that returns, requests a
 * token with an empty uid; a valid token leads to exit wiping local data, the new user entity
 * being stored and the forced-logout screen opening. The retry counter in count is shared across
 * setUserInfo calls.
 */
package com.zhuge.common.listener;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {

    /**
     * Number of consecutive setUserInfo checks that found a different Rong IM current user; reset
     * to 0 on success or after giving up.
     */
    private int count = 0;

    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {


        switch (connectionStatus) {
            case CONNECTED://连接成功。
                // Only logged-in users get their info pushed and the 273 event; a guest connection
                // does nothing here.
                if (UserInfoUtils.getInstance().isLogin()) {
                    setUserInfo();
                    AppEvent event = new AppEvent();
                    event.type = 273;
                    EventBus.getDefault().post(event);
                }
                break;
            case DISCONNECTED://断开连接。
                break;
            case CONNECTING://连接中。
                break;
            case NETWORK_UNAVAILABLE://网络不可用。
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                // Starts the chain loginOutRequest then weakLoginRequest, which ends on the
                // forced-logout screen if a token is returned.
                loginOutRequest();
                break;
        }
    }

    private void setUserInfo() {
        // Each check waits 2 seconds on a timer, then reads user data on the main thread.
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {

                    if (UserInfoUtils.getInstance().getUserDataEntity() != null) {
                        UserDataEntity.DataBean.UserINfoBean userINfo = UserInfoUtils.getInstance().getUserDataEntity().getData().getUserINfo();
                        if (userINfo == null)
                            return;

                        // Rong IM's current user info is only set when it belongs to the same user
                        // as the local login; a mismatch schedules another delayed check.
                        if (userINfo.getUserId().equals(RongIM.getInstance().getCurrentUserId())) {
                            UserInfo userInfo = new UserInfo(userINfo.getUserId(), userINfo.getNickname(), Uri.parse(userINfo.getPortraitUri()));
                            RongIM.getInstance().setCurrentUserInfo(userInfo);
                            count = 0;
                        } else {
                            // 当前用户尚未就绪时最多重试 2 次
                            count = count + 1;
                            // Trace: mismatches give count 1 and 2 with a retry each, and the
                            // third gives 3, which resets and stops, so at most three checks run
                            // per call chain.
                            if (count > 2) {
                                count = 0;
                                return;
                            }
                            setUserInfo();
                        }


                    }
                });
    }

    /**
     * Requests a user token with an empty uid and platform type 4. Only a response with code 200,
     * error 0 and a token that is neither empty nor the text "null" runs the logout sequence; any
     * other response or an error changes nothing.
     */
    private void weakLoginRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", "");
        params.put("platformType", "4");
        RetrofitManager.getInstance().create(DefautService.class)
                .getUserToken(params)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<UserDataEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserDataEntity dataEntity) {
                        try {
                            if (dataEntity != null) {
                                if (dataEntity.getCode() == 200) {
                                    if (dataEntity.getError() == 0) {
                                        UserDataEntity.DataBean.UserINfoBean info = dataEntity.getData().getUserINfo();
                                        if (info != null && !TextUtils.isEmpty(info.getToken()) && !"null".equals(info.getToken())) {
                                            HashMap<String, Object> hashMap = new HashMap<>();
                                            hashMap.put("name", "退出成功");
                                            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp().getApplicationContext(), hashMap);

                                            SensorsDataAPI.sharedInstance(BaseApplication.getApp().getApplicationContext())
                                                    .logout();
                                            // exit runs before setUserDataEntity so its
                                            // clearUserInfo and setLogin(false) do not wipe the
                                            // entity stored next.
                                            exit();

                                            UserInfoUtils.getInstance().setUserDataEntity(dataEntity);
                                            // The app-level Rong IM request and device
                                            // registration then run with the new entity, and
                                            // events 273 and 256 are posted.
                                            App.getApp().addGetRongyunRequest();

                                            UserInfoUtils.getInstance().setDeviceRequest(App.getApp().getRegistrationID());
                                            AppEvent event = new AppEvent();
                                            event.type = 273;
                                            EventBus.getDefault().post(event);

                                            AppEvent event1 = new AppEvent();
                                            event1.type = 256;
                                            EventBus.getDefault().post(event1);

                                            // The new-task and clear-task flags drop the existing
                                            // activities so the forced-logout screen becomes the
                                            // only one in the task.
                                            ARouter.getInstance().build("/login/force_logout")
                                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                    .navigation();
                                        }

                                    }
                                }

                            }
                        } catch (Exception e) {
                            // An exception while handling the response is printed and ignored, so
                            // no navigation happens.
                            e.printStackTrace();
                        }


                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });
    }

    /**
     * Wipes local user state: the message, collection, read-history, search-history and
     * subscription tables, a cached file and a preference key. It then disconnects from and logs
     * out of Rong IM, clears the stored user, marks the app logged out, posts the red-dot-hide
     * event and removes the WeChat authorization in ShareSDK.
     */
    private void exit() {
        App.getApp().getDaoSession().getMessageDao().deleteAll();
        App.getApp().getDaoSession().getCollectionHouseDao().deleteAll();
        App.getApp().getDaoSession().getReadHistoryDao().deleteAll();
        App.getApp().getDaoSession().getSearchHistoryDao().deleteAll();
        App.getApp().getDaoSession().getSubscriptionDao().deleteAll();
        BaseApplication.getApp().deleteFile("hourse_weight_info_1");
        SpUtils.remove(BaseApplication.getApp(), "user_base_info_1");

        // Rong IM calls are skipped when no instance is returned.
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().disconnect(false);
            RongIM.getInstance().logout();
        }
        UserInfoUtils.getInstance().clearUserInfo();
        UserInfoUtils.getInstance().setLogin(false);
        AppEvent event1 = new AppEvent();
        event1.type = AppEvent.AppEventConstants.RED_DOT_DISPPEAR;
        EventBus.getDefault().post(event1);

        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.removeAccount(true);
    }

    /**
     * Calls the logout API with the current uid, when known, and platform type 4; success and
     * error both continue to weakLoginRequest, so the relogin follows even if the server logout
     * fails.
     */
    private void loginOutRequest() {
        Map<String, String> params = new HashMap<>();
        if (UserInfoUtils.getInstance().getUserId() != null)
            params.put("uid", UserInfoUtils.getInstance().getUserId());
        params.put("platformType", "4");

        RetrofitManager.getInstance().create(DefautService.class)
                .getLoginOut(params)
                .compose(TransformUtils.jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        weakLoginRequest();

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        weakLoginRequest();
                    }
                });
    }
}
