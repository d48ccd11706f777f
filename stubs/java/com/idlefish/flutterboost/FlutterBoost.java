// Stand-in for FlutterBoost 3.x (com.idlefish.flutterboost), not served by any registry: there is no Flutter engine.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages opened from native code go to the app's delegate (pushFlutterRoute), which starts the
 * placeholder container. Events from native to Flutter have no receiver and are dropped; the
 * listeners the app adds for events from Flutter are kept until removed, and the plugin hands them
 * the events a Flutter page sends.
 */
public class FlutterBoost {

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    private final List<Activity> activities = new ArrayList<>();
    private FlutterBoostDelegate delegate;
    private FlutterBoostPlugin plugin;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        this.plugin = new FlutterBoostPlugin(delegate, listeners);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                activities.remove(activity);
                activities.add(activity);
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
        if (callback != null) {
            callback.onStart(new FlutterEngine());
        }
    }

    /** Null until setup has run. */
    public FlutterBoostPlugin getPlugin() {
        return plugin;
    }

    /** The activity most recently created or resumed and not yet destroyed. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void open(FlutterBoostRouteOptions options) {
        if (delegate != null) {
            delegate.pushFlutterRoute(options);
        }
    }

    public ListenerRemover addEventListener(String key, EventListener listener) {
        List<EventListener> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(key, list);
        }
        list.add(listener);
        final List<EventListener> registered = list;
        return () -> registered.remove(listener);
    }

    /** No Flutter side listens here, so the event is dropped. */
    public void sendEventToFlutter(String key, Map<String, Object> args) {
    }
}
