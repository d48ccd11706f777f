/*
 * Binds the search activity's view fields. The constructor looks up each id in a root view, casts
 * the view to the field's type and assigns it. unbind nulls the same fields and clears the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.zhuge.secondhouse.ownertrust.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.MySearchView;
import com.zhuge.secondhouse.R;

public class TrustSearchBoroughActivity_ViewBinding implements Unbinder {
  private TrustSearchBoroughActivity target;

  public TrustSearchBoroughActivity_ViewBinding(TrustSearchBoroughActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public TrustSearchBoroughActivity_ViewBinding(TrustSearchBoroughActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error.
    target.trustSearchView = Utils.findRequiredViewAsType(source, R.id.trust_search_view, "field 'trustSearchView'", MySearchView.class);
    target.trustListView = Utils.findRequiredViewAsType(source, R.id.trust_search_borough_list_view, "field 'trustListView'", ListView.class);
    target.trustSearchCancle = Utils.findRequiredViewAsType(source, R.id.trust_search_cancle, "field 'trustSearchCancle'", TextView.class);
    target.linearHasNoHistory = Utils.findRequiredViewAsType(source, R.id.linear_has_no_history, "field 'linearHasNoHistory'", LinearLayout.class);
    target.noHistoryContent = Utils.findRequiredViewAsType(source, R.id.no_history_content, "field 'noHistoryContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_history_view, "field 'recyclerView'", RecyclerView.class);
    target.trustHistoryRelLayout = Utils.findRequiredViewAsType(source, R.id.trust_history_rel_layout, "field 'trustHistoryRelLayout'", RelativeLayout.class);
    target.tvClearHistory = Utils.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'tvClearHistory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrustSearchBoroughActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    target.trustSearchView = null;
    target.trustListView = null;
    target.trustSearchCancle = null;
    target.linearHasNoHistory = null;
    target.noHistoryContent = null;
    target.recyclerView = null;
    target.trustHistoryRelLayout = null;
    target.tvClearHistory = null;
  }
}
