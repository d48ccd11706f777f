/*
 * Pairs a text content string with a Hourse object through plain getters and setters. Neither
 * value is checked or given a default, so each stays null until set.
 */
package com.valmeza.model;

import com.zhuge.common.model.Hourse;

public class BrowseHouseMode {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Hourse getHourse() {
        return hourse;
    }

    public void setHourse(Hourse hourse) {
        this.hourse = hourse;
    }

    private Hourse hourse;
}
