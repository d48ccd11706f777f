/*
 * Serializable holder of one int status, read-only; it defaults to 0.
 */
package com.galtavo.newhouse.entity.newhouse;

import java.io.Serializable;

public class SubscribeStatusEntity implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }
}
