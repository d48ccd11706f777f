// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not served by any registry.
package com.github.lzyzsd.jsbridge;

/** Takes the messages that no named handler takes, and answers with an empty string. */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
