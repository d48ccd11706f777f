package com.zhuge.secondhouse.ownertrust.activitys.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the pages of the entrust flow that registered themselves, so a step can close them:
 * finishActivity closes the last one added, finishAllActivity closes all of them.
 */
public class ActivityControllManager {

    private static ActivityControllManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityControllManager() {
    }

    public static ActivityControllManager getAppManager() {
        if (instance == null) {
            instance = new ActivityControllManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }

    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }
}
