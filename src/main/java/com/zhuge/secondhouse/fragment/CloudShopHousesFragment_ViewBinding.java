/*
 * Wires the four views of CloudShopHousesFragment to its fields by resource id, each as a required
 * view of the given type, and clears them again in unbind.
 */
package com.zhuge.secondhouse.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.secondhouse.R;

public class CloudShopHousesFragment_ViewBinding implements Unbinder {
  private CloudShopHousesFragment target;

  public CloudShopHousesFragment_ViewBinding(CloudShopHousesFragment target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is absent from the layout or the view has the
    // wrong type, so all four ids must exist in the inflated layout.
    target.imageViewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageViewLoading'", ImageViewLoading.class);
    target.txtSelectHouse = Utils.findRequiredViewAsType(source, R.id.txt_select_house, "field 'txtSelectHouse'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    CloudShopHousesFragment target = this.target;
    // unbind can run only once for each binding; a second call throws because target has already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewLoading = null;
    target.txtSelectHouse = null;
    target.recyclerView = null;
    target.txtEmpty = null;
  }
}
