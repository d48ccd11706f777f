/*
 * Wires the upload fragment's three selector rows, its picture grid and its name field to that
 * fragment. Each selector row is looked up, cast to its item view type and given a click listener
 * that forwards to the fragment's onClick. The row views are also kept here so that unbind can
 * detach those listeners.
 */
package com.zhuge.secondhouse.ownertrust.activitys.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.view.TrustHouseItemView;

public class UploadHouseInfoFragment_ViewBinding implements Unbinder {
  private UploadHouseInfoFragment target;

  private View propertyTyperView;
  private View houseTimeView;
  private View onlyView;

  public UploadHouseInfoFragment_ViewBinding(UploadHouseInfoFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the onClick method, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.tv_property_typer, "field 'tvPropertyTyper' and method 'onClick'");
    target.tvPropertyTyper = Utils.castView(view, R.id.tv_property_typer, "field 'tvPropertyTyper'", TrustHouseItemView.class);
    propertyTyperView = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a quick double
    // tap opens only one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_time, "field 'tvHouseTime' and method 'onClick'");
    target.tvHouseTime = Utils.castView(view, R.id.tv_house_time, "field 'tvHouseTime'", TrustHouseItemView.class);
    houseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_only, "field 'tvOnly' and method 'onClick'");
    target.tvOnly = Utils.castView(view, R.id.tv_only, "field 'tvOnly'", TrustHouseItemView.class);
    onlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPictureUpload = Utils.findRequiredViewAsType(source, R.id.rv_picture_upload, "field 'rvPictureUpload'", RecyclerView.class);
    target.houseName = Utils.findRequiredViewAsType(source, R.id.house_name, "field 'houseName'", EditText.class);
  }

  @Override
  public void unbind() {
    UploadHouseInfoFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPropertyTyper = null;
    target.tvHouseTime = null;
    target.tvOnly = null;
    target.rvPictureUpload = null;
    target.houseName = null;

    // Each anonymous listener holds the fragment, so the listeners are removed so that a view that
    // stays alive no longer keeps it reachable.
    propertyTyperView.setOnClickListener(null);
    propertyTyperView = null;
    houseTimeView.setOnClickListener(null);
    houseTimeView = null;
    onlyView.setOnClickListener(null);
    onlyView = null;
  }
}
