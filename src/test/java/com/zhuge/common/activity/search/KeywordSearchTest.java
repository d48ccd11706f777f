package com.zhuge.common.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhuge.common.R;
import com.valmeza.JobTest;
import com.zhuge.common.entity.AllSearchEntity;
import com.zhuge.common.entity.AllSearchHotEntity;
import com.zhuge.common.model.HouseModel;
import com.zhuge.common.widget.MySearchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home search bar's all-business search: hot words, then suggestions for a typed keyword (one row to search the word itself). */
@RunWith(RobolectricTestRunner.class)
public class KeywordSearchTest extends JobTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void typedKeywordSuggestsMatchingPlacesOfTheCity() throws Exception {
        Activity main = startMain();
        tap(main.findViewById(com.valmeza.R.id.ll_header_title_search_house));
        Activity search = next();
        assertTrue(texts(search).toString().contains("望京花园"));
        assertTrue(texts(search).toString(), texts(search).contains("取消"));
        // The box and 取消 share one row at the top of the screen.
        View box = search.findViewById(R.id.search_view);
        View cancel = search.findViewById(R.id.search_cancle);
        assertTrue(top(box) < box.getResources().getDisplayMetrics().density * 100);
        assertTrue(top(cancel) < top(box) + box.getHeight() && top(box) < top(cancel) + cancel.getHeight());
        assertTrue(left(box) + box.getWidth() <= left(cancel));

        // The hot words under their heading.
        View hotHeading = find(search.findViewById(R.id.rl_all_search_hot), "热门搜索");
        assertTrue(top(hotHeading) + hotHeading.getHeight() <= top(search.findViewById(R.id.all_search_hot_rc)));

        ((MySearchView) search.findViewById(R.id.search_view)).searchEditView.setText("国贸");
        settle();

        // The suggestions lie over the hot words and history, from under the top row down.
        ListView guesses = search.findViewById(R.id.all_search_guess_word_list);
        View under = search.findViewById(R.id.fragment_container_layout);
        assertEquals(top(under), top(guesses));
        assertEquals(under.getHeight(), guesses.getHeight());
        assertTrue(top(guesses) >= top(box) + box.getHeight());
        String shown = texts(guesses).toString();
        assertTrue(shown, guesses.getAdapter().getCount() > 0 && shown.contains("国贸"));
        assertTrue(shown, !shown.contains("望京花园"));
        assertEquals(shown, 1, Collections.frequency(texts(guesses), "搜索\"国贸\""));

        // The 新房 suggestion 国贸天阶 (newhouses.json: 海淀 中关村, 89000元/㎡) reads its district and price, and a
        // tap on it opens its detail once.
        int row = 0;
        while (!"国贸天阶".equals(((AllSearchEntity.DataBean.ListBean) guesses.getAdapter().getItem(row)).getKeyword())) {
            row++;
        }
        guesses.setSelection(row);
        settle();
        View complex = guesses.getChildAt(row - guesses.getFirstVisiblePosition());
        assertTrue(texts(complex).toString(), texts(complex).contains("海淀-中关村") && texts(complex).contains("89000元/㎡"));
        guesses.performItemClick(complex, row, guesses.getItemIdAtPosition(row));
        settle();
        int details = 0;
        for (Intent started = nextIntent(); started != null; started = nextIntent()) {
            if (started.getComponent().getClassName().endsWith(".NewhouseDetailActivity")) {
                details++;
            }
        }
        assertEquals(1, details);

        // 望京, from the list's top: scrolled down by finger, the rows that take the views of rows scrolled away show
        // only their own texts (no 搜索"望京" under the word's own row), the 新房 row 望京星辰 its name, district and
        // price; scrolled back up, the word's own row shows only 搜索"望京".
        ((MySearchView) search.findViewById(R.id.search_view)).searchEditView.setText("望京");
        settle();
        guesses.setSelection(0);
        settle();
        row = 0;
        while (!"望京星辰".equals(((AllSearchEntity.DataBean.ListBean) guesses.getAdapter().getItem(row)).getKeyword())) {
            row++;
        }
        for (int step = 0; step < 50 && guesses.getLastVisiblePosition() < row; step++) {
            guesses.scrollListBy(40);
            for (int at = Math.max(1, guesses.getFirstVisiblePosition()); at <= guesses.getLastVisiblePosition(); at++) {
                List<String> texts = texts(guesses.getChildAt(at - guesses.getFirstVisiblePosition()));
                assertTrue(at + ": " + texts, !texts.contains("搜索\"望京\""));
            }
        }
        settle();
        complex = guesses.getChildAt(row - guesses.getFirstVisiblePosition());
        assertEquals(Arrays.asList("望京星辰-新房", "朝阳-望京", "82000元/㎡"), texts(complex));
        for (int step = 0; step < 50 && (guesses.getFirstVisiblePosition() > 0 || guesses.getChildAt(0).getTop() < 0); step++) {
            guesses.scrollListBy(-40);
        }
        settle();
        assertEquals(0, guesses.getFirstVisiblePosition());
        assertEquals(Collections.singletonList("搜索\"望京\""), texts(guesses.getChildAt(0)));

