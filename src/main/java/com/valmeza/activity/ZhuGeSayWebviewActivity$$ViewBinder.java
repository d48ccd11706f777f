/*
 * Binds ZhuGeSayWebviewActivity's loading image, web view, container, title image, collection view
 * and broker-consult view after the base bindings. bind looks each one up and casts it into its
 * field, and the broker-consult view also forwards clicks to the activity's onClick. unbind clears
 * the same six fields.
 */
package com.valmeza.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class ZhuGeSayWebviewActivity$$ViewBinder<T extends ZhuGeSayWebviewActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.imageview_loading, "field 'mImageViewLoading'");
        target.mImageViewLoading = finder.castView(view, R.id.imageview_loading, "field 'mImageViewLoading'");
        view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
        target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
        view = finder.findRequiredView(source, R.id.container_layout, "field 'relativeLayout'");
        target.relativeLayout = finder.castView(view, R.id.container_layout, "field 'relativeLayout'");
        view = finder.findRequiredView(source, R.id.title_right_img, "field 'title_right_img'");
        target.title_right_img = finder.castView(view, R.id.title_right_img, "field 'title_right_img'");
        view = finder.findRequiredView(source, R.id.details_collection, "field 'details_collection'");
        target.details_collection = finder.castView(view, R.id.details_collection, "field 'details_collection'");
        // tv_consulte_broker is the only view here that is both stored in a field and given a
        // click listener; its clicks go through debouncing to target.onClick.
        view = finder.findRequiredView(source, R.id.tv_consulte_broker, "field 'tv_consulte_broker' and method 'onClick'");
        target.tv_consulte_broker = finder.castView(view, R.id.tv_consulte_broker, "field 'tv_consulte_broker'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Each of the six fields set in bind is cleared here, after the base fields.
        super.unbind(target);
        target.mImageViewLoading = null;
        target.webView = null;
        target.relativeLayout = null;
        target.title_right_img = null;
        target.details_collection = null;
        target.tv_consulte_broker = null;
    }
}
