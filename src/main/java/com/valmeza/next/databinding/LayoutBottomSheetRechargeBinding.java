/*
 * Binds the recharge bottom sheet layout, giving callers direct access to its confirm button,
 * channel input field, packages container, and its tip, close, subtitle and title texts. Instances
 * come from inflate, which builds the tree and delegates to bind, or from bind called on an
 * existing tree. bind looks up the seven children in a fixed order and creates the object only if
 * all of them are present; otherwise it throws, naming the first missing id.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

public final class LayoutBottomSheetRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRechargeConfirm;

  /**
   * An EditText rather than a TextView like the other text fields, so its content can be edited in
   * the sheet and read back from this reference.
   */
  @NonNull
  public final EditText etRechargeChannel;

  @NonNull
  public final LinearLayout layoutRechargePackages;

  @NonNull
  public final TextView tvRechargeChannelTip;

  @NonNull
  public final TextView tvRechargeClose;

  @NonNull
  public final TextView tvRechargeSubtitle;

  @NonNull
  public final TextView tvRechargeTitle;

  /**
   * Private: every reference that reaches here has already been null-checked by bind.
   */
  private LayoutBottomSheetRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRechargeConfirm, @NonNull EditText etRechargeChannel,
      @NonNull LinearLayout layoutRechargePackages, @NonNull TextView tvRechargeChannelTip,
      @NonNull TextView tvRechargeClose, @NonNull TextView tvRechargeSubtitle,
      @NonNull TextView tvRechargeTitle) {
    this.rootView = rootView;
    this.btnRechargeConfirm = btnRechargeConfirm;
    this.etRechargeChannel = etRechargeChannel;
    this.layoutRechargePackages = layoutRechargePackages;
    this.tvRechargeChannelTip = tvRechargeChannelTip;
    this.tvRechargeClose = tvRechargeClose;
    this.tvRechargeSubtitle = tvRechargeSubtitle;
    this.tvRechargeTitle = tvRechargeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and bound; a
    // parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_recharge, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent with attachToParent true throws
      // NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetRechargeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // A break from this labeled block skips the return and falls through to the error path, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.btn_recharge_confirm;
      TextView btnRechargeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargeConfirm == null) {
        break missingId;
      }

      id = R.id.et_recharge_channel;
      EditText etRechargeChannel = ViewBindings.findChildViewById(rootView, id);
      if (etRechargeChannel == null) {
        break missingId;
      }

      id = R.id.layout_recharge_packages;
      LinearLayout layoutRechargePackages = ViewBindings.findChildViewById(rootView, id);
      if (layoutRechargePackages == null) {
        break missingId;
      }

      id = R.id.tv_recharge_channel_tip;
      TextView tvRechargeChannelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeChannelTip == null) {
        break missingId;
      }

      id = R.id.tv_recharge_close;
      TextView tvRechargeClose = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeClose == null) {
        break missingId;
      }

      id = R.id.tv_recharge_subtitle;
      TextView tvRechargeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_title;
      TextView tvRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new LayoutBottomSheetRechargeBinding((LinearLayout) rootView, btnRechargeConfirm,
          etRechargeChannel, layoutRechargePackages, tvRechargeChannelTip, tvRechargeClose,
          tvRechargeSubtitle, tvRechargeTitle);
    }
    // For example, if tv_recharge_subtitle is missing, the message ends with that resource's full
    // name, and tv_recharge_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
