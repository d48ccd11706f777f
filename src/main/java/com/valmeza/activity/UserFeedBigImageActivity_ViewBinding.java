/*
 * Wires UserFeedBigImageActivity to its layout: ivPic gets the iv_pic ImageView, and clicks on
 * iv_return go through a debounced listener to the activity's click method.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeza.R;

public class UserFeedBigImageActivity_ViewBinding implements Unbinder {
  private UserFeedBigImageActivity target;

  private View view2131297450;

  public UserFeedBigImageActivity_ViewBinding(UserFeedBigImageActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public UserFeedBigImageActivity_ViewBinding(final UserFeedBigImageActivity target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'click'");
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFeedBigImageActivity target = this.target;
    // The first call clears target, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;

    view2131297450.setOnClickListener(null);
    view2131297450 = null;
  }
}
