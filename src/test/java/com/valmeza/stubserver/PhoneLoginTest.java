package com.valmeza.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.orhanobut.hawk.Hawk;
import com.valmeza.login.api.PhoneLoginApi;
import com.zhuge.common.bean.LoginResultBean;
import com.zhuge.net.exception.ApiException;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Phone log-in through the app's PhoneLoginApi against the local sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    private static final String MOBILE = "13812345678";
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
    public void onlyTheCodeSentLogsInAndOnlyOnce() {
        Map<String, Object> send = new HashMap<>();
        send.put("mobile", MOBILE);
        send.put("type", "1");
        PhoneLoginApi.getInstance().getCode(send).blockingFirst();
        String code = server.data.smsCodes.get(MOBILE);

        assertEquals(1003, loginError(String.valueOf((Integer.parseInt(code) + 1) % 1000000)));
        LoginResultBean result = PhoneLoginApi.getInstance().phoneLogin(login(code)).blockingFirst();
        assertFalse(result.getQtoken().isEmpty());
        assertEquals(MOBILE, result.getUser_info().getMobile());
        assertEquals(1003, loginError(code));
    }

    private int loginError(String code) {
        try {
            PhoneLoginApi.getInstance().phoneLogin(login(code)).blockingFirst();
            fail("logged in with code " + code);
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof ApiException);
            return ((ApiException) e.getCause()).getCode();
        }
        return 0;
    }

    private static Map<String, String> login(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", MOBILE);
        map.put("code", String.format("%06d", Integer.parseInt(code)));
        return map;
    }
}
