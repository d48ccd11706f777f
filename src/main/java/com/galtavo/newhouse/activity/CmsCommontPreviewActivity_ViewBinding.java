/*
 * Binds the preview activity's top_top spacer into its topTop field, looking under the window's
 * decor view by default. unbind clears that field and can run only once.
 */
package com.galtavo.newhouse.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class CmsCommontPreviewActivity_ViewBinding implements Unbinder {
  private CmsCommontPreviewActivity target;

  public CmsCommontPreviewActivity_ViewBinding(CmsCommontPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CmsCommontPreviewActivity_ViewBinding(CmsCommontPreviewActivity target, View source) {
    this.target = target;

    target.topTop = Utils.findRequiredView(source, R.id.top_top, "field 'topTop'");
  }

  @Override
  public void unbind() {
    CmsCommontPreviewActivity target = this.target;
    // A second call throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTop = null;
  }
}
