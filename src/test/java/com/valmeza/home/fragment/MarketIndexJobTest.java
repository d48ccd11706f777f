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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.valmeza.JobTest;
import com.valmeza.R;
import com.zhuge.common.model.HouseModel;
import com.zhuge.common.model.Hourse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The market index (房价行情) from the home page's market section: the index page of the chosen city;
 * the index screen itself (/main/index, opened by route: nothing in the app calls it) draws its price chart
 * (its marker on the last month, no month at 0) and its unsigned change on last month; its 降价, 涨价 and 新上
 * links, each named with its count, list the houses whose price dropped, rose, or that are new.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketIndexJobTest extends JobTest {

    @Test
    public void homeMarketOpensTheCitysIndex() throws Exception {
        String[] cities = {"bj", "sh"};
        for (int i = 0; i < cities.length; i++) {
            chooseCity(i);
            Activity main = startMain();
            // The market tab shows its numbers, each once with its caption; the 添加 tab's panel stays hidden.
            List<String> market = texts(main.findViewById(R.id.fg_market_add_find_house));
            assertEquals(market.toString(), 1, Collections.frequency(market, "今日降价房源"));
            assertEquals(market.toString(), 1, Collections.frequency(market, "添加"));
            tap(main, R.id.ll_indicator_see);
            Intent page = nextIntent();
            assertEquals("房价行情", page.getStringExtra("app_title"));
            String url = page.getStringExtra("app_url");
            assertTrue(url, url.endsWith("/zhugeindex/" + cities[i] + "/"));
        }

        chooseCity(0);
        Activity index = open("/main/index");
        // The page scrolls in its scroll view.
        androidx.core.widget.NestedScrollView page = index.findViewById(R.id.scrollView);
        page.scrollTo(0, 100);
        assertEquals(100, page.getScrollY());
        page.scrollTo(0, 0);
        LineChart chart = shownChart(index.getWindow().getDecorView());
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(2, chart.getLineData().getDataSetCount());
        for (ILineDataSet line : chart.getLineData().getDataSets()) {
            for (int i = 0; i < line.getEntryCount(); i++) {
                assertTrue(line.getLabel() + " " + i, line.getEntryForIndex(i).getY() > 0);
            }
        }
        String onLastMonth = ((TextView) index.findViewById(R.id.char_fragment_price_desc)).getText().toString();
        assertTrue(onLastMonth, onLastMonth.matches("环比上月[涨降]\\d+%\\n元/m²"));

        // each link shows its name and count and lists those houses, its filter chip named as the link
        int[] links = {R.id.ll_down, R.id.ll_up, R.id.ll_new};
        String[] names = {"降价", "涨价", "新上"};
        int[] directions = {-1, 1, 0}; // a listed house's price against its previous one (new houses: any)
        for (int i = 0; i < links.length; i++) {
            List<String> link = texts(index.findViewById(links[i]));
            assertEquals(link.toString(), 2, link.size());
            assertEquals(names[i], link.get(0));
            int count = Integer.parseInt(link.get(1));
            tap(index, links[i]);
            Activity listed = next();
            RecyclerView list = listed.findViewById(R.id.rv_houselist);
            List<Hourse> houses = new ArrayList<>();
            for (HouseModel item : JobTest.<HouseModel>items(list)) {
                if (item.getHouse() != null) {
                    houses.add(item.getHouse());
                }
            }
            assertTrue(count > 0);
            assertEquals(names[i], count, houses.size());
            assertTrue(texts(listed).toString(), texts(listed).contains(names[i]));
            for (Hourse house : houses) {
                double change = Double.parseDouble(house.getHouse_price()) - Double.parseDouble(house.getPre_house_price());
                assertTrue(house.getHouse_title(), directions[i] == 0 || directions[i] == (int) Math.signum(change));
            }
            list.scrollToPosition(0);
            settle();
            assertTrue(texts(list).toString(), texts(list).contains(houses.get(0).getHouse_title()));
            listed.finish();
        }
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
