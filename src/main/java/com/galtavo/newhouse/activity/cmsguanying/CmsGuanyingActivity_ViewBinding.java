/*
 * Connects the activity's view fields to the views in its layout and releases them again. The
 * constructors look up each id under a root view and assign the typed result to the matching
 * field; unbind clears the target reference and every bound field.
 */
package com.galtavo.newhouse.activity.cmsguanying;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavo.newhouse.R;

public class CmsGuanyingActivity_ViewBinding implements Unbinder {
  private CmsGuanyingActivity target;

  @UiThread
  public CmsGuanyingActivity_ViewBinding(CmsGuanyingActivity target) {
    // Uses the window's decor view as the search root, so all ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CmsGuanyingActivity_ViewBinding(CmsGuanyingActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception when the id is absent or the view has another type; the
    // string names the field in that message.
    target.rvTopGuanzhu = Utils.findRequiredViewAsType(source, R.id.rv_top_guanzhu, "field 'rvTopGuanzhu'", RecyclerView.class);
    target.tbGuanying = Utils.findRequiredViewAsType(source, R.id.tb_guanying, "field 'tbGuanying'", TabLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.vpGuanying = Utils.findRequiredViewAsType(source, R.id.vp_guanying, "field 'vpGuanying'", ViewPager.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    CmsGuanyingActivity target = this.target;
    // A second unbind throws, since the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopGuanzhu = null;
    target.tbGuanying = null;
    target.ivShare = null;
    target.vpGuanying = null;
    target.swipeRefreshLayout = null;
    target.rlMsg = null;
    target.appBarLayout = null;
  }
}
