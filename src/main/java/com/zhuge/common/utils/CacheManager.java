/*
 * Caches string responses on disk in a DiskLruCache keyed by the MD5 of their URL, limited to URL
 * paths listed in the asset cache.json. initCache must run first, because it opens the cache and
 * loads the prefix list. Before that, or after clearCache sets the cache to null, edit does
 * nothing, get returns null and getCurCacheSize returns -1. Writes are filtered by prefix, while
 * reads are not.
 */
package com.zhuge.common.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 磁盘缓存管理工具
 */
public class CacheManager {

    public static CacheManager instance = new CacheManager();
    private DiskLruCache diskLruCache;
    private List<String> pathList = new ArrayList<>();

    public static CacheManager getInstance() {
        return instance;
    }

    private CacheManager() {
    }

    /**
     * 初始化缓存，并从cache.json读取可缓存的路径前缀
     */
    public void initCache(Context context, File cacheDir, int appVersion, int valueCount, long maxSize) {
        try {
            // If opening throws, the prefix list is not loaded and the cache field keeps its
            // earlier value. Calling initCache again appends the prefixes again, and the
            // duplicates only repeat the same startsWith test.
            diskLruCache = DiskLruCache.open(cacheDir, appVersion, valueCount, maxSize);

            String json = readAssetConfig(context);
            if (!TextUtils.isEmpty(json)) {
                // cache.json holds a JSON array of path prefixes, e.g. ["/api/list"]; empty
                // entries are skipped and other values become their string form.
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    String path = array.optString(i);
                    if (!TextUtils.isEmpty(path)) {
                        pathList.add(path);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 编辑缓存数据
     *
     * @param key  url地址
     * @param data 要存储的字符串
     */
    public void edit(String key, String data) {
        if (diskLruCache == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(data)) {
            return;
        }

        String path = Uri.parse(key).getPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }

        boolean canSave = false;
        for (String s : pathList) {
            if (path.startsWith(s)) {
                canSave = true;
                break;
            }
        }

        if (!canSave) {
            return;
        }

        // getBytes uses the platform default charset, and get hashes the same way, so both sides
        // derive the same key for a URL.
        String md5Key = MD5.getMessageDigest(key.getBytes());

        DiskLruCache.Editor editor = null;
        try {
            // A null editor means nothing is written for this call.
            editor = diskLruCache.edit(md5Key);
            if (editor != null) {
                // Only slot 0 is written here and read in get.
                editor.set(0, data);
                editor.commit();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the open edit is aborted, and errors from abort itself are ignored.
            if (editor != null) {
                try {
                    editor.abort();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 获取磁盘缓存数据
     *
     * @param key url地址
     * @return 磁盘缓存数据
     */
    public String get(String key) {
        if (diskLruCache == null) {
            return null;
        }

        String md5Key = MD5.getMessageDigest(key.getBytes());
        try {
            // Reads skip the prefix check, so any entry stored earlier under this URL is returned;
            // a missing entry gives null.
            DiskLruCache.Snapshot snapshot = diskLruCache.get(md5Key);
            if (snapshot != null) {
                return snapshot.getString(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void clearCache() {
        if (diskLruCache == null) {
            return;
        }

        try {
            // The field is set to null even if delete fails, so the manager stays unusable until
            // initCache runs again.
            diskLruCache.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
        diskLruCache = null;
    }

    /**
     * 获取当前缓存大小
     *
     * @return 字节大小
     */
    public long getCurCacheSize() {
        if (diskLruCache == null) {
            // -1 marks that no cache is open, which is distinct from 0 for an empty one.
            return -1;
        } else {
            return diskLruCache.size();
        }
    }

    /**
     * 读取Asset配置
     *
     * @return json数据
     */
    private String readAssetConfig(Context context) {
        BufferedReader bufferedReader = null;
        try {
            InputStream is = context.getAssets().open("cache.json");
            InputStreamReader isr = new InputStreamReader(is);
            bufferedReader = new BufferedReader(isr);
            StringBuilder result = new StringBuilder("");
            String line;
            // Lines are joined without separators, which is harmless for JSON. A missing asset
            // throws IOException, and the method returns null, leaving no prefixes, so edit then
            // stores nothing.
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line);
            }
            bufferedReader.close();
            isr.close();
            is.close();
            return result.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }
}