        // The word's own row searches the word: on a phone's screen the result page shows each of its rows
        // (the empty suggestion list takes no room), with no history under 清空.
        guesses.performItemClick(guesses.getChildAt(0), 0, 0);
        settle();
        Activity result = next();
        ListView found = result.findViewById(R.id.all_list_view);
        assertTrue(found.getAdapter().getCount() > 1);
        assertEquals(found.getAdapter().getCount(), found.getChildCount());
        assertTrue(found.getChildAt(found.getChildCount() - 1).getBottom() <= found.getHeight());
        assertTrue(texts(result).toString(), !texts(result).contains("清空"));
        assertTrue(!result.findViewById(R.id.all_search_guess_word_list).isShown());
        // The "约N个搜索结果" line stands first under the box, its rows under it; the hot words (if shown) come after them.
        View line = result.findViewById(R.id.tv_search);
        assertTrue(((android.widget.TextView) line).getText().toString(), ((android.widget.TextView) line).getText().toString().contains("个搜索结果"));
        assertEquals(top(result.findViewById(R.id.fragment_container_layout)), top(line));
        assertTrue(top(line) + line.getHeight() <= top(found));
        View hotWords = result.findViewById(R.id.rl_all_search_hot);
        // The result takes its rows' height: 热门搜索 follows its last row, not the screen's foot.
        assertTrue(hotWords.isShown());
        View lastRow = found.getChildAt(found.getChildCount() - 1);
        assertEquals(top(lastRow) + lastRow.getHeight(), top(hotWords));

        // The three result rows in turn (望京's 新房, 二手房, then the next) each open their list.
        List<String> opened = new ArrayList<>();
        assertTrue(found.getAdapter().getCount() >= 3);
        for (int at = 0; at < 3; at++) {
            found.performItemClick(found.getChildAt(at), at, found.getItemIdAtPosition(at));
            settle();
            for (Intent started = nextIntent(); started != null; started = nextIntent()) {
                opened.add(started.getComponent().getShortClassName());
            }
        }
        assertEquals(3, opened.size());

        // The search bar of the home screen opens the search page again: its history holds 国贸天阶 (opened above, a
        // 新房 entry) and 望京 once (the three rows' word, shown alone: one entry per shown text), the newest first.
        tap(main.findViewById(com.valmeza.R.id.ll_header_title_search_house));
        Activity again = shown("AllSearchActivity");
        RecyclerView history = again.findViewById(R.id.rv_history_view);
        assertEquals(texts(history).toString(), Arrays.asList("望京", "国贸天阶-新房"), texts(history));
        // The history under its heading, 清空 beside the heading; the hot words' heading under the history.
        View historyHeading = find(again.findViewById(R.id.history_rel_layout), "历史搜索");
        View clear = again.findViewById(R.id.tv_clear_history);
        assertTrue(top(historyHeading) + historyHeading.getHeight() <= top(history));
        assertTrue(top(clear) < top(historyHeading) + historyHeading.getHeight() && top(historyHeading) < top(clear) + clear.getHeight());
        assertTrue(top(history) + history.getHeight() <= top(find(again.findViewById(R.id.rl_all_search_hot), "热门搜索")));

        // Two hot words in turn, then the first again: each opens the second-hand list of its borough (its houses
        // only), and the history gets one entry for each word (the first one, tapped again, moves to the top).
        RecyclerView hot = again.findViewById(R.id.all_search_hot_rc);
        List<String> words = texts(hot);
        for (int turn = 0; turn < 3; turn++) {
            int at = turn % 2;
            View word = hot.getChildAt(at);
            touchAt(hot, word.getLeft() + word.getWidth() / 2f, word.getTop() + word.getHeight() / 2f);
            Intent started = nextIntent();
            assertEquals("com.zhuge.secondhouse.activity.list.SecondHouseListActivity", started.getComponent().getClassName());
            assertEquals(null, nextIntent());
            if (turn < 2) {
                List<String> houses = new ArrayList<>();
                for (String text : texts(show(started).findViewById(R.id.rv_houselist))) {
                    if (text.contains(" | ")) {
                        houses.add(text);
                    }
                }
                assertTrue(houses.toString(), !houses.isEmpty());
                for (String house : houses) {
                    assertTrue(words.get(at) + ": " + houses, house.endsWith("| " + words.get(at)));
                }
            }
        }
        tap(main.findViewById(com.valmeza.R.id.ll_header_title_search_house));
        Activity third = shown("AllSearchActivity");
        assertEquals(Arrays.asList(words.get(0), words.get(1), "望京", "国贸天阶-新房"),
                texts(third.findViewById(R.id.rv_history_view)));

