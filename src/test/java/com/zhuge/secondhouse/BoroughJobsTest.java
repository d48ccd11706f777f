package com.zhuge.secondhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmeza.R;
import com.zhuge.secondhouse.borough.activity.boroughdetali.BoroughDetailActivity;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J23 borough detail, J24 find boroughs. */
@RunWith(RobolectricTestRunner.class)
public class BoroughJobsTest extends HouseJobTest {

    /** J24: the 区域 menu lists the city's districts and areas; an area picked narrows the list to it. */
    @Test
    public void areaPickedNarrowsTheBoroughList() throws Exception {
        Activity boroughs = fromHome("小区找房");
        View root = boroughs.getWindow().getDecorView();
        assertTrue(texts(root).contains("望京花园"));
        pickArea(root, "朝阳", "国贸");
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("国贸公寓") && !shown.contains("望京花园"));
        pickArea(root, "海淀", "中关村");
        shown = texts(root);
        assertTrue(shown.toString(), !shown.contains("国贸公寓") && shown.contains("中关村新村"));
    }

    /** J23: a touched borough opens its detail: average price, houses on sale, its deals of the last 90 days, its deals. */
    @Test
    public void touchedBoroughsOpenTheirDetail() throws Exception {
        RecyclerView list = fromHome("小区找房").findViewById(R.id.rv_houselist);
        touchList(list, 1);
        Activity detail = next();
        assertTrue(detail instanceof BoroughDetailActivity);
        List<String> shown = texts(detail);
        assertEquals(shown.toString(), "80,000", shown.get(shown.indexOf("12月挂牌均价") - 2));
        long recent = Stream.of("2026-10-12", "2026-09-03", "2026-07-21", "2026-05-30")
                .filter(day -> LocalDate.parse(day).isAfter(LocalDate.now().minusDays(90))).count();
        assertEquals(Arrays.asList("6", String.valueOf(recent)), shown.subList(shown.indexOf("12月挂牌均价") + 1, shown.indexOf("12月挂牌均价") + 3));
        assertTrue(shown.toString(), shown.contains("小区成交记录(4)") && shown.contains("702万"));
        detail.finish();
        touchList(list, 2);
        shown = texts(next());
        assertEquals(shown.toString(), "73,000", shown.get(shown.indexOf("12月挂牌均价") - 2));
        assertTrue(shown.toString(), shown.contains("小区成交记录(1)") && shown.contains("552万"));
    }

    /** The borough list's 均价 menu offers unit-price ranges (its own terms, not the second-hand totals). */
    @Test
    public void priceMenuOffersUnitPrices() throws Exception {
        View root = fromHome("小区找房").getWindow().getDecorView();
        tap(root, "均价");
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("8万元/m²以上"));
        assertFalse(shown.contains("800万以上"));
    }

    private static void pickArea(View root, String district, String area) throws InterruptedException {
        tap(root, "区域");
        tap(root, district);
        tap(root, area);
        tap(root.findViewById(R.id.btn_ok));
    }
}
