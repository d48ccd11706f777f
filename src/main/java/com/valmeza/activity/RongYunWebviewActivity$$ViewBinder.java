/*
 * Binds RongYunWebviewActivity's web view, container layout and left back icon by id on top of the
 * base binder, and clears the three fields in unbind.
 */
package com.valmeza.activity;

import butterknife.ButterKnife;

import com.valmeza.R;

public class RongYunWebviewActivity$$ViewBinder<T extends com.valmeza.activity.RongYunWebviewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.webView = finder.castView(finder.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'");
    target.relativeLayout = finder.castView(finder.findRequiredView(source, R.id.container_layout, "field 'relativeLayout'"), R.id.container_layout, "field 'relativeLayout'");
    // No listener is set on iv_back_left by this binder; click handling for it has to be attached
    // elsewhere.
    target.iv_back_left = finder.castView(finder.findRequiredView(source, R.id.iv_back_left, "field 'iv_back_left'"), R.id.iv_back_left, "field 'iv_back_left'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
    target.relativeLayout = null;
    target.iv_back_left = null;
  }
}
