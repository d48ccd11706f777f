/*
 * Serializable value object pairing a type with a position and an optional inner position. The
 * two-argument constructor leaves innerPosition at 0, and the no-argument constructor leaves all
 * three at 0.
 */
package com.zhuge.common.model;

import java.io.Serializable;

public class TagItem implements Serializable {
    private int position;
    private int type;
    private int innerPosition;

    public TagItem() {
    }

    public TagItem(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public TagItem(int type, int position, int innerPosition) {
        this.type = type;
        this.position = position;
        this.innerPosition = innerPosition;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public int getInnerPosition() {
        return innerPosition;
    }
}
