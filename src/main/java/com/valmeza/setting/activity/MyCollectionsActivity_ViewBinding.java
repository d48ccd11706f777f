/*
 * Looks up the tab layout and pager views of a MyCollectionsActivity by id, either in its window's
 * decor view or in a given root, and nulls both fields on unbind. A missing or wrongly typed view
 * makes findRequiredViewAsType fail while the binding is being built.
 */
package com.valmeza.setting.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valmeza.R;

public class MyCollectionsActivity_ViewBinding implements Unbinder {
  private MyCollectionsActivity target;

  public MyCollectionsActivity_ViewBinding(MyCollectionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionsActivity_ViewBinding(MyCollectionsActivity target, View source) {
    this.target = target;

    target.outerArticlesTabLayout = Utils.findRequiredViewAsType(source, R.id.outer_articles_tab_layout, "field 'outerArticlesTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCollectionsActivity target = this.target;
    // unbind may run only once; after the first call target is null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outerArticlesTabLayout = null;
    target.viewpager = null;
  }
}