        // 清空 takes the history off the page.
        tap(third, R.id.tv_clear_history);
        assertTrue(texts(third).toString(), !texts(third).contains("国贸天阶-新房") && !texts(third).contains("清空"));

        // The district suggestion 朝阳 (二手房) opens the second-hand list of 朝阳's houses alone.
        ((MySearchView) third.findViewById(R.id.search_view)).searchEditView.setText("朝阳");
        settle();
        ListView districts = third.findViewById(R.id.all_search_guess_word_list);
        row = 0;
        while (row < districts.getAdapter().getCount()
                && !"城区".equals(((AllSearchEntity.DataBean.ListBean) districts.getAdapter().getItem(row)).getType_name())) {
            row++;
        }
        assertTrue("no 城区 row: " + texts(districts), row < districts.getAdapter().getCount());
        districts.setSelection(row);
        settle();
        districts.performItemClick(districts.getChildAt(row - districts.getFirstVisiblePosition()), row, districts.getItemIdAtPosition(row));
        settle();
        List<String> chaoyang = new ArrayList<>();
        for (String text : texts(shown("SecondHouseListActivity").findViewById(R.id.rv_houselist))) {
            if (text.contains(" | ")) {
                chaoyang.add(text);
            }
        }
        assertTrue(chaoyang.toString(), !chaoyang.isEmpty() && chaoyang.stream().allMatch(house -> house.endsWith("| 望京花园")
                || house.endsWith("| 国贸公寓") || house.endsWith("| 三里屯嘉园")));

