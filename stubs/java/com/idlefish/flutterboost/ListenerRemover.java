// Stand-in for FlutterBoost 3.x (com.idlefish.flutterboost): detaches an event listener.
package com.idlefish.flutterboost;

public interface ListenerRemover {

    void remove();
}
