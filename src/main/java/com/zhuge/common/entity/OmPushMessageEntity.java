/*
 * Represents one push message with a time, an unread count, content, a title, an avatar and a
 * type. Only insertMsg can be changed after creation.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class OmPushMessageEntity implements Serializable {
    /**
     * A long, so time values beyond the int range fit; the class does not say which unit it counts
     * in.
     */
    private long create_time;
    private int unread;
    private String content;
    private String title;
    private String avatar;
    /**
     * Reads false until setInsertMsg(true) is called.
     */
    private boolean insertMsg;
    private int type;

    public long getCreate_time() {
        return create_time;
    }

    public int getUnread() {
        return unread;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isInsertMsg() {
        return insertMsg;
    }

    public void setInsertMsg(boolean insertMsg) {
        this.insertMsg = insertMsg;
    }

    public int getType() {
        return type;
    }
}
