/*
 * Serializable tag with an id, a name, a selected state and a highItem mark; only select can
 * change after construction, through setSelect.
 */
package com.galtavo.newhouse.entity.newhouse;

import java.io.Serializable;

public class FindhouseTag implements Serializable {
    private boolean select;
    private String name;
    private boolean highItem;
    private String id;

    /**
     * The no-argument form leaves both booleans false and both strings null.
     */
    public FindhouseTag() {
    }

    /**
     * highItem is left at false, the default for a boolean field.
     */
    public FindhouseTag(boolean select, String name, String id) {
        this.select = select;
        this.name = name;
        this.id = id;
    }

    public FindhouseTag(boolean select, String name, String id, boolean highItem) {
        this.select = select;
        this.name = name;
        this.id = id;
        this.highItem = highItem;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isHighItem() {
        return highItem;
    }

    public String getId() {
        return id;
    }
}
