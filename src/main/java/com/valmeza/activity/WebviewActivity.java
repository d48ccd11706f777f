/*
 * Opens a page whose address comes from the launching intent and shows it in a web view, under a
 * title bar that can take a name from the same intent. Setup and loading happen once in onCreate.
 * In onDestroy the web view is taken out of its container and destroyed.
 */
package com.valmeza.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.valmeza.R;

public class WebviewActivity extends BaseActivity {

    @Bind(R.id.web_view)
    WebView webView;

    @Bind(R.id.container_layout)
    RelativeLayout relativeLayout;

    private String url;
    private String title;

    @Override
    protected String getActivityTitle() {
        return "活动详情";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setTextColor(getResources().getColor(R.color.white));

        // Without the app_url extra there is nothing to load, so the screen closes at once.
        if (getIntent().hasExtra("app_url")) {
            url = getIntent().getStringExtra("app_url");
            title = getIntent().getStringExtra("activity_name");

            // An empty or absent name keeps the title that getActivityTitle supplies.
            if (!TextUtils.isEmpty(title))
                titleText.setText(title);

            titleLayout.setBackgroundColor(Color.parseColor("#23243E"));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new ActivityWebViewClient(this));
            webView.loadUrl(url);
        } else {
            finish();
        }


    }


    @Override
    protected void onDestroy() {
        // The view is removed from its parent before destroy, so the layout no longer refers to a
        // destroyed web view.
        if (webView != null) {
            relativeLayout.removeView(webView);
            webView.removeAllViews();

            webView.destroy();
        }
        super.onDestroy();
    }
}
