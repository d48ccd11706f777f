/*
 * Stores the four views of a HotViewHolder and clears them on unbind. Field names and id names
 * differ: ivHouse, tvTitle and tvContent come from article_img, article_title and article_desc.
 * hot_layout is taken as a plain View because it only receives the click listener. A missing or
 * wrongly typed view throws, and so does a second unbind.
 */
package com.zhuge.secondhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.secondhouse.R;

public class HouseListRecyclerViewAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private HouseListRecyclerViewAdapter.HotViewHolder target;

  public HouseListRecyclerViewAdapter$HotViewHolder_ViewBinding(
      HouseListRecyclerViewAdapter.HotViewHolder target, View source) {
    this.target = target;

    target.hot_layout = Utils.findRequiredView(source, R.id.hot_layout, "field 'hot_layout'");
    target.ivHouse = Utils.findRequiredViewAsType(source, R.id.article_img, "field 'ivHouse'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.article_desc, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseListRecyclerViewAdapter.HotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hot_layout = null;
    target.ivHouse = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
