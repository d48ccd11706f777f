/*
 * Holds typed references to the icon and label of one item_chat_context_chip view, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * both children by ID and builds the binding only when both exist.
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

public final class ItemChatContextChipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChipIcon;

  @NonNull
  public final TextView tvChipLabel;

  private ItemChatContextChipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChipIcon,
      @NonNull TextView tvChipLabel) {
    this.rootView = rootView;
    this.ivChipIcon = ivChipIcon;
    this.tvChipLabel = tvChipLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the chip root gets no layout params until it is added to a container.
   */
  @NonNull
  public static ItemChatContextChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContextChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and addView is called below, so bind works on the chip root, not
    // the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_context_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The icon is checked before the label, so a chip missing both reports iv_chip_icon.
   */
  @NonNull
  public static ItemChatContextChipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_chip_icon;
      ImageView ivChipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChipIcon == null) {
        break missingId;
      }

      id = R.id.tv_chip_label;
      TextView tvChipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChipLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemChatContextChipBinding((LinearLayout) rootView, ivChipIcon, tvChipLabel);
    }
    // id holds the ID of the missing child here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
