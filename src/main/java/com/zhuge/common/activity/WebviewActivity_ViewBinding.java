/*
 * Binds the views of WebviewActivity's layout into the activity's fields and routes clicks on six
 * of them to WebviewActivity.onViewClicked. The constructor looks up every view in one pass. It
 * keeps each clickable view in a private field. unbind later clears the activity's fields and
 * detaches those listeners, and may run only once per binding.
 */
package com.zhuge.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zhuge.common.R;

public class WebviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WebviewActivity target;

  /**
   * Each of these six fields keeps a view that got a click listener, so unbind can detach it.
   * Back, message and share have no matching field on the activity and are reachable only from
   * here.
   */
  private View rlCloseView;

  private View rlRightTwoView;

  private View rlRightOneView;

  private View rlBackView;

  private View ivMsgView;

  private View ivShareView;

  public WebviewActivity_ViewBinding(WebviewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // description goes into that exception's message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", BridgeWebView.class);
    // The close view is looked up once and used three ways: cast into the activity field, stored
    // for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'mRlClose' and method 'onViewClicked'");
    target.mRlClose = Utils.castView(view, R.id.rl_close, "field 'mRlClose'", RelativeLayout.class);
    rlCloseView = view;
    // Each DebouncingOnClickListener passes the tapped view to onViewClicked, so that one method
    // must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvRightTwo = Utils.findRequiredViewAsType(source, R.id.iv_right_two, "field 'mIvRightTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_right_two, "field 'mRlRightTwo' and method 'onViewClicked'");
    target.mRlRightTwo = Utils.castView(view, R.id.rl_right_two, "field 'mRlRightTwo'", RelativeLayout.class);
    rlRightTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvRightOne = Utils.findRequiredViewAsType(source, R.id.iv_right_one, "field 'mIvRightOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_right_one, "field 'mRlRightOne' and method 'onViewClicked'");
    target.mRlRightOne = Utils.castView(view, R.id.rl_right_one, "field 'mRlRightOne'", RelativeLayout.class);
    rlRightOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_redpoint, "field 'ivRedpoint'", ImageView.class);
    target.llWendaIm = Utils.findRequiredViewAsType(source, R.id.ll_wenda_im, "field 'llWendaIm'", LinearLayout.class);
    // The back button is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebviewActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind fail at the check above.
    this.target = null;

    target.webView = null;
    target.mRlClose = null;
    target.mIvRightTwo = null;
    target.mRlRightTwo = null;
    target.mIvRightOne = null;
    target.mRlRightOne = null;
    target.mTitleLayout = null;
    target.progressBar = null;
    target.ivRedpoint = null;
    target.llWendaIm = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, not just the
    // stored view references.
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    rlRightTwoView.setOnClickListener(null);
    rlRightTwoView = null;
    rlRightOneView.setOnClickListener(null);
    rlRightOneView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
