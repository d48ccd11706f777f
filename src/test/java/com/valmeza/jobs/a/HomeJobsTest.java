package com.valmeza.jobs.a;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valmeza.home.activity.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J03 home page, J04 buying preference. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends JobTest {

    /** J03: the home tab fills its navigation icons and sections from the server. */
    @Test
    public void homeTabShowsTheCitysNavigationAndSections() throws Exception {
        Activity main = navigate("/main/main");
        assertTrue(main instanceof MainActivity);
        List<String> shown = texts(main.getWindow().getDecorView());
        System.out.println("SHOWN " + shown);
        assertTrue(shown.toString(), shown.contains("小区找房"));
    }
}
