package com.valmeza.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.valmeza.JobTest;
import com.valmeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J45: the market index (房价行情) from the home page's market section: the index page of the chosen city. */
@RunWith(RobolectricTestRunner.class)
public class MarketIndexJobTest extends JobTest {

    @Test
    public void homeMarketOpensTheCitysIndex() throws Exception {
        String[] cities = {"bj", "sh"};
        for (int i = 0; i < cities.length; i++) {
            chooseCity(i);
            Activity main = startMain();
            tap(main, R.id.ll_indicator_see);
            Intent page = nextIntent();
            assertEquals("房价行情", page.getStringExtra("app_title"));
            String url = page.getStringExtra("app_url");
            assertTrue(url, url.endsWith("/zhugeindex/" + cities[i] + "/"));
        }
    }
}
