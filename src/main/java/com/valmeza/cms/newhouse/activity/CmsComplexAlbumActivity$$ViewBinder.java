/*
 * Binds the album screen's tab layout and view pager onto a CmsComplexAlbumActivity, after the
 * parent binder has set up the shared detail-screen views. unbind clears both fields after the
 * parent's unbind.
 */
package com.valmeza.cms.newhouse.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsComplexAlbumActivity$$ViewBinder<T extends CmsComplexAlbumActivity> extends CmsComplexBaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        // Both views are looked up as required, so a layout missing either id throws during bind.
        // castView checks that each one matches its field's type.
        target.outerArticlesTabLayout = finder.castView((View) finder.findRequiredView(source, R.id.outer_articles_tab_layout, "field 'outerArticlesTabLayout'"), R.id.outer_articles_tab_layout, "field 'outerArticlesTabLayout'");
        target.outerArticlesViewpager = finder.castView((View) finder.findRequiredView(source, R.id.outer_articles_viewpager, "field 'outerArticlesViewpager'"), R.id.outer_articles_viewpager, "field 'outerArticlesViewpager'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.outerArticlesTabLayout = null;
        target.outerArticlesViewpager = null;
    }
}
