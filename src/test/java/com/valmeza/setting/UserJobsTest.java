package com.valmeza.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valmeza.R;
import com.valmeza.home.activity.main.MainActivity;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.secondhouse.HouseJobTest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The me tab: entries, subscriptions (favourites and history in BrowseJobsTest), profile, coupons, settings, feedback; the news tab. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest extends HouseJobTest {

    /** The me tab of the main screen, shown by a tap on its tab. */
    private static View meTab(MainActivity main) throws InterruptedException {
        View root = main.getWindow().getDecorView();
        tap(root, "我的");
        return root;
    }

    /** The page a web view shows for an address (the web view loads nothing here): its text as served. */
    private static String served(String address) throws IOException {
        HttpURLConnection page = (HttpURLConnection) new URL(address).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The me tab lists the server's entries and the user's see-house records (看房管理); 我的资产 shows its title
     * over its carousel; 我的二维码 shows the user's code and opens its page.
     */
    @Test
    public void meTabListsEntriesAndSeeHouseRecords() throws Exception {
        login();
        for (String aid : new String[]{"9001", "9002"}) {
            JsonObject signUp = new JsonObject();
            signUp.addProperty("tel", MOBILE);
            signUp.addProperty("aid", aid);
            written("sign_up").add(signUp);
        }
        View me = meTab(startMain());
        // The page scrolls from its header, then the tools, then the entries.
        int[] page = new int[2];
        int[] header = new int[2];
        int[] tools = new int[2];
        int[] entries = new int[2];
        me.findViewById(R.id.nestedScrollView).getLocationOnScreen(page);
        me.findViewById(R.id.top_user).getLocationOnScreen(header);
        me.findViewById(R.id.tools_recyclerview).getLocationOnScreen(tools);
        me.findViewById(R.id.usercenter_recyclerview).getLocationOnScreen(entries);
        assertTrue(page[1] == header[1] && header[1] < tools[1] && tools[1] < entries[1]);
        List<String> shown = texts(me);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("我的收藏", "我的订阅", "我的委托", "优惠券")));
        assertTrue(shown.toString(), shown.contains("看房管理(2)"));
        // 我的资产: its title over its carousel, which offers to add a house.
        View assets = me.findViewById(R.id.my_assets_view);
        int[] title = new int[2];
        int[] carousel = new int[2];
        me.findViewById(R.id.my_assets_title).getLocationOnScreen(title);
        assets.getLocationOnScreen(carousel);
        assertTrue(shown.toString(), shown.contains("我的资产") && assets.isShown() && title[1] < carousel[1]);
        assertTrue(texts(assets).toString(), texts(assets).contains("添加资产"));
        // Its page and the promotion carousel's page above it stand on the screen with a size.
        View asset = pager(assets).getChildAt(0), ad = pager(me.findViewById(R.id.extension_view)).getChildAt(0);
        assertTrue(asset.getWidth() + "x" + asset.getHeight() + ", " + ad.getWidth() + "x" + ad.getHeight(),
                asset.getWidth() > 0 && asset.getHeight() > 0 && ad.getWidth() > 0 && ad.getHeight() > 0);
        // 我的二维码 shows the picture of the user's code and opens the page that names it.
        ImageView picture = me.findViewById(R.id.my_code_view);
        assertTrue("no code picture", picture.getDrawable() instanceof BitmapDrawable);
        tap(me, "我的二维码");
        Intent code = nextIntent();
        assertEquals("我的二维码", code.getStringExtra("app_title"));
        String user = UserInfoUtils.getInstance().getUserId();
        assertTrue(code.getStringExtra("app_url"), code.getStringExtra("app_url").endsWith("/user/code/" + user));
        String codePage = served(code.getStringExtra("app_url"));
        assertTrue(codePage, codePage.contains("用户 " + user + " 的二维码") && codePage.contains("<img src=\"" + user + ".png\""));
        // The picture is a QR code of the user's own page.
        java.awt.image.BufferedImage png = javax.imageio.ImageIO.read(new URL(code.getStringExtra("app_url") + ".png"));
        int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        assertEquals(code.getStringExtra("app_url"), new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels)))).getText());
    }

    /** With ten tools for the city the me tab shows seven and 更多, whose page lists all ten. */
    @Test
    public void moreToolsListsEveryTool() throws Exception {
        Object store = store();
        java.lang.reflect.Field files = store.getClass().getDeclaredField("files");
        files.setAccessible(true);
        com.google.gson.JsonArray ads = ((com.google.gson.JsonElement) ((java.util.Map<?, ?>) files.get(store)).get("ads")).getAsJsonArray();
        JsonObject served = ads.get(0).getAsJsonObject();
        for (com.google.gson.JsonElement ad : ads) {
            served = "bj".equals(ad.getAsJsonObject().get("city").getAsString())
                    && "user".equals(ad.getAsJsonObject().get("position").getAsString()) ? ad.getAsJsonObject() : served;
        }
        for (int i = 2; i <= 10; i++) {
            JsonObject tool = served.deepCopy();
            tool.addProperty("title", "工具" + i);
            ads.add(tool);
        }
        View me = meTab(startMain());
        assertEquals(7, ((RecyclerView) me.findViewById(R.id.tools_recyclerview)).getAdapter().getItemCount());
        tap(me.findViewById(R.id.tools_more));
        Activity more = next();
        assertEquals(10, ((RecyclerView) more.findViewById(R.id.tools_recyclerview)).getAdapter().getItemCount());
        assertTrue(texts(more).toString(), texts(more).contains("工具10"));
    }

    /**
     * Two areas subscribed with the second-hand list's subscribe icon are listed in 我的订阅 with their houses'
     * prices, each under a header naming its area with one 删除; one deleted there leaves the list.
     */
    @Test
    public void subscriptionsAreListed() throws Exception {
        login();
        for (String area : new String[]{"国贸", "望京"}) {
            tap(fromHome("二手房").findViewById(R.id.rv_module), area);
            tap(next(), R.id.house_subscribe);
        }
        tap(meTab(startMain()), "我的订阅");
        RecyclerView subscriptions = next().findViewById(R.id.recycleview);
        // Two subscriptions, each a title row and the first three listings it matches.
        assertEquals(8, subscriptions.getAdapter().getItemCount());
        assertTrue(row(subscriptions, 1).toString(), row(subscriptions, 1).contains("944万"));
        // Each header lists its subscription's filter and holds its one 删除; the house rows hold none.
        int deletes = 0;
        for (int i = 0; i < 8; i++) {
            deletes += java.util.Collections.frequency(row(subscriptions, i), "删除");
        }
        assertEquals(2, deletes);
        assertTrue(row(subscriptions, 0).toString(), row(subscriptions, 0).contains("国贸"));
        assertTrue(row(subscriptions, 4).toString(), row(subscriptions, 4).contains("望京"));
        subscriptions.scrollToPosition(0);
        settle();
        tap(subscriptions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_theme_tv_del));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals(4, subscriptions.getAdapter().getItemCount());
        assertTrue(row(subscriptions, 1).toString(), row(subscriptions, 1).contains("望京花园 2室1厅 西 95平"));
        // A rent subscription (整租 on the rent list): its header, its rows and the filter bar of the list it opens
        // read 整租, the header and the bar under the shown name 方式 (as the 更多 panel's 方式：合租).
        tap(fromHome("租房").findViewById(R.id.rv_module), "整租");
        tap(next(), R.id.house_subscribe);
        tap(meTab(startMain()), "我的订阅");
        RecyclerView withRent = next().findViewById(R.id.recycleview);
        assertEquals(8, withRent.getAdapter().getItemCount());
        assertTrue(row(withRent, 4).toString(), row(withRent, 4).contains("方式：整租"));
        assertTrue(row(withRent, 5).toString(), row(withRent, 5).contains("整租 | 国贸公寓 1室 36平"));
        tap(withRent.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tag_layout));
        List<String> filtered = texts(next());
        assertTrue(filtered.toString(), filtered.contains("方式：整租"));
    }

    /** 优惠券 lists the user's valid coupons with one 查看已失效优惠券 link, which lists only the expired ones. */
    @Test
    public void couponsListTheUsersCoupons() throws Exception {
        login();
        // A user for 60 days: the 30-day coupon has expired, the 90-day one has not.
        written("users").get(0).addProperty("since", java.time.LocalDate.now().minusDays(60).toString());
        tap(meTab(startMain()), "优惠券");
        Activity coupons = next();
        assertEquals(1, ((RecyclerView) coupons.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
        // With valid coupons the link shows once, on the last row (the one under an empty list stays hidden).
        assertEquals(texts(coupons).toString(), 1, java.util.Collections.frequency(texts(coupons), "查看已失效优惠券"));
        // Drags up at the list's end, through the window, ask for later pages: they hold nothing, no coupon comes twice.
        android.graphics.Rect seen = new android.graphics.Rect();
        coupons.findViewById(R.id.refresh_layout).getGlobalVisibleRect(seen);
        for (int drags = 0; drags < 3; drags++) {
            drag(coupons.getWindow().getDecorView(), seen.bottom - 20, seen.top + 20);
        }
        assertEquals(1, ((RecyclerView) coupons.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
        assertEquals(texts(coupons).toString(), 1, java.util.Collections.frequency(texts(coupons), "新房购房优惠"));
        tap(coupons.findViewById(R.id.recycle_view), "查看已失效优惠券");
        Activity invalid = next();
        assertEquals(1, ((RecyclerView) invalid.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
        assertTrue(texts(invalid).toString(), texts(invalid).contains("新人看房红包"));
        // The expired row says so and carries no link to the expired list (that sits on the last valid row only).
        assertTrue(texts(invalid).toString(), texts(invalid).contains("已过期") && !texts(invalid).contains("查看已失效优惠券"));
    }

    /** The header opens the profile page; a new nickname is kept on the server and in the app. */
    @Test
    public void nicknameIsSavedForTheUser() throws Exception {
        login();
        tap(meTab(startMain()).findViewById(R.id.user_header));
        assertEquals("/userInfoPage", nextIntent().getStringExtra("url"));
        Activity nick = open("/setting/modify_nick_name");
        type(nick, R.id.et_nick_name, "看房人");
        tap(nick, R.id.title_right_textview);
        assertEquals("看房人", UserInfoUtils.getInstance().getNickName());
        assertEquals("看房人", written("users").get(0).get("nickname").getAsString());
    }

    /** 设置 ▸ 退出登录 drops the user for a guest; 反馈 opens the feedback page. */
    @Test
    public void settingsLogOutAndFeedbackOpens() throws Exception {
        login();
        String user = UserInfoUtils.getInstance().getUserId();
        View me = meTab(startMain());
        tap(me.findViewById(R.id.user_feedback));
        assertEquals("/userFeedbackPage", nextIntent().getStringExtra("url"));
        tap(me.findViewById(R.id.user_setting));
        Activity settings = next();
        tap(settings, R.id.app_logout);
        assertFalse(UserInfoUtils.getInstance().isLogin());
        assertFalse(user.equals(UserInfoUtils.getInstance().getUserId()));
        assertTrue(settings.isFinishing());
    }

    /**
     * The 资讯 tab shows 搜索 over the city's news categories, 推荐 taking the page under them, and a second
     * category its own articles.
     */
    @Test
    public void newsTabShowsCategoriesAndArticles() throws Exception {
        MainActivity main = startMain();
        tap(main.getWindow().getDecorView(), "资讯");
        com.google.android.material.tabs.TabLayout categories = main.findViewById(R.id.information_table_layout);
        assertEquals(4, categories.getTabCount());
        RecyclerView articles = main.findViewById(R.id.information_recycle_view);
        RecyclerView recommended = main.findViewById(R.id.information_recycle_Recommend);
        assertTrue(articles.getAdapter().getItemCount() + recommended.getAdapter().getItemCount() > 0);
        int[] search = new int[2];
        int[] tabsAt = new int[2];
        int[] list = new int[2];
        main.findViewById(R.id.information_search_layout).getLocationOnScreen(search);
        categories.getLocationOnScreen(tabsAt);
        recommended.getLocationOnScreen(list);
        View pageOf = main.findViewById(R.id.information_viewpager);
        assertTrue(search[1] + " " + tabsAt[1] + " " + list[1] + "+" + recommended.getHeight() + " in " + pageOf.getHeight(),
                search[1] < tabsAt[1] && recommended.isShown() && list[1] - tabsAt[1] - categories.getHeight() < pageOf.getHeight() / 4
                && recommended.getHeight() > pageOf.getHeight() * 3 / 4);
        // 政策 and 购房指南 each list 北京's article of that category, not an empty page.
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.information_viewpager);
        String[][] tabs = {{"政策", "北京新房供应增加"}, {"购房指南", "购房指南：北京首套房贷款流程"}};
        for (String[] tab : tabs) {
            tap(categories, tab[0]);
            View page = ((com.zhuge.common.adapter.ArticlePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            List<String> shown = texts(page.findViewById(R.id.information_recycle_view));
            assertTrue(tab[0] + ": " + texts(page), shown.contains(tab[1]) && !texts(page).contains("暂无资讯"));
        }
    }

    /** 写评论 on an article while the phone is offline: 发送 tells of the failure and takes the 正在提交 spinner away. */
    @Test
    public void commentThatFailsToSendTakesItsSpinnerAway() throws Exception {
        Activity comment = open("/common/comment", "article_id", "401");
        type(comment, R.id.et_comment, "写得很清楚");
        server.shutdown();
        tap(comment, R.id.title_right_textview);
        for (int wait = 0; wait < 10 && ShadowToast.getLatestToast() == null; wait++) {
            settle();
        }
        assertTrue(ShadowToast.getLatestToast() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(comment.isFinishing());
    }

    /** 性别 tapped on the profile page and the phone turned while its choices show: the rebuilt page shows no empty dialog. */
    @Test
    public void turnedProfilePageShowsNoEmptyGenderDialog() throws Exception {
        login();
        Activity profile = open("/setting/modify_user");
        tap(profile, R.id.gender_linear);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        profile.recreate();
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
