/*
 * Starts the third-party SDKs an Application needs and decides, from the stored privacy-consent
 * flag, whether they may collect data. init always sets up the album picker and then the Sensors
 * analytics client. Only after consent does it start push, IM, map, location, crash reporting, the
 * background InitializeService and OAID lookup; without consent it reports refusal to the SDKs
 * that take it. getQuDao supplies the channel id used as an analytics property and passed to the
 * service. setShenCeProperty builds the shared event properties and, for a logged-in user, the
 * user profile.
 */
package com.zhuge.common.utils;

import android.app.Application;
import android.text.TextUtils;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.android.zgj.multiChannelPackageTool.MCPTool;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.mob.MobSDK;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.bugly.crashreport.CrashReport;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.model.Location;
import com.zhuge.common.service.InitializeService;

import io.rong.imkit.RongIM;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务组件初始化
 */
public class InitializeUtil {

    /**
     * Private constructor: the class is only a holder of static methods.
     */
    private InitializeUtil() {
    }

    /**
     * Call once with the Application, because most steps start process-wide SDKs.
     */
    public static void init(Application application) {
        //相册初始化
        Album.initialize(AlbumConfig.newBuilder(application)
                .setAlbumLoader(new MediaLoader()).build());

        // Analytics is started before the consent branch because initShenCe checks the same flag
        // itself.
        initShenCe(application, getQuDao(application));



        // The key "is_user_agree_privacy_policy" defaults to false, so a first launch with no
        // stored answer takes the refusal branch.
        if (SpUtils.getBoolean(application, "is_user_agree_privacy_policy", false)) {

            // JCollectionAuth.setAuth grants collection before JPushInterface.init, so push starts
            // with consent already recorded.
            JPushInterface.setDebugMode(false);
            //授权极光 SDK 收集数据
            JCollectionAuth.setAuth(application, true);

            //初始化极光sdk
            JPushInterface.init(App.getApp());
            //获取 registrationId
            String registrationId = JPushInterface.getRegistrationID(App.getApp());
            // The registration id read right after init is stored on App for later use, even if it
            // is empty at this point.
            App.getApp().setRegistrationID(registrationId);
            LogUtils.d("zgzf", "[MyReceiver] 接收Registration Id : " + registrationId);

            //初始化融云sdk
            RongIM.init(App.getApp(), "YOUR_RONG_CLOUD_APP_KEY");

            //提交 MobSDK 隐私协议授权结果
            MobSDK.submitPolicyGrantResult(true);

            //初始化百度地图
            SDKInitializer.setAgreePrivacy(application, true);
            // Privacy agreement is passed to SDKInitializer before initialize, and the location
            // client's consent is then set as well.
            SDKInitializer.initialize(App.getApp());
            LocationClient.setAgreePrivacy(true);

            //bugly初始化
            CrashReport.initCrashReport(App.getApp(), "YOUR_BUGLY_APP_ID", false);

            // Starting the service is wrapped so that a failure there does not stop the OAID
            // lookup that follows.
            try {
                InitializeService.start(application, getQuDao(application));
            }catch (Exception e){
                e.printStackTrace();
            }

            //获取oaId
            DevicesUtil.getInstance().initOaId();

        } else {
            // Refusal is reported to the same SDKs whose consent the other branch grants; nothing
            // else is started.
            MobSDK.submitPolicyGrantResult(false);
            SDKInitializer.setAgreePrivacy(application, false);
            LocationClient.setAgreePrivacy(false);
            JCollectionAuth.setAuth(application, false);
        }
    }

