/*
 * Section list adapter for a house's facilities. Header entries show a config title and item
 * entries show a name and an icon loaded by Glide. Until expanded is set, only a fixed number of
 * entries is shown.
 */
package com.valmeza.renthouse.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeza.R;
import com.valmeza.app.App;
import com.valmeza.renthouse.bean.ConfigSection;
import com.valmeza.renthouse.bean.HouseDetailInfoEntity;

import java.util.List;

public class HouseConfigAdapter extends BaseSectionQuickAdapter<ConfigSection, BaseViewHolder> {

    /**
     * Static, so changing it affects every instance; the cap counts all entries in mData, headers
     * included.
     */
    public static int maxCollapsedCount = 5;
    private boolean expanded = false;

    public HouseConfigAdapter(List<ConfigSection> data) {
        super(R.layout.item_house_config, R.layout.item_house_config_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigSection configSection) {
        HouseDetailInfoEntity.HouseConfigpubBean houseConfigpubBean = configSection.t;
        helper.setText(R.id.tv_name, houseConfigpubBean.getName());
        // Loads with the application context, so the image request is not tied to any one screen's
        // lifecycle.
        Glide.with(App.getContext()).load(houseConfigpubBean.getPic()).into((ImageView) helper.getView(R.id.iv_icon));
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ConfigSection configSection) {
        helper.setText(R.id.tv_config, configSection.header);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Only stores the flag; callers must notify the adapter afterwards for the new getItemCount to
     * take effect.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getItemCount() {
        if (expanded) {
            return mData.size();
        } else {
            // For example, 8 entries while collapsed give 5, and 3 entries give 3.
            return mData.size() > maxCollapsedCount ? maxCollapsedCount : mData.size();
        }
    }

    @Override
    public List<ConfigSection> getData() {
        // Returns the adapter's live list, so changes to it change what the adapter draws.
        return mData;
    }
}
