/*
 * Wires a BigPictueViewHolder to its row: the constructor finds the caption text, the main picture
 * and the ad icon inside the row by id and stores them on the holder. unbind() later releases the
 * holder and nulls those same fields.
 */
package com.valmeza.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class InformationAdapter$BigPictueViewHolder_ViewBinding implements Unbinder {
  private InformationAdapter.BigPictueViewHolder target;

  @UiThread
  public InformationAdapter$BigPictueViewHolder_ViewBinding(
      InformationAdapter.BigPictueViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type; the quoted
    // text names the field in that error.
    target.bigPictureContent = Utils.findRequiredViewAsType(source, R.id.tv_big_picture_content, "field 'bigPictureContent'", TextView.class);
    target.bigPicture = Utils.findRequiredViewAsType(source, R.id.big_picture, "field 'bigPicture'", ImageView.class);
    target.bigPictureIcon = Utils.findRequiredViewAsType(source, R.id.tv_more_picture_icon, "field 'bigPictureIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.BigPictueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigPictureContent = null;
    target.bigPicture = null;
    target.bigPictureIcon = null;
  }
}
