/*
 * Tracks live Activities in a static list fed by Application lifecycle callbacks. Creation appends
 * and destruction removes, so the last element is the newest Activity not yet destroyed, which is
 * what getCurrent returns. removeAllActivity finishes every tracked Activity and empties the list.
 * The list is not synchronized; the lifecycle callbacks that change it run on the main thread.
 */
package com.zhuge.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录存活的 Activity（按创建顺序）。Application 启动时调用 register 后自动维护。
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void register(Application application) {
        // Call this once per process. Each extra call registers another set of callbacks, and
        // every Activity would then be added once per set.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static List<Activity> getActivities() {
        // Returns the live list itself, so callers see later changes, and any edits they make
        // alter the tracking.
        return activities;
    }

    /**
     * 最近创建且未销毁的 Activity，没有时为 null
     */
    public static Activity getCurrent() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static void removeAllActivity() {
        // Loops over a copy, so a removal from the live list during the loop cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clears the list right away, before the finished Activities are actually destroyed; their
        // later destroy callbacks then find nothing to remove.
        activities.clear();
    }
}
