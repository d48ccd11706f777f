package com.valmeza.jobs.b;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20: the "help me find a house" questionnaire offers the city's districts and the server's features. */
@RunWith(RobolectricTestRunner.class)
public class FindHouseQuestionnaireTest extends JobRun {

    @Test
    public void questionnaireOffersTheCitysDistrictsAndFeatures() throws Exception {
        logIn();
        Activity questions = open(route("/new/findhouse").withString("city", "bj"));

        String shown = text(questions.getWindow().getDecorView());
        assertTrue(shown, shown.contains("朝阳") && shown.contains("海淀") && shown.contains("东城"));
        assertTrue(shown, shown.contains("地铁沿线") && shown.contains("精装交付"));
        assertFalse(shown, shown.contains("浦东"));
    }
}
