/*
 * Holds a process-wide singleton that gathers device, app and user data and turns it into the
 * header and parameter maps attached to network requests. init must run first. It stores the
 * application context that the carrier, signature, OAID and analytics lookups read, caches
 * carrier, version and signature, and fills the device and statistics maps. getOaId supplies the
 * device ID used in both headers and parameters, falling back from the SDK OAID to a registration
 * ID and then to a stored random UUID. buildHeaderMap keeps one shared map that is built once,
 * while buildReqMap builds a fresh map on every call.
 */
package com.zhuge.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.model.Location;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DevicesUtil {
    private static final String TAG = "DevicesUtil";
    private static final String OAID_KEY = "oaid_key";

    /**
     * This is volatile so that the double-checked creation in getInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile DevicesUtil instance;

    /**
     * The application context set by init; it stays null until init runs.
     */
    private Context ctx;

    /**
     * The cached operator label. Once it is set, even to unknown, it is never queried again.
     */
    private String carrier;

    private int versionCode;
    private String versionName;
    public String appSignatures;

    /**
     * Set by the SDK callback or by getOaId's fallback chain, and reused after that.
     */
    private String oaId;

    private DevicesUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest integer on the int cast. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static DevicesUtil getInstance() {
        if (null == instance) {
            synchronized (DevicesUtil.class) {
                if (null == instance) {
                    instance = new DevicesUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化工具类
     *
     * @param context
     */
    public void init(Context context) {
        if (null != context) {
            // Taking the application context keeps the singleton from holding an Activity. A null
            // argument falls back to App.getApp().
            ctx = context.getApplicationContext();
        } else {
            ctx = App.getApp();
        }
        getCarrier();
        initVersionInfo();
        getAppSignatures();

        // 手机型号
        String mobile = Build.MODEL;
        // 系统版本
        String version = Build.VERSION.RELEASE;
        // 手机厂商
        String brand = Build.MANUFACTURER;
        WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        deviceParamMap.put("s_manufacturer", brand);
        deviceParamMap.put("s_model", mobile);
        deviceParamMap.put("s_os", "Android");
        deviceParamMap.put("s_os_version", version);
        // Values are captured at init, so later wifi changes do not update this map.
        deviceParamMap.put("s_wifi", NetUtils.isWifi(ctx) + "");
        deviceParamMap.put("s_screen_width", screenWidth + "");
        deviceParamMap.put("s_screen_height", screenHeight + "");
        deviceParamMap.put("s_carrier", getCarrier());
        deviceParamMap.put("s_app_version", getVersionName());

        statisticsMap.put("manufacturer", brand);
        statisticsMap.put("model", mobile);
        statisticsMap.put("os", "Android");
        statisticsMap.put("os_version", version);
        // Any connection that is not wifi is reported as 4G.
        String netWorkType = NetUtils.isWifi(ctx) ? "wifi" : "4G";
        statisticsMap.put("network_type", netWorkType);
        statisticsMap.put("carrier", getCarrier());
    }

    public void initOaId() {
        // The OAID is stored only when the callback receives a non-null supplier. Until then,
        // getOaId uses its fallbacks.
        MdidSdkHelper.InitSdk(ctx, true, (boolean isSupport, IdSupplier idSupplier) -> {
            if (idSupplier != null) {
                oaId = idSupplier.getOAID();
            }
        });
    }


    public String getOaId() {
        // The fallback order is the cached value, then the app's registration ID, then a random
        // UUID stored under OAID_KEY in Hawk so that it stays the same across launches. An empty
        // SDK OAID also falls through to these fallbacks.
        if (TextUtil.isEmpty(oaId)) {
            if (TextUtils.isEmpty(App.getApp().getRegistrationID())) {
                String id = Hawk.get(OAID_KEY, "");
                if (TextUtils.isEmpty(id)) {
                    id = getRandomUUID();
                    Hawk.put(OAID_KEY, id);
                }
                oaId = id;
            } else {
                oaId = App.getApp().getRegistrationID();
            }
        }
        return oaId;
    }

    /**
     * device params
     */
    private Map<String, String> deviceParamMap = new HashMap<>();

    /**
     * Holds the device params filled by init. buildReqMap copies this map rather than handing it
     * out.
     */
    private Map<String, String> getDeviceParamMap() {
        return deviceParamMap;
    }

    /**
     * A shared mutable map. init writes into whichever map is set at that moment, and the getter
     * returns that same instance.
     */
    private Map<String, String> statisticsMap = new HashMap<>();

    public Map<String, String> getStatisticsMap() {
        return statisticsMap;
    }

    public void setStatisticsMap(Map<String, String> statisticsMap) {
        this.statisticsMap = statisticsMap;
    }

    /**
     * 获取唯一ID
     *
     * @return uuid
     */
    public String getRandomUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * 获取Imei
     *
     * @return
     */
    public String getImei() {
        // Returns the same device ID as getOaId; no IMEI is read.
        return getOaId();
    }

    /**
     * 获取运营商信息
     *
     * @return
     */
    private String getCarrier() {
        if (TextUtils.isEmpty(carrier)) {
            // Requires ctx to have been set by init. Matching is by substring, so full and short
            // operator names map to the same label. Unmatched or null names give unknown.
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            String operatorName = telephonyManager.getNetworkOperatorName();
            carrier = "unknown";
            if (operatorName != null) {
                if (operatorName.equals("中国移动") || operatorName.contains("移动")) {
                    carrier = "China Mobile";
                } else if (operatorName.equals("中国联通") || operatorName.contains("联通")) {
                    carrier = "China Unicom";
                } else if (operatorName.equals("中国电信") || operatorName.contains("电信")) {
                    carrier = "China Telcom";
                } else if (operatorName.equals("中国卫通") || operatorName.contains("卫通")) {
                    carrier = "China Weitong";
                } else if (operatorName.equals("中国铁通") || operatorName.contains("铁通")) {
                    carrier = "China Tietong";
                }
            }
        }
        return carrier;
    }

    private void initVersionInfo() {
        //客户端软件版本
        PackageManager manager = ctx.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            // If this fails, versionCode stays 0 and versionName stays null.
            versionCode = info.versionCode;
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getAppSignatures() {
        if (TextUtils.isEmpty(appSignatures)) {
            // Computed on the first call and cached in the public field.
            appSignatures = AppInfoUtils.getSignatures(ctx, ctx.getPackageName());
        }
        return appSignatures;
    }

    /**
     * header map
     */
    private Map<String, String> headerMap = new HashMap<>();

    public Map<String, String> buildHeaderMap() {
        // Every entry except zg-device-id is computed only on the first call, while the map is
        // still empty. Later changes to the token, city or network therefore do not reach these
        // headers, and the same map instance is returned each time.
        if (headerMap.isEmpty()) {
            String token = UserInfoUtils.getInstance().getUserToken();
            // Token and user headers are added only if a token exists at that first build.
            if (!TextUtil.isEmpty(token)) {
                headerMap.put("x-auth-token", token);
                headerMap.put("token", token);
                String userPhone = UserInfoUtils.getInstance().getUserName();
                headerMap.put("username", userPhone);
                headerMap.put("user_phone", userPhone);
            }
            headerMap.put("appkey", "android");
            headerMap.put("zg-client", "android");
            headerMap.put("zg-app-name", "zgzf");
            headerMap.put("zg-device-id", getOaId());
            headerMap.put("zg-app-version", App.getApp().getVersionName());
            String zgCToken = UserInfoUtils.getInstance().getZgCToken();
            if (!TextUtil.isEmpty(zgCToken)) {
                headerMap.put("zg-c-token", zgCToken);
            }
            headerMap.put("zg-device-model", Build.MODEL);
            headerMap.put("zg-manufacturer", Build.MANUFACTURER);
            headerMap.put("zg-carrier", getCarrier());
            String netWorkType = NetUtils.isWifi(App.getApp()) ? "WIFI" : "4G";
            headerMap.put("zg-network-type", netWorkType);
            NewCity curCity = App.getApp().getCurCity();
            if (curCity != null && !TextUtil.isEmpty(curCity.getCity())) {
                headerMap.put("zg-city", curCity.getCity());
            }
            headerMap.put("zg-os-version", Build.VERSION.RELEASE);

            // 打印 headerMap（token 类的值不输出）
            StringBuilder headStrB = new StringBuilder();
            headStrB.append("{");
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                // Any key containing token is masked in the log line, which covers x-auth-token,
                // token and zg-c-token.
                String value = entry.getKey().contains("token") ? "***" : entry.getValue();
                headStrB.append(entry.getKey()).append(":")
                        .append(value).append(",");
            }
            headStrB.append("}");
            LogUtils.i(headStrB.toString());
        }

        // 每次刷新 "zg-device-id"
        headerMap.put("zg-device-id", getOaId());
        return headerMap;
    }

    /**
     * build param request
     * 把默认的参数加在业务参数map中
     *
     * @param parameterMap
     */
    public Map<String, String> buildReqMap(Map<String, String> parameterMap) {
        // The order of steps sets precedence. Device params go in first and caller params override
        // them. The defaults that follow apply only to keys the caller left out, and the fixed
        // keys after them always overwrite caller values. For example, a caller's city x is kept,
        // but a caller's platform_type 1 becomes 4.
        Map<String, String> reqMap = new HashMap<>(getDeviceParamMap());
        // A null map is treated as empty, and the caller's map is never modified.
        if (parameterMap == null) {
            parameterMap = new HashMap<>();
        }
        reqMap.putAll(parameterMap);

        if (!parameterMap.containsKey("device_only_id")) {
            reqMap.put("device_only_id", getOaId());
        }
        String token = UserInfoUtils.getInstance().getUserToken();
        if (!parameterMap.containsKey("token") && !TextUtil.isEmpty(token)) {
            reqMap.put("token", token);
        }
        if (!parameterMap.containsKey("user_token") && !TextUtil.isEmpty(token)) {
            reqMap.put("user_token", token);
        }
        if (!parameterMap.containsKey("city")) {
            NewCity curCity = App.getApp().getCurCity();
            if (curCity != null && !TextUtil.isEmpty(curCity.getCity())) {
                reqMap.put("city", curCity.getCity());
            }
        }
        if (!parameterMap.containsKey("user_type")) {
            reqMap.put("user_type", "C端用户");
        }
        // Logged-in user fields overwrite any caller-supplied values for these keys.
        if (UserInfoUtils.getInstance().isLogin()) {
            String userId = UserInfoUtils.getInstance().getUserId();
            String userName = UserInfoUtils.getInstance().getUserName();
            reqMap.put("username", userName);
            reqMap.put("user_phone", userName);
            reqMap.put("userId", userId);
            reqMap.put("user_id", userId);
            reqMap.put("uid", userId);
            reqMap.put("ccid", UserInfoUtils.getInstance().getCcid());
        }
        reqMap.put("platformType", "4");
        reqMap.put("appName", "zgzf");
        reqMap.put("app_name", "zgzf");
        reqMap.put("appVersion", getVersionName());
        reqMap.put("operaVersion", Build.VERSION.RELEASE);
        reqMap.put("platform_type", "4");
        reqMap.put("device_from", "4");

        reqMap.put("appSignatures", getAppSignatures());
        reqMap.put("imei", getOaId());
        if (SensorsDataAPI.sharedInstance(ctx) != null) {
            // Uses the analytics login ID when the user is logged in and that ID is set, and
            // otherwise the anonymous ID if it is non-empty. If neither is available, the key is
            // left out.
            if (UserInfoUtils.getInstance().isLogin() && !TextUtil.isEmpty(SensorsDataAPI.sharedInstance(ctx).getLoginId())) {
                reqMap.put("s_distinct_id", SensorsDataAPI.sharedInstance(ctx).getLoginId());
            } else {
                if (!TextUtil.isEmpty(SensorsDataAPI.sharedInstance(ctx).getAnonymousId())) {
                    reqMap.put("s_distinct_id", SensorsDataAPI.sharedInstance(ctx).getAnonymousId());
                }
            }
        }
        Location location = App.getApp().getLocation();
        // The location keys are added only when the app has a location.
        if (location != null) {
            reqMap.put("lat", String.valueOf(location.getmLatitude()));
            reqMap.put("lng", String.valueOf(location.getmLongitude()));
            reqMap.put("city_location", location.getCityPy());
        }

        return reqMap;
    }
}