    /**
     * The channel id comes from MCPTool; if that throws, the method falls back to "zhuge".
     */
    public static String getQuDao(Application application) {
        String channelId = "zhuge";
        try {

            channelId = MCPTool.getChannelId(application, null, "zhuge");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return channelId;
    }

    /**
     * 神策初始化
     */
    public static void initShenCe(Application application, String qudao) {

        // The options object is built before the consent check, but only the consent branch passes
        // it to startWithConfigOptions.
        SAConfigOptions options = new SAConfigOptions("https://sc.analytics.example:8106/sa?project=default");
        if (SpUtils.getBoolean(application, "is_user_agree_privacy_policy", false)) {
            try {

                //1. 开启全埋点 (启动、退出、点击、浏览页面)
                options.setAutoTrackEventType(15)//3. 开启 Log
                        .enableLog(false)//4. 开启 crash 信息收集
                        .enableTrackAppCrash();
                // Collection is enabled and the shared properties are registered before
                // startWithConfigOptions is called.
                SensorsDataAPI.sharedInstance().enableDataCollect();

                //5. 设置公共属性
                setShenCeProperty(application, qudao);
                SensorsDataAPI.startWithConfigOptions(application, options);
                LogUtils.d("初始化结束");

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without consent the SDK is not started at all.
            options.disableDataCollect();
        }
    }

    public static void setShenCeProperty(Application applicationContext, String qudao) {

        // Any exception while building or sending the properties is caught and printed, so a
        // failure at one put skips every later step, including registerSuperProperties and login.
        try {

            /*
             * 公共属性
             */
            JSONObject AppStart = new JSONObject();
            AppStart.put("platform", "android");
            AppStart.put("loginStatus", UserInfoUtils.getInstance().isLogin() ? "强登录" : "弱登录");
            AppStart.put("appName", "zgzf");
            AppStart.put("app_name", "zgzf");
            // JSONObject.put replaces an existing key, so "platform" ends up as "4", not
            // "android".
            AppStart.put("platform", "4");
            AppStart.put("user_type", "C端用户");

           /*
             * 设备唯一ID
             */
            AppStart.put("device_idfa_imei", DevicesUtil.getInstance().getImei());


            if (!TextUtil.isEmpty(DevicesUtil.getInstance().getOaId())) {
                AppStart.put("oaid", DevicesUtil.getInstance().getOaId());//安卓取oaId
            }

            /*
             * 地理位置
             */
            if (!TextUtils.isEmpty(App.getApp().getCurCity().getCity())) {
                // city and selectCity get the same value from App's current city, and only when it
                // is non-empty.
                AppStart.put("city", App.getApp().getCurCity().getCity());
            }

            if (!TextUtils.isEmpty(App.getApp().getCurCity().getCity())) {
                AppStart.put("selectCity", App.getApp().getCurCity().getCity());
            }
            if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserId())) {
                AppStart.put("userID", UserInfoUtils.getInstance().getUserId());
            }


            // app_version and version both carry the version name.
            AppStart.put("app_version", BaseApplication.getApp().getVersionName());
            AppStart.put("version", BaseApplication.getApp().getVersionName());
            if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserId())) {
                AppStart.put("uid", UserInfoUtils.getInstance().getUserId());
            }
            // username and user_phone both come from getUserName, only when it is non-empty.
            if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserName())) {
                AppStart.put("username", UserInfoUtils.getInstance().getUserName());
            }
            if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserName())) {
                AppStart.put("user_phone", UserInfoUtils.getInstance().getUserName());
            }

            if (!TextUtil.isEmpty(SpUtils.getDeviceIdShuMeng())) {
                AppStart.put("deviceId", SpUtils.getDeviceIdShuMeng());
            }
            // The channel id is always added, with no empty check.
            AppStart.put("qudao", qudao);

            // Registering these values as super properties attaches them to events tracked after
            // this call.
            SensorsDataAPI.sharedInstance(applicationContext).registerSuperProperties(AppStart);

            // A user profile is set only if isLogin is true and the user id is non-empty.
            if (UserInfoUtils.getInstance().isLogin()) {
                String Uid = UserInfoUtils.getInstance().getUserId();
                if (!TextUtils.isEmpty(Uid)) {
                    SensorsDataAPI.sharedInstance(applicationContext).login(Uid);
                    JSONObject iden = new JSONObject();
                    Location location = App.getApp().getLocation();
                    // If location is null, UserCity is left out. If getmCity returns null,
                    // JSONObject.put removes the key rather than storing null.
                    if (location != null)
                        iden.put("UserCity", location.getmCity());

                    // Prepending "" turns Uid into a string value.
                    iden.put("UserId", "" + Uid);
                    iden.put("UserPhone", UserInfoUtils.getInstance().getUserName());

                    // profileSet sends the identity object after login has tied events to Uid.
                    SensorsDataAPI.sharedInstance(applicationContext).profileSet(iden);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
