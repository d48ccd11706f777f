/*
 * Wraps a single PushEntity in the extras field, with plain get and set.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class PushExtrasData implements Serializable {
    private PushEntity extras;

    public PushEntity getExtras() {
        return extras;
    }

    public void setExtras(PushEntity extras) {
        this.extras = extras;
    }
}
