/*
 * Rewrites each outgoing OkHttp request: it adds device headers from DevicesUtil, collects the
 * request's own parameters, hands them to DevicesUtil.buildReqMap and writes the resulting map
 * back into the request. For GET the map goes into the query string; for a form-encoded POST it is
 * appended to the body; any other request keeps its body and only gains the headers. intercept
 * drives this through handlerRequest, and parseParams reads query names for GET and FormBody
 * fields for POST, PUT, DELETE and PATCH. The built map is also stored in the traceReqParams field
 * of the instance, replaced on every request.
 */
package com.zhuge.common.network.interceptor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhuge.common.utils.DevicesUtil;
import com.zhuge.common.utils.TextUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class ParamsInterceptor implements Interceptor {

    /**
     * Null until the first request; afterwards it holds the map that buildReqMap returned for the
     * most recent request handled by this instance.
     */
    Map<String, String> traceReqParams = null;


    /**
     * Returns null for methods other than those listed, or for a body that is absent or not a
     * FormBody (JSON, multipart). A GET yields a map, which is empty when the URL has no query.
     * Example: POST with FormBody a=1,b=2 gives {a=1, b=2}.
     */
    public static Map<String, String> parseParams(Request request) {
        Map<String, String> reqParams = null;
        String method = request.method();
        if ("GET".equals(method)) {
            reqParams = doGet(request);
        } else if (("POST".equals(method) || "PUT".equals(method) || "DELETE".equals(method) || "PATCH".equals(method)) && request.body() != null && request.body() instanceof FormBody) {
            reqParams = doForm(request);
        }
        return reqParams;
    }

    private static Map<String, String> doGet(Request request) {
        Map<String, String> reqParams = null;

        HttpUrl httpUrl = request.url();
        Set<String> paramSet = httpUrl.queryParameterNames();
        if (paramSet != null) {
            Iterator<String> ils = paramSet.iterator();
            reqParams = new HashMap<>();
            while (ils.hasNext()) {
                String key = ils.next();

                // Each name takes its first value in the query. A name with no '=' gets a null
                // value.
                String value = httpUrl.queryParameter(key);
                reqParams.put(key, value);
            }
        }

        return reqParams;
    }

    /**
     * A repeated field name keeps its last value, because put overwrites. An empty form returns
     * null rather than an empty map.
     */
    private static Map<String, String> doForm(Request request) {
        FormBody form = null;
        Map<String, String> reqParams = null;
        try {
            // parseParams has already checked instanceof FormBody, so when called from there this
            // cast holds and the catch is not reached.
            form =(FormBody) request.body();
        } catch (ClassCastException pe) {
        }
        if (form != null) {
            int size = form.size();
            if(size >0){
                reqParams = new HashMap<>();
                for (int n = 0; n < size; n++) {
                    reqParams.put(form.name(n), form.value(n));
                }
            }
        }
        return reqParams;
    }

    /**
     * Serialises a body by writing it into an in-memory Buffer and reading it back as UTF-8. A
     * null body gives "", which handlerRequest relies on to skip the '&' separator. An IOException
     * yields the literal text "did not work".
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // handlerRequest returns null only when injectParamsIntoUrl gets an empty map for a GET,
        // so that case stops here with a RuntimeException instead of proceeding.
        Request request = handlerRequest(chain.request());
        if (request == null) {
            throw new RuntimeException("Request返回值不能为空");
        }
        return chain.proceed(request);
    }

    /**
     * Form bodies are split on '&' and '='. Only pieces with exactly one '=' are kept, so "a=" and
     * "a=b=c" are dropped, and values stay URL-encoded. JSON bodies are parsed by Gson as a flat
     * string map. Other types give an empty map; any exception is printed and the map built so far
     * is returned.
     */
    private Map<String, String> buildTraceReqParam(Request request) {
        RequestBody requestBody = request.body();
        Map<String, String> reqParams = new HashMap<>();
        if (requestBody != null) {
            try {
                Buffer reqBuffer = new Buffer();
                requestBody.writeTo(reqBuffer);
                MediaType mediaType = requestBody.contentType();
                String body = reqBuffer.readString(StandardCharsets.UTF_8);
                if (mediaType != null && !TextUtils.isEmpty(body)) {
                    if (TextUtils.equals(mediaType.subtype(), "x-www-form-urlencoded")) {
                        String[] kv1 = body.split("&");
                        for (String s : kv1) {
                            String[] kv2 = s.split("=");
                            if (kv2 != null && kv2.length == 2) {
                                reqParams.put(kv2[0], kv2[1]);//参数保存
                            }
                        }
                    } else if (TextUtils.equals(mediaType.subtype(), "json")) {
                        reqParams = new Gson().fromJson(body, new TypeToken<Map<String, String>>() {}.getType());
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return reqParams;
    }

    public Request handlerRequest(Request oldRequest) {
        Request.Builder newRequestBuilder = oldRequest.newBuilder();
        Headers.Builder headerBuilder = oldRequest.headers().newBuilder();
        Map<String, String> headers =  DevicesUtil.getInstance().buildHeaderMap();

        if (headers.size() > 0) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (!TextUtil.isEmpty(header.getKey()) && !TextUtil.isEmpty(header.getValue())) {
                    // add appends rather than replaces, so a header name already on the request
                    // ends up with two values.
                    headerBuilder.add(header.getKey(), header.getValue());
                }
            }
        }
        newRequestBuilder.headers(headerBuilder.build());

        // Parameters are read from the unmodified request, before any headers or extra fields are
        // applied.
        final Map<String, String> reqParams = parseParams(oldRequest);//原始参数

        String method = oldRequest.method();

        // A null result (non-form body or unsupported method) becomes an empty map, so buildReqMap
        // is always given a map.
        Map<String, String> params = reqParams == null ? new HashMap<>() : reqParams;
        final Map<String, String> map = DevicesUtil.getInstance().buildReqMap(params);
        traceReqParams = map;
        if ("GET".equals(method)) {
            // The URL builder starts from the original URL, so entries are added after the
            // existing query. If the map still holds the original keys they appear twice: ?a=1
            // with map {a=1, t=x} becomes ?a=1&a=1&t=x.
            return injectParamsIntoUrl(oldRequest.url().newBuilder(), newRequestBuilder, map);

        } else {
            // PUT, DELETE, PATCH and non-form POST requests skip this branch and keep their
            // original body.
            if (canInjectIntoBody(oldRequest)) {
                FormBody.Builder formBodyBuilder = new FormBody.Builder();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (!TextUtil.isEmpty(entry.getKey()) && !TextUtil.isEmpty(entry.getValue())) {
                        formBodyBuilder.add(entry.getKey(), entry.getValue());
                    }
                }
                FormBody formBody = formBodyBuilder.build();
                String oldParamsStr = bodyToString(oldRequest.body());
                // The old body is kept verbatim and the new fields follow after '&': old "a=1"
                // plus map {t=x} gives "a=1&t=x". A field present in both is sent twice.
                String postBodyString = oldParamsStr + (oldParamsStr.isEmpty() ? "" : "&") + bodyToString(formBody);

                // post() is used because canInjectIntoBody admits only POST. The content type is
                // set explicitly to form-encoded UTF-8.
                newRequestBuilder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), postBodyString));
            }
        }
        return newRequestBuilder.build();

    }


    /**
     * 拓展参数注入到Url中
     */
    private Request injectParamsIntoUrl(HttpUrl.Builder builder, Request.Builder requestBuilder, Map<String, String> reqParams) {
        // Entries with an empty value are skipped. An empty map returns null, which intercept
        // turns into an exception.
        if (!reqParams.isEmpty()) {
            for (Map.Entry<String, String> entry : reqParams.entrySet()) {
                if (TextUtil.isEmpty(entry.getValue()))
                    continue;
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            requestBuilder.url(builder.build());
            return requestBuilder.build();
        } else
            return null;
    }

    /**
     * 扩展参数注入到body中
     */
    private boolean canInjectIntoBody(Request request) {
        if (request == null) {
            return false;
        }
        if (!TextUtils.equals(request.method(), "POST")) {
            return false;
        }
        RequestBody body = request.body();
        if (body == null) {
            return false;
        }
        MediaType mediaType = body.contentType();
        if (mediaType == null) {
            return false;
        }

        // Only the subtype is compared, so charset or other media type parameters do not affect
        // the result.
        return TextUtils.equals(mediaType.subtype(), "x-www-form-urlencoded");
    }

}
