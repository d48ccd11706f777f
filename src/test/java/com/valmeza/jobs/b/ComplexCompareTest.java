package com.valmeza.jobs.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.galtavo.newhouse.R;
import com.galtavo.newhouse.activity.ComplexSearchActivity;
import com.zhuge.common.widget.MySearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J21: picking complexes to compare: the search finds the city's complexes of a district by keyword. */
@RunWith(RobolectricTestRunner.class)
public class ComplexCompareTest extends JobRun {

    @Test
    public void searchFindsTheComplexesOfTheTypedDistrict() throws Exception {
        logIn();
        ComplexSearchActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(), "bj");
        Activity search = next();

        ((MySearchView) search.findViewById(R.id.search_view)).searchEditView.setText("朝阳");
        settle();

        ListView found = search.findViewById(R.id.search_list_view);
        String shown = text(found);
        assertEquals(shown, 2, found.getAdapter().getCount());
        assertTrue(shown, shown.contains("朝阳金茂府") && shown.contains("望京星辰"));
    }
}
