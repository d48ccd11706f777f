/*
 * Connects InformationSearchActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's matching package-private field, and wires the cancel and delete
 * views to the activity's onClick. unbind undoes this by clearing every field and both click
 * listeners, and it may run only once.
 */
package com.valmeza.home.activity.information;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.valmeza.R;

public class InformationSearchActivity_ViewBinding implements Unbinder {
  private InformationSearchActivity target;

  private View ivDelClickView;
  private View tvCancelClickView;

  @UiThread
  public InformationSearchActivity_ViewBinding(InformationSearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationSearchActivity_ViewBinding(final InformationSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing from the layout or the view has another
    // type, and the message names the field.
    target.etKey = Utils.findRequiredViewAsType(source, R.id.information_search_et_key, "field 'etKey'", EditText.class);
    target.ivClean = Utils.findRequiredViewAsType(source, R.id.information_search_iv_clean, "field 'ivClean'", ImageView.class);
    target.layoutHistory = Utils.findRequiredViewAsType(source, R.id.information_search_layout_history, "field 'layoutHistory'", ViewGroup.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.information_search_layout_content, "field 'layoutContent'", ViewGroup.class);
    // The delete icon is both a field and a click source, so it is found once, cast for the field,
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.information_search_iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.information_search_iv_del, "field 'ivDel'", ImageView.class);
    ivDelClickView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flexBoxKey = Utils.findRequiredViewAsType(source, R.id.information_search_flex_box, "field 'flexBoxKey'", FlexboxLayout.class);
    target.tvSearchCount = Utils.findRequiredViewAsType(source, R.id.information_search_tv_count, "field 'tvSearchCount'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.information_search_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpList = Utils.findRequiredViewAsType(source, R.id.information_search_vp, "field 'vpList'", ViewPager.class);
    target.layoutHistoryContent = Utils.findRequiredViewAsType(source, R.id.information_search_layout_history_content, "field 'layoutHistoryContent'", ViewGroup.class);
    target.layoutHistoryEmpty = Utils.findRequiredViewAsType(source, R.id.information_search_layout_history_empty, "field 'layoutHistoryEmpty'", ViewGroup.class);
    // The cancel text has no field; its view is kept only so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.information_search_tv_cancel, "method 'onClick'");
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationSearchActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKey = null;
    target.ivClean = null;
    target.layoutHistory = null;
    target.layoutContent = null;
    target.ivDel = null;
    target.flexBoxKey = null;
    target.tvSearchCount = null;
    target.tabLayout = null;
    target.vpList = null;
    target.layoutHistoryContent = null;
    target.layoutHistoryEmpty = null;

    // Removing the listeners drops their reference to the activity.
    ivDelClickView.setOnClickListener(null);
    ivDelClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
  }
}
