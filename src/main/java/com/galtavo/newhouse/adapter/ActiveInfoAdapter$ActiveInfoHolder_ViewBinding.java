/*
 * Connects an ActiveInfoHolder's three views to the matching views in its row when constructed,
 * and clears them again on unbind. The constructor looks each view up by id in the source view and
 * stores it in the holder's field.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class ActiveInfoAdapter$ActiveInfoHolder_ViewBinding implements Unbinder {
  private ActiveInfoAdapter.ActiveInfoHolder target;

  @UiThread
  public ActiveInfoAdapter$ActiveInfoHolder_ViewBinding(ActiveInfoAdapter.ActiveInfoHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if source has no view with this id or the view is
    // not of the given class; the quoted field name goes into that error.
    target.articleImg = Utils.findRequiredViewAsType(source, R.id.article_img, "field 'articleImg'", ImageView.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'articleTitle'", TextView.class);
    target.articleTime = Utils.findRequiredViewAsType(source, R.id.article_time, "field 'articleTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveInfoAdapter.ActiveInfoHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleImg = null;
    target.articleTitle = null;
    target.articleTime = null;
  }
}
