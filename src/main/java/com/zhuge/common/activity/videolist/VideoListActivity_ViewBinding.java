/*
 * Binds the activity's tab layout, pager, search box and back button to its fields and routes
 * clicks on the search box and back button to onClick. The view references are kept so unbind can
 * detach the click listeners as well as clear the fields.
 */
package com.zhuge.common.activity.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zhuge.common.R;
import com.zhuge.common.widget.NoScrollViewPager;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  private View houseSearchView;

  private View backView;

  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the
    // activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    target.informationTableLayout = Utils.findRequiredViewAsType(source, R.id.information_table_layout, "field 'informationTableLayout'", TabLayout.class);
    target.informationViewpager = Utils.findRequiredViewAsType(source, R.id.information_viewpager, "field 'informationViewpager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.house_search, "field 'etHouseSearch' and method 'onClick'");
    target.etHouseSearch = Utils.castView(view, R.id.house_search, "field 'etHouseSearch'", TextView.class);
    houseSearchView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap does not
    // open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationTableLayout = null;
    target.informationViewpager = null;
    target.etHouseSearch = null;
    target.back = null;

    houseSearchView.setOnClickListener(null);
    houseSearchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
