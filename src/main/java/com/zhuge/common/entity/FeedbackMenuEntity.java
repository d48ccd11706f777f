/*
 * Read-only menu entry with an id, a pid and a name. Nothing in the class writes these fields, so
 * each getter returns null until they are set from outside.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class FeedbackMenuEntity implements Serializable {
    private String pid;
    private String id;
    private String name;

    public String getPid() {
        return pid;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
