/*
 * Connects the preview screen's layout views to fields of the target activity and sends taps on
 * four views to its onViewClicked. The constructors look each view up once and fail if a required
 * id is missing or has the wrong type. unbind later nulls those fields and detaches every click
 * listener, and it may be called only once.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtavo.newhouse.R;

public class CmsNewHousePreviewActivity_ViewBinding implements Unbinder {
  private CmsNewHousePreviewActivity target;

  /**
   * Click-target views are kept here so unbind can remove their listeners; tv_album, ll_store and
   * tv_callshoulou have no field on the activity, so the target's fields alone could not reach
   * them.
   */
  private View tvOnlineZixunView;

  private View tvAlbumView;

  private View llStoreView;

  private View tvCallshoulouView;

  /**
   * Without an explicit root, lookups search the activity window's decor view, so the content view
   * must already be set before this constructor runs.
   */
  public CmsNewHousePreviewActivity_ViewBinding(CmsNewHousePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CmsNewHousePreviewActivity_ViewBinding(final CmsNewHousePreviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.mVpPreview = Utils.findRequiredViewAsType(source, R.id.vp_preview, "field 'mVpPreview'", ViewPager.class);
    target.tbPreviewPic = Utils.findRequiredViewAsType(source, R.id.tb_preview_pic, "field 'tbPreviewPic'", TabLayout.class);
    // tv_online_zixun is both stored as a field and made clickable, so it is looked up untyped
    // first and then cast; the description string is what the lookup error reports.
    view = Utils.findRequiredView(source, R.id.tv_online_zixun, "field 'tvOnlineZixun' and method 'onViewClicked'");
    target.tvOnlineZixun = Utils.castView(view, R.id.tv_online_zixun, "field 'tvOnlineZixun'", TextView.class);
    tvOnlineZixunView = view;
    // Taps go through Butter Knife's debouncing listener, which ignores further clicks until the
    // current one has been handled. All four targets pass the clicked view, so onViewClicked can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvAllnum = Utils.findRequiredViewAsType(source, R.id.tv_allnum, "field 'tvAllnum'", TextView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    // tv_album has no field; the view is only remembered so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onViewClicked'");
    tvAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store, "method 'onViewClicked'");
    llStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_callshoulou, "method 'onViewClicked'");
    tvCallshoulouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying and clearing target first makes a second unbind fail fast with IllegalStateException
    // instead of nulling the fields twice.
    CmsNewHousePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpPreview = null;
    target.tbPreviewPic = null;
    target.tvOnlineZixun = null;
    target.tvCurrent = null;
    target.tvAllnum = null;
    target.ivStore = null;
    target.tvStore = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    tvOnlineZixunView.setOnClickListener(null);
    tvOnlineZixunView = null;
    tvAlbumView.setOnClickListener(null);
    tvAlbumView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
    tvCallshoulouView.setOnClickListener(null);
    tvCallshoulouView = null;
  }
}