        // In 杭州 (second-hand only), the home search bar opens the list screens' search: a 楼盘 suggestion there
        // opens its detail, once.
        chooseCity(2);
        Activity hangzhou = startMain();
        tap(hangzhou.findViewById(com.valmeza.R.id.ll_header_home_title_search_house));
        Activity listSearch = shown("SearchActivity");
        assertEquals("com.zhuge.common.activity.search.activity.SearchActivity", listSearch.getClass().getName());
        // It asks for no words of others: no empty strip for them under the box.
        assertTrue("the empty others strip is shown", !listSearch.findViewById(R.id.others_search_layout).isShown());
        assertTrue(texts(listSearch).toString(), texts(listSearch).contains("取消"));
        box = listSearch.findViewById(R.id.search_view);
        cancel = listSearch.findViewById(R.id.search_cancle);
        assertTrue(top(box) < box.getResources().getDisplayMetrics().density * 100);
        assertTrue(top(cancel) < top(box) + box.getHeight() && top(box) < top(cancel) + cancel.getHeight());
        assertTrue(left(box) + box.getWidth() <= left(cancel));
        ((MySearchView) listSearch.findViewById(R.id.search_view)).searchEditView.setText("滨江");
        settle();
        ListView suggestions = listSearch.findViewById(R.id.guessword_list_view);
        while (nextIntent() != null) {
            // the screens the new home started meanwhile (its ad)
        }
        row = 0;
        while (!"滨江云庐".equals(((AllSearchEntity.DataBean.ListBean) suggestions.getAdapter().getItem(row)).getKeyword())) {
            row++;
        }
        suggestions.performItemClick(suggestions.getChildAt(row - suggestions.getFirstVisiblePosition()), row, suggestions.getItemIdAtPosition(row));
        settle();
        opened.clear();
        for (Intent started = nextIntent(); started != null; started = nextIntent()) {
            opened.add(started.getComponent().getShortClassName());
        }
        assertEquals(Collections.singletonList("com.galtavo.newhouse.activity.newdetail.NewhouseDetailActivity"), opened);
    }

    /** The 新房 list's search bar opens the list pages' search: the box and 取消 in one row at the top, 朝阳's suggestions on the screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void newHouseListSearchShowsCancelAndSuggestions() throws Exception {
        Activity main = startMain();
        tap(main.getWindow().getDecorView(), "新房");
        Activity list = next();
        while (nextIntent() != null) {
            // the home's ad screen, started on a timer behind the list
        }
        tap(list, R.id.house_search);
        Activity search = next();
        assertEquals("com.zhuge.common.activity.search.activity.ListPageSearchActivity", search.getClass().getName());
        View box = search.findViewById(R.id.search_view);
        View cancel = search.findViewById(R.id.search_cancle);
        assertEquals(texts(search).toString(), "取消", ((android.widget.TextView) cancel).getText().toString());
        assertTrue(top(box) < box.getResources().getDisplayMetrics().density * 100);
        assertTrue(top(cancel) < top(box) + box.getHeight() && top(box) < top(cancel) + cancel.getHeight());
        assertTrue(left(box) + box.getWidth() <= left(cancel));

        // 朝阳's suggestions lie under the top row, its third row whole on the screen.
        ((MySearchView) box).searchEditView.setText("朝阳");
        settle();
        ListView suggestions = search.findViewById(R.id.guessword_list_view);
        assertTrue(texts(suggestions).toString(), suggestions.getAdapter().getCount() >= 3 && suggestions.getChildCount() >= 3);
        assertTrue(top(suggestions) >= top(box) + box.getHeight());
        View third = suggestions.getChildAt(2 - suggestions.getFirstVisiblePosition());
        assertTrue(texts(third).toString(), !texts(third).isEmpty());
        int screen = search.getWindow().getDecorView().getHeight();
        assertTrue("row's foot " + (top(third) + third.getHeight()) + ", list's " + (top(suggestions) + suggestions.getHeight())
                + ", screen's " + screen, top(third) + third.getHeight() <= screen
                && top(third) + third.getHeight() <= top(suggestions) + suggestions.getHeight());

        // 取消 closes the page.
        tap(cancel);
        assertTrue(search.isFinishing());
    }

    /**
     * 上海's 二手房 list search: no empty ad list under 大家都在看; 火星 (no match) shows 为您推荐 over the city's
     * houses; its word 陆家嘴花园 opens the results with that borough's 4 houses only, under a bar at the top (返回,
     * the search, 地图 in one row).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void listSearchOthersSeeWordListsItsBoroughsHouses() throws Exception {
        chooseCity(1);
        Activity main = startMain();
        tap(main.getWindow().getDecorView(), "二手房");
        tap(shown("SecondHouseListActivity"), R.id.house_search);
        Activity search = shown("ListPageSearchActivity");
        assertTrue("the empty ad list is shown", !search.findViewById(R.id.lvNewhouseAd).isShown());
        // 火星 matches no house: the results show the city's houses under 为您推荐.
        MySearchView box = search.findViewById(R.id.search_view);
        box.searchEditView.setText("火星");
        box.searchEditView.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        RecyclerView others = shown("SecondChildListActivity").findViewById(R.id.rv_houselist);
        List<String> shown = texts(others);
        int mark = shown.indexOf("为您推荐");
        assertTrue(shown.toString(), mark >= 0 && shown.subList(0, mark).stream().noneMatch(text -> text.contains(" | "))
                && shown.subList(mark, shown.size()).stream().anyMatch(text -> text.contains(" | ")));
        box.searchEditView.setText("");
        RecyclerView words = search.findViewById(R.id.others_recycler_view);
        View word = find(words, "陆家嘴花园");
        while (word.getParent() != words) {
            word = (View) word.getParent();
        }
        touchAt(words, word.getLeft() + word.getWidth() / 2f, word.getTop() + word.getHeight() / 2f);
        Activity results = shown("SecondChildListActivity");
        List<String> houses = new ArrayList<>();
        for (HouseModel model : KeywordSearchTest.<HouseModel>items(results.findViewById(R.id.rv_houselist))) {
            if (model.getHouse() != null) {
                houses.add(model.getHouse().getBorough_name());
            }
        }
        assertEquals(Collections.nCopies(4, "陆家嘴花园"), houses);
        View bar = results.findViewById(R.id.search_layout);
        View map = results.findViewById(R.id.tvMapSearch);
        assertTrue("bar at y " + top(bar) + ", height " + bar.getHeight(), bar.isShown() && bar.getHeight() > 0
                && top(bar) < bar.getResources().getDisplayMetrics().density * 100);
        assertEquals("地图", ((android.widget.TextView) map).getText().toString());
        for (int id : new int[]{R.id.back, R.id.house_search, R.id.tvMapSearch}) {
            View item = results.findViewById(id);
            assertTrue(item.isShown() && top(item) < top(bar) + bar.getHeight() && top(bar) <= top(item));
        }
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0];
    }
}
