/*
 * Builds one lazily created Retrofit whose OkHttp client first rewrites each request's scheme,
 * host and port from the Domain-Name header, then runs ParamsInterceptor.
 */
package com.zhuge.net;

import android.text.TextUtils;

import com.zhuge.common.network.ConfigManager;
import com.zhuge.common.network.interceptor.ParamsInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * App 接口的 Retrofit 单例。接口用 "Domain-Name: xxx" 头选择服务器，地址每次请求时从
 * ConfigManager 读取，所以切换域名后无需重建；没有该头的请求走 ConfigManager.getHost()。
 */
public class RetrofitManager {

    public static final String DOMAIN_NAME = "Domain-Name";

    /**
     * volatile so the double-checked getInstance never hands another thread a partly constructed
     * instance.
     */
    private static volatile RetrofitManager instance;
    private final Retrofit retrofit;
    private final HttpUrl baseUrl;

    private RetrofitManager() {
        // HttpUrl.get throws IllegalArgumentException if the configured host is not a valid http
        // or https URL, which fails the first getInstance.
        baseUrl = HttpUrl.get(ConfigManager.getInstance().getHost());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new DomainInterceptor())
                .addInterceptor(new ParamsInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Domain-Name 对应的服务器地址。galtavo 与 upload 的接口是 /API/ 路径，和默认服务器相同；
     * hfzhuge 的接口（/n_run、/n_resource …）和 zhuge 相同。
     */
    private static String hostOf(String domainName) {
        ConfigManager config = ConfigManager.getInstance();
        if (domainName == null) {
            return config.getHost();
        }
        // The null check above is required because switching on a null string throws; trim lets a
        // name with stray spaces still match, and unknown names fall back to getHost.
        switch (domainName.trim()) {
            case "zhuge":
            case "hfzhuge":
                return config.getZgHost();
            case "wx":
                return config.getWeixinHost();
            case "trend":
                return config.getTrendHost();
            case "map":
                return config.getMapHost();
            case "ymd":
                return config.getYmdHost();
            case "cfymd":
                return config.getCfYmdHost();
            default:
                return config.getHost();
        }
    }

    private class DomainInterceptor implements Interceptor {

        @Override
        public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
            Request request = chain.request();
            String domainName = request.header(DOMAIN_NAME);
            // 完整地址（@Url）且没有 Domain-Name 的请求不改动
            if (domainName == null && !request.url().host().equals(baseUrl.host())) {
                return chain.proceed(request);
            }
            String host = hostOf(domainName);
            // An empty or unparsable host leaves target null: the header is still stripped but the
            // URL is sent unchanged.
            HttpUrl target = TextUtils.isEmpty(host) ? null : HttpUrl.parse(host);
            Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
            if (target != null) {
                // Only scheme, host and port are replaced, so path and query are kept: a request
                // for /API/x?p=1 keeps that path and query but takes the target's scheme, host and
                // port, and any path in the configured host is ignored.
                builder.url(request.url().newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build());
            }
            return chain.proceed(builder.build());
        }
    }
}
