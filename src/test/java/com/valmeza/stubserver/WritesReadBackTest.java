package com.valmeza.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.api.NewhouseService;
import com.galtavo.newhouse.entity.CmsComplexNewComment;
import com.orhanobut.hawk.Hawk;
import com.valmeza.login.api.PhoneLoginApi;
import com.zhuge.common.bean.LoginResultBean;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.common.entity.NewHouseEntity;
import com.zhuge.common.model.Subscribe;
import com.zhuge.common.network.services.CMSService;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.api.SecondHouseApi;
import com.zhuge.secondhouse.api.SecondHouseService;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;
import com.zhuge.secondhouse.entitys.FeedbackEntity;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each kind of write the jobs make (through the app's services) is read back by the matching read. */
@RunWith(RobolectricTestRunner.class)
public class WritesReadBackTest {

    private StubApiServer server;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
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
    public void collectedComplexIsListedUntilDropped() {
        DefautService service = RetrofitManager.getInstance().create(DefautService.class);
        service.collectioncomplex(params("user_id", "77", "like_type", "1", "city", "bj", "complex_id", "9001")).blockingFirst();
        NewHouseEntity.DataBean list = service.getusercollcomplist(params("user_id", "77", "pageStart", "1", "pageLimit", "10", "city", "bj"))
                .compose(TransformUtils.defaultSchedulers()).blockingFirst();
        assertEquals("9001", list.getList().get(0).getComplex_id());

        service.collectioncomplex(params("user_id", "77", "like_type", "2", "city", "bj", "complex_id", "9001")).blockingFirst();
        assertEquals("0", service.getUserCollcomComplexStatus(params("user_id", "77", "city", "bj", "complex_id", "9001"))
                .compose(TransformUtils.defaultSchedulers()).blockingFirst().getStatus());
    }

    @Test
    public void openedComplexComesFirstInTheBrowsingHistory() {
        CmsNewHouseApi.getInstance().getNHHouses(params("aid", "9002", "city", "bj")).blockingFirst();
        CmsNewHouseApi.getInstance().getNHHouses(params("aid", "9001", "city", "bj")).blockingFirst();
        assertEquals("9001", CmsNewHouseApi.getInstance().getRowseHouse(params("page", "1", "limit", "10", "city", "bj"))
                .blockingFirst().get(0).getId());
    }

    @Test
    public void feedbackOnAListingIsReadBackForIt() {
        RetrofitManager.getInstance().create(DefautService.class).getUserFeedbackC(
                params("gov_id", "g5", "house_feedback", "22", "broker_feedback", "31", "house_type", "1")).blockingFirst();
        List<FeedbackEntity> list = RetrofitManager.getInstance().create(SecondHouseService.class)
                .feedInfoByGov(params("gov_id", "g5", "pageStart", "1", "pageLimit", "10"))
                .compose(TransformUtils.defaultSchedulers()).blockingFirst();
        assertEquals("房源已售", list.get(0).getHouse_feedback());
        assertEquals("服务专业", list.get(0).getAgent_feedback());
    }

    @Test
    public void subscriptionIsListedForItsUser() {
        DefautService service = RetrofitManager.getInstance().create(DefautService.class);
        service.getAddFactorSubscribe(params("user_id", "78", "city", "bj", "house_type", "1",
                "filter", "{\"price\":{\"content\":\"500-850\",\"name\":\"500-850万\"}}")).blockingFirst();
        List<Subscribe.DataBean> subs = service.getGetSubscribeListByUserid(params("user_id", "78", "city", "bj"))
                .compose(TransformUtils.defaultSchedulers()).blockingFirst();
        assertEquals("500-850万", subs.get(0).getSub_name());
    }

    @Test
    public void entrustIsInTheOwnersList() {
        RetrofitManager.getInstance().create(SecondHouseService.class).toCommitTrustInfo(
                params("phone", "13900002222", "borough_id", "3001", "borough_name", "望京花园", "city", "bj")).blockingFirst();
        EntrustHouseInfo info = SecondHouseApi.getInstance().getEntrustListRequest(params("phone", "13900002222", "page", "1", "limit", "10"))
                .blockingFirst();
        assertEquals("3001", info.getEntrustList().get(0).getBorough_id());
    }

    @Test
    public void commentIsAmongTheComplexComments() {
        NewhouseService service = RetrofitManager.getInstance().create(NewhouseService.class);
        service.addHouseComment(params("complex_id", "9003", "comment_content", "采光很好", "city", "bj")).blockingFirst();
        CmsComplexNewComment comments = service.getHouseComment(params("complex_id", "9003", "page", "1", "limit", "10", "city", "bj"))
                .compose(TransformUtils.defaultSchedulers()).blockingFirst();
        assertEquals("采光很好", comments.getList().get(0).getContent());
    }

    private static Map<String, String> params(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
