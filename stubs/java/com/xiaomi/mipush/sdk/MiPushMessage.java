// Stand-in for the Xiaomi MiPush SDK message (com.xiaomi.mipush.sdk), not served by any registry.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/** A push message as the SDK's broadcasts carry it: its content, and whether it was shown / has just arrived. */
public class MiPushMessage implements Serializable {

    private String content;
    private boolean notified;
    private boolean arrived;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isNotified() {
        return notified;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    public boolean isArrivedMessage() {
        return arrived;
    }

    public void setArrivedMessage(boolean arrived) {
        this.arrived = arrived;
    }

    @Override
    public String toString() {
        return "content={" + content + "}";
    }
}
