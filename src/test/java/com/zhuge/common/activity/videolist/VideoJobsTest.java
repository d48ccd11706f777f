package com.zhuge.common.activity.videolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J39 watch videos. The native video list and detail have no caller in the app (its pages are Flutter ones), so
 * they are opened by their paths; from there on, a user's taps.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest extends JobTest {

    /** The list by tab; a touched row opens the video's page; a detail plays its video, shows its house and related videos and keeps comments. */
    @Test
    public void videosListedOpenedAndCommented() throws Exception {
        startMain();
        Activity list = open("/video/video_list");
        assertEquals(List.of("看房视频 1：国贸公寓", "看房视频 4：望京花园", "看房视频 5：国贸公寓", "看房视频 8：望京花园"), titles(list, 0));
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
        comment(detail, "采光不错");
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
    }

    /** The search screen suggests the server's boroughs for a typed word (one row for the word itself); a borough picked, or the word itself, narrows the list, and a word with no match says so. */
    @Test
    public void searchNarrowsTheList() throws Exception {
        startMain();
        Activity list = open("/video/video_list");
        search(list, "国贸", "国贸公寓");
        assertEquals(List.of("看房视频 1：国贸公寓", "看房视频 5：国贸公寓"), titles(list, 0));
        search(list, "望京", "望京");
        assertEquals(List.of("看房视频 4：望京花园", "看房视频 8：望京花园"), titles(list, 0));
        // A word that no video matches leaves the empty state's text, not a blank page.
        search(list, "无名", "无名");
        assertTrue(texts(list).toString(), !grid(list, 0).isShown() && find(list.getWindow().getDecorView(), "暂无相关视频").isShown());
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

    /** A finger down and up on a list over one of its rows (lists that take touches on themselves). */
    private static void touchIn(View list, View row) throws InterruptedException {
        touchAt(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

}
