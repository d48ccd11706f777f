/*
 * Binds a CmsComplexDevelopersActivity's loading image, two section containers, and each section's
 * title and list. It builds directly on BaseActivity's binder, so none of the detail-screen
 * bottom-bar views are bound here. All seven lookups are required, so bind throws if the layout
 * lacks any of them. unbind clears the same seven fields after the parent's unbind.
 */
package com.valmeza.cms.newhouse.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.activity.BaseActivity$$ViewBinder;

public class CmsComplexDevelopersActivity$$ViewBinder<T extends CmsComplexDevelopersActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        target.imageview_loading = finder.castView((View) finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'"), R.id.imageview_loading, "field 'imageview_loading'");
        // The containers are kept as plain Views, so no cast is applied.
        target.layout_current = (View) finder.findRequiredView(source, R.id.layout_current, "field 'layout_current'");
        // The layout_other field is filled from the id lyaout_other. Field name and resource id
        // differ, so renaming either one needs the other checked.
        target.layout_other = (View) finder.findRequiredView(source, R.id.lyaout_other, "field 'layout_other'");
        target.mTvCurrentName = finder.castView((View) finder.findRequiredView(source, R.id.tv_current_name, "field 'mTvCurrentName'"), R.id.tv_current_name, "field 'mTvCurrentName'");
        target.mRvCurrent = finder.castView((View) finder.findRequiredView(source, R.id.rv_current, "field 'mRvCurrent'"), R.id.rv_current, "field 'mRvCurrent'");
        target.mTvOtherName = finder.castView((View) finder.findRequiredView(source, R.id.tv_other_name, "field 'mTvOtherName'"), R.id.tv_other_name, "field 'mTvOtherName'");
        target.mRvOther = finder.castView((View) finder.findRequiredView(source, R.id.rv_other, "field 'mRvOther'"), R.id.rv_other, "field 'mRvOther'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.imageview_loading = null;
        target.layout_current = null;
        target.layout_other = null;
        target.mTvCurrentName = null;
        target.mRvCurrent = null;
        target.mTvOtherName = null;
        target.mRvOther = null;
    }
}
