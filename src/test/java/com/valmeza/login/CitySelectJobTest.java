package com.valmeza.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valmeza.JobTest;
import com.valmeza.R;
import com.valmeza.home.activity.main.MainActivity;
import com.zhuge.common.app.App;
import com.zhuge.common.utils.InitializeUtil;
import com.zhuge.common.utils.SpUtils;

import java.io.FileReader;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Switch the city to the one the phone is in. The city screen locates only once an install (once the
 * permission is granted it shows the fix it has), so the two places run as two installs.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CitySelectJobTest extends JobTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> places() {
        return Arrays.asList(new Object[][]{{"上海市", "黄浦区", "上海", "sh"}, {"杭州市", "西湖区", "杭州", "hz"}});
    }

    private final String city;
    private final String district;
    private final String name;
    private final String code;

    public CitySelectJobTest(String city, String district, String name, String code) {
        this.city = city;
        this.district = district;
        this.name = name;
        this.code = code;
    }

    @After
    public void leavePlace() {
        System.clearProperty("baidu.location.city");
        System.clearProperty("baidu.location.district");
    }

    /** Home's city label, 重新定位, allow, the located city shown and tapped: the home is that city's. */
    @Test
    public void locatedCityIsEntered() throws Exception {
        // The start leaves the app with the privacy policy agreed (the splash's "agree"), which lets the SDKs run.
        SpUtils.putBoolean(App.getApp(), "is_user_agree_privacy_policy", true);
        InitializeUtil.init(App.getApp());
        System.setProperty("baidu.location.city", city);
        System.setProperty("baidu.location.district", district);

        tap(startMain(), R.id.tv_city);
        Activity cities = next();
        tap(cities.getWindow().getDecorView(), "重新定位");
        allow(next());
        assertEquals(name, ((TextView) cities.findViewById(R.id.tv_current_city)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(cities, R.id.show_city);

        Activity animation = next();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        tap(animation, R.id.text_8);
        MainActivity home = (MainActivity) next();
        assertEquals(name, ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
        // The home's houses are the ones the server keeps for that city.
        List<String> shown = texts(home);
        assertTrue(housesOfCity().stream().anyMatch(shown::contains));
    }

    /** The system's permission dialog over AndPermission's bridge screen: the user allows what it asks. */
    private static void allow(Activity bridge) throws InterruptedException {
        ShadowActivity.PermissionsRequest asked = shadowOf(bridge).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // All zeros: PERMISSION_GRANTED for each.
        bridge.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        settle();
    }

    /** The titles of the server's houses (stubs/server/data/houses.json) in this city. */
    private List<String> housesOfCity() throws IOException {
        List<String> titles = new ArrayList<>();
        try (FileReader reader = new FileReader("stubs/server/data/houses.json")) {
            for (JsonElement house : JsonParser.parseReader(reader).getAsJsonArray()) {
                if (code.equals(house.getAsJsonObject().get("city").getAsString())) {
                    titles.add(house.getAsJsonObject().get("house_title").getAsString());
                }
            }
        }
        return titles;
    }
}
