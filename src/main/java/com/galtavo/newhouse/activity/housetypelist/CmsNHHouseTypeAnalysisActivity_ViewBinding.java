/*
 * Binds the activity's views and click handlers by id. It finds each view under the given root
 * (the window's decor view by default) and fails if a required view is missing. Five views get
 * debounced listeners that all forward to onViewClicked. unbind clears the fields and listeners
 * and may run only once.
 */
package com.galtavo.newhouse.activity.housetypelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtavo.newhouse.R;

public class CmsNHHouseTypeAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private CmsNHHouseTypeAnalysisActivity target;

  /**
   * Views with listeners are kept so unbind can detach the listeners after the activity fields are
   * cleared.
   */
  private View llZixunView;

  private View ivMsgView;

  private View llStoreView;

  private View llZhidianView;

  private View ivShareView;

  public CmsNHHouseTypeAnalysisActivity_ViewBinding(CmsNHHouseTypeAnalysisActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CmsNHHouseTypeAnalysisActivity_ViewBinding(final CmsNHHouseTypeAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has the
    // wrong type; the string names the field in that message.
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rvStatus'", RecyclerView.class);
    target.outerArticlesViewpager = Utils.findRequiredViewAsType(source, R.id.outer_articles_viewpager, "field 'outerArticlesViewpager'", ViewPager.class);
    target.tbHousetype = Utils.findRequiredViewAsType(source, R.id.tb_housetype, "field 'tbHousetype'", TabLayout.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.ivRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_redpoint, "field 'ivRedpoint'", ImageView.class);
    // ll_zixun is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_zixun, "field 'llZixun' and method 'onViewClicked'");
    target.llZixun = Utils.castView(view, R.id.ll_zixun, "field 'llZixun'", LinearLayout.class);
    llZixunView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been released, which stops double taps from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_msg, ll_store, ll_zhidian and iv_share are click targets only, with no activity field.
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    ivMsgView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_zhidian, "method 'onViewClicked'");
    llZhidianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CmsNHHouseTypeAnalysisActivity target = this.target;
    // A second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStatus = null;
    target.outerArticlesViewpager = null;
    target.tbHousetype = null;
    target.ivStore = null;
    target.tvStore = null;
    target.ivRedpoint = null;
    target.llZixun = null;

    // Removing the listeners stops the views from holding references to the activity after
    // unbinding.
    llZixunView.setOnClickListener(null);
    llZixunView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
    llZhidianView.setOnClickListener(null);
    llZhidianView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
