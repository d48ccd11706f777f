/*
 * Binds each building unit-type entity to one row of item_building_house_type. It loads the
 * entity's picture, builds the layout name and the area/orientation text from whichever fields are
 * present, and fills in sale status and total price.
 */
package com.galtavo.newhouse.activity.newdetail;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.GlideApp;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.newhouse.HouseBuildingEntity;

/**
 * @Description: 楼栋户型Adapter
 */
public class BuildingHouseTypeAdapter extends BaseQuickAdapter<HouseBuildingEntity, BaseViewHolder> {

    public BuildingHouseTypeAdapter() {
        super(R.layout.item_building_house_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseBuildingEntity item) {
        ImageView ivImg = helper.getView(R.id.building_house_type_iv_pic);
        // The same placeholder resource is shown while loading and when the load fails, so a
        // missing or bad URL still leaves an image in the slot.
        GlideApp.with(mContext)
                .load(item.getAddfinger_pic_url())
                .placeholder(R.mipmap.img_none_pic)
                .error(R.mipmap.img_none_pic)
                .into(ivImg);


        // Room, hall and toilet counts are each appended with their unit only when non-empty, so
        // missing parts drop out; e.g. room "3", hall "2", empty toilet gives "3室2厅", and all
        // empty gives an empty name.
        StringBuilder house_type = new StringBuilder();
        if (!TextUtils.isEmpty(item.getHouse_room())) {
            house_type.append(String.format("%s室", item.getHouse_room()));
        }
        if (!TextUtils.isEmpty(item.getHouse_hall())) {
            house_type.append(String.format("%s厅", item.getHouse_hall()));
        }
        if (!TextUtils.isEmpty(item.getHouse_toilet())) {
            house_type.append(String.format("%s卫", item.getHouse_toilet()));
        }

        helper.setText(R.id.building_house_type_tv_name, house_type.toString());
        helper.setText(R.id.building_house_type_tv_sale_status, item.getSale_status());

        StringBuilder area_toward = new StringBuilder();
        if (!TextUtils.isEmpty(item.getHouse_totalarea())) {
            area_toward.append(String.format("%s㎡", item.getHouse_totalarea()));
        }
        if (!TextUtils.isEmpty(item.getHousetype_toward_name())) {
            // The leading space separates orientation from area; with no area the text starts with
            // that space.
            area_toward.append(String.format(" %s", item.getHousetype_toward_name()));
        }
        helper.setText(R.id.building_house_type_tv_area, area_toward.toString());
        // An empty or null price shows a fixed placeholder text instead of a blank.
        helper.setText(R.id.building_house_type_tv_price, TextUtils.isEmpty(item.getReference_totalprice()) ? "售价待定" : item.getReference_totalprice());
    }

}
