/*
 * Keeps the local location and load status of a hot-fix patch jar, and downloads that jar.
 * getPatchManager returns one shared instance. init must run first, because it stores the context
 * and version code and sets the per-version directory that every other method relies on. A boolean
 * in the patch_status_info preferences records whether a patch should be loaded.
 */
package com.valmeza.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valmeza.api.ApiUrls;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 热修复管理类
 */
public class PatchManager {

    private static PatchManager instance;
    private Context context;

    private static String DIR;         // 补丁存储路径
    private int versionCode;             // app版本号

    private PatchManager() {
    }

    public static PatchManager getPatchManager() {
        if (instance == null) {
            instance = new PatchManager();
        }

        return instance;
    }

    public void init(Context context, int versionCode) {
        this.context = context;
        this.versionCode = versionCode;

        // Example: versionCode 25 gives filesDir/25, so the patch is at filesDir/25/patch.jar.
        // Each app version gets its own directory.
        DIR = context.getFilesDir().getPath() + "/" + versionCode;
        File file = new File(DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 是否需要加载补丁
     */
    public boolean isNeedLoadPatch() {
        SharedPreferences preferences = context.getSharedPreferences("patch_status_info", Context.MODE_PRIVATE);
        // Returns true when the flag has never been written.
        return preferences.getBoolean("is_load_patch", true);
    }

    public void setPatchFailedInfo(Boolean isFailed){
        SharedPreferences preferences = context.getSharedPreferences("patch_status_info", Context.MODE_PRIVATE);
        // Stores the argument directly under is_load_patch, the same flag that isNeedLoadPatch
        // reads.
        preferences.edit().putBoolean("is_load_patch", isFailed).apply();
    }

    /**
     * 获取补丁文件路径
     */
    public String getPatchPath() {
        return DIR + "/patch.jar";
    }

    public void startDown() {
        // The remote path mirrors the local one: version 25 downloads from base/25/patch.jar. The
        // file is saved into DIR, so it lands at getPatchPath().
        downPatch(ApiUrls.getInstance().getPatchBaseUrl() + "/" + versionCode + "/patch.jar", DIR + "/");
    }

    /**
     * 开始下载补丁文件
     */
    public void downPatch(String url, String path) {
        final File file = new File("patch.jar");
        file.deleteOnExit();
        // The identity encoding header asks for the body uncompressed. FileCallBack writes it as
        // patch.jar under path, and none of the callbacks act on the result.
        OkHttpUtils.get().url(url.trim()).addHeader("Accept-Encoding", "identity").build().execute(new FileCallBack(path, "patch.jar") {
            @Override
            public void onError(Call request, Exception e, int id) {
            }

            @Override
            public void onResponse(File response, int id) {

            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }
        });
    }

}
