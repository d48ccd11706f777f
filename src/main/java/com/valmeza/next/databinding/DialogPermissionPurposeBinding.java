/*
 * Gives typed access to the permission-purpose dialog layout, which holds a content text view and
 * a title text view under a FrameLayout root. The inflate overloads build the layout and pass its
 * root to bind. bind resolves both text views by id, content first, and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class DialogPermissionPurposeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPermissionPurposeContent;

  @NonNull
  public final TextView tvPermissionPurposeTitle;

  private DialogPermissionPurposeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvPermissionPurposeContent, @NonNull TextView tvPermissionPurposeTitle) {
    this.rootView = rootView;
    this.tvPermissionPurposeContent = tvPermissionPurposeContent;
    this.tvPermissionPurposeTitle = tvPermissionPurposeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload returns a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so this returns the dialog root and not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_permission_purpose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionPurposeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Content is checked before title. If both are missing, the error names
    // tv_permission_purpose_content.
    missingId: {
      id = R.id.tv_permission_purpose_content;
      TextView tvPermissionPurposeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionPurposeContent == null) {
        break missingId;
      }

      id = R.id.tv_permission_purpose_title;
      TextView tvPermissionPurposeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionPurposeTitle == null) {
        break missingId;
      }

      // Casting the root to FrameLayout happens only here, once both text views exist.
      return new DialogPermissionPurposeBinding((FrameLayout) rootView, tvPermissionPurposeContent,
          tvPermissionPurposeTitle);
    }
    // getResourceName turns the failed id into a name such as one ending in
    // id/tv_permission_purpose_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
