/*
 * Builds and holds a single Retrofit instance for upload requests, separate from the general
 * RetrofitManager. The first call to initClient fixes the client and base URL for the rest of the
 * process; later arguments are ignored. getInstance calls initClient with nulls, so the default
 * client and default upload URL are used unless initClient ran first.
 */
package com.zhuge.common.network;

import android.text.TextUtils;

import com.zhuge.net.RetrofitManager;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class FileUploadRetrofitManager {

    private Retrofit retrofit;
    private static volatile FileUploadRetrofitManager instance;

    /**
     * Each null or empty argument is replaced independently, so a caller may supply only a client
     * or only a base URL.
     */
    private FileUploadRetrofitManager(OkHttpClient client, String baseUrl) {
        if (client == null) {
            client = getOkhttpClient();
        }
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "https://uploads.estate.example";
        }
        // Scalars comes before Gson, so String and primitive bodies are handled as plain text and
        // everything else as JSON.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    public static FileUploadRetrofitManager initClient(OkHttpClient client, String baseUrl) {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new FileUploadRetrofitManager(client, baseUrl);
                }
            }
        }

        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit != null ? retrofit.create(service) : null;
    }

    public static FileUploadRetrofitManager getInstance() {
        return initClient(null, null);
    }

    private static OkHttpClient getOkhttpClient() {

        // Each connect, read and write phase may take up to 20 seconds before the call fails.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);
        // Wrapping the builder with RetrofitUrlManager lets Domain-Name headers on service methods
        // swap the host at request time.
        return RetrofitUrlManager.getInstance().with(builder).build();
    }
}
