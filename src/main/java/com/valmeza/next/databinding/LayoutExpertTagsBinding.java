/*
 * Binds a layout whose children are inflated directly into a given parent, exposing two
 * LinearLayout containers found beneath it. inflate requires that parent, adds the content to it
 * and binds the parent itself, so getRoot returns the caller's own view.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

public final class LayoutExpertTagsBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind, not a separate inflated root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout marqueeContainer;

  @NonNull
  public final LinearLayout wrapContainer;

  private LayoutExpertTagsBinding(@NonNull View rootView, @NonNull LinearLayout marqueeContainer,
      @NonNull LinearLayout wrapContainer) {
    this.rootView = rootView;
    this.marqueeContainer = marqueeContainer;
    this.wrapContainer = wrapContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpertTagsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so null is rejected here with a NullPointerException
    // whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the content to parent, which is why parent, not a new root, is bound.
    inflater.inflate(R.layout.layout_expert_tags, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutExpertTagsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.marquee_container;
      LinearLayout marqueeContainer = ViewBindings.findChildViewById(rootView, id);
      if (marqueeContainer == null) {
        break missingId;
      }

      id = R.id.wrap_container;
      LinearLayout wrapContainer = ViewBindings.findChildViewById(rootView, id);
      if (wrapContainer == null) {
        break missingId;
      }

      return new LayoutExpertTagsBinding(rootView, marqueeContainer, wrapContainer);
    }
    // Reached only when one of the two containers is missing; id then names that container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
