/*
 * Connects GiftDialogActivity's image and close views to its fields and its onClick handler. Each
 * view is found once in the given root view. It is stored both in the activity field and in its
 * own view7f0c field, and it gets a debouncing click listener. unbind clears the activity fields
 * and the listeners and can run only once.
 */
package com.valmeza.home.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeza.R;

public class GiftDialogActivity_ViewBinding implements Unbinder {
  private GiftDialogActivity target;

  private View view7f0c00d2;

  private View view7f0c00d3;

  public GiftDialogActivity_ViewBinding(GiftDialogActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GiftDialogActivity_ViewBinding(final GiftDialogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.gift_img, "field 'imageView' and method 'onClick'");
    // castView throws if the view with id gift_img is not an ImageView.
    target.imageView = Utils.castView(view, R.id.gift_img, "field 'imageView'", ImageView.class);
    view7f0c00d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_colse, "field 'giftColse' and method 'onClick'");
    target.giftColse = view;
    view7f0c00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftDialogActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.giftColse = null;

    // The stored views let unbind detach the listeners, so later clicks do not reach the released
    // activity.
    view7f0c00d2.setOnClickListener(null);
    view7f0c00d2 = null;
    view7f0c00d3.setOnClickListener(null);
    view7f0c00d3 = null;
  }
}
