/*
 * Web view client for ZhuGeSayWebviewActivity. It sends phone links and APK links to the system
 * unless the URL contains one of three listed hosts. It shows the activity's loading image when a
 * page starts and hides it when the page finishes.
 */
package com.valmeza.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

@NBSInstrumented
class ZhuGeSayWebviewActivity$2 extends NBSWebViewClient {
    final ZhuGeSayWebviewActivity activity;

    ZhuGeSayWebviewActivity$2(ZhuGeSayWebviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // For a "tel:" or ".apk" URL that contains none of the listed hosts, an ACTION_VIEW
            // intent is started and true is returned, so the WebView does not load the URL itself.
            // For example, "tel:123" leaves the page, while an .apk link on a listed host stays in
            // the WebView.
            if (url.startsWith("tel:") || url.contains(".apk")) {
                if (!url.contains("propertyfinder.example") && !url.contains("estatesearch.example") && !url.contains("estatemirror.example")) {
                    Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(it);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Shows the loading image each time a page starts loading.
        activity.mImageViewLoading.setImageView(activity);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The loading image is hidden once the page has finished.
        activity.mImageViewLoading.setVisibility(View.GONE);
    }
}
