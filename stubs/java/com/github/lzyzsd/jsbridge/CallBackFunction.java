// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not served by any registry.
package com.github.lzyzsd.jsbridge;

/** Carries a handler's answer back towards the page. */
public interface CallBackFunction {
    void onCallBack(String data);
}
