package com.zhuge.renthouse;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.valmeza.R;
import com.zhuge.renthouse.activity.renthousedetail.RentHouseDetailPageActivity;
import com.zhuge.secondhouse.HouseJobTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J08 rent list, J09 rent detail. */
@RunWith(RobolectricTestRunner.class)
public class RentJobsTest extends HouseJobTest {

    /** J08: the rows show the rent type by name before the title, and the monthly rent. */
    @Test
    public void listShowsEachRentsTypeTitleAndRent() throws Exception {
        RecyclerView list = fromHome("租房").findViewById(R.id.rv_houselist);
        List<String> first = row(list, 1);
        assertTrue(first.toString(), first.contains("合租 • 望京花园 1室 46平") && first.contains("3900 元/月"));
        List<String> second = row(list, 2);
        assertTrue(second.toString(), second.contains("合租 • 国贸公寓 1室 35平") && second.contains("5600 元/月"));
    }

    /** J09: a touched row opens its rent: type and title, rent, listing date, the brokers' comments. */
    @Test
    public void touchedRowsOpenTheirRentsDetail() throws Exception {
        RecyclerView list = fromHome("租房").findViewById(R.id.rv_houselist);
        touchList(list, 1);
        Activity detail = next();
        assertTrue(detail instanceof RentHouseDetailPageActivity);
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("合租 | 望京花园 1室 46平") && shown.contains("3900 元/月")
                && shown.contains("房源更新于2026-11-01"));
        // The brokers' comments show, each with its day, and the page shows no error part.
        assertTrue(shown.toString(), shown.contains("查看全部6条") && shown.contains("2026-11-01")
                && !detail.findViewById(R.id.rl_abnormal).isShown());
        detail.finish();
        touchList(list, 2);
        shown = texts(next());
        assertTrue(shown.toString(), shown.contains("合租 | 国贸公寓 1室 35平") && shown.contains("5600 元/月"));
    }
}
