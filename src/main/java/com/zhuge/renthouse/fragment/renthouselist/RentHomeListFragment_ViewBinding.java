/*
 * Finds the fragment's list, refresh layout, loading, empty and root views by id in the layout
 * root, checks their types and stores them on the fragment's fields. The sort and back-to-top
 * images also get debounced click listeners, and both call the same onViewClicked, so that method
 * must tell them apart by the clicked view. unbind clears every field and listener so the fragment
 * no longer holds the views.
 */
package com.zhuge.renthouse.fragment.renthouselist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.renthouse.R;

public class RentHomeListFragment_ViewBinding implements Unbinder {
  private RentHomeListFragment target;

  /**
   * These are kept so unbind can remove the click listeners after the fragment's own fields have
   * been set to null.
   */
  private View sortImgView;
  private View ivBackTopView;

  public RentHomeListFragment_ViewBinding(final RentHomeListFragment target, View source) {
    this.target = target;

    target.rvHouseList = Utils.findRequiredViewAsType(source, R.id.rv_houselist, "field 'rvHouseList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_house_list, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.imageViewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageViewLoading'", ImageViewLoading.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sort_img, "field 'mSortImg' and method 'onViewClicked'");
    target.mSortImg = Utils.castView(view, R.id.sort_img, "field 'mSortImg'", ImageView.class);
    sortImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'mIvBackTop' and method 'onViewClicked'");
    target.mIvBackTop = Utils.castView(view, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
    ivBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RentHomeListFragment target = this.target;
    // unbind may run only once: the first call sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHouseList = null;
    target.refreshLayout = null;
    target.root = null;
    target.imageViewLoading = null;
    target.emptyLayout = null;
    target.mSortImg = null;
    target.mIvBackTop = null;

    sortImgView.setOnClickListener(null);
    sortImgView = null;
    ivBackTopView.setOnClickListener(null);
    ivBackTopView = null;
  }
}
