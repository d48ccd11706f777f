/*
 * Holds a tag and an id as strings, readable through getters only.
 */
package com.galtavo.microshoot.bean;

import java.io.Serializable;

public class VideoCategoryEntity implements Serializable {
    private String tag;
    private String id;

    public String getTag() {
        return tag;
    }

    public String getId() {
        return id;
    }
}
