/*
 * Binds one row of the contact sheet. inflate loads item_contact_sheet_row and delegates to bind.
 * bind finds four TextView children by id and passes them to the private constructor, so each
 * instance holds all four views or was never made. A missing child aborts with a
 * NullPointerException naming its resource id.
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

/** 联系方式弹层中的单行布局，自动生成 ViewBinding 绑定类。 */
public final class ItemContactSheetRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContactCopy;

  @NonNull
  public final TextView btnContactSecondary;

  @NonNull
  public final TextView tvContactSub;

  @NonNull
  public final TextView tvContactValue;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private ItemContactSheetRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContactCopy, @NonNull TextView btnContactSecondary,
      @NonNull TextView tvContactSub, @NonNull TextView tvContactValue) {
    this.rootView = rootView;
    this.btnContactCopy = btnContactCopy;
    this.btnContactSecondary = btnContactSecondary;
    this.tvContactSub = tvContactSub;
    this.tvContactValue = tvContactValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactSheetRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactSheetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true; that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_sheet_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactSheetRowBinding bind(@NonNull View rootView) {
    // The lookups run in a fixed order and id tracks the current one. If both tv_contact_sub and
    // tv_contact_value are missing, only tv_contact_sub is reported.
    int id;
    missingId: {
      id = R.id.btn_contact_copy;
      TextView btnContactCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnContactCopy == null) {
        break missingId;
      }

      id = R.id.btn_contact_secondary;
      TextView btnContactSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSecondary == null) {
        break missingId;
      }

      id = R.id.tv_contact_sub;
      TextView tvContactSub = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSub == null) {
        break missingId;
      }

      id = R.id.tv_contact_value;
      TextView tvContactValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContactValue == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed; the cast needs the layout's root
      // to be a LinearLayout.
      return new ItemContactSheetRowBinding((LinearLayout) rootView, btnContactCopy,
          btnContactSecondary, tvContactSub, tvContactValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
