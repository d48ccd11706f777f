/*
 * Wraps one is_collect flag, false by default, in a Serializable bean.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;

public class CollectEntity implements Serializable{
    boolean is_collect;

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }
}
