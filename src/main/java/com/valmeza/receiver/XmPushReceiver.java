/*
 * Receives Xiaomi push callbacks. A clicked notification opens the splash screen with the message
 * content as notice; an arriving notification whose content parses as JSON of type 5 is turned
 * into search parameters, searched through Retrofit, and stored as a Message when results come
 * back. A successful register result sends the JPush registration ID, not the Xiaomi one, to
 * UserInfoUtils. The fields pushCity, pushExtraData and map carry values from parseData into the
 * asynchronous search callback.
 */
package com.valmeza.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.bean.Message;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.PushHouseList;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.FactorFormat;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class XmPushReceiver extends PushMessageReceiver {

    private final String TAG = "XmPushReceiver";

    /**
     * Written by parseData and read in the search callback; pushCity and pushExtraData are cleared
     * only after a Message is saved.
     */
    private String pushCity;
    private String pushExtraData;
    private HashMap<String,String> map;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        LogUtils.d(TAG,"onReceivePassThroughMessage:" + message.toString());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtils.d(TAG,"onNotificationMessageClicked:" + message.toString());
        // The raw content goes to splash unparsed, with a new-task flag because the activity is
        // started from a receiver rather than an activity.
        ARouter.getInstance().build("/main/splash")
                .withString("notice",message.getContent())
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogUtils.d(TAG,"onNotificationMessageArrived:" + message.toString());
        String pushContent = message.getContent();
        LogUtils.d(TAG,"onNotificationMessageArrived:" + pushContent);
        //自定义消息时使用
        if (!TextUtils.isEmpty(pushContent)){
            try{
                JSONObject pushExtra = new JSONObject(pushContent);
                parseData(pushExtra);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        LogUtils.d(TAG,"onNotificationMessageArrived:" + message.toString());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        LogUtils.d(TAG,"onReceiveRegisterResult:" + message.toString());

        String command = message.getCommand();
        // Only a register command with result code 0 sends the device request; the Xiaomi regId is
        // just logged.
        if ("register".equals(command) && message.getResultCode() == 0){
            LogUtils.d(TAG,"reqId:" + MiPushClient.getRegId(context));
            UserInfoUtils.getInstance().setDeviceRequest(JPushInterface.getRegistrationID(BaseApplication.getApp()));
        }
    }

    private void parseData(JSONObject pushExtra){
        // optString gives an empty string for missing keys, so only an explicit type 5 proceeds to
        // the search.
        String pushType = pushExtra.optString("type");
        String data = pushExtra.optString("data");
        // 仅处理二手房搜索推送
        if ("5".equals(pushType)) {
            PushHouseList houseData = new Gson().fromJson(data, PushHouseList.class);
            LogUtils.d(TAG,"pushExtraData:" + this.map);
            this.map = FactorFormat.changeMap(houseData);
            this.pushCity = map.get("city");
            this.pushExtraData = data;
            LogUtils.d(TAG,pushCity + "," + pushExtraData);
            searchHouseListRequest();
        }
    }

    /**
     * 请求推送过来的 search 中的房源信息
     */
    @SuppressWarnings("unchecked")
    private void searchHouseListRequest(){
        // The request uses a copy of the map, so a later push replacing this.map does not change
        // it; an error reaches onError, which does nothing, so nothing is stored.
        HashMap<String,String> esfmap = new HashMap<>(this.map);
        RetrofitManager.getInstance().create(DefautService.class).getSearch(esfmap)
                .compose(TransformUtils.<JsonObject>jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(JsonObject value) {
                        try{
                            HouseListEntity houseListEntity = new Gson().fromJson(value.toString(), HouseListEntity.class);
                            // Stores a Message only for code 200 and a non-empty list, saving the
                            // full response JSON rather than the parsed list.
                            if (houseListEntity != null && houseListEntity.getCode() == 200) {
                                List<Hourse> houseList = houseListEntity.getData().getList();
                                if (houseList != null && !houseList.isEmpty()) {
                                    Message message = new Message();
                                    message.setType(9);
                                    message.setBackMessageType(24);
                                    message.setIsReaded(0);
                                    message.setHouselist(value.toString());
                                    message.setPush_extra(pushExtraData);
                                    message.setCity(pushCity);
                                    LogUtils.d("XmPushReceiver","net:" + pushCity + "," + pushExtraData);
                                    // A missing houseType makes parseInt throw, which the catch
                                    // below logs, so the row is not inserted and the fields stay
                                    // set.
                                    message.setHousetype(Integer.parseInt(map.get("houseType")));
                                    App.getApp().getDaoSession().getMessageDao().insertOrReplace(message);
                                    pushCity = null;
                                    pushExtraData = null;
                                }
                            }
                        }catch(Exception e){
                            LogUtils.d(TAG,e.getMessage());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                    }
                });
    }
}
