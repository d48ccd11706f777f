/*
 * Serializable description of one filter choice: a name and content, a parent id and parent name,
 * a key, a hot-borough flag and an int menu type. Apart from key, every field has a getter and a
 * setter.
 */
package com.zhuge.common.model;

import java.io.Serializable;

public class FilterFactor implements Serializable {
    private String name;
    private String content;
    private String pid;
    private String parentName;
    /**
     * key can be set but has no getter here. It is still carried when the object is serialized.
     */
    private String key;
    /**
     * A new FilterFactor has comeHotBorough false and menuType 0 until the setters change them.
     */
    private boolean comeHotBorough;
    private int menuType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isComeHotBorough() {
        return comeHotBorough;
    }

    public void setComeHotBorough(boolean comeHotBorough) {
        this.comeHotBorough = comeHotBorough;
    }

    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }
}
