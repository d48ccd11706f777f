package com.zhuge.secondhouse.ownertrust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeza.JobTest;
import com.valmeza.R;
import com.zhuge.net.RetrofitManager;
import com.zhuge.secondhouse.api.SecondHouseService;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J41 owner entrust, J42 broker cloud shop. */
@RunWith(RobolectricTestRunner.class)
public class EntrustJobsTest extends JobTest {

    /** J41: an entrust submitted with the owner's phone (as the entrust form sends it) is listed in "my entrusts". */
    @Test
    public void submittedEntrustIsListed() throws Exception {
        login();
        Map<String, String> entrust = new HashMap<>();
        entrust.put("phone", MOBILE);
        entrust.put("city", "bj");
        entrust.put("borough_id", "2001");
        entrust.put("borough_name", "望京花园");
        entrust.put("price", "800");
        RetrofitManager.getInstance().create(SecondHouseService.class).toCommitTrustInfo(entrust).blockingFirst();
        Activity list = open("/second/entrust_list");
        RecyclerView houses = list.findViewById(R.id.rvHouse);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) houses.getAdapter()).getData().size());
    }

    /** J42: a broker's cloud shop lists the broker's houses in the city. */
    @Test
    public void cloudShopListsTheBrokersHouses() throws Exception {
        startMain();
        Activity shop = open("/second/cloud_shop", "broker_id", "701", "broker_username", "13800000011",
                "broker_realname", "王磊", "broker_header_pic", "https://img.estate.example/broker/1.jpg",
                "broker_source_name", "我爱我家", "source", "2", "city", "bj");
        RecyclerView houses = shop.findViewById(R.id.recycler_view);
        assertEquals(5, houses.getAdapter().getItemCount());
        assertTrue(texts(shop).toString(), ((android.widget.TextView) shop.findViewById(R.id.txt_cityarealist)).getText().length() > 0);
    }
}
