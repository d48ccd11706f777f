package com.valmeza.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.JobTest;
import com.valmeza.R;
import com.valmeza.activity.BrokerActivity;
import com.zhuge.secondhouse.activity.seconddetail.SecondHandHouseDetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped push of broker recommendations (type 15) lists them; a broker opens its page, a house there its detail. */
@RunWith(RobolectricTestRunner.class)
public class BrokerRecommendPushJobTest extends JobTest {

    @Test
    public void pushedRecommendationsOpenTheirBrokersAndHouses() throws Exception {
        startMain();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), MyReceiver.class))
                .putExtra("cn.jpush.android.EXTRA", "{\"extras\":{\"zhuge_type\":\"15\",\"city\":\"bj\"}}"));
        settle();
        RecyclerView list = shown("HomeBrokerRecommendHouseListActivity").findViewById(R.id.recycleview);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("[2026-12-14, 中关村新村 2室1厅 东 93平, 李娜推荐]", texts(first).toString());
        Activity lina = broker(first, "【中原地产】李娜");
        List<String> shown = texts(lina);
        assertTrue(shown.toString(), shown.containsAll(List.of("2026-12-14 00:00", "中关村新村 2室1厅 东 93平", "707万", "2026-12-02 00:00", "944万")));
        assertTrue(shown.toString(), !shown.contains("三里屯嘉园 5室2厅 北 137平"));
        lina.finish();
        Activity wang = broker(list.findViewHolderForAdapterPosition(1).itemView, "【我爱我家】王磊");
        assertTrue(texts(wang).toString(), texts(wang).containsAll(List.of("三里屯嘉园 5室2厅 北 137平", "1123万", "779万")));
        RecyclerView houses = wang.findViewById(R.id.recycleview);
        touch(houses.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_house));
        Activity detail = next();
        assertTrue(detail instanceof SecondHandHouseDetailActivity);
        assertEquals("三里屯嘉园 5室2厅 北 137平", ((TextView) detail.findViewById(R.id.tv_house_source_title)).getText().toString());
        // Back on 王磊's page, drags up through the window scroll its 19 rows until the last house is whole on screen;
        // one page (10 days) holds his 9 days, so a drag up at the end loads nothing more (the rows are
        // bound anew) and the last house stays on screen.
        detail.finish();
        View window = wang.getWindow().getDecorView();
        View last = houses.findViewHolderForAdapterPosition(18).itemView;
        Rect seen = new Rect();
        for (int drags = 0; drags < 16 && !onScreen(last); drags++) {
            houses.getGlobalVisibleRect(seen);
            drag(window, seen.bottom - 20, seen.top + 20);
        }
        assertTrue(texts(last).toString(), onScreen(last) && texts(last).containsAll(List.of("望京花园 2室1厅 西 95平", "779万")));
        houses.getGlobalVisibleRect(seen);
        drag(window, seen.bottom - 20, seen.top + 20);
        last = houses.findViewHolderForAdapterPosition(18).itemView;
        assertTrue(texts(last).toString(), onScreen(last) && texts(last).contains("望京花园 2室1厅 西 95平")
                && houses.getAdapter().getItemCount() == 19
                && !((SmartRefreshLayout) wang.findViewById(R.id.refresh_broker)).isLoading());
    }

    /** A volume key pressed over the recommendations leaves the list open. */
    @Test
    public void volumeKeyKeepsTheRecommendationsOpen() throws Exception {
        Activity list = open("/main/broker_recommend_houselist", "city", "bj");
        list.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP));
        settle();
        assertEquals(false, list.isFinishing());
    }

    /** Whether the whole view is inside the window's visible part. */
    private static boolean onScreen(View view) {
        Rect seen = new Rect();
        return view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight();
    }

    /** Touches a recommendation's broker and shows the broker page it opens, with the broker's name. */
    private static Activity broker(View row, String name) throws InterruptedException {
        touch(row.findViewById(R.id.ll_agency));
        Activity page = next();
        assertTrue(page instanceof BrokerActivity);
        assertEquals(name, ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        return page;
    }
}
