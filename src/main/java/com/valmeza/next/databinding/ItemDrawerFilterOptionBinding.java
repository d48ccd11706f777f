/*
 * Binds one filter option row in the drawer. inflate loads item_drawer_filter_option and passes
 * the root to bind. bind requires two TextView children and a LinearLayout root before building
 * the binding.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

/** 抽屉中的筛选选项布局，自动生成 ViewBinding 绑定类。 */
public final class ItemDrawerFilterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOptionCheck;

  @NonNull
  public final TextView tvOptionName;

  private ItemDrawerFilterOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOptionCheck, @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.tvOptionCheck = tvOptionCheck;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drawer_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerFilterOptionBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the view that was not found.
    // If tv_option_check is missing, tv_option_name is never looked up.
    int id;
    missingId: {
      id = R.id.tv_option_check;
      TextView tvOptionCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionCheck == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      // Both children were found here; a root that is not a LinearLayout still fails this cast
      // with ClassCastException.
      return new ItemDrawerFilterOptionBinding((LinearLayout) rootView, tvOptionCheck, tvOptionName);
    }
    // getResourceName turns the failing id into a readable name such as the package, type and
    // entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
