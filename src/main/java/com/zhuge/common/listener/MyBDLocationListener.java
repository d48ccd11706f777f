/*
 * Receives Baidu location fixes, turns a usable one into the app's Location model, stores it on
 * the App and stops the location service. A fix without a city is skipped on the first two
 * callbacks and reported as latitude and longitude -1 with no city on the third, for example
 * empty, empty, empty reports at the third call.
 */
package com.zhuge.common.listener;

import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.zhuge.common.app.App;
import com.zhuge.common.model.Location;
import com.zhuge.common.utils.CityUtils;

public class MyBDLocationListener extends BDAbstractLocationListener {
    int locationCount;

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {

        if (bdLocation == null) {
            return;
        }
        Location location = new Location();
        locationCount++;
        if (TextUtils.isEmpty(bdLocation.getCity())) {
            location.setmLatitude(-1);
            location.setmLongitude(-1);
            // 城市为空时最多重试 3 次后再上报
            if (locationCount < 3)
                return;
        } else {
            String city = CityUtils.getLocCity(bdLocation,
                    App.getApp().getDaoSession().getNewCityDao().queryBuilder().list());
            location.setmLatitude(bdLocation.getLatitude());
            location.setmLongitude(bdLocation.getLongitude());
            location.setmCity(city);
        }

        // Reset after each report so the next round of fixes gets its own skips.
        locationCount = 0;

        location.setmLocType(bdLocation.getLocType());
        App.getApp().setLocation(location);
        App.getApp().locationService.stop();
    }

}
