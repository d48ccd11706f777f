/*
 * Binds one framework card. inflate loads item_framework_card and passes the root to bind. bind
 * requires two TextViews and an accent view under a LinearLayout root and stores all four in final
 * fields. The first child not found ends binding with a NullPointerException that names its id.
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

/** 框架卡片布局，自动生成 ViewBinding 绑定类。 */
public final class ItemFrameworkCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFrameworkKeywords;

  @NonNull
  public final TextView tvFrameworkTitle;

  /**
   * Declared as plain View, so the view at view_card_accent may be of any View type.
   */
  @NonNull
  public final View viewCardAccent;

  private ItemFrameworkCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFrameworkKeywords, @NonNull TextView tvFrameworkTitle,
      @NonNull View viewCardAccent) {
    this.rootView = rootView;
    this.tvFrameworkKeywords = tvFrameworkKeywords;
    this.tvFrameworkTitle = tvFrameworkTitle;
    this.viewCardAccent = viewCardAccent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrameworkCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrameworkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_framework_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrameworkCardBinding bind(@NonNull View rootView) {
    // id holds the id being searched. If tv_framework_keywords is found but tv_framework_title is
    // not, the break leaves id at tv_framework_title, and the later lookup for view_card_accent is
    // skipped.
    int id;
    missingId: {
      id = R.id.tv_framework_keywords;
      TextView tvFrameworkKeywords = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameworkKeywords == null) {
        break missingId;
      }

      id = R.id.tv_framework_title;
      TextView tvFrameworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameworkTitle == null) {
        break missingId;
      }

      id = R.id.view_card_accent;
      View viewCardAccent = ViewBindings.findChildViewById(rootView, id);
      if (viewCardAccent == null) {
        break missingId;
      }

      // All three children are non-null at this point, and the root must be a LinearLayout for the
      // cast.
      return new ItemFrameworkCardBinding((LinearLayout) rootView, tvFrameworkKeywords,
          tvFrameworkTitle, viewCardAccent);
    }
    // The numeric id becomes its resource name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
