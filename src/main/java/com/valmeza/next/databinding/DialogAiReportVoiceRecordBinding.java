/*
 * Gives typed access to the voice-record dialog layout by holding each required child view in a
 * final field. Both inflate overloads end in bind, and a caller can also pass an already inflated
 * root straight to bind. bind looks up eight child views by id in a fixed order and builds the
 * object only when every one is found. The first view that is absent stops the lookups and raises
 * a NullPointerException that names its id.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;
import com.valmeza.next.voicerecord.RecordingWaveView;

public final class DialogAiReportVoiceRecordBinding implements ViewBinding {
  /**
   * This is the top of the layout and is returned by getRoot. bind casts it to LinearLayout, so
   * the layout's outermost element must be one or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnRecordCancel;

  @NonNull
  public final LinearLayout btnRecordComplete;

  @NonNull
  public final LinearLayout btnRecordPrimary;

  @NonNull
  public final ImageView ivRecordPrimaryIcon;

  @NonNull
  public final TextView tvRecordPrimaryLabel;

  @NonNull
  public final TextView tvRecordTimer;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final RecordingWaveView viewRecordingWave;

  private DialogAiReportVoiceRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnRecordCancel, @NonNull LinearLayout btnRecordComplete,
      @NonNull LinearLayout btnRecordPrimary, @NonNull ImageView ivRecordPrimaryIcon,
      @NonNull TextView tvRecordPrimaryLabel, @NonNull TextView tvRecordTimer,
      @NonNull TextView tvRecordTitle, @NonNull RecordingWaveView viewRecordingWave) {
    this.rootView = rootView;
    this.btnRecordCancel = btnRecordCancel;
    this.btnRecordComplete = btnRecordComplete;
    this.btnRecordPrimary = btnRecordPrimary;
    this.ivRecordPrimaryIcon = ivRecordPrimaryIcon;
    this.tvRecordPrimaryLabel = tvRecordPrimaryLabel;
    this.tvRecordTimer = tvRecordTimer;
    this.tvRecordTitle = tvRecordTitle;
    this.viewRecordingWave = viewRecordingWave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiReportVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiReportVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from it. This call returns the layout's own root rather than the parent, which is
    // the view bind expects, so attaching is done in the next step.
    View root = inflater.inflate(R.layout.dialog_ai_report_voice_record, parent, false);
    // When this flag is true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiReportVoiceRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step sets id before it searches, so at a break id still holds the one that failed. For
    // example, if btn_record_cancel is found and btn_record_complete is not, the block exits with
    // id equal to R.id.btn_record_complete and the last six lookups never run.
    missingId: {
      id = R.id.btn_record_cancel;
      LinearLayout btnRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordCancel == null) {
        break missingId;
      }

      id = R.id.btn_record_complete;
      LinearLayout btnRecordComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordComplete == null) {
        break missingId;
      }

      id = R.id.btn_record_primary;
      LinearLayout btnRecordPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordPrimary == null) {
        break missingId;
      }

      id = R.id.iv_record_primary_icon;
      ImageView ivRecordPrimaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordPrimaryIcon == null) {
        break missingId;
      }

      id = R.id.tv_record_primary_label;
      TextView tvRecordPrimaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPrimaryLabel == null) {
        break missingId;
      }

      id = R.id.tv_record_timer;
      TextView tvRecordTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTimer == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.view_recording_wave;
      RecordingWaveView viewRecordingWave = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordingWave == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed, so the cast of the root comes after
      // every search.
      return new DialogAiReportVoiceRecordBinding((LinearLayout) rootView, btnRecordCancel,
          btnRecordComplete, btnRecordPrimary, ivRecordPrimaryIcon, tvRecordPrimaryLabel,
          tvRecordTimer, tvRecordTitle, viewRecordingWave);
    }
    // The numeric id is converted to its resource name so the message names the view, for example
    // ":id/tv_record_timer" after the package, instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
