/*
 * Binds and unbinds the views of a HomeHotTopicAdapter.MyViewHolder. The constructor finds the
 * topic image, title text and description text in the item view by id and assigns them to the
 * holder. unbind clears all three fields so the holder no longer refers to that item's views.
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

public class HomeHotTopicAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeHotTopicAdapter.MyViewHolder target;

  @UiThread
  public HomeHotTopicAdapter$MyViewHolder_ViewBinding(HomeHotTopicAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvDescri = Utils.findRequiredViewAsType(source, R.id.tv_descri, "field 'tvDescri'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotTopicAdapter.MyViewHolder target = this.target;
    // target acts as the bound flag. Once unbind has nulled it, any further unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTopic = null;
    target.tvDescri = null;
  }
}
