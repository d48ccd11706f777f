/*
 * Gives typed access to the logout confirmation dialog layout: a cancel button, a confirm button
 * and two text views. The inflate overloads build the view tree and hand its root to bind. bind
 * finds the four children by id and then wraps them with the root, which must be a FrameLayout. If
 * any child is missing, a NullPointerException names the first one not found.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnLogoutCancel;

  @NonNull
  public final TextView btnLogoutConfirm;

  @NonNull
  public final TextView tvLogoutMessage;

  @NonNull
  public final TextView tvLogoutTitle;

  private DialogLogoutBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLogoutCancel,
      @NonNull TextView btnLogoutConfirm, @NonNull TextView tvLogoutMessage,
      @NonNull TextView tvLogoutTitle) {
    this.rootView = rootView;
    this.btnLogoutCancel = btnLogoutCancel;
    this.btnLogoutConfirm = btnLogoutConfirm;
    this.tvLogoutMessage = tvLogoutMessage;
    this.tvLogoutTitle = tvLogoutTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the dialog root starts detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately so bind gets the
    // dialog's own root.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Order matters for the error: if btn_logout_cancel is missing, only that id is reported, even
    // if tv_logout_title is also absent.
    missingId: {
      id = R.id.btn_logout_cancel;
      TextView btnLogoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutCancel == null) {
        break missingId;
      }

      id = R.id.btn_logout_confirm;
      TextView btnLogoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutConfirm == null) {
        break missingId;
      }

      id = R.id.tv_logout_message;
      TextView tvLogoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutMessage == null) {
        break missingId;
      }

      id = R.id.tv_logout_title;
      TextView tvLogoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutTitle == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed.
      return new DialogLogoutBinding((FrameLayout) rootView, btnLogoutCancel, btnLogoutConfirm,
          tvLogoutMessage, tvLogoutTitle);
    }
    // Converts the stored id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
