package com.valmeza.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The second-hand list's search (as HouseListModelFragment.searchReq sends it) against the local server. */
@RunWith(RobolectricTestRunner.class)
public class SecondHandListTest {

    private StubApiServer server;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The request path keeps the device id in Hawk, which the Application does not build yet.
        if (!Hawk.isBuilt()) {
            Hawk.init(RuntimeEnvironment.getApplication()).build();
        }
        server = StubApiServer.start();
        server.pointApp();
    }

    @After
    public void tearDown() {
        server.shutdown();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void priceRangeGivesOnlyListingsInRangeAndNextPageTheNextOnes() {
        List<Hourse> first = search("500-850", 1, 5);
        List<Hourse> second = search("500-850", 6, 5);
        List<Hourse> both = search("500-850", 1, 10);

        assertFalse(first.isEmpty());
        List<String> paged = new ArrayList<>();
        for (Hourse house : first) {
            paged.add(house.getId());
        }
        for (Hourse house : second) {
            paged.add(house.getId());
        }
        List<String> whole = new ArrayList<>();
        for (Hourse house : both) {
            double price = Double.parseDouble(house.getHouse_price());
            assertTrue(house.getHouse_price(), price >= 500 && price <= 850);
            whole.add(house.getId());
        }
        assertEquals(10, whole.size());
        assertEquals(whole, paged);
    }

    @Test
    public void pageBeyondTheLastSaysNoMore() {
        HouseListEntity.DataEntity data = request("500-850", 1000, 4);
        assertEquals("2", data.getSearchStatus());
    }

    private List<Hourse> search(String price, int pageStart, int pageLimit) {
        HouseListEntity.DataEntity data = request(price, pageStart, pageLimit);
        return data.getList() == null ? new ArrayList<>() : data.getList();
    }

    private HouseListEntity.DataEntity request(String price, int pageStart, int pageLimit) {
        Map<String, FilterFactor> paramsMap = new HashMap<>();
        FilterFactor factor = new FilterFactor();
        factor.setContent(price);
        factor.setName(price);
        paramsMap.put("price", factor);
        Map<String, String> map = new HashMap<>();
        map.put("pageStart", String.valueOf(pageStart));
        map.put("pageLimit", String.valueOf(pageLimit));
        map.put("filter", new Gson().toJson(paramsMap));
        map.put("city", "bj");
        map.put("houseType", "1");
        map.put("status", "2");
        map.put("sort[filed]", "price");
        map.put("sort[type]", "asc");
        map.put("type", "10");
        return RetrofitManager.getInstance().create(DefautService.class).getBoroughSearch(map)
                .compose(TransformUtils.<HouseListEntity.DataEntity>defaultSchedulers())
                .blockingFirst();
    }
}
