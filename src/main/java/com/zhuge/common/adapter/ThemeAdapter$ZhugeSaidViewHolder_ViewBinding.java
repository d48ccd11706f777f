/*
 * Looks up the image, subscribe button, title and description views of a ThemeAdapter
 * subscription-row holder and stores them in its fields; unbind later nulls all four so the holder
 * no longer keeps them.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class ThemeAdapter$ZhugeSaidViewHolder_ViewBinding implements Unbinder {
  private ThemeAdapter.ZhugeSaidViewHolder target;

  @UiThread
  public ThemeAdapter$ZhugeSaidViewHolder_ViewBinding(ThemeAdapter.ZhugeSaidViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.itemThemeImg = Utils.findRequiredViewAsType(source, R.id.item_theme_img, "field 'itemThemeImg'", ImageView.class);
    target.itemThemeSubscribe = Utils.findRequiredViewAsType(source, R.id.item_theme_subscribe, "field 'itemThemeSubscribe'", TextView.class);
    target.itemThemeTitle = Utils.findRequiredViewAsType(source, R.id.item_theme_title, "field 'itemThemeTitle'", TextView.class);
    target.itemThemeDesc = Utils.findRequiredViewAsType(source, R.id.item_theme_desc, "field 'itemThemeDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeAdapter.ZhugeSaidViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again.
    this.target = null;

    target.itemThemeImg = null;
    target.itemThemeSubscribe = null;
    target.itemThemeTitle = null;
    target.itemThemeDesc = null;
  }
}
