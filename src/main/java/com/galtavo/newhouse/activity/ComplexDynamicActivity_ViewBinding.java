package com.galtavo.newhouse.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.galtavo.newhouse.R;

/**
 * Finds the four views of ComplexDynamicActivity by resource id after the superclass binding has
 * attached the views it inherits, and clears them again on unbind.
 */
public class ComplexDynamicActivity_ViewBinding extends ComplexBaseActivity_ViewBinding {
  private ComplexDynamicActivity target;

  public ComplexDynamicActivity_ViewBinding(ComplexDynamicActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ComplexDynamicActivity_ViewBinding(ComplexDynamicActivity target, View source) {
    super(target, source);

    this.target = target;

    target.empty_layout = Utils.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    target.imageview_loading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageview_loading'", ImageViewLoading.class);
    target.refresh_complex_dynamic = Utils.findRequiredViewAsType(source, R.id.refresh_complex_dynamic, "field 'refresh_complex_dynamic'", SmartRefreshLayout.class);
    target.rv_dynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rv_dynamic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComplexDynamicActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_layout = null;
    target.imageview_loading = null;
    target.refresh_complex_dynamic = null;
    target.rv_dynamic = null;

    // This class clears its own fields before the superclass releases its bindings.
    super.unbind();
  }
}
