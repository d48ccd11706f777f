/*
 * Binds ConversationActivity's name and company text views and its ivPingbi image view by id, and
 * attaches debounced click listeners to four views (ivPingbi, ivLeft, ivTel, ivFeedback) that all
 * call the same handlerOnClick. unbind clears the activity's fields and detaches every listener,
 * and may run only once per binding.
 */
package com.valmeza.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeza.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  private View ivPingbiView;

  private View ivLeftView;

  private View ivTelView;

  private View ivFeedbackView;

  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Looks the views up under the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // ivPingbi is both an activity field and a click target, so it is found once, cast for the
    // field and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_pingbi, "field 'ivPingbi' and method 'handlerOnClick'");
    target.ivPingbi = Utils.castView(view, R.id.iv_pingbi, "field 'ivPingbi'", ImageView.class);
    ivPingbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerOnClick(p0);
      }
    });
    // The back, phone and feedback icons have no activity field; only this binding holds them, to
    // remove their listeners later.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'handlerOnClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel, "method 'handlerOnClick'");
    ivTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feedback, "method 'handlerOnClick'");
    ivFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCompany = null;
    target.ivPingbi = null;

    // Listeners are nulled before the references are dropped so the views no longer call into the
    // released activity.
    ivPingbiView.setOnClickListener(null);
    ivPingbiView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivTelView.setOnClickListener(null);
    ivTelView = null;
    ivFeedbackView.setOnClickListener(null);
    ivFeedbackView = null;
  }
}
