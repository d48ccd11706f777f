// Stand-in for FlutterBoost 3.x (com.idlefish.flutterboost): the plugin, present once setup has run. It takes the calls
// a Flutter page makes into native code (there is no engine here, so whoever plays the Flutter side calls them).
package com.idlefish.flutterboost;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlutterBoostPlugin {

    private final FlutterBoostDelegate delegate;
    private final Map<String, List<EventListener>> listeners;

    FlutterBoostPlugin(FlutterBoostDelegate delegate, Map<String, List<EventListener>> listeners) {
        this.delegate = delegate;
        this.listeners = listeners;
    }

    /** A Flutter page opens a native page: the app's delegate is asked for the route. */
    public void pushNativeRoute(String pageName, Map<String, Object> arguments) {
        delegate.pushNativeRoute(new FlutterBoostRouteOptions.Builder().pageName(pageName).arguments(arguments).build());
    }

    /** A Flutter page sends an event: every listener the app added for its key gets it with its arguments. */
    public void sendEventToNative(String key, Map<String, Object> arguments) {
        List<EventListener> added = listeners.get(key);
        if (added != null) {
            for (EventListener listener : new ArrayList<>(added)) {
                listener.onEvent(key, arguments);
            }
        }
    }
}
