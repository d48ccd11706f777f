/*
 * Binds a record layout: a LinearLayout root holding a Chronometer, a stop ImageView and a state
 * TextView. inflate turns the layout resource into views and hands the root to bind. bind finds
 * the three children by id in that order and returns them together, or throws naming the first one
 * absent. Fields are final, so an instance keeps pointing at the same views.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

public final class NotificationAiReportRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chronometer chronoRecord;

  @NonNull
  public final ImageView ivRecordStop;

  @NonNull
  public final TextView tvRecordState;

  private NotificationAiReportRecordBinding(@NonNull LinearLayout rootView,
      @NonNull Chronometer chronoRecord, @NonNull ImageView ivRecordStop,
      @NonNull TextView tvRecordState) {
    this.rootView = rootView;
    this.chronoRecord = chronoRecord;
    this.ivRecordStop = ivRecordStop;
    this.tvRecordState = tvRecordState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationAiReportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAiReportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the parent, if any, only supplies layout
    // params and the returned view is the layout's root.
    View root = inflater.inflate(R.layout.notification_ai_report_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAiReportRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id first, so a break carries the id of the first missing view to the
    // message below.
    missingId: {
      id = R.id.chrono_record;
      Chronometer chronoRecord = ViewBindings.findChildViewById(rootView, id);
      if (chronoRecord == null) {
        break missingId;
      }

      id = R.id.iv_record_stop;
      ImageView ivRecordStop = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordStop == null) {
        break missingId;
      }

      id = R.id.tv_record_state;
      TextView tvRecordState = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordState == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new NotificationAiReportRecordBinding((LinearLayout) rootView, chronoRecord,
          ivRecordStop, tvRecordState);
    }
    // Runs only after a break, converting the stored id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
