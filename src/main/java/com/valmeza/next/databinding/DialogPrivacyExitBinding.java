/*
 * Gives typed access to the privacy-exit dialog layout, which has a close button and a confirm
 * button inside a FrameLayout root. Inflating goes through bind, which finds both buttons by id
 * and builds the object only if both exist. Otherwise it throws a NullPointerException with the
 * missing id's resource name.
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

public final class DialogPrivacyExitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnPrivacyExitClose;

  @NonNull
  public final TextView btnPrivacyExitConfirm;

  private DialogPrivacyExitBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnPrivacyExitClose, @NonNull TextView btnPrivacyExitConfirm) {
    this.rootView = rootView;
    this.btnPrivacyExitClose = btnPrivacyExitClose;
    this.btnPrivacyExitConfirm = btnPrivacyExitConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the dialog root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. addView below is what attaches the root.
    View root = inflater.inflate(R.layout.dialog_privacy_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyExitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The close button is looked up first. If it is absent, the break leaves id at
    // R.id.btn_privacy_exit_close and the confirm button is never searched.
    missingId: {
      id = R.id.btn_privacy_exit_close;
      TextView btnPrivacyExitClose = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyExitClose == null) {
        break missingId;
      }

      id = R.id.btn_privacy_exit_confirm;
      TextView btnPrivacyExitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyExitConfirm == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a wrong root type is reported only when both
      // buttons are present.
      return new DialogPrivacyExitBinding((FrameLayout) rootView, btnPrivacyExitClose,
          btnPrivacyExitConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
