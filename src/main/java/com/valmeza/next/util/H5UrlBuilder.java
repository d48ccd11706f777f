/*
 * Builds links into the H5 web app served from the active AppEnvironment's H5 base URL, using hash
 * routing (base/#/route) with an app=1 flag and the login token as query parameters. Each path
 * that uses the base first strips one trailing slash from it, so the joins produce a single slash.
 * appendNavigationParams handles URLs that arrive ready-made: it adds the base for relative paths
 * and adds only the parameters that are missing, through appendQueryParam. encodeToken applies
 * UTF-8 form encoding, while buildCrmH5Url encodes with Uri.encode instead.
 */
package com.valmeza.next.util;

import android.net.Uri;
import android.text.TextUtils;

import com.valmeza.next.config.AppEnvironment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 构造 H5 页面地址（携带 token 等路由参数）。
 */
public final class H5UrlBuilder {

    private H5UrlBuilder() {
    }

    /**
     * 拼装 CRM H5 地址。
     *
     * @param routePath H5 路由，例如 {@code myfollow/customerMain}
     * @param token     当前登录用户 token（去掉 Bearer 前缀后编码）
     */
    public static String buildCrmH5Url(String routePath, String token) {
        String base = AppEnvironment.getActive().getH5BaseUrl();
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String path = routePath == null ? "" : routePath;
        if (path.startsWith("/")) {
            path = path.substring(1); // 去掉前导 /，统一补单个
        }
        String safeToken = token == null ? "" : token;
        // Removes the 7-character Bearer prefix so only the raw token value goes into the URL.
        if (safeToken.startsWith("Bearer ")) {
            safeToken = safeToken.substring(7);
        }
        String encodedToken = Uri.encode(safeToken);
        // 格式：base/#/path?app=1&android=1&token=xxx
        return base + "/#/" + path + "?app=1&android=1&token=" + encodedToken;
    }

    /**
     * 应用 H5 地址：{@code #/...} 格式 + 查询参数 app=1 与 token。
     */
    public static String buildAppH5Url(String routePath, String token) {
        String base = AppEnvironment.getActive().getH5BaseUrl();
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        // Trims, then drops one leading slash and all trailing slashes: /a/b// becomes a/b, giving
        // base/#/a/b/?app=1&token=...
        String path = routePath == null ? "" : routePath.trim();
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return base + "/#/" + path + "/?app=1&token=" + encodeToken(token);
    }

    /**
     * 服务协议 / 隐私政策 H5 地址。
     *
     * @param productType   产品类型（未使用）
     * @param agreementType 含 {@code privacy} 时返回隐私政策，否则返回平台服务协议
     */
    public static String buildAgreementUrl(String productType, String agreementType) {
        // Any agreementType containing privacy selects the privacy page; null or any other value
        // gets the service agreement.
        if (agreementType != null && agreementType.contains("privacy")) {
            return "https://static.example/static/common/html/wap/yinsibaohu.html?isApp=true";
        }
        return "https://static.example/static/common/html/wap/pingtaifuwu.html?isApp=true";
    }

    /**
     * 在 H5 地址上追加 app / token；相对路径先拼上 H5 域名。
     */
    public static String appendNavigationParams(String url, String token) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String result = url.trim();
        // Only http and https count as absolute; anything else is treated as a path under the H5
        // base.
        if (!result.startsWith("http://") && !result.startsWith("https://")) {
            result = joinH5Base(result);
        }
        // A parameter is added only when its name is not already in the URL, so a second call
        // changes nothing; the token is skipped when empty.
        if (!result.contains("app=")) {
            result = appendQueryParam(result, "app", "1");
        }
        if (!result.contains("token=") && !TextUtils.isEmpty(token)) {
            result = appendQueryParam(result, "token", token);
        }
        return result;
    }

    private static String joinH5Base(String path) {
        String base = AppEnvironment.getActive().getH5BaseUrl();
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String p = path == null ? "" : path.trim();
        // Both x and /x become base/x, so the join always has exactly one slash.
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        return base + p;
    }

    private static String appendQueryParam(String url, String key, String value) {
        char separator;
        if (url.contains("?")) {
            // A URL already ending in ? or & gets no extra separator (the '\0' marker), so a?b=1&
            // becomes a?b=1&app=1 rather than a?b=1&&app=1; a URL with no ? starts its query with
            // ?.
            separator = url.endsWith("?") ? '\0' : (url.endsWith("&") ? '\0' : '&');
        } else {
            separator = '?';
        }
        String encoded = encodeToken(value);
        if (separator == '\0') {
            return url + key + "=" + encoded;
        }
        return url + separator + key + "=" + encoded;
    }

    private static String encodeToken(String token) {
        String v = token == null ? "" : token;
        try {
            // Form encoding turns spaces into + and escapes reserved characters such as & and =,
            // so a token cannot break the query string.
            return URLEncoder.encode(v, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return v;
        }
    }
}
