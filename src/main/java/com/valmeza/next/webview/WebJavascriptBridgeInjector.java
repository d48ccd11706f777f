/*
 * Registers one bridge object on a WebView under the JavaScript names app, AppBridge and android,
 * so page script using any of them calls the same instance.
 */
package com.valmeza.next.webview;

import android.webkit.WebView;

/**
 * 默认 H5 与原生交互的 <code>addJavascriptInterface</code> 命名集中在此。
 */
public final class WebJavascriptBridgeInjector {
    private WebJavascriptBridgeInjector() {}

    /**
     * 在同一对象上注册多个别名：app、AppBridge、android。
     */
    public static void injectDefaultAliases(WebView webView, Object bridge) {
        if (webView == null || bridge == null) {
            return;
        }
        webView.addJavascriptInterface(bridge, "app");
        webView.addJavascriptInterface(bridge, "AppBridge");
        webView.addJavascriptInterface(bridge, "android");
    }
}
