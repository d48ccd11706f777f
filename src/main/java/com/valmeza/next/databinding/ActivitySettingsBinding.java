/*
 * Inflates or wraps the settings layout and exposes its root LinearLayout, a back button, two
 * settings rows and an agreements text view. Each row is wrapped in its own
 * ItemSettingsRowBinding. Both inflate overloads hand the root to bind. bind resolves children by
 * id in a fixed order and wraps each row as soon as it is found. A missing id stops the process
 * with a NullPointerException naming it.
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSettingsBack;

  /**
   * itemPermission and itemServicePhone are nested bindings of the same row type, so their inner
   * views are reached through these objects.
   */
  @NonNull
  public final ItemSettingsRowBinding itemPermission;

  @NonNull
  public final ItemSettingsRowBinding itemServicePhone;

  @NonNull
  public final TextView tvSettingsAgreements;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnSettingsBack, @NonNull ItemSettingsRowBinding itemPermission,
      @NonNull ItemSettingsRowBinding itemServicePhone, @NonNull TextView tvSettingsAgreements) {
    this.rootView = rootView;
    this.btnSettingsBack = btnSettingsBack;
    this.itemPermission = itemPermission;
    this.itemServicePhone = itemServicePhone;
    this.tvSettingsAgreements = tvSettingsAgreements;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately so that bind receives
    // the layout's root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets the break hand the first missing id to the error path
    // after this block.
    missingId: {
      id = R.id.btn_settings_back;
      ImageButton btnSettingsBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsBack == null) {
        break missingId;
      }

      id = R.id.item_permission;
      // The row is found as a plain View and wrapped by ItemSettingsRowBinding.bind only once it
      // is known to be non-null.
      View itemPermission = ViewBindings.findChildViewById(rootView, id);
      if (itemPermission == null) {
        break missingId;
      }
      ItemSettingsRowBinding binditemPermission = ItemSettingsRowBinding.bind(itemPermission);

      id = R.id.item_service_phone;
      View itemServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (itemServicePhone == null) {
        break missingId;
      }
      ItemSettingsRowBinding binditemServicePhone = ItemSettingsRowBinding.bind(itemServicePhone);

      id = R.id.tv_settings_agreements;
      TextView tvSettingsAgreements = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsAgreements == null) {
        break missingId;
      }

      // The two row bindings share a type, so their order here must match the constructor's
      // parameters, or the fields would be swapped without a compile error.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnSettingsBack, binditemPermission,
          binditemServicePhone, tvSettingsAgreements);
    }
    // For example, if item_service_phone is missing, id holds R.id.item_service_phone and its full
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
