/*
 * Attaches the web view and its container layout to a WebviewActivity after the base activity's
 * own views are attached. On unbind it clears both references, so the activity no longer holds
 * those views.
 */
package com.valmeza.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.valmeza.R;

public class WebviewActivity$$ViewBinder<T extends WebviewActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails rather than yielding nothing when the id is absent, so the layout
        // must contain both ids.
        view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
        target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
        view = finder.findRequiredView(source, R.id.container_layout, "field 'relativeLayout'");
        target.relativeLayout = finder.castView(view, R.id.container_layout, "field 'relativeLayout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.webView = null;
        target.relativeLayout = null;
    }
}
