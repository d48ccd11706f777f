/*
 * Connects RentCollectionFragment's five view fields to views looked up by id in its inflated
 * layout, failing at once if a view is missing or has the wrong type. The see-more text also
 * becomes a click target whose taps reach the fragment's onClick through a debouncing listener.
 * unbind nulls the fields and detaches that listener, and throws if it is called a second time.
 */
package com.zhuge.renthouse.fragment.rentcollect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.renthouse.R;

public class RentCollectionFragment_ViewBinding implements Unbinder {
  private RentCollectionFragment target;

  /**
   * The same view as tv_see_to, held here so that unbind can still remove its listener after
   * clearing the fragment's field.
   */
  private View view7ba;

  @UiThread
  public RentCollectionFragment_ViewBinding(final RentCollectionFragment target, View source) {
    this.target = target;

    View view;
    target.imageview_loading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageview_loading'", ImageViewLoading.class);
    view = Utils.findRequiredView(source, R.id.tv_see_to, "field 'tv_see_to' and method 'onClick'");
    // Reuses the view already found for the click binding and casts it to TextView, failing if it
    // is another type.
    target.tv_see_to = Utils.castView(view, R.id.tv_see_to, "field 'tv_see_to'", TextView.class);
    view7ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'rv'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview_loading = null;
    target.tv_see_to = null;
    target.rv = null;
    target.ll_empty = null;
    target.refresh_layout = null;

    view7ba.setOnClickListener(null);
    view7ba = null;
  }
}
