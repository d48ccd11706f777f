// Stand-in for FlutterBoost 3.x (com.idlefish.flutterboost): the plugin, present once setup has run.
package com.idlefish.flutterboost;

public class FlutterBoostPlugin {

    FlutterBoostPlugin() {
    }
}
