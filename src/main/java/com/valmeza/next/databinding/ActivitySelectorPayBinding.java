/*
 * Inflates or wraps the pay-selector layout and exposes its root LinearLayout, a back button, the
 * layoutAlipay container, a progress bar and an amount text view. The inflate overloads produce
 * the view tree and pass it to bind. bind finds each of the four children by id in order and
 * either builds the holder or throws a NullPointerException naming the first id that is absent.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

public final class ActivitySelectorPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout layoutAlipay;

  @NonNull
  public final ProgressBar progressPay;

  @NonNull
  public final TextView tvPayAmount;

  private ActivitySelectorPayBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout layoutAlipay, @NonNull ProgressBar progressPay,
      @NonNull TextView tvPayAmount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutAlipay = layoutAlipay;
    this.progressPay = progressPay;
    this.tvPayAmount = tvPayAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectorPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectorPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false applies the parent's layout params while
    // keeping the returned view the layout's own root.
    View root = inflater.inflate(R.layout.activity_selector_pay, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectorPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so leaving this block through a break leaves id naming the
    // missing view. For example, if progress_pay is absent, id holds R.id.progress_pay.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_alipay;
      LinearLayout layoutAlipay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlipay == null) {
        break missingId;
      }

      id = R.id.progress_pay;
      ProgressBar progressPay = ViewBindings.findChildViewById(rootView, id);
      if (progressPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed. The cast requires the layout
      // root to be a LinearLayout.
      return new ActivitySelectorPayBinding((LinearLayout) rootView, btnBack, layoutAlipay,
          progressPay, tvPayAmount);
    }
    // The resource name from getResourceName is in package:type/entry form, which makes the
    // message point to the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
