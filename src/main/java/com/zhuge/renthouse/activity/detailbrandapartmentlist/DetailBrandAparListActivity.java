/*
 * Launches a RentListActivity variant whose list fragment is the brand-apartment home fragment.
 * The static launcher packs a search type and a house-type entity into the intent, and
 * createFragment hands that entity to the fragment. After creation, onCreate waits 400 ms and then
 * reworks the fragment's header: it hides the search view and shows the title text, filled from
 * the fragment's search type.
 */
package com.zhuge.renthouse.activity.detailbrandapartmentlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zhuge.common.model.SearchType;
import com.zhuge.renthouse.activity.RentListActivity;
import com.zhuge.renthouse.entity.HouseTypeEntity;
import com.zhuge.renthouse.fragment.HomeRentHouseFragment;
import com.zhuge.renthouse.fragment.rentlbrandapar.RentDetailBrandAparHomeFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DetailBrandAparListActivity extends RentListActivity {
    /**
     * 入口方法
     */
    public static void startActivity(Activity activity, SearchType searchType,HouseTypeEntity houseTypeEntity) {
        Intent intent = new Intent(activity, DetailBrandAparListActivity.class);
        intent.putExtra("searchType", searchType);
        intent.putExtra("houseTypeEntity", houseTypeEntity);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The timer fires once on an io thread and is observed on the main thread, so the view
        // changes run on the UI thread. It is added as a subscription so the screen can manage it.
        // Each null check skips its step when that fragment field is still unset.
        addSubscription(Observable.timer(400,TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    if (null!=mHomeRentHouseFragment.houseSearch)
                        mHomeRentHouseFragment.houseSearch.setVisibility(View.GONE);
                    if (null != mHomeRentHouseFragment.searchType && null != mHomeRentHouseFragment.titleText) {
                        mHomeRentHouseFragment.titleText.setVisibility(View.VISIBLE);
                        mHomeRentHouseFragment.titleText.setText(mHomeRentHouseFragment.searchType.getShowContent());
                    }
                }));

    }

    @Override
    protected HomeRentHouseFragment createFragment() {
        Bundle bundle = new Bundle();
        // With no entity the fragment gets an empty bundle.
        if (houseTypeEntity != null){
            bundle.putSerializable("houseTypeEntity",houseTypeEntity);
        }
        return RentDetailBrandAparHomeFragment.newInstance(bundle);
    }

}
