/*
 * Binds one quick-entry item in the drawer. inflate loads item_drawer_quick_entry and passes the
 * root to bind. bind looks up an ImageView, a FrameLayout and a TextView by id and builds the
 * binding only when all three exist. Callers get the root through getRoot and the children through
 * public final fields.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

/** 抽屉中的快捷入口项布局，自动生成 ViewBinding 绑定类。 */
public final class ItemDrawerQuickEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FrameLayout layoutIcon;

  @NonNull
  public final TextView tvLabel;

  private ItemDrawerQuickEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull FrameLayout layoutIcon, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutIcon = layoutIcon;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerQuickEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerQuickEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; it is added to parent only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drawer_quick_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerQuickEntryBinding bind(@NonNull View rootView) {
    // id holds the id being searched, so the exception names the first of iv_icon, layout_icon and
    // tv_label that is not found. Later lookups are skipped after a break.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_icon;
      FrameLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Every child is non-null here, and the root must be a LinearLayout for the cast to succeed.
      return new ItemDrawerQuickEntryBinding((LinearLayout) rootView, ivIcon, layoutIcon, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
