/*
 * Hosts a rent-list screen variant by plugging its own list fragment and presenter into the base
 * home rent fragment.
 */
package com.zhuge.renthouse.fragment.rentlbrandapar;

import android.os.Bundle;

import com.zhuge.renthouse.activity.renthouselist.RentHomePresenter;
import com.zhuge.renthouse.fragment.HomeRentHouseFragment;
import com.zhuge.renthouse.fragment.RentDetailBrandAparFragment;
import com.zhuge.renthouse.fragment.renthouselist.RentHomeListFragment;

public class RentDetailBrandAparHomeFragment extends HomeRentHouseFragment {

    @Override
    protected RentHomeListFragment createFragment() {
        // Builds the list from the city and houseTypeEntity fields inherited from the base
        // fragment, so it sees whatever values they hold at the time of the call.
        return RentDetailBrandAparFragment.newInstance(city, houseTypeEntity);
    }

    /**
     * Attaches the bundle unchanged as the fragment's arguments.
     */
    public static HomeRentHouseFragment newInstance(Bundle bundle) {
        HomeRentHouseFragment fragment = new RentDetailBrandAparHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RentHomePresenter getPresenter() {
        // Creates a new presenter on every call, so repeated calls do not share state.
        return new RentDetailBrandAparHomePresenter();
    }
}
