/*
 * Wraps the framework panel layout, whose root is a LinearLayout, and exposes its card list and
 * five text views as typed fields. The inflate methods build the view tree from the layout
 * resource and pass the root to bind. bind looks up every required child by id and either returns
 * a fully populated instance or throws naming the first absent view. The fields are final, so an
 * instance keeps referring to the same views once bind returns.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

public final class LayoutFrameworkPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFrameworkCards;

  @NonNull
  public final TextView tvFrameworkBannerSub;

  @NonNull
  public final TextView tvFrameworkBannerTitle;

  @NonNull
  public final TextView tvFrameworkEmpty;

  @NonNull
  public final TextView tvFrameworkHeaderSub;

  @NonNull
  public final TextView tvFrameworkHeaderTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private LayoutFrameworkPanelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFrameworkCards, @NonNull TextView tvFrameworkBannerSub,
      @NonNull TextView tvFrameworkBannerTitle, @NonNull TextView tvFrameworkEmpty,
      @NonNull TextView tvFrameworkHeaderSub, @NonNull TextView tvFrameworkHeaderTitle) {
    this.rootView = rootView;
    this.rvFrameworkCards = rvFrameworkCards;
    this.tvFrameworkBannerSub = tvFrameworkBannerSub;
    this.tvFrameworkBannerTitle = tvFrameworkBannerTitle;
    this.tvFrameworkEmpty = tvFrameworkEmpty;
    this.tvFrameworkHeaderSub = tvFrameworkHeaderSub;
    this.tvFrameworkHeaderTitle = tvFrameworkHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFrameworkPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFrameworkPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the parent only supplies layout params and
    // inflate returns the layout's own root rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_framework_panel, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFrameworkPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view's id for the message below; lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.rv_framework_cards;
      RecyclerView rvFrameworkCards = ViewBindings.findChildViewById(rootView, id);
      if (rvFrameworkCards == null) {
        break missingId;
      }

      id = R.id.tv_framework_banner_sub;
      TextView tvFrameworkBannerSub = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameworkBannerSub == null) {
        break missingId;
      }

      id = R.id.tv_framework_banner_title;
      TextView tvFrameworkBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameworkBannerTitle == null) {
        break missingId;
      }

      id = R.id.tv_framework_empty;
      TextView tvFrameworkEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameworkEmpty == null) {
        break missingId;
      }

      id = R.id.tv_framework_header_sub;
      TextView tvFrameworkHeaderSub = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameworkHeaderSub == null) {
        break missingId;
      }

      id = R.id.tv_framework_header_title;
      TextView tvFrameworkHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameworkHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutFrameworkPanelBinding((LinearLayout) rootView, rvFrameworkCards,
          tvFrameworkBannerSub, tvFrameworkBannerTitle, tvFrameworkEmpty, tvFrameworkHeaderSub,
          tvFrameworkHeaderTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
