/*
 * Tests CmsRatingAdapter in Robolectric by binding it to a RecyclerView inside a real activity and
 * reading the text views of the rows it lays out. Each test builds the activity, gives the list a
 * linear layout manager and the adapter, makes the list the content view, and idles the main
 * looper before reading any row through the text helper.
 */
package com.galtavo.newhouse.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavo.newhouse.R;
import com.zhuge.common.app.BaseApplication;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The new-house detail's rating rows: "score count" shows both, a lone score only the score. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CmsRatingAdapterTest {

    @Test
    public void eachRowShowsItsScoreAndCount() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new CmsRatingAdapter(Arrays.asList("8.5 12", "7")));
        activity.setContentView(list);
        // Rows are only created by the layout pass queued on the main looper; without idling it
        // the list would have no children to read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getChildCount());
        assertEquals("8.5", text(list.getChildAt(0), R.id.tv_rating));
        assertEquals("12", text(list.getChildAt(0), R.id.tv_ratingnum));
        // The lone score "7" has no count part, so only its score view is checked.
        assertEquals("7", text(list.getChildAt(1), R.id.tv_rating));
    }

    @Test
    public void aScoreWithATrailingSpaceShowsAnEmptyCount() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new CmsRatingAdapter(Arrays.asList("8.5 ")));
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("8.5", text(list.getChildAt(0), R.id.tv_rating));
        // The test expects the count view to be set to an empty string, not left holding older
        // text.
        assertEquals("", text(list.getChildAt(0), R.id.tv_ratingnum));
    }

    private static String text(View row, int id) {
        // A missing id makes findViewById return null, so getText throws NullPointerException
        // rather than failing the assertion.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
