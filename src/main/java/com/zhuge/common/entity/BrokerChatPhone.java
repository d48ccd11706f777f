/*
 * A position and a type that are fixed once constructed. The no-argument constructor leaves both
 * at 0, and no method can change them afterwards.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class BrokerChatPhone implements Serializable {
    private int position;
    private int type;

    public BrokerChatPhone() {
    }

    public BrokerChatPhone(int position, int type) {
        this.position = position;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
