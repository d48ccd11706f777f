/*
 * Binds the compact tag layout, whose root is one TextView with no children to find. inflate loads
 * item_expert_tag_compact and passes it to bind, which checks for null and casts.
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

/** 紧凑样式的专家标签 item 布局，自动生成 ViewBinding 绑定类。 */
public final class ItemExpertTagCompactBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Private, so the only way to get an instance is through inflate or bind.
   */
  private ItemExpertTagCompactBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertTagCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertTagCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expert_tag_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertTagCompactBinding bind(@NonNull View rootView) {
    // Without child lookups, a null root would otherwise reach the constructor unchecked, so it is
    // rejected here with a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Succeeds only when the given view is a TextView. Any other view type, even if not null,
    // fails with ClassCastException.
    return new ItemExpertTagCompactBinding((TextView) rootView);
  }
}
