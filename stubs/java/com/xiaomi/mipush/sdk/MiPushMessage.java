// Stand-in for the Xiaomi MiPush SDK message (com.xiaomi.mipush.sdk), not served by any registry.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {

    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "content={" + content + "}";
    }
}
