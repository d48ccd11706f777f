/*
 * Connects the views of one NHBasicInfoAdapter row to MyViewHolder. The constructor looks up the
 * key, value, mark, next and root views by id in the row view and assigns them to the holder
 * fields, and it fails if any required view is missing. unbind clears those fields and may run
 * once; a second call throws IllegalStateException.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class NHBasicInfoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NHBasicInfoAdapter.MyViewHolder target;

  public NHBasicInfoAdapter$MyViewHolder_ViewBinding(NHBasicInfoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);
    target.layout_root = Utils.findRequiredView(source, R.id.layout_root, "field 'layout_root'");
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mIvMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
    target.mIvnext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'mIvnext'", ImageView.class);
  }

  @Override
  public void unbind() {
    NHBasicInfoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvKey = null;
    target.layout_root = null;
    target.mTvValue = null;
    target.mIvMark = null;
    target.mIvnext = null;
  }
}
