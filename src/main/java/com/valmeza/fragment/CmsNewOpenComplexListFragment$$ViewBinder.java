/*
 * Looks up three required views in a layout source by id, casts each one to the type of its field,
 * and stores it on the fragment. unbind sets the same three fields back to null so the fragment no
 * longer holds the views.
 */
package com.valmeza.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class CmsNewOpenComplexListFragment$$ViewBinder<T extends CmsNewOpenComplexListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if the id is absent from the source. The description string names
        // the field in that error, and castView uses it again if the view has the wrong type.
        target.refresh_layout_hot = finder.castView((View) finder.findRequiredView
                (source, R.id.refresh_layout_hot, "field 'refresh_layout_hot'"), R.id.refresh_layout_hot, "field 'refresh_layout_hot'");
        target.recycler_hot_list = finder.castView((View) finder.findRequiredView(source, R.id.recycler_hot_list, "field 'recycler_hot_list'"), R.id.recycler_hot_list, "field 'recycler_hot_list'");
        target.imageview_loading = finder.castView((View) finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'"), R.id.imageview_loading, "field 'imageview_loading'");
    }

    @Override
    public void unbind(T target) {
        target.refresh_layout_hot = null;
        target.recycler_hot_list = null;
        target.imageview_loading = null;
    }
}
