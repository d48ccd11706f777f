/*
 * Binds the recording activity's view fields from a root view and routes clicks to its clickView
 * method; unbind reverses this. Each lookup uses a required-view helper that expects the id and
 * type to match. The four clickable views get debouncing listeners that all call the same
 * clickView, and they are kept in fields so unbind can detach them. unbind clears target first, so
 * a second call throws.
 */
package com.galtavo.microshoot.recordVideo;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavo.microshoot.R;
import com.galtavo.microshoot.weight.RecordButton;
import com.galtavo.microshoot.weight.RecordProgressBar;

public class RecordVideoActivity_ViewBinding implements Unbinder {
  private RecordVideoActivity target;

  private View viewSwitchCamera;

  private View viewMergeVideo;

  private View viewReset;

  private View viewBack;

  public RecordVideoActivity_ViewBinding(RecordVideoActivity target) {
    // With no root given, the window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public RecordVideoActivity_ViewBinding(final RecordVideoActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.glSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'glSurfaceView'", GLSurfaceView.class);
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'recordButton'", RecordButton.class);
    target.recordProgressBar = Utils.findRequiredViewAsType(source, R.id.recordProgressBar, "field 'recordProgressBar'", RecordProgressBar.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    // Found once, then cast into the activity field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_switch_camera, "field 'ivSwitchCamera' and method 'clickView'");
    target.ivSwitchCamera = Utils.castView(view, R.id.iv_switch_camera, "field 'ivSwitchCamera'", ImageView.class);
    viewSwitchCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_merge_video, "field 'ivMergeVideo' and method 'clickView'");
    target.ivMergeVideo = Utils.castView(view, R.id.iv_merge_video, "field 'ivMergeVideo'", ImageView.class);
    viewMergeVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'clickView'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // iv_back has no field; only its click is bound, so the view is kept solely so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickView'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordVideoActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail here instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.glSurfaceView = null;
    target.recordButton = null;
    target.recordProgressBar = null;
    target.viewFlipper = null;
    target.ivSwitchCamera = null;
    target.ivMergeVideo = null;
    target.tvReset = null;

    // Detaching listeners stops late clicks from reaching the activity after unbinding.
    viewSwitchCamera.setOnClickListener(null);
    viewSwitchCamera = null;
    viewMergeVideo.setOnClickListener(null);
    viewMergeVideo = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
