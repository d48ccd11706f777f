package com.valmeza.jobs.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.valmeza.R;
import com.valmeza.home.fragment.AiExpertFragment;
import com.galtavo.newhouse.api.NewhouseService;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J31 favourites, J32 history, J44 broker-recommended houses, J47 AI expert. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest extends JobsC {

    /** J31: a new house collected (as its detail page collects it) is listed under 新房 in my favourites. */
    @Test
    public void collectedNewHouseIsListedInFavourites() throws Exception {
        login();
        Map<String, String> collect = new HashMap<>();
        collect.put("aid", "9001");
        collect.put("uid", UserInfoUtils.getInstance().getUserId());
        collect.put("type", "1");
        RetrofitManager.getInstance().create(NewhouseService.class).getCmsCollect(collect).blockingFirst();
        open("/main/main");
        Activity favourites = open("/setting/collection_history");
        assertEquals(1, count(favourites, 3));
    }

    /** J32: a house whose detail was opened is listed under 二手房 in my history. */
    @Test
    public void viewedHouseIsListedInHistory() throws Exception {
        login();
        open("/second/secondhoustdetai", "houseId", "30001", "city", "bj");
        open("/main/main");
        Activity history = open("/setting/browse_record");
        assertTrue(count(history, 1) > 0);
    }

    /** The items of the list on a tab of a paged screen (tab 0 is the videos). */
    private static int count(Activity activity, int tab) throws InterruptedException {
        ((TabLayout) activity.findViewById(R.id.outer_articles_tab_layout)).getTabAt(tab).select();
        settle();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.viewpager);
        Object page = pager.getAdapter().instantiateItem(pager, tab);
        RecyclerView list = ((androidx.fragment.app.Fragment) page).getView().findViewById(R.id.recycleview);
        return list.getAdapter().getItemCount();
    }

    /** J44: the pushed broker recommendations (push type 15) list the city's recommended houses. */
    @Test
    public void brokerRecommendationsAreListed() throws Exception {
        Activity houses = open("/main/broker_recommend_houselist", "city", "bj");
        RecyclerView list = houses.findViewById(R.id.recycleview);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    /** J47: the AI expert page opens the chat with the logged-in user's phone and token. */
    @Test
    public void aiExpertOpensTheChatForTheUser() throws Exception {
        login();
        org.robolectric.android.controller.ActivityController<FragmentActivity> controller =
                Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity host = controller.setup().get();
        AiExpertFragment expert = new AiExpertFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, expert).commitNow();
        settle();
        WebView web = expert.getView().findViewById(R.id.webview_ai_expert);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("#/ai-chat") && url.contains("mobile=" + MOBILE) && url.contains("&token="));
    }
}
