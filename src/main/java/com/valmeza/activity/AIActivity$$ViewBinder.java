/*
 * Binds the `ai_container` and `ai_chat_container` layouts of an `AIActivity` into its two
 * `RelativeLayout` fields, after the base binder has bound its own views. On unbind, it clears
 * both fields after the base unbind. `findRequiredView` fails with the quoted field description
 * when an id is missing from the layout.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.valmeza.R;

public class AIActivity$$ViewBinder<T extends AIActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ai_container, "field 'aiContainerLayout'");
    target.aiContainerLayout = finder.castView(view, R.id.ai_container, "field 'aiContainerLayout'");
    view = finder.findRequiredView(source, R.id.ai_chat_container, "field 'aiChatContainerLayout'");
    target.aiChatContainerLayout = finder.castView(view, R.id.ai_chat_container, "field 'aiChatContainerLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.aiContainerLayout = null;
    target.aiChatContainerLayout = null;
  }
}
