/*
 * Binds a tag layout whose root is a single TextView, so there are no child lookups: inflate loads
 * item_expert_tag, and bind only checks for null and casts.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmeza.next.R;

/** 专家标签 item 布局，自动生成 ViewBinding 绑定类。 */
public final class ItemExpertTagBinding implements ViewBinding {
  /**
   * The root is the whole layout, so getRoot is the only access to the tag's text view.
   */
  @NonNull
  private final TextView rootView;

  private ItemExpertTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expert_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertTagBinding bind(@NonNull View rootView) {
    // No child lookup exists here that would fail on null, so this explicit check is the only
    // thing stopping a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a TextView; any other root type throws
    // ClassCastException.
    return new ItemExpertTagBinding((TextView) rootView);
  }
}
