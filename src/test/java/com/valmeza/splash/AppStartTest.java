package com.valmeza.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.valmeza.JobTest;
import com.valmeza.R;
import com.valmeza.home.activity.main.MainActivity;
import com.valmeza.splash.activity.SplashActivity;
import com.zhuge.common.app.App;
import com.zhuge.common.model.CitySortModel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J01 first launch and J02 city choice, from the launcher as a person opens the app. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends JobTest {

    /** The launcher's splash: "agree" in the privacy dialog, then the splash timer hands on to the city list. */
    private static Activity cityList() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        settle();
        return next();
    }

    /** A touch on the row of the city list that shows a city's name. */
    private static void pick(Activity cities, String name) throws InterruptedException {
        ListView list = cities.findViewById(R.id.lv_quick);
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            if (name.equals(((CitySortModel) list.getAdapter().getItem(i)).getCity().getCity_name())) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                settle();
                return;
            }
        }
        throw new AssertionError(name + " is not on the city list");
    }

    /** The start animation after a city is chosen ends on its "enter" button, which opens the main screen. */
    private static MainActivity enter() throws InterruptedException {
        Activity animation = next();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        tap(animation, R.id.text_8);
        return (MainActivity) next();
    }

    /** J01 / J02: first launch lands on the home tab of the city picked; the home tab's city label switches to another. */
    @Test
    public void firstLaunchPicksACityAndSwitchesToAnother() throws Exception {
        pick(cityList(), "北京");
        MainActivity main = enter();
        TextView city = main.findViewById(R.id.tv_home_city);
        assertEquals("北京", city.getText().toString());
        tap(city);
        pick(next(), "上海");
        assertEquals("sh", App.getApp().getCurCity().getCity());
    }

    /** J02: 重新定位 asks for the location permission through the bridge; once granted the located city is entered. */
    @Test
    public void locatedCityIsEntered() throws Exception {
        System.setProperty("baidu.location.city", "杭州市");
        Activity cities = cityList();
        tap(cities.getWindow().getDecorView(), "重新定位");
        Activity bridge = next();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        bridge.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        settle();
        System.clearProperty("baidu.location.city");
        assertEquals("杭州", ((TextView) cities.findViewById(R.id.tv_current_city)).getText().toString());
        tap(cities.findViewById(R.id.tv_open));
        enter();
        assertEquals("hz", App.getApp().getCurCity().getCity());
    }
}
