package com.galtavo.newhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavo.newhouse.entity.findhouse.NewHouseFindHouseResultEntity;
import com.galtavo.newhouse.entity.findhouse.SecondHouseFindResultEntity;
import com.galtavo.newhouse.entity.newhouse.FindhouseTag;
import com.valmeza.JobTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "help me find a house" questionnaire from the home and from the new-house list, and its results. */
@RunWith(RobolectricTestRunner.class)
public class FindHouseJobsTest extends JobTest {

    /**
     * 帮我找房 from the home's 查房源 asks for the kind of house: second-hand results open their house. 帮你找房 from
     * the new-house list asks no kind, offers each room count once after one 不限, and the answers (a district) give
     * the complexes of that district.
     */
    @Test
    public void helpFindGivesTheComplexesOfTheChosenDistrict() throws Exception {
        login();
        Activity main = startMain();
        tap(main.getWindow().getDecorView(), "查房源");
        tap(main.getWindow().getDecorView(), "帮我找房");
        Activity fromHome = shown("CmsFindHouseActivity");
        // 重置 and 找房 stand on the first screen, under the questions (not at their end, a screen further down).
        for (int id : new int[]{R.id.tv_reset, R.id.tv_findhouse}) {
            android.view.View button = fromHome.findViewById(id);
            int[] at = new int[2];
            button.getLocationOnScreen(at);
            assertTrue(at[1] + "+" + button.getHeight(), button.isShown()
                    && at[1] + button.getHeight() <= fromHome.getWindow().getDecorView().getHeight());
        }
        tap(fromHome, R.id.tv_house_type_secondhouse);
        tap(fromHome, R.id.tv_findhouse);
        RecyclerView houses = shown("CmsFindHouseResultActivity").findViewById(R.id.rv_secondhand_house);
        List<SecondHouseFindResultEntity.DataBean.ListBean> found = items(houses);
        assertFalse("no second-hand result", found.isEmpty());
        houses.scrollToPosition(0);
        settle();
        // The total price reads with its unit (万).
        android.view.View total = houses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_total_price);
        assertEquals(Arrays.asList(found.get(0).getTotal_price(), "万"), texts((android.view.View) total.getParent()));
        tap(houses.findViewHolderForAdapterPosition(0).itemView, found.get(0).getBorough_name());
        // (The home's ad screen, started on a timer, is passed over.)
        Intent house = nextIntent();
        while (house != null && !house.getComponent().getClassName().endsWith(".SecondHandHouseDetailActivity")) {
            house = nextIntent();
        }
        assertTrue("no house opened", house != null);
        assertEquals(found.get(0).getHouse_id(), house.getStringExtra("houseId"));

