/*
 * Holds typed references to the views of the dialog_register layout, so callers use fields instead
 * of repeated ID lookups. Both inflate overloads inflate the layout and hand its root to bind.
 * bind finds eleven required child views by ID and only then calls the private constructor, so
 * bind is the only way an instance is made. Every field is final and set once, so a binding always
 * points at one view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

public final class DialogRegisterBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it is given to LinearLayout,
   * so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRegisterSubmit;

  @NonNull
  public final EditText etRegisterDesc;

  @NonNull
  public final EditText etRegisterName;

  @NonNull
  public final LinearLayout layoutRegisterCity;

  @NonNull
  public final LinearLayout layoutRegisterIndustry;

  @NonNull
  public final TextView tvRegisterCity;

  @NonNull
  public final TextView tvRegisterCityExtra;

  @NonNull
  public final TextView tvRegisterClose;

  @NonNull
  public final TextView tvRegisterIndustry;

  @NonNull
  public final TextView tvRegisterPhone;

  @NonNull
  public final TextView tvRegisterTitle;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private DialogRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRegisterSubmit, @NonNull EditText etRegisterDesc,
      @NonNull EditText etRegisterName, @NonNull LinearLayout layoutRegisterCity,
      @NonNull LinearLayout layoutRegisterIndustry, @NonNull TextView tvRegisterCity,
      @NonNull TextView tvRegisterCityExtra, @NonNull TextView tvRegisterClose,
      @NonNull TextView tvRegisterIndustry, @NonNull TextView tvRegisterPhone,
      @NonNull TextView tvRegisterTitle) {
    this.rootView = rootView;
    this.btnRegisterSubmit = btnRegisterSubmit;
    this.etRegisterDesc = etRegisterDesc;
    this.etRegisterName = etRegisterName;
    this.layoutRegisterCity = layoutRegisterCity;
    this.layoutRegisterIndustry = layoutRegisterIndustry;
    this.tvRegisterCity = tvRegisterCity;
    this.tvRegisterCityExtra = tvRegisterCityExtra;
    this.tvRegisterClose = tvRegisterClose;
    this.tvRegisterIndustry = tvRegisterIndustry;
    this.tvRegisterPhone = tvRegisterPhone;
    this.tvRegisterTitle = tvRegisterTitle;
  }

  /**
   * Returns the same view that was passed to bind, so adding it to a parent or window shows every
   * view held in the fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout params for the root, so the ones declared on
   * the layout's root element wait until the view is added somewhere.
   */
  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and then added by hand, so bind gets
   * the layout root rather than the parent. A non-null parent still lets the inflater build the
   * root's layout params. attachToParent true needs a non-null parent, because addView is called
   * on it.
   */
  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and stops at the first one missing. For example, if both
   * tv_register_city and tv_register_title are absent, only tv_register_city is named in the
   * error. A found view whose class doesn't match its variable throws ClassCastException at that
   * assignment.
   */
  @NonNull
  public static DialogRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_register_submit;
      TextView btnRegisterSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterSubmit == null) {
        break missingId;
      }

      id = R.id.et_register_desc;
      EditText etRegisterDesc = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterDesc == null) {
        break missingId;
      }

      id = R.id.et_register_name;
      EditText etRegisterName = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterName == null) {
        break missingId;
      }

      id = R.id.layout_register_city;
      LinearLayout layoutRegisterCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterCity == null) {
        break missingId;
      }

      id = R.id.layout_register_industry;
      LinearLayout layoutRegisterIndustry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterIndustry == null) {
        break missingId;
      }

      id = R.id.tv_register_city;
      TextView tvRegisterCity = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCity == null) {
        break missingId;
      }

      id = R.id.tv_register_city_extra;
      TextView tvRegisterCityExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCityExtra == null) {
        break missingId;
      }

      id = R.id.tv_register_close;
      TextView tvRegisterClose = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterClose == null) {
        break missingId;
      }

      id = R.id.tv_register_industry;
      TextView tvRegisterIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterIndustry == null) {
        break missingId;
      }

      id = R.id.tv_register_phone;
      TextView tvRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPhone == null) {
        break missingId;
      }

      id = R.id.tv_register_title;
      TextView tvRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      // Runs only after all eleven children are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogRegisterBinding((LinearLayout) rootView, btnRegisterSubmit, etRegisterDesc,
          etRegisterName, layoutRegisterCity, layoutRegisterIndustry, tvRegisterCity,
          tvRegisterCityExtra, tvRegisterClose, tvRegisterIndustry, tvRegisterPhone,
          tvRegisterTitle);
    }
    // Reached only through a break, so id still holds the missing view's ID; getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
