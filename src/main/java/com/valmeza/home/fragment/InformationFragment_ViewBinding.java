/*
 * Connects InformationFragment's annotated fields and click handler to views in an inflated
 * layout, and releases them later. The constructor looks up each view by id, assigns it into the
 * fragment, and wires the search layout's clicks to onClick. unbind clears those fields and the
 * listener, and it can succeed only once.
 */
package com.valmeza.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zhuge.common.widget.NoScrollViewPager;
import com.valmeza.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View searchLayoutView;

  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    // The description string is used in the error raised when the id is missing or has the wrong
    // type.
    target.informationTableLayout = Utils.findRequiredViewAsType(source, R.id.information_table_layout, "field 'informationTableLayout'", TabLayout.class);
    target.informationViewpager = Utils.findRequiredViewAsType(source, R.id.information_viewpager, "field 'informationViewpager'", NoScrollViewPager.class);
    target.viewStatusbar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'viewStatusbar'");
    View view;
    view = Utils.findRequiredView(source, R.id.information_search_layout, "method 'onClick'");
    searchLayoutView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    // target is set to null first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationTableLayout = null;
    target.informationViewpager = null;
    target.viewStatusbar = null;

    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
