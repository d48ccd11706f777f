package com.zhuge.common.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.idlefish.flutterboost.FlutterBoost;
import com.valmeza.JobTest;
import com.valmeza.R;
import com.valmeza.home.activity.main.MainActivity;
import com.valmeza.login.activity.phonelogin.PhoneLoginActivity;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.secondhouse.activity.list.SecondHouseListActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A Flutter page's calls into the app: native routes it asks the delegate for, events it sends to the app's listeners. */
@RunWith(RobolectricTestRunner.class)
public class FlutterJobsTest extends JobTest {

    private MainActivity main;

    /** The me tab's 浏览足迹 entry opens its Flutter page (entry 1 of the server's list). */
    private Activity openFootprintPage() throws Exception {
        main = startMain();
        TabLayout tabs = main.findViewById(R.id.tablayout_mainactivity);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        settle();
        touchRow(main.findViewById(R.id.usercenter_recyclerview), 1);
        Activity flutter = next();
        assertTrue(flutter instanceof ZGFlutterBoostActivity);
        return flutter;
    }

    @Test
    public void flutterPageOpensNativeSecondHandListAndLogIn() throws Exception {
        openFootprintPage();
        FlutterBoost.instance().getPlugin().pushNativeRoute("/nativeSecondHouseListPage", new HashMap<>());
        Intent list = nextIntent();
        assertEquals(SecondHouseListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("houseType", 0));
        FlutterBoost.instance().getPlugin().pushNativeRoute("/nativeLoginPage", null);
        assertEquals(PhoneLoginActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void flutterEventsUpdateTheUsersNameAndPopThePage() throws Exception {
        login();
        Activity flutter = openFootprintPage();
        Map<String, Object> info = new HashMap<>();
        info.put("nickname", "看房的小李");
        info.put("gender", "1");
        info.put("portraitUri", "https://img.estate.example/u/1.jpg");
        FlutterBoost.instance().getPlugin().sendEventToNative("updateUserInfo", info);
        settle();
        assertEquals("看房的小李", UserInfoUtils.getInstance().getUserDataEntity().getData().getUserINfo().getNickname());
        assertFalse(flutter.isFinishing());
        FlutterBoost.instance().getPlugin().sendEventToNative("popFlutterPage", null);
        assertTrue(flutter.isFinishing());
        assertTrue(texts(main).contains("看房的小李"));
    }
}
