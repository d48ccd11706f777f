package com.zhuge.secondhouse.ownertrust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valmeza.JobTest;
import com.valmeza.R;
import com.zhuge.common.widget.MySearchView;
import com.zhuge.secondhouse.ownertrust.activitys.perfectinfo.TrustPerfectBaseInfoActivity;
import com.zhuge.secondhouse.ownertrust.models.SelectUnitInfo;
import com.zhuge.secondhouse.view.TrustHouseItemView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Owner entrust, broker cloud shop. */
@RunWith(RobolectricTestRunner.class)
public class EntrustJobsTest extends JobTest {

    /**
     * The owner adds an entrust from "my entrusts": the form's rows read their titles; borough by suggestion,
     * unit, house type (only 室 and 厅: 2室1厅0厨0卫), floor (only 共11层 first: the row still asks for the floor; then
     * 第5层: 5/11) and orientation by picker, area, price and name; 提交 leads on to the improve-info screen, and the
     * entrust kept (with its floor) is listed under its borough's name as 2室1厅.
     */
    @Test
    public void submittedEntrustIsListed() throws Exception {
        login();
        Activity list = open("/second/entrust_list");
        // With no entrust, one line at the top of the page says so, beside 添加.
        int[] empty = new int[2];
        list.findViewById(R.id.llEmpty).getLocationOnScreen(empty);
        int screen = list.getWindow().getDecorView().getHeight();
        assertTrue(empty[1] + " of " + screen + " " + texts(list.findViewById(R.id.llEmpty)), empty[1] < screen / 4
                && texts(list.findViewById(R.id.llEmpty)).equals(Arrays.asList("暂无委托房源", "添加")));
        tap(list, R.id.tv_empty_add);
        Activity form = next();
        int[] lines = {R.id.tv_trust_name, R.id.tv_trust_unit, R.id.tv_trust_house_type, R.id.tv_trust_floor, R.id.tv_trust_direction};
        String[] titles = {"小区", "楼栋", "户型", "楼层", "朝向"};
        for (int i = 0; i < lines.length; i++) {
            assertTrue(texts(form.findViewById(lines[i])).toString(), texts(form.findViewById(lines[i])).contains(titles[i]));
        }

        tap(form, R.id.tv_trust_name);
        Intent toSearch = nextIntent();
        Activity search = show(toSearch);
        // The borough search: no suggestion list before a word is typed, and 取消 to close it.
        assertTrue(!search.findViewById(R.id.trust_search_borough_list_view).isShown());
        assertTrue(texts(search).toString(), texts(search).contains("取消") && !texts(search).contains("搜索"));
        ((MySearchView) search.findViewById(R.id.trust_search_view)).searchEditView.setText("望京");
        settle();
        pick(search.findViewById(R.id.trust_search_borough_list_view), "望京花园");
        shadowOf(form).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        tap(form, R.id.tv_trust_unit);
        Intent toUnit = nextIntent();
        Activity unit = show(toUnit);
        type(unit, R.id.et_unit, "3");
        type(unit, R.id.et_state, "2");
        type(unit, R.id.et_house, "501");
        tap(unit, R.id.tv_select_commit);
        shadowOf(form).receiveResult(toUnit, shadowOf(unit).getResultCode(), shadowOf(unit).getResultIntent());

        List<String> houseType = choose(form, R.id.tv_trust_house_type, "2室", "1厅");
        assertTrue(houseType.toString(), houseType.contains("2室1厅0厨0卫"));
        List<String> floor = choose(form, R.id.tv_trust_floor, null, "共11层");
        assertEquals(Collections.singletonList("楼层"), floor);
        assertEquals("请选择楼层", ((TrustHouseItemView) form.findViewById(R.id.tv_trust_floor)).getTextHint());
        tap(form, R.id.tv_trust_direction);
        ViewGroup picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.line_select_layout);
        pick((ListView) picker.getChildAt(0), "南");

