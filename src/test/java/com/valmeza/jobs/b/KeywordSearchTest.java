package com.valmeza.jobs.b;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.zhuge.common.R;
import com.zhuge.common.activity.search.allsearch.AllSearchActivity;
import com.zhuge.common.widget.MySearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J25: the home search bar's all-business search: hot words, then suggestions for a typed keyword. */
@RunWith(RobolectricTestRunner.class)
public class KeywordSearchTest extends JobRun {

    @Test
    public void typedKeywordSuggestsMatchingPlacesOfTheCity() throws Exception {
        AllSearchActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get());
        Activity search = next();
        assertTrue(text(search.getWindow().getDecorView()).contains("望京花园"));

        ((MySearchView) search.findViewById(R.id.search_view)).searchEditView.setText("国贸");
        settle();

        ListView guesses = search.findViewById(R.id.all_search_guess_word_list);
        String shown = text(guesses);
        assertTrue(shown, guesses.getAdapter().getCount() > 0 && shown.contains("国贸"));
        assertTrue(shown, !shown.contains("望京花园"));
    }
}
