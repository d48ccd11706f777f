/*
 * Extends the home rent list rows for a brand apartment detail page and changes the agency line
 * according to the apartment and business types. When the inherited flag hashMapNot is set, it
 * labels the rental platform. Otherwise type "2" shows the unit type and the remaining rooms, and
 * business type 2 with apartment type "1" hides the second agency layout.
 */
package com.zhuge.renthouse.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.model.Hourse;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.entity.HouseModel;
import com.zhuge.renthouse.entity.HouseTypeEntity;

import java.util.List;

public class DetailBrandAparListAdapter extends HomeRentHouseAdapter{

    private final HouseTypeEntity houseTypeEntity;
    public DetailBrandAparListAdapter(List<HouseModel> list, HouseTypeEntity houseTypeEntity) {
        super(list);
        this.houseTypeEntity = houseTypeEntity;
    }

    @Override
    public void fillSingleData(Hourse hourse, BaseViewHolder helper) {
        super.fillSingleData(hourse,helper);
        View item_agency_layout = helper.getView(R.id.agengcy_layout);
        View item_agency_layout2 = helper.getView(R.id.hourse_item_agency_layout);
        // business_type is later passed to Integer.parseInt, so a null or non-numeric value throws
        // there.
        String business_type = houseTypeEntity.getBusiness_type();
        String apartment_type = houseTypeEntity.getApartment_type();

        if (hashMapNot){
            helper.setText(R.id.hourse_item_agency_des, "出租平台：");
            item_agency_layout.setVisibility(View.VISIBLE);
            item_agency_layout2.setVisibility(View.VISIBLE);
        }else {
            // If sold_num is "3" and the type is "一居", the text reads "一居 | 剩余3间". A value of "0"
            // or an empty type hides the layout and returns, which skips the business-type check
            // below.
            if ("2".equals(apartment_type)){
                String sold_num = hourse.getSold_num();
                String apartment_house_type = hourse.getApartment_house_type();
                if ("0".equals(sold_num)||TextUtils.isEmpty(apartment_house_type)){
                    item_agency_layout2.setVisibility(View.GONE);
                    return;
                }
                helper.setTextColor(R.id.hourse_item_agency_des,mContext.getResources().getColor(R.color.color_999999));
                helper.setText(R.id.hourse_item_agency_des,apartment_house_type+" | "+"剩余"+sold_num+"间");
                item_agency_layout.setVisibility(View.GONE);
            }
            // Runs for every apartment type, including "2" when it did not return early.
            if (Integer.parseInt(business_type) ==2&&"1".equals(apartment_type)){
                item_agency_layout2.setVisibility(View.GONE);
            }
        }
    }
}
