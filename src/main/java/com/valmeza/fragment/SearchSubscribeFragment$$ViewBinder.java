/*
 * Binds the four annotated view fields of SearchSubscribeFragment to views found by id in the
 * inflated layout, and clears them again on unbind. ButterKnife.bind in the fragment's
 * onCreateView calls bind, and ButterKnife.unbind in onDestroyView calls unbind.
 */
package com.valmeza.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class SearchSubscribeFragment$$ViewBinder<T extends SearchSubscribeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is required: the quoted text names the field in the error ButterKnife reports
        // when the id is absent, and castView converts the found view to the field's type.
        view = (View) finder.findRequiredView(source, R.id.imageview_loading, "field 'mImageviewLoading'");
        target.mImageviewLoading = finder.castView(view, R.id.imageview_loading, "field 'mImageviewLoading'");
        view = (View) finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
        target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
        view = (View) finder.findRequiredView(source, R.id.refresh_house_list, "field 'refresh_house_list'");
        target.refresh_house_list = finder.castView(view, R.id.refresh_house_list, "field 'refresh_house_list'");
        view = (View) finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
        target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    }

    @Override
    public void unbind(T target) {
        // These fields become null after onDestroyView, which is why the fragment's helpers check
        // these views for null before using them.
        target.mImageviewLoading = null;
        target.mRecycleview = null;
        target.refresh_house_list = null;
        target.mEmptyLayout = null;
    }
}
