/*
 * Binds and releases CmsGuanzhuActivity's three view fields. The constructors look each view up by
 * id in the window's decor view or in a given root, and unbind sets the fields back to null.
 */
package com.galtavo.newhouse.activity.cmsguanying;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class CmsGuanzhuActivity_ViewBinding implements Unbinder {
  private CmsGuanzhuActivity target;

  public CmsGuanzhuActivity_ViewBinding(CmsGuanzhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CmsGuanzhuActivity_ViewBinding(CmsGuanzhuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type.
    target.rvGuanzhu = Utils.findRequiredViewAsType(source, R.id.rv_guanzhu, "field 'rvGuanzhu'", RecyclerView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CmsGuanzhuActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGuanzhu = null;
    target.ivShare = null;
    target.rlMsg = null;
  }
}
