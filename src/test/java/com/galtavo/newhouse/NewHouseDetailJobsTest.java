package com.galtavo.newhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valmeza.JobTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J14, J15, J18: what a complex's detail page (opened from the home's new-house rows) leads to. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseDetailJobsTest extends JobTest {

    private static final String[] HOUSES = {"朝阳金茂府", "海淀西山壹号院"};

    /** J14: brokers' reviews (评测) shown, and 写点评 posts the user's review of the complex, shown on its detail. */
    @Test
    public void reviewsAreShownAndWritten() throws Exception {
        login();
        List<String> kept = new ArrayList<>();
        String[] reviews = {"户型方正，采光不错。", "价格偏高，但品质好。"};
        for (int i = 0; i < HOUSES.length; i++) {
            String name = HOUSES[i];
            Activity detail = openDetail(name);
            tap(detail, R.id.tv_pingce_all);
            List<String> shown = texts(next());
            assertTrue(shown.toString(), shown.contains(reviews[i]));
            tap(detail, R.id.tv_write_dianping);
            Activity edit = next();
            type(edit, R.id.et_edit, name + "的户型方正，采光很好，周边配套成熟，交通方便。");
            tap(edit, R.id.tv_pinglun);
        }
        for (JsonObject comment : written("comments")) {
            kept.add(comment.get("complex_id").getAsString() + " " + comment.get("content").getAsString().split("的")[0]);
        }
        assertEquals("[9001 朝阳金茂府, 9002 海淀西山壹号院]", kept.toString());
        // The detail shown again lists the user's review among the complex's reviews.
        List<String> shown = texts(openDetail(HOUSES[1]));
        assertTrue(shown.toString(), shown.contains(HOUSES[1] + "的户型方正，采光很好，周边配套成熟，交通方便。"));
    }

    /** J15: an event row of the detail opens the sign-up dialog; the logged-in user signs up with their phone. */
    @Test
    public void eventSignUpIsKept() throws Exception {
        login();
        for (String name : HOUSES) {
            Activity detail = openDetail(name);
            touchRow(detail.findViewById(R.id.rv_huodong), 0);
            Activity dialog = next();
            find(dialog.getWindow().getDecorView(), "看房团");
            tap(dialog, R.id.btn_register);
            assertTrue(dialog.isFinishing());
        }
        List<String> kept = new ArrayList<>();
        for (JsonObject signUp : written("sign_up")) {
            kept.add(signUp.get("promotion_id").getAsString() + " " + signUp.get("type").getAsString() + " " + signUp.get("tel").getAsString());
        }
        assertEquals("[90011 1 " + MOBILE + ", 90021 1 " + MOBILE + "]", kept.toString());
    }

    /** J15: a price-change notice subscribed to stays subscribed when the detail is opened again, until cancelled. */
    @Test
    public void noticeSubscriptionLastsUntilCancelled() throws Exception {
        login();
        String[] expected = {"已订阅", "变价通知我"};
        for (String state : expected) {
            Activity detail = openDetail(HOUSES[0]);
            tap(detail, R.id.tv_bianjia_nf);
            assertEquals(state, ((TextView) openDetail(HOUSES[0]).findViewById(R.id.tv_bianjia_nf)).getText().toString());
        }
    }

    /** J18: the detail's 销控 block names the sale licence; 销控详情 shows the sales steps and the lottery odds of each house type. */
    @Test
    public void salesControlDetailShowsStepsAndOdds() throws Exception {
        String[] licences = {"预售证2027第9001号 公寓 89-143㎡", "预售证2027第9002号 住宅 89-143㎡"};
        // Rooms over applicants (10 a room count, 10 a comment): 20/300, 30/310, 40/320 and 20/160, 30/170, 40/180.
        String[] odds = {"[2室, 7%, 3室, 10%, 4室, 13%]", "[2室, 13%, 3室, 18%, 4室, 22%]"};
        for (int i = 0; i < HOUSES.length; i++) {
            String name = HOUSES[i];
            Activity detail = openDetail(name);
            assertEquals(licences[i], text(detail, R.id.tv_xiaokong_zhenghao) + " " + text(detail, R.id.tv_xiaokong_yongtu)
                    + " " + text(detail, R.id.tv_xiaokong_mianji));
            tap(detail, R.id.tv_xiaolong_detail);
            Activity sales = next();
            List<String> shown = texts(sales);
            assertTrue(shown.toString(), shown.contains("登记") && shown.contains("摇号") && shown.contains("选房"));
            assertTrue(shown.toString(), shown.get(1).startsWith(name + "登记：") && shown.contains("本楼盘历史摇号(1)"));
            List<String> drawn = drawn(sales.findViewById(R.id.mygrid));
            drawn.removeIf(t -> !t.matches(".室|.*%"));
            assertEquals(odds[i], drawn.toString());
        }
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view.isShown() ? view.getText().toString() : "";
    }

    /** The texts a view draws itself (the odds grid draws its cells on its canvas). */
    private static List<String> drawn(android.view.View view) {
        List<String> out = new ArrayList<>();
        if (view.isShown() && view.getHeight() > 0) {
            view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    out.add(text);
                }
            });
        }
        return out;
    }

    /** J21: 对比 on a detail: the two complexes just viewed are added to the compare list and compared side by side. */
    @Test
    public void comparesTheComplexesPicked() throws Exception {
        login();
        openDetail(HOUSES[0]);
        Activity detail = openDetail(HOUSES[1]);
        tap(detail, R.id.iv_duibi);
        Activity select = next();
        tap(select, R.id.llAddComplex);
        Activity add = next();
        RecyclerView browsed = shown(add, R.id.rvContent);
        touchRow(browsed, 0);
        touchRow(browsed, 1);
        tap(add, R.id.tvAdd);
        // The first two complexes of the list come checked.
        tap(select.getWindow().getDecorView(), "开始对比");
        Activity compared = next();
        List<String> shown = texts(compared);
        assertTrue(compared + " " + shown, shown.contains(HOUSES[0]) && shown.contains(HOUSES[1]));
    }

    /** The first shown view with this id (a pager holds one list per tab). */
    private static RecyclerView shown(Activity activity, int id) {
        List<android.view.View> all = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, all);
        for (android.view.View view : all) {
            if (view.isShown()) {
                return (RecyclerView) view;
            }
        }
        throw new AssertionError("no list shown");
    }

    static void collect(android.view.View view, int id, List<android.view.View> into) {
        if (view.getId() == id) {
            into.add(view);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            collect(((android.view.ViewGroup) view).getChildAt(i), id, into);
        }
    }

    /** A complex's detail, from the home page's new-house rows. */
    static Activity openDetail(String name) throws InterruptedException {
        Activity main = startMain();
        RecyclerView rows = NewHouseJobsTest.houses(main.getWindow().getDecorView());
        touchRow(rows, NewHouseJobsTest.row(rows, name));
        Activity detail = next();
        // The home's ad screen, started on a timer behind the detail, is left unopened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return detail;
    }
}
