/*
 * Connects the house type analysis fragment to its layout. bind looks up four views by id in
 * source, casts each to the field's type and stores it on the fragment. unbind sets those same
 * four fields back to null.
 */
package com.valmeza.cms.newhouse.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;

public class CmsNHHouseTypeAnalysisFragment$$ViewBinder<T extends CmsNHHouseTypeAnalysisFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if the id is missing from the layout. The quoted field name goes
        // into that error message, so renaming a field means changing these strings too.
        target.imageview_loading = (ImageViewLoading) finder.castView((View) finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'"), R.id.imageview_loading, "field 'imageview_loading'");
        target.recycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'"), R.id.recycle_view, "field 'recycleView'");
        target.refresh_zhuge_say = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_zhuge_say, "field 'refresh_zhuge_say'"), R.id.refresh_zhuge_say, "field 'refresh_zhuge_say'");
        target.emptyLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'"), R.id.empty_layout, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T target) {
        // After these fields are nulled, the fragment's network callbacks see imageview_loading ==
        // null and drop any reply that arrives late.
        target.imageview_loading = null;
        target.recycleView = null;
        target.refresh_zhuge_say = null;
        target.emptyLayout = null;
    }
}
