/*
 * Binds CommentEditActivity's view fields and click handling to a view tree. The constructor looks
 * up each required view by id and fails if a view is missing or has the wrong type. Clicks on
 * iv_msg, iv_share and tv_pinglun go to onViewClicked through debouncing listeners. The
 * one-argument constructor uses the activity window's decor view as the lookup root. unbind clears
 * the fields and listeners, and it may run only once.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class CommentEditActivity_ViewBinding implements Unbinder {
  private CommentEditActivity target;

  /**
   * The three click-target views are kept only so that unbind can detach their listeners.
   */
  private View ivMsgView;

  private View ivShareView;

  private View tvPinglunView;

  @UiThread
  public CommentEditActivity_ViewBinding(CommentEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentEditActivity_ViewBinding(final CommentEditActivity target, View source) {
    this.target = target;

    View view;
    target.mRlIntention = Utils.findRequiredViewAsType(source, R.id.rl_intention, "field 'mRlIntention'", RecyclerView.class);
    target.mRlRating = Utils.findRequiredViewAsType(source, R.id.rl_rating, "field 'mRlRating'", RecyclerView.class);
    target.mEtEdit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'mEtEdit'", EditText.class);
    target.tvEditCount = Utils.findRequiredViewAsType(source, R.id.tv_edit_count, "field 'tvEditCount'", TextView.class);
    target.mRvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'mRvPicture'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.ivRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_redpoint, "field 'ivRedpoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    ivMsgView = view;
    // A fast second tap is dropped by the debouncing listener, so a double tap on tv_pinglun
    // submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pinglun, "method 'onViewClicked'");
    tvPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentEditActivity target = this.target;
    // target is cleared before anything else, so a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlIntention = null;
    target.mRlRating = null;
    target.mEtEdit = null;
    target.tvEditCount = null;
    target.mRvPicture = null;
    target.mNestedScrollView = null;
    target.ivRedpoint = null;

    // Detaching the listeners removes the last references from these views back to the activity.
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvPinglunView.setOnClickListener(null);
    tvPinglunView = null;
  }
}
