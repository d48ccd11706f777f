/*
 * Binds DetailsActivity's layout views to its fields and attaches its click listeners, after the
 * parent binder has bound the base views. bind sets four fields and three listeners. unbind clears
 * the same four fields, again after the parent.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.widget.ObservableWebView;

public class DetailsActivity$$ViewBinder<T extends com.valmeza.activity.DetailsActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the base activity's views are set before this class's
        // own fields.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the description string when the id is missing from the
        // layout, so a layout without any of these ids breaks binding right away.
        view = finder.findRequiredView(source, R.id.wb_detail, "field 'mWebView'");
        target.mWebView = (ObservableWebView) finder.castView(view, R.id.wb_detail, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.container_layout, "field 'relativeLayout'");
        target.relativeLayout = (RelativeLayout) finder.castView(view, R.id.container_layout, "field 'relativeLayout'");
        view = finder.findRequiredView(source, R.id.details_collection, "field 'collectionText' and method 'onClick'");
        target.collectionText = (TextView) finder.castView(view, R.id.details_collection, "field 'collectionText'");
        // The same view object gets both the field and the listener, so clicks on collectionText
        // reach the target through CollectClickListener.
        view.setOnClickListener(new CollectClickListener(this,target));
        view = finder.findRequiredView(source, R.id.details_share, "field 'shareText' and method 'onClick'");
        target.shareText = (TextView) finder.castView(view, R.id.details_share, "field 'shareText'");
        view.setOnClickListener(new ShareClickListener(this,target));
        // R.id.ai only gets a listener and has no field, so there is nothing for unbind to clear
        // for it.
        view = finder.findRequiredView(source, R.id.ai, "method 'onClick'");
        view.setOnClickListener(new AiClickListener(this,target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the field references are dropped here; the click listeners set in bind stay
        // attached to their views.
        target.mWebView = null;
        target.relativeLayout = null;
        target.collectionText = null;
        target.shareText = null;
    }
}