        tap(main.getWindow().getDecorView(), "新房");
        Activity list = shown("CmsNewHouseListActivity");
        // The home's ad screen, started on a timer behind the list, is left unopened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(list.getWindow().getDecorView(), "帮你找房");
        Activity questions = next();
        assertFalse(questions.findViewById(R.id.ll_house_type).isShown());
        List<String> rooms = new ArrayList<>();
        for (FindhouseTag room : JobTest.<FindhouseTag>items(questions.findViewById(R.id.rv_room_shuxin))) {
            rooms.add(room.getName());
        }
        assertEquals("[不限, 二室, 三室, 四室]", rooms.toString());
        List<String> complexes = new ArrayList<>();
        for (String district : new String[]{"朝阳", "海淀"}) {
            tap(questions.getWindow().getDecorView(), district);
            tap(questions, R.id.tv_findhouse);
            List<String> names = new ArrayList<>();
            RecyclerView results = next().findViewById(R.id.rv_findlist);
            for (NewHouseFindHouseResultEntity.DataBean.ListBean complex
                    : JobTest.<NewHouseFindHouseResultEntity.DataBean.ListBean>items(results)) {
                names.add(complex.getName());
            }
            // A complex's card leads with its name and price, before its house types and its adviser.
            NewHouseFindHouseResultEntity.DataBean.ListBean first = JobTest.<NewHouseFindHouseResultEntity.DataBean.ListBean>items(results).get(0);
            android.view.View card = (android.view.View) find(results, first.getName()).getParent();
            List<String> read = texts(card);
            assertEquals(read.toString(), Arrays.asList(first.getName(), first.getPrice().getPrice()), read.subList(0, 2));
            assertTrue(read.toString(), read.indexOf(first.getConsultant().getName()) > 1);
            // The price reads with its unit (元/㎡).
            assertTrue(read.get(1), read.get(1).matches("\\d+元/㎡"));
            // Its house types stand whole in the card, the third one too, and open that type.
            RecyclerView types = card.findViewById(R.id.rv_huxing);
            assertEquals(3, types.getAdapter().getItemCount());
            RecyclerView.ViewHolder thirdRow = types.findViewHolderForAdapterPosition(2);
            assertTrue("third type not laid out", thirdRow != null);
            android.view.View third = thirdRow.itemView;
            assertTrue(third.getBottom() + " > " + types.getHeight(), third.isShown() && third.getBottom() <= types.getHeight());
            // Its second and third types each open their own page: that type's name and its area.
            for (int row = 1; row <= 2; row++) {
                tap(types.findViewHolderForAdapterPosition(row).itemView);
                Activity page = shown("CmsHTDetailActivity");
                String name = ((android.widget.TextView) page.findViewById(R.id.tv_name)).getText().toString();
                String area = ((android.widget.TextView) page.findViewById(R.id.tv_area)).getText().toString();
                assertTrue("type page: [" + name + "] [" + area + "]", name.equals(first.getRooms().get(row).getShow_house_room() + "户型") && area.matches("\\d+㎡"));
            }
            if (complexes.isEmpty()) {
                // A card with a fourth type (as the data holds none, given here) shows three and 查看更多, which shows all.
                first.getRooms().add(first.getRooms().get(0));
                results.getAdapter().notifyItemChanged(results.getChildAdapterPosition(card));
                settle();
                card = (android.view.View) find(results, first.getName()).getParent();
                types = card.findViewById(R.id.rv_huxing);
                android.view.View more = card.findViewById(R.id.ll_seemore);
                assertEquals(Arrays.asList("查看更多"), texts(more));
                assertEquals(3, types.getAdapter().getItemCount());
                tap(more);
                assertEquals(Arrays.asList("收起"), texts(more));
                assertEquals(4, types.getAdapter().getItemCount());
                RecyclerView.ViewHolder fourth = types.findViewHolderForAdapterPosition(3);
                assertTrue("fourth type not shown whole", fourth != null && fourth.itemView.getBottom() <= types.getHeight());
                tap(more);
                assertEquals(Arrays.asList("查看更多"), texts(more));
            }
            complexes.add(names.toString());
            tap(questions.getWindow().getDecorView(), district);
        }
        assertTrue(complexes.get(0), complexes.get(0).contains("朝阳金茂府") && complexes.get(0).contains("望京星辰") && !complexes.get(0).contains("国贸天阶"));
        assertTrue(complexes.get(1), complexes.get(1).contains("海淀西山壹号院") && !complexes.get(1).contains("朝阳金茂府"));
    }

    /** A lower price chosen on the slider with its right end left at 不限 is asked for, open at the top ("60-不限" asks "60-"). */
    @Test
    public void helpFindAsksTheLowerPriceWithNoUpperLimit() throws Exception {
        Activity questions = open("/new/findhouse", "city", "bj");
        android.view.View slider = questions.findViewById(R.id.range_sb);
        touchAt(slider, slider.getWidth() / 5f, slider.getHeight() / 2f);
        String label = ((android.widget.TextView) questions.findViewById(R.id.tv_rangemoney)).getText().toString();
        assertTrue(label, label.endsWith("-不限") && !label.equals("20-不限"));
        tap(questions, R.id.tv_findhouse);
        Map<?, ?> asked = (Map<?, ?>) nextIntent().getSerializableExtra("findMap");
        assertEquals(label.replace("不限", ""), asked.get("developer_price_unit"));
    }
}
