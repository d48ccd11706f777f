/*
 * Serializable record of a user id, a date string, one Hourse object and an int type, with plain
 * getters and setters for each.
 */
package com.zhuge.common.model;

import java.io.Serializable;

public class BrokerHouseListItem implements Serializable {
    private String user_id;
    private String date;
    private Hourse hourse;
    /**
     * type is a primitive int, so it reads 0 when never set.
     */
    private int type;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Hourse getHourse() {
        return hourse;
    }

    public void setHourse(Hourse hourse) {
        this.hourse = hourse;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
