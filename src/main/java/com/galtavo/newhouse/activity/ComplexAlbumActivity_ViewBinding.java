/*
 * Puts ComplexAlbumActivity's tab strip and view pager into its fields after the base constructor
 * has bound the shared views, and clears them again on unbind before calling the base unbind. The
 * one-argument constructor binds against the window's decor view. unbind may run only once; a
 * second call throws IllegalStateException.
 */
package com.galtavo.newhouse.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtavo.newhouse.R;

public class ComplexAlbumActivity_ViewBinding extends ComplexBaseActivity_ViewBinding {
  private ComplexAlbumActivity target;

  @UiThread
  public ComplexAlbumActivity_ViewBinding(ComplexAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplexAlbumActivity_ViewBinding(ComplexAlbumActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another type, so
    // the layout must contain both views.
    target.outerArticlesTabLayout = Utils.findRequiredViewAsType(source, R.id.outer_articles_tab_layout, "field 'outerArticlesTabLayout'", TabLayout.class);
    target.outerArticlesViewpager = Utils.findRequiredViewAsType(source, R.id.outer_articles_viewpager, "field 'outerArticlesViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ComplexAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outerArticlesTabLayout = null;
    target.outerArticlesViewpager = null;

    super.unbind();
  }
}
