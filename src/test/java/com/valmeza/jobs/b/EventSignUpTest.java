package com.valmeza.jobs.b;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.newhouse.ActiveClueEntity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J15: signing up for a complex's event in the SMS-code dialog the new-house detail opens. */
@RunWith(RobolectricTestRunner.class)
public class EventSignUpTest extends JobRun {

    @Test
    public void loggedInUserSignsUpWithOwnPhoneAndTheDialogCloses() throws Exception {
        logIn();
        Activity dialog = openSignUp();
        dialog.findViewById(R.id.btn_register).performClick();
        settle();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void loggedOutUserWithoutCodeIsNotSignedUp() throws Exception {
        Activity dialog = openSignUp();
        dialog.findViewById(R.id.btn_register).performClick();
        settle();
        assertFalse(dialog.isFinishing());
    }

    /** As NewhouseDetailActivity.showRegisterDialog opens it, with the event's one phone field. */
    private static Activity openSignUp() throws InterruptedException {
        ActiveClueEntity phone = new ActiveClueEntity();
        phone.setSign("phone");
        phone.setLabel("手机号");
        ArrayList<ActiveClueEntity> clues = new ArrayList<>();
        clues.add(phone);
        return open(route("/new/huodong_baoming_dialog").withString("city", "bj").withString("house_id", "9001")
                .withString("active_id", "77").withString("title", "看房团").withSerializable("clue_list", clues));
    }
}
