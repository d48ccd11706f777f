/*
 * Inflates or wraps the dialog_ai_report_record_hud layout and exposes its root LinearLayout, a
 * success image, a loading progress bar and a message text view. Both inflate overloads lead into
 * bind. bind looks up the three children by id in order and returns a holder only when all are
 * found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

public final class DialogAiReportRecordHudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHudSuccess;

  @NonNull
  public final ProgressBar pbHudLoading;

  @NonNull
  public final TextView tvHudMessage;

  private DialogAiReportRecordHudBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHudSuccess, @NonNull ProgressBar pbHudLoading,
      @NonNull TextView tvHudMessage) {
    this.rootView = rootView;
    this.ivHudSuccess = ivHudSuccess;
    this.pbHudLoading = pbHudLoading;
    this.tvHudMessage = tvHudMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiReportRecordHudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiReportRecordHudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, so the returned view is the layout's own root.
    // It is attached below only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_ai_report_record_hud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiReportRecordHudBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching. For example, if iv_hud_success exists but
    // pb_hud_loading does not, the break leaves id equal to R.id.pb_hud_loading.
    missingId: {
      id = R.id.iv_hud_success;
      ImageView ivHudSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivHudSuccess == null) {
        break missingId;
      }

      id = R.id.pb_hud_loading;
      ProgressBar pbHudLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbHudLoading == null) {
        break missingId;
      }

      id = R.id.tv_hud_message;
      TextView tvHudMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvHudMessage == null) {
        break missingId;
      }

      // Reaching this line means all three views were found. The cast requires the layout root to
      // be a LinearLayout.
      return new DialogAiReportRecordHudBinding((LinearLayout) rootView, ivHudSuccess, pbHudLoading,
          tvHudMessage);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
