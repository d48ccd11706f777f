/*
 * Stores server-provided host addresses, agency colours and other keyed paths in a private
 * SharedPreferences file named config_pre. Getters read that file each time and fall back to a
 * built-in default when nothing is saved. Setters skip empty input and skip a value equal to the
 * last one they stored in this process. The generic setHost(type, url) and getHost(type) pair
 * stores arbitrary keys, with defaults and skip rules chosen per type. init must run before
 * anything is read or stored, because every read and write goes through the preferences field it
 * assigns.
 */
package com.zhuge.common.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zhuge.common.net.NetManager;
import com.zhuge.common.utils.AgencyColors;

import java.util.Iterator;

import org.json.JSONObject;

public class ConfigManager {

    public static final String SHARE_NEW_HOUSE_INFO = "share_New_House_Info";
    /** Host of the remote config file that the splash fetches. */
    public static final String CONFIG_HOST = "config_host";
    private static volatile ConfigManager instance;
    private SharedPreferences preferences;
    private final String h5_host_key = "h5_host_key";
    /**
     * Last value each setter stored in this process. Each starts null, so the first non-empty
     * value given to a setter is always written.
     */
    private String h5Host, zgHost, weixinHost, host, mapHost, trendHost, ymdHost, xfymdHost;
    private final String host_key = "host_key";
    private final String map_host_key = "map_host_key";
    private final String trend_host_key = "trend_host_key";
    private final String weixin_key = "weixin_key";
    private final String zg_key = "zg_key";
    private final String colors_key = "colors_key";
    private final String ymd_host_key = "ymd_host_key";
    private final String cfymd_host_key = "cfymd_host_key";

    private final String shareNewHouseInfo_value = "/newhouse";

    private ConfigManager() {
    }

    /**
     * When true, setHost(type, url) stores nothing and getHost(type) returns only the built-in
     * defaults.
     */
    private boolean isDebug = false;

    public static ConfigManager getInstance() {
        if (null == instance) {
            synchronized (NetManager.class) {
                if (null == instance) {
                    instance = new ConfigManager();
                }
            }
        }

        return instance;
    }

    public void init(Context context) {
        // Reassigning preferences without resetting the cached hosts could make a setter skip a
        // value that the newly read file does not yet hold.
        preferences = context.getSharedPreferences("config_pre", Context.MODE_PRIVATE);
        // The cached hosts belong to the preferences read before; each setter compares with them.
        h5Host = zgHost = weixinHost = host = mapHost = trendHost = ymdHost = xfymdHost = null;
    }

    public String getColors() {
        return preferences.getString(colors_key, null);
    }

    public void setColors(JSONObject colors) {
        // JSONObject.names() is null for an object with no keys, so empty colour sets change
        // nothing.
        if (null == colors || null == colors.names()) {
            return;
        }
        // Each colour is pushed to AgencyColors before the whole object is saved. A restart can
        // then rebuild the colours from getColors.
        for (Iterator<String> iterator = colors.keys(); iterator.hasNext(); ) {
            String key = iterator.next();
            String value = colors.optString(key);
            AgencyColors.getInstance().updateColor(key, value);
        }
        preferences.edit().putString(colors_key, colors.toString()).apply();
    }

    public String getH5HostConfig() {
        return preferences.getString(h5_host_key, "https://m.estate.example");
    }

    public void setH5HostConfig(String h5Host) {
        // Comparing with the cached field avoids rewriting preferences when the same host arrives
        // repeatedly. A value changed elsewhere in the file is not detected by this check.
        if (!TextUtils.isEmpty(h5Host) && !h5Host.equals(this.h5Host)) {
            preferences.edit().putString(h5_host_key, h5Host).apply();
            this.h5Host = h5Host;
        }

    }

    public String getZgHost() {
        return preferences.getString(zg_key, "https://api.estate.example");
    }

    public void setZgHost(String zgHost) {
        if (!TextUtils.isEmpty(zgHost) && !zgHost.equals(this.zgHost)) {
            preferences.edit().putString(zg_key, zgHost).apply();
            this.zgHost = zgHost;
        }

    }

    public String getWeixinHost() {
        return preferences.getString(weixin_key, "https://wx.estate.example");
    }

    public void setWeixinHost(String weixinHost) {
        if (!TextUtils.isEmpty(weixinHost) && !weixinHost.equals(this.weixinHost)) {
            preferences.edit().putString(weixin_key, weixinHost).apply();
            this.weixinHost = weixinHost;
        }
    }

    public String getHost() {
        return preferences.getString(host_key, "https://oldapi.estate.example");
    }

    public void setHost(String host) {
        if (!TextUtils.isEmpty(host) && !host.equals(this.host)) {
            preferences.edit().putString(host_key, host).apply();
            this.host = host;
        }
    }

    public String getMapHost() {
        return preferences.getString(map_host_key, "http://map.gapi.estate.example");
    }

    public void setMapHost(String mapHost) {
        if (!TextUtils.isEmpty(mapHost) && !mapHost.equals(this.mapHost)) {
            preferences.edit().putString(map_host_key, mapHost).apply();
            this.mapHost = mapHost;
        }
    }

    public String getTrendHost() {
        return preferences.getString(trend_host_key, "https://wx.estate.example");
    }

    public void setTrendHost(String trendHost) {
        if (!TextUtils.isEmpty(trendHost) && !trendHost.equals(this.trendHost)) {
            preferences.edit().putString(trend_host_key, trendHost).apply();
            this.trendHost = trendHost;
        }
    }

    public String getYmdHost() {
        return preferences.getString(ymd_host_key, "https://ymd.gapi.estate.example");
    }

    public void setYmdHost(String ymdHost) {
        if (!TextUtils.isEmpty(ymdHost) && !ymdHost.equals(this.ymdHost)) {
            preferences.edit().putString(ymd_host_key, ymdHost).apply();
            this.ymdHost = ymdHost;
        }
    }

    public String getCfYmdHost() {
        return preferences.getString(cfymd_host_key, "https://xfymd.gapi.estate.example");
    }

    public void setCfYmdHost(String xfymdHost) {
        if (!TextUtils.isEmpty(xfymdHost) && !xfymdHost.equals(this.xfymdHost)) {
            preferences.edit().putString(cfymd_host_key, xfymdHost).apply();
            this.xfymdHost = xfymdHost;
        }
    }

    /**
     * type must not be null, because a switch on a null String throws.
     */
    public void setHost(String type, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (isDebug) {
            return;
        }
        switch (type) {
            case SHARE_NEW_HOUSE_INFO:
                // 与默认值相同时不保存
                if (shareNewHouseInfo_value.equals(url)) {
                    return;
                }
                break;
        }
        preferences.edit().putString(type, url).apply();
    }

    public String getHost(String type) {
        // Types other than the two listed get an empty string when nothing is stored.
        String defaultPath = "";
        switch (type) {
            case SHARE_NEW_HOUSE_INFO:
                defaultPath = shareNewHouseInfo_value;
                break;
            case CONFIG_HOST:
                defaultPath = "https://files.example";
                break;
        }
        if (isDebug) {
            return defaultPath;
        }
        return preferences.getString(type, defaultPath);
    }
}
