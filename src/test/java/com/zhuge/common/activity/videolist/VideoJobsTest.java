package com.zhuge.common.activity.videolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.valmeza.JobTest;
import com.valmeza.login.activity.phonelogin.PhoneLoginActivity;
import com.zhuge.common.R;
import com.zhuge.common.activity.VideoActivity;
import com.zhuge.common.activity.videosearch.VideoMySearchActivity;
import com.zhuge.common.adapter.ArticlePagerAdapter;
import com.zhuge.common.bean.VideolistEntity;
import com.zhuge.common.entity.AllSearchEntity;
import com.zhuge.common.widget.MySearchView;
import com.zhuge.renthouse.activity.renthouselist.RentHomeActivity;
import com.zhuge.secondhouse.activity.list.SecondHouseListActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Watching videos. The native video list and detail have no caller in the app (its pages are Flutter ones), so
 * they are opened by their paths; from there on, a user's taps.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest extends JobTest {

    /** The list by tab; a touched row opens the video's page; a detail plays its video, shows its house and related videos and keeps comments. */
    @Test
    public void videosListedOpenedAndCommented() throws Exception {
        startMain();
        Activity list = open("/video/video_list");
        assertEquals(List.of("看房视频 1：国贸公寓", "看房视频 4：望京花园", "看房视频 5：国贸公寓", "看房视频 8：望京花园",
                "看房视频 9：三里屯嘉园", "看房视频 10：中关村新村", "看房视频 11：五道口华庭", "看房视频 12：三里屯嘉园",
                "看房视频 13：中关村新村", "看房视频 14：朝阳金茂府", "看房视频 15：望京星辰", "看房视频 16：国贸天阶"), titles(list, 0));
        // 返回 and the search box stand above the tabs.
        View tabs = list.findViewById(R.id.information_table_layout);
        for (int id : new int[]{R.id.back, R.id.house_search}) {
            assertTrue(below(list.findViewById(id)) <= top(tabs));
        }
        tap(list.getWindow().getDecorView(), "二手房");
        assertEquals(List.of("看房视频 4：望京花园", "看房视频 8：望京花园"), titles(list, 2));
        for (int row = 0; row < 2; row++) {
            touchRow(grid(list, 2), row);
            Intent page = nextIntent();
            assertEquals("/videoDetailPage", page.getStringExtra(FlutterBoostActivity.EXTRA_URL));
            assertEquals(row == 0 ? "804" : "808", ((Map<?, ?>) ((Map<?, ?>) page.getSerializableExtra(FlutterBoostActivity.EXTRA_URL_PARAM)).get("pageParams")).get("id"));
        }

        // Logged out, the detail shows no comment box: 评论 asks to log in first.
        Activity detail = open("/video/video_detail", "videoId", "801");
        assertTrue(texts(detail).toString(), !detail.findViewById(R.id.ll_comment).isShown() && !texts(detail).contains("提交"));
        tap(detail, R.id.ll_comment_click);
        assertEquals(PhoneLoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(!detail.findViewById(R.id.ll_comment).isShown());
        login();
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(List.of("视频中的房源", "国贸公寓 1室 35平", "相关视频", "看房视频 5：国贸公寓", "猜你喜欢的二手房")));
        assertTrue(shown.toString(), !shown.contains("同区域新房"));
        // the second-hand rows read their average price
        List<String> liked = texts(detail.findViewById(R.id.rv_second));
        assertTrue(liked.toString(), liked.contains("87000元/平米") && !liked.contains("0元/平米"));
        // 更多 on their last row opens the second-hand list.
        RecyclerView seconds = detail.findViewById(R.id.rv_second);
        swipeToEnd(seconds);
        tap(seconds, "更多");
        assertEquals(SecondHouseListActivity.class.getName(), nextIntent().getComponent().getClassName());
        // 附近租房 swiped to its end: its last row reads 查看更多 and opens the rent list.
        RecyclerView rents = detail.findViewById(R.id.rv_rent);
        swipeToEnd(rents);
        int last = rents.getAdapter().getItemCount() - 1;
        RecyclerView.ViewHolder more = rents.findViewHolderForAdapterPosition(last);
        assertTrue(texts(rents).toString(), more != null && find(more.itemView, "查看更多").isShown());
        touchRow(rents, last);
        assertEquals(RentHomeActivity.class.getName(), nextIntent().getComponent().getClassName());
        comment(detail, "采光不错");
        // The video's frame has a video's height on the phone's width.
        View frame = detail.findViewById(R.id.fl_video);
        assertTrue(frame.getWidth() + "x" + frame.getHeight(), frame.getHeight() >= frame.getWidth() / 2);
        tap(detail, R.id.fl_video);
        Intent player = nextIntent();
        assertEquals(VideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("https://video.estate.example/1.mp4", player.getStringExtra("videoUrl"));
        // The player plays the video (62 s long) and shows how far it is.
        Activity playing = show(player);
        assertEquals("00:00/01:02", ((TextView) playing.findViewById(R.id.tv_time_info)).getText().toString());
        touchRow(detail.findViewById(R.id.rv_related_video), 1);
        Activity related = next();
        shown = texts(related);
        assertTrue(shown.toString(), shown.contains("看房视频 4：望京花园") && shown.contains("望京花园 2室1厅 西 95平") && shown.contains("779万"));
        assertTrue(shown.toString(), !shown.contains("采光不错"));
        comment(related, "离地铁近");
        List<String> kept = new ArrayList<>();
        for (JsonObject c : written("video_comment")) {
            kept.add(c.get("id").getAsString() + ":" + c.get("content").getAsString());
        }
        assertEquals(List.of("801:采光不错", "804:离地铁近"), kept);
        // A new-house video shows its complex (视频中的房源) and the complexes of its district (同区域新房).
        Activity complex = open("/video/video_detail", "videoId", "814");
        shown = texts(complex);
        assertTrue(shown.toString(), complex.findViewById(R.id.rl_new_house).isShown() && shown.containsAll(List.of("视频中的房源",
                "朝阳金茂府", "80000元/㎡", "同区域新房")) && texts(complex.findViewById(R.id.rv_new_house)).contains("望京星辰"));
        // The district's card reads its price with the unit, as the video's own block does.
        RecyclerView district = complex.findViewById(R.id.rv_new_house);
        View card = district.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("82000元/㎡", ((TextView) card.findViewById(R.id.tv_price)).getText() + ""
                + ((TextView) card.findViewById(R.id.tv_unit)).getText());
        // A card takes a card's width: 查看更多 after it stands in the list without a swipe.
        RecyclerView.ViewHolder end = district.findViewHolderForAdapterPosition(district.getAdapter().getItemCount() - 1);
        View word = end == null ? null : find(end.itemView, "查看更多");
        assertTrue(card.getWidth() + " of " + district.getWidth(), word != null && word.isShown() && left(word) >= left(district)
                && left(word) + word.getWidth() <= left(district) + district.getWidth());
    }

    /** A complex of the video's district shows its own feature tags on its card, its first tag being no sale status. */
    @Test
    public void districtComplexShowsItsTags() throws Exception {
        startMain();
        Activity complex = open("/video/video_detail", "videoId", "814");
        View card = ((RecyclerView) complex.findViewById(R.id.rv_new_house)).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(card).toString(), texts(card).containsAll(List.of("望京星辰", "地铁沿线", "现房", "精装交付")));
    }

    /** The search screen suggests the server's boroughs for a typed word (one row for the word itself); a borough picked, or the word itself, narrows the list, and a word with no match says so. */
    @Test
    public void searchNarrowsTheList() throws Exception {
        startMain();
        Activity list = open("/video/video_list");
        // 搜索 tapped at open opens the search with an empty box: no word is searched yet.
        tap(list, R.id.house_search);
        VideoMySearchActivity first = (VideoMySearchActivity) show(nextIntent());
        assertEquals("", ((MySearchView) first.findViewById(R.id.search_view)).searchEditView.getText().toString());
        first.finish();
        search(list, "国贸", "国贸公寓");
        assertEquals(List.of("看房视频 1：国贸公寓", "看房视频 5：国贸公寓"), titles(list, 0));
        search(list, "望京", "望京");
        assertEquals(List.of("看房视频 4：望京花园", "看房视频 8：望京花园", "看房视频 15：望京星辰"), titles(list, 0));
        // A word that no video matches leaves the empty state's text, not a blank page.
        search(list, "无名", "无名");
        View empty = find(list.getWindow().getDecorView(), "暂无相关视频");
        assertTrue(texts(list).toString(), !grid(list, 0).isShown() && empty.isShown());
        // It stands at the page's top, not under a blank screen.
        View pager = list.findViewById(R.id.information_viewpager);
        assertTrue(top(empty) + " in " + top(pager) + "+" + pager.getHeight(), top(empty) < top(pager) + pager.getHeight() / 4);
        // The 新房 tab lists the city's new-house videos; a complex picked narrows it to the complex's own.
        tap(list.getWindow().getDecorView(), "新房");
        assertEquals(List.of("看房视频 14：朝阳金茂府", "看房视频 15：望京星辰", "看房视频 16：国贸天阶"), titles(list, 1));
        search(list, "望京", "望京星辰");
        assertEquals(List.of("看房视频 15：望京星辰"), titles(list, 1));
        assertTrue(grid(list, 1).isShown());
    }

    /** Taps the search box, types a word, touches the suggestion that shows {@code row} and hands its result back to the list. */
    private static void search(Activity list, String word, String row) throws Exception {
        tap(list, R.id.house_search);
        Intent request = nextIntent();
        VideoMySearchActivity search = (VideoMySearchActivity) show(request);
        ((MySearchView) search.findViewById(R.id.search_view)).searchEditView.setText(word);
        settle();
        ListView suggestions = search.findViewById(R.id.all_search_guess_word_list);
        assertEquals(texts(suggestions).toString(), 1, Collections.frequency(texts(suggestions), "搜索\"" + word + "\""));
        int position = 0;
        while (!row.equals(((AllSearchEntity.DataBean.ListBean) suggestions.getItemAtPosition(position)).getKeyword())) {
            position++;
        }
        suggestions.setSelection(position);
        settle();
        View picked = suggestions.getChildAt(position - suggestions.getFirstVisiblePosition());
        assertTrue(texts(picked).toString(), texts(picked).toString().contains(row));
        touchIn(suggestions, picked);
        assertTrue(search.isFinishing());
        shadowOf(list).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle();
    }

    private static void comment(Activity detail, String text) throws InterruptedException {
        tap(detail, R.id.ll_comment_click);
        type(detail, R.id.ev_comment, text);
        tap(detail, R.id.ev_comment_commit);
        assertTrue(texts(detail.findViewById(R.id.rv_comment_list)).contains(text));
    }

    private static RecyclerView grid(Activity list, int tab) {
        ViewPager pager = list.findViewById(R.id.information_viewpager);
        return ((ArticlePagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_video_list);
    }

    private static List<String> titles(Activity list, int tab) {
        List<String> titles = new ArrayList<>();
        for (Object item : items(grid(list, tab))) {
            titles.add(((VideolistEntity.DataBean.ListBean) item).getTitle());
        }
        return titles;
    }

    /** A finger dragged from right to left across a sideways list, again until it goes no further. */
    private static void swipeToEnd(RecyclerView list) throws InterruptedException {
        assertTrue(list.isShown() && list.getWidth() > 0);
        float y = list.getHeight() / 2f;
        float from = list.getWidth() * 0.9f;
        for (int swipe = 0; swipe < 20 && list.canScrollHorizontally(1); swipe++) {
            long now = SystemClock.uptimeMillis();
            for (int step = 0; step <= 9; step++) {
                MotionEvent event = MotionEvent.obtain(now, now + step * 20, step == 0 ? MotionEvent.ACTION_DOWN
                        : step == 9 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, from - step * list.getWidth() * 0.1f, y, 0);
                list.dispatchTouchEvent(event);
                event.recycle();
            }
            settle();
        }
        assertTrue(!list.canScrollHorizontally(1));
    }

    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0];
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    private static int below(View view) {
        return top(view) + view.getHeight();
    }

    /** A finger down and up on a list over one of its rows (lists that take touches on themselves). */
    private static void touchIn(View list, View row) throws InterruptedException {
        touchAt(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

}
