/*
 * Binds the five views of one introduction row into a HouseIntroductionAdapter.ViewHolder and
 * clears them again on unbind.
 */
package com.valmeza.renthouse.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class HouseIntroductionAdapter$ViewHolder$$ViewBinder<T extends HouseIntroductionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // A missing id fails with the quoted description; castView narrows each view to the holder
        // field's type, so a layout type mismatch fails at bind time rather than at first use.
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_msg = finder.castView((View) finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'"), R.id.tv_msg, "field 'tv_msg'");
        target.ll_see_all_content = finder.castView((View) finder.findRequiredView(source, R.id.ll_see_all_content, "field 'll_see_all_content'"), R.id.ll_see_all_content, "field 'll_see_all_content'");
        target.tv_see_all_text = finder.castView((View) finder.findRequiredView(source, R.id.tv_see_all_text, "field 'tv_see_all_text'"), R.id.tv_see_all_text, "field 'tv_see_all_text'");
        target.iv_arrow = finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow'"), R.id.iv_arrow, "field 'iv_arrow'");
    }

    @Override public void unbind(T target) {

        // Nulls each field set in bind so the holder stops referencing the row's views.
        target.tv_title = null;
        target.tv_msg = null;
        target.ll_see_all_content = null;
        target.tv_see_all_text = null;
        target.iv_arrow = null;
    }
}
