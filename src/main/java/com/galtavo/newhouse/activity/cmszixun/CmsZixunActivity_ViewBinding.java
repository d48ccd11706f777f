/*
 * Binds CmsZixunActivity's view fields to views found by id, searching the window's decor view
 * when no source view is given. Each lookup is required: a missing id or a wrong type throws, with
 * the field name in the message. Only the list, the title bar views and the pinned year row are
 * bound here; the header views are assigned in initHeader. unbind nulls the same fields and throws
 * if it is called a second time.
 */
package com.galtavo.newhouse.activity.cmszixun;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtavo.newhouse.R;

public class CmsZixunActivity_ViewBinding implements Unbinder {
  private CmsZixunActivity target;

  @UiThread
  public CmsZixunActivity_ViewBinding(CmsZixunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CmsZixunActivity_ViewBinding(CmsZixunActivity target, View source) {
    this.target = target;

    target.rvPre = Utils.findRequiredViewAsType(source, R.id.rv_pre, "field 'rvPre'", RecyclerView.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.topBackgroud = Utils.findRequiredView(source, R.id.top_backgroud, "field 'topBackgroud'");
    target.titleText = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.rlYearTop = Utils.findRequiredViewAsType(source, R.id.rl_year_top, "field 'rlYearTop'", RelativeLayout.class);
    target.tvYearTop = Utils.findRequiredViewAsType(source, R.id.tv_year_top, "field 'tvYearTop'", TextView.class);
    target.tbWeektop = Utils.findRequiredViewAsType(source, R.id.tb_weektop, "field 'tbWeektop'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmsZixunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the check above.
    this.target = null;

    target.rvPre = null;
    target.topView = null;
    target.topBackgroud = null;
    target.titleText = null;
    target.rlYearTop = null;
    target.tvYearTop = null;
    target.tbWeektop = null;
  }
}
