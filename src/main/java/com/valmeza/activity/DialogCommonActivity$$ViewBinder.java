package com.valmeza.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

/**
 * Binds the message text and the acknowledgement button. No listener is attached here; this binder
 * only stores the views.
 */
public class DialogCommonActivity$$ViewBinder<T extends com.valmeza.activity.DialogCommonActivity> extends com.valmeza.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
          target.tv_iknow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_iknow, "field 'tv_iknow'"), R.id.tv_iknow, "field 'tv_iknow'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.tv_content = null;
    target.tv_iknow = null;
    }
}
