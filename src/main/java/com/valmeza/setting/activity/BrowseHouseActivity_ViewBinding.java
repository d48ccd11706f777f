/*
 * Binds BrowseHouseActivity's tab layout and pager from a view tree and clears them on unbind.
 */
package com.valmeza.setting.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valmeza.R;

public class BrowseHouseActivity_ViewBinding implements Unbinder {
  private BrowseHouseActivity target;

  /**
   * Uses the window's decor view as the root, so both views must already be inflated when this
   * runs.
   */
  public BrowseHouseActivity_ViewBinding(BrowseHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrowseHouseActivity_ViewBinding(BrowseHouseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, naming the
    // field in its message.
    target.outerArticlesTabLayout = Utils.findRequiredViewAsType(source, R.id.outer_articles_tab_layout, "field 'outerArticlesTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BrowseHouseActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outerArticlesTabLayout = null;
    target.viewpager = null;
  }
}
