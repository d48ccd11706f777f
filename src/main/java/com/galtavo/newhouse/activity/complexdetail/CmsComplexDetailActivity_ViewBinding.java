/*
 * Binds the complex detail activity's layout views to its fields and sends clicks on six views to
 * the activity's single onClick handler. The two-argument constructor looks up each required view
 * by id in the source view and casts it where the field has a specific type. For each clickable
 * view, it keeps a reference in this binding so that unbind can later detach the listener. The
 * one-argument constructor uses the window's decor view as the source, so the layout must already
 * be set on the activity. unbind clears every field and listener, and it throws if called again.
 */
package com.galtavo.newhouse.activity.complexdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.widget.CustomScrollView;

public class CmsComplexDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, and its null value is the guard that marks the bindings as
   * cleared.
   */
  private CmsComplexDetailActivity target;

  /**
   * This field and the five like it below keep the clickable views so unbind can remove their
   * listeners, including views the activity holds no field for.
   */
  private View llExpandView;

  private View llZixunView;

  private View llStoreView;

  private View llZhidianView;

  private View ivShareView;

  private View ivMsgView;

  public CmsComplexDetailActivity_ViewBinding(CmsComplexDetailActivity target) {
    // The decor view is the root of the whole window, so every id lookup searches the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CmsComplexDetailActivity_ViewBinding(final CmsComplexDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is absent or the view has another
    // type; the quoted string names the field in that error message.
    target.imageview_loading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageview_loading'", ImageViewLoading.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_disclaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'tv_disclaimer'", TextView.class);
    target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
    // des_layout and layout_arround are bound as plain View with no cast, so any view type with
    // these ids is accepted.
    target.des_layout = Utils.findRequiredView(source, R.id.des_layout, "field 'des_layout'");
    target.rv_arround = Utils.findRequiredViewAsType(source, R.id.rv_arround, "field 'rv_arround'", RecyclerView.class);
    target.layout_arround = Utils.findRequiredView(source, R.id.layout_arround, "field 'layout_arround'");
    target.rv_basic_info = Utils.findRequiredViewAsType(source, R.id.rv_basic_info, "field 'rv_basic_info'", RecyclerView.class);
    target.rv_borough_info = Utils.findRequiredViewAsType(source, R.id.rv_borough_info, "field 'rv_borough_info'", RecyclerView.class);
    target.rv_sale_info = Utils.findRequiredViewAsType(source, R.id.rv_sale_info, "field 'rv_sale_info'", RecyclerView.class);
    target.rvXukezheng = Utils.findRequiredViewAsType(source, R.id.rv_xukezheng, "field 'rvXukezheng'", RecyclerView.class);
    target.layout_basic = Utils.findRequiredViewAsType(source, R.id.layout_basic, "field 'layout_basic'", LinearLayout.class);
    target.ll_sale_info = Utils.findRequiredViewAsType(source, R.id.ll_sale_info, "field 'll_sale_info'", LinearLayout.class);
    target.ll_borough_info = Utils.findRequiredViewAsType(source, R.id.ll_borough_info, "field 'll_borough_info'", LinearLayout.class);
    target.llXukezheng = Utils.findRequiredViewAsType(source, R.id.ll_xukezheng, "field 'llXukezheng'", LinearLayout.class);
    // The view is looked up once and then used both as the llExpand field, after a cast, and as a
    // click target; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_expand, "field 'llExpand' and method 'onClick'");
    target.llExpand = Utils.castView(view, R.id.ll_expand, "field 'llExpand'", LinearLayout.class);
    llExpandView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same onClick, which must tell them apart by the view
        // it receives.
        target.onClick(p0);
      }
    });
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    target.tbComplexdetail = Utils.findRequiredViewAsType(source, R.id.tb_complexdetail, "field 'tbComplexdetail'", TabLayout.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomScrollView.class);
    target.ivRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_redpoint, "field 'ivRedpoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zixun, "field 'llZixun' and method 'onClick'");
    target.llZixun = Utils.castView(view, R.id.ll_zixun, "field 'llZixun'", LinearLayout.class);
    llZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_store, ll_zhidian, iv_share and iv_msg are bound for clicks only and are never stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.ll_store, "method 'onClick'");
    llStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhidian, "method 'onClick'");
    llZhidianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onClick'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CmsComplexDetailActivity target = this.target;
    // A second unbind reaches this check with a null target and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the layout it no longer uses.
    target.imageview_loading = null;
    target.tv_des = null;
    target.tv_disclaimer = null;
    target.tv_project_title = null;
    target.des_layout = null;
    target.rv_arround = null;
    target.layout_arround = null;
    target.rv_basic_info = null;
    target.rv_borough_info = null;
    target.rv_sale_info = null;
    target.rvXukezheng = null;
    target.layout_basic = null;
    target.ll_sale_info = null;
    target.ll_borough_info = null;
    target.llXukezheng = null;
    target.llExpand = null;
    target.tvExpand = null;
    target.ivExpand = null;
    target.tbComplexdetail = null;
    target.ivStore = null;
    target.tvStore = null;
    target.scrollview = null;
    target.ivRedpoint = null;
    target.llZixun = null;

    // The listeners capture the activity, so detaching them breaks the link from the views back to
    // it.
    llExpandView.setOnClickListener(null);
    llExpandView = null;
    llZixunView.setOnClickListener(null);
    llZixunView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
    llZhidianView.setOnClickListener(null);
    llZhidianView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
  }
}
