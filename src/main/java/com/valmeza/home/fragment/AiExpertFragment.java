/*
 * Hosts an AI chat web page in a JS-bridge WebView and keeps it in step with the user's login
 * state. onCreateView inflates the layout, configures the WebView and loads the chat URL. That URL
 * carries the user's mobile, nickname, token, city and any pending question as query parameters,
 * and identity is also sent as request headers. Page JavaScript reaches the fragment through the
 * AppBridge object; its login call stores the question and opens the login route, and a later
 * LOGIN or LOGOUT event on EventBus reloads the page. A layout listener shrinks the WebView while
 * the soft keyboard is up, and onDestroyView tears down the listener, subscription and WebView.
 */
package com.valmeza.home.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.valmeza.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * AI专家
 */
public class AiExpertFragment extends Fragment {

    /**
     * Bound from the inflated layout in onCreateView and destroyed in onDestroyView; the page and
     * the AppBridge interface both live on it.
     */
    private BridgeWebView webView;
    //输入的问题
    private String userPrompt;
    /**
     * Kept so the keyboard listener can measure the window; onDestroyView sets it to null, which
     * makes any late onGlobalLayout call return early.
     */
    private View rootView;
    /**
     * Held so onDestroyView can remove the same listener instance that setupKeyboardListener
     * added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Zero means not yet recorded; adjustWebViewHeight fills it from the WebView's height the
     * first time the keyboard appears, and nothing resets it afterwards.
     */
    private int originalWebViewHeight = 0;//webview原始高度

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription starts here but is dropped in onDestroyView, so it has to be renewed
        // when the view is created again.
        EventBus.getDefault().register(AiExpertFragment.this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ai_expert, container, false);
        this.rootView = rootView;
        webView = rootView.findViewById(R.id.webview_ai_expert);
        // onCreate does not run again when only the view is recreated, so registration is renewed
        // here; the check avoids registering twice on first creation, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initWebView needs webView already bound, and setupKeyboardListener needs
        // rootView already stored.
        initWebView();
        setupKeyboardListener();
        return rootView;
    }


    /**
     * 初始化webview
     */
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        /***************基本设置开始*****************/
        //打开js
        settings.setJavaScriptEnabled(true);
        //设置默认编码
        settings.setDefaultTextEncodingName("utf-8");
        //打开支持缩放
        settings.setSupportZoom(true);
        //支持viewport
        settings.setUseWideViewPort(true);
        //设置布局,单列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //加载网页缩放,尺寸到合适屏幕
        settings.setLoadWithOverviewMode(true);
        //js弹窗
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //地理位置
        settings.setGeolocationEnabled(true);
        // Lets pages loaded over HTTPS still pull some HTTP subresources instead of blocking all
        // of them; the mode only exists from Lollipop on.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //自动加载图片
        settings.setBlockNetworkImage(false);

        //设置缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //DOM缓存
        settings.setDomStorageEnabled(true);

        //允许加载内容
        settings.setAllowContentAccess(true);
        settings.setSupportMultipleWindows(false);
        //禁用调试
        WebView.setWebContentsDebuggingEnabled(false);
        // Bridge messages from the page that name no registered handler go to this default
        // handler.
        webView.setDefaultHandler(new DefaultHandler());
        // Exposes this fragment to page script as window.AppBridge; only methods marked
        // @JavascriptInterface are callable.
        webView.addJavascriptInterface(this, "AppBridge");
        webView.clearCache(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the URL itself.
                if (view == null || url == null)
                    return false;

                //处理电话调用
                if (url.startsWith("tel:") || url.contains(".apk")) {
                    // Phone links and .apk links on the listed hosts are handed to another app
                    // only when the URL also contains "file."; any other such link on those hosts
                    // falls through to the checks below and usually loads in this WebView.
                    if (url.contains("homesite.example") || url.contains("home.example") || url.contains("home888.example")) {
                        if (url.contains("file.")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            if (getActivity() != null) {
                                getActivity().startActivity(intent);
                            }
                            return true;
                        }
                    } else {
                        // Phone and .apk links on other hosts are always opened by an external
                        // app, and the WebView does not load them.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (getActivity() != null) {
                            getActivity().startActivity(intent);
                        }
                        return true;
                    }
                }

                // Documents go to an external viewer; if no app can open them the exception is
                // only logged, and returning true still keeps the WebView from loading them.
                if (url.endsWith("pdf") || url.endsWith("docx")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (getActivity() != null) {
                        try {
                            getActivity().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                // 支付宝支付
                if (url.contains("alipays://platformapi")) {
                    // Handing the alipays URL to the system lets the payment app open; without it
                    // installed the exception is logged and the page stays where it is.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (getActivity() != null) {
                        try {
                            getActivity().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                // 抖音协议，不处理
                if (url.startsWith("bytedance://dispatch_message")) {
                    // Returning true with no action swallows this scheme so the WebView never
                    // tries to load it.
                    return true;
                }

                // Every remaining URL is loaded in this WebView without the custom headers that
                // loadUrlWithHeaders adds, and the load is reported to the analytics helper.
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Defers to the default WebViewClient handling of certificate errors.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        reloadUrlWithLoginStatus();
    }

    /**
     * 加载URL
     */
    private void loadUrl(String url) {
        // Empty or null input, or a call after the view is gone, loads nothing.
        if (webView == null || url == null) {
            return;
        }

        // The same scheme shouldOverrideUrlLoading swallows is ignored here too.
        if (url.startsWith("bytedance://dispatch_message")) {
            return;
        }

        // 获取当前URL以判断是否为相同页面
        String currentUrl = webView.getUrl();
        // 当前已是ai-chat页面时，加载后再延迟刷新一次
        if (currentUrl != null && currentUrl.contains("#/ai-chat") && url.contains("#/ai-chat")) {
            // The chat route and all its parameters sit after the '#', so two ai-chat URLs differ
            // only in the fragment and the load may just change the hash route without rereading
            // the page.
            loadUrlWithHeaders(url);

            // The reload 200 ms later makes the page start fresh with the new parameters, for
            // example after login adds the token and question.
            webView.postDelayed(() -> webView.reload(), 200); // 延迟200ms

            return;
        }

        loadUrlWithHeaders(url);
    }

    /**
     * 加载URL并设置Headers
     */
    private void loadUrlWithHeaders(String url) {
        if (webView != null && url != null) {
            // Referer is set to the target URL itself, and the other fixed headers identify the
            // Android app and its version.
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", url);
            headers.put("device", "android");
            headers.put("app_name", "hfapp");
            headers.put("iscustomtitle", "true");
            headers.put("app-version", BaseApplication.getApp().getVersionName());

            // When logged in, each identity header is added only if its value is non-empty, so a
            // missing value leaves the header out entirely.
            if (UserInfoUtils.getInstance().isLogin()) {
                if (!TextUtil.isEmpty(UserInfoUtils.getInstance().getUserToken())) {
                    headers.put("token", UserInfoUtils.getInstance().getUserToken());
                }

                if (!TextUtil.isEmpty(UserInfoUtils.getInstance().getUserId())) {
                    headers.put("uid", UserInfoUtils.getInstance().getUserId());
                }

                if (!TextUtil.isEmpty(UserInfoUtils.getInstance().getUserName())) {
                    headers.put("name", UserInfoUtils.getInstance().getUserName());
                }

                if (!TextUtil.isEmpty(UserInfoUtils.getInstance().getCcid())) {
                    headers.put("ccid", UserInfoUtils.getInstance().getCcid());
                }
            } else {
                // When logged out, every identity header is sent empty, including q_token, which
                // the logged-in branch never sets.
                headers.put("token", "");
                headers.put("q_token", "");
                headers.put("uid", "");
                headers.put("name", "");
                headers.put("ccid", "");
            }

            // Headers passed this way go only with this top-level request, not with the page's own
            // later requests.
            webView.loadUrl(url, headers);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url, headers);
        }
    }

    /**
     * 刷新url
     */
    private void reloadUrlWithLoginStatus() {
        // Logged-in users get the base chat URL extended with URL-encoded mobile, name and token,
        // each only when non-empty, plus the current city.
        if (UserInfoUtils.getInstance().isLogin()) {//已登录
            StringBuilder builder = new StringBuilder();
            builder.append("https://crm.aichat.example/h5/#/ai-chat?channel=12&&isApp=1");
            String userName = UserInfoUtils.getInstance().getUserName();
            String nickName = UserInfoUtils.getInstance().getNickName();
            String userToken = UserInfoUtils.getInstance().getUserToken();

            try {
                if (!TextUtil.isEmpty(userName)) {
                    builder.append("&mobile=").append(URLEncoder.encode(userName, "UTF-8"));
                }
                if (!TextUtil.isEmpty(nickName)) {
                    builder.append("&name=").append(URLEncoder.encode(nickName, "UTF-8"));
                }
                if (!TextUtil.isEmpty(userToken)) {
                    builder.append("&token=").append(URLEncoder.encode(userToken, "UTF-8"));
                }
                // The city name is appended as is, and read from the app's current city on every
                // reload.
                builder.append("&cityName=").append(App.getApp().getCurCity().getCity_name());
                //输入的问题
                if (!TextUtil.isEmpty(userPrompt)) {
                    // Carries the question saved by login() so the chat can resume it once the
                    // user is signed in; for example, the prompt "hello world" becomes
                    // question=hello+world.
                    builder.append("&question=").append(URLEncoder.encode(userPrompt, "UTF-8"));
                }
                // loadUrl, not loadUrlWithHeaders, so an ai-chat page already showing is reloaded
                // once more.
                loadUrl(builder.toString());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {//未登录
            // Logged-out users get only the base chat URL, with no user or question parameters.
            loadUrl("https://crm.aichat.example/h5/#/ai-chat?channel=12&&isApp=1");
        }
    }


    /**
     * 设置键盘监听器
     */
    private void setupKeyboardListener() {
        if (rootView == null) {
            return;
        }

        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Last known keyboard state, so height changes happen only on a transition and not on
            // every layout pass.
            private boolean isKeyboardShowing = false;

            @Override
            public void onGlobalLayout() {
                if (rootView == null || webView == null || getActivity() == null) {
                    return;
                }

                // 计算屏幕高度变化
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = rootView.getRootView().getHeight();
                // The space below the visible frame, for example 2000 minus 1200 gives 800 when
                // the keyboard is up.
                int keypadHeight = screenHeight - rect.bottom;

                // 判断键盘是否显示（键盘高度超过屏幕高度的15%）
                boolean isKeyboardNowShowing = keypadHeight > screenHeight * 0.15;

                // With a 2000-pixel screen the threshold is 300; an 800 gap counts as the
                // keyboard, while a 100 gap left by a navigation bar does not.
                if (isKeyboardNowShowing != isKeyboardShowing) {
                    isKeyboardShowing = isKeyboardNowShowing;
                    if (isKeyboardShowing) {
                        // 键盘显示，调整WebView高度
                        adjustWebViewHeight(rect.height());
                    } else {
                        // 键盘隐藏，恢复WebView高度
                        restoreWebViewHeight();
                    }
                }
            }
        };

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * 调整WebView高度
     */
    private void adjustWebViewHeight(int visibleHeight) {
        if (webView == null || rootView == null) {
            return;
        }

        // Recorded only once, from the first keyboard appearance.
        if (originalWebViewHeight == 0) {
            originalWebViewHeight = webView.getHeight();
        }

        // 计算其他View的高度（如果布局中有其他View）
        int otherViewsHeight = 0;
        // Sums the height and vertical margins of every other direct child of the root, since they
        // share the visible area with the WebView.
        if (rootView instanceof ViewGroup) {
            ViewGroup rootViewGroup = (ViewGroup) rootView;
            for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
                View child = rootViewGroup.getChildAt(i);
                if (child != webView) {
                    otherViewsHeight += child.getHeight();
                    // 如果有margin，也要计入
                    if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                        otherViewsHeight += params.topMargin + params.bottomMargin;
                    }
                }
            }
        }

        // Example: 1200 visible pixels minus a 150-pixel bar with its margins gives a 1050-pixel
        // WebView.
        int newWebViewHeight = visibleHeight - otherViewsHeight;
        // A zero or negative result leaves the WebView's height unchanged.
        if (newWebViewHeight > 0) {
            ViewGroup.LayoutParams params = webView.getLayoutParams();
            params.height = newWebViewHeight;
            webView.setLayoutParams(params);
            webView.requestLayout();
        }
    }

    /**
     * 恢复WebView高度
     */
    private void restoreWebViewHeight() {
        if (webView == null) {
            return;
        }

        ViewGroup.LayoutParams params = webView.getLayoutParams();
        // Restores MATCH_PARENT rather than a stored pixel height, so the WebView fills its parent
        // again.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        webView.setLayoutParams(params);
        webView.requestLayout();
    }

    @Override
    public void onDestroyView() {
        // 移除键盘监听器
        if (rootView != null && globalLayoutListener != null) {
            // removeOnGlobalLayoutListener exists only from Jelly Bean on; older systems use the
            // older method name.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            } else {
                rootView.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            }
            globalLayoutListener = null;
        }

        // 取消EventBus注册
        EventBus.getDefault().unregister(this);

        // Clients are cleared and script turned off before destroy so the page can no longer call
        // back into this fragment.
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
        }
        // With rootView null, the keyboard listener stops at its first check.
        rootView = null;
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppEvent(AppEvent appEvent) {
        // Only login and logout reload the page; logout also drops any saved question so it is not
        // sent for the next user.
        if (appEvent.type == AppEvent.AppEventConstants.LOGOUT || appEvent.type == AppEvent.AppEventConstants.LOGIN) {
            if (appEvent.type == AppEvent.AppEventConstants.LOGOUT) {
                userPrompt = null;
            }
            reloadUrlWithLoginStatus();
        }
    }

    /**
     * 登录
     */
    @JavascriptInterface
    public void login(String userPrompt) {
        //跳转到登录
        this.userPrompt = userPrompt;
        // Page script calls this on a WebView thread, not the main thread; the saved prompt is
        // sent with the reload that follows the LOGIN event.
        if (getActivity() != null) {
            ARouter.getInstance().build("/login/dologin").navigation(getActivity());
        }
    }

    @JavascriptInterface
    public void closePage() {
        // Closes the whole hosting activity, not just this fragment.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @JavascriptInterface
    public void refreshData() {

    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void shareAction(String object) {

    }

    @JavascriptInterface
    public void setRightButtons(String object) {

    }

    @JavascriptInterface
    public void setViewTitle(String object) {

    }

    @JavascriptInterface
    public void jsCallApp(String object) {

    }

    @JavascriptInterface
    public void nativeAction(final String obj) {
    }


    @JavascriptInterface
    public void openNativeWithParams(String object) {
    }


    @JavascriptInterface
    public void openH5WithParams(String object) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // These overrides only forward fragment visibility and lifecycle to the analytics helper,
        // so page-view tracking follows the fragment.
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
