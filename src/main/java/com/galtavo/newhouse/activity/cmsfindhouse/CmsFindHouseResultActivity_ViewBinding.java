/*
 * Binds the result activity's view fields to its layout, and sends taps on the select-tag text to
 * onViewClicked, which closes the activity. The one-argument constructor searches the window's
 * decor view, so it must run after the content view is set. unbind clears the fields and the
 * listener, and it throws if it is called twice.
 */
package com.galtavo.newhouse.activity.cmsfindhouse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.galtavo.newhouse.R;

public class CmsFindHouseResultActivity_ViewBinding implements Unbinder {
  private CmsFindHouseResultActivity target;

  /**
   * Kept so unbind can still remove the listener after the activity's own field has been nulled.
   */
  private View tvToSelectTabView;

  public CmsFindHouseResultActivity_ViewBinding(CmsFindHouseResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CmsFindHouseResultActivity_ViewBinding(final CmsFindHouseResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvFindlist = Utils.findRequiredViewAsType(source, R.id.rv_findlist, "field 'rvFindlist'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.imageviewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageviewLoading'", ImageViewLoading.class);
    target.selectTabRv = Utils.findRequiredViewAsType(source, R.id.rv_select_tab, "field 'selectTabRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_select_tab, "field 'tvToSelectTab' and method 'onViewClicked'");
    target.tvToSelectTab = Utils.castView(view, R.id.tv_to_select_tab, "field 'tvToSelectTab'", TextView.class);
    tvToSelectTabView = view;
    // Debounced, so repeat taps that arrive before the listener re-enables itself are dropped and
    // finish is requested only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSecondhandHouse = Utils.findRequiredViewAsType(source, R.id.rv_secondhand_house, "field 'rvSecondhandHouse'", RecyclerView.class);
    target.tlHouseType = Utils.findRequiredViewAsType(source, R.id.tl_house_type, "field 'tlHouseType'", TabLayout.class);
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CmsFindHouseResultActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after teardown; the listener is
    // removed through the separately kept reference below.
    target.rvFindlist = null;
    target.titleText = null;
    target.imageviewLoading = null;
    target.selectTabRv = null;
    target.tvToSelectTab = null;
    target.rvSecondhandHouse = null;
    target.tlHouseType = null;
    target.tvTabTitle = null;

    tvToSelectTabView.setOnClickListener(null);
    tvToSelectTabView = null;
  }
}