        type(form, R.id.et_surface, "89");
        type(form, R.id.input_prize, "800");
        type(form, R.id.et_name, "李先生");
        // Once typed, area and price keep their label and unit.
        assertEquals(Arrays.asList("建筑面积", "89", "平米"), row(form, R.id.et_surface));
        assertEquals(Arrays.asList("期望售价", "800", "万"), row(form, R.id.input_prize));
        // 先生/女士 beside the name.
        assertEquals("先生", ((TextView) form.findViewById(R.id.tv_select_sex_left)).getText().toString());
        assertEquals("女士", ((TextView) form.findViewById(R.id.tv_select_sex_right)).getText().toString());
        // The form reads in order: area, then price; the phone with its 更换 in one row, the name with 先生/女士 in
        // one row, each with its line under it (not the lines stacked above 提交); the agreement tick with 查看协议
        // beside it, then 提交 under them.
        assertTrue(top(form, R.id.et_surface) < top(form, R.id.input_prize));
        assertBeside(form, R.id.et_number, R.id.tv_change_number);
        assertBeside(form, R.id.et_name, R.id.tv_select_sex_left);
        assertBeside(form, R.id.tv_select_sex_left, R.id.tv_select_sex_right);
        assertUnder(form, R.id.et_surface, R.id.line_surface, R.id.input_prize);
        assertUnder(form, R.id.et_number, R.id.line_number, R.id.et_name);
        assertUnder(form, R.id.et_name, R.id.line_name, R.id.tv_select_proforl);
        assertEquals("我已阅读并同意", ((TextView) form.findViewById(R.id.tv_select_proforl)).getText().toString());
        assertBeside(form, R.id.tv_select_proforl, R.id.tv_go_protol_dialog);
        assertTrue(top(form, R.id.tv_go_protol_dialog) + form.findViewById(R.id.tv_go_protol_dialog).getHeight() <= top(form, R.id.tv_commit));
        // With only 总层 picked the floor is not picked: 提交 asks for it, stays, and nothing is kept.
        tap(form, R.id.tv_commit);
        assertEquals("请选择楼层", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_tip)).getText().toString());
        assertEquals(null, nextIntent());
        assertTrue(written("entrust").isEmpty());
        floor = choose(form, R.id.tv_trust_floor, "第5层");
        assertTrue(floor.toString(), floor.contains("5/11"));
        tap(form, R.id.tv_commit);
        Activity perfect = next();
        assertEquals(TrustPerfectBaseInfoActivity.class.getName(), perfect.getClass().getName());
        // The improve-info screen has its title in its top bar.
        assertTrue(texts(perfect).toString(), texts(perfect).contains("完善房源信息"));

        JsonObject kept = written("entrust").get(0);
        assertEquals("2001", kept.get("borough_id").getAsString());
        assertEquals("5", kept.get("house_floor").getAsString());
        assertEquals("11", kept.get("house_topfloor").getAsString());
        RecyclerView houses = open("/second/entrust_list").findViewById(R.id.rvHouse);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) houses.getAdapter()).getData().size());
        assertTrue(texts(houses).toString(), texts(houses).contains("望京花园"));
        assertTrue(texts(houses).toString(), texts(houses).contains("2室1厅"));

        // Its detail: each figure with its label, the totals in 万 (asked 800万 for 89平: 89888元/平米).
        touchRow(houses, 0);
        Activity detail = next();
        assertEquals(Arrays.asList("挂牌总价：", "800", "万"), row(detail, R.id.tvSaleTotalPrice));
        assertEquals(Arrays.asList("挂牌单价：", "89888元/平米"), row(detail, R.id.tvSalePrice));
        List<String> valued = row(detail, R.id.tvSvaluateTotalPrice);
        assertTrue(valued.toString(), valued.size() == 3 && valued.get(0).equals("估价总价：") && valued.get(2).equals("万"));
        assertTrue(row(detail, R.id.tvSvaluatePrice).toString(), row(detail, R.id.tvSvaluatePrice).get(0).equals("估价单价："));
        List<String> complete = row(detail, R.id.tvComplete);
        assertTrue(complete.toString(), complete.size() == 2 && complete.get(0).equals("资料完善度：") && complete.get(1).endsWith("%"));
        // Its first showing is its one view.
        assertEquals(Arrays.asList("浏览量：", "1"), row(detail, R.id.tvBrowseNumber));
        assertEquals(Arrays.asList("业主评价：", "0"), row(detail, R.id.tvEvaluation));
    }

    /**
     * The owner pastes a building and a door number that hold a dash or brackets and run past ten characters once
     * those are dropped: the unit screen keeps the first ten of each and hands them back on 提交.
     */
    @Test
    public void pastedUnitIsCutToTen() throws Exception {
        login();
        tap(open("/second/entrust_list"), R.id.tv_empty_add);
        Activity form = next();
        tap(form, R.id.tv_trust_unit);
        Activity unit = show(nextIntent());
        type(unit, R.id.et_unit, "望京花园西区A-12号楼");
        type(unit, R.id.et_state, "2");
        type(unit, R.id.et_house, "1501室（南向）A座B户");
        assertEquals("望京花园西区A12号", ((TextView) unit.findViewById(R.id.et_unit)).getText().toString());
        assertEquals("1501室南向A座B", ((TextView) unit.findViewById(R.id.et_house)).getText().toString());
        tap(unit, R.id.tv_select_commit);
        SelectUnitInfo chosen = (SelectUnitInfo) shadowOf(unit).getResultIntent().getSerializableExtra("unit_info");
        assertEquals(Arrays.asList("望京花园西区A12号", "2", "1501室南向A座B"),
                Arrays.asList(chosen.getUnit(), chosen.getFarea(), chosen.getHouseNumber()));
    }

    /** The texts of the row a view stands in (its label, itself and its unit). */
    private static List<String> row(Activity activity, int id) {
        return texts((android.view.View) activity.findViewById(id).getParent());
    }

    private static int top(Activity activity, int id) {
        int[] at = new int[2];
        activity.findViewById(id).getLocationOnScreen(at);
        return at[1];
    }

    /** Two views shown side by side in one row, the first on the left. */
    private static void assertBeside(Activity activity, int first, int second) {
        android.view.View a = activity.findViewById(first);
        android.view.View b = activity.findViewById(second);
        int[] at = new int[2];
        int[] bt = new int[2];
        a.getLocationOnScreen(at);
        b.getLocationOnScreen(bt);
        assertTrue(a.isShown() && b.isShown());
        assertTrue(first + " / " + second, at[1] < bt[1] + b.getHeight() && bt[1] < at[1] + a.getHeight() && at[0] + a.getWidth() <= bt[0]);
    }

    /** A form line's rule stands under the line and above the next one. */
    private static void assertUnder(Activity activity, int line, int rule, int next) {
        android.view.View field = activity.findViewById(line);
        assertTrue(activity.findViewById(rule).isShown());
        assertTrue(rule + " under " + line, top(activity, line) + field.getHeight() <= top(activity, rule) && top(activity, rule) < top(activity, next));
    }

    /** A tap on the row of a list (picker column or suggestions) that shows this text, scrolled into view first. */
    /** Opens a form line's picker, picks one item in each of its first columns (none where null), confirms, and gives the line's texts. */
    private static List<String> choose(Activity form, int line, String... items) throws InterruptedException {
        tap(form, line);
        ViewGroup picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.line_select_layout);
        for (int column = 0; column < items.length; column++) {
            if (items[column] != null) {
                pick((ListView) picker.getChildAt(2 * column), items[column]);
            }
        }
        tap(picker.getRootView().findViewById(R.id.tv_select_commit));
        return texts(form.findViewById(line));
    }

    private static void pick(ListView list, String text) throws InterruptedException {
        for (int i = 0; i < list.getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                list.setSelection(i);
                settle();
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                settle();
                return;
            }
        }
        throw new AssertionError("\"" + text + "\" is not in " + list);
    }

    /**
     * The owner edits an entrust made earlier with five pictures (编辑 on its detail) and drags the first picture
     * down one row of the grid, onto the fourth: the pictures kept on 提交 are in the grid's new order, the first
     * now fourth.
     */
    @Test
    public void draggedPictureKeepsItsNewPlace() throws Exception {
        RecyclerView grid = editPictures();
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        View below = grid.findViewHolderForAdapterPosition(3).itemView;
        float x = first.getLeft() + first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        float down = below.getTop() - first.getTop() + first.getHeight() / 4f;
        long now = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        grid.dispatchTouchEvent(press);
        // A long press picks the picture up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        for (float step : new float[]{0.25f, 0.5f, 0.75f, 1f, 1f}) {
            MotionEvent move = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + down * step, 0);
            grid.dispatchTouchEvent(move);
            move.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        MotionEvent up = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + down, 0);
        grid.dispatchTouchEvent(up);
        press.recycle();
        up.recycle();
        settle();
        tap((Activity) grid.getContext(), R.id.tvCommit);
        assertEquals(Arrays.asList(PICTURES[1], PICTURES[2], PICTURES[3], PICTURES[0], PICTURES[4]), keptPictures());
    }

    /**
     * In the same editor a quick double tap on the first picture's delete (the second lands while the picture is
     * going) takes that one picture away: 提交 keeps the other four.
     */
    @Test
    public void doubleTapOnDeleteTakesOnePicture() throws Exception {
        RecyclerView grid = editPictures();
        View delete = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del);
        delete.performClick();
        delete.performClick();
        settle();
        tap((Activity) grid.getContext(), R.id.tvCommit);
        assertEquals(Arrays.asList(PICTURES).subList(1, 5), keptPictures());
    }

    /** An entrust made earlier with five pictures, opened for editing from its detail: the editor's picture grid. */
    private RecyclerView editPictures() throws Exception {
        login();
        JsonObject entrust = new JsonObject();
        String[][] fields = {{"id", "9501"}, {"phone", MOBILE}, {"city", "bj"}, {"borough_id", "2001"}, {"borough_name", "望京花园"},
                {"house_title", "望京花园"}, {"house_room", "2"}, {"house_hall", "1"}, {"house_kitchen", "0"}, {"house_toilet", "1"},
                {"house_floor", "5"}, {"house_topfloor", "11"}, {"house_toward", "1"}, {"house_totalarea", "89"},
                {"house_price", "800"}, {"owner_name", "李先生"}, {"gender", "1"}, {"status", "1"}, {"sale_status", "1"},
                {"page_view", "0"}, {"create_time", String.valueOf(System.currentTimeMillis() / 1000)}};
        for (String[] field : fields) {
            entrust.addProperty(field[0], field[1]);
        }
        JsonArray pictures = new JsonArray();
        for (String picture : PICTURES) {
            pictures.add(picture);
        }
        entrust.add("house_room_imgs", pictures);
        written("entrust").add(entrust);
        RecyclerView houses = open("/second/entrust_list").findViewById(R.id.rvHouse);
        touchRow(houses, 0);
        tap(next(), R.id.llEdit);
        RecyclerView grid = next().findViewById(R.id.rv_picture_select);
        assertEquals(6, grid.getChildCount());
        return grid;
    }

    private static final String[] PICTURES = {"https://img.estate.example/entrust/1.jpg", "https://img.estate.example/entrust/2.jpg",
            "https://img.estate.example/entrust/3.jpg", "https://img.estate.example/entrust/4.jpg", "https://img.estate.example/entrust/5.jpg"};

    /** The pictures the server keeps for the entrust. */
    private List<String> keptPictures() throws ReflectiveOperationException {
        List<String> kept = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement picture : written("entrust").get(0).getAsJsonArray("house_room_imgs")) {
            kept.add(picture.getAsString());
        }
        return kept;
    }

    /** An entrust's price trend names its lines by their own figures: the district's prices under the district's name (朝阳). */
    @Test
    public void trendNamesTheDistrictLine() throws Exception {
        login();
        JsonObject entrust = new JsonObject();
        for (String[] field : new String[][]{{"id", "9502"}, {"phone", MOBILE}, {"city", "bj"}, {"borough_id", "2001"},
                {"borough_name", "望京花园"}, {"house_totalarea", "89"}, {"house_price", "800"}, {"status", "1"}}) {
            entrust.addProperty(field[0], field[1]);
        }
        written("entrust").add(entrust);
        touchRow(open("/second/entrust_list").findViewById(R.id.rvHouse), 0);
        LineData trend = ((LineChart) next().findViewById(R.id.simple_avg_line_chart)).getLineData();
        ILineDataSet district = trend.getDataSetByIndex(trend.getDataSetCount() - 1);
        assertTrue(district.getYMax() > 0);
        assertEquals("朝阳", district.getLabel());
    }

    /** A broker's cloud shop lists the broker's houses in the city. */
    @Test
    public void cloudShopListsTheBrokersHouses() throws Exception {
        startMain();
        Activity shop = open("/second/cloud_shop", "broker_id", "701", "broker_username", "13800000011",
                "broker_realname", "王磊", "broker_header_pic", "https://img.estate.example/broker/1.jpg",
                "broker_source_name", "我爱我家", "source", "2", "city", "bj");
        RecyclerView houses = shop.findViewById(R.id.recycler_view);
        assertEquals(9, houses.getAdapter().getItemCount());
        assertTrue(texts(shop).toString(), ((android.widget.TextView) shop.findViewById(R.id.txt_cityarealist)).getText().length() > 0);
    }
}
