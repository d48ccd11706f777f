/*
 * Binds the thinking loader layout: a LinearLayout root with one required LinearLayout child for
 * the steps. inflate builds the tree and passes its root to bind, which returns the binding or
 * throws if that child is missing.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

public final class LayoutThinkingLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutThinkingSteps;

  private LayoutThinkingLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutThinkingSteps) {
    this.rootView = rootView;
    this.layoutThinkingSteps = layoutThinkingSteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThinkingLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThinkingLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given as false here; the parent only supplies layout params, and
    // attaching is done separately so the returned view is the layout root.
    View root = inflater.inflate(R.layout.layout_thinking_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThinkingLoaderBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block; the error message is built inline.
    int id = R.id.layout_thinking_steps;
    LinearLayout layoutThinkingSteps = ViewBindings.findChildViewById(rootView, id);
    if (layoutThinkingSteps == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new LayoutThinkingLoaderBinding((LinearLayout) rootView, layoutThinkingSteps);
  }
}
