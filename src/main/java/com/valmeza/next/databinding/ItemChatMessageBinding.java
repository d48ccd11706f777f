/*
 * Binds one chat message row. The inflate overloads load item_chat_message and pass the root to
 * bind, which can also be called directly on a root inflated elsewhere. bind looks up six child
 * views by id and hands them to the private constructor, which stores them in final fields, so
 * callers reach each view without further lookups. If any child is missing, bind throws before an
 * instance exists, so no field is ever null.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

/** 聊天消息 item 布局，自动生成 ViewBinding 绑定类。 */
public final class ItemChatMessageBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a root of another type fails with
   * ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCopyMessage;

  @NonNull
  public final ImageButton btnRetryMessage;

  @NonNull
  public final LinearLayout layoutBubble;

  @NonNull
  public final LinearLayout layoutMessageActions;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessageDate;

  private ItemChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCopyMessage, @NonNull ImageButton btnRetryMessage,
      @NonNull LinearLayout layoutBubble, @NonNull LinearLayout layoutMessageActions,
      @NonNull TextView tvContent, @NonNull TextView tvMessageDate) {
    this.rootView = rootView;
    this.btnCopyMessage = btnCopyMessage;
    this.btnRetryMessage = btnRetryMessage;
    this.layoutBubble = layoutBubble;
    this.layoutMessageActions = layoutMessageActions;
    this.tvContent = tvContent;
    this.tvMessageDate = tvMessageDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it; attaching is done below
    // by hand. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View rootView) {
    // id always holds the id currently sought, so after a break it names the first missing view in
    // lookup order. For example, if tv_content is absent but the four views before it exist, the
    // message names tv_content.
    int id;
    missingId: {
      id = R.id.btn_copy_message;
      ImageButton btnCopyMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyMessage == null) {
        break missingId;
      }

      id = R.id.btn_retry_message;
      ImageButton btnRetryMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryMessage == null) {
        break missingId;
      }

      id = R.id.layout_bubble;
      LinearLayout layoutBubble = ViewBindings.findChildViewById(rootView, id);
      if (layoutBubble == null) {
        break missingId;
      }

      id = R.id.layout_message_actions;
      LinearLayout layoutMessageActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageActions == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_message_date;
      TextView tvMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDate == null) {
        break missingId;
      }

      return new ItemChatMessageBinding((LinearLayout) rootView, btnCopyMessage, btnRetryMessage,
          layoutBubble, layoutMessageActions, tvContent, tvMessageDate);
    }
    // The numeric id becomes its resource name for the message. The String can share the label's
    // name because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
