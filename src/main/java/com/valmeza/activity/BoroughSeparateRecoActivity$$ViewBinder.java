/*
 * Binds BoroughSeparateRecoActivity's RecyclerView and empty layout after the base fields, and
 * clears both after the base unbind.
 */
package com.valmeza.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class BoroughSeparateRecoActivity$$ViewBinder<T extends BoroughSeparateRecoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.rv_recycleview, "field 'rvRecycleview'");
        // The field rvRecycleview is bound from the id rv_recycleview. The quoted field name is
        // what an error for this view reports.
        target.rvRecycleview = finder.castView(view, R.id.rv_recycleview, "field 'rvRecycleview'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
        // ll_empty is a plain View, so it is assigned directly without castView.
        target.ll_empty = view;
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.rvRecycleview = null;
        target.ll_empty = null;
    }
}
