// Stand-in for okhttputils (com.zhy.http.okhttp), not served by any registry; requests go through OkHttp.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** A built request: execute sends it and reports to the callback on the main thread. */
public class RequestCall {

    private final Request request;
    private final int id;
    private Call call;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public Call getCall() {
        return call;
    }

    /**
     * A null callback throws a NullPointerException here, where the library substitutes a default
     * callback and skips onBefore.
     */
    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        callback.onBefore(request, id);
        call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(utils, callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        fail(utils, callback, call, new IOException("Canceled!"));
                        return;
                    }
                    if (!callback.validateReponse(response, id)) {
                        fail(utils, callback, call,
                                new IOException("request failed , reponse's code is : " + response.code()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    utils.runOnMainThread(() -> {
                        callback.onResponse(result, id);
                        callback.onAfter(id);
                    });
                } catch (Exception e) {
                    fail(utils, callback, call, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private <T> void fail(OkHttpUtils utils, Callback<T> callback, Call call, Exception e) {
        utils.runOnMainThread(() -> {
            callback.onError(call, e, id);
            callback.onAfter(id);
        });
    }
}
