/*
 * Binds the house-type analysis screen. After the parent binder fills the base activity's fields,
 * it looks up a status list, a tab layout and a view pager by id and stores each in the activity.
 * unbind clears those three after the parent's fields. Each lookup is required, so a layout
 * without one of these ids throws during bind.
 */
package com.valmeza.cms.newhouse.activity.housetypelist;

import butterknife.ButterKnife;

import com.valmeza.R;

public class CmsNHHouseTypeAnalysisActivity$$ViewBinder<T extends com.valmeza.cms.newhouse.activity.housetypelist.CmsNHHouseTypeAnalysisActivity>
        extends com.valmeza.cms.newhouse.activity.CmsComplexBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.rv_status = finder.castView(finder.findRequiredView(source, R.id.rv_status, "field 'rv_status'"), R.id.rv_status, "field 'rv_status'");
    target.outerArticlesTabLayout = finder.castView(finder.findRequiredView(source, R.id.outer_articles_tab_layout, "field 'outerArticlesTabLayout'"), R.id.outer_articles_tab_layout, "field 'outerArticlesTabLayout'");
    target.outerArticlesViewpager = finder.castView(finder.findRequiredView(source, R.id.outer_articles_viewpager, "field 'outerArticlesViewpager'"), R.id.outer_articles_viewpager, "field 'outerArticlesViewpager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rv_status = null;
    target.outerArticlesTabLayout = null;
    target.outerArticlesViewpager = null;
  }
}
