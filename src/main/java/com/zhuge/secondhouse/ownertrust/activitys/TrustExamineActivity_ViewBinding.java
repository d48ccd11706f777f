/*
 * Binds TrustExamineActivity's back image and its two action TextViews by id and clears them on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.zhuge.secondhouse.ownertrust.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class TrustExamineActivity_ViewBinding implements Unbinder {
  private TrustExamineActivity target;

  @UiThread
  public TrustExamineActivity_ViewBinding(TrustExamineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrustExamineActivity_ViewBinding(TrustExamineActivity target, View source) {
    this.target = target;

    // returnImage is bound from title_img; the quoted text names the field, not the id.
    target.returnImage = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'returnImage'", ImageView.class);
    target.tvinputMessage = Utils.findRequiredViewAsType(source, R.id.tv_input_message, "field 'tvinputMessage'", TextView.class);
    target.tvManagerHouse = Utils.findRequiredViewAsType(source, R.id.tv_manager_house, "field 'tvManagerHouse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrustExamineActivity target = this.target;
    // unbind works once: the first call nulls target and the fields, and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnImage = null;
    target.tvinputMessage = null;
    target.tvManagerHouse = null;
  }
}
