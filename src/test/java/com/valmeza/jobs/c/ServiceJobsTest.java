package com.valmeza.jobs.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valmeza.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J37 app feedback, J43 agents, J45 market index, J48 H5 page, J49 want-to-buy. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest extends JobsC {

    /** J37: a channel and a category picked, text typed: the server keeps the feedback and the result shows. */
    @Test
    public void feedbackIsSentAndKept() throws Exception {
        login();
        Activity form = open("/main/userfeedback");
        click(form, R.id.rl_channel);
        pickInLatestPopup();
        click(form, R.id.rl_problemsort);
        pickInLatestPopup();
        type(form, R.id.et_content, "房源照片和实际不符");
        click(form, R.id.tv_submit);
        List<JsonObject> kept = written("feedback");
        assertEquals(1, kept.size());
        assertEquals("房源照片和实际不符", kept.get(0).get("content").getAsString());
        assertEquals(MOBILE, kept.get(0).get("phone").getAsString());
        assertTrue(next().getClass().getSimpleName().contains("Result"));
    }

    private static void pickInLatestPopup() throws InterruptedException {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_ok).performClick();
        settle();
    }

    /** J49: a phone number sent from a listing's want-to-buy dialog is kept with the listing. */
    @Test
    public void wantToBuyKeepsThePhoneForTheListing() throws Exception {
        Activity dialog = open("/common/wanttobuy", "houseId", "30001", "city", "bj", "houseType", 1, "type", 3);
        type(dialog, R.id.et_num, "13912345678");
        click(dialog, R.id.tv_sure);
        List<JsonObject> kept = written("want_to_buy");
        assertEquals(1, kept.size());
        assertEquals("13912345678", kept.get(0).get("phone").getAsString());
        assertEquals("30001", kept.get(0).get("house_id").getAsString());
        assertTrue(dialog.isFinishing());
    }

    /** J49: a number that is not 11 digits is refused before anything is sent. */
    @Test
    public void wantToBuyRefusesAShortNumber() throws Exception {
        Activity dialog = open("/common/wanttobuy", "houseId", "30001", "city", "bj", "houseType", 1, "type", 3);
        type(dialog, R.id.et_num, "1391234567");
        click(dialog, R.id.tv_sure);
        assertTrue(written("want_to_buy").isEmpty());
        assertFalse(dialog.isFinishing());
    }

    /** J43: the recommended agents of the city are listed from the server. */
    @Test
    public void agentsOfTheCityAreListed() throws Exception {
        Activity agents = open("/activity/agent");
        RecyclerView list = agents.findViewById(R.id.recycleview);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    /** J45: the market index shows the city's boroughs by price. */
    @Test
    public void marketIndexListsTheCitysBoroughs() throws Exception {
        Activity index = open("/main/index");
        RecyclerView hot = index.findViewById(R.id.rv_today_hot_borough);
        assertTrue(hot.getAdapter().getItemCount() > 0);
    }

    /** J48: an H5 page opens in the web view with its own title. */
    @Test
    public void webPageLoadsTheUrlWithItsTitle() throws Exception {
        String url = server.url() + "/h5/report.html";
        Activity web = open("/common/web_view", "app_url", url, "app_title", "购房报告", "isCustomtitle", true);
        android.webkit.WebView view = web.findViewById(R.id.web_view);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(url));
        TextView title = web.findViewById(R.id.title_text);
        assertEquals("购房报告", title.getText().toString());
    }
}
