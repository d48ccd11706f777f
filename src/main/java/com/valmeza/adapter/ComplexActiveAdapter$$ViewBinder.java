/*
 * Binds five view fields declared directly on a ComplexActiveAdapter to views found by id under a
 * given source, and nulls them on unbind. The target is the adapter itself, so this binder runs
 * only if the adapter is passed to ButterKnife.bind along with a view holding these ids. Each
 * missing id throws from findRequiredView.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class ComplexActiveAdapter$$ViewBinder<T extends ComplexActiveAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_active, "field 'mIvActive'");
        target.mIvActive = finder.castView(view, R.id.iv_active, "field 'mIvActive'");
        view = finder.findRequiredView(source, R.id.tv_active_title, "field 'mTvActiveTitle'");
        target.mTvActiveTitle = finder.castView(view, R.id.tv_active_title, "field 'mTvActiveTitle'");
        view = finder.findRequiredView(source, R.id.tv_active_content, "field 'mTvActiveContent'");
        target.mTvActiveContent = finder.castView(view, R.id.tv_active_content, "field 'mTvActiveContent'");
        view = finder.findRequiredView(source, R.id.tv_sign_up_count, "field 'mTvSignUpCount'");
        target.mTvSignUpCount = finder.castView(view, R.id.tv_sign_up_count, "field 'mTvSignUpCount'");
        view = finder.findRequiredView(source, R.id.tv_sign_up, "field 'mTvSignUp'");
        target.mTvSignUp = finder.castView(view, R.id.tv_sign_up, "field 'mTvSignUp'");
    }

    @Override
    public void unbind(T target) {
        // The same five fields set in bind are cleared here; unlike the holder binder, tv_sub_name
        // is not among them.
        target.mIvActive = null;
        target.mTvActiveTitle = null;
        target.mTvActiveContent = null;
        target.mTvSignUpCount = null;
        target.mTvSignUp = null;
    }
}
