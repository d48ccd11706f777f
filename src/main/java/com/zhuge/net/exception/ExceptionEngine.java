/*
 * Maps a Throwable to an ApiException in one instanceof chain where the first match wins, so the
 * branch order decides the code.
 */
package com.zhuge.net.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 把请求链上的任何异常转成 ApiException：服务器返回的错误保留服务器的 code 和提示，
 * 其余按类型给出 code 和提示文字。
 */
public class ExceptionEngine {

    /** 网络不通、超时等 I/O 失败 */
    public static final int NETWORK_ERROR = 1000;
    /** 返回内容解析失败 */
    public static final int PARSE_ERROR = 1001;
    /** 其他未知错误 */
    public static final int UNKNOWN = 1002;

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        // Already converted errors are returned as is, so passing a result back in does not wrap
        // it twice.
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            ex = new ApiException(serverException, serverException.getCode());
            ex.setMessage(serverException.getMessage());
        } else if (e instanceof HttpException) {
            // An HTTP status error keeps its status as the code, e.g. a 404 reply gives code 404
            // with the fixed network-error text.
            ex = new ApiException(e, ((HttpException) e).code());
            ex.setMessage("网络错误");
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            ex = new ApiException(e, PARSE_ERROR);
            ex.setMessage("解析错误");
        } else if (e instanceof IOException) {
            ex = new ApiException(e, NETWORK_ERROR);
            ex.setMessage("网络连接失败，请稍后重试");
        } else {
            ex = new ApiException(e, UNKNOWN);
            ex.setMessage("未知错误");
        }
        return ex;
    }
}
