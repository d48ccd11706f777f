/*
 * Shows a web page in a WebView under an optional native title bar, with the URL, title and title
 * visibility passed through Intent extras by start. One Bridge object is registered under four
 * JavaScript names. On every page start and finish, a script replaces window.postMessage so that
 * messages carrying a type field reach Bridge.onMessage. Incoming messages go first to the
 * voice-recording bridge; if it does not consume them, close keywords finish the Activity.
 * Activity results go to the file chooser helper and permission results go to the voice bridge.
 * onDestroy releases both helpers before destroying the WebView.
 */
package com.valmeza.next.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valmeza.next.R;

/**
 * CRM 通用 WebView 页面，通过 start 传入 URL 和标题即可开界面。
 */
public class CrmWebViewActivity extends AppCompatActivity {

    /**
     * Read back in onCreate: a missing or empty title falls back to app_name, and a missing hide
     * flag means the title bar is shown.
     */
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_HIDE_TITLE = "extra_hide_title";

    /**
     * 开界面。
     * @param context 上下文
     * @param url 要加载的网页地址
     * @param title 标题栏显示的文字
     */
    public static void start(Context context, String url, String title) {
        start(context, url, title, false);
    }

    /**
     * 开界面（含标题栏显隐）。
     * @param context 上下文
     * @param url 要加载的网页地址
     * @param title 标题栏显示的文字
     * @param hideTitle 是否隐藏原生标题栏
     */
    public static void start(Context context, String url, String title, boolean hideTitle) {
        // The URL is stored as given; if it is null or empty, onCreate opens the screen without
        // loading anything.
        Intent intent = new Intent(context, CrmWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_HIDE_TITLE, hideTitle);
        context.startActivity(intent);
    }

    private WebView webView;
    private AIReportVoiceRecordBridge voiceRecordBridge;
    private WebViewFileChooserHelper fileChooserHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crm_webview);

        String url = getIntent().getStringExtra(EXTRA_URL);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        boolean hideTitle = getIntent().getBooleanExtra(EXTRA_HIDE_TITLE, false);

        View titleLayout = findViewById(R.id.layout_web_title);
        TextView titleView = findViewById(R.id.tv_web_title);
        titleView.setText(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
        titleLayout.setVisibility(hideTitle ? View.GONE : View.VISIBLE);

        ImageButton btnBack = findViewById(R.id.btn_back);
        webView = findViewById(R.id.webview);
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.page_bg_start));

        // Created before the Bridge is registered because Bridge methods read this field; they
        // still null-check it.
        voiceRecordBridge = new AIReportVoiceRecordBridge(this, AIReportVoiceRecordBridge.forSystemWebView(webView));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes every load fetch from the network rather than the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("utf-8");

        // With MIXED_CONTENT_NEVER_ALLOW, http subresources on an https page are blocked.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setBlockNetworkImage(false);

        // The same object is registered under four global names, so pages written against any of
        // them reach the same handlers.
        Bridge bridge = new Bridge();
        webView.addJavascriptInterface(bridge, "AndroidBridge");
        webView.addJavascriptInterface(bridge, "app");
        webView.addJavascriptInterface(bridge, "AppBridge");
        webView.addJavascriptInterface(bridge, "android");
        
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String u = request.getUrl().toString();
                // Returning true cancels the navigation and shows a toast for the two payment
                // patterns checked here. Every other URL returns false, so the WebView loads it
                // itself.
                if (u.startsWith("weixin://") || u.contains("wx.tenpay.com")) {
                    Toast.makeText(CrmWebViewActivity.this, R.string.payment_not_supported, Toast.LENGTH_SHORT).show();
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String u, Bitmap favicon) {
                injectBridgeScript();
            }

            @Override
            public void onPageFinished(WebView view, String u) {
                injectBridgeScript();
            }
        });

        fileChooserHelper = new WebViewFileChooserHelper(this);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView v, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return fileChooserHelper.onShowFileChooser(filePathCallback, fileChooserParams);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    // 重写 window.postMessage，把带 type 的消息转给原生 AndroidBridge.onMessage
    private void injectBridgeScript() {
        // A string argument is parsed as JSON when possible, and only objects with a truthy type
        // are forwarded. For example, postMessage('{"type":"closeWebview"}') reaches onMessage
        // re-serialised and closes the page, while a message without type is dropped.
        String js = "(function(){" +
                "window.postMessage=function(data){" +
                "if(typeof data==='string'){try{data=JSON.parse(data);}catch(e){}};" +
                "if(data&&data.type){" +
                "AndroidBridge.onMessage(JSON.stringify(data));" +
                "}" +
                "};" +
                "})();";
        webView.evaluateJavascript(js, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fileChooserHelper != null) {
            fileChooserHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the voice bridge receives permission results from this Activity.
        if (voiceRecordBridge != null) {
            voiceRecordBridge.onRequestPermissionsResult(requestCode, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        // The helpers are released before the WebView is destroyed, and webView is set to null
        // afterwards.
        if (fileChooserHelper != null) {
            fileChooserHelper.cancelPending();
        }
        if (voiceRecordBridge != null) {
            voiceRecordBridge.onDestroy();
        }
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history; the Activity closes only when there is
        // no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * JavaScript calls into these methods arrive off the UI thread, so every close goes through
     * closePage, which switches threads before finish().
     */
    private class Bridge {
        @JavascriptInterface
        public void onMessage(String message) {
            if (message == null) {
                return;
            }
            // The voice bridge gets first refusal; when it returns true, the message is consumed.
            if (voiceRecordBridge != null && voiceRecordBridge.handleJsCallApp(message)) {
                return;
            }
            // This is a plain substring test on the raw JSON. For example,
            // '{"type":"navigateBack"}' closes the page, as would either word appearing anywhere
            // in any field.
            if (message.contains("navigateBack") || message.contains("closeWebview")) {
                closePage();
            }
        }
        /**
         * close, goBack and navigateBack all finish the Activity; none of them steps back through
         * WebView history.
         */
        @JavascriptInterface
        public void close() {
            closePage();
        }
        @JavascriptInterface
        public void goBack() {
            closePage();
        }
        @JavascriptInterface
        public void navigateBack() {
            closePage();
        }

        @JavascriptInterface
        public void jsCallApp(String params) {
            if (voiceRecordBridge != null) {
                voiceRecordBridge.handleJsCallApp(params);
            }
        }

        @JavascriptInterface
        public boolean isSupportPoweredVoiceRecordingByAIReport() {
            // Each voice method reports false while the voice bridge is absent instead of
            // throwing.
            return voiceRecordBridge != null && voiceRecordBridge.isSupportPoweredVoiceRecordingByAIReport();
        }

        @JavascriptInterface
        public boolean poweredVoiceRecordingByAIReport() {
            return voiceRecordBridge != null && voiceRecordBridge.poweredVoiceRecordingByAIReport();
        }

        @JavascriptInterface
        public boolean poweredVoiceRecordingByAIReport(String callbackName) {
            return voiceRecordBridge != null && voiceRecordBridge.poweredVoiceRecordingByAIReport(callbackName);
        }

        @JavascriptInterface
        public boolean checkRecordPermission() {
            return voiceRecordBridge != null && voiceRecordBridge.checkRecordPermission();
        }

        @JavascriptInterface
        public void downloadFileByUrl(String fileUrl, String fileTitle) {
        }
    }

    /**
     * runOnUiThread runs the Runnable at once when already on the UI thread, and posts it
     * otherwise.
     */
    private void closePage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
