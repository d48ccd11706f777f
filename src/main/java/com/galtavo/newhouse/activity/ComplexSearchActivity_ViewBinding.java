/*
 * Finds the eight views that ComplexSearchActivity declares with @BindView, each by resource id
 * under a root view, and nulls them on unbind. Every lookup is required: findRequiredViewAsType
 * fails with an error naming the field when the id is missing or the view has another type. There
 * is no superclass binding here, so this class implements Unbinder directly.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.MySearchView;
import com.galtavo.newhouse.R;

public class ComplexSearchActivity_ViewBinding implements Unbinder {
  private ComplexSearchActivity target;

  public ComplexSearchActivity_ViewBinding(ComplexSearchActivity target) {
    // Searches from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ComplexSearchActivity_ViewBinding(ComplexSearchActivity target, View source) {
    this.target = target;

    target.trustSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'trustSearchView'", MySearchView.class);
    target.trustListView = Utils.findRequiredViewAsType(source, R.id.search_list_view, "field 'trustListView'", ListView.class);
    target.trustSearchCancle = Utils.findRequiredViewAsType(source, R.id.search_cancle, "field 'trustSearchCancle'", TextView.class);
    target.linearHasNoHistory = Utils.findRequiredViewAsType(source, R.id.linear_has_no_history, "field 'linearHasNoHistory'", LinearLayout.class);
    target.noHistoryContent = Utils.findRequiredViewAsType(source, R.id.no_history_content, "field 'noHistoryContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_history_view, "field 'recyclerView'", RecyclerView.class);
    target.trustHistoryRelLayout = Utils.findRequiredViewAsType(source, R.id.history_rel_layout, "field 'trustHistoryRelLayout'", RelativeLayout.class);
    target.tvClearHistory = Utils.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'tvClearHistory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ComplexSearchActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity holds no views after unbind.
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
