package com.valmeza.jobs.b;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J17: brand developers of the city with their complexes, from the CMS list's "品牌房企" shortcut. */
@RunWith(RobolectricTestRunner.class)
public class BrandDeveloperTest extends JobRun {

    @Test
    public void showsTheCitysBrandsWithTheirComplexes() throws Exception {
        Activity brands = open(route("/new/pinpai_fangqi").withString("city", "bj"));

        String shown = text(brands.getWindow().getDecorView());
        assertTrue(shown, shown.contains("金茂") && shown.contains("首开"));
        assertTrue(shown, shown.contains("朝阳金茂府") && shown.contains("海淀西山壹号院"));
        assertFalse(shown, shown.contains("绿地"));
    }
}
