/*
 * Fills a banner carousel with one page per building from a list of HouseSandEntity items. The
 * banner asks onCreateHolder for a page view and then onBindView for the item at each position.
 * Binding copies eight text fields of the building into the views that the holder found once, when
 * it was created.
 */
package com.galtavo.newhouse.activity.newdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.newhouse.HouseSandEntity;

import java.util.List;

/**
 * Takes the building list at construction and passes it to BannerAdapter, which owns it from then
 * on.
 */
public class SwitchBuildingAdapter extends BannerAdapter<HouseSandEntity, SwitchBuildingAdapter.SwitchBuildingHolder> {

    public SwitchBuildingAdapter(List<HouseSandEntity> datas) {
        super(datas);
    }

    @Override
    public SwitchBuildingHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every page comes from the same layout, so viewType is ignored.
        return new SwitchBuildingHolder(BannerUtils.getView(parent, R.layout.item_house_sand_switch_building));
    }

    @Override
    public void onBindView(SwitchBuildingHolder holder, HouseSandEntity data, int position, int size) {
        // Joins project and building names, project first, inside square brackets; for project "A"
        // and building "3" the title reads "[A] 3".
        holder.tvBuildingName.setText(String.format("[%s] %s",data.getProject_name(), data.getBuilding_name()));
        holder.tvSaleStatus.setText(data.getSale_status());
        holder.tvUnitCount.setText(data.getUnit_num());
        holder.tvFloorCount.setText(data.getBuilding_floor());
        holder.tvOwnerCount.setText(data.getRoom_num());
        holder.tvElvRate.setText(data.getElevator_rate());
        holder.tvBuildingType.setText(data.getProperty_type());
        holder.tvOnSaleCount.setText(data.getSaling_num());

    }


    /**
     * Looks up each text view once per holder, so rebinding a recycled page only sets text and
     * does no view search.
     */
    class SwitchBuildingHolder extends RecyclerView.ViewHolder {
        TextView  tvBuildingName;
        TextView  tvSaleStatus;
        TextView  tvUnitCount;
        TextView  tvFloorCount;
        TextView  tvOwnerCount;
        TextView  tvElvRate;
        TextView  tvBuildingType;
        TextView  tvOnSaleCount;
        public SwitchBuildingHolder(View view) {
            super(view);
            tvBuildingName=view.findViewById(R.id.switching_building_tv_name);
            tvSaleStatus=view.findViewById(R.id.switching_building_tv_sale_status);
            tvUnitCount=view.findViewById(R.id.switching_building_tv_unit_count);
            tvFloorCount=view.findViewById(R.id.switching_building_tv_floor_count);
            tvOwnerCount=view.findViewById(R.id.switching_building_tv_owner_count);
            tvElvRate=view.findViewById(R.id.switching_building_tv_elv_rate);
            tvBuildingType=view.findViewById(R.id.switching_building_tv_type);
            tvOnSaleCount=view.findViewById(R.id.switching_building_tv_onsale_count);
        }
    }
}
