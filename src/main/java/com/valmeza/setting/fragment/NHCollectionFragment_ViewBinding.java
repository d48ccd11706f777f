/*
 * Connects the fragment's annotated fields to views in the inflated layout and sends clicks on the
 * empty-page button to onClick, then clears all of it again in unbind. The constructor needs a
 * layout that holds every required id, and unbind may run only once.
 */
package com.valmeza.setting.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.valmeza.R;

public class NHCollectionFragment_ViewBinding implements Unbinder {
  private NHCollectionFragment target;

  /**
   * Kept so unbind can remove the click listener installed on this view.
   */
  private View tvSeeToView;

  public NHCollectionFragment_ViewBinding(final NHCollectionFragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has the wrong type.
    target.refresh_nh_collection = Utils.findRequiredViewAsType(source, R.id.refresh_nh_collection, "field 'refresh_nh_collection'", SmartRefreshLayout.class);
    target.imageview_loading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageview_loading'", ImageViewLoading.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_see_to, "field 'tv_see_to' and method 'onClick'");
    target.tv_see_to = Utils.castView(view, R.id.tv_see_to, "field 'tv_see_to'", TextView.class);
    tvSeeToView = view;
    // The debouncing listener drops clicks that arrive too soon after a previous one before
    // calling the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'rv'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
  }

  @Override
  public void unbind() {
    NHCollectionFragment target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_nh_collection = null;
    target.imageview_loading = null;
    target.tv_see_to = null;
    target.rv = null;
    target.ll_empty = null;

    tvSeeToView.setOnClickListener(null);
    tvSeeToView = null;
  }
}
