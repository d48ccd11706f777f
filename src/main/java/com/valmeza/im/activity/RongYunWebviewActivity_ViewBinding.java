/*
 * Binds RongYunWebviewActivity's WebView, its container layout and the back icon by id, with no
 * click listeners since the activity sets its own; unbind nulls the three fields.
 */
package com.valmeza.im.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class RongYunWebviewActivity_ViewBinding implements Unbinder {
  private RongYunWebviewActivity target;

  public RongYunWebviewActivity_ViewBinding(RongYunWebviewActivity target) {
    // The decor view is the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RongYunWebviewActivity_ViewBinding(RongYunWebviewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.iv_back_left = Utils.findRequiredViewAsType(source, R.id.iv_back_left, "field 'iv_back_left'", ImageView.class);
  }

  @Override
  public void unbind() {
    RongYunWebviewActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.relativeLayout = null;
    target.iv_back_left = null;
  }
}
