/*
 * Binds a contact bar by inflating its content straight into a caller-supplied parent and then
 * treating that parent as the binding root. bind searches the root's subtree for a fade view, an
 * icon row, a more icon and a horizontal scroll view, in that order. It returns an instance
 * holding all four, or throws naming the first id it could not find.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

public final class LayoutProfileContactBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View profileContactFade;

  @NonNull
  public final LinearLayout profileContactIcons;

  @NonNull
  public final ImageView profileContactMore;

  @NonNull
  public final HorizontalScrollView profileContactScroll;

  private LayoutProfileContactBarBinding(@NonNull View rootView, @NonNull View profileContactFade,
      @NonNull LinearLayout profileContactIcons, @NonNull ImageView profileContactMore,
      @NonNull HorizontalScrollView profileContactScroll) {
    this.rootView = rootView;
    this.profileContactFade = profileContactFade;
    this.profileContactIcons = profileContactIcons;
    this.profileContactMore = profileContactMore;
    this.profileContactScroll = profileContactScroll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileContactBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the content is attached to it and it then becomes the root;
    // the check fails fast with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns the parent, so its result is not
    // needed; bind(parent) then finds the new children under it.
    inflater.inflate(R.layout.layout_profile_contact_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutProfileContactBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out leaves the failing id for the
    // error message.
    missingId: {
      id = R.id.profile_contact_fade;
      View profileContactFade = ViewBindings.findChildViewById(rootView, id);
      if (profileContactFade == null) {
        break missingId;
      }

      id = R.id.profile_contact_icons;
      LinearLayout profileContactIcons = ViewBindings.findChildViewById(rootView, id);
      if (profileContactIcons == null) {
        break missingId;
      }

      id = R.id.profile_contact_more;
      ImageView profileContactMore = ViewBindings.findChildViewById(rootView, id);
      if (profileContactMore == null) {
        break missingId;
      }

      id = R.id.profile_contact_scroll;
      HorizontalScrollView profileContactScroll = ViewBindings.findChildViewById(rootView, id);
      if (profileContactScroll == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any container type can be bound.
      return new LayoutProfileContactBarBinding(rootView, profileContactFade, profileContactIcons,
          profileContactMore, profileContactScroll);
    }
    // Reached only by a break from one of the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
