/*
 * Wires and releases the three views of a DetailAnalyAlbumAdapter.ViewHolder through ButterKnife:
 * the constructor looks up each view by id in the item view and stores it on the holder, and
 * unbind clears those fields again.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class DetailAnalyAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailAnalyAlbumAdapter.ViewHolder target;

  public DetailAnalyAlbumAdapter$ViewHolder_ViewBinding(DetailAnalyAlbumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_dis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tv_dis'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailAnalyAlbumAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv_dis = null;
    target.tvDes = null;
  }
}
