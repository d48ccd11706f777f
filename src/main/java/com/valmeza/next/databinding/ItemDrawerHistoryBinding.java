/*
 * Binds one history entry in the drawer. The inflate overloads load item_drawer_history and end in
 * bind. bind finds two TextViews and one divider view under the root, then stores them with the
 * root in final fields. A missing child stops binding with a NullPointerException that names it.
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

/** 抽屉中的历史记录项布局，自动生成 ViewBinding 绑定类。 */
public final class ItemDrawerHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHistoryDate;

  @NonNull
  public final TextView tvHistoryTitle;

  /**
   * Typed as plain View, so whatever view type the layout puts at view_history_divider is accepted
   * without a cast failure.
   */
  @NonNull
  public final View viewHistoryDivider;

  private ItemDrawerHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHistoryDate, @NonNull TextView tvHistoryTitle,
      @NonNull View viewHistoryDivider) {
    this.rootView = rootView;
    this.tvHistoryDate = tvHistoryDate;
    this.tvHistoryTitle = tvHistoryTitle;
    this.viewHistoryDivider = viewHistoryDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the root detached, so the addView below is the only
    // place it joins parent.
    View root = inflater.inflate(R.layout.item_drawer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerHistoryBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; e.g. with tv_history_date present and tv_history_title absent,
    // the break leaves id as tv_history_title and the message names it.
    int id;
    missingId: {
      id = R.id.tv_history_date;
      TextView tvHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.view_history_divider;
      View viewHistoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryDivider == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null views; the root must be a LinearLayout
      // for the cast.
      return new ItemDrawerHistoryBinding((LinearLayout) rootView, tvHistoryDate, tvHistoryTitle,
          viewHistoryDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
