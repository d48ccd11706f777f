/*
 * Mutable record of three subscription strings, each with a getter and a setter, so an instance
 * can be filled in field by field after it is created.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class SubscribeTag implements Serializable {
    /**
     * All three fields start null until their setters run.
     */
    private String sub_id;
    private String sub_name;
    private String sub_tag;

    public String getSub_id() {
        return sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getSub_tag() {
        return sub_tag;
    }

    public void setSub_tag(String sub_tag) {
        this.sub_tag = sub_tag;
    }
}
