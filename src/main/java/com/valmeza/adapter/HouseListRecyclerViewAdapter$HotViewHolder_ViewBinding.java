/*
 * Connects the article card row's container, image, title and description views to a HotViewHolder
 * and releases them on unbind. The field names differ from the layout ids, for example ivHouse for
 * article_img. The description string passed to each lookup names the field, so a failed lookup
 * reports which field it was.
 */
package com.valmeza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeza.R;
import com.valmeza.adapter.HouseListRecyclerViewAdapter.HotViewHolder;

public class HouseListRecyclerViewAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private HotViewHolder target;

  @UiThread
  public HouseListRecyclerViewAdapter$HotViewHolder_ViewBinding(HotViewHolder target,
      View source) {
    this.target = target;

    // hot_layout stays a plain View, since only its click listener and tag are used.
    target.hot_layout = Utils.findRequiredView(source, R.id.hot_layout, "field 'hot_layout'");
    target.ivHouse = Utils.findRequiredViewAsType(source, R.id.article_img, "field 'ivHouse'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.article_desc, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    HotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hot_layout = null;
    target.ivHouse = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
