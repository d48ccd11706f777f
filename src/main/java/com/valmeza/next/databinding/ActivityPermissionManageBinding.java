/*
 * Inflates or wraps the permission-management layout, exposing its root LinearLayout, a back
 * button and five permission rows. Each row is wrapped in its own ItemPermissionRowBinding.
 * inflate builds the view tree and hands it to bind. bind resolves children by id in a fixed order
 * and wraps each included row in a nested binding as soon as that row is found. A missing id stops
 * the lookups and raises a NullPointerException naming that id, so a returned instance has all six
 * view fields set.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

public final class ActivityPermissionManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnPermissionBack;

  /**
   * The five row fields hold nested bindings rather than raw Views, so callers reach each row's
   * own child views through these objects.
   */
  @NonNull
  public final ItemPermissionRowBinding itemPermissionCamera;

  @NonNull
  public final ItemPermissionRowBinding itemPermissionLocation;

  @NonNull
  public final ItemPermissionRowBinding itemPermissionMic;

  @NonNull
  public final ItemPermissionRowBinding itemPermissionPhone;

  @NonNull
  public final ItemPermissionRowBinding itemPermissionStorage;

  private ActivityPermissionManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnPermissionBack,
      @NonNull ItemPermissionRowBinding itemPermissionCamera,
      @NonNull ItemPermissionRowBinding itemPermissionLocation,
      @NonNull ItemPermissionRowBinding itemPermissionMic,
      @NonNull ItemPermissionRowBinding itemPermissionPhone,
      @NonNull ItemPermissionRowBinding itemPermissionStorage) {
    this.rootView = rootView;
    this.btnPermissionBack = btnPermissionBack;
    this.itemPermissionCamera = itemPermissionCamera;
    this.itemPermissionLocation = itemPermissionLocation;
    this.itemPermissionMic = itemPermissionMic;
    this.itemPermissionPhone = itemPermissionPhone;
    this.itemPermissionStorage = itemPermissionStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached below when requested, so
    // bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_permission_manage, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before every lookup, breaking out of this labeled block leaves it pointing
    // at the first view that could not be found.
    missingId: {
      id = R.id.btn_permission_back;
      ImageButton btnPermissionBack = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissionBack == null) {
        break missingId;
      }

      id = R.id.item_permission_camera;
      // The included row is first found as a plain View. Only after the null check is it passed to
      // ItemPermissionRowBinding.bind, so that bind call never receives null.
      View itemPermissionCamera = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionCamera == null) {
        break missingId;
      }
      ItemPermissionRowBinding binditemPermissionCamera = ItemPermissionRowBinding.bind(itemPermissionCamera);

      id = R.id.item_permission_location;
      View itemPermissionLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionLocation == null) {
        break missingId;
      }
      ItemPermissionRowBinding binditemPermissionLocation = ItemPermissionRowBinding.bind(itemPermissionLocation);

      id = R.id.item_permission_mic;
      View itemPermissionMic = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionMic == null) {
        break missingId;
      }
      ItemPermissionRowBinding binditemPermissionMic = ItemPermissionRowBinding.bind(itemPermissionMic);

      id = R.id.item_permission_phone;
      View itemPermissionPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionPhone == null) {
        break missingId;
      }
      ItemPermissionRowBinding binditemPermissionPhone = ItemPermissionRowBinding.bind(itemPermissionPhone);

      id = R.id.item_permission_storage;
      View itemPermissionStorage = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionStorage == null) {
        break missingId;
      }
      ItemPermissionRowBinding binditemPermissionStorage = ItemPermissionRowBinding.bind(itemPermissionStorage);

      // The arguments must follow the constructor's parameter order (camera, location, mic, phone,
      // storage). All five are row bindings, so swapping two would compile but assign the wrong
      // row to a field.
      return new ActivityPermissionManageBinding((LinearLayout) rootView, btnPermissionBack,
          binditemPermissionCamera, binditemPermissionLocation, binditemPermissionMic,
          binditemPermissionPhone, binditemPermissionStorage);
    }
    // For example, if every view up to item_permission_mic exists but item_permission_phone does
    // not, the break leaves id equal to R.id.item_permission_phone, and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
