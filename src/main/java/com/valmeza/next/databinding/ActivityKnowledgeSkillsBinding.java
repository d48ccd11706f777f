/*
 * Inflates or wraps the knowledge-skills layout and exposes its root LinearLayout and six child
 * views as typed public fields. Both inflate overloads end in bind. bind looks up each required
 * child by id in a fixed order, then either builds the holder or throws an exception naming the
 * first id it could not find. Callers pass getRoot to the screen as its content and use the fields
 * to reach the title bar, the two buttons, the progress bar and the web view.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

public final class ActivityKnowledgeSkillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final LinearLayout layoutWebTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvWebTitle;

  @NonNull
  public final WebView webview;

  private ActivityKnowledgeSkillsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnClose,
      @NonNull LinearLayout layoutWebTitle, @NonNull ProgressBar progressBar,
      @NonNull TextView tvWebTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.layoutWebTitle = layoutWebTitle;
    this.progressBar = progressBar;
    this.tvWebTitle = tvWebTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToParent false, so the inflater can use the
    // parent's layout params without adding the view. If it were attached here, inflate would
    // return the parent instead of the layout's own root, and bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.activity_knowledge_skills, parent, false);
    if (attachToParent) {
      // This is only reached when attachToParent is true, and then parent must be non-null or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeSkillsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the view that was missing, and no later lookups run. For example, if btn_back is
    // found but btn_close is not, id holds R.id.btn_close when control leaves the block.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_web_title;
      LinearLayout layoutWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      TextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // This line is only reached after all six lookups returned non-null. The cast requires the
      // layout's top-level view to be a LinearLayout, or it throws ClassCastException.
      return new ActivityKnowledgeSkillsBinding((LinearLayout) rootView, btnBack, btnClose,
          layoutWebTitle, progressBar, tvWebTitle, webview);
    }
    // getResourceName returns the full package:type/entry form of the id, which the exception
    // message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
