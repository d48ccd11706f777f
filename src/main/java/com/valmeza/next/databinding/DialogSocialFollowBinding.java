/*
 * Holds typed references to the views of the dialog_social_follow layout, whose root is a
 * FrameLayout. The inflate overloads inflate the layout and call bind, which resolves the children
 * by ID and passes them with the root to the private constructor. Unlike the other fields,
 * followDialogRoot is not looked up: it is the root itself, so it is the same object that getRoot
 * returns. A missing child makes bind throw rather than return a partial binding.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

public final class DialogSocialFollowBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts the view it is given to FrameLayout, so the layout
   * root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnFollowClose;

  @NonNull
  public final TextView btnSaveAlbum;

  @NonNull
  public final LinearLayout followDialogCard;

  /**
   * Same object as rootView, made public under its layout ID name.
   */
  @NonNull
  public final FrameLayout followDialogRoot;

  @NonNull
  public final ImageView ivFollowQr;

  @NonNull
  public final TextView tvFollowHint;

  @NonNull
  public final TextView tvFollowTip;

  @NonNull
  public final TextView tvFollowTitle;

  private DialogSocialFollowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnFollowClose, @NonNull TextView btnSaveAlbum,
      @NonNull LinearLayout followDialogCard, @NonNull FrameLayout followDialogRoot,
      @NonNull ImageView ivFollowQr, @NonNull TextView tvFollowHint, @NonNull TextView tvFollowTip,
      @NonNull TextView tvFollowTitle) {
    this.rootView = rootView;
    this.btnFollowClose = btnFollowClose;
    this.btnSaveAlbum = btnSaveAlbum;
    this.followDialogCard = followDialogCard;
    this.followDialogRoot = followDialogRoot;
    this.ivFollowQr = ivFollowQr;
    this.tvFollowHint = tvFollowHint;
    this.tvFollowTip = tvFollowTip;
    this.tvFollowTitle = tvFollowTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the root gets no layout params until it is added elsewhere.
   */
  @NonNull
  public static DialogSocialFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false and the root is added afterwards, so bind sees the layout root.
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static DialogSocialFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_social_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven looked-up views in field order; the first absent one ends the search and is
   * the only one reported.
   */
  @NonNull
  public static DialogSocialFollowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_follow_close;
      TextView btnFollowClose = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowClose == null) {
        break missingId;
      }

      id = R.id.btn_save_album;
      TextView btnSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAlbum == null) {
        break missingId;
      }

      id = R.id.follow_dialog_card;
      LinearLayout followDialogCard = ViewBindings.findChildViewById(rootView, id);
      if (followDialogCard == null) {
        break missingId;
      }

      // No null check is needed because this is the passed-in root. This cast runs before the
      // later lookups, so a root of the wrong class throws ClassCastException even if iv_follow_qr
      // is also missing.
      FrameLayout followDialogRoot = (FrameLayout) rootView;

      id = R.id.iv_follow_qr;
      ImageView ivFollowQr = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowQr == null) {
        break missingId;
      }

      id = R.id.tv_follow_hint;
      TextView tvFollowHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowHint == null) {
        break missingId;
      }

      id = R.id.tv_follow_tip;
      TextView tvFollowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTip == null) {
        break missingId;
      }

      id = R.id.tv_follow_title;
      TextView tvFollowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTitle == null) {
        break missingId;
      }

      return new DialogSocialFollowBinding((FrameLayout) rootView, btnFollowClose, btnSaveAlbum,
          followDialogCard, followDialogRoot, ivFollowQr, tvFollowHint, tvFollowTip, tvFollowTitle);
    }
    // id still holds the ID of the view that was not found when control gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
