// Stand-in for the Xiaomi MiPush SDK command result (com.xiaomi.mipush.sdk), not served by any registry.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/** A command's result as the SDK's broadcasts carry it. */
public class MiPushCommandMessage implements Serializable {

    private String command;
    private long resultCode;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public long getResultCode() {
        return resultCode;
    }

    public void setResultCode(long resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public String toString() {
        return "command={" + command + "}, resultCode={" + resultCode + "}";
    }
}
