/*
 * Binds the introduction screen's WebView and its container layout to the activity's fields after
 * the base binder runs.
 */
package com.valmeza.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.valmeza.R;

public class IntroduceActivity$$ViewBinder<T extends com.valmeza.activity.IntroduceActivity> extends com.valmeza.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.container_layout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.container_layout, "field 'relativeLayout'");
  }

  @Override public void unbind(T target) {
    // Unbinding clears both fields once the base binder has cleared its own.
    super.unbind(target);

    target.webView = null;
    target.relativeLayout = null;
  }
}
