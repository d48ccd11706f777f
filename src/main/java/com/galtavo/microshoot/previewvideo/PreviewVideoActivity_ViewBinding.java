/*
 * Binds the views of PreviewVideoActivity's layout to its fields and routes taps on eight views to
 * the activity's single onViewClicked handler. unbind undoes both the field bindings and the
 * listeners. Each required lookup throws if the id is missing from the searched hierarchy or the
 * view has another type, so the layout and the activity's fields must stay in step. The private
 * view fields exist only so unbind can detach the listeners it set.
 */
package com.galtavo.microshoot.previewvideo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavo.microshoot.R;

public class PreviewVideoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private PreviewVideoActivity target;

  /**
   * Views that received a click listener, kept for unbind; layout_protocol, tv_submit and the two
   * read links have no matching field on the activity and are reachable only through these.
   */
  private View ivBackView;
  private View videoViewClickView;
  private View tvCategoryView;
  private View tvBoroughView;
  private View layoutProtocolView;
  private View tvSubmitView;
  private View tvProtocolServiceReadView;
  private View tvProtocolPrivateReadView;

  public PreviewVideoActivity_ViewBinding(PreviewVideoActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewVideoActivity_ViewBinding(final PreviewVideoActivity target, View source) {
    this.target = target;

    // Reused for every view that is both assigned to a field and given a listener, so the same
    // instance is stored and registered.
    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one's re-enable has
    // run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound listener calls the same method, and the activity tells the sources apart by
        // the clicked view's id.
        target.onViewClicked(v);
      }
    });
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    // The video surface is both a field and a tap target, so taps on the playing video also go
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.video_view, "field 'videoView' and method 'onViewClicked'");
    target.videoView = Utils.castView(view, R.id.video_view, "field 'videoView'", VideoView.class);
    videoViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRoundView = Utils.findRequiredViewAsType(source, R.id.iv_round_view, "field 'ivRoundView'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onViewClicked'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    tvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_borough, "field 'tvBorough' and method 'onViewClicked'");
    target.tvBorough = Utils.castView(view, R.id.tv_borough, "field 'tvBorough'", TextView.class);
    tvBoroughView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbxProtocol = Utils.findRequiredViewAsType(source, R.id.cbx_protocol, "field 'cbxProtocol'", CheckBox.class);
    target.cbxAllowDownload = Utils.findRequiredViewAsType(source, R.id.cbx_allow_download, "field 'cbxAllowDownload'", CheckBox.class);
    // Bound only for its click, so the lookup's description names just the method and no field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.layout_protocol, "method 'onViewClicked'");
    layoutProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit view gets the same debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol_service_read, "method 'onViewClicked'");
    tvProtocolServiceReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol_private_read, "method 'onViewClicked'");
    tvProtocolPrivateReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewVideoActivity target = this.target;
    // unbind may run once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds these views after unbinding.
    target.content = null;
    target.ivBack = null;
    target.ivStart = null;
    target.videoView = null;
    target.ivRoundView = null;
    target.rlVideo = null;
    target.etTitle = null;
    target.tvCategory = null;
    target.tvBorough = null;
    target.cbxProtocol = null;
    target.cbxAllowDownload = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // view reference itself is cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    videoViewClickView.setOnClickListener(null);
    videoViewClickView = null;
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
    tvBoroughView.setOnClickListener(null);
    tvBoroughView = null;
    layoutProtocolView.setOnClickListener(null);
    layoutProtocolView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvProtocolServiceReadView.setOnClickListener(null);
    tvProtocolServiceReadView = null;
    tvProtocolPrivateReadView.setOnClickListener(null);
    tvProtocolPrivateReadView = null;
  }
}
