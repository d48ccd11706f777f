/*
 * Specialises the rent list for a brand-apartment detail view. It reads a HouseTypeEntity from its
 * arguments and hands it to a dedicated adapter. The first resetTags call is ignored, while later
 * calls drop a "source" tag before the normal handling. Each fill adds an extra header item at the
 * top of the results.
 */
package com.zhuge.renthouse.fragment;

import android.os.Bundle;

import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.SearchType;
import com.zhuge.renthouse.adapter.DetailBrandAparListAdapter;
import com.zhuge.renthouse.adapter.HomeRentHouseAdapter;
import com.zhuge.renthouse.entity.HouseModel;
import com.zhuge.renthouse.entity.HouseTypeEntity;
import com.zhuge.renthouse.fragment.renthouselist.RentHomeListFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RentDetailBrandAparFragment extends RentHomeListFragment {


    private HouseTypeEntity houseTypeEntity;

    public RentDetailBrandAparFragment() {
    }


    /**
     * Packs the city and the house-type entity into arguments, so they survive the fragment being
     * recreated.
     */
    public static RentDetailBrandAparFragment newInstance(String city, HouseTypeEntity houseTypeEntity) {
        final RentDetailBrandAparFragment fragment = new RentDetailBrandAparFragment();
        final Bundle args = new Bundle();
        args.putString("city", city);
        args.putSerializable("houseTypeEntity", houseTypeEntity);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing arguments leave houseTypeEntity null, and the adapter then receives null.
            houseTypeEntity = (HouseTypeEntity) getArguments().getSerializable("houseTypeEntity");
        }
    }

    @Override
    protected HomeRentHouseAdapter createAdapter() {
        return new DetailBrandAparListAdapter(new ArrayList<>(), houseTypeEntity);
    }

    /**
     * False until the first resetTags call, which only sets it.
     */
    boolean isLoaded;

    @Override
    protected void resetTags(List<SearchType> searchTypeList) {
        // The first call returns without changes. Later calls remove at most one "source" entry,
        // the first found, from the caller's list before the parent handles it.
        if (isLoaded) {
            Iterator<SearchType> it = searchTypeList.iterator();
            while (it.hasNext()) {
                if ("source".equals(it.next().getKey())) {
                    it.remove();
                    break;
                }
            }
            super.resetTags(searchTypeList);
        } else {
            isLoaded = true;
        }
    }

    @Override
    protected void fillOther(int position, List<HouseModel> resultList) {
        Hourse hourse = new Hourse();
        hourse.setHouse_title(position + "");
        hourse.setShow_type(17);
        HouseModel houseModel = new HouseModel();
        houseModel.setType(HouseModel.TYPE_HOUSE);
        houseModel.setHouse(hourse);
        resultList.add(0, houseModel);
    }
}
