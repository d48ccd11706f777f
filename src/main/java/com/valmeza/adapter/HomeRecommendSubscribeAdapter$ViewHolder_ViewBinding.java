/*
 * Connects a HomeRecommendSubscribeAdapter.ViewHolder to its row. The constructor finds the badge
 * text, image, subscribe button and description views by id and assigns them to the holder's
 * fields. unbind nulls all four, so the holder stops referring to the row's views.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class HomeRecommendSubscribeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendSubscribeAdapter.ViewHolder target;

  @UiThread
  public HomeRecommendSubscribeAdapter$ViewHolder_ViewBinding(
      HomeRecommendSubscribeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_xin = Utils.findRequiredViewAsType(source, R.id.tv_xin, "field 'tv_xin'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ivSubscribe = Utils.findRequiredViewAsType(source, R.id.iv_subscribe, "field 'ivSubscribe'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendSubscribeAdapter.ViewHolder target = this.target;
    // unbind may run only once. The second call finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xin = null;
    target.image = null;
    target.ivSubscribe = null;
    target.tvDesc = null;
  }
}
