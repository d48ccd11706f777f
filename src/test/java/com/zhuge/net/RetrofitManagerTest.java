package com.zhuge.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valmeza.setting.api.SettingService;
import com.zhuge.common.entity.personal_center.MyAssets;
import com.zhuge.common.network.ConfigManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A request through RetrofitManager and a service of the app, with the "wx" host pointed at a
 * local server through ConfigManager.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {

    private MockWebServer server;
    private MyAssets result;
    private ApiException error;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new MockWebServer();
        server.start();
        ConfigManager.getInstance().setWeixinHost(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void call() {
        HashMap<String, String> params = new HashMap<>();
        params.put("city", "bj");
        RetrofitManager.getInstance().create(SettingService.class)
                .showDefaultContent(params)
                .compose(TransformUtils.<MyAssets>defaultSchedulers())
                .subscribe(new ExceptionObserver<MyAssets>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MyAssets myAssets) {
                        result = myAssets;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        error = e;
                    }
                });
    }

    @Test
    public void parsedDataReachesObserver() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"error\":0,\"message\":\"ok\",\"data\":"
                + "{\"status\":1,\"h5_findhouseprice_url\":\"https://m.test/price\",\"list\":[{\"id\":\"7\",\"city\":\"bj\"}]}}"));

        call();

        assertNull(error);
        assertEquals(1, result.getStatus());
        assertEquals("https://m.test/price", result.getH5_findhouseprice_url());
        assertEquals("7", result.getList().get(0).getId());
        RecordedRequest request = server.takeRequest();
        assertEquals("/MiniProgram/v1/FindHousePrice/showDefaultContent", request.getPath());
        assertNull(request.getHeader("Domain-Name"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("city=bj") && body.contains("platformType=4"));
    }

    @Test
    public void serverFailureReachesErrorCallbackWithItsMessage() {
        server.enqueue(new MockResponse().setBody("{\"errcode\":\"1003\",\"errmsg\":\"城市未开通\"}"));

        call();

        assertNull(result);
        assertNotNull(error);
        assertEquals(1003, error.getCode());
        assertEquals("城市未开通", error.getDisplayMessage());
    }
}
