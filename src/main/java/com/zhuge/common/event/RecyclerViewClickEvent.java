/*
 * Pairs an int type with an item position, set together by the two-argument constructor; the empty
 * constructor leaves both zero.
 */
package com.zhuge.common.event;

import java.io.Serializable;

public class RecyclerViewClickEvent implements Serializable {
    private int type;
    private int position;

    public RecyclerViewClickEvent() {
    }

    public RecyclerViewClickEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }
}
