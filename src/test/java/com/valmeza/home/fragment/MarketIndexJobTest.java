package com.valmeza.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.valmeza.JobTest;
import com.valmeza.R;
import com.zhuge.common.model.HouseModel;
import com.zhuge.common.model.Hourse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J45: the market index (房价行情) from the home page's market section: the index page of the chosen city;
 * the index screen itself (/main/index, opened by route: nothing in the app calls it) draws its price chart
 * (its marker on the last month) and its 降价 link lists the houses whose price dropped.
 */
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

        chooseCity(0);
        Activity index = open("/main/index");
        LineChart chart = shownChart(index.getWindow().getDecorView());
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(2, chart.getLineData().getDataSetCount());

        int drops = Integer.parseInt(((TextView) index.findViewById(R.id.price_down_riseNumber)).getText().toString());
        tap(index, R.id.ll_down);
        RecyclerView list = next().findViewById(R.id.rv_houselist);
        List<Hourse> houses = new ArrayList<>();
        for (HouseModel item : JobTest.<HouseModel>items(list)) {
            if (item.getHouse() != null) {
                houses.add(item.getHouse());
            }
        }
        assertTrue(drops > 0);
        assertEquals(drops, houses.size());
        for (Hourse house : houses) {
            assertTrue(house.getHouse_title(), Double.parseDouble(house.getHouse_price()) < Double.parseDouble(house.getPre_house_price()));
        }
        list.scrollToPosition(0);
        settle();
        assertTrue(texts(list).toString(), texts(list).contains(houses.get(0).getHouse_title()));
    }

    private static LineChart shownChart(View view) {
        if (view instanceof LineChart && view.isShown()) {
            return (LineChart) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            LineChart chart = shownChart(((ViewGroup) view).getChildAt(i));
            if (chart != null) {
                return chart;
            }
        }
        return null;
    }
}
