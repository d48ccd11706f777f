/*
 * Fills the four text fields of a comment row holder from the views with the matching ids, and
 * clears them on unbind. Each lookup is required, so the comment layout must contain all four ids.
 * If one is missing, bind fails and names the field.
 */
package com.valmeza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmeza.R;

public class NHCommentAdapter$CommentViewHolder$$ViewBinder<T extends NHCommentAdapter.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_comment_user, "field 'tvCommentUser'");
    target.tvCommentUser = finder.castView(view, R.id.tv_comment_user, "field 'tvCommentUser'");
    view = finder.findRequiredView(source, R.id.tv_comment_source, "field 'tvCommentSource'");
    target.tvCommentSource = finder.castView(view, R.id.tv_comment_source, "field 'tvCommentSource'");
    view = finder.findRequiredView(source, R.id.tv_comment_showtime, "field 'tvCommentShowtime'");
    target.tvCommentShowtime = finder.castView(view, R.id.tv_comment_showtime, "field 'tvCommentShowtime'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'tvCommentContent'");
  }

  /**
   * Sets the same four fields to null, leaving the holder with no view references until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.tvCommentUser = null;
    target.tvCommentSource = null;
    target.tvCommentShowtime = null;
    target.tvCommentContent = null;
  }
}
