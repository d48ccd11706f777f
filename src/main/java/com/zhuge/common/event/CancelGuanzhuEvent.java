/*
 * Carries a single followid string in a public field; the no-argument constructor leaves it null.
 */
package com.zhuge.common.event;

/**
 * 取消关注
 */
public class CancelGuanzhuEvent {
    public String followid;//id 取消关注的id

    public CancelGuanzhuEvent(String followid) {
        this.followid = followid;
    }

    public CancelGuanzhuEvent() {
    }
}
