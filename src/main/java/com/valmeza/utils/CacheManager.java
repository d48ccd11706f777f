/*
 * Keeps response strings in a DiskLruCache keyed by a digest of the full URL. Only URLs whose path
 * starts with one of the prefixes listed in assets/cache.json are stored. initCache has to run
 * first: it opens the cache and loads the prefix list. edit writes entries, get reads them, and
 * clearCache deletes the cache directory and detaches it, so the cache stays unusable until
 * initCache runs again.
 */
package com.valmeza.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

@NBSInstrumented
public class CacheManager {
    /**
     * A single shared cache. Until initCache opens it successfully, and again after clearCache,
     * edit, get and clearCache do nothing and the size is -1.
     */
    public static CacheManager instance = new CacheManager();
    private DiskLruCache diskLruCache;
    private Context context;
    /**
     * Path prefixes from cache.json. Calling initCache again appends them again; duplicates do not
     * change matching.
     */
    private List<String> pathList = new ArrayList<>();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return instance;
    }

    public void initCache(Context context, File file, int appVersion, int valueCount, long maxSize) {
        this.context = context;
        try {
            // If open throws, the prefix list is not loaded. If parsing fails after a successful
            // open, the cache is open but the prefix list may be empty, and then edit stores
            // nothing.
            diskLruCache = DiskLruCache.open(file, appVersion, valueCount, maxSize);
            String json = readAssetConfig(context);
            if (!TextUtils.isEmpty(json)) {
                // cache.json must hold a JSON array of strings, for example
                // ["/api/house","/api/city"]. Empty entries are skipped.
                JSONArray array = NBSJSONArrayInstrumentation.init(json);
                for (int i = 0; i < array.length(); i++) {
                    String s = array.optString(i);
                    if (!TextUtils.isEmpty(s)) {
                        pathList.add(s);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void edit(String url, String result) {
        if (diskLruCache != null && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(result)) {
            Uri uri = Uri.parse(url);
            // Only the path takes part in the prefix check. For example,
            // ".../api/house/list?page=2" has the path "/api/house/list", which matches
            // "/api/house".
            String path = uri.getPath();
            if (!TextUtils.isEmpty(path)) {
                // 校验下path是否需要被缓存
                boolean isNeedCache = false;
                for (String compare : pathList) {
                    if (path.startsWith(compare)) {
                        isNeedCache = true;
                        break;
                    }
                }

                if (isNeedCache) {
                    // The key comes from the whole URL, query included, so "?page=1" and "?page=2"
                    // become separate entries even though they share a path.
                    String key = MD5.getMessageDigest(url.getBytes());
                    try {
                        DiskLruCache.Editor edit = diskLruCache.edit(key);
                        if (edit != null) {
                            try {
                                // Writes value slot 0, so the valueCount passed to initCache must
                                // be at least 1.
                                edit.set(0, result);
                            } catch (IOException e) {
                                // Aborting discards the partial write. The rethrow skips commit
                                // and is logged by the outer catch.
                                edit.abort();
                                throw e;
                            }
                            edit.commit();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public String get(String url) {
        String result = null;
        if (diskLruCache != null) {
            // Unlike edit, get does not check the prefix list; URLs never stored simply return
            // null. The url must not be null here.
            String key = MD5.getMessageDigest(url.getBytes());
            try {
                DiskLruCache.Snapshot snapshot = diskLruCache.get(key);
                if (snapshot != null) {
                    result = snapshot.getString(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void clearCache() {
        if (diskLruCache != null) {
            try {
                diskLruCache.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // After deletion, edit, get and clearCache do nothing until the next initCache.
            diskLruCache = null;
        }
    }

    /**
     * 获取当前已经存入磁盘缓存的数据大小
     *
     * @return 当前已经存入磁盘缓存的数据大小
     */
    public long getCurCacheSize() {
        return diskLruCache == null ? -1 : diskLruCache.size();
    }

    /**
     * 读取assets的cache.json文件内容
     */
    private String readAssetConfig(Context context) {
        String result = null;
        try {
            InputStream open = context.getAssets().open("cache.json");
            InputStreamReader is = new InputStreamReader(open);
            BufferedReader bufferedReader = new BufferedReader(is);
            StringBuffer sb = new StringBuffer("");
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are joined without separators, which is harmless for JSON whitespace. A
                // missing asset makes this method return null, which leaves no prefixes.
                sb.append(line);
            }
            bufferedReader.close();
            is.close();
            open.close();
            result = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
