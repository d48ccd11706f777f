/*
 * Resolves the hot-topic row's container, image, title and description views into HotViewHolder's
 * fields during ButterKnife.bind and releases them on unbind.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class NewHouseAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private NewHouseAdapter.HotViewHolder target;

  public NewHouseAdapter$HotViewHolder_ViewBinding(NewHouseAdapter.HotViewHolder target,
      View source) {
    this.target = target;

    // The container is bound as a plain View with no type cast, since the adapter only sets its
    // click listener and tag.
    target.hot_layout = Utils.findRequiredView(source, R.id.hot_layout, "field 'hot_layout'");
    target.ivHouse = Utils.findRequiredViewAsType(source, R.id.article_img, "field 'ivHouse'", ImageView.class);
    // Field names differ from ids: tvTitle binds article_title and tvContent binds article_desc.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.article_desc, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NewHouseAdapter.HotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hot_layout = null;
    target.ivHouse = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
