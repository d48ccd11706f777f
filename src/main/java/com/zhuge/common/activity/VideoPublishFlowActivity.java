/*
 * Shows one of three publish-flow help pages in a bridge-enabled WebView and keeps a feedback bar
 * visible only while that first page is shown. onCreate picks appUrl from the "flowType" extra.
 * setWebViewSettings then configures the view and installs the chrome and view clients before
 * loadUrl starts the first load. Navigations the client does not hand to other apps come back
 * through loadUrl, so each one is also reported to the analytics helper. Back, from the header
 * button or the hardware key, steps through WebView history before closing the screen, and
 * onDestroy tears the WebView down.
 */
package com.zhuge.common.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.UserInfoUtils;

import java.util.HashMap;

public class VideoPublishFlowActivity extends BaseActivity {

    /**
     * Shown or hidden by the view client on every page start and finish, depending on whether the
     * URL is exactly appUrl.
     */
    @BindView(R2.id.layout_feedback)
    LinearLayout layoutFeedback;
    @BindView(R2.id.web_view)
    BridgeWebView webView;
    @BindView(R2.id.progressBar)
    ProgressBar progressBar;

    /**
     * Set once in onCreate and read by the page callbacks. It stays null only on the path where
     * onCreate finishes early, and that path never loads a page.
     */
    private String appUrl;
    private String flowType;


    /**
     * Serves both the header back button and the feedback link. The back branch behaves the same
     * as onKeyDown: it walks WebView history first and closes the screen only when there is none.
     */
    @OnClick({R2.id.rl_back, R2.id.tv_feedback})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finishView();
            }
        } else if (id == R.id.tv_feedback) {
            // Uses the same page identifiers as the page event in onCreate, so the click is
            // attributed to this page.
            StatisticsUtils.trackClickEvent("zgzf_complex_release-process_page", "楼盘随手拍发布流程", "1101",
                    "feedback_button", "立即反馈");
            // Logged-in users get the feedback page with an empty argument map. Everyone else is
            // sent to the login route, and this code does not open feedback again after login.
            if (UserInfoUtils.getInstance().isLogin()) {
                HashMap<String, Object> map = new HashMap<>();
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().pageName("/userFeedbackPage").arguments(map).build();
                FlutterBoost.instance().open(options);
            } else {
                ARouter.getInstance()
                        .build("/login/dologin")
                        .navigation();
            }
        }
    }

    @Override
    protected String getTitleString() {
        // Empty on purpose, because the page title arrives later through onReceivedTitle.
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_publish_flow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page event fires before flowType is checked, so even a launch that is rejected below
        // is counted.
        StatisticsUtils.trackPageEvent("zgzf_complex_release-process_page", "楼盘随手拍发布流程", "1101");
        flowType = getIntent().getStringExtra("flowType");
        // A missing or empty extra shows a toast and finishes. The return skips all WebView setup,
        // so nothing is loaded.
        if (TextUtils.isEmpty(flowType)) {
            showToast("数据出错");
            finish();
            return;
        } else if ("2".equals(flowType)) {
            appUrl = "https://static.company.example/static/common/html/wap/process/video_process_newyun.html";
        } else if ("3".equals(flowType)) {
            appUrl = "https://static.company.example/static/common/html/wap/process/video_process_yun.html";
        } else {
            appUrl = "https://static.company.example/static/common/html/wap/process/video_process_caipan.html";
        }
        // Settings and both clients must be installed before the first load, or the first page's
        // start, finish and title callbacks would not update the feedback bar and the title.
        setWebViewSettings();
        loadUrl(webView, appUrl);
    }

    private void setWebViewSettings() {
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDefaultTextEncodingName("utf-8");
        /*
         * 是否支持网页缩放，自适应
         */
        s.setSupportZoom(true);
        // Wide viewport, single-column layout and overview mode are applied only on API 23 and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            s.setUseWideViewPort(true);
            s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            s.setLoadWithOverviewMode(true);
        }
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setGeolocationEnabled(true);
        // Mixed-content compatibility is requested only above API 21, that is, from API 22 on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        s.setBlockNetworkImage(false);
        // The cache is bypassed, so each load goes to the network.
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        s.setDomStorageEnabled(true);
        s.setAllowContentAccess(true);
        s.setSupportMultipleWindows(false);
        // Gives the JS bridge a handler for messages that name no registered handler.
        webView.setDefaultHandler(new DefaultHandler());
        setWebChromeClient();
        setWebViewClient();
    }

    /**
     * WebViewClient主要帮助WebView处理各种通知、请求事件的
     */
    private void setWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (view != null && url != null) {
                    // A tel: or .apk link on one of the three listed hosts goes to the system only
                    // if it also contains "file."; otherwise it drops to the later checks. A link
                    // on any other host, e.g. "tel:10086", goes straight to an ACTION_VIEW intent.
                    if (url.startsWith("tel:") || url.contains(".apk")) {
                        if (url.contains("estate-portal.example") || url.contains("company.example") || url.contains("company-mirror.example")) {
                            if (url.contains("file.")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                                return true;
                            }
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }
                    }
                    // Documents ending in pdf or docx are passed to an external viewer instead of
                    // being rendered.
                    if (url.endsWith("pdf") || url.endsWith("docx")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                .parse(url));
                        startActivity(intent);
                        return true;
                    }

                    // alipays scheme links are handed to whatever app handles them. The link is
                    // consumed even when no app exists, so the page never tries to load the scheme
                    // itself.
                    if (url.contains("alipays://platformapi")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No installed app can open this link.
                        }
                        return true;
                    }

                    // 字节跳动 dispatch_message 链接直接拦截，不加载
                    if (url.startsWith("bytedance://dispatch_message")) {
                        return true;
                    }

                    // A URL that is not http(s) is treated as a custom scheme when the hit test
                    // has no extra or an unknown type, and it goes to an external app. A non-http
                    // URL with a known hit result falls through to loadUrl.
                    WebView.HitTestResult hitTestResult = view.getHitTestResult();
                    if (!url.startsWith("http://")
                            && !url.startsWith("https://")
                            && (TextUtils.isEmpty(hitTestResult.getExtra()) || hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE)) {
                        //自定义scheme
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No installed app handles this scheme.
                        }
                        return true;
                    }
                }
                // Reached for ordinary links and when view or url is null. In the null case the
                // guard in loadUrl makes this a no-op.
                loadUrl(view, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The match must be exact, so a redirect or an added fragment, e.g. appUrl plus
                // "#a", hides the bar.
                layoutFeedback.setVisibility(appUrl.equals(url) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The same check at page start hides the bar as soon as navigation leaves appUrl,
                // rather than waiting for the next page to finish.
                layoutFeedback.setVisibility(appUrl.equals(url) ? View.VISIBLE : View.GONE);
            }

            /**
             * SSL 证书错误时交由默认处理（取消请求）。
             */
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    /**
     * Shared by the first load and every client-driven load. It skips null input, and it reports
     * each URL to the analytics helper after starting the load.
     */
    private void loadUrl(WebView webView, String url) {
        if (webView != null && url != null) {
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    private void setWebChromeClient() {
        WebChromeClient client = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Copies each page's title into the header, which replaces the empty title from
                // getTitleString.
                titleText.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 100 means done and hides the bar. Any lower value, e.g. 40, shows the bar and
                // sets it to 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        };
        webView.setWebChromeClient(client);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key with WebView history is consumed. Anything else gets the default
        // handling, which for back closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();   //后退
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a webView already cleared elsewhere. Child views are removed
        // before destroy, and the field is nulled afterwards so later code cannot touch a
        // destroyed view.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
