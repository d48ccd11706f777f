/*
 * Generated view binding for the big-picture holder. The constructor finds three views in the
 * inflated item by id, casts them and stores them in the holder, and unbind sets the same fields
 * back to null. ButterKnife.bind in the holder's constructor finds this class from the holder's
 * name.
 */
package com.valmeza.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;

public class RecommendAdapter$BigPictueViewHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.BigPictueViewHolder target;

  public RecommendAdapter$BigPictueViewHolder_ViewBinding(RecommendAdapter.BigPictueViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name is what appears in that error message.
    target.bigPictureContent = Utils.findRequiredViewAsType(source, R.id.tv_big_picture_content, "field 'bigPictureContent'", TextView.class);
    target.bigPicture = Utils.findRequiredViewAsType(source, R.id.big_picture, "field 'bigPicture'", ImageView.class);
    // This layout's badge uses the same id, tv_more_picture_icon, that the three-picture layout
    // uses for its badge.
    target.bigPictureIcon = Utils.findRequiredViewAsType(source, R.id.tv_more_picture_icon, "field 'bigPictureIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendAdapter.BigPictueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigPictureContent = null;
    target.bigPicture = null;
    target.bigPictureIcon = null;
  }
}
