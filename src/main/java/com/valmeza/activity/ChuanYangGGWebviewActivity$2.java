/*
 * Web view client for ChuanYangGGWebviewActivity. It hands phone and package links to the system
 * and shows the loading image while a page loads. When a page finishes, it hides that image and
 * copies the page title into the activity's title text.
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
class ChuanYangGGWebviewActivity$2 extends NBSWebViewClient {
  final ChuanYangGGWebviewActivity this$0;

  ChuanYangGGWebviewActivity$2(ChuanYangGGWebviewActivity activity) {
    this.this$0 = activity;
  }

  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    try {
      // For example, "tel:123" or a URL containing ".apk" starts an ACTION_VIEW intent, and true
      // stops the web view loading it. A thrown exception, such as no matching app, is printed and
      // falls through to the default handling.
      if (url.startsWith("tel:") || url.contains(".apk")) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        this.this$0.startActivity(intent);
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return super.shouldOverrideUrlLoading(view, url);
  }

  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    this.this$0.mImageViewLoading.setImageView(this.this$0);
  }

  /**
   * The loading image is hidden only here, so a page that never finishes keeps it visible.
   */
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    this.this$0.mImageViewLoading.setVisibility(View.GONE);
    this.this$0.titleText.setText(view.getTitle());
  }
}
