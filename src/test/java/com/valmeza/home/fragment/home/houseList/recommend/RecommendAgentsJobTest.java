package com.valmeza.home.fragment.home.houseList.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmeza.JobTest;
import com.valmeza.R;
import com.valmeza.home.fragment.home.houseList.recommend.adapter.HomeBrokerAdapter;
import com.zhuge.common.bean.HomeRecommendEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home page's recommended agents and purchase consultants. */
@RunWith(RobolectricTestRunner.class)
public class RecommendAgentsJobTest extends JobTest {

    /**
     * The city's brokers under 推荐优秀经纪人, its consultants under 推荐优秀置业顾问; a name opens that broker's or consultant's shop.
     * The line under a name is an agent's agency, a consultant's complex, on the cards and on the agents' list.
     */
    @Test
    public void homeShowsTheCitysAgentsAndConsultants() throws Exception {
        Activity main = startMain();
        View home = main.getWindow().getDecorView();
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("推荐优秀经纪人") && shown.contains("推荐优秀置业顾问")
                && shown.contains("李娜") && shown.contains("陈晨"));
        List<RecyclerView> rows = new ArrayList<>();
        brokerRows(home, rows);
        assertEquals("[王磊, 李娜, 张伟, null]", names(rows.get(0)));
        assertEquals("[刘静, 陈晨, null]", names(rows.get(1)));
        assertTrue(rows.get(0).getHeight() > 0 && rows.get(1).getHeight() > 0);
        assertEquals("我爱我家", line(rows.get(0), "王磊"));
        assertEquals("中原地产", line(rows.get(0), "李娜"));
        assertEquals("朝阳金茂府", line(rows.get(1), "刘静"));
        assertEquals("望京星辰", line(rows.get(1), "陈晨"));
        for (String[] broker : new String[][]{{"王磊", "701"}, {"李娜", "702"}}) {
            tap(rows.get(0), broker[0]);
            String url = nextIntent().getStringExtra("app_url");
            assertTrue(url, url.endsWith("/shop/b" + broker[1] + "?city=bj"));
        }
        // a consultant's name opens its own page too
        for (String[] consultant : new String[][]{{"刘静", "801"}, {"陈晨", "802"}}) {
            tap(rows.get(1), consultant[0]);
            String url = nextIntent().getStringExtra("app_url");
            assertTrue(consultant[0] + ": " + url, url.endsWith("/shop/c" + consultant[1] + "?city=bj"));
        }
        // 推荐优秀经纪人 opens the agents' list, most houses sold first: each reads its agency, not a count
        tap(home, "推荐优秀经纪人");
        View agents = next().getWindow().getDecorView();
        assertEquals(texts(agents).toString(), "麦田", line(agents, "张伟"));
        assertEquals("中原地产", line(agents, "李娜"));
        assertEquals("我爱我家", line(agents, "王磊"));
    }

    /** The line under a name shown under root (tv_company_name of the card or row that shows the name). */
    private static String line(View root, String name) throws InterruptedException {
        for (View v = find(root, name); v.getParent() instanceof View; v = (View) v.getParent()) {
            TextView line = v.findViewById(R.id.tv_company_name);
            if (line != null) {
                return line.getText().toString();
            }
        }
        throw new AssertionError("no line under " + name);
    }

    private static String names(RecyclerView row) {
        List<String> names = new ArrayList<>();
        for (Object item : items(row)) {
            names.add(((HomeRecommendEntity.DataBeanX.AgentBean.DataBean) item).getName());
        }
        return names.toString();
    }

    private static void brokerRows(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof HomeBrokerAdapter) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                brokerRows(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
