package com.valmeza.jobs.b;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.galtavo.newhouse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16: the new-house rankings, opened from the CMS list's "楼盘热榜" shortcut. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseRankingTest extends JobRun {

    @Test
    public void popularityRankingListsTheCitysComplexesMostPopularFirst() throws Exception {
        Activity rankings = open(route("/new/ht_bangdan").withString("cityareaPinyin", "beijing").withString("city", "bj"));

        View first = rankings.findViewById(R.id.rv_bangdan);
        String list = text(first);
        assertTrue(list, text(rankings.getWindow().getDecorView()).contains("人气榜"));
        int a = list.indexOf("朝阳金茂府"), b = list.indexOf("东城玺园"), c = list.indexOf("海淀西山壹号院");
        assertTrue(list, a >= 0 && a < b && b < c);
        assertFalse(list, list.contains("张江汇"));
    }
}
