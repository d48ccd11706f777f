/*
 * Shows house configuration items grouped under section headers, with an icon loaded by Glide and
 * a name for each item. While collapsed, the list is limited to a fixed number of entries.
 */
package com.zhuge.renthouse.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.entity.ConfigSection;

import java.util.List;

public class HouseConfigAdapter extends BaseSectionQuickAdapter<ConfigSection, BaseViewHolder> {

  /**
   * This value is public, static and not final, so changing it changes the cap for every instance.
   */
  public static int DEFAULT_SHOW_COUNT = 5;

  private boolean isExpand = false;

  public HouseConfigAdapter(List<ConfigSection> data) {
    super(R.layout.item_house_config, R.layout.item_house_config_title, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ConfigSection item) {
    HouseDetailInfoEntity.HouseConfigpubBean t = item.t;

    helper.setText(R.id.tv_name, t.getName());
    // Glide is bound to the application context, so the image load is not tied to any activity's
    // lifecycle.
    Glide.with(BaseApplication.getApp()).load(t.getPic()).into((ImageView) helper.getView(R.id.iv_icon));
  }

  @Override
  protected void convertHead(BaseViewHolder helper, ConfigSection item) {
    helper.setText(R.id.tv_config, item.header);
  }

  public boolean isExpand() {
    return isExpand;
  }

  /**
   * Only stores the flag; the caller must notify the adapter for the list to resize.
   */
  public void setExpand(boolean expand) {
    isExpand = expand;
  }

  /**
   * Headers count as entries too. With 8 entries, collapsed shows 5 and expanded shows 8; with 3
   * entries, both show 3.
   */
  @Override
  public int getItemCount() {
    return isExpand ? mData.size() : mData.size() > DEFAULT_SHOW_COUNT ? DEFAULT_SHOW_COUNT : mData.size();
  }
}
