/*
 * Replaces the process-wide window session held in WindowManagerGlobal with a dynamic proxy, so
 * later lookups of that session get the proxy. The proxy forwards every call to the real session
 * and changes only the results of addToDisplay. Any reflection failure is printed and the original
 * session stays in place.
 */
package com.zhuge.common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class HookHelper {
    // 代理 WindowSession，把 addToDisplay 返回的错误 token 结果 (-1、-2) 改为 -6，避免抛出 BadTokenException；
    // 反射失败时只打印异常
    public static void tryHookWindowSession() {
        try {
            Class wmClass = Class.forName("android.view.WindowManagerGlobal");
            Field instanceField = wmClass.getDeclaredField("sWindowSession");
            instanceField.setAccessible(true);

            Object instance = instanceField.get(null);
            if (instance == null) {
                // When the session has not been created yet, the static getWindowSession call
                // creates it, so that there is an instance to wrap.
                Method getWindowSession = wmClass.getDeclaredMethod("getWindowSession");
                getWindowSession.setAccessible(true);
                instance = getWindowSession.invoke(null);
            }
            final Object sWindowSession = instance;
            Object newInstance =
                    Proxy.newProxyInstance(
                            instance.getClass().getClassLoader(),
                            instance.getClass().getInterfaces(),
                            ((proxy, method, args) -> {
                                try {
                                    if ("addToDisplay".equals(method.getName())) {
                                        Object ret = method.invoke(sWindowSession, args);
                                        // Only Integer results equal to -1 or -2 are remapped; for
                                        // example, a result of 0 passes through unchanged.
                                        if (ret instanceof Integer
                                                && ((int) ret == -1
                                                || (int) ret == -2)) {
                                            return -6;
                                        } else {
                                            return ret;
                                        }
                                    }
                                    return method.invoke(sWindowSession, args);
                                } catch (Exception e) {
                                    // If the forwarded call throws, the same method is invoked a
                                    // second time with the same arguments, and that second call's
                                    // outcome is what is returned or thrown.
                                    return method.invoke(sWindowSession, args);
                                }
                            }));

            // Writing the static field is what puts the proxy in place for all later reads of the
            // session.
            instanceField.set(null, newInstance);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
