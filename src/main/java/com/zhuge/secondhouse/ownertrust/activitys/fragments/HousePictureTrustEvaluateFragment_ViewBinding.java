/*
 * Connects a fragment's inflated layout to its view fields and later releases them. The
 * constructor looks up each view by id in the given root view, checks its type and stores it in
 * the target fragment. unbind clears the same fields and the reference to the fragment, and it may
 * run only once.
 */
package com.zhuge.secondhouse.ownertrust.activitys.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class HousePictureTrustEvaluateFragment_ViewBinding implements Unbinder {
  private HousePictureTrustEvaluateFragment target;

  public HousePictureTrustEvaluateFragment_ViewBinding(HousePictureTrustEvaluateFragment target,
      View source) {
    this.target = target;

    // Each lookup is required. If an id is missing from the source layout, or the view has another
    // type, Utils throws, and the quoted string names the field in that error.
    target.rvPictureSelect = Utils.findRequiredViewAsType(source, R.id.rv_picture_select, "field 'rvPictureSelect'", RecyclerView.class);
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llHouseInfo = Utils.findRequiredViewAsType(source, R.id.llHouseInfo, "field 'llHouseInfo'", LinearLayout.class);
    target.tvHall = Utils.findRequiredViewAsType(source, R.id.tvHall, "field 'tvHall'", TextView.class);
    target.tvFloorCount = Utils.findRequiredViewAsType(source, R.id.tvFloorCount, "field 'tvFloorCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvHouseToward = Utils.findRequiredViewAsType(source, R.id.tvHouseToward, "field 'tvHouseToward'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    HousePictureTrustEvaluateFragment target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind fail at once
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPictureSelect = null;
    target.etInputContent = null;
    target.tvNumber = null;
    target.llHouseInfo = null;
    target.tvHall = null;
    target.tvFloorCount = null;
    target.tvPrice = null;
    target.tvArea = null;
    target.tvHouseToward = null;
    target.tvName = null;
  }
}
