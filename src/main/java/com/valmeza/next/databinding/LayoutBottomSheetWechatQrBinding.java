/*
 * Gives typed access to the three views of a bottom sheet layout, an image and two texts under a
 * LinearLayout root. inflate builds the tree and forwards it to bind; bind finds each child by id
 * and builds the binding, or throws naming the first id it could not find.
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

public final class LayoutBottomSheetWechatQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWechatQr;

  @NonNull
  public final TextView tvWechatQrTip;

  @NonNull
  public final TextView tvWechatQrTitle;

  /**
   * Private so that instances are created only after bind has found all three views.
   */
  private LayoutBottomSheetWechatQrBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWechatQr, @NonNull TextView tvWechatQrTip,
      @NonNull TextView tvWechatQrTitle) {
    this.rootView = rootView;
    this.ivWechatQr = ivWechatQr;
    this.tvWechatQrTip = tvWechatQrTip;
    this.tvWechatQrTitle = tvWechatQrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetWechatQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; see the overload below for attaching to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetWechatQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind needs; a non-null
    // parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_wechat_qr, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetWechatQrBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // Each id is assigned before its lookup, so after a break it names the missing view; on
    // success the method returns from inside this block.
    missingId: {
      id = R.id.iv_wechat_qr;
      ImageView ivWechatQr = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatQr == null) {
        break missingId;
      }

      id = R.id.tv_wechat_qr_tip;
      TextView tvWechatQrTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatQrTip == null) {
        break missingId;
      }

      id = R.id.tv_wechat_qr_title;
      TextView tvWechatQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatQrTitle == null) {
        break missingId;
      }

      return new LayoutBottomSheetWechatQrBinding((LinearLayout) rootView, ivWechatQr, tvWechatQrTip,
          tvWechatQrTitle);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
