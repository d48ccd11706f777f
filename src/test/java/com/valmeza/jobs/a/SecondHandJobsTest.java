package com.valmeza.jobs.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.valmeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J06 second-hand listings by source platform, J07 second-hand detail. */
@RunWith(RobolectricTestRunner.class)
public class SecondHandJobsTest extends JobTest {

    /** J07: a list item's detail shows the listing's title and price from the server. */
    @Test
    public void detailShowsTheListingsTitle() throws Exception {
        Activity detail = navigate("/second/secondhoustdetai", "houseId", "30001", "city", "bj");
        assertEquals("望京花园 2室1厅 西 95平", ((TextView) detail.findViewById(R.id.tv_house_source_title)).getText().toString());
        assertTrue(texts(detail.getWindow().getDecorView()).contains("779万"));
    }
}
