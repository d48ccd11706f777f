/*
 * Connects the fragment's video grid, login prompt and login button to a layout. It copies the
 * found views into the fragment's fields and sends debounced clicks to onClick. unbind clears
 * those fields and the listener, and it may run only once.
 */
package com.galtavo.newhouse.fragment.cmsvideolist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class CmsGuanyingVideoListFragment_ViewBinding implements Unbinder {
  private CmsGuanyingVideoListFragment target;

  private View view6446;

  @UiThread
  public CmsGuanyingVideoListFragment_ViewBinding(final CmsGuanyingVideoListFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.llUnlogin = Utils.findRequiredViewAsType(source, R.id.ll_unlogin, "field 'llUnlogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gologin, "method 'onClick'");
    view6446 = view;
    // ButterKnife's debouncing listener ignores a repeat click that lands while an earlier click
    // is still being handled.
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
    CmsGuanyingVideoListFragment target = this.target;
    // A second unbind call throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
    target.llUnlogin = null;

    // Removing the listener means the button no longer holds a reference to the fragment after
    // unbinding.
    view6446.setOnClickListener(null);
    view6446 = null;
  }
}
