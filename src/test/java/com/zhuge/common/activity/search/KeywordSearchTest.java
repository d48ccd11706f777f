package com.zhuge.common.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.zhuge.common.R;
import com.valmeza.JobTest;
import com.zhuge.common.widget.MySearchView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J25: the home search bar's all-business search: hot words, then suggestions for a typed keyword (one row to search the word itself). */
@RunWith(RobolectricTestRunner.class)
public class KeywordSearchTest extends JobTest {

    @Test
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
    }
}
