// Stand-in for FlutterBoost 3.x (com.idlefish.flutterboost): the app's router for Flutter and native pages.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {

    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
