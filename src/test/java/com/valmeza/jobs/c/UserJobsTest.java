package com.valmeza.jobs.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.valmeza.R;
import com.valmeza.home.activity.main.MainActivity;
import com.valmeza.receiver.MyReceiver;
import com.zhuge.common.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J33 "me" tab, J36 settings, J50 pushed text. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest extends JobsC {

    /** J50: a tapped push of type 1 opens the text screen with the push's text. */
    @Test
    public void pushedTextOpensOnTheTextScreen() throws Exception {
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"extras\":{\"zhuge_type\":\"1\",\"zhuge_title\":\"今日房价上涨\"}}");
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        Activity text = next();
        assertEquals("今日房价上涨", ((TextView) text.findViewById(R.id.tv_text)).getText().toString());
    }

    /** J33: the "me" tab of the main screen lists the server's personal entries. */
    @Test
    public void meTabListsTheServersEntries() throws Exception {
        MainActivity main = (MainActivity) open("/main/main");
        TabLayout tabs = main.findViewById(R.id.tablayout_mainactivity);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        settle();
        RecyclerView entries = main.findViewById(R.id.usercenter_recyclerview);
        assertEquals(5, entries.getAdapter().getItemCount());
    }

    /** J46: the news tab shows the server's news categories and fills the first one's articles. */
    @Test
    public void newsTabShowsCategoriesAndArticles() throws Exception {
        MainActivity main = (MainActivity) open("/main/main");
        TabLayout tabs = main.findViewById(R.id.tablayout_mainactivity);
        tabs.getTabAt(1).select();
        settle();
        TabLayout categories = main.findViewById(R.id.information_table_layout);
        assertEquals(4, categories.getTabCount());
        RecyclerView articles = main.findViewById(R.id.information_recycle_view);
        RecyclerView recommended = main.findViewById(R.id.information_recycle_Recommend);
        assertTrue(count(articles) + count(recommended) > 0);
    }

    private static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** J35: a logged-in user's coupons are listed from the server. */
    @Test
    public void couponsListTheUsersCoupons() throws Exception {
        login();
        Activity coupons = open("/setting/coupons");
        RecyclerView list = coupons.findViewById(R.id.recycle_view);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** J34: a new nickname is saved on the server and in the user kept by the app. */
    @Test
    public void nicknameIsSavedForTheUser() throws Exception {
        login();
        Activity nick = open("/setting/modify_nick_name");
        type(nick, R.id.et_nick_name, "看房人");
        click(nick, R.id.title_right_textview);
        assertEquals("看房人", UserInfoUtils.getInstance().getNickName());
        assertEquals("看房人", written("users").get(0).get("nickname").getAsString());
    }

    /** J36: logging out in the settings drops the user for a guest and closes the settings. */
    @Test
    public void logoutClearsTheUser() throws Exception {
        login();
        String user = UserInfoUtils.getInstance().getUserId();
        Activity settings = open("/setting/setting");
        click(settings, R.id.app_logout);
        assertFalse(UserInfoUtils.getInstance().isLogin());
        assertFalse(user.equals(UserInfoUtils.getInstance().getUserId()));
        assertTrue(settings.isFinishing());
    }
}
