/*
 * Same shape as CancelGuanzhuEvent: one public followid string, null after the no-argument
 * constructor.
 */
package com.zhuge.common.event;

/**
 * 关注
 */
public class GuanzhuEvent {
    public String followid;//id 关注的id

    public GuanzhuEvent(String followid) {
        this.followid = followid;
    }

    public GuanzhuEvent() {
    }
}
