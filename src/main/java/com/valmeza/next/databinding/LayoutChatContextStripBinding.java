/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the binding's
 * root is that parent rather than a new view. inflate adds the layout's children to parent and
 * then binds parent; bind finds the row and its scroll view by id beneath it.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

public final class LayoutChatContextStripBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever parent the children were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contextStripRow;

  @NonNull
  public final HorizontalScrollView contextStripScroll;

  private LayoutChatContextStripBinding(@NonNull View rootView,
      @NonNull LinearLayout contextStripRow, @NonNull HorizontalScrollView contextStripScroll) {
    this.rootView = rootView;
    this.contextStripRow = contextStripRow;
    this.contextStripScroll = contextStripScroll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's content must be added to an
   * existing parent.
   */
  @NonNull
  public static LayoutChatContextStripBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime, so a null parent fails here
    // with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent and returns parent, so parent is
    // what gets bound.
    inflater.inflate(R.layout.layout_chat_context_strip, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChatContextStripBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.context_strip_row;
      LinearLayout contextStripRow = ViewBindings.findChildViewById(rootView, id);
      if (contextStripRow == null) {
        break missingId;
      }

      id = R.id.context_strip_scroll;
      HorizontalScrollView contextStripScroll = ViewBindings.findChildViewById(rootView, id);
      if (contextStripScroll == null) {
        break missingId;
      }

      // No cast is needed, since the root stays a plain View.
      return new LayoutChatContextStripBinding(rootView, contextStripRow, contextStripScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
