/*
 * Runs the borough score call against a local MockWebServer, with RxJava's io and main schedulers
 * swapped for trampoline so the whole chain completes inside call() and leaves its outcome in the
 * result or error field. One test serves a success body and checks the parsed fields and the
 * recorded request; the other serves an errcode body and checks how it maps to ApiException.
 */
package com.zhuge.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zhuge.common.api.CommonApi;
import com.zhuge.common.entity.BoroughReportEntity;
import com.zhuge.common.network.ConfigManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;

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
 * The borough score request of the detail pages: CommonApi → RetrofitManager → CommonService
 * ("Domain-Name: zhuge") → TransformUtils → ExceptionObserver, with the zhuge host pointed at a
 * local server through ConfigManager.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {

    private MockWebServer server;
    private BoroughReportEntity result;
    private ApiException error;

    @Before
    public void setUp() throws Exception {
        // Trampoline makes subscribe run synchronously; without it call() would return before the
        // observer ran and the assertions would read nulls.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new MockWebServer();
        server.start();
        // Every request to the zhuge host now reaches this server, whose root URL ends in a slash.
        ConfigManager.getInstance().setZgHost(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Resetting the plugins gives later tests the real schedulers back.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void call() {
        HashMap<String, String> params = new HashMap<>();
        // Sent as a form field: the recorded body must contain borough_id=88.
        params.put("borough_id", "88");
        CommonApi.getInstance().getBoroughReport(params)
                .subscribe(new ExceptionObserver<BoroughReportEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BoroughReportEntity entity) {
                        // Each test expects exactly one of result and error to be set.
                        result = entity;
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
                + "{\"borough_id\":\"88\",\"borough_name\":\"望京花园\",\"zhuge_score\":87,\"city_rank\":\"12\"}}"));

        call();

        assertNull(error);
        assertEquals("望京花园", result.getBorough_name());
        assertEquals(87, result.getZhuge_score());
        RecordedRequest request = server.takeRequest();
        assertEquals("/n_run/v1/borough/getBoroughScore", request.getPath());
        // The Domain-Name header declared on the service does not reach the server.
        assertNull(request.getHeader("Domain-Name"));
        String body = request.getBody().readUtf8();
        // platformType=4 is not in the test's params, so the request chain adds it.
        assertTrue(body, body.contains("borough_id=88") && body.contains("platformType=4"));
    }

    @Test
    public void serverFailureReachesErrorCallbackWithItsMessage() {
        // The body has no code or data fields; the string errcode "1003" becomes the int code 1003
        // and errmsg the display message.
        server.enqueue(new MockResponse().setBody("{\"errcode\":\"1003\",\"errmsg\":\"小区不存在\"}"));

        call();

        // onNext is never called for a failure, so result stays null.
        assertNull(result);
        assertNotNull(error);
        assertEquals(1003, error.getCode());
        assertEquals("小区不存在", error.getDisplayMessage());
    }
}
