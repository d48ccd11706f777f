/*
 * Holds a name and a time, both as strings; each accessor maps null to an empty string, so neither
 * getter returns null.
 */
package com.galtavo.microshoot.bean;

public class VideoTagEntity {
    private String name;
    private String time;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time == null ? "" : time;
    }
}
