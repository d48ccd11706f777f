package com.zhuge.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;


import com.google.gson.JsonObject;
import com.valmeza.JobTest;
import com.valmeza.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Want-to-buy: from a house's detail. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest extends JobTest {

    /** A second-hand house as a push opens it (the app's own caller), over the main screen. */
    private static Activity house(String id) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return open("/second/secondhoustdetai", "city", "bj", "houseId", id, "from_channel", "7");
    }

    /** The want-to-buy button of two houses sends the phone typed, kept with each house. */
    @Test
    public void wantToBuyOnTwoHouses() throws Exception {
        startMain();
        String[] houses = {"30001", "30002"};
        for (String id : houses) {
            Activity detail = house(id);
            tap(detail, R.id.iv_wantToBuy);
            Activity dialog = next();
            type(dialog, R.id.et_num, "13912345678");
            tap(dialog, R.id.tv_sure);
            assertTrue(dialog.isFinishing());
        }
        List<JsonObject> kept = written("want_to_buy");
        assertEquals(2, kept.size());
        assertEquals("30002", kept.get(1).get("house_id").getAsString());
        assertEquals("13912345678", kept.get(0).get("phone").getAsString());
    }

    /** A number that is not 11 digits is refused before anything is sent. */
    @Test
    public void wantToBuyRefusesAShortNumber() throws Exception {
        startMain();
        tap(house("30001"), R.id.iv_wantToBuy);
        Activity dialog = next();
        type(dialog, R.id.et_num, "1391234567");
        tap(dialog, R.id.tv_sure);
        assertTrue(written("want_to_buy").isEmpty());
        assertFalse(dialog.isFinishing());
    }
}
