/*
 * Binds the loading image, empty-state view, refresh layout and list of a SearchSubActivity to its
 * fields. Unbind clears them again and may run only once.
 */
package com.zhuge.common.activity.search.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.R;
import com.zhuge.common.widget.ImageViewLoading;

public class SearchSubActivity_ViewBinding implements Unbinder {
  private SearchSubActivity target;

  public SearchSubActivity_ViewBinding(SearchSubActivity target) {
    // Looks the views up under the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public SearchSubActivity_ViewBinding(SearchSubActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, naming the field.
    target.imageview_loading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageview_loading'", ImageViewLoading.class);
    target.empty_layout = Utils.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    target.refresh_subcription = Utils.findRequiredViewAsType(source, R.id.refresh_subcription, "field 'refresh_subcription'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchSubActivity target = this.target;
    // Guards against a second unbind, after which the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview_loading = null;
    target.empty_layout = null;
    target.refresh_subcription = null;
    target.recycleview = null;
  }
}
