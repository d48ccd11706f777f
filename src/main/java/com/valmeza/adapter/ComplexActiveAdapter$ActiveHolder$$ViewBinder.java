/*
 * Fills the six views of an ActiveHolder from an inflated item_complex_active row and clears them
 * on unbind. ActiveHolder's constructor triggers bind through ButterKnife.bind(this, view). Each
 * id is resolved with findRequiredView and converted with castView to the field's type, so a
 * missing id or a view of the wrong class throws, naming the quoted field.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;

public class ComplexActiveAdapter$ActiveHolder$$ViewBinder<T extends ComplexActiveAdapter.ActiveHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_active, "field 'mIvActive'");
        target.mIvActive = finder.castView(view, R.id.iv_active, "field 'mIvActive'");
        view = finder.findRequiredView(source, R.id.tv_active_title, "field 'mTvActiveTitle'");
        target.mTvActiveTitle = finder.castView(view, R.id.tv_active_title, "field 'mTvActiveTitle'");
        // tv_sub_name appears only in this holder binder, not in the adapter-level one, and
        // onBindViewHolder fills it with the promotion's subname.
        view = finder.findRequiredView(source, R.id.tv_sub_name, "field 'mTvSubName'");
        target.mTvSubName = finder.castView(view, R.id.tv_sub_name, "field 'mTvSubName'");
        view = finder.findRequiredView(source, R.id.tv_active_content, "field 'mTvActiveContent'");
        target.mTvActiveContent = finder.castView(view, R.id.tv_active_content, "field 'mTvActiveContent'");
        view = finder.findRequiredView(source, R.id.tv_sign_up_count, "field 'mTvSignUpCount'");
        target.mTvSignUpCount = finder.castView(view, R.id.tv_sign_up_count, "field 'mTvSignUpCount'");
        view = finder.findRequiredView(source, R.id.tv_sign_up, "field 'mTvSignUp'");
        target.mTvSignUp = finder.castView(view, R.id.tv_sign_up, "field 'mTvSignUp'");
    }

    @Override
    public void unbind(T target) {
        // Clearing mirrors bind field for field, so the holder keeps no view references after
        // unbind.
        target.mIvActive = null;
        target.mTvActiveTitle = null;
        target.mTvSubName = null;
        target.mTvActiveContent = null;
        target.mTvSignUpCount = null;
        target.mTvSignUp = null;
    }
}
