/*
 * Shows a single introduction web page loaded from a fixed URL, under the title "示例应用介绍" and a
 * dark title bar from the base activity. The WebView runs JavaScript, lays pages out as one column
 * and uses its own client for page loading.
 */
package com.valmeza.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.valmeza.R;
import com.valmeza.config.ApiUrls;

public class IntroduceActivity extends BaseActivity {

    @Bind(R.id.web_view)
    WebView webView;

    @Bind(R.id.container_layout)
    RelativeLayout relativeLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_introduce;
    }

    @Override
    protected String getTitleText() {
        return "示例应用介绍";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        titleLayout.setBackgroundColor(Color.parseColor("#23243E"));

        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new IntroduceWebViewClient(this));

        webView.loadUrl(ApiUrls.INTRODUCE_URL);

    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its container and emptied before destroy, and the base
        // onDestroy runs after this cleanup.
        if(webView != null) {
            relativeLayout.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
