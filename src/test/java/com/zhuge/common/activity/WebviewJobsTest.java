package com.zhuge.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valmeza.JobTest;
import com.valmeza.R;
import com.zhuge.common.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/** The share button of a web page opened from the home tab starts the share screen with the page. */
@RunWith(RobolectricTestRunner.class)
public class WebviewJobsTest extends JobTest {

    /**
     * 房价行情 opens the city's page and asks for no share (is_share 2): the share button of the IM bar, which crashed
     * without its bundle, is not shown.
     */
    @Test
    public void priceIndexPageShowsNoCrashingShareButton() throws Exception {
        Activity main = startMain();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(main.getWindow().getDecorView(), "房价行情");
        Activity web = next();
        assertEquals("https://m.estate.example/zhugeindex/bj/", web.getIntent().getStringExtra("app_url"));
        assertEquals("房价行情", ((TextView) web.findViewById(R.id.title_text)).getText().toString());
        assertFalse(web.findViewById(R.id.iv_share).isShown());
        // One top bar at the screen's top: 返回 and the title in it, the unused second right button not shown; the
        // page takes the screen under the bar (and the progress bar while it loads) to the bottom. (The web view
        // stand-in is measured but keeps no frame, so its measured height tells its room.)
        View bar = web.findViewById(R.id.title_layout);
        WebView page = web.findViewById(R.id.web_view);
        View screen = (View) page.getParent();
        assertTrue(bar.isShown() && top(bar) == top(screen));
        for (int id : new int[] {R.id.rl_back, R.id.title_text}) {
            View inBar = web.findViewById(id);
            assertTrue(inBar.isShown() && top(inBar) >= top(bar) && top(inBar) + inBar.getHeight() <= top(bar) + bar.getHeight());
        }
        assertFalse(web.findViewById(R.id.rl_right_two).isShown());
        // No share asked: the right button (a 更多 that did nothing) is not shown at all.
        assertFalse(web.findViewById(R.id.rl_right_one).isShown());
        assertFalse(texts(bar).toString(), texts(bar).contains("更多"));
        View loading = web.findViewById(R.id.progressBar);
        int above = (loading.isShown() ? top(loading) + loading.getHeight() : top(bar) + bar.getHeight()) - top(screen);
        assertEquals(screen.getHeight() - above, page.getMeasuredHeight());
        // While the page loads, a horizontal bar under the top bar shows the percentage the code sets (not a round spinner).
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
        settle();
        ProgressBar bar40 = (ProgressBar) loading;
        assertTrue(loading.isShown() && !bar40.isIndeterminate() && loading.getWidth() > 4 * loading.getHeight());
        assertEquals(40, bar40.getProgress());
    }

    /** The first banner's page asks for a share: the title bar's share button starts the share screen with the page's url. */
    @Test
    public void shareButtonOfTheBannerPageOpensTheShareScreen() throws Exception {
        Activity main = startMain();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ViewPager pager = pager(main.findViewById(R.id.iv_banner));
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                tap(clickable(pager.getChildAt(i)));
                break;
            }
        }
        Activity web = next();
        assertEquals("https://m.estate.example/topic/bj/1", web.getIntent().getStringExtra("app_url"));
        View share = web.findViewById(R.id.rl_right_one);
        View bar = web.findViewById(R.id.title_layout);
        assertTrue(share.isShown() && top(share) >= top(bar) && top(share) + share.getHeight() <= top(bar) + bar.getHeight());
        assertEquals(R.mipmap.icon_share, shadowOf(((ImageView) web.findViewById(R.id.iv_right_one)).getDrawable()).getCreatedFromResId());
        assertEquals("[分享]", texts(share).toString());
        // The word stands beside the icon, not over it.
        Rect icon = bounds(web.findViewById(R.id.iv_right_one));
        Rect word = bounds(web.findViewById(R.id.tv_right_one));
        assertTrue(icon + " / " + word, !icon.isEmpty() && !word.isEmpty() && !Rect.intersects(icon, word) && word.left >= icon.right);
        tap(web, R.id.rl_right_one);
        Intent started = nextIntent();
        assertEquals(WechatShareActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("shareUrl").startsWith("https://m.estate.example/topic/bj/1"));
        assertEquals("好房推荐", started.getStringExtra("content"));
        // The page sets its own right button: it shows with no 分享 beside it.
        ((WebviewActivity) web).setRightButtons("[{\"imageUrl\":\"https://img.estate.example/icon/ask.png\",\"name\":\"ask\"}]");
        settle();
        assertTrue(share.isShown());
        assertEquals("[]", texts(share).toString());
    }

    /**
     * A logged-in user's page of the app gets the user's log-in and the app's bridge; a link followed from it to
     * another site (a new house comment's source) gets neither.
     */
    @Test
    public void linkToAnotherSiteGetsNeitherTheLogInNorTheBridge() throws Exception {
        login();
        Activity web = open("/common/web_view", "app_url", server.url() + "/activity/newuser", "app_title", "活动");
        WebView page = web.findViewById(R.id.web_view);
        ShadowWebView shown = shadowOf(page);
        String token = UserInfoUtils.getInstance().getUserToken();
        assertTrue(shown.getLastLoadedUrl(), shown.getLastLoadedUrl().startsWith(server.url() + "/activity/newuser"));
        assertEquals(token, shown.getLastAdditionalHttpHeaders().get("token"));
        assertNotNull(shown.getJavascriptInterface("AppBridge"));

        String source = "https://www.loushi.example/newhouse/9001/dianping/1";
        shown.getWebViewClient().shouldOverrideUrlLoading(page, source);
        assertEquals(source, shown.getLastLoadedUrl());
        Map<String, String> headers = shown.getLastAdditionalHttpHeaders();
        assertFalse(headers.toString(), headers.containsValue(token) || headers.containsValue(UserInfoUtils.getInstance().getUserId()));
        assertNull(shown.getJavascriptInterface("AppBridge"));
    }

    /** A house report shared from a page of the app links to the report by the user's mini-program id, not by the log-in. */
    @Test
    public void sharedHouseReportLinkHoldsNoLogIn() throws Exception {
        login();
        WebviewActivity web = (WebviewActivity) open("/common/web_view", "app_url", server.url() + "/activity/newuser");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        web.shareAction("{\"link\":\"houseShare\",\"index\":\"2\",\"title\":\"房价报告\"}");
        settle();
        Intent started = nextIntent();
        assertEquals(WechatShareActivity.class.getName(), started.getComponent().getClassName());
        String link = started.getStringExtra("shareUrl");
        assertTrue(link, link.contains("index=2&openId=o" + UserInfoUtils.getInstance().getUserId()));
        assertFalse(link, link.contains(UserInfoUtils.getInstance().getUserToken()));
    }

    /** Where a view stands on the screen. */
    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** The banner page's view that takes the tap (the page itself or the first of its views with a click listener). */
    private static View clickable(View view) {
        if (view.hasOnClickListeners() || !(view instanceof ViewGroup)) {
            return view;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found.hasOnClickListeners()) {
                return found;
            }
        }
        return view;
    }
}
