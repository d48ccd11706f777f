package com.valmeza.jobs.b;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J19: the daily digest of the city's new-house news, from the CMS list's "每日资讯" shortcut. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseDigestTest extends JobRun {

    @Test
    public void digestShowsTheCitysLatestNews() throws Exception {
        Activity digest = open(route("/new/zixun").withString("city", "bj"));

        String shown = text(digest.getWindow().getDecorView());
        assertTrue(shown, shown.contains("楼市早报：北京二手房成交回暖"));
        assertFalse(shown, shown.contains("上海"));
    }
}
