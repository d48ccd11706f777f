/*
 * Holds typed references to a filter selector layout: a search field, an options list, close and
 * title texts, and an empty-state text. inflate builds the tree and hands it to bind; bind looks
 * up the five children in order and throws with the name of the first one that is absent, so a
 * returned instance always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

public final class LayoutDrawerFilterSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFilterSearch;

  @NonNull
  public final RecyclerView rvFilterOptions;

  @NonNull
  public final TextView tvFilterClose;

  @NonNull
  public final TextView tvFilterEmpty;

  @NonNull
  public final TextView tvFilterTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private LayoutDrawerFilterSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFilterSearch, @NonNull RecyclerView rvFilterOptions,
      @NonNull TextView tvFilterClose, @NonNull TextView tvFilterEmpty,
      @NonNull TextView tvFilterTitle) {
    this.rootView = rootView;
    this.etFilterSearch = etFilterSearch;
    this.rvFilterOptions = rvFilterOptions;
    this.tvFilterClose = tvFilterClose;
    this.tvFilterEmpty = tvFilterEmpty;
    this.tvFilterTitle = tvFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerFilterSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no LayoutParams generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerFilterSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated LinearLayout root is returned and bound, not
    // parent.
    View root = inflater.inflate(R.layout.layout_drawer_filter_selector, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerFilterSelectorBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // A break from any failed lookup skips the return below and leaves id on the view that was not
    // found.
    missingId: {
      id = R.id.et_filter_search;
      EditText etFilterSearch = ViewBindings.findChildViewById(rootView, id);
      if (etFilterSearch == null) {
        break missingId;
      }

      id = R.id.rv_filter_options;
      RecyclerView rvFilterOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterOptions == null) {
        break missingId;
      }

      id = R.id.tv_filter_close;
      TextView tvFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterClose == null) {
        break missingId;
      }

      id = R.id.tv_filter_empty;
      TextView tvFilterEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterEmpty == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match getRoot's return type; any other root type throws
      // ClassCastException here.
      return new LayoutDrawerFilterSelectorBinding((LinearLayout) rootView, etFilterSearch,
          rvFilterOptions, tvFilterClose, tvFilterEmpty, tvFilterTitle);
    }
    // For example, with rv_filter_options absent, et_filter_search is found first, then the break
    // reports rv_filter_options, and the last three views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
