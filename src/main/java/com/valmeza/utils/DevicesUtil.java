/*
 * Collects device, app and network attributes into a singleton's string map, which callers read
 * through getInfo. init fills most entries synchronously from system services, build constants and
 * the analytics SDK's distinct id. It then starts a background thread that looks up the public IP
 * and adds it later, so getInfo may return the map before the ip keys exist. If the first lookup
 * gives a bad answer, a second endpoint is tried.
 */
package com.valmeza.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.valmeza.app.AppContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DevicesUtil {

    private static final String TAG = "DevicesUtil";
    private static DevicesUtil instance = null;
    /**
     * Written both by init on the calling thread and by the IP lookup thread, and returned as is
     * by getInfo.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Counts initNetIp calls over the instance's life. It is never reset, so only the first two
     * calls do any work.
     */
    private int count;

    private DevicesUtil() {

    }

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static DevicesUtil getInstance() {
        if (instance == null) {
            synchronized (DevicesUtil.class) {
                if (instance == null) {
                    instance = new DevicesUtil();
                }
            }
        }
        return instance;
    }


    /**
     * Needs a context that provides telephony and window services. Values that cannot be read may
     * be stored as null, such as app_version when the package lookup fails.
     */
    public void init(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrier = telephonyManager.getNetworkOperatorName();
        String model = Build.MODEL;
        String os = "Android";
        String os_version = Build.VERSION.RELEASE;
        String manufacturer = Build.MANUFACTURER;
        String sdk = Build.VERSION.SDK_INT + "";
        String id = context.getPackageName();

        String app_version = null;
        try {
            app_version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 获取屏幕信息
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        boolean wifi = NetUtils.isWifi(context);
        map.put("s_manufacturer", manufacturer);//厂商
        map.put("s_model",model);//设备型号
        map.put("s_os",os);
        map.put("s_os_version",os_version);//系统版本
        map.put("s_wifi", wifi+"");
        map.put("s_screen_width",screenWidth+"");
        map.put("s_screen_height",screenHeight+"");
        map.put("s_carrier",carrier);
        map.put("s_app_version",app_version);

        // The distinct id follows the login state at the moment init runs: the login id when
        // logged in, otherwise the anonymous id.
        if (AppContext.getInstance().isLogin()) {
            map.put("s_distinct_id", SensorsDataAPI.sharedInstance(context).getLoginId());
        } else {
            map.put("s_distinct_id", SensorsDataAPI.sharedInstance(context).getAnonymousId());
        }
        try {
            // 如果获取不到 IMEI 则使用 ANDROID ID
            String androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null device id falls back to ANDROID_ID. An exception, such as a SecurityException
            // without phone-state permission, reaches the catch, which uses the same fallback.
            String imei = telephonyManager.getDeviceId() != null ? telephonyManager.getDeviceId() : androidId;
            map.put("imei", imei);
        } catch (Exception e) {
            map.put("imei", Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        }
        // Passing null takes the first interface that reports a hardware address.
        String macAddress = getMACAddress(null);
        map.put("mac", macAddress);
        initNetIp("http://ip.taobao.com/service/getIpInfo.php?ip=myip");

    }

    public Map<String, String> getInfo() {
        return map;
    }

    /**
     * 获取设备MAC地址
     */
    private String getMACAddress(String interfaceName) {
        // Formats the address as upper-case hex pairs joined by colons, so bytes 0x0A, 0x1B give
        // "0A:1B". Returns an empty string when no interface matches or enumeration fails.
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (interfaceName != null) {
                    if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
                }
                byte[] mac = intf.getHardwareAddress();
                if (mac == null) continue;
                StringBuilder buf = new StringBuilder();
                for (int idx = 0; idx < mac.length; idx++)
                    buf.append(String.format("%02X:", mac[idx]));
                // Drops the trailing colon left by the loop.
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception ex) {
        }
        return "";
    }

    public static final String getIpInfo = "http://ip.taobao.com/service/getIpInfo.php?ip=myip";//淘宝
    public static final String getIpInfo2 = "http://ip.taobao.com/service/getIpInfo2.php?ip=myip";//淘宝

    /**
     * Runs the request on a new thread so the caller is not blocked. With code 0 and a data
     * object, the ip is stored under both "ip" and "s_ip". A non-zero code or missing data retries
     * with the second endpoint; a non-200 response or an exception ends without a retry.
     */
    public void initNetIp(final String url) {
        count++;
        // For example, init's call makes count 1 and a fallback makes it 2. Any later call,
        // including another init, returns here without fetching.
        if (count > 2) {
            return;
        }
        new Thread() {
            public void run() {
                InputStream in = null;
                InputStreamReader isr = null;
                BufferedReader br = null;
                try {
                    URL location = new URL(url);
                    HttpURLConnection urlConn = (HttpURLConnection) NBSInstrumentation.openConnection(location.openConnection());
                    urlConn.setUseCaches(false);//保证无缓存机制的情况下获取网络的ip地址
                    if (urlConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        in = urlConn.getInputStream();
                        isr = new InputStreamReader(in);
                        br = new BufferedReader(isr);
                        String result;
                        StringBuffer sb = new StringBuffer();
                        // Reads the whole body line by line before parsing it as JSON.
                        while ((result = br.readLine()) != null) {
                            sb.append(result + "\n");
                        }
                        Log.d(TAG, sb.toString());
                        JSONObject object = NBSJSONObjectInstrumentation.init(sb.toString());
                        int code = object.optInt("code");
                        if (code == 0) {
                            JSONObject dataObject = object.optJSONObject("data");
                            if (dataObject != null) {
                                String ip = dataObject.optString("ip");
                                map.put("ip", ip);
                                map.put("s_ip", ip);
                                Log.d(TAG, "ip:" + ip);
                                // Returning here still runs the finally block, which closes the
                                // reader chain.
                                return;
                            } else {
                                // The retry starts its own thread; this thread then returns, and
                                // its finally block closes the current streams.
                                initNetIp(DevicesUtil.getIpInfo2);
                                return;
                            }
                        } else {
                            initNetIp(DevicesUtil.getIpInfo2);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (br != null) {
                            br.close();
                        }
                        if (isr != null) {
                            isr.close();
                        }
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }
}
