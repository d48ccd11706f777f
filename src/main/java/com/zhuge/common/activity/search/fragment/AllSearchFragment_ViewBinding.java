/*
 * Connects the search fragment's layout to its fields. The constructor looks up each required
 * child of the given root view by id, casts it and stores it on the fragment. It also gives the
 * clear-history view a debounced click handler that forwards to the fragment's onClick. unbind
 * reverses this: it nulls every stored field and detaches the listener, and it may run only once
 * per binding.
 */
package com.zhuge.common.activity.search.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class AllSearchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private AllSearchFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment has no field for this view.
   */
  private View tvClearHistoryView;

  public AllSearchFragment_ViewBinding(final AllSearchFragment target, View source) {
    this.target = target;

    View view;
    target.historyRelLayout = Utils.findRequiredViewAsType(source, R.id.history_rel_layout, "field 'historyRelLayout'", RelativeLayout.class);
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_history_view, "field 'historyRecyclerView'", RecyclerView.class);
    target.hotCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_search_hot_rc, "field 'hotCityRecyclerView'", RecyclerView.class);
    target.rlAllSearchHot = Utils.findRequiredViewAsType(source, R.id.rl_all_search_hot, "field 'rlAllSearchHot'", RelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.allListView = Utils.findRequiredViewAsType(source, R.id.all_list_view, "field 'allListView'", ListView.class);
    target.allResultLayout = Utils.findRequiredViewAsType(source, R.id.all_result_layout, "field 'allResultLayout'", LinearLayout.class);
    // The description string goes into the exception that ButterKnife's Utils throws if no view
    // with this id exists under source.
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onClick'");
    tvClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRelLayout = null;
    target.historyRecyclerView = null;
    target.hotCityRecyclerView = null;
    target.rlAllSearchHot = null;
    target.tvSearch = null;
    target.allListView = null;
    target.allResultLayout = null;

    tvClearHistoryView.setOnClickListener(null);
    tvClearHistoryView = null;
  }
}
