/*
 * Handles JPush broadcasts by action: it records a new registration ID with the app and tracking
 * helpers, parses arriving notifications, and routes opened notifications to a screen. An arriving
 * notification of type 5 becomes a search parameter map, the search runs through Retrofit, and a
 * non-empty result is stored as a Message in the DAO session. The fields pushCity, pushExtraData
 * and map carry values from parsePushData into that asynchronous callback. An opened notification
 * is first passed to jumpActivity; when that returns false, or the extra is empty, the splash
 * screen opens instead.
 */
package com.valmeza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.bean.Message;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.entity.PushEntity;
import com.zhuge.common.entity.PushExtrasData;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.PushHouseList;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.FactorFormat;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.SFUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    /**
     * Set by parsePushData and read later in the search callback, which runs after onReceive has
     * returned; pushCity and pushExtraData are cleared only after a Message is saved.
     */
    private String pushCity;
    private String pushExtraData;
    private HashMap<String,String> map;
    /**
     * Static, so the last SF config read from an opened notification is shared by every instance
     * of this receiver.
     */
    private static String sfData;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // Every branch below reads from the extras bundle, so a broadcast without extras is
        // dropped before the action is even checked.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        // Branches on the JPush action string; an action matched by none of these falls to the
        // final else and is only logged.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            // The same registration ID goes to three places: the app object, UserInfoUtils for the
            // device request, and SFUtils under the jiguang_id key.
            App.getApp().setRegistrationID(regId);
            LogUtils.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            //send the Registration Id to your server...
            UserInfoUtils.getInstance().setDeviceRequest(regId);
            SFUtils.profilePushId(context, "jiguang_id", regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // Only arrival triggers parsing and the background search; opening the notification
            // goes through jumpActivity instead.
            parsePushData(bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtils.d(TAG, "[MyReceiver] 用户点击打开了通知 = " + bundle.getString("cn.jpush.android.EXTRA"));
            String str0 = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String str1 = bundle.getString("cn.jpush.android.MESSAGE");
            // The SF config is read from the raw EXTRA JSON and kept in the static sfData, then
            // the open is tracked and the config handled, both before any navigation.
            sfData = SFUtils.readSFConfig(bundle.getString("cn.jpush.android.EXTRA"));
            SFUtils.trackAppOpenNotification(context, sfData, str0, str1);
            SFUtils.handleSFConfig(context, sfData);
            if (bundle != null) {
                // With an EXTRA present, jumpActivity is tried first and splash opens with the raw
                // EXTRA as notice only if it returns false; with no EXTRA, splash opens without a
                // notice.
                if (!TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    String extData = bundle.getString("cn.jpush.android.EXTRA");
                    // getExtras() may be null, which jumpActivity treats as not handled and so
                    // leads to the splash fallback.
                    PushExtrasData pushExtrasData = new Gson().fromJson(extData, PushExtrasData.class);
                    if (!jumpActivity(pushExtrasData.getExtras())){
                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                        // receiver, not from an activity context.
                        ARouter.getInstance().build("/main/splash")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .withString("notice",bundle.getString("cn.jpush.android.EXTRA"))
                                .navigation();
                    }
                } else {
                    ARouter.getInstance().build("/main/splash")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                }

            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            LogUtils.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);

        } else {
            LogUtils.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Routes an opened notification by its zhuge_type string to an ARouter path with the extras
     * each screen reads, after sending a C_PushClick statistics event. Returns false only for null
     * data or an empty type; every other type returns true, including one that matches no case and
     * so opens nothing, which keeps the caller from falling back to splash.
     */
    private boolean jumpActivity(PushEntity data){
        if (data == null){
            return false;
        }
        String type = data.getZhuge_type();
        LogUtils.d("MyReceiver","[MyReceiver] jumpActivity" + type);
        if (TextUtils.isEmpty(type)){
            return false;
        }
        // parseInt throws NumberFormatException for a type that is not a decimal integer, before
        // the statistics event or any navigation; the switch below compares the original string.
        int intType = Integer.parseInt(type);
        String house_id = data.getHouse_id();
        String share_title = data.getZhuge_title();
        String app_url =  data.getLogo_icon();

        String city =  data.getCity();
        String zhuge_message_id = data.getZhuge_message_id();
        String zhuge_token = data.getZhuge_token();
        int houseType = data.getHouse_type();

        Map<String,Object> properties = new HashMap<>();
        properties.put("pushType",type);
        // The event carries the raw type string, so it is sent for every non-empty type, including
        // ones no case handles.
        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "C_PushClick",properties);

        switch (type){
            case "3":
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", app_url)
                        .withString("share_title", share_title)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
                break;
            case "10":
            case "18":
            case "21":
                // Types 10, 18 and 21 share one subscription screen: zhuge_message_id goes as
                // orderSub, house_id as sub_house_id, and isDelete is set to true.
                ARouter.getInstance().build("/search/search_sub")
                        .withString("orderSub", zhuge_message_id)
                        .withString("sub_house_id", house_id)
                        .withString("sub_city", city)
                        .withBoolean("isDelete", true)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();

                break;
            case "11": //二手房单个房屋列表推送
                // Sets the global App type field to 1 before opening the list, which receives no
                // extras from this push.
                App.getApp().type = 1;
                ARouter.getInstance()
                        .build("/second/house_list")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();

                break;
            case "12": //二手房/租房房屋详情
                // house_type 2 picks the rental detail screen and any other value the second-hand
                // one; both pass zhuge_message_id as houseId with from_channel 7, whereas type
                // 10003 passes house_id.
                if (houseType == 2){
                    ARouter.getInstance()
                            .build("/rent/renthoustdetai")
                            .withString("city", city)
                            .withString("from_channel","7")
                            .withString("houseId", zhuge_message_id)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                }else{
                    ARouter.getInstance().build("/second/secondhoustdetai")
                            .withString("city", city)
                            .withString("from_channel","7")
                            .withString("houseId", zhuge_message_id)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                }

                break;
            case "17": //文章
                // Types 17 and 10006 open the same web view with a fixed article title and share
                // text; only 10006 also passes city.
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", app_url)
                        .withString("app_title", "文章详情")
                        .withString("share_title", share_title)
                        .withString("share_content", "点击查看文章详情")
                        .withBoolean("isCustomtitle", true)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
                break;
            case "10006": //文章 h5
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", app_url)
                        .withString("app_title", "文章详情")
                        .withString("share_title", share_title)
                        .withString("city", city)
                        .withString("share_content", "点击查看文章详情")
                        .withBoolean("isCustomtitle", true)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
                break;
            case "1": //文本
                // A plain text push shows zhuge_title as the value on the text screen.
                ARouter.getInstance().build("/main/text")
                        .withString("value", share_title)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
                break;
            case "10002": //带参数二手房房屋列表
                // Each filter entry becomes a FilterFactor keyed by its key; entries with an empty
                // key or name are dropped, and a repeated key replaces the earlier factor but
                // keeps its first position in the LinkedHashMap. For example, entries keyed price,
                // empty and price give a one-entry map holding the second price factor.
                ArrayList<SearchType> filterList = data.getFilter();
                if (filterList != null && !filterList.isEmpty()){
                    HashMap<String,FilterFactor> filterMap = new LinkedHashMap<>();
                    for (SearchType searchType:filterList){
                        FilterFactor factor = new FilterFactor();
                        factor.setName(searchType.getName());
                        factor.setContent(searchType.getContent());
                        factor.setParentName(searchType.getParentName());
                        if (!TextUtils.isEmpty(searchType.getKey()) && !TextUtils.isEmpty(searchType.getName())){
                            filterMap.put(searchType.getKey(),factor);
                        }
                    }
                    // The map is sent as a JSON string; if every entry was dropped this is {} and
                    // is still passed as filter, while a null or empty list opens the list with
                    // city only.
                    String filterData = new Gson().toJson(filterMap);
                    ARouter.getInstance().build("/second/house_list")
                            .withString("city", city)
                            .withString("filter",filterData)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                }else{
                    ARouter.getInstance().build("/second/house_list")
                            .withString("city", city)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                }
                break;
            case "10001": //诸葛行情
                // The market page URL is the configured index base plus city plus a slash, so city
                // bj gives a URL ending in bj/.
                ARouter.getInstance().build("/common/web_view")
                        .withBoolean("is_close", true)
                        .withString("app_url", APIConstants.getInstance().getZhugeIndex() + city + "/")
                        .withString("app_title", "诸葛行情")
                        .navigation();
                break;
            case "10003": //二手房房屋详情
                ARouter.getInstance().build("/second/secondhoustdetai")
                        .withString("houseId", house_id)
                        .withString("city", city)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
                break;
            case "10004":
                // Type 10004 opens the web view with a custom title, is_share 2, city and is_close
                // true, while type 10007 below passes only the URL and city.
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", app_url)
                        .withBoolean("isCustomtitle", true)
                        .withInt("is_share", 2)
                        .withString("city", city)
                        .withBoolean("is_close", true)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
                break;
            case "15":
                ARouter.getInstance().build("/main/broker_recommend_houselist")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .withString("city",city)
                        .navigation();
                break;
            case "10005": //首页
                ARouter.getInstance().build("/main/main").navigation();
                break;
            case "10007": //web链接
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", app_url)
                        .withString("city", city)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
                break;
            // Unknown types navigate nowhere but still reach the return true below.
            default:
                break;
        }
        return true;
    }

    /**
     * Parses the EXTRA JSON of an arriving notification; optString yields an empty string for a
     * missing type or data, so only an explicit type 5 goes on. Its data is mapped to request
     * parameters, the city and raw data are kept in fields for the callback, and the search
     * starts. A missing EXTRA returns quietly and malformed JSON is only logged.
     */
    private void parsePushData(Bundle bundle){
        try{
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            if (extra == null) {
                return;
            }
            JSONObject pushExtra = new JSONObject(extra);
            String pushType = pushExtra.optString("type");
            String data = pushExtra.optString("data");
            // 仅处理二手房搜索推送
            if ("5".equals(pushType)) {
                PushHouseList houseData = new Gson().fromJson(data, PushHouseList.class);
                LogUtils.d(TAG,"pushExtraData:" + this.map);
                // FactorFormat turns the parsed push into the string parameter map; city here and
                // houseType in the callback are read from it by key.
                this.map = FactorFormat.changeMap(houseData);
                this.pushCity = map.get("city");
                this.pushExtraData = data;
                LogUtils.d(TAG,pushCity + "," + pushExtraData);
                searchHouseListRequest();
            }
        }catch(JSONException e){
            LogUtils.e(TAG,"Get message extra JSON error!");
        }
    }

    /**
     * 请求推送过来的 search 中的房源信息
     */
    @SuppressWarnings("unchecked")
    private void searchHouseListRequest(){
        // The request gets its own copy of the map, so a later push replacing this.map does not
        // change the parameters of this one.
        HashMap<String,String> esfmap = new HashMap<>(this.map);
        // The search is subscribed at once and nothing keeps the Disposable, since onSubscribe
        // ignores it.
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
                            // A Message is stored only when the body parses, code is 200 and the
                            // list is non-empty; the whole response JSON is saved as houselist,
                            // not the parsed list.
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
                                    LogUtils.d("MyReceiver","net:" + pushCity + "," + pushExtraData);
                                    // A missing houseType gives parseInt(null), which throws; the
                                    // catch below logs it, the message is not inserted, and the
                                    // fields stay set.
                                    message.setHousetype(Integer.parseInt(map.get("houseType")));
                                    // insertOrReplace overwrites a row with the same key instead
                                    // of failing on a duplicate.
                                    App.getApp().getDaoSession().getMessageDao().insertOrReplace(message);
                                    // Cleared only after a successful insert; on any early exit
                                    // they keep this push's values until the next type 5 push
                                    // replaces them.
                                    pushCity = null;
                                    pushExtraData = null;
                                }
                            }
                        }catch(Exception e){
                            LogUtils.d(TAG,e.getMessage());
                        }
                    }

                    // Failures are dropped without logging, so a failed search stores no Message.
                    @Override
                    protected void onError(ApiException ex) {
                    }
                });
    }

}
