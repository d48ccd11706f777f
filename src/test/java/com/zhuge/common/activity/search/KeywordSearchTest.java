package com.zhuge.common.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zhuge.common.R;
import com.valmeza.JobTest;
import com.zhuge.common.entity.AllSearchEntity;
import com.zhuge.common.widget.MySearchView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J25: the home search bar's all-business search: hot words, then suggestions for a typed keyword (one row to search the word itself). */
@RunWith(RobolectricTestRunner.class)
public class KeywordSearchTest extends JobTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void typedKeywordSuggestsMatchingPlacesOfTheCity() throws Exception {
        Activity main = startMain();
        tap(main.findViewById(com.valmeza.R.id.ll_header_title_search_house));
        Activity search = next();
        assertTrue(texts(search).toString().contains("望京花园"));

        ((MySearchView) search.findViewById(R.id.search_view)).searchEditView.setText("国贸");
        settle();

        ListView guesses = search.findViewById(R.id.all_search_guess_word_list);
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

        // The search bar of the home screen opens the search page again: its history holds 国贸天阶, opened above,
        // and 清空 takes the history off the page.
        tap(main.findViewById(com.valmeza.R.id.ll_header_title_search_house));
        Activity again = shown("AllSearchActivity");
        assertTrue(texts(again).toString(), texts(again).contains("国贸天阶"));
        tap(again, R.id.tv_clear_history);
        assertTrue(texts(again).toString(), !texts(again).contains("国贸天阶") && !texts(again).contains("清空"));
    }
}
