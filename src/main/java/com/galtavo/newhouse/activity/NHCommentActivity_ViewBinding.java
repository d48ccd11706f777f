/*
 * Binds the four views NHCommentActivity reads (empty layout, loading image, refresh layout and
 * list) after the base binder's fields, and clears them on unbind, which may run only once.
 */
package com.galtavo.newhouse.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.galtavo.newhouse.R;

public class NHCommentActivity_ViewBinding extends ComplexBaseActivity_ViewBinding {
  private NHCommentActivity target;

  @UiThread
  public NHCommentActivity_ViewBinding(NHCommentActivity target) {
    // The decor view is the lookup root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NHCommentActivity_ViewBinding(NHCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Bound as a plain View, so any view type under empty_layout is accepted.
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.imageviewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageviewLoading'", ImageViewLoading.class);
    target.refreshComplexDynamic = Utils.findRequiredViewAsType(source, R.id.refresh_complex_dynamic, "field 'refreshComplexDynamic'", SmartRefreshLayout.class);
    target.rvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rvDynamic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NHCommentActivity target = this.target;
    // Throws on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.imageviewLoading = null;
    target.refreshComplexDynamic = null;
    target.rvDynamic = null;

    // Base fields are released after this class's own fields.
    super.unbind();
  }
}
