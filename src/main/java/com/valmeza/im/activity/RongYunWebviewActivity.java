/*
 * Full-screen web page for a URL passed in the "url" extra: the activity finishes at once when the
 * extra is missing, and shows a toast first when it is empty. A WebView is set up with JavaScript
 * and DOM storage, a link handler sends phone links and .apk downloads to outside apps, image URLs
 * are wrapped in a small HTML page, and every load is also reported to the Sensors Data tracking
 * helper. onDestroy detaches and destroys the WebView.
 */
package com.valmeza.im.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseActivity;
import com.valmeza.R;

public class RongYunWebviewActivity extends BaseActivity {
    private final int comefromZhugesay = 1;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.container_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.iv_back_left)
    ImageView iv_back_left;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rongyun_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("url")) {
            String url = getIntent().getStringExtra("url");
            if (TextUtils.isEmpty(url)) {
                showToast(R.string.web_url);
                finish();
                return;
            }
            // Checks isFinishing so a tap while closing doesn't call finish again; the click is
            // then reported for tracking.
            iv_back_left.setOnClickListener(v -> {
                if (!this.isFinishing()) {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        // WebView cannot dial or download by itself, so tel: and .apk links go to
                        // an ACTION_VIEW intent, except links containing one of the three housing
                        // hosts, which fall through to the default handling.
                        if (url.startsWith("tel:") || url.contains(".apk")) {//webview 无法拨打电话解决方案,和无法下载问题
                            if ((url.contains("housing-app.example")||url.contains("housing-main.example")|| url.contains("housing-cdn.example"))){
                                return super.shouldOverrideUrlLoading(view,url);
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
            // Image URLs are shown inside generated HTML that scales the image to the page width;
            // htmlEncode keeps quotes in the URL from breaking out of the src attribute.
            if (url.endsWith(".jpg") || url.endsWith(".img") || url.endsWith(".png")) {
                String data = "<html><head><meta http-equiv='Content-Type' content='text/html'; " +
                        "charset='UTF-8'><style type='text/css'>.response-img {max-width: 100%;}" +
                        "#box {width: 100%;height: 100%;display: table;text-align: center;background: " +
                        "#fff;}#box span {display: table-cell;vertical-align: top;}</style><title></title>" +
                        "</head><body style='text-align: top;'><div id='box'><span><img src='" + TextUtils.htmlEncode(url) + "' class='response-img' style='width: 100%'/></span></div>" +
                        "</body></html>";
                webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, data, "text/html", "UTF-8", null);
            } else {
                webView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is removed from its parent before destroy so it is no longer attached
            // when torn down.
            relativeLayout.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

}
