// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not served by any registry.
package com.github.lzyzsd.jsbridge;

/** Handles one message sent by the page's JavaScript. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
