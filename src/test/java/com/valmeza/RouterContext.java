package com.valmeza;

import android.content.Context;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * ARouter keeps the Application it was first initialised with in static fields (a real process has
 * one Application). Robolectric makes a new Application per test, so tests that follow screens the
 * app opens through ARouter point those fields at the current test's Application first.
 */
public final class RouterContext {

    private RouterContext() {
    }

    public static void useCurrentApp() {
        Context app = RuntimeEnvironment.getApplication();
        try {
            for (String owner : new String[]{"com.alibaba.android.arouter.launcher._ARouter",
                    "com.alibaba.android.arouter.core.LogisticsCenter"}) {
                Field field = Class.forName(owner).getDeclaredField("mContext");
                field.setAccessible(true);
                field.set(null, app);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
