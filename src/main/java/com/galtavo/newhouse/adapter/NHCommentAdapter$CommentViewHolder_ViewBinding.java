/*
 * Binds a comment row's holder to its views: the constructor finds four TextViews by id in the row
 * and stores them in the holder's fields, and unbind clears those fields again. Each lookup goes
 * through ButterKnife's findRequiredViewAsType, which fails when a view is missing or has another
 * type.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class NHCommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private NHCommentAdapter.CommentViewHolder target;

  public NHCommentAdapter$CommentViewHolder_ViewBinding(NHCommentAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    target.tvCommentUser = Utils.findRequiredViewAsType(source, R.id.tv_comment_user, "field 'tvCommentUser'", TextView.class);
    target.tvCommentSource = Utils.findRequiredViewAsType(source, R.id.tv_comment_source, "field 'tvCommentSource'", TextView.class);
    target.tvCommentShowtime = Utils.findRequiredViewAsType(source, R.id.tv_comment_showtime, "field 'tvCommentShowtime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NHCommentAdapter.CommentViewHolder target = this.target;
    // A repeated unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentUser = null;
    target.tvCommentSource = null;
    target.tvCommentShowtime = null;
    target.tvCommentContent = null;
  }
}
