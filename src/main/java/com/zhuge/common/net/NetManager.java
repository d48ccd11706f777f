/*
 * Sends form-encoded POST requests through OkHttpUtils and stores each successful response body in
 * CacheManager. The cache key is the URL plus a sorted parameter string built by header2String.
 * When a request fails, the last cached body for the same key is passed to the caller as a normal
 * response, and the caller gets the error only when no cached body exists. The tag set on each
 * request is the handle that cancelRequest uses to abort it.
 */
package com.zhuge.common.net;

import android.text.TextUtils;

import com.zhuge.common.utils.CacheManager;
import com.zhuge.common.utils.DevicesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Call;

public class NetManager {
    private static volatile NetManager instance;

    private NetManager() {
    }

    public static NetManager getInstance() {
        if (null == instance) {
            synchronized (NetManager.class) {
                if (null == instance) {
                    instance = new NetManager();
                }
            }
        }

        return instance;
    }

    /**
     * Uses the tag as the URL, so the tag must be a full address, and cancelling later needs that
     * same string.
     */
    public void netRequest(String tag, Map<String, String> params, final StringCallback callback) {
        netRequest(tag, tag, params, callback);
    }

    /**
     * 字典序排序，跳过包含 "pos" 的键
     */
    public static String header2String(Map<String, String> header) {
        // A null or empty map returns null, which the caller turns into the text "null" in its
        // key. The TreeMap makes key order stable: {b=2, a=1, pos_x=3} gives "&a=1&b=2".
        if (header != null && !header.isEmpty()) {
            Map<String, String> treeMap = new TreeMap<String, String>(header);
            Set<String> keys = treeMap.keySet();
            StringBuilder heasStr = new StringBuilder();
            for (String k : keys) {
                if (k.contains("pos")) continue;
                heasStr.append("&").append(k).append("=").append(treeMap.get(k));
            }
            return heasStr.toString();
        }
        return null;
    }

    public void netRequest(String tag, String url, Map<String, String> params, final StringCallback callback) {
        // An empty URL drops the request silently, so no callback method is ever invoked.
        if (TextUtils.isEmpty(url)) return;
        PostFormBuilder builder = OkHttpUtils.post().tag(tag).url(url);
        Map<String, String> paramsBuild = DevicesUtil.getInstance().buildReqMap(params);
        // The key keeps parameters with empty values, although the loop below leaves them out of
        // the form.
        final String cacheUrl = url + "?" + header2String(paramsBuild);
        Set<Map.Entry<String, String>> entries = paramsBuild.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            if (!TextUtils.isEmpty(entry.getValue()))
                builder.addParams(entry.getKey(), entry.getValue());
        }

        builder.addHeader("Cache-Control", "no-cache");

        RequestCall build = builder.build();
        build.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (null != callback) {
                    // 请求失败时回退到缓存结果
                    String cache = CacheManager.getInstance().get(cacheUrl);
                    if (TextUtils.isEmpty(cache)) {
                        callback.onError(call, e, id);
                    } else {
                        callback.onResponse(cache, id);
                    }
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // The body is cached even when callback is null, so a later failure of the same
                // request can still be answered from it.
                CacheManager.getInstance().edit(cacheUrl, response);
                if (null != callback) {
                    callback.onResponse(response, id);
                }
            }
        });
    }

    public void cancelRequest(String tag) {
        OkHttpUtils.getInstance().cancelTag(tag);
    }

}
