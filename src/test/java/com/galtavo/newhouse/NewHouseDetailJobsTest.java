package com.galtavo.newhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Paint;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavo.newhouse.adapter.CmsDoorListTypeAdapter;

import com.google.gson.JsonObject;
import com.zhuge.common.app.App;
import com.zhuge.common.greendao.CollectionHouseDao;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.widget.MySearchView;
import com.valmeza.JobTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What a complex's detail page (opened from the home's new-house rows) leads to. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseDetailJobsTest extends JobTest {

    private static final String[] HOUSES = {"朝阳金茂府", "海淀西山壹号院"};

    /**
     * Brokers' reviews (评测, evaluations.json) shown, not the users' reviews, and 写点评 posts the user's review
     * of the complex, shown on its detail among the reviews, never as a broker's 评测 or 踩盘.
     */
    @Test
    public void reviewsAreShownAndWritten() throws Exception {
        login();
        List<String> kept = new ArrayList<>();
        String[] reviews = {"户型方正，采光不错。", "价格偏高，但品质好。"};
        // 全部点评's tabs: 用户 the app users' reviews of comments.json, 全网 those of other sites (with their site's name).
        String[] users = {"交通方便，周边配套成熟。", "价格偏高，但品质好。"};
        String[] others = {"户型方正，采光不错。", "交通方便，周边配套成熟。"};
        String[] sites = {"本地楼市", "房产论坛"};
        String[] evaluations = {"朝阳金茂府：三居89㎡起，南北通透，科技住宅系统，适合改善；临路一侧楼栋稍吵。",
                "海淀西山壹号院：低密度，近西山，四居143㎡为主力，适合看重环境的买家。"};
        for (int i = 0; i < HOUSES.length; i++) {
            String name = HOUSES[i];
            Activity detail = openDetail(name);
            tap(detail, R.id.tv_pingce_all);
            List<String> shown = texts(next());
            assertTrue(shown.toString(), shown.contains(evaluations[i]) && !shown.contains(reviews[i]));
            // 全部点评: its 用户/全网 tabs above the list, 点评 and 致电售楼处 in a bar under the page.
            tap(detail, R.id.tv_dianpingall);
            Activity all = next();
            android.view.View list = all.findViewById(R.id.refresh_complex_dynamic);
            android.view.View scroll = (android.view.View) list.getParent().getParent();
            assertTrue("no tab shown", all.findViewById(R.id.tv_zhugeuser).isShown() || all.findViewById(R.id.tv_allnet).isShown());
            for (int tab : new int[]{R.id.tv_zhugeuser, R.id.tv_allnet}) {
                assertTrue("tab under the list", !all.findViewById(tab).isShown()
                        || NewHouseJobsTest.top(all.findViewById(tab)) < NewHouseJobsTest.top(list));
            }
            for (int button : new int[]{R.id.tv_write_dianping, R.id.tv_zhidian}) {
                assertTrue("bar scrolls with the list", NewHouseJobsTest.top(all.findViewById(button))
                        >= NewHouseJobsTest.top(scroll) + scroll.getHeight());
            }
            tap(detail, R.id.tv_write_dianping);
            Activity edit = next();
            type(edit, R.id.et_edit, name + "的户型方正，采光很好，周边配套成熟，交通方便。");
            tap(edit, R.id.tv_pinglun);
            // The detail, left open, lists the review at once.
            List<String> listed = texts(detail.findViewById(R.id.rv_dianping));
            assertTrue(listed.toString(), listed.contains(name + "的户型方正，采光很好，周边配套成熟，交通方便。"));
            tap(detail, R.id.tv_dianpingall);
            assertReviewTabs(next(), name + "的户型方正，采光很好，周边配套成熟，交通方便。", users[i], others[i], sites[i]);
        }
        for (JsonObject comment : written("comments")) {
            kept.add(comment.get("complex_id").getAsString() + " " + comment.get("content").getAsString().split("的")[0]);
        }
        assertEquals("[9001 朝阳金茂府, 9002 海淀西山壹号院]", kept.toString());
        // The detail shown again lists the user's review among the complex's reviews, not in 评测 or 踩盘.
        Activity again = openDetail(HOUSES[1]);
        List<String> shown = texts(again);
        assertTrue(shown.toString(), shown.contains(HOUSES[1] + "的户型方正，采光很好，周边配套成熟，交通方便。"));
        List<String> brokers = texts(again.findViewById(R.id.rv_pingce));
        brokers.addAll(texts(again.findViewById(R.id.rv_caipan)));
        assertTrue(brokers.toString(), brokers.contains(evaluations[1]) && brokers.contains("工地已封顶，园林示范区开放，周末看房需预约。")
                && !brokers.contains(HOUSES[1] + "的户型方正，采光很好，周边配套成熟，交通方便。"));
    }

    /**
     * 全部点评's 用户 tab lists the app users' reviews (the one just written among them) with no 查看来源, its 全网 tab
     * the reviews of other sites, whose 查看来源 opens the source dialog with the review's page address and its site.
     */
    private static void assertReviewTabs(Activity all, String written, String user, String other, String site) throws InterruptedException {
        RecyclerView list = all.findViewById(R.id.rv_dynamic);
        assertTrue("tabs not shown", all.findViewById(R.id.tv_zhugeuser).isShown() && all.findViewById(R.id.tv_allnet).isShown());
        List<String> shown = texts(list);
        assertTrue("用户: " + shown, shown.contains(written) && shown.contains(user) && !shown.contains(other) && !shown.contains("查看来源"));
        tap(all, R.id.tv_allnet);
        shown = texts(list);
        assertTrue("全网: " + shown, shown.contains(other) && !shown.contains(written) && !shown.contains(user));
        tap(list, "查看来源");
        Activity source = next();
        String link = ((TextView) source.findViewById(R.id.et_link)).getText().toString();
        assertTrue("link " + link, link.matches("https?://[^/\\s]+/\\S+"));
        assertEquals("来源渠道：" + site, ((TextView) source.findViewById(R.id.tv_source_name)).getText().toString());
        source.finish();
    }

    /**
     * The detail's header reads its price after 均价, the circle's average and its opening date after their
     * labels; its 问答 shows the complex's newest questions (borough_questions.json), or 暂无问答 for a complex with
     * none. The 户型 page's 在售 filter and tabs stand above its list; its bar and the album's read 收藏 once.
     */
    @Test
    public void detailShowsItsQuestionsAndFacts() throws Exception {
        Activity detail = openDetail(HOUSES[0]);
        List<String> header = texts(detail.findViewById(R.id.ll_body));
        assertEquals(header.toString(), header.indexOf("均价") + 1, header.indexOf("80000"));
        assertTrue(header.toString(), header.contains("开盘时间：2027-01-15") && !header.contains("朝阳"));
        assertTrue(header.toString(), text(detail, R.id.tv_zhoubianprice).matches("周边均价 \\d+元/㎡"));
        assertEquals(Arrays.asList("朝阳金茂府离地铁站多远？", "朝阳金茂府的三居室朝向怎么样？"), questions(detail));
        assertEquals("", text(detail, R.id.tv_nonewenda));
        // A house type's page (全部户型 ▸ its first type), before a log-in: its bar reads 收藏.
        tap(detail, R.id.tv_allhuxing);
        android.view.View all = ((FragmentStatePagerAdapter) pager(next().getWindow().getDecorView()).getAdapter()).getItem(0).getView();
        NewHouseJobsTest.touchInList(NewHouseJobsTest.shown(all, CmsDoorListTypeAdapter.class), 0);
        assertEquals("收藏", text(next(), R.id.tv_store));
        // A question row reads its question first, then its answer; the count of answers before 个回答, on one line.
        android.view.View first = ((RecyclerView) detail.findViewById(R.id.rv_wenda)).getChildAt(0);
        assertEquals(Arrays.asList("朝阳金茂府离地铁站多远？", "步行到14号线望京站大约十分钟。", "2026-11-25", "2", "个回答"), texts(first));
        assertEquals(NewHouseJobsTest.top(first.findViewById(R.id.tv_answernum)), NewHouseJobsTest.top(find(first, "个回答")));
        // 更多问答 opens the complex's questions (business 3, its name encoded) in the web view; 我要提问 asks for a log-in, then opens
        // the complex's ask page.
        String business = "/?business=3&business_name=" + android.net.Uri.encode("朝阳金茂府") + "&business_id=9001";
        tap(detail, R.id.tv_wendamore);
        assertEquals("http://m.housing.example/ask/bj/wenda" + business, next().getIntent().getStringExtra("app_url"));
        // (The page's 我要提问, after the rows' questions of the same id.)
        android.view.View ask = NewHouseJobsTest.last(detail.getWindow().getDecorView(), R.id.tv_question);
        tap(ask);
        assertEquals("com.valmeza.login.activity.phonelogin.PhoneLoginActivity", nextIntent().getComponent().getClassName());
        login();
        tap(ask);
        assertEquals("http://m.housing.example/ask/bj/wendajia" + business, next().getIntent().getStringExtra("app_url"));
        assertEquals("暂无问答", text(openDetail("东城玺园"), R.id.tv_nonewenda));

        detail = openDetail(HOUSES[1]);
        assertEquals(Collections.singletonList("海淀西山壹号院对口哪所小学？"), questions(detail));
        tap(detail, R.id.tv_allhuxing);
        Activity types = next();
        android.view.View pager = types.findViewById(R.id.outer_articles_viewpager);
        assertTrue("在售 under the list", NewHouseJobsTest.top(types.findViewById(R.id.rv_status)) < NewHouseJobsTest.top(pager));
        assertTrue("tabs under the list", NewHouseJobsTest.top(types.findViewById(R.id.tb_housetype)) < NewHouseJobsTest.top(pager));
        assertStoreOnce(types);
        tap(detail, R.id.iv_house_pic);
        Activity preview = show(nextIntent());
        assertStoreOnce(preview);
        // The preview is dark, as a picture viewer: its white 收藏 reads on it.
        TextView store = preview.findViewById(R.id.tv_store);
        assertTrue("收藏 unreadable", ColorUtils.calculateContrast(store.getCurrentTextColor(), behind(store)) >= 4.5);
        tap(preview, R.id.tv_album);
        assertStoreOnce(next());
    }

    /** The bar's 收藏 is one button: its text in ll_store, read once on the screen. */
    private static void assertStoreOnce(Activity activity) {
        assertEquals(texts(activity).toString(), 1, Collections.frequency(texts(activity), "收藏"));
        assertEquals(activity.findViewById(R.id.ll_store), activity.findViewById(R.id.tv_store).getParent());
    }

    /** The colour a view is drawn on: the background of the nearest view with one. */
    private static int behind(android.view.View view) {
        for (android.view.View v = view; v != null; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable && Color.alpha(((ColorDrawable) v.getBackground()).getColor()) == 255) {
                return ((ColorDrawable) v.getBackground()).getColor();
            }
        }
        throw new AssertionError("no background behind " + view);
    }

    /** The questions the detail's 问答 shows. */
    private static List<String> questions(Activity detail) {
        List<String> out = new ArrayList<>();
        List<android.view.View> rows = new ArrayList<>();
        collect(detail.findViewById(R.id.rv_wenda), R.id.tv_question, rows);
        for (android.view.View row : rows) {
            if (row.isShown()) {
                out.add(((TextView) row).getText().toString());
            }
        }
        return out;
    }

    /**
     * An event row of the detail opens the sign-up dialog; the logged-in user signs up with their phone: for the
     * first complex to its first event (看房团), for the second to its second (认筹优惠, with a name), each through its
     * row as laid out on the page.
     */
    @Test
    public void eventSignUpIsKept() throws Exception {
        login();
        String[] events = {"看房团", "认筹优惠"};
        for (int i = 0; i < HOUSES.length; i++) {
            Activity detail = openDetail(HOUSES[i]);
            touch(laidOutRow(detail.findViewById(R.id.rv_huodong), i));
            Activity dialog = next();
            find(dialog.getWindow().getDecorView(), events[i]);
            if (i == 1) {
                type(dialog, R.id.et_comm, "张伟"); // 认筹 asks for a name too
            }
            tap(dialog, R.id.btn_register);
            assertTrue(dialog.isFinishing());
        }
        List<String> kept = new ArrayList<>();
        for (JsonObject signUp : written("sign_up")) {
            kept.add(signUp.get("promotion_id").getAsString() + " " + signUp.get("type").getAsString() + " " + signUp.get("tel").getAsString());
        }
        assertEquals("[90011 1 " + MOBILE + ", 90022 1 " + MOBILE + "]", kept.toString());
    }

    /** The row at this position of a list, laid out whole within the list as it stands (no scrolling). */
    private static android.view.View laidOutRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " not laid out: list " + list.getHeight() + " px, " + list.getChildCount() + " rows",
                row != null && row.itemView.getTop() >= 0 && row.itemView.getBottom() <= list.getHeight());
        return row.itemView;
    }

    /** A house type's 收藏, then its cancel, leaves no local collection record of the house behind. */
    @Test
    public void houseTypeCollectCancelLeavesNoLocalRecord() throws Exception {
        login();
        tap(openDetail(HOUSES[0]), R.id.tv_allhuxing);
        android.view.View all = ((FragmentStatePagerAdapter) pager(next().getWindow().getDecorView()).getAdapter()).getItem(0).getView();
        NewHouseJobsTest.touchInList(NewHouseJobsTest.shown(all, CmsDoorListTypeAdapter.class), 0);
        Activity type = next();
        int[] rows = {1, 0};
        for (int i = 0; i < rows.length; i++) {
            tap(type, R.id.ll_store);
            java.util.concurrent.ThreadPoolExecutor executor = (java.util.concurrent.ThreadPoolExecutor) ExecutorTask.executorService;
            for (int wait = 0; wait < 100 && executor.getCompletedTaskCount() < executor.getTaskCount(); wait++) {
                Thread.sleep(50);
            }
            assertEquals(i == 0 ? "已收藏" : "收藏", text(type, R.id.tv_store));
            assertEquals(rows[i], App.getApp().getDaoSession().getCollectionHouseDao().queryBuilder()
                    .where(CollectionHouseDao.Properties.Type.eq(3)).list().size());
        }
    }

    /** The price comparison page's 收藏, then its cancel, leaves no local collection record of the house behind. */
    @Test
    public void priceCompareCollectCancelLeavesNoLocalRecord() throws Exception {
        login();
        tap(openDetail(HOUSES[0]), R.id.tv_bijia_num);
        Activity prices = next();
        int[] rows = {1, 0};
        for (int i = 0; i < rows.length; i++) {
            tap(prices, R.id.ll_store);
            java.util.concurrent.ThreadPoolExecutor executor = (java.util.concurrent.ThreadPoolExecutor) ExecutorTask.executorService;
            for (int wait = 0; wait < 100 && executor.getCompletedTaskCount() < executor.getTaskCount(); wait++) {
                Thread.sleep(50);
            }
            assertEquals(i == 0 ? "已收藏" : "收藏", text(prices, R.id.tv_store));
            assertEquals(rows[i], App.getApp().getDaoSession().getCollectionHouseDao().queryBuilder()
                    .where(CollectionHouseDao.Properties.Type.eq(3)).list().size());
        }
    }

    /** A price-change notice subscribed to stays subscribed when the detail is opened again, until cancelled. */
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

    /** The detail's 销控 block names the sale licence; 销控详情 shows the sales steps and the lottery odds of each house type. */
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

    /** 对比 on a detail: the two complexes just viewed and one found by the complex search (添加 ▸ search) are
     *  added to the compare list; two of them are compared side by side, each with its sale status and property type. */
    @Test
    public void comparesTheComplexesPicked() throws Exception {
        login();
        openDetail(HOUSES[0]);
        Activity detail = openDetail(HOUSES[1]);
        // Its map (the address row) offers 地铁 … 银行 in the row of 公交, above the map.
        tap(detail, R.id.ll_address);
        Activity map = next();
        for (String kind : new String[]{"公交", "地铁", "教育", "医疗", "购物", "餐饮", "银行"}) {
            assertEquals(kind, R.id.radiogroup, ((android.view.View) find(map.getWindow().getDecorView(), kind).getParent()).getId());
        }
        tap(detail, R.id.iv_duibi);
        Activity select = next();
        tap(select, R.id.llAddComplex);
        Activity add = next();
        RecyclerView browsed = shown(add, R.id.rvContent);
        touchRow(browsed, 0);
        touchRow(browsed, 1);

        // The complex search opens on its history (no empty result list over it) with 取消 to leave; a pick comes
        // back to the add screen as a row to check.
        tap(add, R.id.house_search);
        Intent toSearch = nextIntent();
        Activity search = show(toSearch);
        assertTrue("empty result list shown", !search.findViewById(R.id.search_list_view).isShown());
        assertTrue(texts(search).toString(), texts(search).contains("取消") && !texts(search).contains("搜索"));
        ((MySearchView) search.findViewById(R.id.search_view)).searchEditView.setText("东城");
        settle();
        ListView found = search.findViewById(R.id.search_list_view);
        assertEquals(texts(found).toString(), Collections.singletonList("东城玺园"), texts(found));
        found.performItemClick(found.getChildAt(0), 0, found.getItemIdAtPosition(0));
        settle();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), search.isFinishing());
        shadowOf(add).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle();
        RecyclerView searched = add.findViewById(R.id.rvSearch);
        assertEquals(texts(searched).toString(), 1, searched.getAdapter().getItemCount());
        assertTrue(texts(searched).toString(), texts(searched).contains("东城玺园"));
        touchRow(searched, 0);
        tap(add, R.id.tvAdd);

        // The first two complexes of the list come checked: the second gives way to the one found.
        RecyclerView picked = select.findViewById(R.id.srvComplex);
        touch(rowOf(picked, HOUSES[1]));
        touch(rowOf(picked, "东城玺园"));
        // 开始对比 stands in the bar under the list, not above it under the title.
        assertTrue("开始对比 above the list", NewHouseJobsTest.top(find(select.getWindow().getDecorView(), "开始对比")) > NewHouseJobsTest.top(picked));
        tap(select.getWindow().getDecorView(), "开始对比");
        Activity compared = next();
        List<String> shown = texts(compared);
        assertTrue(compared + " " + shown, shown.contains(HOUSES[0]) && shown.contains("东城玺园"));
        // newhouses.json: 朝阳金茂府 在售 公寓, 东城玺园 在售 住宅; the features show as tags, with no text beside them.
        assertEquals(Arrays.asList("在售", "在售"), sides(compared, "销售状态"));
        assertEquals(Arrays.asList("公寓", "住宅"), sides(compared, "物业类型"));
        assertEquals(Arrays.asList("", ""), sides(compared, "楼盘特色"));
        assertTrue(shown.toString(), shown.contains("精装交付") && shown.contains("现房"));
        // Every row is laid out down to the developers (newhouse_shortcuts.json's brands) and the detail links.
        assertEquals(Arrays.asList("2027-01-15", "2027-03-15"), sides(compared, "开盘时间"));
        // The property fees (newhouses.json) in their unit; the headers' prices with theirs.
        assertEquals(Arrays.asList("8.5元/㎡/月", "7.2元/㎡/月"), sides(compared, "物业费"));
        assertEquals("80000元/㎡", ((TextView) compared.findViewById(R.id.tvLeftPrice)).getText().toString());
        assertEquals("84000元/㎡", ((TextView) compared.findViewById(R.id.tvRightPrice)).getText().toString());
        assertEquals(Arrays.asList("金茂", "首开"), sides(compared, "开发商"));
        assertEquals(shown.toString(), 2, Collections.frequency(shown, "更多详情"));
        // The two complexes' headers side by side, each with its link to the complex.
        assertEquals(NewHouseJobsTest.top(compared.findViewById(R.id.tvLeftTitle)), NewHouseJobsTest.top(compared.findViewById(R.id.tvRightTitle)));
        assertEquals(Arrays.asList("楼盘详情"), texts(compared.findViewById(R.id.llLeft)));
        assertEquals(Arrays.asList("楼盘详情"), texts(compared.findViewById(R.id.llRight)));
        assertTrue("share not in the title bar", NewHouseJobsTest.top(compared.findViewById(R.id.iv_share)) < NewHouseJobsTest.top(compared.findViewById(R.id.tvLeftTitle)));
    }

    /** The row of a list that shows this text, scrolled into view. */
    private static android.view.View rowOf(RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && texts(row.itemView).contains(text)) {
                return row.itemView;
            }
        }
        throw new AssertionError("no row of " + text + " in " + list);
    }

    /** The left and right texts of the compare's row with this title. */
    private static List<String> sides(Activity compared, String title) {
        List<android.view.View> titles = new ArrayList<>();
        collect(compared.getWindow().getDecorView(), R.id.tvContrast, titles);
        for (android.view.View view : titles) {
            if (title.contentEquals(((TextView) view).getText())) {
                android.view.View row = (android.view.View) view.getParent();
                return Arrays.asList(((TextView) row.findViewById(R.id.tvLeft)).getText().toString(),
                        ((TextView) row.findViewById(R.id.tvRight)).getText().toString());
            }
        }
        throw new AssertionError("no row " + title + " in " + texts(compared));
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
        tap(main.findViewById(R.id.ztl_house_list), "新房");
        RecyclerView rows = NewHouseJobsTest.houses(main.getWindow().getDecorView());
        touchRow(rows, NewHouseJobsTest.row(rows, name));
        Activity detail = next();
        // The home's ad screen, started on a timer behind the detail, is left unopened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return detail;
    }
}
