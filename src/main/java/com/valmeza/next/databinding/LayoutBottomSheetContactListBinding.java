/*
 * Wraps the contact list bottom sheet layout, whose root is a LinearLayout, in an object that
 * holds direct references to its close button, action text, list container and title. inflate
 * builds the tree and passes it to bind; bind checks each of the four children in turn and either
 * builds the instance or throws, naming the first missing id.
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

public final class LayoutBottomSheetContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnContactClose;

  @NonNull
  public final TextView btnContactSheetAction;

  @NonNull
  public final LinearLayout layoutContactSheetList;

  @NonNull
  public final TextView tvContactSheetTitle;

  /**
   * Private so that only bind, after confirming that every view exists, can create an instance.
   */
  private LayoutBottomSheetContactListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnContactClose, @NonNull TextView btnContactSheetAction,
      @NonNull LinearLayout layoutContactSheetList, @NonNull TextView tvContactSheetTitle) {
    this.rootView = rootView;
    this.btnContactClose = btnContactClose;
    this.btnContactSheetAction = btnContactSheetAction;
    this.layoutContactSheetList = layoutContactSheetList;
    this.tvContactSheetTitle = tvContactSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns the new root rather than the parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_contact_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetContactListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found;
    // the success path returns inside the block.
    missingId: {
      id = R.id.btn_contact_close;
      ImageButton btnContactClose = ViewBindings.findChildViewById(rootView, id);
      if (btnContactClose == null) {
        break missingId;
      }

      id = R.id.btn_contact_sheet_action;
      TextView btnContactSheetAction = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSheetAction == null) {
        break missingId;
      }

      id = R.id.layout_contact_sheet_list;
      LinearLayout layoutContactSheetList = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactSheetList == null) {
        break missingId;
      }

      id = R.id.tv_contact_sheet_title;
      TextView tvContactSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSheetTitle == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout, as the field type requires.
      return new LayoutBottomSheetContactListBinding((LinearLayout) rootView, btnContactClose,
          btnContactSheetAction, layoutContactSheetList, tvContactSheetTitle);
    }
    // Reports only the first missing view by resource name, for example btn_contact_close if it is
    // absent, even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
