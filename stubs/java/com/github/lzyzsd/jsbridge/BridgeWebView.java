// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not served by any registry.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * A WebView whose page can call window.WebViewJavascriptBridge.send(data): the message goes, on
 * the main thread, to the default handler, and its answer to the page's window.onBridgeResponse(data)
 * if the page defines one.
 */
public class BridgeWebView extends WebView {

    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void send(String data) {
                post(() -> defaultHandler.handler(data, BridgeWebView.this::respond));
            }
        }, "WebViewJavascriptBridge");
    }

    private void respond(String data) {
        evaluateJavascript("window.onBridgeResponse && window.onBridgeResponse(" + JSONObject.quote(data) + ")", null);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }
}
