/*
 * Connects HomeAdActivity's ad image, ad label and delete view. The image and the delete view get
 * debouncing click listeners that call onClick, while the label is only bound to its field. unbind
 * clears both fields and both listeners, and it throws if called a second time.
 */
package com.valmeza.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeza.R;

public class HomeAdActivity_ViewBinding implements Unbinder {
  private HomeAdActivity target;

  private View view7f0c0118;

  private View view7f0c0117;

  public HomeAdActivity_ViewBinding(HomeAdActivity target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public HomeAdActivity_ViewBinding(final HomeAdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.table_plaque_img, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.table_plaque_img, "field 'imageView'", ImageView.class);
    view7f0c0118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivAdFlag gets no listener, so it needs no view7f0c field.
    target.ivAdFlag = Utils.findRequiredViewAsType(source, R.id.table_plaque_img_ad_flag, "field 'ivAdFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.table_plaque_delete, "method 'onClick'");
    view7f0c0117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeAdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivAdFlag = null;

    // Only the two clickable views are stored, so only they need their listeners removed.
    view7f0c0118.setOnClickListener(null);
    view7f0c0118 = null;
    view7f0c0117.setOnClickListener(null);
    view7f0c0117 = null;
  }
}
