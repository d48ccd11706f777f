/*
 * Binds ShowImageViewActivity's three TextViews, the page counter and two borough labels. bind
 * calls the parent binder first, then finds each required view by id and casts it into its field.
 * unbind clears the three fields after the parent's unbind.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class ShowImageViewActivity$$ViewBinder<T extends ShowImageViewActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // tv_currentNum is the view that onPageIndexChanged writes the counter into.
        view = finder.findRequiredView(source, R.id.tv_currentNum, "field 'tvCurrentNum'");
        target.tvCurrentNum = finder.castView(view, R.id.tv_currentNum, "field 'tvCurrentNum'");
        view = finder.findRequiredView(source, R.id.tv_borough_name, "field 'tvBoroughName'");
        target.tvBoroughName = finder.castView(view, R.id.tv_borough_name, "field 'tvBoroughName'");
        view = finder.findRequiredView(source, R.id.tv_borough_title, "field 'tvBoroughTitle'");
        target.tvBoroughTitle = finder.castView(view, R.id.tv_borough_title, "field 'tvBoroughTitle'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.tvCurrentNum = null;
        target.tvBoroughName = null;
        target.tvBoroughTitle = null;
    }
}
