/*
 * Connects UserFeedbackActivity's annotated fields and handlers to views found under a root view.
 * The root defaults to the window's decor view, so the content must already be set or the required
 * lookups throw. Each listener source is kept in a field so unbind() can detach exactly what was
 * attached.
 */
package com.valmeza.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeza.R;

/**
 * Binds eight views. It routes et_content's afterTextChanged to onTextChanged, and clicks on
 * tv_submit, rl_channel and rl_problemsort to click(); unbind() reverses all of this once.
 */
public class UserFeedbackActivity_ViewBinding implements Unbinder {
  private UserFeedbackActivity target;

  /**
   * Holds tv_submit so unbind() can clear its click listener.
   */
  private View view2131299597;

  /**
   * The same watcher instance must be kept, since removeTextChangedListener removes only the
   * instance that was added.
   */
  private TextWatcher view2131296744TextWatcher;

  /**
   * Holds et_content, the view the watcher is attached to.
   */
  private View view2131296744;

  /**
   * Holds rl_channel.
   */
  private View view2131298329;

  /**
   * Holds rl_problemsort.
   */
  private View view2131298406;

  public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFeedbackActivity_ViewBinding(final UserFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvProblemsort = Utils.findRequiredViewAsType(source, R.id.tv_problemsort, "field 'tvProblemsort'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    // et_content serves as both a field and a listener source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onTextChanged'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    view2131296744 = view;
    // Only afterTextChanged forwards, matching the activity's AFTER_TEXT_CHANGED callback; the
    // other two methods do nothing.
    view2131296744TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296744TextWatcher);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
    // tv_submit is both a field and a click source, so like et_content it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'click'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131299597 = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click has been re-enabled on the main thread, so a fast double tap reaches click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rl_channel and rl_problemsort have no activity fields, so they are only found and given
    // listeners.
    view = Utils.findRequiredView(source, R.id.rl_channel, "method 'click'");
    view2131298329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_problemsort, "method 'click'");
    view2131298406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFeedbackActivity target = this.target;
    // target is cleared first, so a second unbind() throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChannel = null;
    target.tvProblemsort = null;
    target.etTel = null;
    target.etContent = null;
    target.tvContentNum = null;
    target.rvPics = null;
    target.rlBody = null;
    target.tvSubmit = null;

    ((TextView) view2131296744).removeTextChangedListener(view2131296744TextWatcher);
    view2131296744TextWatcher = null;
    view2131296744 = null;

    // Click listeners are removed through the kept view references, which are then dropped.
    view2131299597.setOnClickListener(null);
    view2131299597 = null;
    view2131298329.setOnClickListener(null);
    view2131298329 = null;
    view2131298406.setOnClickListener(null);
    view2131298406 = null;
  }
}
