// Stand-in for FlutterBoost 3.x (com.idlefish.flutterboost): a listener for events sent from Flutter pages.
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {

    void onEvent(String key, Map<String, Object> args);
}
