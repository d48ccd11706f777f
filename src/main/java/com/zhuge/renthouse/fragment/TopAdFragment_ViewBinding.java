/*
 * Finds the banner widget by id in the inflated layout and assigns it to the fragment's
 * mImageCycleView, failing if the view is missing or has another type. unbind clears that field,
 * and calling unbind a second time throws.
 */
package com.zhuge.renthouse.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.ImageViewCycle;
import com.zhuge.renthouse.R;

public class TopAdFragment_ViewBinding implements Unbinder {
  private TopAdFragment target;

  @UiThread
  public TopAdFragment_ViewBinding(TopAdFragment target, View source) {
    this.target = target;

    target.mImageCycleView = Utils.findRequiredViewAsType(source, R.id.icv_topView, "field 'mImageCycleView'", ImageViewCycle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopAdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageCycleView = null;
  }
}
