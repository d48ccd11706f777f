/*
 * Binds the tab layout and view pager used by NHHouseTypeAnalysisActivity after the base binder's
 * fields, and sets them to null again on unbind.
 */
package com.galtavo.newhouse.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtavo.newhouse.R;

public class NHHouseTypeAnalysisActivity_ViewBinding extends ComplexBaseActivity_ViewBinding {
  private NHHouseTypeAnalysisActivity target;

  @UiThread
  public NHHouseTypeAnalysisActivity_ViewBinding(NHHouseTypeAnalysisActivity target) {
    // With no explicit source, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NHHouseTypeAnalysisActivity_ViewBinding(NHHouseTypeAnalysisActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw during construction if the id is absent or holds another view type.
    target.outerArticlesTabLayout = Utils.findRequiredViewAsType(source, R.id.outer_articles_tab_layout, "field 'outerArticlesTabLayout'", TabLayout.class);
    target.outerArticlesViewpager = Utils.findRequiredViewAsType(source, R.id.outer_articles_viewpager, "field 'outerArticlesViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NHHouseTypeAnalysisActivity target = this.target;
    // A repeated unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outerArticlesTabLayout = null;
    target.outerArticlesViewpager = null;

    super.unbind();
  }
}
