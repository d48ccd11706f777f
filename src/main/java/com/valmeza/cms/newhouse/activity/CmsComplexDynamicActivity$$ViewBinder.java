/*
 * Binds a CmsComplexDynamicActivity's empty-state view, loading image, refresh layout and list, on
 * top of the shared detail-screen binding. unbind clears those four fields after the parent's
 * unbind.
 */
package com.valmeza.cms.newhouse.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsComplexDynamicActivity$$ViewBinder<T extends CmsComplexDynamicActivity> extends CmsComplexBaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The parent runs first, so the shared bottom-bar fields and their click listeners are in
        // place before these four views.
        super.bind(finder, target, source);

        // All four views are required, so a missing id throws with the quoted field name.
        // empty_layout stays a plain View, without a cast.
        target.empty_layout = (View) finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
        target.imageview_loading = finder.castView((View) finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'"), R.id.imageview_loading, "field 'imageview_loading'");
        target.refresh_complex_dynamic = finder.castView((View) finder.findRequiredView(source, R.id.refresh_complex_dynamic, "field 'refresh_complex_dynamic'"), R.id.refresh_complex_dynamic, "field 'refresh_complex_dynamic'");
        target.rv_dynamic = finder.castView((View) finder.findRequiredView(source, R.id.rv_dynamic, "field 'rv_dynamic'"), R.id.rv_dynamic, "field 'rv_dynamic'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.empty_layout = null;
        target.imageview_loading = null;
        target.refresh_complex_dynamic = null;
        target.rv_dynamic = null;
    }
}
