/*
 * Inflates or wraps the profile layout and exposes its root LinearLayout plus twelve child
 * references. Five of these are menu rows, each wrapped in an ItemProfileMenuBinding; the other
 * seven are plain views for navigation, logout, the avatar image and text, the id and the name.
 * Both inflate overloads hand the inflated root to bind. bind checks each child in a fixed order,
 * so a returned instance has every field non-null. The first absent id ends the search with a
 * NullPointerException carrying that id's resource name.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBackHome and btnLogout are bound as TextViews. The views with these ids in the layout must
   * be TextViews or subclasses, because the generic lookup result is assigned to that type.
   */
  @NonNull
  public final TextView btnBackHome;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ImageButton btnProfileBack;

  /**
   * The five menu entries share the ItemProfileMenuBinding type, so each gives callers the same
   * set of inner views for a different row.
   */
  @NonNull
  public final ItemProfileMenuBinding itemAbout;

  @NonNull
  public final ItemProfileMenuBinding itemCommission;

  @NonNull
  public final ItemProfileMenuBinding itemEdit;

  @NonNull
  public final ItemProfileMenuBinding itemSettings;

  @NonNull
  public final ItemProfileMenuBinding itemSubscribe;

  /**
   * The avatar has both an image field and a text field, and bind requires both to be present.
   */
  @NonNull
  public final ImageView ivProfileAvatar;

  @NonNull
  public final TextView tvProfileAvatar;

  @NonNull
  public final TextView tvProfileId;

  @NonNull
  public final TextView tvProfileName;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackHome,
      @NonNull TextView btnLogout, @NonNull ImageButton btnProfileBack,
      @NonNull ItemProfileMenuBinding itemAbout, @NonNull ItemProfileMenuBinding itemCommission,
      @NonNull ItemProfileMenuBinding itemEdit, @NonNull ItemProfileMenuBinding itemSettings,
      @NonNull ItemProfileMenuBinding itemSubscribe, @NonNull ImageView ivProfileAvatar,
      @NonNull TextView tvProfileAvatar, @NonNull TextView tvProfileId,
      @NonNull TextView tvProfileName) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnLogout = btnLogout;
    this.btnProfileBack = btnProfileBack;
    this.itemAbout = itemAbout;
    this.itemCommission = itemCommission;
    this.itemEdit = itemEdit;
    this.itemSettings = itemSettings;
    this.itemSubscribe = itemSubscribe;
    this.ivProfileAvatar = ivProfileAvatar;
    this.tvProfileAvatar = tvProfileAvatar;
    this.tvProfileId = tvProfileId;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout's own root,
    // which bind needs in order to search its children.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first, so a break from this block carries the id of the first
    // missing view to the error handling below.
    missingId: {
      id = R.id.btn_back_home;
      TextView btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_profile_back;
      ImageButton btnProfileBack = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileBack == null) {
        break missingId;
      }

      id = R.id.item_about;
      // The menu row is looked up as a generic View and null-checked before
      // ItemProfileMenuBinding.bind is called on it.
      View itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }
      ItemProfileMenuBinding binditemAbout = ItemProfileMenuBinding.bind(itemAbout);

      id = R.id.item_commission;
      View itemCommission = ViewBindings.findChildViewById(rootView, id);
      if (itemCommission == null) {
        break missingId;
      }
      ItemProfileMenuBinding binditemCommission = ItemProfileMenuBinding.bind(itemCommission);

      id = R.id.item_edit;
      View itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }
      ItemProfileMenuBinding binditemEdit = ItemProfileMenuBinding.bind(itemEdit);

      id = R.id.item_settings;
      View itemSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemSettings == null) {
        break missingId;
      }
      ItemProfileMenuBinding binditemSettings = ItemProfileMenuBinding.bind(itemSettings);

      id = R.id.item_subscribe;
      View itemSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (itemSubscribe == null) {
        break missingId;
      }
      ItemProfileMenuBinding binditemSubscribe = ItemProfileMenuBinding.bind(itemSubscribe);

      // From here on the lookups are plain typed views again, with no nested binding.
      id = R.id.iv_profile_avatar;
      ImageView ivProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.tv_profile_avatar;
      TextView tvProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAvatar == null) {
        break missingId;
      }

      id = R.id.tv_profile_id;
      TextView tvProfileId = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileId == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      // There are thirteen arguments, and they must line up with the constructor's parameter
      // order. The five menu bindings share a type, so a misordered argument still compiles but
      // lands in the wrong field.
      return new ActivityProfileBinding((LinearLayout) rootView, btnBackHome, btnLogout,
          btnProfileBack, binditemAbout, binditemCommission, binditemEdit, binditemSettings,
          binditemSubscribe, ivProfileAvatar, tvProfileAvatar, tvProfileId, tvProfileName);
    }
    // For example, if all views through item_settings exist but item_subscribe is absent, id
    // equals R.id.item_subscribe here and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
